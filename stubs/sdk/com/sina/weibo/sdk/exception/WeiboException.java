// Stand-in for the Sina Weibo SDK (3.x): an error during sign-in or sharing.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
