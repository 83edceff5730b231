/*
 * Shows the phone number a code was sent to and runs a 60-second resend countdown on the get-code
 * button. It hands the typed code, or a resend request, to the host activity as a
 * LoginFragment.LoginOperationListener. The phone number arrives through the arguments and is read
 * in onCreate. nextGetCodeTime lives on the fragment instance rather than on the view, so when
 * onViewCreated runs again on the same instance, it starts, resumes or ends the countdown from
 * that stored deadline. The timer is rebuilt in each onViewCreated and cancelled in onDestroyView.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.MutiTimeCount;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.functions.Action1;

/**
 * @description :注册
 */
public class RegisterVerifyPhoneFragment extends BaseLifeCycleSupportFragment {

    private static final String ARGS_PHONE_NUM = "phoneNum";

    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;

    /**
     * Rebuilt in every onViewCreated; only the resend branch leaves it unstarted until the user
     * taps get-code.
     */
    private MutiTimeCount timer;

    LoginFragment.LoginOperationListener loginOperationListener;

    String phoneNum;
    /**
     * Wall-clock milliseconds after which a new code may be requested; 0 means no countdown has
     * run yet for this instance.
     */
    long nextGetCodeTime;

    public static RegisterVerifyPhoneFragment newInstance(String phoneNum) {
        RegisterVerifyPhoneFragment fragment = new RegisterVerifyPhoneFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PHONE_NUM, phoneNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phoneNum = getArguments().getString(ARGS_PHONE_NUM);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_register_verify_phone;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // First showing: the code counts as just sent, so the button is disabled and a full 60 000
        // ms countdown starts.
        if (nextGetCodeTime == 0) {
            tvGetCode.setText("60秒");
            DialogUtil.setBtnStatus(tvGetCode, false);
            //过完这次时间 才能发送下一次消息
            nextGetCodeTime = System.currentTimeMillis() + 60 * 1000;
            timer = new MutiTimeCount(60 * 1000, 1000, tvGetCode);
            timer.start();
        } else if (System.currentTimeMillis() > nextGetCodeTime) {
            DialogUtil.setBtnStatus(tvGetCode, true);
            tvGetCode.setText("重新发送");
            timer = new MutiTimeCount(60 * 1000, 1000, tvGetCode);
        } else {
            DialogUtil.setBtnStatus(tvGetCode, false);
            timer = new MutiTimeCount(nextGetCodeTime - System.currentTimeMillis(), 1000, tvGetCode);
            timer.start();
            tvGetCode.setText((nextGetCodeTime - System.currentTimeMillis()) / 1000 + "秒");
        }
        tvPhoneNum.setText(phoneNum);
        RxTextView.textChanges(etVerifyCode).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence telString) {
                // Enabled only when the trimmed code is exactly 6 characters, so leading or
                // trailing spaces don't count toward the length.
                DialogUtil.setBtnStatus(tvNext, telString.toString().trim().length() == 6);
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvProblem, R.id.tvGetCode, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                InputMethodUtil.hide(etVerifyCode);
                getActivity().onBackPressed();
                break;
            case R.id.tvProblem:
                //遇到问题弹窗
                String title = "遇到问题？";
                String msg = "发送邮件至hello@mail.example联系我们";
                AlertDialog mBindPhoneDialog;
                mBindPhoneDialog = new AlertDialog.Builder(getActivity(), R.style
                        .HHZAlerDialogStyle)
                        .setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton("好", null
                        )
                        .create();
                mBindPhoneDialog.show();
                break;
            case R.id.tvGetCode:
                // The new deadline is recorded before the timer restarts, so a view rebuilt later
                // resumes from it. This happens even without a listener, in which case no resend
                // is requested.
                nextGetCodeTime = System.currentTimeMillis() + 60 * 1000;
                timer.start();
                if (loginOperationListener != null) {
                    loginOperationListener.reSendCode();
                }
                break;
            case R.id.tvNext:
                if (loginOperationListener != null) {
                    // The trimmed text is sent, matching the length rule that enabled the button.
                    loginOperationListener.verifyCode(etVerifyCode.getText().toString().trim());
                    InputMethodUtil.hide(etVerifyCode);
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a host that implements the interface is kept; otherwise the get-code and next taps
        // reach no listener.
        if (activity instanceof LoginFragment.LoginOperationListener) {
            loginOperationListener = (LoginFragment.LoginOperationListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loginOperationListener = null;
    }

    @Override
    public void onDestroyView() {
        // Cancel the timer before the view goes, since it was built around this view's tvGetCode.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
