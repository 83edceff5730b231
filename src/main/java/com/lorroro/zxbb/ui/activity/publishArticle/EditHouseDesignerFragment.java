/*
 * Reads a HouseInfo from its arguments in onCreate and shows the current choice in onViewCreated.
 * A tap writes the designer field of that same object and hands it to the listener. The listener
 * is held only between onAttach and onDetach, so a tap while no listener is set changes houseInfo
 * but reports nothing.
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

/**
 * Last wizard step: whether a designer did the house (designer 1) or the owner did (0). The pick
 * goes to the host activity through InitHouseDesignerListener.
 */
public class EditHouseDesignerFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.tvByDesigner)
    TextView tvByDesigner;
    @BindView(R.id.tvBySelf)
    TextView tvBySelf;
    HouseInfo houseInfo;
    InitHouseDesignerListener initHouseDesignerListener;

    public static EditHouseDesignerFragment newInstance(HouseInfo houseInfo) {
        EditHouseDesignerFragment fragment = new EditHouseDesignerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("houseInfo", houseInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_edit_house_designer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments houseInfo stays null, and onViewCreated then fails on
        // houseInfo.designer; newInstance always supplies it.
        if (getArguments() != null) {
            houseInfo = getArguments().getParcelable("houseInfo");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any designer value other than 1, such as 0 or 2, shows "by self" as selected.
        tvByDesigner.setSelected(houseInfo.designer == 1);
        tvBySelf.setSelected(houseInfo.designer != 1);
    }

    @OnClick({R.id.iv_back, R.id.tvByDesigner, R.id.tvBySelf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back goes through the activity's back handling, the same as the system back key.
                getActivity().onBackPressed();
                break;
            case R.id.tvByDesigner:
                houseInfo.designer = 1;
                nextStep();
                break;
            case R.id.tvBySelf:
                houseInfo.designer = 0;
                nextStep();
                break;
        }
    }

    /**
     * With no listener attached nothing is reported, and the designer value just written stays in
     * houseInfo.
     */
    private void nextStep() {
        if (initHouseDesignerListener != null) {
            initHouseDesignerListener.initHouseDesigner(houseInfo);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement the interface leaves the listener null, so the
        // choices never move the flow forward.
        if (activity instanceof InitHouseDesignerListener) {
            initHouseDesignerListener = (InitHouseDesignerListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        initHouseDesignerListener = null;
    }

    public interface InitHouseDesignerListener {
        void initHouseDesigner(HouseInfo houseInfo);
    }
}
