/*
 * Backs a RecyclerView photo grid whose content rows come from a list of RPInfo items and which
 * ends in a footer row. updateData appends to or replaces that list, and each bind styles one
 * cell. The cell is dimmed when the photo already joined an activity, and it loads a URL chosen by
 * whether activityId is set. Selection is shown by matching a "url,photo_id" key against the
 * caller's mSelectPhoto list. In answer_activity mode a selected cell gets padding and its 1-based
 * pick order. In other modes a selected cell shows a checked box.
 */
package com.lorroro.zxbb.ui.activity.releasedPhoto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ReleasedPhotoEntity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewHolder.BottomViewHolder;
import com.lorroro.zxbb.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ReleasedPhotoAdapter extends BaseMultipleItemAdapter {
    private List<ReleasedPhotoEntity.ReleasedPhotoInfo.RPInfo> data;
    private View.OnClickListener photoListener;
    /**
     * Held by the same reference the caller passed in, and only read here, so the caller's changes
     * show up on the next bind.
     */
    private ArrayList<String> mSelectPhoto;
    private String mType;
    /**
     * A non-empty id switches image loading to pic_url instead of the thumbnail or new URL.
     */
    private String activityId;

    public ReleasedPhotoAdapter(Context ctx, ArrayList<String> selectPhoto, String activityId, String type,
                                View.OnClickListener photoListener) {
        super(ctx);
        this.mSelectPhoto = selectPhoto;
        this.activityId = activityId;
        this.mType = type;
        this.photoListener = photoListener;
        data = new ArrayList<>();
        // Set to 1 for the base adapter's bottom count; the row it stands for is built by
        // onCreateBottomView.
        mBottomCount = 1;
    }

    /**
     * isNeedClear is a boxed Boolean, so passing null throws NullPointerException on unboxing.
     * Every call redraws the whole list with notifyDataSetChanged.
     */
    public void updateData(List<ReleasedPhotoEntity.ReleasedPhotoInfo.RPInfo> collectionList, Boolean isNeedClear) {
        if (isNeedClear) {
            data.clear();
        }
        data.addAll(collectionList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new PhotoDataHolder(mLayoutInflater.inflate(R.layout.item_choose_photo, parent, false), photoListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer_with_loading, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoDataHolder) {
            initViewHolder((PhotoDataHolder) holder, data.get(position));
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder viewHolder = (BottomViewHolder) holder;
            // The footer always shows the loaded-all state; nothing here switches it back to
            // loading.
            viewHolder.setLoadAllBottom();
        }
    }

    public void initViewHolder(PhotoDataHolder holder, ReleasedPhotoEntity.ReleasedPhotoInfo.RPInfo data) {
        // Resetting visibility first matters because holders are recycled and may still show the
        // previous item's checkbox.
        holder.cbChecked.setVisibility(View.GONE);
        // The RPInfo rides on the cell's tag so the shared click listener set in PhotoDataHolder
        // can tell which photo was tapped.
        holder.itemView.setTag(R.id.iv_tag, data);
        int colour = holder.itemView.getContext().getResources().getColor(R.color.dark_gray);
        // Photos with is_join_activity equal to 1 get a dark gray filter; any other value clears
        // the filter so a recycled cell does not stay dimmed.
        if (data.is_join_activity == 1) {
            holder.mIvPhoto.setColorFilter(colour);
        } else {
            holder.mIvPhoto.setColorFilter(null);
        }
        if (!TextUtils.isEmpty(activityId)) {
            holder.mIvPhoto.setTag(data.pic_url);
            if (holder.mIvPhoto.getTag() != null && holder.mIvPhoto.getTag().equals(data.pic_url))
                HhzImageLoader.loadImageUrlTo(holder.mIvPhoto, data.pic_url);
        } else {
            // Prefers the thumbnail and falls back to new_pic_url when it is empty: thumb "" and
            // new "a.jpg" loads "a.jpg".
            holder.mIvPhoto.setTag(TextUtils.isEmpty(data.thumb_pic_url) ? data.new_pic_url
                    : data.thumb_pic_url);
            if (holder.mIvPhoto.getTag() != null
                    && holder.mIvPhoto.getTag().equals(TextUtils.isEmpty(data.thumb_pic_url) ? data.new_pic_url
                    : data.thumb_pic_url)) {
                HhzImageLoader.loadImageUrlTo(holder.mIvPhoto, TextUtils.isEmpty(data.thumb_pic_url) ? data.new_pic_url
                        : data.thumb_pic_url);
            }
        }
        // For example, new_pic_url "u" and photo_id 7 give the key "u,7". This must match the
        // format the caller stores in mSelectPhoto.
        String selectionKey = data.new_pic_url + "," + data.photo_id;
        if ("answer_activity".equals(mType)) {
            holder.cbChecked.setVisibility(View.GONE);
            if (mSelectPhoto.contains(selectionKey)) {
                int padding = DensityUtil.dip2px(holder.mIvPhoto.getContext(), 12);
                holder.mIvPhoto.setPadding(padding, padding, padding, padding);
                holder.tvSelectIndex.setVisibility(View.VISIBLE);
                // The label is the 1-based position in the selection list, so a key at index 2
                // shows "3".
                String text = String.valueOf(mSelectPhoto.indexOf(selectionKey) + 1);
                holder.tvSelectIndex.setText(text);
            } else {
                holder.tvSelectIndex.setVisibility(View.GONE);
                holder.mIvPhoto.setPadding(0, 0, 0, 0);
            }
        } else {
            if ("blank_activity".equals(mType)) {
                // Blank-activity selections are keyed by the JPG URL, so the same photo gives a
                // different key here than in the other modes.
                selectionKey = data.pic_jpg_url + "," + data.photo_id;
            }
            if (mSelectPhoto.contains(selectionKey)) {
                holder.tvSelectIndex.setVisibility(View.GONE);
                holder.cbChecked.setVisibility(View.VISIBLE);
                holder.cbChecked.setChecked(true);
            } else {
                holder.tvSelectIndex.setVisibility(View.GONE);
                holder.mIvPhoto.setPadding(0, 0, 0, 0);
                holder.cbChecked.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds one grid cell. Its three view fields are filled by ButterKnife.bind during
     * construction.
     */
    static class PhotoDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        HhzImageView mIvPhoto;
        @BindView(R.id.tvSelectIndex)
        TextView tvSelectIndex;
        @BindView(R.id.cbChecked)
        CheckBox cbChecked;

        PhotoDataHolder(View itemView, View.OnClickListener photoListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            DensityUtil.fitViewDivide(itemView, DensityUtil.dip2px(itemView.getContext(), 3), 3);
            // Every cell shares one listener, which reads the tapped photo from the R.id.iv_tag
            // tag set in initViewHolder.
            itemView.setOnClickListener(photoListener);
        }
    }
}
