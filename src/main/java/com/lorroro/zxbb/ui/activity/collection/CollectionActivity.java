/*
 * Hosts the collection list screen. onCreate inflates a container layout and adds a
 * CollectionFragment built from the "count" extra into fl_content, but only on a first creation.
 * It then clears the image loader's memory cache and records the page visit through
 * NetRequestUtil. LanuchCollectionActivity is the entry point that fills that intent.
 */
package com.lorroro.zxbb.ui.activity.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class CollectionActivity extends BaseLifyCycleActivity {


    private String count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        count = getIntent().getStringExtra("count");
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_content, CollectionFragment.newInstance(count)).commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    public static void LanuchCollectionActivity(Context context, String count) {
        Intent i = new Intent(context, CollectionActivity.class);
        // "pre_page" holds the caller's simple class name. For example, a launch from a
        // MainActivity stores "MainActivity".
        i.putExtra("pre_page", context.getClass().getSimpleName());
        i.putExtra("count", count);
        context.startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
