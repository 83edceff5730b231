/*
 * Hosts a PhotoFragment in the shared single-container layout and passes it the "count" string
 * from the launching intent. Other screens open it through the static launcher, which fills in the
 * extras that onCreate reads back. When a result arrives for request code 200, it may show a toast
 * naming the idea book from the returned data, and it asks the fragment, found by its class-name
 * tag, to close its collect dialog.
 */
package com.lorroro.zxbb.ui.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;

public class PhotoActivity extends BaseLifyCycleActivity {

    private String mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        mCount = getIntent().getStringExtra("count");
        // The fragment is added only on first creation. After the activity is recreated, the
        // fragment manager restores the old one under the same tag, which onActivityResult later
        // looks up.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(
                    R.id.fl_content, PhotoFragment.newInstance(mCount), PhotoFragment.class.getSimpleName()).commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LanuchPhotoActivity(Context context, String count) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("pre_page", PhotoFragment.class.getSimpleName());
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The toast appears only when the result carries an idea book name. The fragment's dialog
        // is closed on any result for this request code, including one with null data.
        if (requestCode == 200) {

            if (data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            //收藏灵感
            PhotoFragment photoFragment = (PhotoFragment) getSupportFragmentManager().findFragmentByTag(PhotoFragment.class.getSimpleName());
            if (photoFragment != null) {
                photoFragment.closeCollectDilog();
            }
        }

    }
}
