/*
 * Serves as a splash screen: it restores a saved user, records the screen size, fades in a cached
 * start image, and then sends the user on. Routing runs in initIntroShow, either when the fade
 * ends or when the start image is tapped, and clickLogo stops the fade end from routing again
 * after a tap. A first launch or a raised version code opens the introduction screen. Otherwise a
 * logged-in user goes to the home page, then to any page named by the launching URI's query
 * parameters, then to the start image's link if it was tapped; everyone else goes to login. Five
 * quick taps on a second image turn on a custom debug mode.
 */
package com.lorroro.zxbb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.push.jpush.JPushUtils;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.ClubActivity;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.activity.PublicCommentActivity;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.activity.discoveryTopic.DiscoveryTopicActivity;
import com.lorroro.zxbb.ui.activity.findDesigner.FindDesignerActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail.IdeaBookDetailActivity;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.activity.liveGuideList.GuideActivity;
import com.lorroro.zxbb.ui.activity.publishArticle.InitHouseInfoActivity;
import com.lorroro.zxbb.ui.activity.recommend.RecommendActivity;
import com.lorroro.zxbb.ui.activity.registerAndLogin.RegisterAndLoginActivity;
import com.lorroro.zxbb.ui.activity.search.SearchResultActivity;
import com.lorroro.zxbb.ui.activity.searchTag.base.TagSearchActivity;
import com.lorroro.zxbb.ui.activity.searchTag.relatedGuide.GuideListActivity;
import com.lorroro.zxbb.ui.activity.searchTag.relatedQA.AskActivity;
import com.lorroro.zxbb.ui.activity.specialTopic.SpecialTopicActivity;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.activity.userCenter.article.UserArticleActivity;
import com.lorroro.zxbb.ui.activity.userCenter.photo.PhotoActivity;
import com.lorroro.zxbb.ui.activity.webEdit.WebEditActivity;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.bean.Statistical;
import com.lorroro.zxbb.ui.router.OuterRouter;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.DebugModeLogger;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.ImageTools;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * Logo界面
 */
@Route(path = "/HOME/LogoActivity")
public class LogoActivity extends BaseLifyCycleActivity {

    private static final int REQUEST_LOGIN = 0;
    /**
     * Set only by a tap on the start image. The fade-end listener checks it so routing does not
     * run twice, and initIntroShow checks it before opening logoLink.
     */
    private boolean clickLogo;//是否点击logo
    /**
     * Read from preferences in onCreate. It is opened only after a tap, and only on the logged-in
     * branch of initIntroShow.
     */
    private String logoLink;//logo链接
    /**
     * Holds the time of the previous tap on ivLogo. Because it starts at 0, the first tap always
     * counts as the start of a new burst.
     */
    private long lastClickTime = 0;//最后一次点击时间
    private int clickCount = 0;//点击次数
    /**
     * Holds the launching intent's data, captured only for VIEW or MAIN actions. It stays null
     * otherwise, and getParamIntent then starts nothing.
     */
    private Uri mUri;

    /**
     * 屏幕打开
     *
     * @param ctx
     */
    public static void LaunchActivity(Context ctx) {
        Intent intent = new Intent(ctx, LogoActivity.class);
        // Tags the intent with the simple class name of the calling context under "pre_page".
        intent.putExtra("pre_page", ctx.getClass().getSimpleName());
        ctx.startActivity(intent);
    }

