/*
 * Feeds a photo picker grid made of one crop header row followed by one cell for each photoList
 * entry. Up to two leading cells can be action cells instead of photos: a camera cell at content
 * position 0 when otherIconCount is above 0, and an upload cell at position 1 when it is exactly
 * 2. The upload cell's screen position is reported to LocationBinder. checkPosition marks the one
 * cell whose check box is shown, and every cell tags itself with its content position so the
 * shared click listener can tell cells apart. The header hands its crop views to CropperViewBinder
 * once, when it is created.
 */
package com.lorroro.zxbb.ui.activity.homepage.photoWall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.localalbum.common.LocalImageHelper.LocalFile;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.yalantis.ucrop.view.CustomGestureCropImageView;

import java.util.ArrayList;
import java.util.Map;

public class PhotoWallAdapter extends BaseMultipleItemAdapter {
    ArrayList<LocalFile> photoList;
    Map<String, ArrayList<LocalFile>> folderMap;
    CropperViewBinder cropperViewBinder;
    LocationBinder locationBinder;

    /**
     * A content position, compared against position minus the header; it starts at otherIconCount,
     * so with 2 action cells the third cell is marked first.
     */
    int checkPosition = 0;

    public int getCheckPosition() {
        return checkPosition;
    }

    /**
     * Only stores the value; the cells change the next time they are bound.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    View.OnClickListener onPhotoClickListener;
    /**
     * Number of leading action cells; only the values 0, 1 and 2 lead to different layouts in
     * onBindViewHolder.
     */
    int otherIconCount = 0;

