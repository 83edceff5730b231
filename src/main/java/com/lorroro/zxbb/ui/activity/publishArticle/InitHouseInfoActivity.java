/*
 * Runs the house-info form as a series of edit fragments in one container (fl_content), in one of
 * two modes chosen in onCreate. With no HouseInfo in the intent, isInit is set, the construction
 * fragment opens, and each listener callback stores the returned info and stacks the next
 * fragment: construction, size, location, spend, designer, then EditHouseInfoActivity. With a
 * HouseInfo, only the fragment for the requested step opens, and its callback returns the updated
 * info as RESULT_OK. The houseInfo field is the shared state that every callback replaces before
 * moving on.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.ui.bean.HouseInfo;

/**
 * 初始化房屋信息
 *
 */
public class InitHouseInfoActivity extends BaseBlueLifyCycleActivity implements
        EditHouseConstructionFragment.InitHouseConstructionListener,
        EditHouseSizeFragment.InitHouseSizeListener,
        EditHouseLocationFragment.InitHouseLocationListener,
        EditHouseSpendFragment.InitHouseSpendListener,
        EditHouseDesignerFragment.InitHouseDesignerListener {

    /**
     * Step indexes travel as the "step" extra. The switch in onCreate maps each one to the
     * fragment it opens.
     */
    public static final int STEP_CONSTRUCTION = 0;
    public static final int STEP_SIZE = 1;
    public static final int STEP_LOCATION = 2;
    public static final int STEP_SPEND = 3;
    public static final int STEP_DESIGNER = 4;

    /**
     * This is null when launched without house info. Each listener callback replaces it, and it is
     * what gets returned or handed to the next screen.
     */
    HouseInfo houseInfo;

    int step;

    /**
     * No "step" extra is added here, so onCreate reads 0. A non-null houseInfo therefore opens
     * only the construction fragment in one-step mode, and a null one starts the full sequence.
     */
    public static void LaunchActivity(Context context, HouseInfo houseInfo) {
        Intent intent = new Intent(context, InitHouseInfoActivity.class);
        intent.putExtra("houseInfo", houseInfo);
        context.startActivity(intent);
    }

    /**
     * The request is started from the fragment's host activity. The result therefore comes back to
     * that activity's onActivityResult under requestCode.
     */
    public static void LaunchActivityForResult(Fragment fragment, HouseInfo houseInfo, int step, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), InitHouseInfoActivity.class);
        intent.putExtra("houseInfo", houseInfo);
        intent.putExtra("step", step);
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * This is true only when the intent carried no houseInfo. It decides whether a callback chains
     * to the next fragment or returns a result and finishes.
     */
    boolean isInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        if (getIntent() != null) {
            this.houseInfo = getIntent().getParcelableExtra("houseInfo");
            // When the extra is absent, the step defaults to 0 (STEP_CONSTRUCTION).
            this.step = getIntent().getIntExtra("step", 0);
        }
        if (houseInfo == null) {
            isInit = true;
        }
        // After recreation the fragment manager restores the fragments already added, so adding
        // again would stack a duplicate. The fields above are still re-read from the intent, so
        // houseInfo reverts to its launch value until the next callback.
        if (savedInstanceState != null) {
            return;
        }
        // The first fragment has no back-stack entry, so pressing back from it closes the
        // activity.
        if (isInit) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    EditHouseConstructionFragment.newInstance(), EditHouseConstructionFragment.class.getSimpleName()).commit();
        } else {
            // For example, step 2 with existing info opens only the location fragment. A step
            // outside 0–4 matches no case and leaves the container empty.
            switch (step) {
                case STEP_CONSTRUCTION:
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                            EditHouseConstructionFragment.newInstance(houseInfo), EditHouseConstructionFragment.class.getSimpleName()).commit();
                    break;
                case STEP_SIZE:
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                            EditHouseSizeFragment.newInstance(houseInfo), EditHouseConstructionFragment.class.getSimpleName()).commit();
                    break;
                case STEP_LOCATION:
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                            EditHouseLocationFragment.newInstance(houseInfo), EditHouseConstructionFragment.class.getSimpleName()).commit();
                    break;
                case STEP_SPEND:
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                            EditHouseSpendFragment.newInstance(houseInfo), EditHouseConstructionFragment.class.getSimpleName()).commit();
                    break;
                case STEP_DESIGNER:
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                            EditHouseDesignerFragment.newInstance(houseInfo), EditHouseConstructionFragment.class.getSimpleName()).commit();
                    break;
            }
        }
    }

    /**
     * This is the one-step exit. It packs the current houseInfo into the result intent, marks it
     * RESULT_OK and finishes.
     */
    public void setOneStepInfo() {
        Intent data = new Intent();
        data.putExtra("houseInfo", houseInfo);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void initHouseSize(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
        // In the full sequence, size is followed by location. The fragment is added on top rather
        // than replacing the current one, and the back-stack entry lets back return to the size
        // screen.
        if (isInit) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    EditHouseLocationFragment.newInstance(houseInfo), EditHouseConstructionFragment.class.getSimpleName())
                    .addToBackStack(null).commit();
        } else {
            setOneStepInfo();
        }
    }

    @Override
    public void initConstruction(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
        // Construction is followed by size, stacked with a back-stack entry.
        if (isInit) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    EditHouseSizeFragment.newInstance(houseInfo), EditHouseConstructionFragment.class.getSimpleName())
                    .addToBackStack(null).commit();
        } else {
            setOneStepInfo();
        }
    }

    @Override
    public void initHouseLocation(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
        // Location is followed by spend, stacked with a back-stack entry.
        if (isInit) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    EditHouseSpendFragment.newInstance(houseInfo), EditHouseConstructionFragment.class.getSimpleName())
                    .addToBackStack(null).commit();
        } else {
            setOneStepInfo();
        }
    }

    @Override
    public void initHouseSpend(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
        // Spend is followed by designer, stacked with a back-stack entry.
        if (isInit) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    EditHouseDesignerFragment.newInstance(houseInfo), EditHouseConstructionFragment.class.getSimpleName())
                    .addToBackStack(null).commit();
        } else {
            setOneStepInfo();

        }
    }

    @Override
    public void initHouseDesigner(HouseInfo houseInfo) {
        this.houseInfo = houseInfo;
        // Designer is the last step. The collected info goes to EditHouseInfoActivity, and this
        // activity finishes so back does not reopen the fragment chain.
        if (isInit) {
            EditHouseInfoActivity.LaunchActivityForResult(this, this.houseInfo);
            finish();
        } else {
            setOneStepInfo();
        }
    }
}
