/*
 * Runs a phone-number and password flow in one fragment container, choosing between a password
 * fragment and a phone/verification-code fragment from the page type in the launch intent. The
 * fragments call back through their listener interfaces, and each callback forwards to a
 * LoginAndRegistViewModel request. The activity reacts to the view model's result streams by
 * swapping fragments, starting the code timer, updating the cached user info or finishing. The
 * phone and code stored in bingPhone are reused later by setPassword and setResultWithTel, so the
 * verification step must come first. Errors from the streams go to toastExceptionObs and are shown
 * as a toast.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.LoginAndRegistViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.MD5Descode;
import com.lorroro.zxbb.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;

public class BindPhoneActivity extends BaseLifyCycleActivity implements RegisterSetPasswordFragment.SetPasswordListener, BindPhoneFragment.BindPhoneListener
        , AreaNumDialogFragment.OnChooseAreaNumListener {

    /**
     * 0 绑定手机
     * 1 修改手机
     * 2 重置密码
     * 3 设计师更新手机号
     * 4 用户注册
     */
    public static final int TYPE_BIND_PHONE = 0;
    public static final int TYPE_UPDATE_PHONE = 1;
    public static final int TYPE_RESET_PASSWORD = 2;
    public static final int TYPE_DESIGNER_UPDATE = 3;
    public static final int TYPE_REGISTER = 4;
    public static final String PARAMS_OLD_PHONE = "oldPhone";
    public static final String PARAMS_SHOW_BACK = "showBack";
    public static final String PARAMS_SHOW_JUMP = "showjump";
    public static final String PARAMS_TYPE = "pagetype";
    /**
     * Key of the result extra built by setResultWithTel, holding the phone last submitted in
     * bingPhone.
     */
    public static final String RESULT_TEL = "resultTel";

    //是否展示返回按钮
    boolean showBack = false;
    /**
     * The activity never reads showJump itself; it is only passed on to
     * BindPhoneFragment.newInstance.
     */
    boolean showJump = false;
    //页面标志
    int pageType = TYPE_BIND_PHONE;
    //老手机号
    String oldPhone;

    //验证码相关
    String phone;
    String code;
    /**
     * Code category sent with getCode, set in onCreate: 1 for bind and update, 2 for reset
     * password, 3 for designer update; TYPE_REGISTER leaves it at 0.
     */
    int codeType;

    /**
     * Passes no old phone, so oldPhone stays null in the started activity.
     */
    public static void LaunchActivity(Context ctx, boolean showBack, boolean showJump, int pageType) {
        Intent intent = new Intent(ctx, BindPhoneActivity.class);
        intent.putExtra(PARAMS_SHOW_BACK, showBack);
        intent.putExtra(PARAMS_SHOW_JUMP, showJump);
        intent.putExtra(PARAMS_TYPE, pageType);
        ctx.startActivity(intent);
    }

    /**
     * Same extras as LaunchActivity, but started for a result so the caller can read RESULT_TEL
     * when the flow ends with RESULT_OK.
     */
    public static void LaunchActivityForResult(Activity activity, boolean showBack, boolean showJump, int pageType, int requestCode) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra(PARAMS_SHOW_BACK, showBack);
        intent.putExtra(PARAMS_SHOW_JUMP, showJump);
        intent.putExtra(PARAMS_TYPE, pageType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The only launcher that supplies oldPhone, which TYPE_UPDATE_PHONE uses for the password
     * check and for changeBindPhone.
     */
    public static void LaunchActivityForResult(Activity activity, boolean showBack, boolean showJump, String oldPhone, int pageType, int requestCode) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra(PARAMS_SHOW_BACK, showBack);
        intent.putExtra(PARAMS_SHOW_JUMP, showJump);
        intent.putExtra(PARAMS_OLD_PHONE, oldPhone);
        intent.putExtra(PARAMS_TYPE, pageType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Intent defaults differ from the field initialisers: a missing showBack means true, and a
        // missing page type means TYPE_UPDATE_PHONE.
        showBack = getIntent().getBooleanExtra(PARAMS_SHOW_BACK, true);
        showJump = getIntent().getBooleanExtra(PARAMS_SHOW_JUMP, false);
        pageType = getIntent().getIntExtra(PARAMS_TYPE, TYPE_UPDATE_PHONE);
        oldPhone = getIntent().getStringExtra(PARAMS_OLD_PHONE);
        switch (pageType) {
            case TYPE_BIND_PHONE:
                codeType = 1;
                break;
            case TYPE_UPDATE_PHONE:
                codeType = 1;
                break;
            case TYPE_RESET_PASSWORD:
                codeType = 2;
                break;
            case TYPE_DESIGNER_UPDATE:
                codeType = 3;
                break;
        }

        // Update phone starts by confirming the current password, while the other handled types
        // start at phone entry. TYPE_REGISTER matches neither branch, so no fragment is added for
        // it.
        if (pageType == TYPE_UPDATE_PHONE) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, RegisterSetPasswordFragment.newInstance(pageType),
                    RegisterSetPasswordFragment.class.getSimpleName()).commit();
        } else if (pageType == TYPE_BIND_PHONE || pageType == TYPE_RESET_PASSWORD || pageType == TYPE_DESIGNER_UPDATE) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, BindPhoneFragment.newInstance(showBack, showJump, pageType),
                    BindPhoneFragment.class.getSimpleName()).commit();
        }
        // Every listener method below dereferences loginAndRegistViewModel, so it has to be
        // created here in onCreate.
        bindViewModel();
    }

    LoginAndRegistViewModel loginAndRegistViewModel;

    private void bindViewModel() {
        loginAndRegistViewModel = new LoginAndRegistViewModel();
        // A successful code request starts the countdown on the phone fragment, found by the same
        // class-name tag it was added with; nothing happens if that fragment is not attached.
        loginAndRegistViewModel.getCodeObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    BindPhoneFragment bindPhoneFragment = (BindPhoneFragment) getSupportFragmentManager().findFragmentByTag(BindPhoneFragment.class.getSimpleName());
                    if (bindPhoneFragment != null) bindPhoneFragment.startTimer();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.toastExceptionObs.onNext(throwable)));
        // Failures from the other streams are pushed here and their message is toasted on the main
        // thread.
        loginAndRegistViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    ToastUtil.show(this, data.getMessage());
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.toastExceptionObs.onNext(throwable)));

        // After the code is verified, bind and reset go on to the password step, added with
        // addToBackStack so Back returns to phone entry; designer update skips the password and
        // finishes at once with the phone as result.
        loginAndRegistViewModel.verifyCodeObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    if (pageType == TYPE_BIND_PHONE || pageType == TYPE_RESET_PASSWORD) {
                        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, RegisterSetPasswordFragment.newInstance(pageType),
                                RegisterSetPasswordFragment.class.getSimpleName()).addToBackStack(null).commit();
                    } else if (pageType == TYPE_DESIGNER_UPDATE) {
                        setResultWithTel();
                    }
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.toastExceptionObs.onNext(throwable))));
        // Binding and changing the phone both mark the cached user as bound with the string "1",
        // save it through ReLoginUtils, then return the phone to the caller.
        loginAndRegistViewModel.bindPhoneObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    ToastUtil.show(this, "绑定成功！");
                    JApplication.userDataInfo.bindPhone = "1";
                    ReLoginUtils.updateUserInfo(JApplication.userDataInfo);
                    setResultWithTel();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.toastExceptionObs.onNext(throwable))));
        loginAndRegistViewModel.changeBindPhoneObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    ToastUtil.show(this, "修改成功！");
                    JApplication.userDataInfo.bindPhone = "1";
                    ReLoginUtils.updateUserInfo(JApplication.userDataInfo);
                    setResultWithTel();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.toastExceptionObs.onNext(throwable))));
        // Reset finishes without setResult, so a caller that started this for a result receives
        // RESULT_CANCELED, not RESULT_OK.
        loginAndRegistViewModel.findPasswordObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    ToastUtil.show(this, "重置成功！");
                    finish();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.toastExceptionObs.onNext(throwable)));
        // A correct current password replaces the password fragment with phone entry; because the
        // back stack is not used, Back cannot return to the password step.
        loginAndRegistViewModel.checkPsdObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, BindPhoneFragment.newInstance(showBack, showJump, pageType),
                            BindPhoneFragment.class.getSimpleName()).commit();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.toastExceptionObs.onNext(throwable)));

    }

    @Override
    public void onBackPressed() {
        // Back first pops a stacked fragment, such as the password step added after verification.
        // Only at the root does showBack decide whether the activity may close; when it is false,
        // Back is ignored there.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            if (showBack) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Set only for TYPE_UPDATE_PHONE in setPassword.
     */
    String password;

    @Override
    public void setPassword(String password) {

        // The hash is MD5 of the password followed by a phone number: oldPhone for the update
        // check, and the phone stored in bingPhone for bind and reset. For example, password "abc"
        // with phone "138" hashes "abc138".
        if (pageType == TYPE_UPDATE_PHONE) {
            this.password = password;
            loginAndRegistViewModel.CheckPsd(oldPhone, MD5Descode.Md5(password + oldPhone));
        } else if (pageType == TYPE_BIND_PHONE) {
            loginAndRegistViewModel.bindPhone(code, MD5Descode.Md5(password + phone), phone);
        } else if (pageType == TYPE_RESET_PASSWORD) {
            loginAndRegistViewModel.findPassword(code, MD5Descode.Md5(password + phone), phone);
        }
    }

    @Override
    public void bingPhone(String phone, String code) {
        // Phone and code are stored before any request because setPassword and setResultWithTel
        // read them later. Update phone changes the number in one call, since its password was
        // already checked; the other types verify the code first and continue in the verifyCodeObs
        // handler.
        this.phone = phone;
        this.code = code;
        if (pageType == TYPE_UPDATE_PHONE) {
            loginAndRegistViewModel.changeBindPhone(code, phone, oldPhone);
        } else if (pageType == TYPE_BIND_PHONE || pageType == TYPE_RESET_PASSWORD || pageType == TYPE_DESIGNER_UPDATE) {
            loginAndRegistViewModel.verifyCode(this.phone, this.code);
        }
    }

    @Override
    public void sendCode(String areaNum, String phone) {
        // codeType comes from the page type mapped in onCreate.
        loginAndRegistViewModel.getCode(areaNum, phone, codeType);
    }

    private void setResultWithTel() {
        // Returns the phone from the last bingPhone call under RESULT_TEL with RESULT_OK, then
        // closes the activity.
        Intent intent = new Intent();
        intent.putExtra(RESULT_TEL, phone);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void choosedAreaNum(String areaNum) {
        // Forwards the area code chosen in the dialog to the phone fragment, if it is attached
        // under its class-name tag.
        BindPhoneFragment bindPhoneFragment = (BindPhoneFragment) getSupportFragmentManager().findFragmentByTag(BindPhoneFragment.class.getSimpleName());
        if (bindPhoneFragment != null) bindPhoneFragment.setAreaNum(areaNum);
    }
}
