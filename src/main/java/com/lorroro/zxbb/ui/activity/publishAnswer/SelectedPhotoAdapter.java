/*
 * Shows the selected photos of an answer as a plain list with no header or footer rows. The
 * adapter keeps the caller's list by reference, so edits to that list appear after the caller
 * notifies the adapter. Each row stores its position as a tag on the row and on its delete icon,
 * so the one pair of click listeners shared by all rows can tell which photo was tapped.
 */
package com.lorroro.zxbb.ui.activity.publishAnswer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.HHZLOG;

import java.util.ArrayList;

public class SelectedPhotoAdapter extends BaseMultipleItemAdapter {

    /**
     * The same list object the caller passed in; it is not copied.
     */
    private ArrayList<UploadImgResultInfo> selectPhotoList;
    private View.OnClickListener onDeletePhotoClickListener;
    private View.OnClickListener onPhotoClickListener;

    public SelectedPhotoAdapter(Context context, ArrayList<UploadImgResultInfo> photoList, View.OnClickListener onDeletePhotoClickListener, View.OnClickListener onPhotoClickListener) {
        super(context);

        selectPhotoList = photoList;
        this.onDeletePhotoClickListener = onDeletePhotoClickListener;
        this.onPhotoClickListener = onPhotoClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header row is created here.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {

        return new SelectedPhotoViewHolder(mLayoutInflater.inflate(R.layout.item_selected_photo, parent, false), onDeletePhotoClickListener, onPhotoClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero photos.
        return selectPhotoList != null ? selectPhotoList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is used directly as the list index, since no header offset applies here.
        if (holder instanceof SelectedPhotoViewHolder) {
            SelectedPhotoViewHolder vieHolder = (SelectedPhotoViewHolder) holder;

            // Tags are rewritten on every bind, so a recycled holder always reports its current
            // position to the shared listeners.
            vieHolder.itemView.setTag(R.id.tag_position, position);
            vieHolder.ivDelete.setTag(R.id.tag_position, position);
            HHZLOG.e("onBindViewHolder","onBindViewHolder --- "+selectPhotoList.get(position).thumb_pic_url);
            // An uploaded thumbnail URL is preferred. If it is empty, the local file at imgPath is
            // loaded and resized to 100 by 100.
            if (!TextUtils.isEmpty(selectPhotoList.get(position).thumb_pic_url)) {
                HhzImageLoader.loadImageUrlTo(vieHolder.ivPhoto, selectPhotoList.get(position).thumb_pic_url);
            } else {
                HhzImageLoader.resizeImagePathTo(vieHolder.ivPhoto, selectPhotoList.get(position).imgPath, 100, 100);
            }
        }
    }

    static class SelectedPhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivPhoto)
        HhzImageView ivPhoto;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        /**
         * The listeners are attached once at creation, and later binds only change the position
         * tags.
         */
        public SelectedPhotoViewHolder(View itemView, View.OnClickListener onDeletePhotoClickListener, View.OnClickListener onPhotoClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            ivDelete.setOnClickListener(onDeletePhotoClickListener);
            itemView.setOnClickListener(onPhotoClickListener);
        }
    }
}
