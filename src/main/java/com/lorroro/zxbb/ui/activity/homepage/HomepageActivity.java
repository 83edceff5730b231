/*
 * Hosts four bottom tabs (feed, discovery, gallery, me) as fragments that are added once and then
 * hidden or shown, plus an animated publish menu drawn over them. On creation it connects
 * view-model result streams to handler methods, starts push services and issues one-off requests.
 * On each resume it starts three timers that poll counts and settings; pause cancels them. Poll
 * results drive the red-dot views and are forwarded to the feed and user fragments. A broadcast
 * receiver and launch-intent extras can ask for a tab change, a feed refresh or a share dialog;
 * tab requests from the broadcast wait in changeType until the next resume. It also downloads an
 * update package, checks its MD5 and signing certificates, and starts installation.
 */
package com.lorroro.zxbb.ui.activity.homepage;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.lorroro.zxbb.LogoActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FeedSubTagList;
import com.lorroro.zxbb.entity.FeedTag;
import com.lorroro.zxbb.entity.PersonalDotBean;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.entity.UpLoadPhotoEntity;
import com.lorroro.zxbb.localalbum.common.LocalImageHelper;
import com.lorroro.zxbb.push.gtPush.GTReceiverService;
import com.lorroro.zxbb.push.gtPush.GTService;
import com.lorroro.zxbb.push.jpush.JPushUtils;
import com.lorroro.zxbb.receiver.HomeKeyReceiver;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.activity.article.ArticleActivity;
import com.lorroro.zxbb.ui.activity.homepage.discovery.NewDiscoveryFragment;
import com.lorroro.zxbb.ui.activity.homepage.feed.FeedFragment;
import com.lorroro.zxbb.ui.activity.homepage.userCenter.UserManagerFragment;
import com.lorroro.zxbb.ui.activity.mapdepot.MapSortFragment;
import com.lorroro.zxbb.ui.activity.mapdepot.TabMutiMapFragment;
import com.lorroro.zxbb.ui.activity.message.MsgTabActivity;
import com.lorroro.zxbb.ui.activity.publishArticle.InitHouseInfoActivity;
import com.lorroro.zxbb.ui.activity.qrCode.ScanZebarActivity;
import com.lorroro.zxbb.ui.activity.registerAndLogin.BindPhoneActivity;
import com.lorroro.zxbb.ui.activity.webEdit.WebEditActivity;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.bean.CountInfo;
import com.lorroro.zxbb.ui.bean.DayPhotoInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.utils.DownloadProgressHandler;
import com.lorroro.zxbb.ui.utils.FileUtils;
import com.lorroro.zxbb.ui.utils.MediaPlayerUtils;
import com.lorroro.zxbb.ui.utils.ProgressHelper;
import com.lorroro.zxbb.ui.viewModel.HomePageViewModel;
import com.lorroro.zxbb.ui.viewModel.SubTagViewModel;
import com.lorroro.zxbb.ui.viewModel.UserManagerViewModel;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ExitUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.ImageTools;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.permission.RxNewPhotoDetector;
import com.igexin.sdk.PushManager;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/HOME/HomepageActivity")
public class HomepageActivity extends BaseLifyCycleActivity implements FeedFragment.OnNewestFeedIdRefreshListener, MapSortFragment.OpenMapSortListener, UserManagerFragment.UpdateAppListener {

    /**
     * Tab identifiers. currentType holds the tab on screen and changeType holds the tab a pending
     * switch targets.
     */
    public enum HomepageTab {
        tab_feed,
        tab_discovery,
        tab_gallery,
        tab_me
    }

    @BindView(R.id.ll_container)
    RelativeLayout llContainer;
    @BindView(R.id.viewMyNotify)
    View viewMyNotify;
    @BindView(R.id.viewNewFeedNotify)
    View viewNewFeedNotify;

    public static final String PARAMS_ARTICLE_ID = "articleId";
    private static final String ACTION_LINK = "link";
    private static final int REQUEST_PUBLISH_PHOTO = 7;
    private static final int REQUEST_PUBLISH_HOUSE = 8;
    public static final int REQUEST_CHOOSE_MODE = 9;
    public static final int REQUEST_RECOMMEND_USER = 10;
    public static final int REQUEST_SUBSCRIBE_LABLE = 11;
    public static final int REQUEST_FIRST_SUBSCRIBE_LABLE = 12;
    public static final int REQUEST_EDIT_DRAFT_ARTICLE = 13;
    public static final int RESULT_PUBLISH_BLANK = 20;
    public static final int RESULT_PUBLISH_ALLHOUSE = 21;
    public static final int RESULT_PUBLISH_BLANK_SUCCESS = 22;
    public static final int RESULT_CHOOSE_FROM_DRAFT_SUCCESS = 23;
    private static final int EDIT_ANIMATION_DURATION = 300;
    /**
     * Id of the newest feed item seen. It stays empty until the feed fragment reports one, and
     * while it is empty getNewFeedCount sends no request.
     */
    String currentNewestId = "";
    /**
     * Seconds between runs of the short polling timer. The default 30 gives a period of 30,000 ms,
     * and a non-zero feed_count_interval_time from settled data replaces it.
     */
    int feedCountRefreshTime = 30;
    /**
     * Seconds between settled-data reloads. The default 3600 gives a one-hour timer period.
     * Settled data sets it from re_common_set minutes, so 30 becomes 1800.
     */
    int settleDataRefreshTime = 3600;
    /**
     * Last message count seen. Each new count is compared with it to decide whether to play the
     * reminder.
     */
    private int mMsgCount = 0;

    /**
     * Set on every resume, so the first message count after resuming plays the reminder whenever
     * it is above zero.
     */
    private boolean responseMsg = false;
    private boolean isoepn = false;

    HomepageTab currentType;
    /**
     * Last state passed to initSubscribNotify: 1 while unseen subscription tags exist, 0 once they
     * were acknowledged.
     */
    public int subScribState = 0;

