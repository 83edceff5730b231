/*
 * Hosts a GuideSearchFragment built from the "keyword" and "from" extras and relays the
 * MutiSearchFragment callbacks to it. onCreate reuses the fragment restored under its class-name
 * tag or adds a new one. The close-search, keyword-update and back handling all go through the
 * mGuideSearchFragment field.
 */
package com.lorroro.zxbb.ui.activity.liveGuideList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.search.MutiSearchFragment;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class GuideSearchActivity extends BaseLifyCycleActivity
        implements MutiSearchFragment.CloseSearchListener,
        MutiSearchFragment.UpdateKeywordListener{

    private GuideSearchFragment mGuideSearchFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        Intent intent = getIntent();
        String keyword = intent.getStringExtra("keyword");
        String from = intent.getStringExtra("from");
        if (savedInstanceState != null) {
            mGuideSearchFragment = (GuideSearchFragment) getSupportFragmentManager().findFragmentByTag(GuideSearchFragment.class.getSimpleName());
        }
        // The field stays null on a first launch and after a restore with no tagged fragment, so
        // in both cases a new fragment is created from the current extras.
        if (mGuideSearchFragment == null) {
            mGuideSearchFragment = GuideSearchFragment.newInstance(keyword, from);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mGuideSearchFragment, GuideSearchFragment.class.getSimpleName()).commit();
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LaunchActivity(Context context, String keyword, String from) {
        Intent intent = new Intent(context, GuideSearchActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("keyword", keyword);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean closeSearch() {
        return mGuideSearchFragment != null ? mGuideSearchFragment.closeSearch() : false;
    }

    @Override
    public void updateKeyword(String newKeyword, String from) {
        if (mGuideSearchFragment != null) {
            mGuideSearchFragment.setNewKeyword(newKeyword, from);
        }
    }

    @Override
    public void onBackPressed() {
        if(!closeSearch()){
            super.onBackPressed();
        }
    }
}
