/*
 * Hosts DiscoverySearchTopicFragment in a single container and forwards search overlay events to
 * it. onCreate builds the fragment from the optional "keyword" and "from" extras. On recreation it
 * instead reuses the instance the fragment manager restored under the class-name tag, so the
 * fragment is not added twice. Both LaunchActivity helpers also store the caller's class name as
 * "pre_page". A back press first tries to close the search overlay and leaves the activity only
 * when none was open.
 */
package com.lorroro.zxbb.ui.activity.discoveryTopic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.search.MutiSearchFragment;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class DiscoverySearchTopicActivity extends BaseLifyCycleActivity implements MutiSearchFragment.CloseSearchListener, MutiSearchFragment.UpdateKeywordListener{

    private DiscoverySearchTopicFragment mDiscoverySearchTopicFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intetn = getIntent();
        if (intetn.hasExtra("keyword")){
            String keyword = intetn.getStringExtra("keyword");
            String from = intetn.getStringExtra("from");
            mDiscoverySearchTopicFragment = DiscoverySearchTopicFragment.getInstance(keyword,from);
        }else{
            mDiscoverySearchTopicFragment = DiscoverySearchTopicFragment.getInstance();
        }

        // After recreation the fragment manager already holds the earlier fragment. The newly
        // built instance is then dropped, so closeSearch and updateKeyword act on the attached
        // fragment.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentByTag(DiscoverySearchTopicFragment.class.getSimpleName()) != null) {
            mDiscoverySearchTopicFragment = (DiscoverySearchTopicFragment) getSupportFragmentManager().findFragmentByTag(DiscoverySearchTopicFragment.class.getSimpleName());
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_content, mDiscoverySearchTopicFragment, DiscoverySearchTopicFragment.class.getSimpleName())
                    .commit();
        }
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    public static void LaunchActivity(Context context){
        Intent intent = new Intent(context,DiscoverySearchTopicActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    public static void LaunchActivity(Context context, String keyword, String from){
        Intent intent = new Intent(context,DiscoverySearchTopicActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        intent.putExtra("keyword",keyword);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    /**
     * Returns true only when the fragment removed an open search overlay; onBackPressed then
     * consumes the back press.
     */
    @Override
    public boolean closeSearch() {
        if (mDiscoverySearchTopicFragment != null)
            return mDiscoverySearchTopicFragment.closeSearch();
        else
            return false;
    }

    /**
     * Called when the search overlay submits a query; the fragment replaces its keyword and origin
     * and reloads from page 1.
     */
    @Override
    public void updateKeyword(String keyword, String from) {
        if (mDiscoverySearchTopicFragment != null){
            mDiscoverySearchTopicFragment.setNewKeyword(keyword,from);
        }
    }

    @Override
    public void onBackPressed() {
        if (!closeSearch()){
            super.onBackPressed();
        }
    }


}
