package com.lorroro.zxbb.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorroro.zxbb.DayAdminActivity;
import com.lorroro.zxbb.LiveGuideDetailsActivity;
import com.lorroro.zxbb.LogoActivity;
import com.lorroro.zxbb.MutiActionWebActivity;
import com.lorroro.zxbb.ReportActivity;
import com.lorroro.zxbb.RichEditorDetailsActivity;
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
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class HHZNotifination {

    /**
     * Logger tag used by isBackground.
     */
    public static final String TAG = "HHZPushMsgReceiver";

    /**
     * Unlike the static overload, this applies no InteriorRouter shortcut, so every link, user
     * links included, goes through initMsg with the given intent.
     */
    public void initNotifination(Context context, String jumpUrl, Intent intent) {
        initMsg(context, intent, jumpUrl);
    }

    /**
     * These two link types never reach the activity chain in initMsg from here; jumpUrl must be
     * non-null because contains() is called on it first.
     */
    public static void initNotifination(Context context, String jumpUrl) {
        Intent intent = new Intent();

        if (jumpUrl.contains("hhz://user:")) {
            InteriorRouter.checkLink(context, jumpUrl);
        } else if (jumpUrl.contains("hhz://shaijia_fiterparams:")) {
            InteriorRouter.checkLink(context, jumpUrl);
        } else {
            initMsg(context, intent, jumpUrl);
        }
    }

    public static void initMsg(Context context, Intent intent, String jumpUrl) {
        String id = jumpUrl.substring(jumpUrl.lastIndexOf(":") + 1);
        // JSON payloads may contain colons, so take everything after the first colon past the scheme
        if (jumpUrl.contains("{")) {
            id = jumpUrl.substring(jumpUrl.indexOf(":", 5) + 1);
        }

        // With an empty link no branch runs, and the intent passed in is started as it is, without
        // the NEW_TASK flag set below.
        if (!TextUtils.isEmpty(jumpUrl)) {
            // Checks use contains() and run in this order, so a new route must not be a substring
            // of an earlier one; distinct suffixes such as photo: versus photo-add: keep the
            // current routes apart.
            if (jumpUrl.contains("hhz://index")) {
                // A process not in the foreground opens LogoActivity; otherwise the home screen
                // opens directly.
                if (isBackground(context)) {
                    intent = new Intent(context, LogoActivity.class);

                } else {
                    intent = new Intent(context, HomepageActivity.class);

                }

            } else if (jumpUrl.contains("hhz://user:")) {
                // Started here and returned, so the shared flag and the start call at the end are
                // skipped.
                Intent userIntent = new Intent(context, UserCenterActivity.class);
                userIntent.putExtra("uid", id);
                userIntent.putExtra("notMe", false);
                userIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(userIntent);
                return;

            } else if (jumpUrl.contains("hhz://search-tag:")) {
                try {
                    // Percent-decoded as UTF-8, e.g. a%20b becomes a b; if decoding throws, the
                    // raw id is kept.
                    id = URLDecoder.decode(id, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The three tag-search routes build the same Statistical and differ only in
                // is_vaild.
                Statistical statistical = new Statistical();
                statistical.keyword = id;
                statistical.from = "push";
                statistical.class_name = "JPushReceiver";
                statistical.is_vaild = "-1";
                intent = new Intent(context, TagSearchActivity.class);
                intent.putExtra("key", statistical);

            } else if (jumpUrl.contains("hhz://tagtogether_phototag:")) {
                Statistical statistical = new Statistical();
                statistical.is_vaild = "0";
                statistical.keyword = id;
                statistical.from = "push";
                statistical.class_name = "JPushReceiver";
                intent = new Intent(context, TagSearchActivity.class);
                intent.putExtra("key", statistical);

            } else if (jumpUrl.contains("hhz://tagtogether_tag:")) {
                Statistical statistical = new Statistical();
                statistical.is_vaild = "1";
                statistical.keyword = id;
                statistical.from = "push";
                statistical.class_name = "JPushReceiver";
                intent = new Intent(context, TagSearchActivity.class);
                intent.putExtra("key", statistical);

            } else if (jumpUrl.contains("hhz://article:")) {
                intent = new Intent(context, ArticleDetailsActivity.class);
                intent.putExtra("article_id", id);

            } else if (jumpUrl.contains("hhz://url:")) {
                // Recomputed from the text after the prefix because a web address has colons of
                // its own, and the last-colon id would cut it short; a value starting with // gets
                // http: in front.
                id = jumpUrl.substring(jumpUrl.indexOf("hhz://url:") + "hhz://url:".length());
                if (id.startsWith("//")) {
                    id = "http:" + id;
                }
                intent = new Intent(context, MutiActionWebActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("url", id);

            } else if (jumpUrl.contains("hhz://photo:")) {
                intent = new Intent(context, PhotoDetailsActivity.class);
                intent.putExtra("photoId", id);

            } else if (jumpUrl.contains("hhz://comment-list-guide:")) {
                intent = new Intent(context, PublicCommentActivity.class);
                intent.putExtra("mainId", id);
                intent.putExtra("fromType", "13");
                intent.putExtra("uid", "");

            } else if (jumpUrl.contains("hhz://ideabook:")) {
                IdeaBookInfo info = new IdeaBookInfo();
                // Long.parseLong throws NumberFormatException for a non-numeric id, and nothing
                // here catches it.
                info.ideabook_id = Long.parseLong(id);
                intent = new Intent(context, IdeaBookDetailActivity.class);
                intent.putExtra("ideabook_info", info);
                intent.putExtra("user_name", "");
                intent.putExtra("user_avatar", "");

            } else if (jumpUrl.contains("hhz://recommend-photos:")) {
                intent = new Intent(context, RecommendActivity.class);
                // beginDate is passed only for an id of exactly eight characters; any other id
                // opens the page without it.
                if (!TextUtils.isEmpty(id) && id.length() == 8) {
                    intent.putExtra("beginDate", id);
                }

            } else if (jumpUrl.contains("hhz://blank:")) {
                intent = new Intent(context, RichEditorDetailsActivity.class);
                // pre_page is the simple class name of whatever context started the push handling.
                intent.putExtra("pre_page", context.getClass().getSimpleName());
                intent.putExtra("blank_id", id);

            } else if (jumpUrl.contains("hhz://photo-add:")) {
                // The photo-add, article-add and blank-add routes ignore the id.
                intent = new Intent(context, PhotoWallActivity.class);
                intent.putExtra("pre_page", context.getClass().getSimpleName());
                intent.putExtra("showBack", true);
                intent.putExtra("imgName", "corp");

            } else if (jumpUrl.contains("hhz://article-add:")) {
                intent = new Intent(context, InitHouseInfoActivity.class);
                intent.putExtra("is_init", true);

            } else if (jumpUrl.contains("hhz://blank-add:")) {
                intent = new Intent(context, WebEditActivity.class);
                intent.putExtra("pre_page", context.getClass().getSimpleName());

            } else if (jumpUrl.contains("hhz://question:")) {
                intent = new Intent(context, TalkDetailActivity.class);
                intent.putExtra("q_id", id);

            } else if (jumpUrl.contains("hhz://answer:")) {
                intent = new Intent(context, AnswerActivity.class);
                intent.putExtra("answer_id", id);

            } else if (jumpUrl.contains("hhz://activity:")) {
                intent = new Intent(context, InjoyTabActivity.class);
                intent.putExtra("activity_id", id);

            } else if (jumpUrl.contains("hhz://complain:")) {
                // RouterBase starts these screens itself, so no intent is built and the final
                // startActivity is skipped.
                RouterBase.toFeedbackListActivity(context.getClass().getSimpleName());
                return;

            } else if (jumpUrl.contains("hhz://feedback_dialog")) {
                RouterBase.toFeedbackActivity(context.getClass().getSimpleName());
                return;

            } else if (jumpUrl.contains("hhz://tagtogether_guidetag:")) {
                intent = new Intent(context, GuideListActivity.class);
                intent.putExtra("key_word", id);

            } else if (jumpUrl.contains("hhz://tagtogether_asktag:")) {
                intent = new Intent(context, AskActivity.class);
                intent.putExtra("key_word", id);

            } else if (jumpUrl.contains("hhz://guide_filtertag:")) {
                intent = new Intent(context, GuideActivity.class);
                intent.putExtra("guide_filtertag", id);

            } else if (jumpUrl.contains("hhz://shaijia_fiterparams:")) {
                intent = new Intent(context, ShareActivity.class);
                intent.putExtra("fiter_params", id);

            } else if (jumpUrl.contains("hhz://guide:")) {
                intent = new Intent(context, LiveGuideDetailsActivity.class);
                intent.putExtra("guide_id", id);

            } else if (jumpUrl.contains("hhz://photo-library")) {
                // These three routes all open HomepageActivity and pass the whole link as the link
                // extra instead of an id.
                intent = new Intent(context, HomepageActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("link", jumpUrl);

            } else if (jumpUrl.contains("hhz://gallery-keyword:")) {
                intent = new Intent(context, HomepageActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("link", jumpUrl);

            } else if (jumpUrl.contains("hhz://discover")) {
                intent = new Intent(context, HomepageActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("link", jumpUrl);

            } else if (jumpUrl.contains("hhz://designer:")) {
                intent = new Intent(context, FindDesignerActivity.class);
                intent.putExtra("area_id", id);

            } else if (jumpUrl.contains("hhz://brand")) {
                // Brand links ignore the id and always open DayAdminActivity with type "1".
                intent = new Intent(context, DayAdminActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("type", "1");

            } else if (jumpUrl.contains("hhz://event")) {
                // type 3 is set both as an extra and through a Bundle under the same key, and the
                // launch happens here with its own NEW_TASK flag before returning.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                intent = new Intent(context, ClubActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("type", 3);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;

            } else if (jumpUrl.contains("hhz://report:")) {
                // The id reaches ReportActivity prefixed with report_id:, e.g. 42 becomes
                // report_id:42.
                String from = "report_id:" + id;
                intent = new Intent(context, ReportActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("fromSetting", false);
                intent.putExtra("from", from);

            } else if (jumpUrl.contains("hhz://topic")) {
                intent = new Intent(context, DiscoveryTopicActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                if (!TextUtils.isEmpty(id)) {
                    intent.putExtra("target_title", id);
                }

            } else if (jumpUrl.contains("hhz://search20_")) {
                // The derived id becomes the keyword, while the full link is passed unchanged as
                // action.
                intent = new Intent(context, SearchResultActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("keyword", id);
                intent.putExtra("action", jumpUrl);

            } else {
                if (isBackground(context)) {
                    intent = new Intent(context, LogoActivity.class);

                } else {
                    intent = new Intent(context, HomepageActivity.class);
                }
            }

            // NEW_TASK is required because the context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Finds this app's own process by package name among the running processes and reports
     * background when its importance is anything but IMPORTANCE_FOREGROUND; if no such process is
     * listed it returns false.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Logger.t(TAG).e("此app" + "importace =" + appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Logger.t(TAG).e("处于后台" + appProcess.processName);
                    return true;
                } else {
                    Logger.t(TAG).e("处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }
}
