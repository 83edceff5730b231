/*
 * Hosts one MergeDetailsFragment in a generic fragment container, passing it the "type" extra.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

/**
 * 某一类消息的列表（关注、点赞、收藏、评论、系统、话题），type 见 MergeDetailsFragment
 */
public class MergeDetailsActivity extends BaseLifyCycleActivity {
    public static final String PARAM_TYPE = "type";

    /**
     * Stores the caller's simple class name under "pre_page" next to the type.
     */
    public static void LaunchActivity(Context context, String type) {
        Intent intent = new Intent(context, MergeDetailsActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Added only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) getFragmentManager().beginTransaction().add(R.id.fl_content, MergeDetailsFragment.newInstance(getIntent().getStringExtra(PARAM_TYPE)),
                MergeDetailsFragment.class.getSimpleName()).commit();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
