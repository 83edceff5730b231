/*
 * Shows local photos as a pickable grid. When needOld is set, a header cell for choosing old
 * photos comes first. Each photo cell shows a 100x100 thumbnail. A selected photo, meaning one in
 * selectPhotoList, is inset by 12dp and shows either its 1-based order in the selection (multi
 * choice) or a checked box (single choice). The header cell stores its size after layout so a user
 * guide can be placed. Photo cells tag their index in photoList, not the adapter position, for the
 * shared click listener.
 */
package com.lorroro.zxbb.ui.activity.publishAnswer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.localalbum.common.LocalImageHelper;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Map;

public class ChoosePhotoAdapter extends BaseMultipleItemAdapter {

    ArrayList<LocalImageHelper.LocalFile> photoList;

    /**
     * Membership and order are read from this list on each bind, using contains and indexOf on
     * LocalFile, so changes show only after the adapter is notified.
     */
    ArrayList<LocalImageHelper.LocalFile> selectPhotoList;
    Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap;
    View.OnClickListener onPhotoClickListener;
    View.OnClickListener onChooseOldClickListener;

    boolean singleChoose = false;
    /**
     * Stays null until the header has been bound and 50 ms have passed. It is never set when
     * needOld is false, because no header exists then.
     */
    private int[] userGuideLocationInfo;

    public int[] getUserGuideLocationInfo() {
        return userGuideLocationInfo;
    }

    boolean needOld = false;

    public ChoosePhotoAdapter(Context context, boolean singleChoose, ArrayList<LocalImageHelper.LocalFile> photoList, ArrayList<LocalImageHelper.LocalFile> selectPhotoList, Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap, boolean needOld,
                              View.OnClickListener onPhotoClickListener, View.OnClickListener onChooseOldClickListener) {
        super(context);
        this.photoList = photoList;
        this.singleChoose = singleChoose;
        this.selectPhotoList = selectPhotoList;
        this.folderMap = folderMap;
        this.onPhotoClickListener = onPhotoClickListener;
        this.needOld = needOld;
        this.onChooseOldClickListener = onChooseOldClickListener;
        // mHeaderCount reserves adapter positions for the header. With 1, every photo sits one
        // position later than its index in photoList.
        if (needOld) {
            mHeaderCount = 1;
        } else {
            mHeaderCount = 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new ChooseOldViewHolder(mLayoutInflater.inflate(R.layout.item_choose_old, parent, false), onChooseOldClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(mLayoutInflater.inflate(R.layout.item_choose_photo, parent, false), onPhotoClickListener);
    }

    @Override
    public int getContentItemCount() {
        return photoList != null ? photoList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ChooseOldViewHolder) {
            // The read is delayed 50 ms so the cell has likely been laid out. Read at bind time,
            // its width and height could still be 0.
            holder.itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    userGuideLocationInfo = new int[]{holder.itemView.getWidth() / 4, holder.itemView.getHeight()};
                }
            }, 50);

        }

        if (holder instanceof PhotoViewHolder) {
            // With the header present, adapter position 1 maps to photo 0. Without the header,
            // position 0 maps to photo 0.
            int realPosition = position - mHeaderCount;
            PhotoViewHolder photoVieHolder = ((PhotoViewHolder) holder);
            // For example, if selectPhotoList holds [B, A], photo A is selected and, in multi
            // choice, shows "2".
            if (selectPhotoList.contains(photoList.get(realPosition))) {
                int radius = DensityUtil.dip2px(photoVieHolder.ivPhoto.getContext(), 12);
                photoVieHolder.ivPhoto.setPadding(radius, radius, radius, radius);

                if (!singleChoose) {
                    photoVieHolder.tvSelectIndex.setVisibility(View.VISIBLE);
                    // indexOf is 0-based, so 1 is added before the number is turned into text for
                    // the label.
                    photoVieHolder.tvSelectIndex.setText(selectPhotoList.indexOf(photoList.get(realPosition)) + 1 + "");

                    photoVieHolder.cbChecked.setVisibility(View.GONE);
                } else {
                    photoVieHolder.tvSelectIndex.setVisibility(View.GONE);
                    photoVieHolder.cbChecked.setVisibility(View.VISIBLE);
                    photoVieHolder.cbChecked.setChecked(true);
                }

            } else {
                // An unselected cell resets the padding, label and check box because a recycled
                // holder may still show a previous selected state.
                photoVieHolder.tvSelectIndex.setVisibility(View.GONE);
                photoVieHolder.ivPhoto.setPadding(0, 0, 0, 0);
                photoVieHolder.cbChecked.setVisibility(View.GONE);
            }

            // The tag holds the photoList index, already corrected for the header, so the listener
            // can index photoList directly.
            photoVieHolder.itemView.setTag(R.id.tag_position, realPosition);
            HhzImageLoader.resizeImagePathTo(photoVieHolder.ivPhoto, photoList.get(realPosition).getImagePath(), 100, 100);
        }
    }

    /**
     * 头部titleview
     */
    public static class ChooseOldViewHolder extends RecyclerView.ViewHolder {

        /**
         * The header has no bound child views; the whole item is clickable through the given
         * listener.
         */
        public ChooseOldViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            itemView.setOnClickListener(onClickListener);
        }
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        HhzImageView ivPhoto;
        @BindView(R.id.tvSelectIndex)
        TextView tvSelectIndex;
        @BindView(R.id.cbChecked)
        CheckBox cbChecked;

        public PhotoViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sizing runs once per holder at creation, not on every bind.
            DensityUtil.fitViewDivide(itemView, DensityUtil.dip2px(itemView.getContext(), 3), 3);
            itemView.setOnClickListener(onClickListener);

        }
    }

}
