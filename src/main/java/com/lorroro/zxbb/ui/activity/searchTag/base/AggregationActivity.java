/*
 * Activity that hosts an AggregationFragment for the keyword taken from the key_word intent extra,
 * inside the activity_with_fragment layout.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class AggregationActivity extends BaseLifyCycleActivity {

    private String keyword;
    private String statistical;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // newInstance as it is.
        keyword = getIntent().getStringExtra("key_word");

        // The fragment is added only on a fresh start. After a recreation the fragment manager
        // restores the earlier fragment, and adding it again would put a second copy into
        // fl_content.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.fl_content, AggregationFragment.newInstance(keyword))
                    .commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
