/*
 * Feeds a grid of collected photos to a RecyclerView, with content items and one footer item. It
 * shares the photo list and the ordered selection list with its creator, so changes the caller
 * makes to them show up on the next bind. Each content item shows the thumbnail and, for selected
 * photos, a badge with the photo's 1-based place in the selection. Taps go to the listener passed
 * in, which reads the content position and the RowsInfo from the view tags.
 */
package com.lorroro.zxbb.ui.activity.ideabook.allCollectPhoto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AllCollectPhotoAdapter extends BaseMultipleItemAdapter {

    private List<RowsInfo> photos;

    private View.OnClickListener browsePhotoListener;

    private boolean editMode = false;

    /**
     * The order of this list sets the badge numbers. Entries are matched to photos by id, not by
     * reference.
     */
    private ArrayList<RowsInfo> selectedPhoto;
    public AllCollectPhotoAdapter(Context context, List<RowsInfo> photos,ArrayList<RowsInfo> selectedPhoto, View.OnClickListener browsePhotoListener) {
        super(context);
        this.photos = photos;
        this.selectedPhoto = selectedPhoto;
        this.browsePhotoListener = browsePhotoListener;
        // Asks the base adapter for one footer row after the photos.
        mBottomCount = 1;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Linear search by id that returns the first match or -1. For example, with selection [a, b,
     * c] a photo with b's id returns 1, which is shown as badge "2".
     */
    private int getSelectedPosition(RowsInfo photoInfo) {
        int position = -1;
        for (int i = 0;i < selectedPhoto.size();i++) {
            if (TextUtils.equals(photoInfo.id, selectedPhoto.get(i).id)) {
                position = i;
                break;
            }
        }
        return position;
    }
    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        return new PhotoHolder(mLayoutInflater.inflate(R.layout.item_ideabook_photo_edit, parent, false), browsePhotoListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return photos != null ? photos.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 9998: content item view type
        if (getItemViewType(position) == 9998) {
            // Turns the adapter position into an index into photos. The stored tag is this index,
            // not the adapter position.
            position = position - mHeaderCount;
            RowsInfo photoInfo = photos.get(position);
            PhotoHolder photoHolder = (PhotoHolder) holder;
            HhzImageLoader.loadImageUrlTo(photoHolder.ivCollectImg, photoInfo.photo_info.thumb_pic_url);
            photoHolder.itemView.setTag(R.id.tag_position, position);
            photoHolder.itemView.setTag(R.id.tag_item, photoInfo);
            // The lines below then set the badge's visibility again: hidden when the photo is not
            // in the selection, shown with its number when it is.
            photoHolder.ivSelected.setVisibility(editMode ? View.VISIBLE : View.GONE);

            int selectedPos = getSelectedPosition(photoInfo);
            if (selectedPos == -1){
                photoHolder.ivSelected.setVisibility(View.GONE);
            }else{
                photoHolder.ivSelected.setText(String.valueOf(selectedPos+1));
                photoHolder.ivSelected.setVisibility(View.VISIBLE);
            }
            // Insets the thumbnail by 12 dp on each side when the photo's own isSelected flag is
            // set. This flag is separate from the selectedPhoto list.
            int paddd = DensityUtil.dip2px(photoHolder.itemView.getContext(),photoInfo.isSelected ? 12:0);
            photoHolder.ivCollectImg.setPadding(paddd,paddd,paddd,paddd);
        }
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view as ViewHolder's itemView. Every item shares the single click
         * listener given to the adapter.
         */
        View itemView;
        @BindView(R.id.ivCollectImg)
        HhzImageView ivCollectImg;
        @BindView(R.id.ivSelected)
        TextView ivSelected;

        PhotoHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.itemView.setOnClickListener(onClickListener);
            ButterKnife.bind(this, itemView);
            DensityUtil.fitViewDivideNoBorderPadd(this.itemView, DensityUtil.dip2px(this.itemView.getContext(), 3), 3);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
