package com.lorroro.zxbb.push.jpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.lorroro.zxbb.DayAdminActivity;
import com.lorroro.zxbb.LiveGuideDetailsActivity;
import com.lorroro.zxbb.LogoActivity;
import com.lorroro.zxbb.MutiActionWebActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ReportActivity;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.PushEntity;
import com.lorroro.zxbb.ui.activity.ClubActivity;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.activity.PublicCommentActivity;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.activity.discoveryTopic.DiscoveryTopicActivity;
import com.lorroro.zxbb.ui.activity.findDesigner.FindDesignerActivity;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoDetailsActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail.IdeaBookDetailActivity;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.activity.liveGuideList.GuideActivity;
import com.lorroro.zxbb.ui.activity.publishArticle.InitHouseInfoActivity;
import com.lorroro.zxbb.ui.activity.recommend.RecommendActivity;
import com.lorroro.zxbb.ui.activity.search.SearchResultActivity;
import com.lorroro.zxbb.ui.activity.searchTag.base.TagSearchActivity;
import com.lorroro.zxbb.ui.activity.searchTag.relatedGuide.GuideListActivity;
import com.lorroro.zxbb.ui.activity.searchTag.relatedQA.AskActivity;
import com.lorroro.zxbb.ui.activity.shareHome.ShareActivity;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.activity.userCenter.UserCenterActivity;
import com.lorroro.zxbb.ui.activity.webEdit.WebEditActivity;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.bean.Statistical;
import com.lorroro.zxbb.ui.router.InteriorRouter;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.utils.DialogUtil;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class JPushReceiver extends BroadcastReceiver {
	
	/**
	 * Every Log and Logger call in this class uses this tag, and its value equals the literal tag
	 * JPushUtils logs its clear and tag results under.
	 */
	public static final String TAG = "PushMsgReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

        // The actions are compared one after another, and any action not matched below is only
        // logged as unhandled in the final branch.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Logger.t(TAG).d("内容"+bundle.getString(JPushInterface.EXTRA_EXTRA));
            String uid;
            // TextUtils.isEmpty is true for both null and "", so a missing or blank uid is
            // reported as "1".
            if (TextUtils.isEmpty(JApplication.getInstance().getCurrentUserUid())) {
                uid = "1";
            } else {
                uid = JApplication.getInstance().getCurrentUserUid();
            }
            // The EXTRA_EXTRA JSON is mapped onto PushEntity, and its push_id identifies this push
            // in the arrival statistic sent just below.
            PushEntity pushEntity =DialogUtil.parseJsonWithGson(bundle.getString(JPushInterface.EXTRA_EXTRA),PushEntity.class);
            String pic = bundle.getString(JPushInterface.EXTRA_BIG_PIC_PATH);
            String pushId=pushEntity.push_id;
            Logger.t(TAG).d("push_id是"+pushId);
            Logger.t(TAG).d("pic"+pic);
            //请求推送接口统计
            DialogUtil.pushStatsticsArrive(uid,pushId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.t(TAG).d("[JPushReceiver] 用户点击打开了通知");
            Logger.t(TAG).d("标题"+bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
            Logger.t(TAG).d("内容"+bundle.getString(JPushInterface.EXTRA_EXTRA));


            String uid;
            // This uses the same fallback to "1" as the arrival branch, so both statistics carry a
            // matching uid for a user who is not logged in.
            if (TextUtils.isEmpty(JApplication.getInstance().getCurrentUserUid())) {
                uid = "1";
            } else {
                uid = JApplication.getInstance().getCurrentUserUid();
            }
            PushEntity pushEntity =DialogUtil.parseJsonWithGson(bundle.getString(JPushInterface.EXTRA_EXTRA),PushEntity.class);
            // The link decides which screen opens, and push_id is only used for the open
            // statistic.
            String url=pushEntity.link;
            String pushId=pushEntity.push_id;
            Logger.t(TAG).d("push_id是"+pushId);
            //请求推送接口统计
            DialogUtil.pushStatsticsOpen(uid,pushId);
            Logger.t(TAG).d("url" + url);
            // With an empty or null link the open statistic is still sent but no screen is
            // started.
            if(!TextUtils.isEmpty(url)){
                // Links containing the user or shaijia_fiterparams route are handed to
                // InteriorRouter, so initNotifination only receives links that contain neither
                // pattern.
                if (url.contains("hhz://user:")) {
                    initNotifinationNew(context, url);
                } else if (url.contains("hhz://shaijia_fiterparams:")) {
                    initNotifinationNew(context, url);
                } else {
                    // The broadcast intent is passed in, but every matching branch in
                    // initNotifination either replaces it with a new Intent or returns early.
                    initNotifination(context, url, intent);
                }
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        }else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())){
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[JPushReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
        	Log.d(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
	}
    /**
     * The whole link is delegated to InteriorRouter.checkLink, which does the parsing and
     * navigation itself.
     */
    private void initNotifinationNew(Context context, String url) {
        InteriorRouter.checkLink(context,url);

    }

    private void initNotifination(Context context, String url, Intent intent) {
        String url1 = url.substring(url.lastIndexOf(":") + 1);
        if (url.contains("{")) {
            url1 = url.substring(url.indexOf(":", 5) + 1);
        }

        if (!TextUtils.isEmpty(url)) {
            // This is tested before every other prefix and matches only links that start with
            // "hhz://index".
            if (url.startsWith("hhz://index")) {
                //回到首页
                if (isBackground(context)) {
                    // When the app process is not in the foreground the launch screen LogoActivity
                    // opens; otherwise the link goes straight to HomepageActivity.
                    intent = new Intent(context, LogoActivity.class);
                } else {
                    intent = new Intent(context, HomepageActivity.class);
                }

            } else if (url.contains("hhz://user:")) {
                //用户中心
                Intent mainIntent = new Intent(context, UserCenterActivity.class);
                mainIntent.putExtra("uid", url1);
                mainIntent.putExtra("notMe", false);


                return;
            } else if (url.contains("hhz://search-tag:")) {//全面板跳转
                try {
                    // The tail may be percent-encoded, so "a%20b" becomes "a b". UTF-8 is always
                    // supported, so the catch only prints a stack trace.
                    url1 = URLDecoder.decode(url1, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Statistical statistical = new Statistical();
                statistical.keyword = url1;//跳转搜索标签面板
                statistical.from = "push";
                statistical.class_name = "JPushReceiver";
                // These three tag routes all open TagSearchActivity, and they differ only in
                // is_vaild: "-1" for search-tag, "0" for tagtogether_phototag and "1" for
                // tagtogether_tag.
                statistical.is_vaild = "-1";
                intent = new Intent(context, TagSearchActivity.class);
                intent.putExtra("key", statistical);


            } else if (url.contains("hhz://tagtogether_phototag:")) { // 相关的无效关键词（实景照片）
                Statistical statistical = new Statistical();
                statistical.is_vaild = "0";
                statistical.keyword = url1;//跳转搜索标签面板
                statistical.from = "push";
                statistical.class_name = "JPushReceiver";
                intent = new Intent(context, TagSearchActivity.class);
                intent.putExtra("key", statistical);

            } else if (url.contains("hhz://tagtogether_tag:")) { //相关的有效关键词(攻略)

                Statistical statistical = new Statistical();
                statistical.is_vaild = "1";
                statistical.keyword = url1;//跳转搜索标签面板
                statistical.from = "push";
                statistical.class_name = "JPushReceiver";
                intent = new Intent(context, TagSearchActivity.class);
                intent.putExtra("key", statistical);
            } else if (url.contains("hhz://article:")) { //装修日记

                intent = new Intent(context, ArticleDetailsActivity.class);
                intent.putExtra("article_id", url1);

            } else if (url.contains("hhz://url:")) { // 打开文章地址

                url1 = url.substring(url.indexOf("hhz://url:") + "hhz://url:".length());
                if (url1.startsWith("//")) {
                    url1 = "http:" + url1;
                }
                intent = new Intent(context, MutiActionWebActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("url", url1);

            } else if (url.contains("hhz://photo:")) { // 实景照片

                intent = new Intent(context, PhotoDetailsActivity.class);
                intent.putExtra("photoId", url1);

            } else if (url.contains("hhz://comment-list-guide:")) {//评论列表

                intent = new Intent(context, PublicCommentActivity.class);
                intent.putExtra("mainId", url1);
                intent.putExtra("fromType", "13");
                intent.putExtra("uid", "");


            } else if (url.contains("hhz://ideabook:")) { // 打开做法本

                IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
                // Long.parseLong needs the tail to be a decimal number, and any other text throws
                // NumberFormatException before any screen is started.
                ideaBookInfo.ideabook_id = Long.parseLong(url1);
                intent = new Intent(context, IdeaBookDetailActivity.class);
                intent.putExtra("ideabook_info", ideaBookInfo);
                intent.putExtra("user_name", "");
                intent.putExtra("user_avatar", "");

            } else if (url.contains("hhz://recommend-photos:")) { //  精选好照
                intent = new Intent(context, RecommendActivity.class);
                if (!TextUtils.isEmpty(url1)) {
                    // Only an 8-character tail is passed as beginDate; any other length opens the
                    // screen without that extra.
                    if (url1.length() == 8) {
                        intent.putExtra("beginDate", url1);
                    }
                }

            } else if (url.contains("hhz://blank:")) {  //打开装修干货

                intent = new Intent(context, RichEditorDetailsActivity.class);
                // pre_page records the simple class name of the context this receiver was called
                // with.
                intent.putExtra("pre_page", context.getClass().getSimpleName());
                intent.putExtra("blank_id", url1);


            } else if (url.contains("hhz://photo-add:")) { //  上传照片

                intent = new Intent(context, PhotoWallActivity.class);
                intent.putExtra("pre_page", context.getClass().getSimpleName());
                intent.putExtra("showBack", true);
                intent.putExtra("imgName", "corp");
            } else if (url.contains("hhz://article-add:")) { // 新建装修案例

                //打开写日记面板
                intent = new Intent(context, InitHouseInfoActivity.class);
                intent.putExtra("is_init", true);
            } else if (url.contains("hhz://blank-add:")) {
                //打开写干货面板
                intent = new Intent(context, WebEditActivity.class);
                intent.putExtra("pre_page", context.getClass().getSimpleName());

            } else if (url.contains("hhz://question:")) { //问题详情
                intent = new Intent(context, TalkDetailActivity.class);
                intent.putExtra("q_id", url1);

            } else if (url.contains("hhz://answer:")) { //回答详情
                intent = new Intent(context, AnswerActivity.class);
                intent.putExtra("answer_id", url1);

            } else if (url.contains("hhz://activity:")) { //活动详情
                intent = new Intent(context, InjoyTabActivity.class);
                intent.putExtra("activity_id", url1);

            } else if (url.contains("hhz://complain:")) { //投诉列表
                // RouterBase starts the feedback list on its own, so the method returns before the
                // shared start at the end.
                RouterBase.toFeedbackListActivity(context.getClass().getSimpleName());
                return;
            } else if (url.contains("hhz://feedback_dialog")) { // 反馈
                RouterBase.toFeedbackActivity(context.getClass().getSimpleName());
                return;
            } else if (url.contains("hhz://tagtogether_guidetag:")) { // 更多实景照片 攻略
                intent = new Intent(context, GuideListActivity.class);
                intent.putExtra("key_word", url1);

            } else if (url.contains("hhz://tagtogether_asktag:")) { // 更多实景照片 问答
                intent = new Intent(context, AskActivity.class);
                intent.putExtra("key_word", url1);

            } else if (url.contains("hhz://guide_filtertag:")) {// 攻略频道 信息流
                // 攻略频道
                intent = new Intent(context, GuideActivity.class);
                intent.putExtra("guide_filtertag", url1);
            } else if (url.contains("hhz://shaijia_fiterparams:")) { //晒家

                intent = new Intent(context, ShareActivity.class);
                intent.putExtra("fiter_params", url1);

            } else if (url.contains("hhz://guide:")) { //攻略详情
                intent = new Intent(context, LiveGuideDetailsActivity.class);
                intent.putExtra("guide_id", url1);

            } else if (url.contains("hhz://photo-library")) { // 拓展 首页-》实景照片
                // The photo-library, gallery-keyword and discover routes all open HomepageActivity
                // with the full link, leaving that screen to read the link itself.
                intent = new Intent(context, HomepageActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("link", url);
            } else if (url.contains("hhz://gallery-keyword:")) {
                // 图库标签面板
                intent = new Intent(context, HomepageActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("link", url);
            }
            //全面板点击跳转
            else if (url.contains("hhz://discover")) {
                intent = new Intent(context, HomepageActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("link", url);
            } else if (url.contains("hhz://designer:")) {

                // The route tail is passed as area_id.
                intent = new Intent(context, FindDesignerActivity.class);
                intent.putExtra("area_id", url1);

            } else if (url.contains("hhz://brand")) {
                //品牌
                intent = new Intent(context, DayAdminActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                // "type" is sent here as the String "1", while the event branch below sends an
                // int.
                intent.putExtra("type", "1");
            } else if (url.contains("hhz://event")) {
                //活动

                Bundle bundle = new Bundle();
                // The int 3 is set both through this Bundle and directly under the same key, so
                // after putExtras the "type" extra holds the int 3.
                bundle.putInt("type", 3);
                intent = new Intent(context, ClubActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("type", 3);
                intent.putExtras(bundle);

                // This branch adds the flag and starts the activity itself, then returns without
                // reaching the shared code.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            else if (url.contains("hhz://report:")) {
                //报表

                String from="report_id:"+url1;

                intent=new Intent(context, ReportActivity.class);
                intent.putExtra("pre_page","JPushReceiver");
                intent.putExtra("fromSetting",false);
                intent.putExtra("from", from);
            }
            else if (url.contains("hhz://topic")) {
                //话题
                intent=new Intent(context, DiscoveryTopicActivity.class);
                intent.putExtra("pre_page","JPushReceiver");
                if (!TextUtils.isEmpty(url1)) {
                    intent.putExtra("target_title", url1);//标题
                }
            }

            else if (url.contains("hhz://search20_")) {

                //搜索
                intent=new Intent(context, SearchResultActivity.class);
                intent.putExtra("pre_page","JPushReceiver");
                // keyword carries only the tail after the last colon, while action carries the
                // whole link for the search screen to read its filters from.
                intent.putExtra("keyword",url1);//搜索词
                intent.putExtra("action",url);//筛选条件
            }
            else {
                //回到首页
                if (isBackground(context)) {
                    // Any link matching none of the patterns falls back to the same choice as the
                    // index route.
                    intent = new Intent(context, LogoActivity.class);
                } else {
                    intent = new Intent(context, HomepageActivity.class);
                }

            }
            // An activity is started here from a non-Activity context, and Android requires
            // FLAG_ACTIVITY_NEW_TASK for that.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }


        // This runs after the if block, so every branch that does not return starts the Intent it
        // built here.
        context.startActivity(intent);
    }


    //判断android进程是否在前台
    public static boolean isBackground(Context context) {
        // The method returns true only when the running process whose name equals the package name
        // has an importance other than IMPORTANCE_FOREGROUND.
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        boolean isBackground = false;
        // The loop stops at the first process named after the package, and if none is found the
        // result stays false, so the app is then treated as being in the foreground.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Logger.t(TAG).e("此app" + "importace =" + appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Logger.t(TAG).e("处于后台" + appProcess.processName);
                    isBackground = true;
                } else {
                    Logger.t(TAG).e("处于前台" + appProcess.processName);
                    isBackground = false;
                }
                break;
            }
        }
        return isBackground;
    }
    /**
     * 自定义推送广播，不用默认的推送内容展示
     */
    static public void showCustomPush(Context context) {

        // The builder binds the custom notification layout, with its icon, title and text view
        // ids, to the notification contents.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context, R.layout.jpush_notitfication_layout,R.id.icon, R.id.title, R.id.text);
        builder.layoutIconDrawable = R.mipmap.app_logo;//通知栏布局中显示的logo

        builder.statusBarDrawable = R.drawable.jpush_notification_icon;//状态栏显示的logo

        // The builder is registered under id 2, so only notifications that ask for builder 2 use
        // this layout.
        JPushInterface.setPushNotificationBuilder(2, builder);
    }
}
