/*
 * Sets up the app process when it starts. onCreate configures analytics, routing, logging, image
 * loading, the QQ SDK and a Volley queue, picks a push service from a device check, and restores
 * saved settings and user info from shared preferences into fields. Other code then reaches the
 * process-wide state through static fields and getInstance(): user, screen size, area data, plus
 * instance maps and lists for follow, like and recommendation-paging state. getInstance() returns
 * null until onCreate has assigned sInstance, so it must not be used before that point.
 */
package com.lorroro.zxbb.app;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.FeedSubTagList;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.InjoyActivity;
import com.lorroro.zxbb.entity.JsonAreaEntity;
import com.lorroro.zxbb.entity.PersonalDotBean;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.push.CheckRomUtils;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.volley.HHZVolley;
import com.lorroro.zxbb.wheel.FileUtil;
import com.meituan.android.walle.WalleChannelReader;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class JApplication extends MultiDexApplication {
    public static List<FeedSubTagList.FeedSubTag> mTags = new ArrayList<>();
    public static List<String> subTags = new ArrayList<>();
    /**
     * Filled in onCreate only when the stored user JSON carries a non-null uid; while null,
     * getCurrentUserToken and getCurrentUserUid return "".
     */
    public static HZUserInfo userDataInfo;
    /**
     * Taken from data.activitys of the "collect_activity" preference in onCreate; stays null when
     * that preference is absent.
     */
    public static List<InjoyActivity> mActivitys;
    private AppInfo mSettledData;
    private static JApplication sInstance;
    /**
     * Created by Volley in onCreate; getRequestQueue builds one through HHZVolley only if it is
     * still null.
     */
    private RequestQueue mQueue;
    private List<RowsInfo> photoList;
    public static JsonAreaEntity jsonAreaEntity;
    /**
     * Pixel sizes set by initDisplayMetrics during onCreate; both read 0 before that.
     */
    public static int displayWidth;
    public static int displayHeight;
    public static Tencent mTencent;
    /**
     * Version name, optionally followed by "-did" and a device id; for version V and stored id X
     * it becomes "V-didX".
     */
    public String app_version;
    private List<RowsInfo> recommendPhotoList = new ArrayList<>();
    /**
     * 记录每个分类推荐精选的滑动距离
     */
    private TreeMap<String, Integer> recommendCount = new TreeMap<>();
    /**
     * 记录每个分类推荐精选的起始页码
     */

    private TreeMap<String, Integer> recommendStart = new TreeMap<>();

    /**
     * Maps uid to where the follow came from; a second put for the same uid replaces the earlier
     * type.
     */
    private ArrayMap<String, UserOperationViewModel.FollowFrom> followUserIds = new ArrayMap<>();
    /**
     * Handed out by reference, so callers change it in place.
     */
    private ArrayMap<String, Integer> photoLikedStatus = new ArrayMap<>();

    public void addFollowUserId(String uid, UserOperationViewModel.FollowFrom type) {
        followUserIds.put(uid, type);
    }

    public ArrayMap<String, UserOperationViewModel.FollowFrom> getFollowUserIds() {
        return followUserIds;
    }

    public ArrayMap<String, Integer> getPhotoLikedStatus() {
        return photoLikedStatus;
    }

    private ArrayList<String> recommendSearch = new ArrayList<>();

    public boolean isCustomDebugMode() {
        return customDebugMode;
    }

    public void setCustomDebugMode(boolean customDebugMode) {
        this.customDebugMode = customDebugMode;
    }

    private boolean customDebugMode = false;

    @Override
    public void onCreate() {
        super.onCreate();
        
        // Analytics starts first, with the channel read from the APK by WalleChannelReader.
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, "YOUR_UMENG_APPKEY", WalleChannelReader.getChannel(this)));


        initDisplayMetrics();
        ARouter.init(this);


        // Debug logging, encryption and the scenario type are set only when lowerAndroidNougat()
        // returns true.
        if (SharedPrefenceUtil.lowerAndroidNougat()) {// 判断版本号
            MobclickAgent.setDebugMode(true);// 打开友盟日志调试
            MobclickAgent.enableEncrypt(true);
            MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        }

        // LogLevel.NONE suppresses all Logger output, including the push-choice messages logged
        // below.
        Logger.init("hhz")               // default PRETTYLOGGER or use just init()
                .methodCount(3)                 // default 2
                .hideThreadInfo()               // default shown
                .logLevel(LogLevel.NONE)        // default LogLevel.FULL
                .methodOffset(1); // default 0
        //初始化imageLoader
        HhzImageLoader.initImageLoader(getApplicationContext());
        //初始化统计所需的版本号
        app_version = SharedPrefenceUtil.getVersionName(this);
        // A stored service_id is appended once here; addDid then refuses to add a second one
        // because "-did" is already present.
        String service_id = SharedPrefenceUtil.getString(this, "service_id");
        if (service_id != null) {
            app_version = app_version + "-did" + service_id;
        }
        String settledData = SharedPrefenceUtil.getString(getApplicationContext(), "common_tag");
        if (settledData != null) {
            com.lorroro.zxbb.ui.bean.AppInfo appInfo = JSON.parseObject(settledData, com.lorroro.zxbb.ui.bean.AppInfo.class);
            mSettledData = appInfo;
        }
        String uInfo = SharedPrefenceUtil.getString(getApplicationContext(), SharedPrefenceUtil.USERINFO);
        if (uInfo != null) {

            // Stored user info is adopted only if it has a uid, so a record without one leaves
            // userDataInfo null.
            if (JSON.parseObject(uInfo, HZUserInfo.class).uid != null) {
                HZUserInfo userInfo = JSON.parseObject(uInfo, HZUserInfo.class);
                userDataInfo = userInfo;
            }
        }
        // The QQ client is created once per process and reused if already set.
        if (mTencent == null) mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // Assigned before the push code, which calls getInstance() and would otherwise get null.
        sInstance = this;
        mQueue = Volley.newRequestQueue(getApplicationContext());
        // Area data comes from the bundled "area.txt" asset and is shared through a static field.
        String area_str = FileUtil.readAssets(getApplicationContext(), "area.txt");
        jsonAreaEntity = JSONObject.parseObject(area_str, JsonAreaEntity.class);

        String collectActivity = SharedPrefenceUtil.getString(getApplicationContext(), "collect_activity");
        if (collectActivity != null) {
            AllTagEntity allTagEntity = JSON.parseObject(collectActivity, AllTagEntity.class);
            mActivitys = allTagEntity.data.activitys;
        }
        // checkDevice() result 2 registers Xiaomi push, 0 starts JPush, and any other value
        // registers no push service.
        switch (CheckRomUtils.checkDevice()) {
            case 2: {
                // onCreate runs in every process of the app, so Xiaomi registration is limited to
                // the main process.
                if (shouldInit()) {
                    MiPushClient.registerPush(getInstance(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                    Logger.t("HHZPushMsgReceiver").d("小米push");
                }
                break;
            }
            case 0: {
                JPushInterface.init(JApplication.getInstance());
                JPushInterface.setDebugMode(true);
                Logger.t("HHZPushMsgReceiver").d("极光push");
                break;
            }
            default: {

                break;
            }
        }

        // 修改日志输出。建议在Application的oncreate中来做，这样来进行动态设置参数。
        // 设置后日志会输出到Logcat中，内容是原来SDK日志经过一次转换。
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d("HHZPushMsgReceiver", content, t);
            }

            @Override
            public void log(String content) {
                Log.d("HHZPushMsgReceiver", content);
            }
        };
        com.xiaomi.mipush.sdk.Logger.setLogger(this, newLogger);

    }


    /**
     * Caches the screen width and height in static fields so views can read them without a
     * Context.
     */
    void initDisplayMetrics() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;
    }

    @Override
    public Context getApplicationContext() {

        return super.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before onCreate so that classes from them can load.
        MultiDex.install(this);
    }

    /**
     * 客户端的设备id
     *
     * @param did
     */
    public void addDid(String did) {
        // Adds the id only if it is non-empty and no "-did" suffix exists yet; with app_version
        // "V-didX", addDid("Y") changes nothing.
        if (!TextUtils.isEmpty(did) && !app_version.contains("-did")) {
            app_version += "-did" + did;
        }
    }

    @Override
    public void onLowMemory() {

        super.onLowMemory();
        // Frees image memory caches when the system reports low memory.
        HhzImageLoader.clearMemoryCaches();
        //系统内存较低时清空图片内存缓存
    }

    public static synchronized JApplication getInstance() {
        //这个方法是用来获取JApplication的实例的。这个实例是在 Application
        // 加载的时候创建的。那我们必要要得到这个实例对象，就需要我们自己在重写的onCreate()方法中自己为sInstance赋值
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        // Falls back to an HHZVolley queue only when onCreate has not created one yet.
        if (mQueue == null) {
            mQueue = HHZVolley.newRequestQueue(getApplicationContext());
        }
        return mQueue;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public AppInfo getSettledData() {
        return mSettledData;
    }

    public void setSettledData(AppInfo mSettledData) {
        this.mSettledData = mSettledData;
    }


    public List<RowsInfo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<RowsInfo> photoList) {
        this.photoList = photoList;
    }


    public ArrayList<String> getRecommendSearch() {
        return recommendSearch;
    }

    public TreeMap<String, Integer> getRecommendStart() {
        return recommendStart;
    }

    public TreeMap<String, Integer> getRecommendCount() {
        return recommendCount;
    }

    /**
     * Reads recommendCount, not recommendStart, for the category: a stored 120 returns 120, and a
     * missing key returns 0.
     */
    public int getcurrentPageDate(String cateid) {
        return recommendCount.containsKey(cateid) ? recommendCount.get(cateid) : 0;
    }

    public List<RowsInfo> getRecommendPhotoList() {
        return recommendPhotoList;
    }

    public String getCurrentUserToken() {

        // Returns "" rather than null when no user is loaded or the token is empty.
        return userDataInfo != null && !TextUtils.isEmpty(userDataInfo.hhz_token) ? userDataInfo.hhz_token : "";
    }

    public String getCurrentUserUid() {
        return userDataInfo != null && !TextUtils.isEmpty(userDataInfo.uid) ? userDataInfo.uid : "";
    }

    private PersonalDotBean perInfoDotData;

    public PersonalDotBean getPerInfoDotData() {
        return perInfoDotData;
    }

    public void setPerInfoDotData(PersonalDotBean dotResources) {
        perInfoDotData = dotResources;
    }

    private PersonalDotBean feedbackInfoDotData;

    public PersonalDotBean getFeedbackInfoDotData() {
        return feedbackInfoDotData;
    }

    public void setFeedbackInfoDotData(PersonalDotBean dotResources) {
        feedbackInfoDotData = dotResources;
    }

    /**
     * Finds this pid in the running-process list and checks that its name equals the package name,
     * which only the main process has; it returns false if no entry matches.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
