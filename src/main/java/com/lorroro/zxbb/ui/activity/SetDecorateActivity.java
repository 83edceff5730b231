/*
 * Lets the user pick a decoration stage and saves it to the server. The caller opens it with
 * LaunchActivityForResult, passing the current stage code, and init highlights the matching row.
 * Tapping one of four options records the code and its display label, re-highlights, and sends the
 * code through SetStateViewModel. A successful reply reaches checkData, which stores the code in
 * the global user info, persists it, returns result 81 with the label, and closes. Request
 * failures go through toastExceptionObs, which either starts the login flow or shows the error
 * message.
 */
package com.lorroro.zxbb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.SetStateViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

/**
 * # 设置装修阶段状态页
 */

public class SetDecorateActivity extends BaseLifyCycleActivity {

    /**
     * Stage codes are strings; "0" means no stage chosen, so check highlights nothing and the back
     * key sends nothing.
     */
    public static String STATE_NULL = "0";
    public static String STATE_PRE = "1";//准备装修
    public static String STATE_ING = "2";//装修中
    public static String STATE_LIVE = "3";//即将入住
    public static String STATE_NONE = "4";//暂无

    /**
     * Intent extra key under which the caller passes the current stage code.
     */
    public static String DECORATE_STATE = "decorate_state";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.tv_ing)
    TextView tvIng;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.ll_none)
    RelativeLayout llNone;
    @BindView(R.id.ll_pre)
    RelativeLayout llPre;
    @BindView(R.id.ll_ing)
    RelativeLayout llIng;
    @BindView(R.id.ll_live)
    RelativeLayout llLive;

    SetStateViewModel setStateViewModel;
    /**
     * Holds the four row layouts so check can clear every selection before marking one.
     */
    ArrayList<RelativeLayout> tvList = new ArrayList<>();
    /**
     * Current stage code; starts empty, replaced in init by the intent extra and by each click.
     */
    public String state = "";
    /**
     * Extra key under which the chosen label is returned to the caller.
     */
    public String change = "change";
    /**
     * Stays empty until an option is clicked; onKeyDown uses that to tell whether a choice was
     * made.
     */
    public String state_CN = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_decorate);
        bindViewModel();
        init();
    }

    private void bindViewModel() {
        setStateViewModel = new SetStateViewModel();
        // Replies are handled on the main thread and the subscription ends with the activity
        // lifecycle; errors are pushed into toastExceptionObs so one handler deals with all
        // failures.
        setStateViewModel.setState
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel>(apiModel -> checkData(apiModel), throwable -> setStateViewModel.toastExceptionObs.onNext(throwable)));

        setStateViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    // Only when LaunchLogin returns false is the throwable's message shown as a
                    // toast.
                    if (!ReLoginUtils.LaunchLogin(throwable, this)) {
                        ToastUtil.show(this, throwable.getMessage());
                    }
                });
    }

    private void checkData(ApiModel<String> apiModel) {
        // Only code 1 counts as success; any other code leaves the screen open with no message.
        if (apiModel.code == 1) {
            Intent intent = new Intent(this, SettingActivity.class);
            intent.putExtra(change, state_CN);
            JApplication.userDataInfo.decoration_status = state;
            ReLoginUtils.updateUserInfo(JApplication.userDataInfo);
            setResult(81,intent);
            finish();
        }
    }

    /**
     * The caller receives the result in onActivityResult under the request code it passes here.
     */
    public static void LaunchActivityForResult(Activity activity, int request_code, String state) {
        Intent intent = new Intent(activity, SetDecorateActivity.class);
        // The extra records the caller's simple class name, for example "SettingActivity".
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(DECORATE_STATE, state);
        activity.startActivityForResult(intent, request_code);
    }

    private void init() {
        tvList.add(llNone);
        tvList.add(llPre);
        tvList.add(llIng);
        tvList.add(llLive);
        // The stage code comes straight from the extra and drives the initial highlight.
        state = getIntent().getStringExtra(DECORATE_STATE);
        check(state);
    }

    private void check(String state) {
        // Every row is deselected first, so at most one stays selected.
        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setSelected(false);
        }
        // For example "2" selects llIng; "0" or any unlisted code leaves all rows deselected.
        switch (state) {
            case "4":
                llNone.setSelected(true);
                break;
            case "1":
                llPre.setSelected(true);
                break;
            case "2":
                llIng.setSelected(true);
                break;
            case "3":
                llLive.setSelected(true);
                break;
            case "0":
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key resends the current state. After a click it waits for checkData
        // to save the choice and close the screen; without one, super lets the screen close. The
        // toolbar back icon closes without sending.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!state.equals(STATE_NULL)) {
                // The string code is parsed to an int for the request, e.g. "3" becomes 3.
                setStateViewModel.setState(Integer.valueOf(state));
                if (!TextUtils.isEmpty(state_CN)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.tv_none, R.id.tv_pre, R.id.tv_ing, R.id.tv_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The toolbar back icon leaves without sending a request or setting a result.
                finish();
                break;
            case R.id.tv_none:
                // Each case follows the same order: set code and label, re-highlight, then send;
                // e.g. tv_none sets "4", selects llNone and sends 4.
                state = STATE_NONE;
                state_CN = getResources().getString(R.string.state_none);
                check(state);
                setStateViewModel.setState(Integer.valueOf(state));
                break;
            case R.id.tv_pre:
                state = STATE_PRE;
                state_CN = getResources().getString(R.string.state_prepare);
                check(state);
                setStateViewModel.setState(Integer.valueOf(state));
                break;
            case R.id.tv_ing:
                state = STATE_ING;
                state_CN = getResources().getString(R.string.state_ing);
                check(state);
                setStateViewModel.setState(Integer.valueOf(state));
                break;
            case R.id.tv_live:
                state = STATE_LIVE;
                state_CN = getResources().getString(R.string.state_living);
                check(state);
                setStateViewModel.setState(Integer.valueOf(state));
                break;
        }
    }
}
