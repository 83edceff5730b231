/*
 * Static navigation helpers that open screens through ARouter route strings and attach extras.
 * Each helper first records the page transition with NetRequestUtil.addPageStatic, passing the
 * caller's page name and the target activity's simple name, and skips that when the page name is
 * null or empty. Helpers given an Activity and a request code navigate for a result, so the answer
 * arrives in that activity. The others start the screen without expecting one. Route strings and
 * extra keys must match what the target activities declare and read.
 */
package com.lorroro.zxbb.ui.router;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorroro.zxbb.FeedbackListActivity;
import com.lorroro.zxbb.LogoActivity;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.entity.SubscribeInfo;
import com.lorroro.zxbb.ui.activity.feedback.FeedbackActivity;
import com.lorroro.zxbb.ui.activity.flipImage.PhotoDetailsActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.ideabook.CreateIdeaBookActivity;
import com.lorroro.zxbb.ui.activity.releasedPhoto.ReleasedPhotoActivity;
import com.lorroro.zxbb.ui.activity.search.SearchActivity;
import com.lorroro.zxbb.ui.activity.shareHouse.ShareHouseActivity;
import com.lorroro.zxbb.ui.activity.userCenter.UserCenterActivity;
import com.lorroro.zxbb.ui.activity.userCenter.ideabook.IdeaBookListActivity;
import com.lorroro.zxbb.ui.activity.userInfoSetting.InitStatActivity;
import com.lorroro.zxbb.ui.activity.userInfoSetting.UserInfoSettingActivity;
import com.lorroro.zxbb.ui.bean.HouseSpacePicInfo;
import com.lorroro.zxbb.utils.NetRequestUtil;

import java.util.ArrayList;

public class RouterBase {

