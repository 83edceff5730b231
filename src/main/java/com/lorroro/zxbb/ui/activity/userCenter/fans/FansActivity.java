/*
 * Opens a screen that hosts the follow or fans list fragment for one user. LaunchActivity packs
 * the user, the follow flag and the caller's simple class name into intent extras. onCreate reads
 * the user and the flag back and adds FansFragment into fl_content only on first creation. It then
 * clears the image memory cache and passes the intent to NetRequestUtil.addPageStatic.
 */
package com.lorroro.zxbb.ui.activity.userCenter.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class FansActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent extras = getIntent();
        // A missing extra defaults to true, so the follow list is shown.
        isFollow = extras.getBooleanExtra("follow_or_fans", true);
        userInfo = extras.getParcelableExtra("user_info");
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.fl_content, FansFragment.newInstance(isFollow, userInfo))
                    .commit();
        }

        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LaunchActivity(Context context, HZUserInfo userInfo, boolean isFollow) {
        Intent intent = new Intent(context, FansActivity.class);
        // The key "pre_page" carries the launching context's simple class name alongside the two
        // extras that onCreate reads.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("user_info", userInfo);
        intent.putExtra("follow_or_fans", isFollow);
        context.startActivity(intent);
    }

    private HZUserInfo userInfo;
    private boolean isFollow;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
