/*
 * Edits a designer's fee range as two whole numbers and hands the result to the host activity.
 * newInstance stores the starting low and high values as string arguments, onCreate reads them
 * back, and onViewCreated uses them to prefill the inputs, watches both inputs and opens the
 * keyboard on the low one. The watchers keep Save enabled only while both inputs have text, and
 * they cut each input to five characters. Save parses both values, rejects any value not above
 * zero and any equal pair, puts them in ascending order and passes them to the listener that
 * onAttach takes from the activity and onDetach clears.
 */
package com.lorroro.zxbb.ui.activity.userInfoSetting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class EditDesignerPriceFragment extends BaseLifeCycleSupportFragment {

    private static final String ARGS_MIN_PRICE = "minPrice";
    private static final String ARGS_MAX_PRICE = "maxPrice";
    String defaultLow;
    String defaultHigh;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.etLow)
    EditText etLow;
    @BindView(R.id.etHigh)
    EditText etHigh;

    /**
     * Set in onAttach only when the host activity implements the interface; while it is null, Save
     * still validates the input but reports nothing.
     */
    SetDesignerPriceListener setDesignerPriceListener;

    public static EditDesignerPriceFragment newInstance(String minPrice, String maxPrice) {
        EditDesignerPriceFragment editUserNickFragment = new EditDesignerPriceFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_MIN_PRICE, minPrice);
        args.putString(ARGS_MAX_PRICE, maxPrice);
        editUserNickFragment.setArguments(args);
        return editUserNickFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both defaults stay null, and onViewCreated leaves the inputs empty.
        if (getArguments() != null) {
            defaultLow = getArguments().getString(ARGS_MIN_PRICE);
            defaultHigh = getArguments().getString(ARGS_MAX_PRICE);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_designer_price;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both fields are prefilled only when both defaults are present, the low one is zero or
        // more and the high one is above zero; otherwise both start empty. A fraction is dropped,
        // so "300.5" is shown as 300 and Save can parse it as a whole number.
        if (!TextUtils.isEmpty(defaultLow) && !TextUtils.isEmpty(defaultHigh) && Float.parseFloat(defaultLow) >= 0 && Float.parseFloat(defaultHigh) > 0) {
            etLow.setText(String.valueOf((int) Float.parseFloat(defaultLow)));
            etHigh.setText(String.valueOf((int) Float.parseFloat(defaultHigh)));
        }
        // Each watcher enables Save only while both inputs hold non-blank text, reading the other
        // input's current text. Setting the truncated text fires the watcher again with five
        // characters, which stops the loop; for example, typing 123456 leaves 12345 with the
        // cursor at the end and shows a toast.
        RxTextView.textChanges(etLow).subscribe(lowString -> {
            tvSave.setEnabled(lowString.toString().trim().length() > 0 && etHigh.getText().toString().trim().length() > 0);
            if (lowString.length() > 5) {
                etLow.setText(lowString.subSequence(0, 5));
                etLow.setSelection(5);
                ToastUtil.toastMessage(getActivity(),"设计费不得高于99999");
            }
        });
        RxTextView.textChanges(etHigh).subscribe(highString -> {
            tvSave.setEnabled(highString.toString().trim().length() > 0 && etLow.getText().toString().trim().length() > 0);
            if (highString.length() > 5) {
                etHigh.setText(highString.subSequence(0, 5));
                etHigh.setSelection(5);
                ToastUtil.toastMessage(getActivity(),"设计费不得高于99999");
            }
        });
        InputMethodUtil.show(etLow);
    }

    @OnClick({R.id.ivBack, R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            // Hides the keyboard for both inputs before handing back navigation to the activity.
            case R.id.ivBack:
                InputMethodUtil.hide(etLow);
                InputMethodUtil.hide(etHigh);
                getActivity().onBackPressed();
                break;
            case R.id.tvSave:
                InputMethodUtil.hide(etLow);
                InputMethodUtil.hide(etHigh);
                // Both whole-number values must be above zero, and an equal pair is refused with a
                // toast because a range is required; for example, low 800 and high 500 pass and
                // are reported as 500 and 800.
                if (Integer.parseInt(etLow.getText().toString().trim()) > 0 && Integer.parseInt(etHigh.getText().toString().trim()) > 0) {
                    if (Integer.parseInt(etLow.getText().toString().trim()) == Integer.parseInt(etHigh.getText().toString().trim())) {
                        ToastUtil.show(getActivity(), "需填写价格区间");
                    } else {
                        int lowPrice = Integer.parseInt(etLow.getText().toString().trim());
                        int highPrice = Integer.parseInt(etHigh.getText().toString().trim());
                        // order the range so the lower value comes first
                        if (lowPrice > highPrice) {
                            int temp = lowPrice;
                            lowPrice = highPrice;
                            highPrice = temp;
                        }
                        if (setDesignerPriceListener != null) {
                            setDesignerPriceListener.setDesignerPrice(lowPrice + "", highPrice + "");
                        }
                    }
                } else {
                    ToastUtil.show(getActivity(), "设计费必须大于0");
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof EditDesignerPriceFragment.SetDesignerPriceListener) {
            setDesignerPriceListener = (EditDesignerPriceFragment.SetDesignerPriceListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a detached fragment no longer calls into the old activity.
        setDesignerPriceListener = null;
    }


    /**
     * Receives the range as decimal strings of whole numbers, with minPrice strictly below
     * maxPrice.
     */
    public interface SetDesignerPriceListener {
        void setDesignerPrice(String minPrice, String maxPrice);
    }
}
