package com.lorroro.zxbb.ui.activity.userInfoSetting;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.SubscribeInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.subscribeTag.CheckTimeFragment;
import com.lorroro.zxbb.ui.activity.subscribeTag.SubscribeFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.viewModel.UserSettingViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * First-time setup: the steps that initStat (appInit/checkstatus) still marks 0, one after the other:
 * nick (ResetUserNickFragment), decoration status (CheckTimeFragment), feed tags (SubscribeFragment).
 * Without initStat every step is shown. When the last step is done the result is RESULT_OK.
 */
@Route(path = "/USER/InitStatActivity")
public class InitStatActivity extends BaseLifyCycleActivity implements EditUserNickFragment.SetUserNickListener,
        CheckTimeFragment.SetDecorateStatListener, SubscribeFragment.SubscribTagListener {

    /**
     * The step numbers are also the order next() walks them. STEP_DONE is one past the last real
     * step and ends the activity.
     */
    private static final int STEP_NICK = 0, STEP_DECORATE = 1, STEP_TAGS = 2, STEP_DONE = 3;

    SubscribeInfo initStat;
    /**
     * Starts at -1 so the first next() lands on step 0, or on the first later step still to do.
     */
    int step = -1;
    UserSettingViewModel userSettingViewModel;
    /**
     * Held until the server accepts it, then copied into the shared user data.
     */
    String nick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        initStat = getIntent().getParcelableExtra("initStat");
        userSettingViewModel = new UserSettingViewModel();
        // On success the accepted nick goes into JApplication.userDataInfo and is persisted before
        // moving on. Errors are pushed into toastExceptionObs so every failure uses the one
        // display path below.
        userSettingViewModel.setUserNickObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    JApplication.userDataInfo.nick = nick;
                    ReLoginUtils.updateUserInfo(JApplication.userDataInfo);
                    next();
                }, CustomErrorAction.recordError(throwable -> userSettingViewModel.toastExceptionObs.onNext(throwable))));
        userSettingViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // An expired login is handled first, then a known server message. The raw
                    // exception message is toasted only when neither of those handled it.
                    if (!ReLoginUtils.LaunchLogin(throwable, this) && !ShowErrorMsgUtils.showError(this, throwable)) {
                        ToastUtil.show(this, throwable.getMessage());
                    }
                });
        next();
    }

    /**
     * True when there is no initStat, or for any step number it does not know; otherwise true when
     * that step's flag is 0.
     */
    private boolean todo(int s) {
        if (initStat == null) return true;
        switch (s) {
            case STEP_NICK:
                return initStat.is_nick == 0;
            case STEP_DECORATE:
                return initStat.decoration_status == 0;
            case STEP_TAGS:
                return initStat.is_subscribed == 0;
            default:
                return true;
        }
    }

    /** Replaces the current step by the next one still to do, or finishes. */
    private void next() {
        // do-while so the step moves forward at least once, even when the current step is still
        // marked to do. Example: with is_nick 1 and decoration_status 0, step goes from -1 to 0,
        // is skipped because the nick is set, then goes to 1 and stops.
        do {
            step++;
        } while (step < STEP_DONE && !todo(step));
        // The container is cleared in both the support and the platform fragment manager, so
        // whichever kind of fragment holds fl_content is removed before the next step is added.
        android.support.v4.app.Fragment supportFragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (supportFragment != null) getSupportFragmentManager().beginTransaction().remove(supportFragment).commit();
        android.app.Fragment fragment = getFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment != null) getFragmentManager().beginTransaction().remove(fragment).commit();
        switch (step) {
            case STEP_NICK:
                // The nick screen is told whether more steps follow. Example: decoration_status 1
                // and is_subscribed 1 give haveNext false.
                boolean haveNext = todo(STEP_DECORATE) || todo(STEP_TAGS);
                addFragment(R.id.fl_content, ResetUserNickFragment.newInstance(haveNext), ResetUserNickFragment.class.getSimpleName());
                break;
            case STEP_DECORATE:
                addFragment(R.id.fl_content, CheckTimeFragment.newInstance(), CheckTimeFragment.class.getSimpleName());
                break;
            case STEP_TAGS:
                addFragment(R.id.fl_content, SubscribeFragment.newInstance(), SubscribeFragment.class.getSimpleName());
                break;
            // Reached once step reaches STEP_DONE, that is, when no step is left to show.
            default:
                setResult(RESULT_OK);
                finish();
        }
    }

    @Override
    public void setNick(String nick) {
        this.nick = nick;
        userSettingViewModel.setUserNick(nick);
    }

    @Override
    public void setDecorate() {
        next();
    }

    @Override
    public void subscribTag() {
        // The tag step also advances directly; after the last step, next() finishes with
        // RESULT_OK.
        next();
    }
}