    public PhotoWallAdapter(Context mContext, int otherIconCount, ArrayList<LocalFile> photoList, Map<String, ArrayList<LocalFile>> folderMap, View.OnClickListener onPhotoClickListener, CropperViewBinder cropperViewBinder, LocationBinder locationBinder) {
        super(mContext);
        this.photoList = photoList;
        this.folderMap = folderMap;
        this.cropperViewBinder = cropperViewBinder;
        this.locationBinder = locationBinder;
        this.otherIconCount = otherIconCount;
        this.onPhotoClickListener = onPhotoClickListener;
        this.checkPosition = otherIconCount;
        // One header row, which is the crop view; bind positions subtract it to get content
        // positions.
        mHeaderCount = 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new CooperViewHolder(mLayoutInflater.inflate(R.layout.item_header_cooper_view, parent, false), cropperViewBinder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(mLayoutInflater.inflate(R.layout.item_photo_wall, parent, false), onPhotoClickListener, locationBinder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // Action cells are counted in photoList.size(), and their entries are never read, so the
        // list must hold one entry per cell. A null list shows no cells.
        return photoList != null ? photoList.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The crop header needs no per-position binding, so only grid cells are bound here.
        if (holder instanceof PhotoViewHolder) {
            int realPosition = position - mHeaderCount;
            PhotoViewHolder photoVieHolder = (PhotoViewHolder) holder;
            // Every overlay is hidden first because a recycled holder may still show an action
            // cell's label, icon or divider.
            photoVieHolder.tvPublish.setVisibility(View.GONE);
            photoVieHolder.ivIcon.setVisibility(View.GONE);
            photoVieHolder.lineLeft.setVisibility(View.GONE);
            photoVieHolder.lineRight.setVisibility(View.GONE);
            if (realPosition == 0) {
                if (otherIconCount > 0) {
                    photoVieHolder.tvPublish.setVisibility(View.VISIBLE);
                    photoVieHolder.tvPublish.setText("拍照");
                    photoVieHolder.lineRight.setVisibility(View.VISIBLE);
                    photoVieHolder.ivIcon.setVisibility(View.VISIBLE);
                    photoVieHolder.ivIcon.setImageResource(R.mipmap.icon_camera);
                    // INVISIBLE keeps the photo's layout space, unlike GONE, while the icon and
                    // label are shown.
                    photoVieHolder.ivPhoto.setVisibility(View.INVISIBLE);
                    photoVieHolder.ivPhoto.setHhzImageScaleType(5);
                    HhzImageLoader.loadImageResourceTo(photoVieHolder.ivPhoto,R.mipmap.icon_camera);
                } else {
                    photoVieHolder.ivPhoto.setVisibility(View.VISIBLE);
                    photoVieHolder.ivPhoto.setHhzImageScaleType(6);
                    HhzImageLoader.resizeImagePathTo(photoVieHolder.ivPhoto, photoList.get(realPosition).getImagePath(), 100, 100);
                }
            } else {
                // With otherIconCount 2, position 0 is the camera, 1 is the upload cell and 2
                // onward are photos; with 1, position 1 is already a photo.
                if (otherIconCount == 2 && realPosition == 1) {
                    photoVieHolder.tvPublish.setVisibility(View.VISIBLE);
                    photoVieHolder.tvPublish.setText("发布过的图片");
                    photoVieHolder.lineLeft.setVisibility(View.VISIBLE);
                    photoVieHolder.ivIcon.setVisibility(View.VISIBLE);
                    photoVieHolder.ivIcon.setImageResource(R.mipmap.activity_upload);
                    photoVieHolder.ivPhoto.setVisibility(View.INVISIBLE);
                    // The location is read 100 ms later so the view has had time to be laid out
                    // and placed. It is reported again each time this cell is bound.
                    photoVieHolder.ivPhoto.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int[] location = new int[2];
                            photoVieHolder.ivPhoto.getLocationOnScreen(location);
                            locationBinder.getLocation(location[0], location[1]);
                        }
                    }, 100);
                } else {
                    photoVieHolder.ivPhoto.setVisibility(View.VISIBLE);
                    photoVieHolder.ivPhoto.setHhzImageScaleType(6);
                    HhzImageLoader.resizeImagePathTo(photoVieHolder.ivPhoto, photoList.get(realPosition).getImagePath(), 100, 100);
                }
            }

            // Only the cell at checkPosition shows its box, and that box is checked; every other
            // cell hides its box.
            photoVieHolder.cbChecked.setVisibility(realPosition == checkPosition ? View.VISIBLE : View.GONE);
            photoVieHolder.cbChecked.setChecked(realPosition == checkPosition);

            // The click listener gets the content position, with the header already subtracted,
            // from this tag.
            photoVieHolder.itemView.setTag(R.id.tag_position, realPosition);

        }
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPublish)
        TextView tvPublish;

        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        @BindView(R.id.ivPhoto)
        HhzImageView ivPhoto;

        @BindView(R.id.cbChecked)
        CheckBox cbChecked;

        @BindView(R.id.lineRight)
        View lineRight;

        @BindView(R.id.lineLeft)
        View lineLeft;

        LocationBinder locationBinder;

        public PhotoViewHolder(View itemView, View.OnClickListener onPhotoClickListener, LocationBinder locationBinder) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.locationBinder = locationBinder;
            // A single listener serves every cell and reads the cell's position from the
            // tag_position tag.
            itemView.setOnClickListener(onPhotoClickListener);
        }

    }

    public static class CooperViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cropImageView)
        CustomGestureCropImageView cropImageView;

        @BindView(R.id.iv_turn)
        ImageView ivTurn;
        @BindView(R.id.tv_Adjust)
        TextView tvAdjust;

        @BindView(R.id.frame_photo)
        RelativeLayout framePhoto;
        @BindView(R.id.flCorp)
        FrameLayout flCorp;
        @BindView(R.id.rlCut)
        RelativeLayout rlCut;


        public CooperViewHolder(View itemView, CropperViewBinder cropperViewBinder) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            DensityUtil.fitViewForDisplayPart(framePhoto, 1, 1, 1);
            DensityUtil.fitViewForDisplayPart(cropImageView, 1, 1, 1);
            cropImageView.setRotateEnabled(false);
            // Forces the frame to a display-width square with new params, replacing whatever the
            // fit call above set. The new params carry no rules or margins from the layout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(JApplication.displayWidth, JApplication.displayWidth);
            framePhoto.setLayoutParams(params);
            DensityUtil.fitViewForDisplayPart(flCorp, 720, 360, 1);
            // With no binder, the crop views are shown but nothing is wired to them.
            if (cropperViewBinder != null) {
                cropperViewBinder.bindCropperView(cropImageView, flCorp, ivTurn, tvAdjust, rlCut);
            }
        }

    }

    /**
     * Receives the crop header's views once for each header holder created, so it can wire
     * cropping, turning and adjusting.
     */
    public interface CropperViewBinder {
        void bindCropperView(CustomGestureCropImageView cropImageView, FrameLayout flCorp, ImageView ivTurn, TextView tvAdjust, RelativeLayout rlCut);
    }

    /**
     * Receives the upload cell photo's on-screen x and y in pixels, taken from
     * getLocationOnScreen.
     */
    public interface LocationBinder {
        void getLocation(int x, int y);
    }
}
