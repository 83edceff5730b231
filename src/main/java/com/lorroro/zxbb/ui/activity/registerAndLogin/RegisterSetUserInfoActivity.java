/*
 * Runs a step-by-step registration profile wizard. Each step fragment calls back through
 * SetUserInfoListener; the activity stores the answer in hzUserInfo and adds the next fragment.
 * The order is gender, nick, location, decoration status, tags, then avatar. The nick step waits
 * for a server check, and the avatar step compresses and uploads the image before the whole
 * profile is submitted. The saved profile is then reloaded, stored locally, and the app moves to
 * the homepage. Errors from every stage feed one merged handler, and a home-key receiver reports
 * which step the user abandoned.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.viewModel.UserManagerViewModel;
import com.lorroro.zxbb.ui.viewModel.UserSettingViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.imageCompressor.LGImgCompressor;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterSetUserInfoActivity extends BaseLifyCycleActivity implements SetUserInfoListener {
    /**
     * Request code that onActivityResult matches to recognise the avatar picker result.
     */
    public static final int REQUEST_CHOOSE_AVATAR = 0x000000;
    @BindView(R.id.loadingView)
    com.lorroro.zxbb.widget.HHZLoadingView loadingView;


    /**
     * Collects each step's answer; it is created fresh in onCreate and submitted whole once the
     * avatar upload succeeds.
     */
    HZUserInfo hzUserInfo;

    UserSettingViewModel userSettingViewModel;
    UserManagerViewModel userManagerViewModel;


    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, RegisterSetUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_and_loading);

        hzUserInfo = new HZUserInfo();

        // The first step is added without a back stack entry, so it stays as the bottom step when
        // later ones are popped.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, SetUserSexFragment.newInstance(), SetUserSexFragment.class.getSimpleName()).commit();

        bindViewModel();
        // The receiver field is initialised when the activity is constructed, so it exists here;
        // it is unregistered in onDestroy.
        IntentFilter homeFilter = new IntentFilter(
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(broadcastReceiver, homeFilter);
    }

    private void bindViewModel() {
        userSettingViewModel = new UserSettingViewModel();
        userManagerViewModel = new UserManagerViewModel();

        // Once the profile is saved, the full user info is fetched with the current session token
        // and uid; the result arrives on getManager.
        userSettingViewModel.setUserInfoObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    userManagerViewModel.getInfo(JApplication.getInstance().getCurrentUserToken(), JApplication.getInstance().getCurrentUserUid());
                }, CustomErrorAction.recordError(throwable -> {
                    userSettingViewModel.toastExceptionObs.onNext(throwable);
                })));

        // Navigation to the location step happens only after the server accepts the nick, so
        // setNick itself never moves on. The step is added to the back stack so Back returns to
        // the name step.
        userSettingViewModel.checkNickObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel>(data -> {
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content, SetUserLocantionFragment.newInstance(), SetUserLocantionFragment.class.getSimpleName()).addToBackStack(null).commit();
                }, CustomErrorAction.recordError(throwable -> {
                    userSettingViewModel.toastExceptionObs.onNext(throwable);
                })));

        // After a successful avatar upload, the channel and a fixed type of "0" are filled in and
        // the accumulated profile is submitted. This makes setUserInfo depend on the upload
        // finishing first.
        userSettingViewModel.uploadAvatarObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel>(data -> {
                    String umengChannel = DialogUtil.UMENG_CHANNEL(this, "UMENG_CHANNEL");
                    hzUserInfo.channel = umengChannel;
                    hzUserInfo.type = "0";
                    userSettingViewModel.setUserInfo(hzUserInfo);
                }, CustomErrorAction.recordError(throwable -> {
                    userSettingViewModel.toastExceptionObs.onNext(throwable);
                })));

        // Errors from both view models end up here. Loading stops, and a re-login is launched if
        // the error calls for one. Otherwise a specific error display is tried, and the raw
        // message is toasted only if neither handled it.
        Observable.merge(userSettingViewModel.toastExceptionObs, userManagerViewModel.toastExceptionObs).observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(throwable -> {
            loadingView.loadingComplete();
            if (!ReLoginUtils.LaunchLogin(throwable, this)) {
                if (!ShowErrorMsgUtils.showError(this, throwable)) {
                    ToastUtil.show(this, throwable.getMessage());
                }
            }
        });

        // This is the end of the wizard. The "open_app" flag is set to "no", the returned user
        // info is stored, the homepage is launched with its task cleared above it, and this
        // activity finishes.
        userManagerViewModel.getManager.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribeOn(Schedulers.newThread()).subscribe(userinfo -> {
            loadingView.loadingComplete();
            SharedPrefenceUtil.insertString(this, "open_app", "no");
            // The session token and uid from the application overwrite those fields in the
            // response before the user info is stored.
            userinfo.data.user_info.hhz_token = JApplication.getInstance().getCurrentUserToken();
            userinfo.data.user_info.uid = JApplication.getInstance().getCurrentUserUid();
            ReLoginUtils.updateUserInfo(userinfo.data.user_info);

            HomepageActivity.LaunchActivityClearTop(this);
            finish();
        }, CustomErrorAction.recordError(throwable -> {
            userManagerViewModel.toastExceptionObs.onNext(throwable);
        }));
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous step fragment instead of running the default activity back
        // behaviour.
        getSupportFragmentManager().popBackStackImmediate();
    }


    @Override
    public void setGender(String gender) {
        // The gender answer is stored and the name step is pushed onto the back stack.
        hzUserInfo.gender = gender;
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, SetUserNameFragment.newInstance(), SetUserNameFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void setNick(String nick) {
        hzUserInfo.nick = nick;
        userSettingViewModel.checkNick(hzUserInfo.nick);
    }

    @Override
    public void setDecoration(String decoration) {
        hzUserInfo.decoration_status = decoration;
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, SetUserSubcribeFragment.newInstance(), SetUserSubcribeFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void setAvatar(String avatar) {
        // The original path is kept in hzUserInfo, but the upload uses the compressor's output
        // path. Loading is shown when compression starts and is cleared by the success or error
        // handlers.
        hzUserInfo.avatar = avatar;
        LGImgCompressor.getInstance(this).withListener(new LGImgCompressor.CompressListener() {
            @Override
            public void onCompressStart() {
                loadingView.showLoading();
            }

            @Override
            public void onCompressEnd(LGImgCompressor.CompressResult imageOutPath) {
                userSettingViewModel.uploadAvatar(imageOutPath.getOutPath());
            }
        }).starCompress(hzUserInfo.avatar, 2000, 2000, 2048, 0);
    }


    @Override
    public void setLocation(String location) {
        hzUserInfo.area = location;
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, SetUserStatusFragment.newInstance(), SetUserStatusFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void setTags(ArrayList<String> tags) {
        // A non-null tag_ids is what the home-key receiver treats as having reached the avatar
        // step.
        hzUserInfo.tag_ids = tags;
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, SetUserAvatarFragment.newInstance(), SetUserAvatarFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
    /**
     * This receiver reports an abandoned registration when the home key closes system dialogs.
     * Only the "homekey" reason triggers an action; the other reasons are matched but do nothing.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
        private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    // home 键处理点击事件
                    String current_page = "";
                    // Steps are added rather than replaced, so earlier fragments stay in the
                    // manager. Checking from the last step backwards therefore finds the furthest
                    // step currently shown. If no tag matches, current_page stays empty.
                    if (getSupportFragmentManager().findFragmentByTag(SetUserAvatarFragment.class.getSimpleName()) != null) {
                        current_page = "\u8bbe\u7f6e\u5934\u50cf";
                    } else if (getSupportFragmentManager().findFragmentByTag(SetUserSubcribeFragment.class.getSimpleName()) != null) {
                        current_page = "\u8bbe\u7f6e\u5173\u6ce8\u6807\u7b7e";
                    } else if (getSupportFragmentManager().findFragmentByTag(SetUserStatusFragment.class.getSimpleName()) != null) {
                        current_page = "\u8bbe\u7f6e\u88c5\u4fee\u72b6\u6001";
                    } else if (getSupportFragmentManager().findFragmentByTag(SetUserLocantionFragment.class.getSimpleName()) != null) {
                        current_page = "\u8bbe\u7f6e\u5730\u7406\u4f4d\u7f6e";
                    } else if (getSupportFragmentManager().findFragmentByTag(SetUserNameFragment.class.getSimpleName()) != null) {
                        current_page = "\u8bbe\u7f6e\u6635\u79f0";
                    } else if (getSupportFragmentManager().findFragmentByTag(SetUserSexFragment.class.getSimpleName()) != null) {
                        current_page = "\u8bbe\u7f6e\u6027\u522b";
                    }
                    // the step reached so far, judged by the fields already filled in
                    String front_page = "\u8bbe\u7f6e\u6027\u522b";
                    // The same backward order is used here. For example, if gender and nick are
                    // set but area and the later fields are empty, the chain falls through to the
                    // nick check and reports the location step label.
                    if (hzUserInfo.tag_ids != null) {
                        front_page = "\u8bbe\u7f6e\u5934\u50cf";
                    }else if (!TextUtils.isEmpty(hzUserInfo.decoration_status)){
                        front_page = "\u8bbe\u7f6e\u5173\u6ce8\u6807\u7b7e";
                    }else if (!TextUtils.isEmpty(hzUserInfo.area)){
                        front_page = "\u8bbe\u7f6e\u88c5\u4fee\u72b6\u6001";
                    }else if (!TextUtils.isEmpty(hzUserInfo.nick)){
                        front_page = "\u8bbe\u7f6e\u5730\u7406\u4f4d\u7f6e";
                    }else if (!TextUtils.isEmpty(hzUserInfo.gender)){
                        front_page = "\u8bbe\u7f6e\u6635\u79f0";
                    }
                    // A quit event is sent with the current uid, the step found from the attached
                    // fragments, and the step implied by the filled fields.
                    AnalysisFactory.create(AnalysisAPI.class).quitRegister(JApplication.getInstance().getCurrentUserUid(), current_page, front_page);
                } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    // 多任务(recent apps)键处理

                } else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
                } else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the avatar request is handled. The avatar fragment is
        // refreshed only if it is still attached under its class-name tag.
        if (requestCode == REQUEST_CHOOSE_AVATAR && resultCode == RESULT_OK) {
            SetUserAvatarFragment setUserAvatarFragment = (SetUserAvatarFragment) getSupportFragmentManager().findFragmentByTag(SetUserAvatarFragment.class.getSimpleName());
            if (setUserAvatarFragment != null) {
                setUserAvatarFragment.changeAvatarResult();
            }
        }
    }


}
