/*
 * Captures the designer's written statement, up to 800 characters, during designer verification. A
 * text subscription and a check-box listener both recompute whether complete is enabled: it needs
 * non-blank text and the agreement box ticked. The subscription also keeps a "current/800" count
 * label up to date. onClick handles back, opens the agreement page, or passes the trimmed
 * statement to the host activity through AuthDesignerInfoListener, which is held only between
 * onAttach and onDetach.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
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
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * 设计师认证界面-设计宣言界面
 */

public class SetDesignerProfileFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.tvComplete)
    TextView tvComplete;
    @BindView(R.id.etInfo)
    EditText etInfo;
    @BindView(R.id.cbRead)
    AppCompatCheckBox cbRead;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;

    /**
     * Stays null if the host activity does not implement AuthDesignerInfoListener, and then
     * complete does nothing.
     */
    AuthDesignerInfoListener authDesignerInfoListener;


    public static SetDesignerProfileFragment newInstance() {
        SetDesignerProfileFragment fragment = new SetDesignerProfileFragment();
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_set_designer_profile;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The box is ticked before its change listener is attached, so this does not fire the
        // listener.
        cbRead.setChecked(true);

        DialogUtil.setBtnStatus(tvComplete, false);
        RxTextView.textChanges(etInfo)
                .subscribe(intoString -> {
                    // The count below uses the untrimmed length, while enabling complete needs
                    // non-blank text. For example, three spaces show "3" in the count but leave
                    // complete disabled.
                    DialogUtil.setBtnStatus(tvComplete, intoString.toString().trim().length() > 0 && cbRead.isChecked());
                    tvCommentCount.setText(getString(R.string.default_max_count, intoString.toString().length() + "", "800"));

                    // Input over 800 characters is cut to 800, the cursor moves to the end, and a
                    // toast shows the limit. The setText call fires this subscriber again with 800
                    // characters, and that run fixes both the count and the button state.
                    if (intoString.toString().length() > 800) {
                        etInfo.setText(intoString.subSequence(0, 800));
                        etInfo.setSelection(800);
                        ToastUtil.show(getActivity(), getString(R.string.default_max_length, "800"));
                        tvCommentCount.setText(getString(R.string.default_max_count, "800", "800"));
                    }
                });
        cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This mirrors the text rule, so unticking the box disables complete even when a
                // statement has been typed.
                DialogUtil.setBtnStatus(tvComplete, etInfo.getText().toString().trim().length() > 0 && isChecked);
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tv_agreement, R.id.tvComplete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                InputMethodUtil.hide(etInfo);
                getActivity().onBackPressed();
                break;
            case R.id.tv_agreement:
                // Opens the web page for the address kept in Constant.DESIGNER_AGREEMENT.
                MutiActionWebActivity.LaunchActivity(view.getContext(), Constant.DESIGNER_AGREEMENT);
                break;
            case R.id.tvComplete:
                if (authDesignerInfoListener != null) {
                    InputMethodUtil.hide(etInfo);
                    // The statement is sent trimmed, so leading and trailing whitespace never
                    // reaches the host.
                    authDesignerInfoListener.setDesignerProfile(etInfo.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AuthDesignerInfoListener) {
            authDesignerInfoListener = (AuthDesignerInfoListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        authDesignerInfoListener = null;
    }
}
