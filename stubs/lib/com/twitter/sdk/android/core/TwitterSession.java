// Stand-in for Twitter Kit's TwitterSession (plain stand-in: the Twitter sign-in service cannot be reached).
package com.twitter.sdk.android.core;

public class TwitterSession {
}
