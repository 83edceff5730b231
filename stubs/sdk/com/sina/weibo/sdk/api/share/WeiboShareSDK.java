// Stand-in for the Sina Weibo SDK (3.x): makes the share API; a sent request is kept (lastRequest)
// instead of going to Weibo.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {
    private static SendMultiMessageToWeiboRequest lastRequest;

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                                       String token, WeiboAuthListener listener) {
                lastRequest = request;
                return true;
            }
        };
    }

    /** The last request sent through any share API, or null. */
    public static SendMultiMessageToWeiboRequest lastRequest() {
        return lastRequest;
    }
}
