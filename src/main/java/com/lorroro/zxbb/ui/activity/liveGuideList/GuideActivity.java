/*
 * Shows a LiveFragment for a search keyword passed in the launch intent and forwards close-search
 * requests to it. onCreate reuses the fragment restored under its class-name tag or creates and
 * adds a new one. It then reports the page through NetRequestUtil.addPageStatic with the launching
 * intent, which carries the caller's name as "pre_page".
 */
package com.lorroro.zxbb.ui.activity.liveGuideList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.search.MutiSearchFragment;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class GuideActivity extends BaseLifyCycleActivity implements MutiSearchFragment.CloseSearchListener {

    private LiveFragment mLiveFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        String keyword = getIntent().getStringExtra("keyword");
        if (savedInstanceState != null) {
            mLiveFragment = (LiveFragment) getSupportFragmentManager().findFragmentByTag(LiveFragment.class.getSimpleName());
        }
        // This covers both a first launch and a restore in which no tagged fragment was found.
        if (mLiveFragment == null) {
            mLiveFragment = LiveFragment.newInstance(keyword);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mLiveFragment, LiveFragment.class.getSimpleName()).commit();
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LaunchActivity(Context context, String keyword) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports false when no fragment exists, and otherwise whatever the fragment's closeSearch
     * returns.
     */
    @Override
    public boolean closeSearch() {
        return mLiveFragment != null ? mLiveFragment.closeSearch() : false;
    }
}
