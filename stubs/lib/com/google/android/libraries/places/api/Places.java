// Stand-in for Google Places' Places (plain stand-in: a place search needs Google's servers).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private Places() { }

    public static PlacesClient createClient(Context context) { return new PlacesClient(); }
}