    /**
     * Starts this activity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above it, and
     * records the caller's class name as pre_page.
     */
    public static void LaunchActivityClearTop(Context context) {
        Intent intent = new Intent(context, HomepageActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Also carries an article id and share info. When the intent arrives through onNewIntent,
     * dealWithAction shows the share dialog and refreshes the feed.
     */
    public static void LaunchActivityClearTopWithShare(Context context, String articleId, ShareInfoChangeable shareInfoChangeable) {
        Intent intent = new Intent(context, HomepageActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAMS_ARTICLE_ID, articleId);
        intent.putExtra("obj_share", shareInfoChangeable);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The link extra is parsed by dealWithAction to choose a tab; that method is called only from
     * onNewIntent.
     */
    public static void LaunchActivityClearTop(Context context, String link) {
        Intent intent = new Intent(context, HomepageActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ACTION_LINK, link);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onFeedIdRefresh(String newestFeedId) {
        // Stores the newest id as the baseline for the new-feed poll and hides the new-feed dot,
        // because the feed now shows the latest items.
        currentNewestId = newestFeedId;
        viewNewFeedNotify.setVisibility(View.GONE);
    }

    @Override
    public boolean initSortTag(String tag, String index) {
        // Delegates to the gallery fragment and returns false when that fragment has not been
        // created yet.
        if (mMutiMapFragment != null) {
            return mMutiMapFragment.initListerData(tag, index);
        } else {
            return false;
        }
    }

    @Override
    public boolean closeSort() {
        if (mMutiMapFragment != null) {
            // Returns what the gallery fragment reports about closing its sort panel; without the
            // fragment the result is false.
            return mMutiMapFragment.closeSort();
        } else {
            return false;
        }
    }

    /**
     * Tag value parsed from a gallery-keyword link. mRunnable hands it to the gallery fragment
     * after a delay.
     */
    String finalValueTag;

    @Override
    public void onUpdate(AppInfo appInfo) {
        // Update requests from the user fragment skip the version comparison in onAppInfoLoaded
        // and start the download at once.
        download(appInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        Logger.t("homepage").d(hashCode());
        StatService.setDebugOn(true);
        // Push tags are registered and the push service is started before the rest of the setup.
        JPushUtils.setTag(this);
        startGeTui();

        // Receives tab changes, feed refresh requests and message counts sent from elsewhere in
        // the app. It is unregistered in onDestroy.
        IntentFilter mFilter = new IntentFilter("com.zhuqu.m.TabHostChangeRecevied");
        registerReceiver(mBroadcastReceiver, mFilter);
        // Looks up a feed fragment the manager kept across recreation before initFragment runs, so
        // that fragment is reused instead of a second one being added.
        feedFragment = ((FeedFragment) getSupportFragmentManager().findFragmentByTag(FeedFragment.class.getSimpleName()));
        initFragment();
        // The order here sets the order of springs in openMenu and closeMenu. The first view gets
        // the control spring and leads the motion.
        menuViews.add(ibPublishArticle);
        menuViews.add(ibPublishPhoto);
        menuViews.add(ibPublishHouse);
        // Users whose type is "1" don't get the house publish entry. With no user data the entry
        // is shown.
        if (JApplication.userDataInfo != null) {
            if (TextUtils.equals(JApplication.userDataInfo.type, "1")) {
                llPublishHouse.setVisibility(View.GONE);
            } else {
                llPublishHouse.setVisibility(View.VISIBLE);
            }
        } else {
            llPublishHouse.setVisibility(View.VISIBLE);
        }

        // Subscriptions are set up before the requests below are issued, so their results reach
        // the handlers.
        bindViewModel();

        // Subscription tags load 1.5 seconds after creation through mSubTagRunnable. onDestroy
        // removes the runnable if the activity ends first.
        mHandler.postDelayed(mSubTagRunnable, 1500);
        homePageViewModel.getAppLogo(JApplication.getInstance().getCurrentUserToken());
        homePageViewModel.getAppInfo(JApplication.getInstance().getCurrentUserToken());
        // The daily photo is requested at most once per date. The date is saved as soon as the
        // request goes out, so a failed request is not retried that day. For example, a last_date
        // from yesterday differs from today, so the request is sent and today's date is stored.
        String lastDate = SharedPrefenceUtil.getString(this, "last_date");
        String todayDate = TimeUtil.getData(0);
        if (lastDate == null || !lastDate.equals(todayDate)) {
            homePageViewModel.getTodayPhoto(JApplication.getInstance().getCurrentUserToken());
            SharedPrefenceUtil.insertString(HomepageActivity.this, "last_date", todayDate);
        }

        NetRequestUtil.addPageStatic(getIntent(), this);
        // Picks the start tab from settled data: 1 is discovery, 3 is gallery and 4 is me. Zero
        // and any other value keep the feed tab chosen by initFragment. The broadcast receiver
        // uses the same numbers.
        if (JApplication.getInstance().getSettledData() != null && JApplication.getInstance().getSettledData().tab_index > 0) {
            switch (JApplication.getInstance().getSettledData().tab_index) {
                case 1:
                    setCurrentType(HomepageTab.tab_discovery);
                    break;
                case 3:
                    setCurrentType(HomepageTab.tab_gallery);
                    break;
                case 4:
                    setCurrentType(HomepageTab.tab_me);
                    break;
                case 0:
                default:
                    break;
            }
        }

        // Watches for new photos on the device off the main thread. Results arrive on the main
        // thread, and the subscription ends with the activity's lifecycle.
        RxNewPhotoDetector.start(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<LocalImageHelper.LocalFile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LocalImageHelper.LocalFile localFile) {
                        LocalImageHelper helper = LocalImageHelper.getInstance();
                        // Photos are added only after the helper's initial scan has finished; that
                        // scan starts in onStoragePermissionResult. New photos seen earlier are
                        // not added here.
                        if (helper.isInitFinished()) {
                            helper.addNewPhoto(localFile);
                        }
                    }
                });

        // Storage permission gates the local album. Granting it creates the app folder and
        // initialises LocalImageHelper; denying it shows a toast.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onStoragePermissionResult);
    }

    final void onStoragePermissionResult(Boolean granted) {
        if (granted) {
            try {
                // Failures here are only printed, so the album can stay uninitialised without the
                // user being told.
                FileUtils.createHaoHaoZhu();
                LocalImageHelper.init(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(this, "未授权读取相册，您将无法发布图片");
        }
    }


    private void startGeTui() {
        // Initialises the push SDK with the app's push service and registers its intent receiver
        // service, both on the application context.
        PushManager.getInstance().initialize(getApplicationContext(), GTService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GTReceiverService.class);
    }

    private void dealWithAction(Intent intent) {
        // Handles the extras set by the LaunchActivityClearTop variants. A link chooses the tab;
        // share info shows the share-success dialog and refreshes the feed.
        if (intent.hasExtra(ACTION_LINK)) {
            String link = intent.getStringExtra(ACTION_LINK);
            HHZLOG.e(this, "link" + link);
            String value = link.substring(link.lastIndexOf(":") + 1);
            if (link.contains("{")) {
                value = link.substring(link.indexOf(":", 5) + 1);
            }
            if (link.contains("hhz://photo-library")) {//跳转到相册热门
                currentType = HomepageTab.tab_gallery;
                setCurrentType(currentType);
            } else if (link.contains("hhz://gallery-keyword:")) {//跳转到相册标签
                currentType = HomepageTab.tab_gallery;
                setCurrentType(currentType);
                finalValueTag = value;
                // The gallery fragment was only just added or shown, so the tag is applied 500 ms
                // later through mRunnable rather than at once.
                mHandler.postDelayed(mRunnable, 500);
            } else if (link.contains("hhz://discover")) {
                currentType = HomepageTab.tab_discovery;
                setCurrentType(currentType);
            }
        }
        if (intent.hasExtra("obj_share")) {
            ShareInfoChangeable shareInfoChangeable = intent.getParcelableExtra("obj_share");
            DialogUtil.showShareSuccess(getSupportFragmentManager(), "1", "", shareInfoChangeable);
            setCurrentType(HomepageTab.tab_feed);
            // The refresh runs one second after the switch to the feed tab, and feedFragment is
            // checked again at that point.
            llFeed.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (feedFragment != null) {
                        feedFragment.postRefresh();
                    }
                }
            }, 1000);
        }
    }

    /**
     * Applies finalValueTag to the gallery fragment. It is posted on mHandler so that onDestroy
     * can remove it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mMutiMapFragment.initListerData(finalValueTag);
        }
    };

    private void initUserDotResponse(PersonalDotBean data) {
        // Counts the profile items flagged 1 (nick, birthday, avatar, area, decoration, safe,
        // feedback). Any count above zero shows the me-tab dot. Example: only avatar is 1, so msg
        // becomes 1 and the dot shows.
        int msg = 0;
        if (data.nick == 1) {
            msg++;
        }
        if (data.birthday == 1) {
            msg++;
        }
        if (data.avatar == 1) {
            msg++;
        }
        if (data.area == 1) {
            msg++;
        }
        if (data.decoration == 1) {
            msg++;
        }
        if (data.safe == 1) {
            msg++;
        }
        if (data.feedback == 1) {
            msg++;
        }
        if (msg > 0) {
            viewMyNotify.setVisibility(View.VISIBLE);
        } else {
            viewMyNotify.setVisibility(View.GONE);
        }
    }

    /**
     * Tag list waiting to become the new stored baseline. It is set when unseen tags are found and
     * written by initSubscribNotify(0).
     */
    private FeedSubTagList mFeedSubTagList;

    /**
     * The stored value is the JSON of the last acknowledged tag list. Each current tag id is
     * compared with the tag ids in that stored list.
     */
    private void initFeedTagData(FeedSubTagList data) {
        // With nothing stored yet, the current list becomes the baseline and no dot is shown.
        // Otherwise only tags present now but absent from the saved list count. Saved ids {1,2}
        // with current {1,2,3} find 3 and raise state 1, while current {1} alone raises nothing.
        String subscrib = SharedPrefenceUtil.getString(JApplication.getInstance().getContext(), "subscrib_tag");
        HHZLOG.e(this, "~~~~~~~~~~~~~~ " + subscrib);
        if (!TextUtils.isEmpty(subscrib)) {
            boolean reSave = false;
            FeedSubTagList saved = JSON.parseObject(subscrib, FeedSubTagList.class);
            for (int i = 0; i < data.tags.size(); i++) {
                FeedSubTagList.FeedSubTag subTag = data.tags.get(i);
                for (int j = 0; j < subTag.tag_list.size(); j++) {
                    FeedTag feedTag = subTag.tag_list.get(j);
                    if (!isTagSaved(saved, feedTag)) {
                        reSave = true;
                        // This break leaves only the inner loop. The outer loop keeps going, but
                        // reSave stays true.
                        break;
                    }
                }
            }
            if (reSave) {
                mFeedSubTagList = data;
                initSubscribNotify(1);
            }
        } else {
            SharedPrefenceUtil.insertString(JApplication.getInstance().getContext(), "subscrib_tag", JSON.toJSONString(data));
        }
    }

    private static boolean isTagSaved(FeedSubTagList saved, FeedTag feedTag) {
        for (FeedSubTagList.FeedSubTag subTag : saved.tags) {
            for (FeedTag tag : subTag.tag_list) {
                // Matches by feed_tag_id with == across every group of the saved list.
                if (tag.feed_tag_id == feedTag.feed_tag_id) {
                    return true;
                }
            }
        }
        return false;
    }

    public void initSubscribNotify(int state) {
        // State 1 shows the me-tab dot; state 0 hides it. Both states are forwarded to the feed
        // and user fragments. State 0 also stores a pending newer list as the baseline, so the
        // same tags don't raise the dot again.
        subScribState = state;
        if (state == 1) {
            viewMyNotify.setVisibility(View.VISIBLE);
        } else {
            viewMyNotify.setVisibility(View.GONE);
        }
        if (feedFragment != null) {
            feedFragment.setSubscribNotify(state);
        }
        if (userManagerFragment != null) {
            userManagerFragment.setSubscribNotify(state);
        }
        if (state == 0 && mFeedSubTagList != null) {
            SharedPrefenceUtil.insertString(JApplication.getInstance().getContext(), "subscrib_tag", JSON.toJSONString(mFeedSubTagList));
        }
    }

    @BindView(R.id.tv_publish_draft)
    TextView tvPublishDraft;
    @BindView(R.id.tv_publish_pc)
    TextView tvPublishPc;
    @BindView(R.id.tvPublishArticle)
    TextView tvPublishArticle;
    @BindView(R.id.tvPublishPhoto)
    TextView tvPublishPhoto;
    @BindView(R.id.tvPublishHouse)
    TextView tvPublishHouse;
    @BindView(R.id.ibPublishArticle)
    ImageButton ibPublishArticle;
    @BindView(R.id.ibPublishPhoto)
    ImageButton ibPublishPhoto;
    @BindView(R.id.ibPublishHouse)
    ImageButton ibPublishHouse;
    @BindView(R.id.ivPublishCover)
    ImageView ivPublishCover;
    @BindView(R.id.ivPublish)
    ImageView ivPublish;
    @BindView(R.id.llPublishHouse)
    RelativeLayout llPublishHouse;
    @BindView(R.id.llFeed)
    LinearLayout llFeed;
    /**
     * The view with id llDiscovery is held in llTopic, and the one with id llGallery is held in
     * llDiscovery. setCurrentType selects the tabs through these field names.
     */
    @BindView(R.id.llDiscovery)
    LinearLayout llTopic;
    @BindView(R.id.llGallery)
    LinearLayout llDiscovery;
    @BindView(R.id.llMe)
    LinearLayout llMe;

    /**
     * View models are created in bindViewModel, which onCreate calls before any method on them is
     * used.
     */
    UserManagerViewModel mUserManagerModel;
    SubTagViewModel subTagViewModel;
    HomePageViewModel homePageViewModel;

    private void bindViewModel() {
        homePageViewModel = new HomePageViewModel();
        mUserManagerModel = new UserManagerViewModel();
        subTagViewModel = new SubTagViewModel();

        // User-dot results are delivered on the main thread. subscribeOn(newThread) moves only the
        // subscription work.
        mUserManagerModel.getUserDotObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(this::onUserDotLoaded, CustomErrorAction.recordError(this::onUserDotError)));

        mUserManagerModel.getDraftNumObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(this::onDraftNumLoaded, CustomErrorAction.recordError(this::onDraftNumError)));

        subTagViewModel.getFeedList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(this::onFeedSubTagLoaded, this::onFeedSubTagError));

