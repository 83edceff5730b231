/*
 * Collects the designer's service area, limited to ten characters, during designer verification. A
 * text subscription enables next only for non-blank input and cuts longer input back to ten
 * characters with a toast. Tapping next sends the trimmed text to the host activity through
 * AuthDesignerInfoListener, which is attached in onAttach and cleared in onDetach.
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

/**
 * 设计师认证页-所在服务地区
 */

public class SetDesignerServiceLocationFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.etServiceLocation)
    EditText etServiceLocation;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Left null when the host activity does not implement AuthDesignerInfoListener, and then next
     * has no effect.
     */
    AuthDesignerInfoListener authDesignerInfoListener;


    public static SetDesignerServiceLocationFragment newInstance() {
        SetDesignerServiceLocationFragment fragment = new SetDesignerServiceLocationFragment();
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_set_desiner_service_location;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Next starts disabled. textChanges emits the current text on subscribe, and the
        // subscriber recomputes the state from it.
        DialogUtil.setBtnStatus(tvNext, false);

        RxTextView.textChanges(etServiceLocation)
                .subscribe(locationString -> {
                    DialogUtil.setBtnStatus(tvNext, locationString.toString().trim().length() > 0);
                    // An eleventh character triggers the cut. Setting the ten-character text
                    // re-fires this subscriber, which leaves next enabled because that text is
                    // non-blank; the selection puts the cursor at the end.
                    if (locationString.length() > 10) {
                        etServiceLocation.setText(locationString.subSequence(0, 10));
                        etServiceLocation.setSelection(10);
                        ToastUtil.toastMessage(getActivity(), "服务地区不得大于10个字");
                    }
                });

    }

    @OnClick(R.id.tvNext)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                if (authDesignerInfoListener != null) {
                    // The location goes out trimmed, so input like "  Beijing " arrives as
                    // "Beijing".
                    authDesignerInfoListener.setServiceLocation(etServiceLocation.getText().toString().trim());
                    InputMethodUtil.hide(etServiceLocation);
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
