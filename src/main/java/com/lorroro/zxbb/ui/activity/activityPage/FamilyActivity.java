/*
 * Hosts a FamilyFragment inside the shared fragment-container layout. Other pages open it through
 * LaunchActivity, which records the caller's class name as the "pre_page" extra. On creation it
 * clears the image loader's memory caches and hands the launching intent to
 * NetRequestUtil.addPageStatic.
 */
package com.lorroro.zxbb.ui.activity.activityPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class FamilyActivity extends BaseLifyCycleActivity {

    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, FamilyActivity.class);
        // Stores only the simple class name of the caller, so code reading "pre_page" gets the
        // page name, not the instance.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // After re-creation the fragment manager restores the fragment it already holds, so adding
        // again would stack a second FamilyFragment in fl_content.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_content, FamilyFragment.newInstance()).commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
