/*
 * Hosts MergeMsgFragment for the current user inside a shared container layout. LaunchActivity
 * puts that user's uid and the caller's class name into the intent. onCreate adds the fragment
 * only on a fresh start when the uid extra is present, then registers the page with
 * NetRequestUtil.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

/**
 * 消息聚合页面
 */

public class MergeMsgActivity extends BaseLifyCycleActivity {
    //用户的id
    public static final String PARAM_UID = "uid";

    public static void LaunchActivity(Context activity) {
        Intent intent = new Intent(activity, MergeMsgActivity.class);
        // pre_page holds the simple class name of whatever Context started this activity.
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(MergeMsgActivity.PARAM_UID, JApplication.getInstance().getCurrentUserUid());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would create a duplicate.
        if (savedInstanceState == null && intent.hasExtra(PARAM_UID)) {
            String uid = intent.getStringExtra(PARAM_UID);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, MergeMsgFragment.newInstance(uid), MergeMsgFragment.class.getSimpleName())
                    .commit();
        }
        // This runs whether or not a fragment was added above.
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
