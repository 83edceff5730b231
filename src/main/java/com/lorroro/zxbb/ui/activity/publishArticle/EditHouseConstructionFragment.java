/*
 * Lets the user choose a house construction value from 1 to 6 for a HouseInfo and shows the
 * current choice as selected. onCreate reads an optional HouseInfo argument and sets isInit when
 * none was given. onViewCreated fills two parallel view lists and preselects the stored value. A
 * row click writes its code into houseInfo.house_construction, and nextStep moves the highlight
 * and passes houseInfo to the hosting activity when that activity implements
 * InitHouseConstructionListener.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.bean.HouseInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;

import java.util.ArrayList;

public class EditHouseConstructionFragment extends BaseLifeCycleSupportFragment {
    /**
     * True only when the fragment has no arguments. It then shows a close icon instead of a back
     * icon.
     */
    boolean isInit;
    HouseInfo houseInfo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvOneRoom)
    TextView tvOneRoom;
    @BindView(R.id.viewOneRoomGo)
    ImageView viewOneRoomGo;
    @BindView(R.id.tvTwoRoom)
    TextView tvTwoRoom;
    @BindView(R.id.viewTwoRoomGo)
    ImageView viewTwoRoomGo;
    @BindView(R.id.tvThreeRoom)
    TextView tvThreeRoom;
    @BindView(R.id.viewThreeRoomGo)
    ImageView viewThreeRoomGo;
    @BindView(R.id.tvFourRoom)
    TextView tvFourRoom;
    @BindView(R.id.viewFourRoomGo)
    ImageView viewFourRoomGo;
    @BindView(R.id.tvFiveRoom)
    TextView tvFiveRoom;
    @BindView(R.id.viewFiveRoomGo)
    ImageView viewFiveRoomGo;
    @BindView(R.id.tvMoreRoom)
    TextView tvMoreRoom;
    @BindView(R.id.viewMoreRoomGo)
    ImageView viewMoreRoomGo;
    /**
     * goViews and roomViews are parallel lists, and index i holds the arrow and label for
     * construction code i+1.
     */
    ArrayList<View> goViews = new ArrayList<>();
    ArrayList<TextView> roomViews = new ArrayList<>();

    public static EditHouseConstructionFragment newInstance(HouseInfo houseInfo) {
        EditHouseConstructionFragment editHouseConstructionFragment = new EditHouseConstructionFragment();
        Bundle args = new Bundle();
        args.putParcelable("houseInfo", houseInfo);
        editHouseConstructionFragment.setArguments(args);
        return editHouseConstructionFragment;
    }

    /**
     * Without arguments, onCreate sets isInit to true and onViewCreated creates an empty
     * HouseInfo.
     */
    public static EditHouseConstructionFragment newInstance() {
        return new EditHouseConstructionFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_edit_house_construction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseInfo = getArguments().getParcelable("houseInfo");
            isInit = false;
        } else {
            isInit = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view can be created again for the same fragment instance. Without clearing, the
        // lists would grow past six and indices 0 to 5 would still point at the old views.
        goViews.clear();
        roomViews.clear();
        goViews.add(viewOneRoomGo);
        goViews.add(viewTwoRoomGo);
        goViews.add(viewThreeRoomGo);
        goViews.add(viewFourRoomGo);
        goViews.add(viewFiveRoomGo);
        goViews.add(viewMoreRoomGo);
        roomViews.add(tvOneRoom);
        roomViews.add(tvTwoRoom);
        roomViews.add(tvThreeRoom);
        roomViews.add(tvFourRoom);
        roomViews.add(tvFiveRoom);
        roomViews.add(tvMoreRoom);
        // The bound fields must already be set when the lists above are filled, otherwise nulls
        // would be stored and later setSelected calls would fail.
        if (houseInfo == null) {
            houseInfo = new HouseInfo();
        } else {
            // house_construction must hold a parseable integer here, and values outside 1 to 6
            // select nothing. For example, "3" gives index 2, which selects tvThreeRoom and
            // viewThreeRoomGo.
            if (Integer.parseInt(houseInfo.house_construction) > 0 && Integer.parseInt(houseInfo.house_construction) <= 6) {
                goViews.get(Integer.parseInt(houseInfo.house_construction) - 1).setSelected(true);
                roomViews.get(Integer.parseInt(houseInfo.house_construction) - 1).setSelected(true);
            }
        }
        ivBack.setImageResource(isInit ? R.mipmap.icon_white_close : R.mipmap.icon_white_back);
    }

    @OnClick({R.id.iv_back, R.id.llOneRoom, R.id.llTwoRoom, R.id.llThreeRoom, R.id.llFourRoom, R.id.llFiveRoom, R.id.llMoreRoom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.llOneRoom:
                // The codes "1" to "6" match list index plus one, and "6" is the More row. Each
                // code is written before nextStep, which reads it back to pick the highlight.
                houseInfo.house_construction = "1";
                nextStep();
                break;
            case R.id.llTwoRoom:
                houseInfo.house_construction = "2";
                nextStep();
                break;
            case R.id.llThreeRoom:
                houseInfo.house_construction = "3";
                nextStep();
                break;
            case R.id.llFourRoom:
                houseInfo.house_construction = "4";
                nextStep();
                break;
            case R.id.llFiveRoom:
                houseInfo.house_construction = "5";
                nextStep();
                break;
            case R.id.llMoreRoom:
                houseInfo.house_construction = "6";
                nextStep();
                break;
            default:
                break;
        }
    }

    /**
     * Deselects all six pairs and then selects the one for the current code. For example, a click
     * on llFourRoom sets "4", which gives index 3. The code must lie between 1 and 6, which
     * onClick guarantees.
     */
    public void nextStep() {
        for (int i = 0; i < goViews.size(); i++) {
            goViews.get(i).setSelected(false);
            roomViews.get(i).setSelected(false);
        }
        goViews.get(Integer.parseInt(houseInfo.house_construction) - 1).setSelected(true);
        roomViews.get(Integer.parseInt(houseInfo.house_construction) - 1).setSelected(true);
        // The listener is null when the activity does not implement the interface or the fragment
        // is detached. In that case only the highlight changes.
        if (initHouseConstructionListener != null) {
            initHouseConstructionListener.initConstruction(houseInfo);
        }
    }

    InitHouseConstructionListener initHouseConstructionListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof InitHouseConstructionListener) {
            initHouseConstructionListener = (InitHouseConstructionListener) activity;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment no longer holds or calls into the activity it has
        // left.
        initHouseConstructionListener = null;
    }

    public interface InitHouseConstructionListener {
        void initConstruction(HouseInfo houseInfo);
    }
}
