/*
 * Hosts one DiscoveryTopicFragment in the shared fragment container and passes search-close
 * requests to it. The static launchers build the intent, optionally adding a target title.
 * onCreate passes that title to the fragment factory. It then either adds the fragment under its
 * class-name tag or, after recreation, reuses the instance already registered under that tag.
 */
package com.lorroro.zxbb.ui.activity.discoveryTopic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.search.MutiSearchFragment;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class DiscoveryTopicActivity extends BaseLifyCycleActivity implements MutiSearchFragment.CloseSearchListener {

    public static final String PARAM_TARGET_TITLE = "target_title";
    private DiscoveryTopicFragment mDiscoveryTopicFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_TARGET_TITLE)) {
            String keyword = intent.getStringExtra(PARAM_TARGET_TITLE);
            mDiscoveryTopicFragment = DiscoveryTopicFragment.getInstance(keyword);
        } else {
            mDiscoveryTopicFragment = DiscoveryTopicFragment.getInstance();
        }

        // Looked up by tag: the search overlay is added to the same container on top of it.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentByTag(DiscoveryTopicFragment.class.getSimpleName()) != null) {
            // On recreation the fragment built just above is dropped in favour of the restored
            // one, so no second copy is stacked in the container.
            mDiscoveryTopicFragment = (DiscoveryTopicFragment) getSupportFragmentManager().findFragmentByTag(DiscoveryTopicFragment.class.getSimpleName());
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mDiscoveryTopicFragment, DiscoveryTopicFragment.class.getSimpleName()).commit();
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, DiscoveryTopicActivity.class);
        // Stores the caller's simple class name under pre_page, so the launched screen knows which
        // class started it.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    public static void LaunchActivity(Context context , String title) {
        Intent intent = new Intent(context, DiscoveryTopicActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TARGET_TITLE , title);
        context.startActivity(intent);
    }

    @Override
    public boolean closeSearch() {
        // Returns false while no fragment exists; otherwise it returns whatever the fragment
        // reports.
        return mDiscoveryTopicFragment != null ? mDiscoveryTopicFragment.closeSearch() : false;
    }
}
