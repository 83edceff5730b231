/*
 * Shows a swipeable series of full-screen intro images and sends the user on once the last image
 * is tapped. onCreate builds the views, choosing the image set from the launch extra. It then
 * fills the pager, records the page visit, and, when no service id is stored, gathers device
 * identifiers and sends them to the server. Tapping the final image stores the current version
 * code and opens either login or the home page, based on the stored token and user data, then
 * finishes this screen.
 */
package com.lorroro.zxbb;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorroro.zxbb.adapter.IntroduceAdapter;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.push.jpush.JPushUtils;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.registerAndLogin.RegisterAndLoginActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

/**
 * 功能描述：进入app的引导页
 */

public class IntroduceActivity extends BaseLifyCycleActivity {
    public static final String PARAMS_NEW_USER = "newUser";

    /**
     * Besides the newUser flag, this puts the caller's simple class name in the intent under
     * "pre_page".
     */
    public static void LaunchActivity(Context context, boolean newUser) {
        Intent intent = new Intent(context, IntroduceActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAMS_NEW_USER, newUser);
        context.startActivity(intent);
    }

    private ViewPager viewPager;
    private IntroduceAdapter vpAdapter;
    /**
     * This list is shared with the adapter and stays empty until initData adds one ImageView per
     * picture.
     */
    private ArrayList<View> views;

    /**
     * This is the default three-image set. When newUser is false, version_pics replaces it, so
     * pics.length decides which page is last (index 2 or 3).
     */
    private int[] pics = {R.mipmap.intro_one,
            R.mipmap.intro_two,
            R.mipmap.intro_three};

    private int[] version_pics = {R.mipmap.intro_2_5_one,
            R.mipmap.intro_2_5_two,
            R.mipmap.intro_2_5_three,
            R.mipmap.intro_2_5_four};
    private boolean newUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_introduce);

        // initView has to run first, because it creates the list and adapter and picks the image
        // array that initData fills and reads.
        initView();
        initData();

        NetRequestUtil.addPageStatic(getIntent(), this);
        initServiceId(this);
    }

    private void initView() {
        views = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        vpAdapter = new IntroduceAdapter(views);

        // A missing extra counts as true, so the three-image set is shown.
        newUser = getIntent().getBooleanExtra(PARAMS_NEW_USER, true);
        if (!newUser) {
            pics = version_pics;
        }
    }

    private void initData() {
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // The pager gets its adapter only after this loop, so it starts out with every page
        // already in the list.
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setImageResource(pics[i]);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only the last page gets a click handler. With the four-image set, that is i == 3.
            if (i == pics.length - 1) {
                iv.setOnClickListener(v -> {
                    int nowVersionCode = SharedPrefenceUtil.getVersionCode(IntroduceActivity.this);
                    // The current version code is saved under "version_code" before leaving,
                    // whichever screen comes next.
                    SharedPrefenceUtil.insertInt(IntroduceActivity.this, "version_code", nowVersionCode);
                    String key = JApplication.getInstance().getCurrentUserToken();
                    // Login opens when the token is empty, no user data is loaded, or the user
                    // data sets needRelogin. Otherwise the push type is set and the home page
                    // opens with a cleared back stack.
                    if (TextUtils.isEmpty(key) || JApplication.userDataInfo == null || JApplication.userDataInfo.needRelogin) {
                        RegisterAndLoginActivity.LaunchActivity(IntroduceActivity.this);
                        finish();
                    } else {
                        JPushUtils.setType();
                        HomepageActivity.LaunchActivityClearTop(IntroduceActivity.this);
                        finish();
                    }
                });
            }

            views.add(iv);
        }

        viewPager.setAdapter(vpAdapter);
    }

    private static void initServiceId(Activity activity) {
        String serviceID = SharedPrefenceUtil.getString(activity, "service_id");
        // The lookup runs only when SharedPrefenceUtil returns null for "service_id".
        if (serviceID == null) {//新用户，获得service_id
            WifiManager wifi = (WifiManager)activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            String device_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A StringBuffer is used because it is captured and filled inside the permission
            // callback, which runs later.
            StringBuffer real_imei = new StringBuffer();
            final RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(aBoolean -> {
                // If permission is denied, the Android ID is sent in the IMEI position as well.
                if (!aBoolean) {
                    NetRequestUtil.getDeviceIdFromServer(activity, device_id, mac, device_id);
                } else {
                    try {
                        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                        real_imei.append(tm.getDeviceId());
                        NetRequestUtil.getDeviceIdFromServer(activity, device_id, mac, real_imei.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        NetRequestUtil.getDeviceIdFromServer(activity, device_id, mac, device_id);
                    }
                }
            });
        }
    }
}
