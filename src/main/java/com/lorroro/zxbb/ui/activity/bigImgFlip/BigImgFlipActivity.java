/*
 * Shows a swipeable full-screen gallery of photos from the launch intent, with one BigImgFragment
 * page per photo and a "current / total" title. Both launchers carry the list, start index and
 * isMe flag; only the Context launcher also passes a watermark string. When isMe is set, a delete
 * button removes the current photo and returns the shortened list as the result, closing the
 * screen once the list is empty. Back, the back icon and a tap on a photo all finish the screen.
 */
package com.lorroro.zxbb.ui.activity.bigImgFlip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.view.ScaleViewPager;

import java.util.ArrayList;

public class BigImgFlipActivity extends BaseLifyCycleActivity implements BigImgFragment.OnPhotoTapListener {

    ArrayList<UploadImgResultInfo> photoList;
    int index;
    boolean isMe;
    String waterMark;
    private static final String ARG_PHOTO_URL_LIST = "photoUrlList";
    private static final String ARG_PHOTO_INDEX = "photoIndex";
    private static final String ARG_IS_ME = "isMe";
    private static final String ARG_WATER_MARK = "waterMark";
    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.vpBigImg)
    ScaleViewPager vpBigImg;
    BigImgFlipAdapter bigImgFlipAdapter;

    /**
     * Started through the fragment's host activity, so the host activity's onActivityResult
     * receives the result. No watermark extra is sent, so pages show no watermark.
     */
    public static void LaunchBigImgFlipActivity(Fragment fragment, ArrayList<UploadImgResultInfo> photoList, int index, boolean isMe, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), BigImgFlipActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_URL_LIST, photoList);
        intent.putExtra(ARG_PHOTO_INDEX, index);
        intent.putExtra(ARG_IS_ME, isMe);
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * Started without waiting for a result, so the list changed by delete goes back to no caller.
     */
    public static void LaunchBigImgFlipActivity(Context context, ArrayList<UploadImgResultInfo> photoList, int index, boolean isMe,String waterMark) {
        Intent intent = new Intent(context, BigImgFlipActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_URL_LIST, photoList);
        intent.putExtra(ARG_PHOTO_INDEX, index);
        intent.putExtra(ARG_IS_ME, isMe);
        intent.putExtra(ARG_WATER_MARK, waterMark);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img_flip);
        // The list is read back as parcelables, and the title and deletion both rely on it being
        // present.
        photoList = getIntent().getParcelableArrayListExtra(ARG_PHOTO_URL_LIST);
        index = getIntent().getIntExtra(ARG_PHOTO_INDEX, 0);
        isMe = getIntent().getBooleanExtra(ARG_IS_ME, false);
        waterMark = getIntent().getStringExtra(ARG_WATER_MARK);

        // Only the owner sees the delete button.
        ivDelete.setVisibility(isMe? View.VISIBLE : View.GONE);

        bigImgFlipAdapter = new BigImgFlipAdapter(getSupportFragmentManager(), photoList,waterMark);
        vpBigImg.setAdapter(bigImgFlipAdapter);
        vpBigImg.setCurrentItem(index);
        // The position is 0-based and the title is 1-based: opening at index 2 of 5 photos shows
        // "3 / 5".
        tvTitle.setText(vpBigImg.getCurrentItem() + 1 + " / " + photoList.size());
        vpBigImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title in step with swipes using the same 1-based format.
                tvTitle.setText(position + 1 + " / " + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ivBack, R.id.ivDelete, R.id.ivMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            // The more button has no action.
            case R.id.ivMore:
                break;
            case R.id.ivDelete:
                // Removes the photo at the page on screen, then notifies the adapter so the pager
                // rebuilds its pages from the shortened list.
                photoList.remove(vpBigImg.getCurrentItem());
                bigImgFlipAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("result_data_photolist", photoList);
                // The result is reset on every delete, so the caller always receives the latest
                // list whether this screen closes now or later.
                setResult(RESULT_OK, intent);
                // With 3 photos, deleting one leaves 2 and the title is redrawn from the pager's
                // current item. Deleting the last photo closes the screen, returning an empty
                // list.
                if (photoList.size() > 0) {
                    tvTitle.setText(vpBigImg.getCurrentItem() + 1 + " / " + photoList.size());
                }else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing directly keeps any result already set by a delete.
        finish();
    }


    @Override
    public void onTap() {
        finish();
    }
}
