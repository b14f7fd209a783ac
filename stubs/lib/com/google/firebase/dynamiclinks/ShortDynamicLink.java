// Stand-in for Firebase Dynamic Links' ShortDynamicLink (plain stand-in: no server can shorten a link here, so the short
// link is the long dynamic link itself; its preview link is that link with d=1).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class ShortDynamicLink {
    private final Uri shortLink;

    ShortDynamicLink(Uri shortLink) { this.shortLink = shortLink; }

    public Uri getShortLink() { return shortLink; }

    public Uri getPreviewLink() { return shortLink.buildUpon().appendQueryParameter("d", "1").build(); }
}
