/*
 * Routes a link URL and reports whether it was consumed; false tells the caller to handle the URL
 * itself. Every call first logs an "H5Click" event carrying the raw URL. User links inside the
 * live guide screen go to the user centre, and ModuleSwticher gets the next chance. After that,
 * http, https and hhz links are treated as share requests, which fill the supplied
 * ShareInfoChangeable in place before the share board opens. Any other scheme is handed to the
 * system.
 */
package com.lorroro.zxbb.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorroro.zxbb.LiveGuideDetailsActivity;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class OutSideLinkActionUtils {
    public static boolean actionAction(Context context, String url, ShareInfoChangeable baseShareInfo, String orignalUrl) {
        // This overload routes the link without user info.
        return actionAction(context, url, baseShareInfo, orignalUrl, null);
    }


    public static boolean actionAction(Context context, String url, ShareInfoChangeable baseShareInfo, String orignalUrl, HZUserInfo userInfo) {
        HashMap<String, String> h = new HashMap<>();
        h.put("source",url);
        DialogUtil.clickStatic("H5Click","1",h);
        Uri uri = Uri.parse(url);
        // On this branch baseShareInfo must be non-null, because its obj_id is read.
        if(url.contains("hhz://user:")&&context instanceof LiveGuideDetailsActivity){
            String userId = url.substring(url.lastIndexOf(":") + 1);
            if (url.contains("{")) {
                userId = url.substring(url.indexOf(":",5) + 1);
            }
            RouterBase.toUserCenter(userId,context.getClass().getSimpleName(),baseShareInfo.obj_id,"guide");
        }else if(!ModuleSwticher.actionAction(context,url,userInfo)){
            if (uri.getScheme().equals("http") || uri.getScheme().equals("https") || uri.getScheme().equals("hhz")) {
                if (baseShareInfo != null) {
                    // An existing context in the share info is kept; the current one is used only
                    // when it is absent.
                    if (baseShareInfo.context == null) {
                        baseShareInfo.context = context;
                    }
                    baseShareInfo.type = "url";
                    baseShareInfo.value = orignalUrl;

                    Logger.t(context.getClass().getSimpleName()).e("actionAction----"+baseShareInfo.toString());

                    // 图片分享的链接同时包含普通分享的关键字，需先判断
                    if (url.contains("shareTo_weixin_pic")) {
                        if (baseShareInfo.cut_pic!=null&& !TextUtils.isEmpty(baseShareInfo.cut_pic.url)){
                            ShareChangeableUtil.showShareBoard(baseShareInfo, 5);
                        }
                        return true;
                    } else if (url.contains("shareTo_wxcircle_pic")) {
                        if (baseShareInfo.cut_pic!=null&& !TextUtils.isEmpty(baseShareInfo.cut_pic.url)){
                            ShareChangeableUtil.showShareBoard(baseShareInfo, 6);
                        }
                        return true;
                    } else if (url.contains("shareTo_weibo")) {
                        ShareChangeableUtil.showShareBoard(baseShareInfo, 2);
                        return true;
                    } else if (url.contains("shareTo_weixin")) {
                        ShareChangeableUtil.showShareBoard(baseShareInfo, 0);
                        return true;
                    } else if (url.contains("shareTo_wxcircle")) {
                        ShareChangeableUtil.showShareBoard(baseShareInfo, 1);
                        return true;
                    } else if (url.contains("shareTo_QQ")) {
                        ShareChangeableUtil.showShareBoard(baseShareInfo, 3);
                        return true;
                    } else if (url.contains("shareTo_more")) {
                        ShareChangeableUtil.showShareBoard(baseShareInfo, 4);
                        return true;
                    } else {
                        // An http, https or hhz link with no share keyword is returned as not
                        // consumed.
                        return false;
                    }
                } else {
                    // Without share info, these links are left to the caller.
                    return false;
                }
            } else {
                try {
                    // Other schemes open through ACTION_VIEW. Any failure, such as no matching
                    // app, is swallowed, and the link still counts as consumed.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
                return true;
            }
        }
        return true;
    }
}
