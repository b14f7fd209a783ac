// Stand-in for Twitter Kit's TwitterException (plain stand-in: the Twitter sign-in service cannot be reached).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) { super(message); }
}