    /**
     * Sends the photo id, an optional RowsInfo parcel (null from both routers here) and the isComm
     * flag.
     */
    public static void toPhoto(String photoId, RowsInfo info, boolean isComm, String pre_page) {
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, PhotoDetailsActivity.class.getSimpleName());
        ARouter.getInstance().build("/photo/PhotoDetailsActivity")
                .withString("photoId", photoId)
                .withParcelable("info", info)
                .withBoolean("isComm", isComm)
                .navigation();
    }
    /**
     * Opens the logo screen with no extras; InteriorRouter uses it when the app is not in the
     * foreground.
     */
    public static void toLogo(String pre_page) {
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, LogoActivity.class.getSimpleName());
        ARouter.getInstance().build("/HOME/LogoActivity").navigation();
    }

    /**
     * Opens the home page with no extras; InteriorRouter uses it for "index" links while the app
     * is in the foreground.
     */
    public static void toHomePage(String pre_page) {
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, HomepageActivity.class.getSimpleName());
        ARouter.getInstance().build("/HOME/HomepageActivity").navigation();
    }

    /**
     * Both routers pass a null pre_page, so their calls record no transition; obj_id and obj_type
     * may be null as well.
     */
    public static void toUserCenter(String uid, String pre_page, String obj_id, String obj_type) {
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, UserCenterActivity.class.getSimpleName());
        ARouter.getInstance().build("/USER/UserCenterActivity")
                .withString("uid", uid)
                .withString("obj_id", obj_id)
                .withString("obj_type", obj_type)
                .navigation();
    }

    /**
     * The uid goes under CreateIdeaBookActivity.OBJ_ID, and mContext is cast to Activity, so
     * passing any other Context throws ClassCastException before navigating.
     */
    public static void toCreateIdeaBook(String uid, Context mContext, int requestCode, String pre_page) {
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, CreateIdeaBookActivity.class.getSimpleName());
        ARouter.getInstance().build("/idea/CreateIdeaBookActivity")
                .withString(CreateIdeaBookActivity.OBJ_ID, uid)
                .navigation((Activity) mContext, requestCode);
    }

    /**
     * Opens the feedback screen with no extras.
     */
    public static void toFeedbackActivity(String pre_page) {
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, FeedbackActivity.class.getSimpleName());
        ARouter.getInstance().build("/m/feedbackActivity").navigation();
    }

    /**
     * Opens the feedback list screen with no extras.
     */
    public static void toFeedbackListActivity(String pre_page) {
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, FeedbackListActivity.class.getSimpleName());
        ARouter.getInstance().build("/m/feedbackListActivity").navigation();
    }

    /**
     * The house info travels as a plain string under ShareHouseActivity.OBJ_INFO; from
     * InteriorRouter it is the JSON text after the link kind.
     */
    public static void toSpecialHouse(String mHouseInfo, String pre_page) {
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, ShareHouseActivity.class.getSimpleName());
        ARouter.getInstance().build("/special_house/detail")
                .withString(ShareHouseActivity.OBJ_INFO, mHouseInfo)
                .navigation();
    }

    /**
     * Opens the search screen with no extras.
     */
    public static void toSearchActivity(String pre_page) {
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, SearchActivity.class.getSimpleName());
        ARouter.getInstance().build("/search/search_activity").navigation();
    }

    /**
     * The previous page comes from ctx's class rather than a parameter, and ctx also receives the
     * result for requestCode; the photo and image lists travel as parcelable and string array
     * lists.
     */
    public static void toReleasedPhotoActivity(Activity ctx, int requestCode,
                                               String activity_id,
                                               String activityTxt,
                                               ArrayList<HouseSpacePicInfo> uploadedPhotos,
                                               String type,
                                               int arg_already_select_count,
                                               ArrayList<String> arg_already_select_imgs) {
        String pre_page = ctx.getClass().getSimpleName();
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, ReleasedPhotoActivity.class.getSimpleName());
        ARouter.getInstance().build("/released_photo/released_photo_activity")
                .withString("activity_id", activity_id)
                .withString("activityTxt", activityTxt)
                .withParcelableArrayList("uploadedPhotos", uploadedPhotos)
                .withString("type", type)
                .withInt("arg_already_select_count", arg_already_select_count)
                .withStringArrayList("arg_already_select_imgs", arg_already_select_imgs)
                .navigation(ctx, requestCode);
    }

    /**
     * showBack is passed to the settings screen unchanged, and no result is expected.
     */
    public static void toUserInfoSetting(String pre_page, boolean showBack) {
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, UserInfoSettingActivity.class.getSimpleName());
        ARouter.getInstance().build("/USER/UserInfoSettingActivity").withBoolean("showBack", showBack).navigation();
    }

    /**
     * resultCode serves both as the "resultCode" extra and as the request code, so the caller's
     * onActivityResult sees the same number it passed; showBack is always true here.
     */
    public static void toUserInfoSettingForResult(Activity ctx, int resultCode) {
        String pre_page = ctx.getClass().getSimpleName();
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, UserInfoSettingActivity.class.getSimpleName());
        ARouter.getInstance().build("/USER/UserInfoSettingActivity")
                .withBoolean("showBack", true)
                .withInt("resultCode", resultCode)
                .navigation(ctx, resultCode);
    }

    /**
     * Opens InitStatActivity under a /USER route, carrying the SubscribeInfo parcel as "initStat",
     * for a result delivered to the given activity.
     */
    public static void toResetNick(String pre_page, SubscribeInfo initStat, Activity activity, int requestCode) {
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, InitStatActivity.class.getSimpleName());
        ARouter.getInstance().build("/USER/InitStatActivity")
                .withParcelable("initStat", initStat)
                .navigation(activity, requestCode);
    }

    /**
     * count travels as a string and the user info as a parcel under "userInfo";
     * navigation(context) starts the list without expecting a result.
     */
    public static void toIdeabookList(Context context, String pre_page, String count, HZUserInfo hzUserInfo) {
        if(!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, IdeaBookListActivity.class.getSimpleName());
        ARouter.getInstance().build("/USER/IdeaBookListActivity")
                .withString("count", count)
                .withParcelable("userInfo", hzUserInfo)
                .navigation(context);
    }


}
