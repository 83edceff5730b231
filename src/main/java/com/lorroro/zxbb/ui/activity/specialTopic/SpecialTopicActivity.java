/*
 * Hosts the hot-topic fragment in a generic container layout and logs the page visit. onCreate
 * inflates the container and adds the fragment only on a fresh start. It then clears the image
 * memory caches and passes the launching intent to NetRequestUtil.addPageStatic; that intent
 * carries the "pre_page" extra set by LaunchActivity.
 */
package com.lorroro.zxbb.ui.activity.specialTopic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

/**
 * 热门专题
 */
public class SpecialTopicActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // A restored activity already gets its fragment back from the framework, so adding one
        // here again would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_content, SpecialTopicFragment.getInstance())
                    .commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, SpecialTopicActivity.class);
        // The caller's simple class name is stored as the previous page, so callers should start
        // this screen through this method.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }
}
