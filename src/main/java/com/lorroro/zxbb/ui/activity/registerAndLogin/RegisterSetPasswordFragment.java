/*
 * Shows a password entry screen whose title and button text depend on an integer page type, and
 * hands the typed password to the host activity. newInstance stores the type in the arguments, and
 * onCreate reads it back. onViewCreated adds a text watcher that caps input at 30 characters and
 * enables the next button only for lengths 6 to 30. onAttach takes the activity as
 * SetPasswordListener when it implements it, onDetach drops it, and onClick forwards the password
 * only while that listener is set.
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
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.functions.Action1;

/**
 * @description :注册
 */

public class RegisterSetPasswordFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    /**
     * Set only when the host activity implements the interface; otherwise it stays null and the
     * next button does nothing.
     */
    SetPasswordListener setPasswordListener;

    int pageType;//用于区分时设置密码还是验证密码

    public static RegisterSetPasswordFragment newInstance(int pageType) {
        RegisterSetPasswordFragment fragment = new RegisterSetPasswordFragment();
        Bundle args = new Bundle();
        args.putInt("pagetype", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 for a missing key, so a missing type behaves like page type 0, the
            // same as when there are no arguments at all.
            pageType = getArguments().getInt("pagetype");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts disabled because the field is empty; the watcher below re-evaluates the button on
        // each text change.
        DialogUtil.setBtnStatus(tvNext, false);

        RxTextView.textChanges(etPassword).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence pwdString) {
                // Longer input is cut to its first 30 characters, and setText raises another text
                // change, so the watcher runs again on the trimmed text. Example: pasting 35
                // characters shows the toast, keeps 30 and puts the cursor after the 30th.
                if (pwdString.toString().length() > 30) {
                    ToastUtil.show(getActivity(), "密码不得超过30个字符");
                    etPassword.setText(pwdString.toString().substring(0, 30));
                    etPassword.setSelection(30);//光标移动到最后
                }
                // Enabled for lengths 6 through 30 inclusive, e.g. 5 characters disabled, 6
                // enabled, 30 enabled.
                DialogUtil.setBtnStatus(tvNext,pwdString.toString().length()>=6&&pwdString.toString().length()<=30);
            }
        });
        // Case 4 shows the same title as case 0; any other value leaves the title and button text
        // as they are.
        switch (pageType) {
            case 0://设置登录密码界面
                tvTitle.setText("设置登录密码");
                break;
            case 1://验证登录密码界面
                tvTitle.setText("验证登录密码");
                break;
            case 2://重置登录密码界面
                tvTitle.setText("重置登录密码");
                tvNext.setText("完成");
                break;
            case 4:
                tvTitle.setText("设置登录密码");
                break;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_register_set_password;
    }

    @OnClick({R.id.ivBack, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Hide the keyboard first, then let the activity handle back navigation.
                InputMethodUtil.hide(etPassword);
                getActivity().onBackPressed();
                break;
            case R.id.tvNext://监听接口
                // Without a listener nothing happens, not even the format check or its toast.
                if (setPasswordListener != null) {
                    String pwd=etPassword.getText().toString();
                    if(MTextUtils.isMatchPwdRule(pwd)){
                        ToastUtil.show(getActivity(),"密码格式不正确");
                        return;
                    }
                    // The password is read from the field again here rather than reusing pwd; both
                    // come from the same text.
                    setPasswordListener.setPassword(etPassword.getText().toString());
                    InputMethodUtil.hide(etPassword);
                }
                break;
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // instanceof is false for an activity that does not implement the interface, so the
        // listener stays null in that case.
        if (activity instanceof SetPasswordListener) {
            setPasswordListener = (SetPasswordListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it is no longer attached to.
        setPasswordListener = null;
    }

    /**
     * @description :设置/输入密码的监听事件
     */

    public interface SetPasswordListener {
        void setPassword(String password);
    }
}
