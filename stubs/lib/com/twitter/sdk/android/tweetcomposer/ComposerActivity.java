// Stand-in for Twitter Kit's ComposerActivity (plain stand-in: the Twitter sign-in service cannot be reached; never reached, as no session exists): the Builder
// makes an intent for this activity carrying the tweet.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.twitter.sdk.android.core.TwitterSession;

public class ComposerActivity extends Activity {
    public static class Builder {
        private final Intent intent;

        public Builder(Context context) { intent = new Intent(context, ComposerActivity.class); }

        public Builder session(TwitterSession session) { return this; }

        public Builder image(Uri image) { intent.putExtra("image", image); return this; }

        public Builder text(String text) { intent.putExtra("text", text); return this; }

        public Builder hashtags(String... hashtags) { intent.putExtra("hashtags", hashtags); return this; }

        public Intent createIntent() { return intent; }
    }
}
