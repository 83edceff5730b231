/*
 * Screen that hosts FindDesignerFragment in R.id.fl_content and passes it the value stored under
 * TYPE_TAG in the launching intent. The two LaunchActivity helpers build that intent and record
 * the caller's simple class name as pre_page. Only the variant taking area_id sets TYPE_TAG, so a
 * screen started by the other variant passes a null keyword.
 */
package com.lorroro.zxbb.ui.activity.findDesigner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class FindDesignerActivity extends BaseLifyCycleActivity {
    String keyword="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent =getIntent();
        keyword =intent.getStringExtra(TYPE_TAG);
        // On recreation the fragment manager restores the earlier fragment, so adding one only on
        // first creation avoids a second copy stacked in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,FindDesignerFragment.getInstance(keyword)).commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    public static String TYPE_TAG = "type_design_address";

    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, FindDesignerActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    public static void LaunchActivity(Context context, String area_id) {
        Intent intent = new Intent(context, FindDesignerActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("area_id", area_id);
        intent.putExtra(TYPE_TAG, area_id);
        context.startActivity(intent);
    }
}
