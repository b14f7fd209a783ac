// Stand-in for Twitter Kit's Callback (plain stand-in: the Twitter sign-in service cannot be reached).
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
