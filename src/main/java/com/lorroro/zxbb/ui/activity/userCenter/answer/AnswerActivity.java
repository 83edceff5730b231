/*
 * Hosts one fragment that lists a user's answers. The launcher methods pack the count, the
 * caller's class name, the user info and the search type into the intent. onCreate reads them back
 * and passes them to AnswerFragment, then clears the image memory cache and records the page
 * through NetRequestUtil.
 */
package com.lorroro.zxbb.ui.activity.userCenter.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class AnswerActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent recvIntent = getIntent();
        String mCount = recvIntent.getStringExtra("count");
        HZUserInfo userInfo = recvIntent.getParcelableExtra("user_info");
        // Search type falls back to 1 when the launcher did not set it.
        int searchType = recvIntent.getIntExtra("search_type", 1);
        // The fragment is added only on a fresh start, because after rotation or restore the
        // fragment manager brings back the old one and adding again would stack a second copy in
        // fl_content.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_content, AnswerFragment.newInstance(mCount,userInfo,searchType)).commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LaunchActivity(Context context, HZUserInfo info, String count, int searchType) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("count", count);
        // pre_page holds the caller's simple class name and travels with the intent that
        // addPageStatic later receives.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("user_info", info);
        intent.putExtra("search_type", searchType);
        context.startActivity(intent);
    }

    /**
     * This variant sets no count, so onCreate passes a null count to the fragment.
     */
    public static void LaunchActivity(Context context, HZUserInfo info,  int searchType) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("user_info", info);
        intent.putExtra("search_type", searchType);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
