/*
 * Provides a base activity for screens that use route injection and annotation view binding.
 * onCreate injects route parameters, and the layout-id setContentView binds annotated views right
 * after inflating them, so subclasses must set content through it before touching bound fields.
 * Helpers add framework or support fragments. A user guide overlay is added to fl_content under a
 * fixed tag and takes back presses while it is present. Resume reapplies light status bar mode,
 * both resume and pause report to two analytics services, and in custom debug mode a shake
 * detector opens the debug log screen.
 */
package com.lorroro.zxbb.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.UserGuideFragment;
import com.lorroro.zxbb.ui.view.statusbarHelper.StatusBarHelper;
import com.lorroro.zxbb.widget.UserGuideView;
import com.squareup.seismic.ShakeDetector;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

public class BaseLifyCycleActivity extends RxAppCompatActivity {

    ShakeDetector sd;
    private static final String USER_GUIDE_TAG = "user_guide_tag";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.statusBarLightMode(this);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before subclasses set their content, so routed fields are
        // filled when the subclass's onCreate continues.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding needs the inflated views to exist. Only this layout-id overload binds; the
        // View-taking setContentView variants do not.
        ButterKnife.bind(this);
    }

    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment, tag);
        // commit schedules the transaction rather than running it, so the fragment is not attached
        // until the next pass of the main loop.
        fragmentTransaction.commit();
    }

    protected void addFragment(int containerViewId, android.support.v4.app.Fragment fragment, String tag) {
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, not only in onCreate.
        StatusBarHelper.resumeStatusBarLightMode(this);
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        // 摇一摇调试功能
        if (JApplication.getInstance().isCustomDebugMode()) {
            SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            if (sd == null){
                sd = new ShakeDetector(new ShakeDetector.Listener() {
                    @Override
                    public void hearShake() {
                        ShowDebugLogActivity.LaunchActivity(BaseLifyCycleActivity.this);
                    }
                });
            }
            sd.start(sensorManager);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        if (sd != null) sd.stop();
    }

    public void onBack(View view){
        // Goes through onBackPressed so that a showing guide overlay gets the press before the
        // activity can finish.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        UserGuideFragment userGuideFragment = (UserGuideFragment) getSupportFragmentManager().findFragmentByTag(USER_GUIDE_TAG);
        // While a fragment sits under the guide tag, the back press goes only to it and the
        // activity's own back handling is skipped.
        if (userGuideFragment != null){
            userGuideFragment.onBackPressed();
        }else
            super.onBackPressed();
    }

    public void addUserGuideFragment(int type, int x, int y){
        // Requires the current layout to contain fl_content. The type and x, y values go to the
        // guide fragment, which gets no remove listener here.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, UserGuideFragment.newInstance(type, x, y, null), USER_GUIDE_TAG).commit();
    }

    public void addUserGuideFragment(int type, int x, int y, UserGuideView.OnRemoveUserGuideListener removeUserGuideListener){
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, UserGuideFragment.newInstance(type, x, y, removeUserGuideListener), USER_GUIDE_TAG).commit();
    }
}
