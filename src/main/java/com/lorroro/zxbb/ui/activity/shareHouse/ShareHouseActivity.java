/*
 * Hosts one ShareHouseFragment, built from the OBJ_INFO extra, and lets it consume back presses
 * and close requests from MutiSearchFragment while its search panel is open.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.search.MutiSearchFragment;

/**
 * Whole-house cases with filters. ARouter opens it by this path with the filter JSON under
 * OBJ_INFO.
 */
@Route(path = "/special_house/detail")
public class ShareHouseActivity extends BaseLifyCycleActivity implements MutiSearchFragment.CloseSearchListener {

    public static final String OBJ_INFO = "house_info";
    private ShareHouseFragment mShareHouseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // After recreation the existing fragment is looked up by its tag so a second copy is not
        // added; if none is found, a new one is created below.
        if (savedInstanceState != null)
            mShareHouseFragment = (ShareHouseFragment) getSupportFragmentManager().findFragmentByTag(ShareHouseFragment.class.getSimpleName());
        if (mShareHouseFragment == null) {
            mShareHouseFragment = ShareHouseFragment.newInstance(getIntent().getStringExtra(OBJ_INFO));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mShareHouseFragment, ShareHouseFragment.class.getSimpleName()).commit();
        }
    }

    @Override
    public boolean closeSearch() {
        return mShareHouseFragment != null && mShareHouseFragment.closeSearch();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search panel.
        if (!closeSearch()) {
            super.onBackPressed();
        }
    }
}
