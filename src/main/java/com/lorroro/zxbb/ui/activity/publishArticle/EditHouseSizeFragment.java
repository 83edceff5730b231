/*
 * A step screen for entering a house's size with a custom number board linked to a text view. A
 * size already in houseInfo is shown when the view is created. Confirm parses the text, rejects
 * values below 1 with a toast, stores the number in houseInfo and hands houseInfo to the host
 * activity's listener.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.bean.HouseInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.PriceUtils;
import com.lorroro.zxbb.ui.view.CustomNumberInputBoard;
import com.lorroro.zxbb.utils.ToastUtil;

public class EditHouseSizeFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.customInputNumberBoard)
    CustomNumberInputBoard customInputNumberBoard;
    @BindView(R.id.tvSize)
    TextView tvSize;

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_edit_house_size;
    }

    HouseInfo houseInfo;

    /**
     * houseInfo is passed through the arguments bundle so it is restored when the fragment is
     * recreated.
     */
    public static EditHouseSizeFragment newInstance(HouseInfo houseInfo) {
        EditHouseSizeFragment fragment = new EditHouseSizeFragment();
        Bundle args = new Bundle();
        args.putParcelable("houseInfo", houseInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseInfo = getArguments().getParcelable("houseInfo");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Links the board to tvSize; nextStep takes the size only from tvSize's text.
        customInputNumberBoard.bindTextView(tvSize);

        // Zero stands for no size yet, so the default text and colour are kept.
        if (houseInfo.house_size != 0) {
            tvSize.setText(PriceUtils.getPriceOrSize(houseInfo.house_size));
            tvSize.setTextColor(getResources().getColor(R.color.all_cont_color));
        }
    }

    @OnClick({R.id.iv_back, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.tvConfirm:
                nextStep();
                break;
        }
    }

    public void nextStep() {

        // The comparison is negated so that NaN fails as well, since NaN >= 1 is false. Example:
        // "0.5" shows the toast, while "80" is stored as 80.0.
        if (!(Float.parseFloat(tvSize.getText()
                                     .toString()) >= 1)) {
            ToastUtil.show(getActivity(), "请填写房屋大小");
        } else {
            houseInfo.house_size = Float.parseFloat(tvSize.getText()
                                                          .toString());
            // Null when the host activity does not implement InitHouseSizeListener; the size is
            // still stored, but nothing moves on.
            if (initHouseSizeListener != null) {
                initHouseSizeListener.initHouseSize(houseInfo);
            }
        }
    }

    InitHouseSizeListener initHouseSizeListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host becomes the listener only if it implements the interface; onDetach clears it
        // again.
        if (activity instanceof InitHouseSizeListener) {
            initHouseSizeListener = (InitHouseSizeListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        initHouseSizeListener = null;
    }

    public interface InitHouseSizeListener {
        void initHouseSize(HouseInfo houseInfo);
    }
}
