// Stand-in for Twitter Kit's SessionManager (plain stand-in: the Twitter sign-in service cannot be reached): no session is ever signed in.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    public T getActiveSession() { return null; }
}
