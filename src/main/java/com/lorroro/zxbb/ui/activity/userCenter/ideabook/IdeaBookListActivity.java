/*
 * Shows one user's idea book list by placing a single fragment, built from the launching intent's
 * "count" string and "userInfo" parcelable, into the shared content container, then reports the
 * page through NetRequestUtil.
 */
package com.lorroro.zxbb.ui.activity.userCenter.ideabook;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

/**
 * A user's idea books (RouterBase.toIdeabookList): hosts IdeaBookListFragment with the routed
 * "count" and "userInfo".
 */
@Route(path = "/USER/IdeaBookListActivity")
public class IdeaBookListActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        String count = getIntent().getStringExtra("count");
        HZUserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        // Only on a fresh start. After a restore the fragment manager brings back the fragment it
        // already had, and adding another would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, IdeaBookListFragment.newInstance(count, userInfo), IdeaBookListFragment.class.getSimpleName()).commit();
        }
        // Runs on every creation, restored or not, and is given the launching intent.
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