        // Both count streams drop values that arrive while the main-thread subscriber cannot take
        // more, so a burst of polls yields only what it can handle.
        homePageViewModel.newFeedCountObs
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(this::onNewFeedCountLoaded, CustomErrorAction.recordError(this::onNewFeedCountError)));

        homePageViewModel.messageCountObs
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(this::onMessageCountLoaded, CustomErrorAction.recordError(this::onMessageCountError)));

        homePageViewModel.collectActivitiesObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(this::onCollectActivityLoaded, CustomErrorAction.recordError(this::onCollectActivityError)));

        // A static method reference is used because writing the logo file needs no activity state.
        homePageViewModel.downLoadPicObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(HomepageActivity::onDownLoadPicLoaded, CustomErrorAction.recordError(this::onDownLoadPicError)));

        homePageViewModel.todayPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(this::onTodayPhotoLoaded, CustomErrorAction.recordError(this::onTodayPhotoError)));

        homePageViewModel.settleDataObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(this::onSettleDataLoaded, CustomErrorAction.recordError(this::onSettleDataError)));

        homePageViewModel.appInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(this::onAppInfoLoaded, CustomErrorAction.recordError(this::onAppInfoError)));

        homePageViewModel.appLogoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(this::onAppLogoLoaded, CustomErrorAction.recordError(this::onAppLogoError)));
    }


    final void onUserDotLoaded(Pair<ApiModel<PersonalDotBean>, Integer> data) {
        // The Integer is the dot type passed to getUserDot. Type 0 stores profile-item dots and
        // any other value stores feedback dots. Both go to the user fragment, but only type 0 sets
        // the me-tab dot here.
        if (data.second == 0) {
            JApplication.getInstance().setPerInfoDotData(data.first.data);
        } else {
            JApplication.getInstance().setFeedbackInfoDotData(data.first.data);
        }
        if (userManagerFragment != null) {
            userManagerFragment.initUserDotResponse(data.first.data, data.second);
        }
        if (data.second == 0) {
            initUserDotResponse(data.first.data);
        }
    }

    final void onUserDotError(Throwable throwable) {
        // Errors are pushed into the view model's exception subject rather than handled in this
        // class. The other error handlers below do the same.
        mUserManagerModel.loadingExceptionObs.onNext(throwable);
    }

    final void onDraftNumLoaded(ApiModel<Integer> data) {
        // The draft entry shows only for a non-null count above zero. The count is requested each
        // time the publish menu opens.
        tvPublishDraft.setVisibility(data.data != null && data.data > 0 ? View.VISIBLE : View.GONE);
    }

    final void onDraftNumError(Throwable throwable) {
        mUserManagerModel.toastExceptionObs.onNext(throwable);
    }

    final void onFeedSubTagLoaded(ApiModel<FeedSubTagList> feedSubTagListApiModel) {
        initFeedTagData(feedSubTagListApiModel.data);
    }

    final void onFeedSubTagError(Throwable throwable) {
        subTagViewModel.loadingExceptionObs.onNext(throwable);
    }

    final void onNewFeedCountLoaded(ApiModel<CountInfo> newFeedCountInfo) {
        if (feedFragment != null) {
            // The count is relative to currentNewestId, and any value above zero shows the
            // feed-tab dot.
            feedFragment.setNewFeedCount(newFeedCountInfo.data.n);
        }
        if (newFeedCountInfo.data.n > 0) {
            viewNewFeedNotify.setVisibility(View.VISIBLE);
        } else {
            viewNewFeedNotify.setVisibility(View.GONE);
        }
    }

    final void onNewFeedCountError(Throwable throwable) {
        homePageViewModel.toastExceptionObs.onNext(throwable);
    }

    final void onMessageCountLoaded(ApiModel<CountInfo> messageCountInfo) {
        // After a resume (responseMsg), any count above zero plays sound or vibration once. Later
        // counts play it only when they rise above mMsgCount and the top activity is not the
        // message screen. Example: mMsgCount 2 with n 3 plays, while n 2 does not. Nothing here,
        // including mMsgCount, changes while feedFragment is null.
        if (feedFragment != null) {
            feedFragment.setMessageCount(messageCountInfo.data.n);
            if (messageCountInfo.data.n > 0) {
                if (responseMsg) {
                    responseMsg = false;
                    // Sound and vibration default to on when the user never set them.
                    boolean mediaEnable = SharedPrefenceUtil.getBoolean(this, "voice_remind", true);
                    boolean shakeEnable = SharedPrefenceUtil.getBoolean(this, "shake_remind", true);
                    MediaPlayerUtils.show(mediaEnable, shakeEnable);
                } else {
                    if (messageCountInfo.data.n > mMsgCount) {
                        Activity activity = ExitUtil.getCurrentActivity();
                        if (activity != null && !(activity instanceof MsgTabActivity)) {
                            boolean mediaEnable = SharedPrefenceUtil.getBoolean(this, "voice_remind", true);
                            boolean shakeEnable = SharedPrefenceUtil.getBoolean(this, "shake_remind", true);
                            MediaPlayerUtils.show(mediaEnable, shakeEnable);
                        }
                    }
                }
            }
            mMsgCount = messageCountInfo.data.n;
        }
    }

    final void onMessageCountError(Throwable throwable) {
        homePageViewModel.toastExceptionObs.onNext(throwable);
    }

    final void onCollectActivityLoaded(ApiModel<AllTagEntity.AllTagInfo> collectAcitvityInfo) {
        // Only a non-empty list replaces the shared activity list and is cached as JSON under
        // collect_activity. An empty or missing list keeps the previous one.
        if (collectAcitvityInfo.data.activitys != null && collectAcitvityInfo.data.activitys.size() > 0) {
            JApplication.mActivitys = collectAcitvityInfo.data.activitys;
            String jsonStr = JSON.toJSONString(collectAcitvityInfo);
            SharedPrefenceUtil.insertString(HomepageActivity.this, "collect_activity", jsonStr);
        }
    }

    final void onCollectActivityError(Throwable throwable) {
        homePageViewModel.toastExceptionObs.onNext(throwable);
    }

    static void onDownLoadPicLoaded(okhttp3.ResponseBody responseBody) {
        // Saves the response body as the file logo under Constant.FILE_PATH.
        ImageTools.writeResponseBodyToDisk(responseBody, Constant.FILE_PATH, "logo");
    }

    final void onDownLoadPicError(Throwable throwable) {
        homePageViewModel.toastExceptionObs.onNext(throwable);
    }

    final void onTodayPhotoLoaded(ApiModel<DayPhotoInfo> photoInfoApiModel) {
        // Shown at most once a day because of the last_date check in onCreate.
        DialogUtil.todayPhotoDialog(HomepageActivity.this, photoInfoApiModel.data);
    }

    final void onTodayPhotoError(Throwable throwable) {
        homePageViewModel.toastExceptionObs.onNext(throwable);
    }

    final void onSettleDataLoaded(ApiModel<AppInfo> settledDataApiModel) {
        // Settled data is kept in the application object and cached as JSON under common_tag.
        JApplication.getInstance().setSettledData(settledDataApiModel.data);
        SharedPrefenceUtil.insertString(JApplication.getInstance().getApplicationContext(),
                "common_tag", JSON.toJSONString(settledDataApiModel.data));
        // Zero means unset and keeps the current interval. New intervals take effect only when the
        // timers are rebuilt on the next resume, because running timers keep their period.
        if (settledDataApiModel.data.feed_count_interval_time != 0) {
            feedCountRefreshTime = settledDataApiModel.data.feed_count_interval_time;
        }
        if (settledDataApiModel.data.re_common_set != 0) {
            settleDataRefreshTime = settledDataApiModel.data.re_common_set * 60;
        }
        if (!TextUtils.isEmpty(settledDataApiModel.data.link_pattern)) {
            SharedPrefenceUtil.insertString(HomepageActivity.this, SharedPrefenceUtil.LINK_PARTTERN, settledDataApiModel.data.link_pattern);
        }
        if (!TextUtils.isEmpty(settledDataApiModel.data.link_alert_frequency)) {
            SharedPrefenceUtil.insertString(HomepageActivity.this, SharedPrefenceUtil.LINK_ALERT_FREQUENCY, settledDataApiModel.data.link_alert_frequency);
        }
    }

    final void onSettleDataError(Throwable throwable) {
        homePageViewModel.toastExceptionObs.onNext(throwable);
    }

    final void onAppInfoError(Throwable throwable) {
        homePageViewModel.toastExceptionObs.onNext(throwable);
    }

    final void onAppInfoLoaded(ApiModel<AppInfo> appInfoApiModel) {
        // Without Android version info there is nothing to compare.
        if (appInfoApiModel.data == null || appInfoApiModel.data.getAndroid() == null) {
            return;
        }
        int versionCode;
        try {
            // Reads the installed version code. If the app's own package can't be read, the check
            // is skipped.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        //有新版本时提示更新
        if (versionCode < appInfoApiModel.data.getAndroid().getVer_code()) {
            // The prompt appears only when the server's ver_code is higher; an equal or lower code
            // does nothing. Choosing to update passes the same info to download.
            AppInfo appInfo = appInfoApiModel.data;
            new AlertDialog.Builder(this)
                    .setTitle("发现新版本")
                    .setPositiveButton("立即更新", (dialog, which) -> download(appInfo))
                    .setNegativeButton("以后再说", null)
                    .create()
                    .show();
        }
    }

    final void onAppLogoError(Throwable throwable) {
        homePageViewModel.toastExceptionObs.onNext(throwable);
    }

    final void onAppLogoLoaded(ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo> appLogoInf) {
        // A code of 1 marks success. The logo is downloaded only when its url differs from the
        // stored one. The url, link and id are stored right away, before the download finishes.
        if (appLogoInf.code == 1) {
            String logoUrl = SharedPrefenceUtil.getString(HomepageActivity.this, SharedPrefenceUtil.LOGO_URL);
            if (logoUrl == null || !logoUrl.equals(appLogoInf.data.url)) {

                homePageViewModel.downLoadPicByUrl(appLogoInf.data.url);

                SharedPrefenceUtil.insertString(HomepageActivity.this, SharedPrefenceUtil.LOGO_URL, appLogoInf.data.url);
                SharedPrefenceUtil.insertString(HomepageActivity.this, SharedPrefenceUtil.LOGO_LINK, appLogoInf.data.link);
                SharedPrefenceUtil.insertString(HomepageActivity.this, SharedPrefenceUtil.LOGO_ID, appLogoInf.data.id);
            }
        }
    }

    final void initBindPhoneDialog(int bindPhonePush) {
        // A bindPhonePush of 1 gives a dialog that can't be dismissed and has only the bind
        // button. Any other value allows dismissing, and either button saves show_bind_time.
        AlertDialog mBindPhoneDialog;
        String title = "你还没有绑定手机哦";
        String content = "绑定手机后，可以用手机号登录栖木";
        if (bindPhonePush == 1) {
            mBindPhoneDialog = new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton("去绑定", (dialog, which) -> {
                        AnalysisFactory.create(AnalysisAPI.class).bindPhoneChose(JApplication.getInstance().getCurrentUserUid(), "open");
                        BindPhoneActivity.LaunchActivity(this, false, false, 0);
                    })
                    .create();
            mBindPhoneDialog.setCancelable(false);
            mBindPhoneDialog.setCanceledOnTouchOutside(false);
        } else {
            mBindPhoneDialog = new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton("去绑定", (dialog, which) -> {
                        AnalysisFactory.create(AnalysisAPI.class).bindPhoneChose(JApplication.getInstance().getCurrentUserUid(), "open");
                        SharedPrefenceUtil.insertString(HomepageActivity.this, "show_bind_time", String.valueOf(System.currentTimeMillis()));
                        // The second flag differs between the two modes: it is false in the forced
                        // mode above and true here.
                        BindPhoneActivity.LaunchActivity(this, true, false, 0);
                    })
                    .setNegativeButton("下次再说", (dialog, which) -> {
                        AnalysisFactory.create(AnalysisAPI.class).bindPhoneChose(JApplication.getInstance().getCurrentUserUid(), "close");
                        SharedPrefenceUtil.insertString(HomepageActivity.this, "show_bind_time", String.valueOf(System.currentTimeMillis()));
                    })
                    .create();
            mBindPhoneDialog.setCancelable(true);
            mBindPhoneDialog.setCanceledOnTouchOutside(true);
        }
        mBindPhoneDialog.show();
    }

    private void initFragment() {
        // Reuses fragments the manager already holds by tag and creates the rest. Only the feed
        // fragment is added here; the others are added by setCurrentType the first time their tab
        // is shown. The method ends on the feed tab with currentType and changeType both set, so
        // onResumeFragments sees no pending switch.
        if (feedFragment == null) {
            feedFragment = new FeedFragment();
        }
        mMutiMapFragment = ((TabMutiMapFragment) getSupportFragmentManager().findFragmentByTag(TabMutiMapFragment.class.getSimpleName()));
        if (mMutiMapFragment == null) {
            mMutiMapFragment = TabMutiMapFragment.newInstance();
        }
        newDiscoveryFragment = ((NewDiscoveryFragment) getSupportFragmentManager().findFragmentByTag(NewDiscoveryFragment.class.getSimpleName()));
        if (newDiscoveryFragment == null) {
            newDiscoveryFragment = NewDiscoveryFragment.newInstance();
        }
        userManagerFragment = ((UserManagerFragment) getSupportFragmentManager().findFragmentByTag(UserManagerFragment.class.getSimpleName()));
        if (userManagerFragment == null) {
            userManagerFragment = new UserManagerFragment();
        }
        if (!feedFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, feedFragment, FeedFragment.class.getSimpleName()).commit();
        } else {
            // An already added feed fragment means a new intent or a recreation, so the other
            // fragments are hidden and the feed tab is shown again.
            getSupportFragmentManager().beginTransaction()
                    .hide(newDiscoveryFragment)
                    .hide(mMutiMapFragment)
                    .hide(userManagerFragment)
                    .show(feedFragment)
                    .commit();
        }
        resetTab();
        llFeed.setSelected(true);
        currentType = HomepageTab.tab_feed;
        changeType = HomepageTab.tab_feed;
    }

    private void statisticsPush() {

    }

    @OnClick({R.id.llFeed, R.id.llDiscovery, R.id.llGallery, R.id.llMe, R.id.ivPublishCover, R.id.tv_publish_pc, R.id.tv_publish_draft, R.id.ivPublish, R.id.ibPublishHouse, R.id.ibPublishArticle, R.id.ibPublishPhoto, R.id.ll_container, R.id.tvPublishArticle, R.id.tvPublishPhoto, R.id.tvPublishHouse})
    public void onClick(View view) {
        // Tapping the tab already shown refreshes that tab's fragment instead of switching. The me
        // tab always goes through setCurrentType.
        switch (view.getId()) {
            case R.id.llFeed:
                if (currentType == HomepageTab.tab_feed) {
                    if (feedFragment != null) {
                        feedFragment.postRefresh();
                    }
                } else {
                    currentType = HomepageTab.tab_feed;
                    setCurrentType(currentType);
                }
                break;
            case R.id.llDiscovery:
                if (currentType == HomepageTab.tab_discovery) {
                    if (newDiscoveryFragment != null) {
                        newDiscoveryFragment.postRefresh();
                    }
                } else {
                    currentType = HomepageTab.tab_discovery;
                    setCurrentType(currentType);
                }
                break;
            case R.id.llGallery:
                if (currentType == HomepageTab.tab_gallery) {
                    if (mMutiMapFragment != null) {
                        mMutiMapFragment.postRefresh();
                    }
                } else {
                    currentType = HomepageTab.tab_gallery;
                    setCurrentType(currentType);
                }
                break;
            case R.id.llMe:
                currentType = HomepageTab.tab_me;
                setCurrentType(currentType);
                break;
            case R.id.ivPublish:
                // isAnimating blocks taps while a menu animation runs, and the animation listeners
                // clear it. Opening also requests the draft count, which decides whether the draft
                // entry shows.
                if (!isAnimating) {
                    mUserManagerModel.getDraftNum();
                    openEdit = true;
                    editAnimation(MODE_OPEN_EDIT, true);
                    isAnimating = true;
                }
                break;
            case R.id.ll_container:
                // Tapping the dimmed container closes the menu with the spring motion.
                if (!isAnimating) {
                    openEdit = false;
                    editAnimation(MODE_CLOSE_EDIT, true);
                }
                break;
            case R.id.tv_publish_pc:
                // Entries that launch another screen close the menu without springs (shakeAnim is
                // false) and then start their target.
                if (!isAnimating) {
                    openEdit = false;
                    editAnimation(MODE_CLOSE_EDIT, false);
                    isAnimating = true;
                    // The scan screen opens only after camera permission is granted, in
                    // onCameraPermissionResult.
                    new RxPermissions(this)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(this::onCameraPermissionResult);
                }
                break;
            case R.id.tv_publish_draft:
                if (!isAnimating) {
                    openEdit = false;
                    editAnimation(MODE_CLOSE_EDIT, false);
                    isAnimating = true;
                    AnalysisFactory.create(AnalysisAPI.class).clickBottomNavigation("draft");
                    ArticleActivity.LaunchArticleActivityForResult(this, "", true, false, REQUEST_EDIT_DRAFT_ARTICLE);
                }
                break;
            case R.id.tvPublishArticle:
            case R.id.ibPublishArticle:
                if (!isAnimating) {
                    openEdit = false;
                    editAnimation(MODE_CLOSE_EDIT, false);
                    isAnimating = true;
                    AnalysisFactory.create(AnalysisAPI.class).clickBottomNavigation("blank");
                    // RESULT_PUBLISH_BLANK_SUCCESS serves as the request code here, and
                    // onActivityResult checks it as a request code.
                    WebEditActivity.LaunchActivityForResult(HomepageActivity.this, "", true, RESULT_PUBLISH_BLANK_SUCCESS);
                }
                break;
            case R.id.tvPublishPhoto:
            case R.id.ibPublishPhoto:
                if (!isAnimating) {
                    openEdit = false;
                    editAnimation(MODE_CLOSE_EDIT, false);
                    isAnimating = true;
                    AnalysisFactory.create(AnalysisAPI.class).clickBottomNavigation("photo");
                    PhotoWallActivity.LaunchActivityForResult(HomepageActivity.this, REQUEST_PUBLISH_PHOTO, "singlePic");
                }
                break;
            case R.id.tvPublishHouse:
            case R.id.ibPublishHouse:
                if (!isAnimating) {
                    openEdit = false;
                    editAnimation(MODE_CLOSE_EDIT, false);
                    isAnimating = true;
                    AnalysisFactory.create(AnalysisAPI.class).clickBottomNavigation("article");
                    InitHouseInfoActivity.LaunchActivity(HomepageActivity.this, null);
                }
                break;
            case R.id.ivPublishCover:
                // The cover over the publish button also closes the menu with springs.
                if (!isAnimating) {
                    openEdit = false;
                    editAnimation(MODE_CLOSE_EDIT, true);
                    isAnimating = true;
                }
                break;
        }
    }

    final void onCameraPermissionResult(Boolean granted) {
        if (granted) {
            try {
                AnalysisFactory.create(AnalysisAPI.class).clickBottomNavigation("pc_write_article");
                ScanZebarActivity.LaunchActivity(this);
            } catch (Exception e) {
                // Failures from the analytics call or the launch are printed and not shown to the
                // user.
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(this, "请开启相机权限");
        }
    }

    private void resetTab() {
        // Clears the selected state of all four tab views before one of them is selected.
        llFeed.setSelected(false);
        llTopic.setSelected(false);
        llDiscovery.setSelected(false);
        llMe.setSelected(false);
    }

    /**
     * Publish buttons animated by openMenu and closeMenu. The list is filled in onCreate.
     */
    List<View> menuViews = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // Removes any pending mSubTagRunnable and mRunnable, so neither runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back go to the superclass. Back always counts as handled.
        boolean isHandled = true;
        // Back first closes an open publish menu. On the gallery tab, it then closes the sort
        // panel, and the app exits only when closeSort reports nothing was closed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isAnimating && openEdit) {
                openEdit = false;
                editAnimation(MODE_CLOSE_EDIT, true);
            } else if (currentType == HomepageTab.tab_gallery && mMutiMapFragment != null) {
                boolean value = mMutiMapFragment.closeSort();
                if (!value) {
                    ExitUtil.ExitApp(this);
                }
            } else {
                ExitUtil.ExitApp(this);
            }
        } else {
            isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Without a token the user is sent to the logo screen, this activity finishes and no
        // timers start.
        if (TextUtils.isEmpty(JApplication.getInstance().getCurrentUserToken())) {
            LogoActivity.LaunchActivity(this);
            finish();
        } else {
            responseMsg = true;
            // New timers are made on each resume because onPause cancels them and a cancelled
            // Timer can't schedule again. Each task runs on its timer's own thread and only calls
            // view-model methods. Their results come back through the main-thread subscriptions in
            // bindViewModel.
            timerLong = new Timer();
            // First run after 5 seconds, then every 3 hours (10,800,000 ms).
            timerLong.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            getCollectionActivity();
                        }
                    }, 5000,
                    1000 * 60 * 60 * 3);
            timerSet = new Timer();
            // Reloads settled data after 50 ms and then every settleDataRefreshTime seconds, with
            // that value read at this moment. The default 3600 gives 3,600,000 ms.
            timerSet.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            homePageViewModel.getSettledData();
                        }
                    }, 50,
                    1000 * settleDataRefreshTime);
            // Applies a tab change that was requested by broadcast while the activity was not
            // resumed.
            if (currentType != changeType) {
                currentType = changeType;
                setCurrentType(currentType);
            }
            timerShort = new Timer();
            // Runs at once and then every feedCountRefreshTime seconds. Each run polls both dot
            // types, the new-feed count and the message count.
            timerShort.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            mUserManagerModel.getUserDot(1);
                            mUserManagerModel.getUserDot(0);
                            getNewFeedCount();
                            getMessageCount();
                        }
                    }, 0,
                    1000 * feedCountRefreshTime);
        }

        // The home-key watcher is created once and started on every resume; onPause stops it.
        if (mHomeWatcher == null) {
            mHomeWatcher = new HomeKeyReceiver(this);
            //设置监听
            mHomeWatcher.setOnHomePressedListener(mOnHomePressedListener);

        }
        mHomeWatcher.startWatch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels all three timers, so no polling happens while paused.
        if (timerShort != null) timerShort.cancel();
        if (timerLong != null) timerLong.cancel();
        if (timerSet != null) timerSet.cancel();
        if (mHomeWatcher != null) {
            mHomeWatcher.stopWatch();
        }
    }


    private HomeKeyReceiver mHomeWatcher;

    HomeKeyReceiver.OnHomePressedListener mOnHomePressedListener = new HomeKeyReceiver.OnHomePressedListener() {
        @Override
        public void onHomeLongPressed() {
        }

        @Override
        public void onHomePressed() {
            // A home press is reported to the discovery fragment.
            if (newDiscoveryFragment != null) {
                newDiscoveryFragment.addStatic();
            }
        }
    };


    private void getNewFeedCount() {
        // No request is sent until the feed fragment has reported a newest id.
        if (!TextUtils.isEmpty(currentNewestId)) {
            homePageViewModel.getNewFeedCount(JApplication.getInstance().getCurrentUserToken(), currentNewestId);
        }
    }


    private void getMessageCount() {
        homePageViewModel.getMsgCount(JApplication.getInstance().getCurrentUserToken());
    }

    private void getCollectionActivity() {
        homePageViewModel.getCollectionActivity(JApplication.getInstance().getCurrentUserToken());
    }


    /**
     * Fragments for the four tabs. initFragment finds or creates all four before setCurrentType,
     * which uses each of them, is called.
     */
    FeedFragment feedFragment;
    TabMutiMapFragment mMutiMapFragment;
    NewDiscoveryFragment newDiscoveryFragment;
    UserManagerFragment userManagerFragment;
    private Timer timerShort;
    private Timer timerLong;
    private Timer timerSet;
    private void setCurrentType(HomepageTab homepageTab) {
        // Leaving the gallery tab, or selecting it again, first closes its sort panel. changeType
        // is set here so a later resume does not switch again. Each branch selects the tab view,
        // logs a click statistic and adds the fragment on its first display. It then hides the
        // other three fragments and shows this one in a single transaction.
        if (changeType == HomepageTab.tab_gallery && mMutiMapFragment != null) {
            mMutiMapFragment.closeSort();
        }
        changeType = homepageTab;
        if (homepageTab == HomepageTab.tab_feed) {
            resetTab();
            llFeed.setSelected(true);
            currentType = HomepageTab.tab_feed;
            DialogUtil.clickStatic("bottom-nav-home", "1", null);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!feedFragment.isAdded()) {
                fragmentTransaction.add(R.id.fl_content, feedFragment, FeedFragment.class.getSimpleName());
            } else {
                // hide and show don't run fragment lifecycle methods, so onResume is called
                // directly when the added feed fragment is shown again.
                feedFragment.onResume();
            }
            fragmentTransaction.hide(newDiscoveryFragment)
                    .hide(mMutiMapFragment)
                    .hide(userManagerFragment)
                    .show(feedFragment)
                    .commit();
        } else if (homepageTab == HomepageTab.tab_discovery) {
            resetTab();
            llTopic.setSelected(true);
            currentType = HomepageTab.tab_discovery;
            DialogUtil.clickStatic("bottom-nav-media", "1", null);
            FragmentTransaction newDiscoveryTransaction = getSupportFragmentManager().beginTransaction();
            if (!newDiscoveryFragment.isAdded()) {
                newDiscoveryTransaction.add(R.id.fl_content, newDiscoveryFragment, NewDiscoveryFragment.class.getSimpleName());
            }
            newDiscoveryTransaction
                    .hide(feedFragment)
                    .hide(mMutiMapFragment)
                    .hide(userManagerFragment)
                    .show(newDiscoveryFragment)
                    .commit();
        } else if (homepageTab == HomepageTab.tab_gallery) {
            resetTab();
            llDiscovery.setSelected(true);
            currentType = HomepageTab.tab_gallery;
            DialogUtil.clickStatic("bottom-nav-find", "1", null);
            FragmentTransaction discoveryFragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!mMutiMapFragment.isAdded()) {
                discoveryFragmentTransaction.add(R.id.fl_content, mMutiMapFragment, TabMutiMapFragment.class.getSimpleName());
            }
            discoveryFragmentTransaction
                    .hide(feedFragment)
                    .hide(newDiscoveryFragment)
                    .hide(userManagerFragment)
                    .show(mMutiMapFragment)
                    .commit();
        } else if (homepageTab == HomepageTab.tab_me) {
            resetTab();
            llMe.setSelected(true);
            currentType = HomepageTab.tab_me;
            DialogUtil.clickStatic("bottom-nav-user", "1", null);
            FragmentTransaction meFragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!userManagerFragment.isAdded()) {
                meFragmentTransaction.add(R.id.fl_content, userManagerFragment, UserManagerFragment.class.getSimpleName());
            } else {
                userManagerFragment.onResume();
            }
            meFragmentTransaction.hide(feedFragment)
                    .hide(newDiscoveryFragment)
                    .hide(mMutiMapFragment)
                    .show(userManagerFragment)
                    .commit();
        }
    }

    public void setTab5Notify(int msg) {
        // Public setter for the me-tab dot; any value above zero shows it.
        HHZLOG.e(this, "setTab5Notify " + msg);
        if (msg > 0) {
            viewMyNotify.setVisibility(View.VISIBLE);
        } else {
            viewMyNotify.setVisibility(View.GONE);
        }
    }

    /**
     * Modes for editAnimation.
     */
    private final int MODE_OPEN_EDIT = 0;
    private final int MODE_CLOSE_EDIT = 1;
    /**
     * True while a publish menu animation runs. Taps and back presses that would start another
     * animation are ignored during that time.
     */
    private boolean isAnimating;
    /**
     * True while the publish menu is open, so back closes the menu first.
     */
    private boolean openEdit;
    /**
     * Tab the screen should be on. The receiver sets it, and onResumeFragments switches when it
     * differs from currentType.
     */
    HomepageTab changeType;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A should_refresh value of true refreshes the feed one second later.
            if (intent.hasExtra("should_refresh")) {
                boolean should_refresh = intent.getBooleanExtra("should_refresh", false);
                if (should_refresh) {
                    llFeed.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (feedFragment != null) {
                                feedFragment.postRefresh();
                            }
                        }
                    }, 1000);
                }
            }
            // Tab numbers match the start-tab mapping in onCreate, and unknown values keep the
            // pending tab. The switch waits for the next onResumeFragments.
            if (intent.hasExtra("Current_Tab")) {
                int tab = intent.getIntExtra("Current_Tab", 0);
                switch (tab) {
                    case 0:
                        changeType = HomepageTab.tab_feed;
                        break;
                    case 1:
                        changeType = HomepageTab.tab_discovery;
                        break;
                    case 3:
                        changeType = HomepageTab.tab_gallery;
                        break;
                    case 4:
                        changeType = HomepageTab.tab_me;
                        break;
                    default:
                        break;
                }
            }
            if (intent.hasExtra("msg_count")) {
                // Replaces the stored message count, so the next poll compares against this value.
                mMsgCount = intent.getIntExtra("msg_count", 0);
                feedFragment.setMessageCount(mMsgCount);
            }
        }
    };

    final void download(AppInfo appInfo) {
        // Shows a progress dialog that can't be cancelled, then downloads the package with its own
        // Retrofit client carrying a progress interceptor. The package is written to hhz.apk under
        // Constant.FILE_PATH and passed to checkMd5. A failed response or a network error
        // dismisses the dialog and shows a toast.
        ProgressDialog dialog = new ProgressDialog(this);
        // Progress and maximum are set in KB by the handler below.
        dialog.setProgressNumberFormat("%1d KB/%2d KB");
        dialog.setTitle("下载");
        dialog.setMessage("正在下载，请稍后...");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.show();

        Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.qimu.example/index.php/");
        // Client from ProgressHelper; its progress reports reach the handler registered with
        // setProgressHandler below.
        OkHttpClient.Builder httpClient = ProgressHelper.addProgress(null);

        Retrofit retrofit = builder.client(httpClient.build()).build();
        Api.DownLoad1 downLoad = retrofit.create(Api.DownLoad1.class);

        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                // Bytes become whole KB by integer division, so 5,242,880 bytes gives a maximum of
                // 5120. The dialog closes when done is reported.
                dialog.setMax((int) (contentLength / 1024));
                dialog.setProgress((int) (bytesRead / 1024));
                if (done) {
                    dialog.dismiss();
                }
            }
        });
        // The download url from the app info goes straight to the download endpoint.
        Call<ResponseBody> call = downLoad.updata(appInfo.getAndroid().getDownload_url());
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An unsuccessful status or an empty body counts as a failed download.
                if (!response.isSuccessful() || response.body() == null) {
                    dialog.dismiss();
                    ToastUtil.show(HomepageActivity.this, "下载失败");
                    return;
                }
                try {
                    InputStream is = response.body().byteStream();
                    BufferedInputStream bis = new BufferedInputStream(is);
                    try {
                        File file = new File(Constant.FILE_PATH, "hhz.apk");
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            // Copies in 1024-byte chunks. The finally blocks close the file and
                            // both streams even when a read or write fails.
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = bis.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                fos.flush();
                            }
                        } finally {
                            fos.close();
                        }
                    } finally {
                        bis.close();
                        is.close();
                    }
                    // Runs only after a complete copy; an IOException skips both the check and the
                    // install.
                    checkMd5(appInfo);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                ToastUtil.show(HomepageActivity.this, "下载失败");
            }
        });

    }

    private void checkMd5(AppInfo appInfo) {
        // Installs only when the file's MD5 equals hash_code from the app info and the signing
        // certificates match the installed app. A null MD5, a mismatch or a failed signature check
        // does nothing.
        File file = new File(Constant.FILE_PATH, "hhz.apk");
        String sFileMD5 = FileUtils.getFileMD5(file);
        if (sFileMD5 != null) {
            if (sFileMD5.equals(appInfo.getAndroid().getHash_code()) && hasSameSignature(file)) {
                installApk(file);
            }
        }
    }

    private boolean hasSameSignature(File apkFile) {
        // Returns false for an unreadable archive, one without signatures, or one with another
        // package name. Signatures are compared as sets, so their order is ignored but every
        // certificate must match.
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void installApk(File apkfile) {
        if (!apkfile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(Constant.FILE_PATH, "hhz.apk");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri;
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            contentUri = FileProvider.getUriForFile(this
                    .getApplicationContext(), "com.lorroro.m.fileprovider", file);
            intent.setDataAndType(contentUri,
                    "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.t("homepage").d(hashCode());
        // Reinitialises the fragments before handling the intent, so the tab switch in
        // dealWithAction finds all four.
        initFragment();
        dealWithAction(intent);
    }

    private Handler mHandler = new Handler();

    /**
     * Posted from onCreate with a 1.5-second delay. It requests the tag list that initFeedTagData
     * compares.
     */
    private Runnable mSubTagRunnable = new Runnable() {
        @Override
        public void run() {
            subTagViewModel.getFeedList(JApplication.getInstance().getCurrentUserToken());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 returns from the collect flow. The chosen collection's name, if returned, is
        // shown, and the collect dialogs in the feed and gallery fragments close.
        if (requestCode == 200) {
            if (data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.show(HomepageActivity.this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            if (feedFragment != null) {
                feedFragment.closeCollectDilog();
            }
            if (mMutiMapFragment != null) {
                mMutiMapFragment.closeDialog();
            }
        } else if (requestCode == REQUEST_PUBLISH_PHOTO && resultCode == RESULT_OK) {
            // Photo publishing may return share data in a bundle. The class loader is set so the
            // Parcelable share info can be read from that bundle.
            if (data.hasExtra("share_data")) {
                Bundle bundle = data.getBundleExtra("share_data");
                bundle.setClassLoader(getClass().getClassLoader());
                String type = bundle.getString("obj_type");
                ShareInfoChangeable info = bundle.getParcelable("obj_class");
                String id = bundle.getString("obj_id");
                DialogUtil.showShareSuccess(getSupportFragmentManager(), type, id, info);
            }
        } else if ((requestCode == RESULT_PUBLISH_BLANK_SUCCESS || requestCode == REQUEST_EDIT_DRAFT_ARTICLE) && resultCode == RESULT_OK) {
            // Blank-article and draft editing both return to the feed tab. They show share success
            // when share info came back, then refresh the feed after one second.
            setCurrentType(HomepageTab.tab_feed);
            if (data != null && data.hasExtra("obj_share")) {
                ShareInfoChangeable shareInfoChangeable = data.getParcelableExtra("obj_share");
                DialogUtil.showShareSuccess(HomepageActivity.this.getSupportFragmentManager(), "1", "", shareInfoChangeable);
            }
            llFeed.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (feedFragment != null) {
                        feedFragment.postRefresh();
                    }
                }
            }, 1000);
        } else if (requestCode == REQUEST_CHOOSE_MODE) {
            // The mode chooser's result picks the next screen: house setup, blank editor or draft
            // article.
            if (resultCode == RESULT_PUBLISH_ALLHOUSE) {
                InitHouseInfoActivity.LaunchActivity(this, null);
            } else if (resultCode == RESULT_PUBLISH_BLANK) {
                WebEditActivity.LaunchActivityForResult(this, "", true, RESULT_PUBLISH_BLANK_SUCCESS);
            } else if (resultCode == RESULT_CHOOSE_FROM_DRAFT_SUCCESS) {
                ArticleActivity.LaunchArticleActivityForResult(this, "", true, false, REQUEST_EDIT_DRAFT_ARTICLE);
            }
        } else if (resultCode == 81) {
            // Result codes 81 and 33 are matched without checking the request code, but only when
            // no earlier branch matched. Code 81 sets the user fragment's status text, using a
            // default text when the value is empty.
            if (data.hasExtra("change")) {
                String str = data.getStringExtra("change");
                HHZLOG.e(this, "str : " + str);
                if (userManagerFragment != null) {
                    if (TextUtils.isEmpty(str)) {
                        userManagerFragment.setStatusText("未选择");
                    } else {
                        userManagerFragment.setStatusText(str);
                    }
                }
            }
        } else if (resultCode == 33) {
            if (userManagerFragment != null) {
                // Result code 33 hides the settings status in the user fragment.
                userManagerFragment.setSettingStatus(View.GONE);
            }
        } else if (requestCode == REQUEST_FIRST_SUBSCRIBE_LABLE) {
            // After the first subscription choice succeeds, the feed reloads its subscriptions.
            if (resultCode == RESULT_OK) {
                if (feedFragment != null) {
                    feedFragment.refreshSubscribe();
                }
            }
        }
    }

    public void propertyValuesHolder(View target, final int model) {
        // Animates a view in (model 0) or out (model 1) over 300 ms. Model 0 moves it up from 600
        // px to 0 while it spins from 0 to 360 degrees and grows from 0 to 1. Model 1 moves it
        // down to 600, turns it from -360 to 0 and shrinks it to 0.
        PropertyValuesHolder translationyHolder = PropertyValuesHolder.ofFloat("translationY", model == 0 ? 600.0f : 0, model == 0 ? 0f : 600.0f);
        PropertyValuesHolder rotationHolder = PropertyValuesHolder.ofFloat("rotation", model == 0 ? 0f : -360, model == 0 ? 360.0f : 0f);
        PropertyValuesHolder scalexHolder = PropertyValuesHolder.ofFloat("scaleX", model == 0 ? 0f : 1, model == 0 ? 1 : 0f);
        PropertyValuesHolder scaleyHolder = PropertyValuesHolder.ofFloat("scaleY", model == 0 ? 0f : 1, model == 0 ? 1 : 0f);
        ObjectAnimator animator =
                ObjectAnimator.ofPropertyValuesHolder(
                        target,
                        translationyHolder,
                        rotationHolder,
                        scalexHolder,
                        scaleyHolder);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Closing hides the photo and house labels as soon as it starts, and opening shows
                // them only at the end.
                if (model == 1) {
                    tvPublishHouse.setVisibility(View.INVISIBLE);
                    tvPublishPhoto.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                if (model == 1) {
                    llContainer.setVisibility(View.GONE);
                } else {
                    tvPublishHouse.setVisibility(View.VISIBLE);
                    tvPublishPhoto.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(EDIT_ANIMATION_DURATION).start();

    }

    /**
     * @param mode 模式
     *             model 0 打开
     *             model 1 关闭
     */
    private void editAnimation(int mode, boolean shakeAnim) {
        // Opening fades the container in and turns the cover and the publish button from 0 to 135
        // degrees, then shows the container and starts the springs. Closing reverses the fade and
        // rotation and hides the container at the end, using springs only when shakeAnim is true.
        // Both modes clear isAnimating when they end.
        if (mode == MODE_OPEN_EDIT) {
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(llContainer, "alpha", 0, 1);
            ObjectAnimator rotationAnimCover = ObjectAnimator.ofFloat(ivPublishCover, "rotation", 0, 135);
            ObjectAnimator alphaAnimCover = ObjectAnimator.ofFloat(ivPublish, "rotation", 0, 135);
            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(EDIT_ANIMATION_DURATION);
            animSet.playTogether(alphaAnim, rotationAnimCover, alphaAnimCover);
            animSet.start();
            animSet.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Made visible right away so the fade-in and the springing buttons can be seen.
            llContainer.setVisibility(View.VISIBLE);
            openMenu();
        } else {
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(llContainer, "alpha", 1, 0);
            ObjectAnimator rotationAnimCover = ObjectAnimator.ofFloat(ivPublishCover, "rotation", 135, 0);
            ObjectAnimator alphaAnimCover = ObjectAnimator.ofFloat(ivPublish, "rotation", 135, 0);
            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(EDIT_ANIMATION_DURATION);
            animSet.playTogether(alphaAnim, rotationAnimCover, alphaAnimCover);
            animSet.start();
            animSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    llContainer.setVisibility(View.GONE);
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Without springs, the buttons keep their places and disappear with the container when
            // it becomes GONE.
            if (shakeAnim) {
                closeMenu();
            }
        }
    }

    void openMenu() {
        // The control spring and the attached springs all get tension 50 and friction 7. Each
        // spring starts at displayHeight, below the screen. The control spring's move to 0 passes
        // down the chain, so the buttons rise one after another.
        SpringChain chain = SpringChain.create(50, 7, 50, 7);
        for (int i = 0; i < menuViews.size(); i++) {
            View view = menuViews.get(i);
            chain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringActivate(Spring spring) {
                    super.onSpringActivate(spring);
                    // Each button becomes visible when its spring starts moving.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSpringUpdate(Spring spring) {
                    view.setTranslationY((float) spring.getCurrentValue());
                    // Scale grows with distance: it is 1 at value 0 and 3 at displayHeight.
                    // Example with displayHeight 1920 and value 480: 1 + 960 / 1920 = 1.5.
                    float scale = 1 + 2 * (float) spring.getCurrentValue() / JApplication.displayHeight;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            });
        }
        List<Spring> springs = chain.getAllSprings();
        for (int i = 0; i < springs.size(); i++) {
            springs.get(i).setCurrentValue(JApplication.displayHeight);
        }
        chain.setControlSpringIndex(0).getControlSpring().setEndValue(0);
    }

    void closeMenu() {
        // The control spring is softer here (tension 40, friction 6). All springs start at 0 and
        // the chain moves to displayHeight, pushing the buttons off the bottom.
        SpringChain chain = SpringChain.create(40, 6, 50, 7);
        for (int i = 0; i < menuViews.size(); i++) {
            View view = menuViews.get(i);
            chain.addSpring(new SimpleSpringListener() {

                @Override
                public void onSpringUpdate(Spring spring) {
                    view.setTranslationY((float) spring.getCurrentValue());
                    if (spring.getCurrentValue() > 0) {
                        // Scale shrinks as the button moves down. With displayHeight 1920 and
                        // value 480 it is (1920 - 960) / 1920 = 0.5, and it reaches 0 halfway
                        // down.
                        float scale = (JApplication.displayHeight - 2 * (float) spring.getCurrentValue()) / JApplication.displayHeight;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                }
            });
        }
        List<Spring> springs = chain.getAllSprings();
        for (int i = 0; i < springs.size(); i++) {
            springs.get(i).setCurrentValue(0);
        }
        chain.setControlSpringIndex(0).getControlSpring().setEndValue(JApplication.displayHeight);

    }
}
