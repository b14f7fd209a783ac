// Stand-in for Twitter Kit's TwitterCore (plain stand-in: the Twitter sign-in service cannot be reached): there is never an active session.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    public static TwitterCore getInstance() { return INSTANCE; }

    public SessionManager<TwitterSession> getSessionManager() { return sessionManager; }
}
