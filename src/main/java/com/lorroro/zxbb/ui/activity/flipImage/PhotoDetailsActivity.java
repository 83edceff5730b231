/*
 * Hosts one BrowseImgFragment in fl_content for a single photo. The fragment is built from the
 * passed RowsInfo when there is one, otherwise from photoId alone. The back button goes to
 * onBackPressed and the more button goes to the fragment's more board. A delete in the fragment
 * calls onDelete, and results from the collect flow return here and are passed on to the fragment.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;

/**
 * One photo's details (RouterBase.toPhoto, push links): the photo by id or by the passed info,
 * with its comments, in a BrowseImgFragment. isComm scrolls to the comments once they load.
 */
@Route(path = "/photo/PhotoDetailsActivity")
public class PhotoDetailsActivity extends BaseLifyCycleActivity implements BrowseImgFragment.OnPhotoDeleteListener {
    /**
     * Set in onCreate, either found by its tag or newly created; the click lambdas and
     * onActivityResult depend on it being set.
     */
    BrowseImgFragment browseImgFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_details);
        ((TextView) findViewById(R.id.tvTitle)).setText("图片详情");
        findViewById(R.id.ivLeft).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.ivRight).setOnClickListener(v -> browseImgFragment.showMoreBoard());
        Intent intent = getIntent();
        String photoId = intent.getStringExtra("photoId");
        RowsInfo info = intent.getParcelableExtra("info");
        boolean isComm = intent.getBooleanExtra("isComm", false);
        // A passed info may arrive without its id, so the id is filled in from photoId and the
        // fragment gets an id either way.
        if (info != null && TextUtils.isEmpty(info.id))
            info.id = photoId;
        // After recreation the FragmentManager restores the fragment under this tag; looking it up
        // first avoids adding a second copy on top of it.
        browseImgFragment = (BrowseImgFragment) getSupportFragmentManager()
                .findFragmentByTag(BrowseImgFragment.class.getSimpleName());
        if (browseImgFragment == null) {
            browseImgFragment = info != null ? BrowseImgFragment.newInstance(info, "", "", isComm)
                    : BrowseImgFragment.newInstance(photoId, "", "", isComm);
            // The fragment is added directly, not through a pager, so its visible hint is set by
            // hand.
            browseImgFragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, browseImgFragment, BrowseImgFragment.class.getSimpleName()).commit();
        }
        NetRequestUtil.addPageStatic(intent, this);
    }

    public void onDelete() {
        // This broadcast carries should_refresh=true so that screens listening for this action can
        // reload without the deleted photo; the activity then closes.
        Intent intentFilter = new Intent("com.zhuqu.m.TabHostChangeRecevied");
        intentFilter.putExtra("should_refresh", true);
        sendBroadcast(intentFilter);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new idea book was made from the collect dialog (request code 200).
        if (requestCode == 200) {
            if (data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            // The collect dialog is closed whether or not a new book name came back.
            browseImgFragment.closeCollectDilog();
        }
    }
}