    /**
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo);
        String uInfo = SharedPrefenceUtil.getString(getApplicationContext(), SharedPrefenceUtil.USERINFO);
        // A stored record is applied only when it parses with a non-null uid. A missing string or
        // a uid-less record leaves JApplication.userDataInfo as it was.
        if (uInfo != null && JSON.parseObject(uInfo, HZUserInfo.class).uid != null) {
            JApplication.userDataInfo = JSON.parseObject(uInfo, HZUserInfo.class);
        }
        String deviceinfo = SharedPrefenceUtil.getDeviceInfo(this);
        Logger.t(getClass().getSimpleName()).e(deviceinfo);

        // Runs before any routing, so the static display size is set before the next screens
        // start.
        initDisplayMetrics();

        ImageView iv = findViewById(R.id.logo_bg);
        String logoUrl = SharedPrefenceUtil.getString(this, SharedPrefenceUtil.LOGO_URL);
        logoLink = SharedPrefenceUtil.getString(this, SharedPrefenceUtil.LOGO_LINK);
        final String logo_id = SharedPrefenceUtil.getString(this, SharedPrefenceUtil.LOGO_ID);
        File logoFile = new File(Constant.FILE_PATH + "/logo");
        //初始化logo图标
        if (logoUrl != null && logoFile.exists()) {
            // The cached file is shown only when a logo URL has been stored and the file exists.
            // If decoding gives no bitmap, the layout's own image stays.
            Bitmap bitmap = ImageTools.getPhotoFromSDCard(Constant.FILE_PATH + "/logo");
            if (bitmap != null && iv != null) {
                iv.setImageBitmap(bitmap);
            }
        }

        if (iv != null) {
            // 设置Logo图片点击事件
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before routing so that initIntroShow may open logoLink, and so that the
                    // later fade end does not route a second time.
                    clickLogo = true;
                    initIntroShow();
                    // 启动图点击统计
                    if (!TextUtils.isEmpty(logoLink) && !TextUtils.isEmpty(JApplication.getInstance().getCurrentUserToken())) {
                        // The start-screen click is reported only when there is a link and a
                        // current user token.
                        AnalysisFactory.create(AnalysisAPI.class).clickStartScreen(JApplication.getInstance().getCurrentUserUid(), logo_id);
                    }
                }
            });
        }


        // Fades the start image from half to full opacity over 1500 ms. The end of this fade is
        // the automatic route for users who never tap.
        AlphaAnimation aa = new AlphaAnimation(.5f, 1.0f);
        aa.setDuration(1500);
        if (iv != null) {
            iv.startAnimation(aa);
        }
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Skips routing if a tap has already done it.
                if (!clickLogo) {
                    initIntroShow();
                }
            }
        });
        // Debug mode is switched off on each creation, so only the tap burst below turns it back
        // on.
        JApplication.getInstance().setCustomDebugMode(false);
        ImageView ivLogo = findViewById(R.id.ivLogo);
        ivLogo.setOnClickListener(view -> {
            long time = System.currentTimeMillis();
            // A tap more than 1000 ms after the previous one restarts the count at 1. Otherwise
            // the count grows, and the fifth tap and every later one (re)enable debug mode and
            // clear its log. For example, taps at 0, 400, 800, 1200 and 1600 ms give counts 1 to 5
            // and enable it at 1600; a gap of 1100 ms anywhere resets the count to 1.
            if (time - lastClickTime > 1000) {
                clickCount = 0;
                clickCount++;
            } else {
                clickCount++;
                if (clickCount >= 5) {
                    //连续快速点击5次开启调试模式
                    JApplication.getInstance().setCustomDebugMode(true);
                    DebugModeLogger.getInstance().clearLog();
                }
            }
            lastClickTime = time;
        });
    }

    private void initIntroShow() {
        // A stored version code of 0 (none recorded) opens the introduction with true. A stored
        // code below the current one opens it with false. Every branch finishes this activity.
        int version_code = SharedPrefenceUtil.getInt(this, "version_code", 0);
        int nowversionCode = SharedPrefenceUtil.getVersionCode(LogoActivity.this);
        if (version_code == 0) {//第一次启动
            IntroduceActivity.LaunchActivity(this, true);
            finish();
        } else if (nowversionCode > version_code) {
            IntroduceActivity.LaunchActivity(this, false);
            finish();
        } else {
            //自己启动application
            String intentAction = getIntent().getAction();
            // Any other action leaves mUri null, so no deep-link target is opened.
            if (Intent.ACTION_VIEW.equals(intentAction) || Intent.ACTION_MAIN.equals(intentAction)) {
                mUri = getIntent().getData();
            }
            //已登录继续
            if (!TextUtils.isEmpty(JApplication.getInstance().getCurrentUserToken())
                    && JApplication.userDataInfo != null && !JApplication.userDataInfo.needRelogin) {
                // Requires a non-empty token, a restored user record, and needRelogin being false.
                JPushUtils.setType();
                // Home is started first, then the URI target, then the tapped logo link. Each is a
                // separate start from this activity.
                HomepageActivity.LaunchActivityClearTop(this);
                //获取跳转参数
                getParamIntent(mUri);
                //如果有跳转链接,则跳转
                if (clickLogo && !TextUtils.isEmpty(logoLink)) {
                    ModuleSwticher.actionAction(LogoActivity.this, logoLink);
                }
                finish();
            } else {
                // Users who are not logged in go to login, and mUri is not passed on, so its
                // target is dropped.
                RegisterAndLoginActivity.LaunchActivity(this);
                finish();
            }
        }
    }

    /**
     * 获取跳转参数
     */
    private void getParamIntent(Uri uri) {
        // Query keys are checked in a fixed order and the first one present wins. A key with an
        // empty value, as in "?uid=", still counts as present. The URI must be hierarchical,
        // because Uri.getQueryParameter throws on opaque URIs. A URI with none of these keys
        // starts nothing.
        if (uri == null) {
            return;
        }
        String info;
        //图片跳转
        info = uri.getQueryParameter("photo_id");
        if (info != null) {
            // For photo_id, and for uid below, the whole URI goes to OuterRouter rather than just
            // the value. A URI with both keys is handled only as photo_id.
            OuterRouter.check(uri);
            return;
        }
        //用户跳转
        info = uri.getQueryParameter("uid");
        if (info != null) {
            OuterRouter.check(uri);
            return;
        }
        //快闪活动
        info = uri.getQueryParameter("activity_id");
        if (info != null) {
            InjoyTabActivity.LaunchActivity(this, info);
            return;
        }
        // 通用跳转 url=Url
        info = uri.getQueryParameter("url");
        if (info != null) {
            MutiActionWebActivity.LaunchActivity(this, info);
            return;
        }
        //推荐直播跳转
        info = uri.getQueryParameter("guide_id");
        if (info != null) {
            LiveGuideDetailsActivity.LaunchActivity(this, info);
            return;
        }
        // 找灵感跳转
        info = uri.getQueryParameter("article_id");
        if (info != null) {
            ArticleDetailsActivity.LaunchActivity(this, info);
            return;
        }
        //搜索关键字
        info = uri.getQueryParameter("keyword");
        if (info != null) {
            // Passes the keyword together with this activity's context and class name for the tag
            // search.
            Statistical statistical = new Statistical();
            statistical.keyword = info;
            statistical.ctx = this;
            statistical.class_name = this.getClass().getSimpleName();
            TagSearchActivity.LanuchTagSearchActivity(this, statistical);
            return;
        }
        //与照片相关的话题
        info = uri.getQueryParameter("tagtogether_phototag");
        if (info != null) {
            Statistical statistical = new Statistical();
            // This differs from tagtogether_tag only in is_vaild being "0" instead of "1". Both
            // mark the search as about photos.
            statistical.is_vaild = "0";
            statistical.keyword = info;
            statistical.isAboutPhoto = true;
            statistical.ctx = this;
            statistical.class_name = this.getClass().getSimpleName();
            TagSearchActivity.LanuchTagSearchActivity(this, statistical);
            return;
        }
        info = uri.getQueryParameter("tagtogether_tag");
        if (info != null) {
            Statistical statistical = new Statistical();
            statistical.is_vaild = "1";
            statistical.keyword = info;
            statistical.isAboutPhoto = true;
            statistical.ctx = this;
            statistical.class_name = this.getClass().getSimpleName();
            TagSearchActivity.LanuchTagSearchActivity(this, statistical);
            return;
        }
        //推荐直播标签
        info = uri.getQueryParameter("tagtogether_guidetag");
        if (info != null) {
            GuideListActivity.LanuchGuideActivity(this, info);
            return;
        }
        //问答标签
        info = uri.getQueryParameter("tagtogether_asktag");
        if (info != null) {
            AskActivity.LanuchAggregationActivity(this, info);
            return;
        }
        //直播分类
        info = uri.getQueryParameter("guide_filtertag");
        if (info != null) {
            GuideActivity.LaunchActivity(this, info);
            return;
        }
        //删选列表
        info = uri.getQueryParameter("shaijia_fiterparams");
        if (info != null) {
            // Passes the filter value on, with null as the second argument.
            RouterBase.toSpecialHouse(info, null);
            return;
        }

        //意见反馈投诉
        info = uri.getQueryParameter("complain");
        if (info != null) {
            // Only the presence of the key matters here; its value is ignored.
            RouterBase.toFeedbackListActivity(this.getClass().getSimpleName());
            return;
        }

        //打开评论
        info = uri.getQueryParameter("mainId");
        if (info != null) {
            // fromType picks the comment type code: guide_id gives "13", article_id gives "12",
            // and blank_id gives "15". Any other or missing fromType returns without opening
            // anything, and no later key is checked.
            String fromType = uri.getQueryParameter("fromType");
            if (TextUtils.equals("guide_id", fromType)) {
                // 直播评论
                PublicCommentActivity.LaunchActivity(this, info, "13", "", false);
                return;
            }
            if (TextUtils.equals("article_id", fromType)) {
                // 灵感评论
                PublicCommentActivity.LaunchActivity(this, info, "12", "", false);
                return;
            }
            if (TextUtils.equals("blank_id", fromType)) {
                // 日记评论
                PublicCommentActivity.LaunchActivity(this, info, "15", "", false);
                return;
            }
            return;
        }
        //打开创意书详情页
        info = uri.getQueryParameter("ideabookId");
        if (info != null) {
            IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
            try {
                // The id must parse as a long, so "123" opens book 123. A value like "abc" returns
                // silently with nothing opened.
                ideaBookInfo.ideabook_id = Long.parseLong(info);
            } catch (NumberFormatException e) {
                return;
            }
            IdeaBookDetailActivity.LaunchIdeaBookDetailActivity(this, ideaBookInfo, "", "");
            return;
        }
        //有推荐
        info = uri.getQueryParameter("recommend_photos");
        if (info != null) {
            // The value is passed on only if it is non-empty, is not "today", and has at least 8
            // characters. For example, "abcdefgh" is passed on, while "today" or "abc" open the
            // default recommendation screen.
            if (!TextUtils.isEmpty(info) && !TextUtils.equals(info, "today") && info.length() >= 8) {
                RecommendActivity.LaunchRecommendAcitivity(this, info);
                return;
            } else {
                RecommendActivity.LaunchRecommendAcitivity(this);
                return;
            }
        }
        //有关问答
        info = uri.getQueryParameter("questionId");
        if (info != null) {
            TalkDetailActivity.LaunchActivity(this, info);
            return;
        }
        //有关答案
        info = uri.getQueryParameter("answerId");
        if (info != null) {
            AnswerActivity.LaunchAnswerActivity(this, info, "outLink", "");
            return;
        }
        //图文日记
        info = uri.getQueryParameter("blank");
        if (info != null) {
            RichEditorDetailsActivity.LaunchActivity(this, info);
            return;
        }
        //添加图片
        info = uri.getQueryParameter("photo-add");
        if (info != null) {
            // The keys photo-add, article-add and blank-add act on presence alone; their values
            // are ignored.
            PhotoWallActivity.LaunchActivity(this, "singlePic");
            return;
        }
        //发布文章
        info = uri.getQueryParameter("article-add");
        if (info != null) {
            InitHouseInfoActivity.LaunchActivity(this, null);
            return;
        }
        //发布日记
        info = uri.getQueryParameter("blank-add");
        if (info != null) {
            WebEditActivity.LaunchActivity(this, "", true);
            return;
        }

        // photo-library, gallery-keyword and discover all open the home page with the value as its
        // argument.
        if ((info = uri.getQueryParameter("photo-library")) != null) {
            HomepageActivity.LaunchActivityClearTop(this, info);
            return;
        }
        if ((info = uri.getQueryParameter("gallery-keyword")) != null) {
            HomepageActivity.LaunchActivityClearTop(this, info);
            return;
        }
        if ((info = uri.getQueryParameter("discover")) != null) {
            HomepageActivity.LaunchActivityClearTop(this, info);
            return;
        }
        if ((info = uri.getQueryParameter("designer")) != null) {
            FindDesignerActivity.LaunchActivity(this, info);
            return;
        }
        if ((info = uri.getQueryParameter("brand")) != null) {
            // The brand value is ignored and "1" is always passed. The event key below likewise
            // always passes 3.
            DayAdminActivity.LaunchActivityBrand(this, "1");
            return;
        }
        if ((info = uri.getQueryParameter("event")) != null) {
            ClubActivity.LaunchActivity(this, 3);
            return;
        }
        if ((info = uri.getQueryParameter("report")) != null) {
            // For example, report=42 passes "report_id:42".
            String from = "report_id:" + info;
            ReportActivity.LaunchActivity(this, from, false);
            return;
        }
        if ((info = uri.getQueryParameter("topic")) != null) {
            // An empty topic value uses the overload without an argument.
            if (!TextUtils.isEmpty(info)) {
                DiscoveryTopicActivity.LaunchActivity(this, info);
            } else {
                DiscoveryTopicActivity.LaunchActivity(this);
            }
            return;
        }
        if ((info = uri.getQueryParameter("search20")) != null) {
            // The value is passed as both the first and the last argument, with "logo" as the
            // source.
            SearchResultActivity.LaunchActivity(this, info, "logo", info);
            return;
        }
        if ((info = uri.getQueryParameter("speciaIItem_list")) != null) {
            SpecialTopicActivity.LaunchActivity(this);
            return;
        }
        if ((info = uri.getQueryParameter("user_article_hot")) != null) {
            // In the user_* keys, 1 marks the hot list and 2 marks the new list. The photo and
            // answer variants wrap the uid in a fresh HZUserInfo.
            UserArticleActivity.LaunchActivity(this, info, 1);
            return;
        }
        if ((info = uri.getQueryParameter("user_article_new")) != null) {
            UserArticleActivity.LaunchActivity(this, info, 2);
            return;
        }
        if ((info = uri.getQueryParameter("user_photo_hot")) != null) {
            HZUserInfo userInfo = new HZUserInfo();
            userInfo.uid = info;
            PhotoActivity.LaunchActivity(this, userInfo, 1);
            return;
        }
        if ((info = uri.getQueryParameter("user_photo_new")) != null) {
            HZUserInfo userInfo = new HZUserInfo();
            userInfo.uid = info;
            PhotoActivity.LaunchActivity(this, userInfo, 2);
            return;
        }
        if ((info = uri.getQueryParameter("user_answer_hot")) != null) {
            HZUserInfo userInfo = new HZUserInfo();
            userInfo.uid = info;
            com.lorroro.zxbb.ui.activity.userCenter.answer.AnswerActivity.LaunchActivity(this, userInfo, 1);
            return;
        }
        if ((info = uri.getQueryParameter("user_answer_new")) != null) {
            HZUserInfo userInfo = new HZUserInfo();
            userInfo.uid = info;
            com.lorroro.zxbb.ui.activity.userCenter.answer.AnswerActivity.LaunchActivity(this, userInfo, 2);
            return;
        }
        // This is the last key checked. A URI that reaches past it opens nothing.
        if ((info = uri.getQueryParameter("feedback_dialog")) != null) {
            RouterBase.toFeedbackActivity(this.getClass().getSimpleName());
            return;
        }
    }

    void initDisplayMetrics() {
        // Copies the default display's pixel width and height into static fields on JApplication,
        // which are read elsewhere.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        JApplication.displayWidth = dm.widthPixels;
        JApplication.displayHeight = dm.heightPixels;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with MobclickAgent.onPause in onPause, so the analytics session matches
        // the time this screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
