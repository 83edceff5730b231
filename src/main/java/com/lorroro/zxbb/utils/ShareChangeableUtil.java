/*
 * Builds and drives the share flows for content described by a ShareInfoChangeable. A caller
 * either opens a bottom dialog of platform icons, optionally with a second row of caller-defined
 * operation buttons, or picks a platform by number directly. A link share first tags the
 * platform's ShareBean url with tracking query parameters through setShareStat and records the
 * share through DialogUtil.addShareCount. It then downloads the cover image with requestForImg or
 * goes straight to QQ, while long-picture choices open CutLongActivity instead. requestForImg
 * hands the downloaded bitmap, or null on failure, to the WeChat, Weibo or system-chooser sender,
 * each of which builds its SDK message with either that image or a bundled default thumbnail.
 */
package com.lorroro.zxbb.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.HorizontalOtherOperationAdapter;
import com.lorroro.zxbb.adapter.HorizontalShareAdapter;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ShareBean;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.entity.ShareList;
import com.lorroro.zxbb.ui.CutLongActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ShareChangeableUtil {


    /**
     * Side length in pixels of the square WeChat thumbnails made by Bitmap.createScaledBitmap and
     * createThumb.
     */
    private static final int THUMB_SIZE = 100;


    /**
     * Shared by both QQ share methods; every outcome is turned into a broadcast whose "toast"
     * extra carries the callback name plus the response or error message, sent through the
     * application context so it works after the sharing Activity is gone.
     */
    static IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            Intent intent = new Intent("com.zhuqu.m.app.rceiver");
            intent.putExtra("toast", "onCancel: ");
            JApplication.getInstance().getApplicationContext().sendBroadcast(intent);
        }

        @Override
        public void onComplete(Object response) {
            Intent intent = new Intent("com.zhuqu.m.app.rceiver");
            intent.putExtra("toast", "onComplete: " + response.toString());
            JApplication.getInstance().getApplicationContext().sendBroadcast(intent);
        }

        @Override
        public void onError(UiError e) {
            Intent intent = new Intent("com.zhuqu.m.app.rceiver");
            intent.putExtra("toast", "onError: " + e.errorMessage);
            JApplication.getInstance().getApplicationContext().sendBroadcast(intent);
        }
    };

    /**
     * Opens the platform dialog for shareInfo; tooLong only matters when a long-picture url
     * exists, and changes the count passed to the adapter. The dialog closes after any successful
     * platform click or a click on tv_two.
     */
    public static void showShareBoard(final ShareInfoChangeable shareInfo, boolean tooLong) {
        View v = View.inflate(shareInfo.context, R.layout.dialog_share_horizontal, null);
        final Dialog dialog = DialogUtil.getDialog(shareInfo.context, v);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);


        RecyclerView rvSharePlatform = (RecyclerView) dialog.findViewById(R.id.rvSharePlatform);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(shareInfo.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSharePlatform.setLayoutManager(linearLayoutManager);

        View.OnClickListener onPlatformClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View platFormItemView) {

                // The item tag must hold an Integer mipmap id set by HorizontalShareAdapter; the
                // cast unboxes it, so a missing tag would throw here instead of falling to
                // default.
                switch ((int) platFormItemView.getTag(R.id.tag_item)) {
                    case R.mipmap.icon_share_wechat:
                        // Returning skips dialog.cancel() below, so the dialog stays open when
                        // WeChat is not available and the user can pick another platform.
                        if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                            ToastUtil.show(shareInfo.context, "未安装微信或微信版本过低");
                            return;
                        } else {
                            setShareStat(shareInfo.wechat, "wx");
                            requestForImg(shareInfo.wechat.cover_img, "wx", shareInfo);
                            DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "wx", shareInfo.act_from);
                        }
                        break;
                    case R.mipmap.icon_share_wechatsnap:
                        DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "wx_pic", shareInfo.act_from);
                        // The long-picture cases skip setShareStat and go to CutLongActivity with
                        // the cut_pic url; the boolean picks moments (true) or chat (false). They
                        // run only if the adapter shows those icons, which longCutNum controls.
                        CutLongActivity.LaunchCutLongActivity(shareInfo.context, shareInfo.cut_pic.url, false);

                        break;
                    case R.mipmap.icon_share_friends:
                        if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                            ToastUtil.show(shareInfo.context, "未安装微信或微信版本过低");
                            return;
                        } else {
                            setShareStat(shareInfo.wechat_moments, "wxcircle");
                            requestForImg(shareInfo.wechat_moments.cover_img, "wxcircle", shareInfo);
                            DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "wxcircle", shareInfo.act_from);
                        }
                        break;
                    case R.mipmap.icon_share_friendssnap:
                        DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "wxcircle_pic", shareInfo.act_from);
                        CutLongActivity.LaunchCutLongActivity(shareInfo.context, shareInfo.cut_pic.url, true);
                        break;
                    case R.mipmap.icon_share_weibo:
                        setShareStat(shareInfo.weibo, "weibo");
                        requestForImg(shareInfo.weibo.cover_img, "weibo", shareInfo);
                        DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "weibo", shareInfo.act_from);
                        break;
                    case R.mipmap.icon_share_qq:
                        setShareStat(shareInfo.qq, "qzone");
                        showShareQZone(shareInfo, false);
                        DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "qzone", shareInfo.act_from);
                        break;
                    case R.mipmap.icon_share_more:
                        setShareStat(shareInfo.wechat, "more");
                        requestForImg(shareInfo.wechat_moments.cover_img, "more", shareInfo);
                        DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "more", shareInfo.act_from);
                        break;
                    default:
                        break;
                }
                // Reached by every case except the two early returns, so an unknown tag still
                // closes the dialog.
                dialog.cancel();
            }
        };

        // 0 when cut_pic is absent or its url is empty, otherwise 1 if tooLong and 2 if not; for
        // example a non-empty url with tooLong false gives 2.
        int longCutNum = 0;
        if (shareInfo.cut_pic != null && !TextUtils.isEmpty(shareInfo.cut_pic.url)) {
            if (tooLong) {
                longCutNum = 1;
            } else {
                longCutNum = 2;
            }
        }

        HorizontalShareAdapter horizontalShareAdapter = new HorizontalShareAdapter(shareInfo.context, longCutNum, onPlatformClickListener);
        rvSharePlatform.setAdapter(horizontalShareAdapter);

        // tv_two works as a plain dismiss button; no share or count happens.
        tv_two.setOnClickListener(v1 -> {
            dialog.cancel();
        });

        dialog.show();
    }

    /**
     * Same platform dialog as showShareBoard plus a row of caller operations built from titleList
     * and picList, which the adapter reads as matching lists.
     */
    public static void showShareBoardWithOperation(final ShareInfoChangeable shareInfo, final ArrayList<String> titleList, final ArrayList<Integer> picList, View.OnClickListener onOperationClickListener, boolean tooLong) {
        View v = View.inflate(shareInfo.context, R.layout.dialog_share_horizontal, null);
        final Dialog dialog = DialogUtil.getDialog(shareInfo.context, v);


        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        RecyclerView rvSharePlatform = (RecyclerView) dialog.findViewById(R.id.rvSharePlatform);
        RecyclerView rvOtherOperation = (RecyclerView) dialog.findViewById(R.id.rvOtherOperation);

        View splitLine = dialog.findViewById(R.id.viewSplitLine);

        // Both views are shown here, so the shared layout must hide them by default for the plain
        // showShareBoard.
        rvOtherOperation.setVisibility(View.VISIBLE);
        splitLine.setVisibility(View.VISIBLE);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(shareInfo.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager oplinearLayoutManager = new LinearLayoutManager(shareInfo.context);
        oplinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        rvSharePlatform.setLayoutManager(linearLayoutManager);
        rvOtherOperation.setLayoutManager(oplinearLayoutManager);


        View.OnClickListener onPlatformClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View platFormItemView) {

                switch ((int) platFormItemView.getTag(R.id.tag_item)) {
                    case R.mipmap.icon_share_wechat:
                        if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                            ToastUtil.show(shareInfo.context, "未安装微信或微信版本过低");
                            return;
                        } else {
                            setShareStat(shareInfo.wechat, "wx");
                            requestForImg(shareInfo.wechat.cover_img, "wx", shareInfo);
                            DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "wx", shareInfo.act_from);
                        }
                        break;
                    case R.mipmap.icon_share_wechatsnap:
                        DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "wx_pic", shareInfo.act_from);
                        CutLongActivity.LaunchCutLongActivity(shareInfo.context, shareInfo.cut_pic.url, false);

                        break;
                    case R.mipmap.icon_share_friends:
                        if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                            ToastUtil.show(shareInfo.context, "未安装微信或微信版本过低");
                            return;
                        } else {
                            setShareStat(shareInfo.wechat_moments, "wxcircle");
                            requestForImg(shareInfo.wechat_moments.cover_img, "wxcircle", shareInfo);
                            DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "wxcircle", shareInfo.act_from);
                        }
                        break;
                    case R.mipmap.icon_share_friendssnap:
                        DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "wxcircle_pic", shareInfo.act_from);
                        CutLongActivity.LaunchCutLongActivity(shareInfo.context, shareInfo.cut_pic.url, true);
                        break;
                    case R.mipmap.icon_share_weibo:
                        setShareStat(shareInfo.weibo, "weibo");
                        requestForImg(shareInfo.weibo.cover_img, "weibo", shareInfo);
                        DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "weibo", shareInfo.act_from);
                        break;
                    case R.mipmap.icon_share_qq:
                        setShareStat(shareInfo.qq, "qzone");
                        showShareQZone(shareInfo, false);
                        DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "qzone", shareInfo.act_from);
                        break;
                    case R.mipmap.icon_share_more:
                        setShareStat(shareInfo.wechat, "more");
                        requestForImg(shareInfo.wechat_moments.cover_img, "more", shareInfo);
                        DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "more", shareInfo.act_from);
                        break;
                    default:
                        break;
                }
                dialog.cancel();
            }
        };

        // Wraps the caller's listener so the dialog closes after the caller's handler has run,
        // whatever it does with the clicked view.
        View.OnClickListener onOtherOperationClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View otherOperationItemView) {
                onOperationClickListener.onClick(otherOperationItemView);
                dialog.cancel();
            }
        };


        int longCutNum = 0;
        if (shareInfo.cut_pic != null && !TextUtils.isEmpty(shareInfo.cut_pic.url)) {
            if (tooLong) {
                longCutNum = 1;
            } else {
                longCutNum = 2;
            }
        }

        HorizontalShareAdapter horizontalShareAdapter = new HorizontalShareAdapter(shareInfo.context, longCutNum, onPlatformClickListener);

        HorizontalOtherOperationAdapter horizontalOtherOperationAdapter = new HorizontalOtherOperationAdapter(shareInfo.context, titleList, picList, onOtherOperationClickListener);

        rvSharePlatform.setAdapter(horizontalShareAdapter);

        rvOtherOperation.setAdapter(horizontalOtherOperationAdapter);

        tv_two.setOnClickListener(v1 -> {
            dialog.cancel();
        });

        dialog.show();
    }


    /**
     * Operations-only variant: it inflates a different layout with no platform list and uses a
     * plain Context, so it needs no ShareInfoChangeable; tooLong is not read.
     */
    public static void showShareBoardWithOperation(final Context context, final ArrayList<String> titleList, final ArrayList<Integer> picList, View.OnClickListener onOperationClickListener, boolean tooLong) {
        View v = View.inflate(context, R.layout.dialog_edit_horizontal, null);
        final Dialog dialog = DialogUtil.getDialog(context, v);


        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        RecyclerView rvOtherOperation = (RecyclerView) dialog.findViewById(R.id.rvOtherOperation);


        LinearLayoutManager oplinearLayoutManager = new LinearLayoutManager(context);
        oplinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        rvOtherOperation.setLayoutManager(oplinearLayoutManager);

        // Same wrapping as the other overload: caller handler first, then the dialog is cancelled.
        View.OnClickListener onOtherOperationClickListener = otherOperationItemView -> {
            onOperationClickListener.onClick(otherOperationItemView);
            dialog.cancel();
        };


        HorizontalOtherOperationAdapter horizontalOtherOperationAdapter = new HorizontalOtherOperationAdapter(context, titleList, picList, onOtherOperationClickListener);


        rvOtherOperation.setAdapter(horizontalOtherOperationAdapter);

        tv_two.setOnClickListener(v1 -> {
            dialog.cancel();
        });

        dialog.show();
    }


    /**
     * Runs one platform share without any dialog; codes are 0 WeChat chat, 1 moments, 2 Weibo, 3
     * QQ, 4 system chooser, 5 and 6 long pictures for chat and moments. Any other value does
     * nothing.
     */
    public static void showShareBoard(final ShareInfoChangeable shareInfo, int platform){

        switch (platform) {
            //微信
            case 0:
                if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                    ToastUtil.show(shareInfo.context, "未安装微信或微信版本过低");
                } else {
                    setShareStat(shareInfo.wechat, "wx");
                    requestForImg(shareInfo.wechat.cover_img, "wx", shareInfo);
                    DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "wx", shareInfo.act_from);
                }
                break;
            //朋友圈
            case 1:
                if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                    ToastUtil.show(shareInfo.context, "未安装微信或微信版本过低");
                } else {
                    setShareStat(shareInfo.wechat_moments, "wxcircle");
                    requestForImg(shareInfo.wechat_moments.cover_img, "wxcircle", shareInfo);
                    DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "wxcircle", shareInfo.act_from);
                }
                break;
            //微博
            case 2:
                setShareStat(shareInfo.weibo, "weibo");
                requestForImg(shareInfo.weibo.cover_img, "weibo", shareInfo);
                DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "weibo", shareInfo.act_from);
                break;
            //QQ空间
            case 3:
                setShareStat(shareInfo.qq, "qzone");
                showShareQZone(shareInfo, false);
                DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "qzone", shareInfo.act_from);
                break;
            //更多
            case 4:
                setShareStat(shareInfo.wechat, "more");
                requestForImg(shareInfo.wechat_moments.cover_img, "more", shareInfo);
                DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "more", shareInfo.act_from);
                break;
            //微信长图
            case 5:
                // Unlike the dialog's long-picture cases, codes 5 and 6 check for WeChat first and
                // neither count nor launch when it is missing.
                if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                    ToastUtil.show(shareInfo.context, "未安装微信或微信版本过低");
                } else {
                    DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "wx_pic", shareInfo.act_from);
                    CutLongActivity.LaunchCutLongActivity(shareInfo.context, shareInfo.cut_pic.url, false);
                }
                break;
            //朋友圈长图
            case 6:
                if (!NetRequestUtil.isWeixinAvilible(shareInfo.context)) {
                    ToastUtil.show(shareInfo.context, "未安装微信或微信版本过低");
                } else {
                    DialogUtil.addShareCount(shareInfo.type, shareInfo.value, "wxcircle_pic", shareInfo.act_from);
                    CutLongActivity.LaunchCutLongActivity(shareInfo.context, shareInfo.cut_pic.url, true);
                }
                break;

        }
    }



    /**
     * Rewrites shareBean.url in place, so later shares from the same bean see the already-tagged
     * url; an empty url is left untouched. Example: "page" with activity_id "7" and platform "wx"
     * becomes "page?activity_id=7&hz_dev=android&hz_share_uid=<uid>&hz_share_plfm=wx".
     */
    public static void setShareStat(ShareBean shareBean, String platform) {
        if (!TextUtils.isEmpty(shareBean.url)) {
            // A "?" is added only when the url has none, so the parameters appended below always
            // sit in a query string. After existing parameters an "&" separates them.
            if (!shareBean.url.contains("?")) {
                shareBean.url += "?";
            } else if (!shareBean.url.endsWith("?") && !shareBean.url.endsWith("&")) {
                shareBean.url += "&";
            }
            // The contains check stops a second share from adding activity_id again to a url that
            // already carries it.
            if (!TextUtils.isEmpty(shareBean.activity_id) && !shareBean.url.contains("activity_id")) {
                shareBean.url += "activity_id=" + shareBean.activity_id + "&";
            }
            // First tagging appends all three parameters; hz_share_plfm is written last so the
            // else branch can find its value after the final "=".
            if (!shareBean.url.contains("hz_share_uid"))
                shareBean.url += "hz_dev=android&hz_share_uid=" + JApplication.getInstance().getCurrentUserUid() + "&hz_share_plfm=" + platform;
            else {
                // Swaps only the platform value. Tracing "...hz_share_plfm=wx" shared again to
                // "weibo": the step above first appends "&", giving "...=wx&"; cutting after the
                // last "=" and adding the platform yields "...hz_share_plfm=weibo", dropping that
                // trailing "&".
                int end = shareBean.url.lastIndexOf("=");
                String url = shareBean.url.substring(0, end + 1);
                shareBean.url = url + platform;
            }
        }
    }

    /**
     * Always takes title, description and url from shareInfo.wechat, whatever platform started it;
     * an empty path sends text only, any other path also attaches that file.
     */
    public static void shareMsg(ShareInfoChangeable shareInfo, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The "sms_body" extra is set only for image shares, while EXTRA_TEXT below carries the
        // same description-plus-url text in both cases, with no separator between them.
        if (TextUtils.isEmpty(path)) {
            intent.setType("text/plain");
        } else {
            intent.setType("image/*");//此处可发送多种文件
            Uri u = Uri.parse("file:///" + path);
            intent.putExtra(Intent.EXTRA_STREAM, u);
            intent.putExtra("sms_body", shareInfo.wechat.desc + shareInfo.wechat.url);
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.wechat.title);
        intent.putExtra(Intent.EXTRA_TEXT, shareInfo.wechat.desc + shareInfo.wechat.url);
        // Needed because shareInfo.context may not be an Activity; starting an activity from
        // another Context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareInfo.context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * shareZone picks the QQ "cflag" value, 1 when true and 0 when false; every caller in this
     * class passes false. shareInfo.context must be an Activity, since it is cast for
     * runOnUiThread and for shareToQQ.
     */
    public static void showShareQZone(final ShareInfoChangeable shareInfo, boolean shareZone) {
        final Bundle params = new Bundle();
        params.putString("title", shareInfo.qq.title);
        params.putString("targetUrl", shareInfo.qq.url);
        params.putString("summary", shareInfo.qq.desc);
        params.putString("imageUrl", shareInfo.qq.cover_img);
        params.putString("appName", "家居分享");
        params.putInt("req_type", 1);
        // Bundle keys and values follow the QQ SDK's share parameters; "req_type" 1 together with
        // targetUrl, title, summary and imageUrl describes a link share.
        if (shareZone) {
            params.putInt("cflag", 1);
        } else
            params.putInt("cflag", 0);
        ((Activity) shareInfo.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the application's Tencent instance has not been created the share is
                // silently skipped and no listener callback fires.
                if (null != JApplication.mTencent) {
                    JApplication.mTencent.shareToQQ((Activity) shareInfo.context, params, qqShareListener);
                }
            }
        });
    }

    /**
     * Same bundle and dispatch as showShareQZone, but reading its fields from a ShareList; its
     * context must also be an Activity.
     */
    public static void showShareQZone2(final ShareList shareInfo, boolean shareZone) {
        final Bundle params = new Bundle();
        params.putString("title", shareInfo.qq.title);
        params.putString("targetUrl", shareInfo.qq.url);
        params.putString("summary", shareInfo.qq.desc);
        params.putString("imageUrl", shareInfo.qq.cover_img);
        params.putString("appName", "家居分享");
        params.putInt("req_type", 1);
        if (shareZone) {
            params.putInt("cflag", 1);
        } else
            params.putInt("cflag", 0);
        ((Activity) shareInfo.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != JApplication.mTencent) {
                    JApplication.mTencent.shareToQQ((Activity) shareInfo.context, params, qqShareListener);
                }
            }
        });
    }

    //分享至新浪微博
    public static void showShareSina(final ShareInfoChangeable shareInfo, Bitmap thumbBitmap) {
        // Registers the app with the Weibo SDK on every call before building the message; the
        // context is later cast to an Activity for sendRequest.
        IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(shareInfo.context, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = shareInfo.weibo.title;
        weiboMessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();
        imageObject.actionUrl = shareInfo.weibo.url;
        imageObject.identify = com.sina.weibo.sdk.utils.Utility.generateGUID();
        // With no downloaded image the bundled share_default resource is used both as thumbnail
        // and as the shared image.
        if (thumbBitmap == null) {
            Bitmap thumb = BitmapFactory.decodeResource(shareInfo.context.getResources(), R.mipmap.share_default);
            imageObject.setThumbImage(thumb);
            imageObject.setImageObject(thumb);
        } else {
            imageObject.setThumbImage(thumbBitmap);
            imageObject.setImageObject(thumbBitmap);
        }

        weiboMessage.imageObject = imageObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the transaction id, so two requests in the
        // same millisecond would share one.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        AuthInfo authInfo = new AuthInfo(shareInfo.context, "YOUR_WEIBO_APP_KEY", "http://www.homeshare.example/callback/callback.php",
                "email,direct_messages_read,direct_messages_write," +
                        "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                        "follow_app_official_microblog," + "invitation_write");

        // A missing stored token leaves token as an empty string, which is passed to the SDK as
        // is; a successful authorisation in onComplete stores the new token for the next share.
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(shareInfo.context);
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        mWeiboShareAPI.sendRequest((Activity) shareInfo.context, request, authInfo, token, new WeiboAuthListener() {
            @Override
            public void onWeiboException(WeiboException e) {
            }

            @Override
            public void onComplete(Bundle bundle) {
                // Parses the token from the SDK's result bundle and saves it through
                // AccessTokenKeeper, replacing any earlier one.
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.writeAccessToken(shareInfo.context, newToken);
            }

            @Override
            public void onCancel() {
                ToastUtil.show(shareInfo.context, "onCancel");

            }
        });
    }

    //分享给微信
    public static void showShareWeChat(final ShareInfoChangeable shareInfo, boolean shareWeCircle, Bitmap thumbBitmap) {

        // Sends a link card to WeChat: the page url, title and optional description come from
        // shareInfo.wechat, and shareWeCircle chooses moments over a chat.
        IWXAPI api = WXAPIFactory.createWXAPI(shareInfo.context, "YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();

        webpage.webpageUrl = shareInfo.wechat.url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareInfo.wechat.title;

        if (!TextUtils.isEmpty(shareInfo.wechat.desc))
            msg.description = shareInfo.wechat.desc;
        // thumbData must be a byte array, so the default or scaled bitmap is PNG-encoded;
        // bmpToByteArray then recycles that copy, leaving thumbBitmap itself untouched.
        if (thumbBitmap == null) {
            Bitmap thumb = BitmapFactory.decodeResource(shareInfo.context.getResources(), R.mipmap.share_default);
            msg.thumbData = bmpToByteArray(thumb, true);
        } else {
            // Scales to exactly 100 by 100 regardless of aspect ratio, so a 400 by 200 cover is
            // squashed horizontally.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneTimeline posts to moments and WXSceneSession opens a chat picker; nothing in this
        // method reports whether WeChat accepted the request.
        if (shareWeCircle)
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        else
            req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }


    //分享给微信
    public static void showShareWeChat(final Context context, boolean shareWeCircle, Bitmap shareBitmap) {

        // Sends shareBitmap itself as an image message; the caller loses that bitmap because it is
        // recycled below.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXImageObject imgObject = new WXImageObject(shareBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObject;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, THUMB_SIZE, THUMB_SIZE, true);
        // Recycling is done after the thumbnail has been scaled from shareBitmap, so that order
        // must be kept; a caller using shareBitmap afterwards would hit a recycled bitmap.
        shareBitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        if (shareWeCircle)
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        else
            req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    //长图
    public static void showShareWeChat(Context context, boolean shareWeCircle, Bitmap shareBitmap, String path) {
        // Shares a long picture by file path instead of in-memory data; shareBitmap is only used
        // for the thumbnail and is recycled afterwards.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXImageObject imgObject = new WXImageObject();
        imgObject.setImagePath(path);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObject;
        //设置缩略图
        Bitmap thumbBmp = createThumb(shareBitmap);
        // createThumb returns a new bitmap, so recycling it inside bmpToByteArray does not affect
        // shareBitmap, which is recycled separately on the next line.
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        shareBitmap.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        if (shareWeCircle) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        // sendReq returns whether the request was handed to WeChat; here the result is only
        // logged.
        boolean canShared = api.sendReq(req);
        Log.d("MMM", "showShareWeChat: " + canShared);

    }

    /**
     * Crops the largest top-left square and scales it into a 100 by 100 ARGB bitmap, keeping
     * proportions instead of squashing. For a 1080 by 5000 long picture, srcLen is 1080, so the
     * top 1080 by 1080 region becomes the thumbnail.
     */
    private static Bitmap createThumb(Bitmap shareBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int srcLen = Math.min(shareBitmap.getWidth(), shareBitmap.getHeight());
        Rect src = new Rect(0, 0, srcLen, srcLen);
        Rect dest = new Rect(0, 0, THUMB_SIZE, THUMB_SIZE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(shareBitmap, src, dest, paint);
        return bitmap;
    }


    /**
     * Prefixes the current milliseconds with type, for example "img" followed by the millisecond
     * count; a null type gives the digits alone.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes as PNG, for which the quality argument 100 has no effect since PNG is lossless; with
     * needRecycle true the caller must not use bmp afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling here is safe for the result because compress has already written all bytes
        // into output.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Downloads url asynchronously and dispatches on the platform string: "wx", "wxcircle",
     * "weibo" and "more" are handled, and any other value is silently ignored in both callbacks.
     */
    public static void requestForImg(String url, final String platform, final ShareInfoChangeable shareInfo) {
        HhzImageLoader.downloadImage(shareInfo.context, url, new HhzImageLoader.DownLoadImageFinishedListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                // A mutable ARGB_8888 copy is what the senders get; the loader's own bitmap is
                // left unchanged for the "more" branch, which saves the original.
                Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (platform.equals("wx")) {
                    showShareWeChat(shareInfo, false, mutableBitmap);
                } else if (platform.equals("wxcircle")) {
                    showShareWeChat(shareInfo, true, mutableBitmap);
                } else if (platform.equals("weibo")) {
                    showShareSina(shareInfo, mutableBitmap);
                } else if (platform.equals("more")) {
                    // The file name is fixed, so each "more" share overwrites the previous image
                    // before shareMsg attaches it by path.
                    ImageTools.savePhotoToSDCard(bitmap, Constant.FILE_PATH, "sharemore.png");
                    shareMsg(shareInfo, Constant.FILE_PATH + "/" + "sharemore.png");
                }
            }

            // On download failure each platform still shares: WeChat and Weibo fall back to the
            // bundled default image, and "more" sends text only.
            @Override
            public void onFailed() {
                if (platform.equals("wx")) {
                    showShareWeChat(shareInfo, false, null);
                } else if (platform.equals("wxcircle")) {
                    showShareWeChat(shareInfo, true, null);
                } else if (platform.equals("weibo")) {
                    showShareSina(shareInfo, null);
                } else if (platform.equals("more")) {
                    shareMsg(shareInfo, "");
                }
            }
        });
    }


    /**
     * Prepares wbCapture for rendering the long-picture page: focus, common settings from
     * WebViewUtil, then the caller's client.
     */
    public static void loadLongPic(WebView wbCapture, String url, WebViewClient webViewClient) {
        wbCapture.requestFocusFromTouch();
        WebViewUtil.initWebviewSetting(wbCapture.getContext(), wbCapture);
        // The client is set before loadUrl so its callbacks, such as page-finished, apply to this
        // load.
        wbCapture.setWebViewClient(webViewClient);
        Logger.t("fuck").d(url);
        wbCapture.loadUrl(url);
    }


    /**
     * Prefix of long-picture file paths under Constant.FILE_PATH; callers append the rest of the
     * file name.
     */
    public static final String LONG_PIC_PATH = Constant.FILE_PATH + "/hhz_long_";

}
