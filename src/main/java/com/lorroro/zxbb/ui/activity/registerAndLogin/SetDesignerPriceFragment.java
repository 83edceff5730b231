/*
 * Collects a designer's fee range during designer verification. Both inputs are watched as they
 * change. Next is enabled only when both hold non-blank text, and each input is cut back to five
 * characters with a warning toast. Tapping next checks the range, puts it in low-to-high order and
 * hands it to the host activity, together with the negotiable flag, through
 * AuthDesignerInfoListener. That listener is captured in onAttach and released in onDetach.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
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
 * 设计师认证页-设计费界面
 */

public class SetDesignerPriceFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.etLow)
    EditText etLow;
    @BindView(R.id.etHigh)
    EditText etHigh;
    @BindView(R.id.cbPriceDiscuss)
    AppCompatCheckBox cbPriceDiscuss;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * This is the host activity callback. It stays null when the activity does not implement
     * AuthDesignerInfoListener, and then next does nothing after the checks pass.
     */
    AuthDesignerInfoListener authDesignerInfoListener;


    public static SetDesignerPriceFragment newInstance() {
        SetDesignerPriceFragment fragment = new SetDesignerPriceFragment();
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_set_desiner_price;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Next starts disabled. RxTextView.textChanges emits the current text as soon as it is
        // subscribed, so the subscribers below set the state right away.
        DialogUtil.setBtnStatus(tvNext, false);
        RxTextView.textChanges(etLow)
                .subscribe(lowString -> {
                    DialogUtil.setBtnStatus(tvNext, lowString.toString().trim().length() > 0 && etHigh.getText().toString().trim().length() > 0);
                    // Five digits cap the fee at 99999, which also keeps Integer.parseInt in
                    // onClick within int range. Setting the shortened text fires this subscriber
                    // again with the five-character value, and that recomputes the button state.
                    // The selection call moves the cursor to the end.
                    if (lowString.length() > 5) {
                        etLow.setText(lowString.subSequence(0, 5));
                        etLow.setSelection(5);
                        ToastUtil.toastMessage(getActivity(), "设计费不得高于99999");
                    }
                });
        RxTextView.textChanges(etHigh)
                .subscribe(highString -> {
                    DialogUtil.setBtnStatus(tvNext, highString.toString().trim().length() > 0 && etLow.getText().toString().trim().length() > 0);
                    if (highString.length() > 5) {
                        etHigh.setText(highString.subSequence(0, 5));
                        etHigh.setSelection(5);
                        ToastUtil.toastMessage(getActivity(), "设计费不得高于99999");
                    }
                });
    }

    @OnClick({R.id.ivBack, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                InputMethodUtil.hide(etHigh);
                getActivity().onBackPressed();
                break;
            case R.id.tvNext:
                // A zero or negative value in either field is rejected first, so the later checks
                // only see positive values.
                if (Integer.parseInt(etLow.getText().toString().trim()) <= 0 || Integer.parseInt(etHigh.getText().toString().trim()) <= 0) {
                    ToastUtil.show(getActivity(), "设计费必须大于0");

                } else if (Integer.parseInt(etLow.getText().toString().trim()) == Integer.parseInt(etHigh.getText().toString().trim())) {
                    // Equal bounds, such as 500 and 500, are not a range and are rejected.
                    ToastUtil.show(getActivity(), "需填写价格区间");
                } else {
                    int lowPrice = Integer.parseInt(etLow.getText().toString().trim());
                    int highPrice = Integer.parseInt(etHigh.getText().toString().trim());
                    // The bounds may be typed in either order. Low 800 and high 300 are swapped
                    // and sent as "300" and "800".
                    if (lowPrice > highPrice) {
                        int temp = lowPrice;
                        lowPrice = highPrice;
                        highPrice = temp;
                    }
                    if (authDesignerInfoListener != null) {
                        InputMethodUtil.hide(etHigh);
                        // The prices go out as strings built from the parsed ints, so leading
                        // zeros are dropped: "0050" is sent as "50".
                        authDesignerInfoListener.setPrice("" + lowPrice, "" + highPrice, cbPriceDiscuss.isChecked());
                    }
                }
                break;
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves the listener null, and no result is
        // delivered.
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
