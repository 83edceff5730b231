/*
 * Lets the user enter a house's decoration spend on a custom number board, shown in units of ten
 * thousand, and hands the updated HouseInfo back to the hosting activity. The HouseInfo is passed
 * through arguments in newInstance and read back in onCreate. onViewCreated pre-fills the text
 * from house_stuff. Confirm parses the text, scales it back up by 10000 and passes it to the
 * activity's listener. That listener is captured in onAttach and cleared in onDetach.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.app.Activity;
import android.os.Bundle;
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

import java.math.BigDecimal;

public class EditHouseSpendFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.customInputNumberBoard)
    CustomNumberInputBoard customInputNumberBoard;
    @BindView(R.id.tvSpend)
    TextView tvSpend;
    InitHouseSpendListener initHouseSpendListener;

    HouseInfo houseInfo;

    public static EditHouseSpendFragment newInstance(HouseInfo houseInfo) {
        EditHouseSpendFragment des = new EditHouseSpendFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("houseInfo", houseInfo);
        des.setArguments(bundle);
        return des;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_edit_house_spend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseInfo = getArguments().getParcelable("houseInfo");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keys typed on the board are shown in tvSpend, and nextStep later reads its text.
        customInputNumberBoard.bindTextView(tvSpend);
        // A zero spend counts as not yet entered, so the layout's default text and colour stay.
        if (houseInfo.house_stuff != 0) {
            // house_stuff is a float, so this division keeps the fraction; for example, 123456
            // becomes 12.3456.
            float f = houseInfo.house_stuff / 10000;
            BigDecimal bigDecimal = new BigDecimal(f);
            // Rounds half up to two places, so 12.3456 becomes 12.35 before formatting.
            f = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            tvSpend.setText(PriceUtils.getPriceOrSize(f));
            tvSpend.setTextColor(getResources().getColor(R.color.all_cont_color));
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
        // Only a positive amount is saved; zero or a negative amount shows a toast asking for the
        // spend.
        if (Float.parseFloat(tvSpend.getText().toString()) > 0) {
            // Converts back to the stored unit, so 12.35 becomes 123500.
            houseInfo.house_stuff = Float.parseFloat(tvSpend.getText().toString()) * 10000;
            if (initHouseSpendListener != null) {
                initHouseSpendListener.initHouseSpend(houseInfo);
            }
        } else {
            ToastUtil.show(getActivity(),"请填写花费");
        }
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is set only when the host activity implements the interface; otherwise
        // confirm updates houseInfo but notifies no one.
        if (activity instanceof InitHouseSpendListener){
            initHouseSpendListener = (InitHouseSpendListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        initHouseSpendListener = null;
    }

    /**
     * Implemented by the host activity to receive the HouseInfo with its updated spend.
     */
    public interface InitHouseSpendListener{
        void initHouseSpend(HouseInfo houseInfo);
    }
}
