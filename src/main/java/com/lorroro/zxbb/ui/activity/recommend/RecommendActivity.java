/*
 * Hosts a RecommendFragment as a dialog. The static launchers build the intent, and onCreate picks
 * the fragment from the intent extras and shows it under its class's simple name. onActivityResult
 * later finds it by that same tag to close it.
 */
package com.lorroro.zxbb.ui.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.fragment.RecommendFragment;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;

public class RecommendActivity extends BaseLifyCycleActivity {
    /**
     * Puts the caller's simple class name in pre_page and the given date in beginDate; onCreate
     * reads beginDate back.
     */
    public static void LaunchRecommendAcitivity(Context context, String beginDate) {
        Intent intent = new Intent(context, RecommendActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("beginDate", beginDate);
        context.startActivity(intent);
    }

    /**
     * Same as the overload but without beginDate, so onCreate falls back to the no-argument
     * fragment.
     */
    public static void LaunchRecommendAcitivity(Context context) {
        Intent intent = new Intent(context, RecommendActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        RecommendFragment recommendFragment;
        // Checks presence rather than value, so a beginDate extra that is present but null still
        // goes through newInstance.
        if (getIntent().hasExtra("beginDate")) {
            recommendFragment = RecommendFragment.newInstance(getIntent().getStringExtra("beginDate"));
        } else {
            recommendFragment = new RecommendFragment();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The tag must stay equal to the one used in onActivityResult, or the lookup there returns
        // null and the dialog stays open.
        recommendFragment.show(fragmentTransaction, RecommendFragment.class.getSimpleName());
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 is handled; the toast appears only when the result carries
        // ideaBook_name, but the dialog is closed either way.
        if(requestCode == 200){
            if (data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            RecommendFragment recommendFragment = (RecommendFragment) getSupportFragmentManager().findFragmentByTag
                    (RecommendFragment.class.getSimpleName());
            if (recommendFragment != null) {
                recommendFragment.closeDialog();
            }
        }
    }
}
