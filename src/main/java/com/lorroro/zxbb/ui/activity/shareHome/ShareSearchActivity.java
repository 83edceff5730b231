/*
 * Hosts a ShareSearchFragment seeded with a SearchSpecialHouseInfo taken from the intent. The info
 * starts from the Parcelable "fiter_params" extra when present, and then the "keyword" and "from"
 * extras overwrite their fields. After recreation the existing fragment is found by its class-name
 * tag and a new one is made only if none exists, so mShareSearchFragment refers to the fragment on
 * screen. Close and keyword-update callbacks are forwarded to that fragment, and back press first
 * tries to close the search.
 */
package com.lorroro.zxbb.ui.activity.shareHome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.search.MutiSearchFragment;
import com.lorroro.zxbb.ui.bean.SearchSpecialHouseInfo;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class ShareSearchActivity extends BaseLifyCycleActivity implements MutiSearchFragment.CloseSearchListener, MutiSearchFragment.UpdateKeywordListener {

    public static String PARAM_FILTER_PARAMS = "fiter_params";
    private ShareSearchFragment mShareSearchFragment;

    /**
     * Default used when no Parcelable filter is supplied; keyword and from may still be set on it.
     */
    private SearchSpecialHouseInfo mSearchInfo = new SearchSpecialHouseInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        Intent intent = getIntent();
        if (intent.getParcelableExtra(PARAM_FILTER_PARAMS) != null) {
            mSearchInfo = (SearchSpecialHouseInfo) intent.getParcelableExtra(PARAM_FILTER_PARAMS);
        }
        // hasExtra is true even when the stored value is null, so LaunchActivity(ctx, "sofa",
        // null) sets keyword to "sofa" and from to null.
        if (intent.hasExtra("keyword")) {
            mSearchInfo.keyword = intent.getStringExtra("keyword");
        }
        if (intent.hasExtra("from")){
            mSearchInfo.from=intent.getStringExtra("from");
        }

        // The lookup tag must match the tag used in the add below, or a restored fragment would be
        // missed and a second one added.
        if (savedInstanceState != null) {
            mShareSearchFragment = (ShareSearchFragment) getSupportFragmentManager().findFragmentByTag(ShareSearchFragment.class.getSimpleName());
        }
        if (mShareSearchFragment == null) {
            mShareSearchFragment = ShareSearchFragment.newInstance(mSearchInfo);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    mShareSearchFragment, ShareSearchFragment.class.getSimpleName()).commit();
        }

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    /**
     * Always puts both extras, so onCreate overwrites keyword and from even when they are null.
     */
    public static void LaunchActivity(Context activity, String keyword, String from) {
        Intent intent = new Intent(activity, ShareSearchActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra("keyword", keyword);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * Sends only the Parcelable, so keyword and from come from info itself.
     */
    public static void LaunchActivity(Context activity, SearchSpecialHouseInfo info) {
        Intent intent = new Intent(activity, ShareSearchActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_FILTER_PARAMS, info);
        activity.startActivity(intent);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean closeSearch() {
        // Returns false with no fragment, letting back press fall through to the default
        // behaviour.
        return mShareSearchFragment != null && mShareSearchFragment.closeSearch();
    }

    @Override
    public void updateKeyword(String keyword, String from) {
        if (mShareSearchFragment != null) {
            mShareSearchFragment.setNewKeyword(keyword,from);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only when the fragment did not consume the back press by closing its
        // search.
        if (!closeSearch()) {
            super.onBackPressed();
        }
    }

}
