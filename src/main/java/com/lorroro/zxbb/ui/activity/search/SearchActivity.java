/*
 * Hosts SearchFragment in a single-fragment layout and clears the image memory caches each time
 * the activity is created.
 */
package com.lorroro.zxbb.ui.activity.search;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

@Route(path = "/search/search_activity")
public class SearchActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_fragment);
        HhzImageLoader.clearMemoryCaches();
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, SearchFragment.newInstance(), SearchFragment.class.getSimpleName())
                    .commit();
        }

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

}
