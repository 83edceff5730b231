/*
 * Hosts the phone register and login fragments, plus Weibo and WeChat login, inside one fragment
 * container. Each fragment reports user actions through a listener interface that this activity
 * implements. The activity forwards those actions to LoginAndRegistViewModel. bindViewModel
 * subscribes to the view model's observables on the main thread and answers each result by hiding
 * the loading view, swapping fragments or launching the next screen. The fields areaCode, phone
 * and verifyCode are filled in by earlier registration steps and read by later ones. hzUserInfo,
 * saved when a login completes, is read again in onActivityResult after phone binding.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.WechatEntity;
import com.lorroro.zxbb.push.jpush.JPushUtils;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.bean.LoginRequest;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.LoginAndRegistViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ExitUtil;
import com.lorroro.zxbb.utils.MD5Descode;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.android.schedulers.AndroidSchedulers;

public class RegisterAndLoginActivity extends BaseLifyCycleActivity implements RegisterFragment.JumpToLoginListener, LoginFragment.JumpToRegisterListener, RegisterSetPasswordFragment.SetPasswordListener, LoginFragment.LoginOperationListener, AreaNumDialogFragment.OnChooseAreaNumListener {

    LoginAndRegistViewModel loginAndRegistViewModel;
    HZUserInfo hzUserInfo;

    /**
     * firstSendCode sets areaCode and phone, and reSendCode and setPassword read them. The
     * verifyCode callback stores verifyCode, and setPassword sends it. setPassword therefore
     * assumes both of those earlier steps have run.
     */
    String areaCode;
    String phone;
    String verifyCode;

    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    /**
     * Request codes passed to BindPhoneActivity. onActivityResult branches on them to pick the
     * screen that follows phone binding.
     */
    public static final int REQUEST_THIRD_LOGIN_BIND_PHONE = 0;
    public static final int REQUEST_THIRD_REGISTER_BIND_PHONE = 1;//注册进入用户信息设置界面
    public static final int REQUEST_THIRD_LOGIN_PRO_BIND_PHONE = 3;//注册登陆进入设计师信息


    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this activity in
     * the task, instead of stacking another copy on top.
     */
    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, RegisterAndLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_and_loading);
        bindViewModel();
        // The WeChat API object must be created and registered here, before loginWithWeixin sends
        // its auth request through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // loginObs writes open_app after a successful login. When the preference is absent, the
        // register fragment is shown first; otherwise the login fragment is shown.
        if (SharedPrefenceUtil.getString(this, "open_app") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, RegisterFragment.newInstance(), RegisterFragment.class.getSimpleName()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, LoginFragment.newInstance(), LoginFragment.class.getSimpleName()).commit();
        }

        // The receiver listens for this local action. onDestroy unregisters it so it does not
        // outlive the activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zhuqu.m.app.login");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);

    }

    /**
     * Intents without a code extra are ignored. A code is exchanged for a token, and getTokenObs
     * then turns that token into a weixin login. The loading view shown here stays up until a
     * login result or an error clears it.
     */
    private BroadcastReceiver mBroadcastReceiver =
            new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {

                    //获取回调值，做业务
                    if(intent.hasExtra("code"))
                    {
                        loadingView.showLoading();
                        loginAndRegistViewModel.getToken(intent.getStringExtra("code"));
                    }
                }
            };

    /**
     * The verify and set-password steps are added to the back stack, so back first pops those
     * steps. The app exits through ExitUtil only when nothing is left to pop.
     */
    @Override
    public void onBackPressed() {
        if(!getSupportFragmentManager().popBackStackImmediate())
            ExitUtil.ExitApp(this);
    }

    /**
     * Every subscription observes on the main thread and is bound to the lifecycle with
     * bindToLifecycle, so it stops with the activity. Errors from each subscription are pushed
     * into toastExceptionObs.
     */
    private void bindViewModel() {
        loginAndRegistViewModel = new LoginAndRegistViewModel();
        loginAndRegistViewModel.loginObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(loginComlete -> {
                    // Each emission is a Pair whose first element is an ApiModel carrying the
                    // HZUserInfo in its data field.
                    Pair loginObs = (Pair) loginComlete;
                    loadingView.loadingComplete();
                    hzUserInfo = (HZUserInfo) ((ApiModel) loginObs.first).data;
                    ReLoginUtils.updateUserInfo(hzUserInfo);
                    JPushUtils.setType();
                    // Records that a login happened, so the next onCreate opens the login fragment
                    // instead of the register fragment.
                    SharedPrefenceUtil.insertString(RegisterAndLoginActivity.this, "open_app", "no");
                    // When bindPhone is "0", the user binds a phone first and onActivityResult
                    // then opens the homepage. Otherwise the homepage opens directly and this
                    // activity finishes.
                    if (TextUtils.equals(hzUserInfo.bindPhone, "0")) {
                        BindPhoneActivity.LaunchActivityForResult(this, false, true, 0, REQUEST_THIRD_LOGIN_BIND_PHONE);
                    } else {
                        HomepageActivity.LaunchActivityClearTop(this);
                        finish();
                    }
                }, CustomErrorAction.recordError(error -> {
                    loginAndRegistViewModel.toastExceptionObs.onNext(error);
                })));

        loginAndRegistViewModel.firstSetInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(loginComplete -> {
                    Pair loginObs = (Pair) loginComplete;
                    loadingView.loadingComplete();
                    hzUserInfo = (HZUserInfo) ((ApiModel) loginObs.first).data;
                    // Pair.second is the LoginRequest that produced this response. Its type, one
                    // of "phone", "sina" or "weixin" as set in this class, is copied onto the user
                    // info and decides the next step.
                    hzUserInfo.lg_type = ((LoginRequest) loginObs.second).type;
                    hzUserInfo.needRelogin = true;
                    ReLoginUtils.updateUserInfo(hzUserInfo);
                    JPushUtils.setType();
                    // Phone sign-ups go straight to RegisterSetUserInfoActivity. Other types bind
                    // a phone first, and onActivityResult opens the same screen for
                    // REQUEST_THIRD_REGISTER_BIND_PHONE.
                    if (TextUtils.equals(hzUserInfo.lg_type, "phone")) {
                        RegisterSetUserInfoActivity.LaunchActivity(this);
                        finish();
                    } else {
                        BindPhoneActivity.LaunchActivityForResult(this, false, true, 0, REQUEST_THIRD_REGISTER_BIND_PHONE);
                    }
                }, CustomErrorAction.recordError(error -> {
                    loginAndRegistViewModel.toastExceptionObs.onNext(error);
                })));

        loginAndRegistViewModel.designerSetInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(loginCompelte -> {
                    Pair pair = (Pair) loginCompelte;
                    loadingView.loadingComplete();
                    hzUserInfo = (HZUserInfo) ((ApiModel) pair.first).data;
                    hzUserInfo.needRelogin = true;
                    ReLoginUtils.updateUserInfo(hzUserInfo);
                    JPushUtils.setType();
                    // Uses the same routing as the REQUEST_THIRD_LOGIN_PRO_BIND_PHONE branch of
                    // onActivityResult. Type "2" opens AuthSetDesignerInfoActivity and finishes.
                    // Type "1" routes to user info setting without finishing. Any other type does
                    // nothing.
                    if (TextUtils.equals(hzUserInfo.bindPhone, "0")) {
                        BindPhoneActivity.LaunchActivityForResult(this, false, true, 0, REQUEST_THIRD_LOGIN_PRO_BIND_PHONE);
                    } else {
                        if (hzUserInfo.type.equals("2")) {
                            AuthSetDesignerInfoActivity.LaunchActivity(this);
                            finish();
                        } else if (hzUserInfo.type.equals("1")) {
                            RouterBase.toUserInfoSetting(RegisterAndLoginActivity.class.getSimpleName(), false);
                        }
                    }
                }, CustomErrorAction.recordError(error -> {
                    loginAndRegistViewModel.toastExceptionObs.onNext(error);
                })));

        loginAndRegistViewModel.getTokenObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(data -> {
                    // Copies the WeChat token fields into a LoginRequest of type weixin and starts
                    // a login. That login has the same flow as the phone and sina logins.
                    WechatEntity entity=(WechatEntity)data;
                    LoginRequest request=new LoginRequest();
                    request.openid=entity.openid;
                    request.unionid=entity.unionid;
                    request.scope=entity.scope;
                    request.refresh_token=entity.refresh_token;
                    request.access_token=entity.access_token;
                    request.type="weixin";
                    loginAndRegistViewModel.login(request);
                }, CustomErrorAction.recordError(error -> {
                    loginAndRegistViewModel.toastExceptionObs.onNext(error);
                })));

        loginAndRegistViewModel.blockedUserObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(blockedUserObs -> {
                    // A blocked account only sees an informational dialog and stays on this
                    // screen.
                    loadingView.loadingComplete();
                    AlertDialog dialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle).setTitle(R.string.prompt)
                            .setMessage(R.string.alert_blocked_user)
                            .setPositiveButton(R.string.i_know, (dialog1, which) -> {
                                dialog1.dismiss();
                            })
                            .create();
                    dialog.show();
                }, CustomErrorAction.recordError(error -> {
                    loginAndRegistViewModel.toastExceptionObs.onNext(error);
                })));

        loginAndRegistViewModel.getCodeObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    loadingView.loadingComplete();
                    // The lookup by tag keeps a repeated code request from adding a second verify
                    // fragment while one is attached. The first one goes on the back stack, so
                    // back returns to the phone entry.
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(RegisterVerifyPhoneFragment.class.getSimpleName());
                    if (fragment == null) {
                        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, RegisterVerifyPhoneFragment.newInstance(phone), RegisterVerifyPhoneFragment.class.getSimpleName())
                                .addToBackStack(null).commit();
                    }
                }, CustomErrorAction.recordError(error -> {
                    loginAndRegistViewModel.toastExceptionObs.onNext(error);
                }));

        loginAndRegistViewModel.verifyCodeObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(verifyCodeComplete -> {
                    loadingView.loadingComplete();
                    // Removing the verify fragment and adding the password fragment happen in one
                    // back-stack entry. Pressing back reverses both and shows the verify step
                    // again.
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    RegisterVerifyPhoneFragment fragment = (RegisterVerifyPhoneFragment) getSupportFragmentManager().findFragmentByTag(RegisterVerifyPhoneFragment.class.getSimpleName());
                    if (fragment != null) {
                        ft.remove(fragment);
                    }
                    ft.add(R.id.fl_content, RegisterSetPasswordFragment.newInstance(4), RegisterSetPasswordFragment.class.getSimpleName()).addToBackStack(null);
                    ft.commit();
                }, CustomErrorAction.recordError(error -> {
                    loginAndRegistViewModel.toastExceptionObs.onNext(error);
                })));

        // Every other subscription in this method routes its errors here. This subscription hides
        // the loading view and shows the exception message in a toast.
        loginAndRegistViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    loadingView.loadingComplete();
                    ToastUtil.show(this, e.getMessage());
                }, CustomErrorAction.recordError(error -> {
                    loginAndRegistViewModel.toastExceptionObs.onNext(error);
                }));
    }

    @Override
    public void jumpToRegister() {
        // replace adds no back-stack entry, so switching between register and login leaves nothing
        // to pop. Back then exits the app.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, RegisterFragment.newInstance(), RegisterFragment.class.getSimpleName()).commit();
    }

    @Override
    public void jumpToLogin() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, LoginFragment.newInstance(), LoginFragment.class.getSimpleName()).commit();
    }

    private IWXAPI api;

    /**
     * Starts Weibo single sign-on and reports the outcome to AuthListener. The handler is kept in
     * mSsoHandler because onActivityResult must forward results to it.
     */
    @Override
    public void loginWithSina() {
        AuthInfo mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://callback.example/callback/callback.php",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler(this, mAuthInfo);
        mSsoHandler.authorize(new AuthListener());
    }

    @Override
    public void loginWithWeixin() {
        // Nothing is sent when the availability check fails. After sendReq, this activity
        // continues only when mBroadcastReceiver gets an intent with a code extra.
        if (!NetRequestUtil.isWeixinAvilible(this)) {
            ToastUtil.show(this,"未安装微信或微信版本过低");
        } else {

            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            api.sendReq(req);
        }

    }

    @Override
    public void reSendCode() {
        // Repeats the code request using the area code and phone stored by firstSendCode, so
        // firstSendCode must have run first.
        loginAndRegistViewModel.getCode(areaCode, phone, 1);
    }

    @Override
    public void verifyCode(String code) {
        // Stores the code so setPassword can send it with the new password. Success arrives on
        // verifyCodeObs.
        verifyCode = code;
        loginAndRegistViewModel.verifyCode(phone, code);
    }

    @Override
    public void loginWithPhone(String phone, String pwd) {
        loadingView.showLoading();
        LoginRequest request = new LoginRequest();
        request.type = "phone";
        request.phone = phone;
        // Uses the phone argument, not the phone field, which it shadows. The password is hashed
        // as pwd followed by phone, the same order setPassword uses. Changing the order in only
        // one place would stop a password set at registration from matching at login.
        request.password = MD5Descode.Md5(pwd + phone);
        loginAndRegistViewModel.login(request);
    }

    @Override
    public void firstSendCode(String areaNum, String phone) {
        // Saves the area code and phone for reSendCode and setPassword before requesting the code.
        // getCodeObs then shows the verify step.
        areaCode = areaNum;
        this.phone = phone;
        loginAndRegistViewModel.getCode(areaCode, this.phone, 1);
    }

    @Override
    public void setPassword(String pwd) {
        // Builds the registration request from state gathered in earlier steps. For example, pwd
        // "abc" with stored phone "123" hashes the string "abc123".
        LoginRequest request = new LoginRequest();

        request.code = verifyCode;
        request.password = MD5Descode.Md5(pwd + phone);
        request.phone = phone;
        request.type = "phone";

        loginAndRegistViewModel.phoneRegist(request);
    }

    private SsoHandler mSsoHandler;

    /**
     * Receives the result of mSsoHandler.authorize. Each outcome either starts a sina login or
     * reports to the user with a toast.
     */
    class AuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            LoginRequest request = new LoginRequest();
            request.sinaAccessToken = Oauth2AccessToken.parseAccessToken(values);

            // A valid session starts a sina login with the token and uid. When the bundle also
            // holds access_key, that value replaces access_token in the request.
            if (request.sinaAccessToken.isSessionValid()) {
                loadingView.showLoading();
                request.access_token = values.getString("access_token");
                request.sina_uid = values.getString("uid");
                request.type = "sina";

                if (values.containsKey("access_key")) {
                    request.access_token = values.getString("access_key");
                }
                loginAndRegistViewModel.login(request);
            } else {
                // For an invalid session, any non-empty code in the bundle is appended to the
                // failure toast.
                String code = values.getString("code");
                String message = "授权失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }

                ToastUtil.show(RegisterAndLoginActivity.this, "onComplete" + message);
            }
        }

        @Override
        public void onCancel() {
            ToastUtil.show(RegisterAndLoginActivity.this, "onCancel");
        }

        @Override
        public void onWeiboException(WeiboException e) {
            ToastUtil.show(RegisterAndLoginActivity.this, "onWeiboException" + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Weibo SSO delivers its result through onActivityResult, so the result is handed to
        // mSsoHandler before the bind-phone request codes are checked.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_THIRD_LOGIN_BIND_PHONE) {
            HomepageActivity.LaunchActivityClearTop(this);
            finish();
        } else if (requestCode == REQUEST_THIRD_REGISTER_BIND_PHONE) {
            RegisterSetUserInfoActivity.LaunchActivity(this);
            finish();
        }else if(requestCode==REQUEST_THIRD_LOGIN_PRO_BIND_PHONE){
            // Reads the hzUserInfo that designerSetInfoObs stored before launching
            // BindPhoneActivity.
            if (hzUserInfo.type.equals("2")) {
                AuthSetDesignerInfoActivity.LaunchActivity(this);
                finish();
            } else if (hzUserInfo.type.equals("1")) {
                RouterBase.toUserInfoSetting(RegisterAndLoginActivity.class.getSimpleName(), false);
            }
        }
    }

    @Override
    public void choosedAreaNum(String areaNum) {
        // Either fragment may be absent. The chosen area code goes to whichever of the register or
        // login fragment is attached.
        RegisterFragment registerFragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag(RegisterFragment.class.getSimpleName());
        LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getSimpleName());
        if (registerFragment != null)
            registerFragment.setAreaNum(areaNum);
        if (loginFragment != null)
            loginFragment.setAreaNum(areaNum);

    }
}
