/*
 * Static helpers that register the device with the server, send analytics events, and answer small
 * local questions about favourites, proxy settings and the WeChat client. Each network helper
 * builds a Retrofit observable with the current user token, runs it on a new thread and reads the
 * ApiModel reply, where code 1 means success. Only registration switches back to the main thread,
 * because its handlers may toast and store the returned device id. Page-view tracking funnels
 * through the two-string addPageStatic, and banner tracking fills a StatisticalInfo that
 * statistical serialises to JSON before upload.
 */
package com.lorroro.zxbb.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Proxy;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.DayPhotoEntity;
import com.lorroro.zxbb.entity.InjoyActivity;
import com.lorroro.zxbb.ui.bean.StatisticalInfo;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.HttpInit;
import com.lorroro.zxbb.ui.net.RetrofitFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 网络请求工具类
 */
public class NetRequestUtil {

    /**
     * 注册获取did
     */
    public static void getDeviceIdFromServer(final Context context, String imei, String mac, String real_imei) {
        // The channel value is read by key and sent with imei, mac, real_imei and the fixed "1" in
        // a single registration call.
        String umeng_channel = DialogUtil.UMENG_CHANNEL(context,"UMENG_CHANNEL");
        Observable<ApiModel<DayPhotoEntity>> obs = RetrofitFactory.createFastJsonClass(Api.DeviceId.class)
                .getDidServer(JApplication.getInstance().getCurrentUserToken(), imei, mac, umeng_channel, "1",real_imei)
                .subscribeOn(Schedulers.newThread())
                ;
        // observeOn moves both handlers to the main thread, since they can show toasts through the
        // given context.
        obs.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.code==1){
                        // The id is saved under "service_id", which ShenCeJsonUtil later reads as
                        // distinct_id, and is also added to the application's in-memory copy.
                        SharedPrefenceUtil.insertString(context,"service_id",model.data.device_id);
                        JApplication.getInstance().addDid(model.data.device_id);
                    }else {
                        // Only messages starting with the "m:" marker reach the user, with the
                        // marker removed. For example, "m:Busy" shows "Busy"; other failure
                        // messages are dropped silently.
                        if (model.msg.startsWith("m:")){
                            ToastUtil.show(context,model.msg.replace("m:",""));
                        }
                    }
                }, throwable -> {
                    // Only this exception type carries a message meant for the user; any other
                    // failure shows nothing.
                    if (throwable instanceof HttpInit.HHZToastException ){
                        ToastUtil.show(context,throwable.getMessage());
                    }
                    PublishSubject.create().onNext(Utility.parseException(throwable));
                });
    }
    /**
     * 判断活动是否被收藏
     */
    public static boolean isActivityCollect(String injoy_activity_id) {
        // A null id or a cached list that is not loaded yet both give false without scanning.
        if (injoy_activity_id == null || JApplication.mActivitys == null)
            return false;
        List<InjoyActivity> mAct = JApplication.mActivitys;
        for (int i = 0; i < mAct.size(); i++) {
            // This is a linear scan of the cached list that stops at the first match. Every cached
            // entry needs a non-null activity_id, because equals is called on it.
            if (mAct.get(i).activity_id.equals(injoy_activity_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the system reports a default proxy host and its port is not -1.
     */
    public static boolean isAgency() {
        String proxyHost = Proxy.getDefaultHost();
        int proxyPort = Proxy.getDefaultPort();
        return proxyHost != null && proxyPort != -1;
    }

    /**
     * 判断是否安装了微信客户端
     */
    public static boolean isWeixinAvilible(Context context) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID", true);

        // The supported API level reported by the SDK is compared with a fixed threshold, and any
        // lower level gives false.
        return  api.getWXAppSupportAPI() >= 0x21020001;
    }

    /**
     * Page_view 埋点
     */
    public static void addPageStatic(Intent intent,Context mContext) {
        // A page view is logged only when the launching intent carries "pre_page". The current
        // page name is the simple class name of the given context.
        if(intent.hasExtra("pre_page")){
            String pre_page = intent.getStringExtra("pre_page");
            addPageStatic(pre_page,mContext.getClass().getSimpleName());
        }
    }

    /**
     * This overload is the same, but the caller names the current page instead of using a
     * context's class.
     */
    public static void addPageStatic(Intent intent,String classname) {
        if(intent.hasExtra("pre_page")){
            String pre_page = intent.getStringExtra("pre_page");
            addPageStatic(pre_page,classname);
        }
    }

    /**
     * Both names get an "an_" prefix, so "Home" and "Detail" are sent as "an_Home" and "an_Detail"
     * under event "page_view". This is fire-and-forget: there is no main-thread hop and the reply
     * is ignored.
     */
    public static void addPageStatic(String pre_page, String current_page) {
        Observable<ApiModel<Object>> obs = RetrofitFactory.createFastJsonClass(Api.NetUtilMuti.class)
                .addPageStatic(JApplication.getInstance().getCurrentUserToken(),
                        "page_view", "an_"+pre_page, "an_"+current_page)
                .subscribeOn(Schedulers.newThread()) ;
        obs.subscribeOn(Schedulers.newThread())
                .subscribe(model -> {
                    if (model.code == 1) {
                    }
                }, throwable -> PublishSubject.create().onNext(Utility.parseException(throwable)));
    }

    public static void statistical(StatisticalInfo info, String type) {
        Gson gson = new Gson();
        // The whole info object is sent as one JSON string together with the event type.
        String values = gson.toJson(info);
        Observable<ApiModel> httpos = RetrofitFactory.createFastJsonClass(Api.NetUtilMuti.class)
                .addStatistical(JApplication.getInstance().getCurrentUserToken(),
                        type, values)
                .subscribeOn(Schedulers.newThread())
                ;
        httpos.subscribeOn(Schedulers.newThread())
                .subscribe(model -> {
                    if (model.code == 1) {

                    }
                }, throwable -> PublishSubject.create().onNext(Utility.parseException(throwable)));
    }

    /**
     * Banner点击埋点
     */
    public static void bannerStatic(String banner_id, int ad_type, String type) {
        StatisticalInfo info = new StatisticalInfo();
        // A null or empty banner_id leaves the field at whatever StatisticalInfo holds by default.
        if (!TextUtils.isEmpty(banner_id)) {
            info.banner_id = banner_id;
        }
        // ad_type is stored in the index field and sent under event type "banner_click".
        info.index = ad_type;
        info.type = type;
        statistical(info, "banner_click");
    }

    /**
     * bannerView点击埋点
     */
    public static void discoveryBannerStatic(View view) {
        // Both view tags must be set, otherwise nothing is logged.
        if (view.getTag(R.id.tag_position) == null|| view.getTag(R.id.tag_id) ==null){
            return;
        }
        // The position tag is read as zero-based and sent as a one-based string, so tag 0 becomes
        // "1".
        AnalysisFactory.create(AnalysisAPI.class)
                .clickBannerWithIndex((String) view.getTag(R.id.tag_id),
                        "" + ((int) view.getTag(R.id.tag_position)+1), "card_list_banner");
    }

}
