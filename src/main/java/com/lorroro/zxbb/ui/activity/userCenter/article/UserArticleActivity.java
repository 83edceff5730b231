/*
 * Hosts UserArticleFragment in a single-fragment layout. Launchers pass either a user info object
 * with a count or just a user id, plus the search type and the caller's page name. onCreate
 * unpacks these into the fragment, clears the image memory cache and records the page.
 */
package com.lorroro.zxbb.ui.activity.userCenter.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class UserArticleActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent recvIntent = getIntent();
        String mCount = recvIntent.getStringExtra("count");
        HZUserInfo userInfo = recvIntent.getParcelableExtra("user_info");
        // Only the id launcher sets this, so after the info launcher it is null.
        String uid = recvIntent.getStringExtra("user_id");
        // Search type falls back to 1 when absent.
        int searchType = recvIntent.getIntExtra("search_type", 1);
        // Adding only on first creation avoids a duplicate fragment, since the fragment manager
        // restores the existing one after recreation.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_content, UserArticleFragment.newInstance(mCount, userInfo,uid, searchType)).commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LaunchActivity(Context context, HZUserInfo info, String count, int searchType) {
        Intent intent = new Intent(context, UserArticleActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("user_info", info);
        intent.putExtra("search_type", searchType);
        context.startActivity(intent);
    }

    /**
     * With the id-only launcher, count and user_info are absent, so the fragment receives null for
     * both and gets the uid instead.
     */
    public static void LaunchActivity(Context context, String uid,  int searchType) {
        Intent intent = new Intent(context, UserArticleActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("user_id",uid);
        intent.putExtra("search_type", searchType);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
