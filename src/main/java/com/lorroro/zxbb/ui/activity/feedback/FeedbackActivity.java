/*
 * Hosts FeedbackFragment in a single container and sends photo-picker results to it. The fragment
 * is added under its simple class name as a tag. onActivityResult uses that tag to find the
 * fragment again.
 */
package com.lorroro.zxbb.ui.activity.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

@Route(path = "/m/feedbackActivity")
public class FeedbackActivity extends BaseLifyCycleActivity {

    /**
     * The request code a photo result must carry to be forwarded in onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_PHOTO = 555;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Skipped on recreation, because the fragment manager restores the tagged fragment by
        // itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    FeedbackFragment.getInstance(), FeedbackFragment.class.getSimpleName()).commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and results with no data are ignored.
        if (requestCode == REQUEST_CODE_ADD_PHOTO && resultCode == RESULT_OK && data != null){
            FeedbackFragment fragment = (FeedbackFragment)(getSupportFragmentManager().findFragmentByTag(FeedbackFragment.class.getSimpleName()));
            // The lookup can return null if no fragment holds the tag, so the result is dropped
            // then.
            if (fragment != null){
                fragment.addPhotoResult(data);
            }
        }
    }
}
