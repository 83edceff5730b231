/*
 * Shows an editor prefilled with the current nickname from JApplication.userDataInfo, and a save
 * button enabled only while the trimmed text is non-empty. The button reads "下一步" or "完成"
 * depending on the haveNext argument. On save, the trimmed nickname goes to the host activity
 * through EditUserNickFragment.SetUserNickListener, which is captured in onAttach and cleared in
 * onDetach.
 */
package com.lorroro.zxbb.ui.activity.userInfoSetting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.functions.Action1;

/**
 * 修改个人资料昵称
 */
public class ResetUserNickFragment extends BaseLifeCycleSupportFragment {

    public static final String ARGS_HAVE_NEXT = "haveNext";

    public static ResetUserNickFragment newInstance(boolean haveNext) {
        ResetUserNickFragment fragment = new ResetUserNickFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_HAVE_NEXT, haveNext);
        fragment.setArguments(args);
        return fragment;
    }

    boolean haveNext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to true only when arguments exist but lack the key; with no arguments at
            // all, haveNext stays false.
            haveNext = getArguments().getBoolean(ARGS_HAVE_NEXT, true);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_reset_user_nick;
    }

    @BindView(R.id.tvSave)
    TextView tvSave;

    @BindView(R.id.etUserName)
    EditText etUserName;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts disabled; the subscription's immediate emission and the later setText then
        // re-evaluate it, so a non-blank stored nickname enables it.
        tvSave.setEnabled(false);
        RxTextView.textChanges(etUserName).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence telString) {
                tvSave.setEnabled(telString.toString().trim().length() > 0);
            }
        });

        if (haveNext) {
            tvSave.setText("下一步");
        }else {
            tvSave.setText("完成");
        }
        // Requires userDataInfo.nick to be non-null, since its length places the cursor at the
        // end.
        etUserName.setText(JApplication.userDataInfo.nick);
        etUserName.setSelection(JApplication.userDataInfo.nick.length());
    }

    EditUserNickFragment.SetUserNickListener setUserNickListener;
    @OnClick({R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                // With no listener attached the click does nothing, and the keyboard is not hidden
                // either.
                if (setUserNickListener != null) {
                    InputMethodUtil.hide(etUserName);
                    setUserNickListener.setNick(etUserName.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof EditUserNickFragment.SetUserNickListener) {
            setUserNickListener = (EditUserNickFragment.SetUserNickListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setUserNickListener = null;
    }
}
