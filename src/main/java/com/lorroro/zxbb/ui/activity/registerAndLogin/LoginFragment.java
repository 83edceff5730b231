/*
 * Shows a phone-and-password login form and passes user actions to the host activity through
 * listener interfaces. The listeners are captured in onAttach and dropped in onDetach. The login
 * button is enabled only while both trimmed fields are non-empty. Each clickable id leads to one
 * action: opening the area-code dialog, starting password recovery, switching to registration,
 * social login, or phone login after a password-length check. setAreaNum lets the host show a
 * chosen area code.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class LoginFragment extends BaseLifeCycleSupportFragment {

    @BindView( R.id.etTel )
    EditText etTel;
    @BindView( R.id.etPassword)
    EditText etPassword;
    @BindView( R.id.tvLogin )
    TextView tvLogin;
    @BindView( R.id.tvAreaNum )
    TextView tvAreaNum;
    @BindView( R.id.tvThirdRegisterOrLogin )
    TextView tvThirdRegisterOrLogin;


    /**
     * Null unless the host activity implements the interface, so every call site checks for null
     * first.
     */
    JumpToRegisterListener jumpToRegisterListener;
    LoginOperationListener loginOperationListener;

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        // The button starts disabled, and the two subscriptions below re-evaluate it whenever
        // either field's text changes.
        DialogUtil.setBtnStatus( tvLogin ,false);

        // Each watcher tests its own new text and reads the other field directly, so both must be
        // non-empty after trim; for example tel "  " with password "abc" keeps the button
        // disabled.
        RxTextView.textChanges( etTel )
                  .subscribe( telString ->
                                  DialogUtil.setBtnStatus( tvLogin, telString.toString().trim().length() > 0 && etPassword.getText().toString().trim().length() > 0 )
                            );

        RxTextView.textChanges( etPassword )
                .subscribe( telString ->
                        DialogUtil.setBtnStatus( tvLogin, telString.toString().trim().length() > 0 && etTel.getText().toString().trim().length()>0 )
                );

        // Sets the label above the social-login buttons at runtime.
        tvThirdRegisterOrLogin.setText("使用社交帐号登录");
    }

    @OnClick( {R.id.tvFindPassword, R.id.tvLogin, R.id.tvRegister, R.id.lin_sina, R.id.lin_weixin, R.id.tvAreaNum} )
    public void onClick( View view ) {
        switch (view.getId()) {
            case R.id.tvAreaNum:
                // Shown through the child fragment manager, tagged with the dialog's simple class
                // name.
                AreaNumDialogFragment areaNumDialogFragment = new AreaNumDialogFragment();
                areaNumDialogFragment.show(getChildFragmentManager(), AreaNumDialogFragment.class.getSimpleName());
                break;
            case R.id.tvFindPassword:
                BindPhoneActivity.LaunchActivity( getActivity(), true, false,2);
                break;
            case R.id.tvLogin:
                String accountTel = etTel.getText().toString().trim();
                String accountPwd = etPassword.getText().toString().trim();
                // This toast does not return, and only the length check below stops the flow, so
                // an empty phone with a 6–30 character password still reaches loginWithPhone.
                if (accountTel.length() == 0) {
                    ToastUtil.show( getActivity(), "请输入手机号！" );
                }
                // An empty password also fails the length check below, so the user sees this toast
                // and then the length toast.
                if (accountPwd.length() == 0) {
                    ToastUtil.show( getActivity(), "请输入密码！" );
                }

                // The bounds are inclusive and measured after trim: 5 characters is rejected, 6
                // and 30 pass, 31 is rejected.
                if (!(accountPwd.length()>=6 && accountPwd.length()<=30)) {
                    ToastUtil.show( getActivity(), "密码6~30位！" );
                    return;
                }
                if (loginOperationListener != null ) {
                    loginOperationListener.loginWithPhone(accountTel,accountPwd);
                    // The keyboard is hidden only when a listener actually received the login
                    // request.
                    InputMethodUtil.hide(etTel);
                }
                break;
            case R.id.tvRegister:
                if (jumpToRegisterListener != null) {
                    jumpToRegisterListener.jumpToRegister();
                }
                break;
            case R.id.lin_sina:
                if (loginOperationListener != null) {
                    loginOperationListener.loginWithSina();
                }
                break;
            case R.id.lin_weixin:
                if ( loginOperationListener != null ) {
                    loginOperationListener.loginWithWeixin();
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach( activity );
        // The host may implement either interface, both, or neither; each is captured separately.
        if (activity instanceof JumpToRegisterListener) {
            jumpToRegisterListener = (JumpToRegisterListener)activity;
        }
        if (activity instanceof LoginOperationListener) {
            loginOperationListener = ( LoginOperationListener )activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing both references keeps the fragment from holding the detached activity, and
        // later clicks become no-ops.
        jumpToRegisterListener = null;
        loginOperationListener = null;
    }

    public interface JumpToRegisterListener {
        void jumpToRegister();
    }

    /**
     * RegisterFragment also uses this interface for firstSendCode and for the two social logins.
     */
    public interface LoginOperationListener {
        void reSendCode();
        void firstSendCode(String areaNum,String tel);
        void verifyCode(String password);
        void loginWithWeixin();
        void loginWithSina();
        void loginWithPhone(String phone,String password);
    }

    /**
     * Prefixes the code with "+", so "86" displays as "+86"; it can only be called while the views
     * are bound, because tvAreaNum is null otherwise.
     */
    public void setAreaNum(String code) {
        tvAreaNum.setText("+"+code);
    }
}
