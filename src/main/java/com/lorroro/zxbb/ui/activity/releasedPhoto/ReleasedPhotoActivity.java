/*
 * Hosts NewReleasedPhotoFragment and passes an accepted edit result back to this screen's caller.
 */
package com.lorroro.zxbb.ui.activity.releasedPhoto;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

/**
 * The user's released photos to pick from (NewReleasedPhotoFragment). A photo edited and saved
 * from here is passed back to the caller, and this screen closes.
 */
@Route(path = "/released_photo/released_photo_activity")
public class ReleasedPhotoActivity extends BaseBlueLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Added only on a fresh start; after recreation the restored fragment is used and no
        // second copy is stacked.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, NewReleasedPhotoFragment.newInstance(), NewReleasedPhotoFragment.class.getSimpleName())
                    .commit();
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with REQUEST_EDIT_SPACE_PIC is forwarded, and the returned intent is
        // handed on as it arrives; any other result leaves the screen open.
        if (requestCode == NewReleasedPhotoFragment.REQUEST_EDIT_SPACE_PIC && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
