// Stand-in for Twitter Kit's Result (plain stand-in: the Twitter sign-in service cannot be reached).
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) { this.data = data; }
}
