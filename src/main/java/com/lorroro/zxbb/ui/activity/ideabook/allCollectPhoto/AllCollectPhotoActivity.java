/*
 * Hosts AllCollectPhotoFragment in one container and reports back to the screen that started it
 * whether the collected photos changed. The photo count and uid come from the launching intent and
 * go into the fragment when it is first created. The fragment calls onCollectPhotoChanged to set a
 * flag, and onBackPressed turns that flag into RESULT_OK. Results from screens started here are
 * handled by request code: 1 shows a toast and asks the fragment to refresh, while 200 shows a
 * toast and closes the fragment's collect dialog. The fragment is always looked up by its simple
 * class name, which must match the tag used when adding it.
 */
package com.lorroro.zxbb.ui.activity.ideabook.allCollectPhoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;

public class AllCollectPhotoActivity extends BaseLifyCycleActivity implements AllCollectPhotoFragment.OnCollectPhotoChangedListener {

    private String photoCount;
    private String uid;

    private boolean editIdeaBookSuccess;

    /**
     * Starts the screen through the fragment's host activity, so the result goes to that
     * activity's onActivityResult rather than the fragment's. pre_page records the caller's simple
     * class name.
     */
    public static void LaunchAllCollectPhotoActivityResult(Fragment fragment,String uid,String photoCount,int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), AllCollectPhotoActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra("photo_count", photoCount);
        intent.putExtra("uid", uid);
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        Intent intent = getIntent();
        photoCount = intent.getStringExtra("photo_count");
        uid = intent.getStringExtra("uid");
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it under the same tag, and adding it again would stack a duplicate.
        if (savedInstanceState == null)
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, AllCollectPhotoFragment.newInstance(photoCount, uid), AllCollectPhotoFragment.class.getSimpleName())
                .commit();
        HhzImageLoader.clearMemoryCaches();

        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    @Override
    public void onCollectPhotoChanged(boolean isChanged) {
        // The last call wins, so a later false clears an earlier true.
        editIdeaBookSuccess = isChanged;
    }

    @Override
    public void onBackPressed() {
        // With no reported change, no result is set here and the caller gets the default cancel
        // result.
        if (editIdeaBookSuccess){
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            checkAndsetRefresh();
        }else if (requestCode == 200){
            if (data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            // Null if the fragment is not attached under this tag, in which case nothing is
            // closed.
            AllCollectPhotoFragment allCollectPhotoFragment = (AllCollectPhotoFragment) getSupportFragmentManager().findFragmentByTag(AllCollectPhotoFragment.class.getSimpleName());
            if (allCollectPhotoFragment != null) {
                allCollectPhotoFragment.closeCollectDilog();
            }
        }
    }

    public void checkAndsetRefresh() {
        AllCollectPhotoFragment allCollectPhotoFragment = (AllCollectPhotoFragment) getSupportFragmentManager().findFragmentByTag(AllCollectPhotoFragment.class.getSimpleName());
        if (allCollectPhotoFragment != null) {
            allCollectPhotoFragment.setForResult();
        }
    }
}
