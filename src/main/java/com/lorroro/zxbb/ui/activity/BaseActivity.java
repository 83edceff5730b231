/*
 * Shows a loading placeholder while a screen's content loads, keeping the content view hidden
 * until loadComplete, and shows a short toast if loading is still visible after eight seconds.
 * Subclasses assign layout, call loading, and then call loadComplete or loadError; the shared
 * handler and runnable link the delayed toast to those calls. Resume and pause are reported to two
 * analytics services. In the app's custom debug mode, a shake opens the debug log screen. A
 * progress dialog helper attaches to the parent activity when there is one.
 */
package com.lorroro.zxbb.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.statusbarHelper.StatusBarHelper;
import com.lorroro.zxbb.widget.TitanicTextView;
import com.orhanobut.logger.Logger;
import com.squareup.seismic.ShakeDetector;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends RxAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bound to the looper of the thread that constructs the activity; it carries only the delayed
     * loading toast, which loadComplete and onDestroy remove.
     */
    Handler handler = new Handler();

    @Override
    public void onRefresh(){
    }

    protected View layout;
    protected TitanicTextView loadingTv;
    public ProgressDialog mDialog;
    public Context context;
    public static final String SAVE_FLAG ="save_flag";
    public Bundle mSaveInstanceState;

    /**
     * The toast appears only if both the loading view and its loading_main child are still
     * visible, so a load that has finished or been hidden shows nothing.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (loadingTv.getVisibility() == View.VISIBLE && loadingTv.findViewById(R.id.loading_main).getVisibility() == View.VISIBLE) {
                Toast.makeText(BaseActivity.this, "加载中...", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.statusBarLightMode(this);
        super.onCreate(savedInstanceState);
        // Kept so subclasses can read the restored state after onCreate returns; it is null on a
        // fresh start.
        mSaveInstanceState = savedInstanceState;
        context = this;
    }

    public void loading() {
        // Looked up again on each call; if the current layout has no loading_tv view this stays
        // null and no toast is scheduled.
        loadingTv = (TitanicTextView) findViewById(R.id.loading_tv);
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
        if (loadingTv != null) {
            loadingTv.setVisibility(View.VISIBLE);
            loadingTv.showLoading();
            // Each call posts another copy of the runnable; removeCallbacks in loadComplete drops
            // every pending post of it at once.
            handler.postDelayed(runnable, 8000);
        }
    }

    public void loadComplete() {
        if (loadingTv != null) {
            loadingTv.setVisibility(View.GONE);
        }
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(runnable);
    }

    public void loadError() {
        if (loadingTv != null) {
            // The loading view stays shown in its reloading state while the content stays hidden.
            loadingTv.showReloading();
        }
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        // 摇一摇调试功能
        if (JApplication.getInstance().isCustomDebugMode()) {
            SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            // Created once and reused: start runs on every resume and onPause stops it, so the
            // sensor is only listened to while the screen is in the foreground.
            if (sd == null){
                sd = new ShakeDetector(new ShakeDetector.Listener() {
                    @Override
                    public void hearShake() {
                        ShowDebugLogActivity.LaunchActivity(BaseActivity.this);
                    }
                });
            }
            sd.start(sensorManager);
        }
    }

    ShakeDetector sd;

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        if (sd != null)
            sd.stop();
    }

    public void onBack(View view) {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending toast so it cannot fire after the activity is destroyed.
        handler.removeCallbacks(runnable);
        HhzImageLoader.clearMemoryCaches();
        setContentView(R.layout.empty_);
        Logger.t(getClass().getSimpleName()).d(String.valueOf(this));
    }

    public void initDialog(Context context, boolean iscanCancel) {
        Activity activity = this;
        // When this activity is embedded as a child of another activity, the dialog is shown on
        // the parent.
        if (activity.getParent() != null)
            activity = activity.getParent();
        // An indeterminate dialog; iscanCancel decides whether the user can dismiss it, for
        // example with back.
        mDialog = ProgressDialog.show(activity, "提示", "正在加载，请稍等...", true, iscanCancel);
    }

    public void disDialog() {
        // Does nothing if initDialog was never called or the dialog is already gone.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
