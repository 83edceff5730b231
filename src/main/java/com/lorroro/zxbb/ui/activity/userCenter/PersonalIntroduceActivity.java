/*
 * Opens a user's introduction page. LaunchActivity puts the HZUserInfo and the caller's simple
 * class name (as pre_page) into the intent. onCreate reads the record back and adds
 * PersonalIntroduceFragment into fl_content, then passes the launch intent and this activity to
 * NetRequestUtil.addPageStatic.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class PersonalIntroduceActivity extends BaseLifyCycleActivity {

    public static final String PARAM_USER_INFO = "user_info";

    public static void LaunchActivity(Context activity, HZUserInfo userInfo) {
        Intent intent = new Intent(activity, PersonalIntroduceActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_USER_INFO, userInfo);
        activity.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent data = getIntent();
        // Without the user extra no fragment is added and the container stays empty, but the page
        // is still passed to addPageStatic.
        if (data.hasExtra(PARAM_USER_INFO)){
            HZUserInfo userInfo = data.getParcelableExtra(PARAM_USER_INFO);
            // When the activity is recreated, savedInstanceState is non-null and the fragment
            // manager restores the earlier fragment itself, so adding it again would stack a
            // second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, PersonalIntroduceFragment.newInstance(userInfo), PersonalIntroduceFragment.class.getSimpleName()).commit();
            }
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
