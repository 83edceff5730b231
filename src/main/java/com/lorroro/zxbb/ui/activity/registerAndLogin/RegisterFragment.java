/*
 * Handles the phone-entry step of registration and hands decisions to the host activity through
 * listeners captured in onAttach and cleared in onDetach. The next button is enabled only while
 * the trimmed phone text is non-empty. On next, the number is checked for mobile format when the
 * area code calls for it, and then the area code and phone go to the host's firstSendCode. Other
 * clicks switch to login, open the user protocol page, start social login or open the area-code
 * dialog.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.MutiActionWebActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class RegisterFragment extends BaseLifeCycleSupportFragment {

    @BindView( R.id.etTel )
    EditText etTel;
    @BindView( R.id.tvNext )
    TextView tvNext;
    @BindView( R.id.tvAreaNum )
    TextView tvAreaNum;

    /**
     * Null unless the host implements the interface; the login listener type is reused from
     * LoginFragment.
     */
    JumpToLoginListener     jumpToLoginListener;
    LoginFragment.LoginOperationListener loginOperationListener;

    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        return fragment;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        // The button starts disabled, and the subscription below enables it when the trimmed phone
        // text is non-empty.
        DialogUtil.setBtnStatus( tvNext ,false);

        RxTextView.textChanges( etTel )
                .subscribe( telString -> DialogUtil.setBtnStatus( tvNext, telString.toString().trim().length() > 0 )
                );
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_register;
    }

    @OnClick( {R.id.tvLogin, R.id.tvAreaNum, R.id.lin_weixin, R.id.lin_sina, R.id.tvProtocol, R.id.tvNext} )
    public void onClick( View view ) {
        switch (view.getId()) {
            case R.id.tvLogin:
                if (jumpToLoginListener != null) {
                    jumpToLoginListener.jumpToLogin();
                }
                break;
            case R.id.tvProtocol:
                // Opens the web activity at the user-protocol address held in Constant.
                MutiActionWebActivity.LaunchActivity( getActivity(), Constant.USER_PROTOCOL );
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
            case R.id.tvAreaNum:
                AreaNumDialogFragment areaNumDialogFragment = new AreaNumDialogFragment();
                areaNumDialogFragment.show(getChildFragmentManager(), AreaNumDialogFragment.class.getSimpleName());
                break;
            case R.id.tvNext:
                // The mobile-format check runs only when DialogUtil.shouldCheck accepts the
                // trimmed area-code text; otherwise any non-empty number goes through.
                if (DialogUtil.shouldCheck(tvAreaNum.getText().toString().trim())) {
                    if (!MTextUtils.isMobileNO( view.getContext(), etTel.getText().toString().trim()) ) {
                        ToastUtil.show( view.getContext(), "请输入正确的手机号" );
                        return;
                    }
                }
                if (loginOperationListener != null) {
                    // The area code is passed untrimmed, exactly as displayed (for example "+86"
                    // after setAreaNum("86")), while the phone is trimmed.
                    loginOperationListener.firstSendCode(tvAreaNum.getText().toString(),etTel.getText().toString().trim());
                    InputMethodUtil.hide(etTel);
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach( activity );
        // Each interface is captured separately; a host that implements neither leaves every click
        // handled only by the non-listener cases.
        if (activity instanceof JumpToLoginListener) {
            jumpToLoginListener = (JumpToLoginListener)activity;
        }
        if (activity instanceof LoginFragment.LoginOperationListener) {
            loginOperationListener = ( LoginFragment.LoginOperationListener )activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping both references releases the detached activity and turns listener-based clicks
        // into no-ops.
        jumpToLoginListener = null;
        loginOperationListener = null;
    }

    public interface JumpToLoginListener {
        void jumpToLogin();
    }

    /**
     * Prefixes the code with "+"; tvNext later passes this displayed text, prefix included, to
     * firstSendCode.
     */
    public void setAreaNum(String code) {
        tvAreaNum.setText("+"+code);
    }
}
