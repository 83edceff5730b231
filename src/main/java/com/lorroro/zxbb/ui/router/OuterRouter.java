/*
 * Routes an incoming Uri: a non-empty photo_id query parameter opens the photo screen, with
 * LogoActivity recorded as the previous page. Otherwise a non-empty uid opens that user's center,
 * and a null Uri or neither parameter does nothing.
 */
package com.lorroro.zxbb.ui.router;

import android.net.Uri;
import android.text.TextUtils;

import com.lorroro.zxbb.LogoActivity;

public class OuterRouter {

    public static void check(Uri uri) {
        if (uri != null) {
            String photoId = uri.getQueryParameter("photo_id");
            if (!TextUtils.isEmpty(photoId)) {
                RouterBase.toPhoto(photoId,null,false, LogoActivity.class.getSimpleName());
            } else {
                String uid = uri.getQueryParameter("uid");
                if (!TextUtils.isEmpty(uid)) {
                    RouterBase.toUserCenter(uid, null,null,null);
                }
            }
        }
    }

}
