/*
 * Shows the current user's phone number, or "未设置" when it is null or empty. Next tells the host
 * activity through AuthDesignerInfoListener, and back goes through the activity's back handling.
 * The listener is held only between onAttach and onDetach.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;

/**
 * 设计师认证界面-确认联系电话界面
 */
public class ShowDesignerPhoneFragment extends BaseLifeCycleSupportFragment {

    AuthDesignerInfoListener authDesignerInfoListener;

    public static ShowDesignerPhoneFragment newInstance() {
        return new ShowDesignerPhoneFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_show_designer_phone;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // userDataInfo is read once, when the view is created; a null user shows the "not set"
        // text instead of throwing.
        String phone = JApplication.userDataInfo == null ? null : JApplication.userDataInfo.phone;
        view.findViewById(R.id.ivBack).setOnClickListener(this::onClick);
        view.findViewById(R.id.tvNext).setOnClickListener(this::onClick);
        ((TextView) view.findViewById(R.id.tvPhone)).setText(TextUtils.isEmpty(phone) ? "未设置" : phone);
    }

    /**
     * Handles both buttons; any other id is ignored.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.tvNext:
                // When the host does not implement the listener, Next does nothing.
                if (authDesignerInfoListener != null) {
                    authDesignerInfoListener.confirmDesignerPhone();
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is set only when the activity implements the interface; otherwise it stays
        // null.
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
