/*
 * Drives a RecyclerView list of space pictures made of one hint header row, one row per
 * HouseSpacePicInfo and a trailing add row. The adapter works on the very list the caller passes
 * in, so deletions and drag reorders change that list directly. Each change is reported through
 * OnSpacePicChangedListener. Adapter positions are offset by mHeaderCount. Binding stores each
 * row's list index on its clickable views, so the shared click and delete listeners can find their
 * item. Drag reordering arrives through onItemMove from the item touch callback.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.HouseSpacePicInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewHolder.HeadGuideViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class SpacePicAdapter extends BaseMultipleItemAdapter implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {
    /**
     * The same list object the caller passed. A null list shows no picture rows.
     */
    private ArrayList<HouseSpacePicInfo> spacePicInfos;
    private View.OnClickListener onSpacePicClickListener;
    private View.OnClickListener onAddSpacePicClickListener;
    private View.OnClickListener onSpacePicDeleteClickListener;
    private OnSpacePicChangedListener onSpacePicChangedListener;

    public SpacePicAdapter(Context context, ArrayList<HouseSpacePicInfo> spacePicInfos,
                           View.OnClickListener onSpacePicClickListener,
                           View.OnClickListener onAddSpacePicClickListener,
                           OnSpacePicChangedListener onSpacePicChangedListener) {
        super(context);
        this.spacePicInfos = spacePicInfos;
        this.onSpacePicClickListener = onSpacePicClickListener;
        this.onAddSpacePicClickListener = onAddSpacePicClickListener;
        this.onSpacePicChangedListener = onSpacePicChangedListener;
        // Built once and shared by every picture row. It finds the item from the clicked view's
        // position tag, which is set in onBindViewHolder.
        onSpacePicDeleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage("确认删除？")
                        .setPositiveButton(R.string.main_confirm, (dialog, which) -> {
                            dialog.dismiss();
                            // The int cast selects remove by index, not remove(Object) with a
                            // boxed Integer. The tag holds the index from the last bind, so rows
                            // must be rebound after every change.
                            spacePicInfos.remove((int) v.getTag(R.id.tag_position));
                            // A full refresh is needed because every later row's position tag
                            // shifts down by one after a removal.
                            notifyDataSetChanged();
                            onSpacePicChangedListener.onSpacePicChanged();
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();

                        }).create();
                alertDialog.show();
            }
        };
        // One header and one bottom add row. All the position math below subtracts mHeaderCount to
        // get a list index.
        mHeaderCount = 1;
        mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_guide, parent, false);
        // The header shows a hint that pictures can be swiped left to delete and long-pressed to
        // reorder.
        return new HeadGuideViewHolder(view, "左滑可删除图片，长按对图片排序");
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_pic, parent, false);
        return new SpacePicViewHolder(view, onSpacePicClickListener, onSpacePicDeleteClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_pic_add, parent, false);
        return new AddSpacePicViewHolder(view, onAddSpacePicClickListener);
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero pictures, which leaves only the header and add rows.
        return spacePicInfos == null ? 0 : spacePicInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header and add rows hold no per-item data, so only picture rows are bound here.
        if (holder instanceof SpacePicViewHolder) {
            // For example, with one header, adapter position 3 maps to list index 2.
            int dataPosition = position - mHeaderCount;
            SpacePicViewHolder spacePicViewHolder = (SpacePicViewHolder) holder;
            HhzImageLoader.loadImageUrlTo(spacePicViewHolder.ivSpacePicCover, spacePicInfos.get(dataPosition).thumb_pic_url);
            spacePicViewHolder.tvSpaceRemark.setText(spacePicInfos.get(dataPosition).remark);
            // Both click targets carry the list index, so the shared listeners know which item was
            // tapped.
            spacePicViewHolder.llAddSpacePic.setTag(R.id.tag_position, dataPosition);
            spacePicViewHolder.ivDeleteSpacePic.setTag(R.id.tag_position, dataPosition);
        }
    }

    static class SpacePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivSpacePicCover)
        HhzImageView ivSpacePicCover;
        @BindView(R.id.tvSpaceRemark)
        TextView tvSpaceRemark;
        @BindView(R.id.ivDeleteSpacePic)
        ImageView ivDeleteSpacePic;
        @BindView(R.id.llAddSpacePic)
        LinearLayout llAddSpacePic;

        SpacePicViewHolder(View view, View.OnClickListener onSpacePicClickListener,
                           View.OnClickListener onSpacePicDeleteClickListener) {
            super(view);
            // Binding must come before the listeners are attached because it fills the fields used
            // on the next lines.
            ButterKnife.bind(this, view);
            llAddSpacePic.setOnClickListener(onSpacePicClickListener);
            ivDeleteSpacePic.setOnClickListener(onSpacePicDeleteClickListener);
        }
    }

    static class AddSpacePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_refresh)
        SwipeLayout swipeLayout;

        AddSpacePicViewHolder(View view, View.OnClickListener onAddSpacePicClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            // Swiping is turned off so the add row cannot be swiped open.
            swipeLayout.setSwipeEnabled(false);
            itemView.setOnClickListener(onAddSpacePicClickListener);
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The header row and the trailing add row cannot be moved; the target is clamped to the picture rows.
        if (fromPosition == 0 || fromPosition >= spacePicInfos.size() + mHeaderCount) {
            return;
        }
        // For example, with three pictures in rows 1 to 3, a drop on row 4 (the add row) becomes
        // row 3.
        if (toPosition >= spacePicInfos.size() + mHeaderCount) {
            toPosition = spacePicInfos.size() - 1 + mHeaderCount;
        }
        // A drop on the header becomes the first picture row.
        if (toPosition == 0) {
            toPosition = 1;
        }
        if (fromPosition < toPosition) {
            // Adjacent swaps move the dragged item one slot at a time and keep the others in
            // order. A move from row 1 to row 3 swaps indices 0↔1, then 1↔2. The listener fires
            // once per swap, not once per move.
            for (int i = fromPosition - mHeaderCount; i < toPosition - mHeaderCount; i++) {
                Collections.swap(spacePicInfos, i, i + 1);
                onSpacePicChangedListener.onSpacePicChanged();
            }
        } else {
            // This is the mirror case. A move from row 3 to row 1 swaps indices 2↔1, then 1↔0.
            for (int i = fromPosition - mHeaderCount; i > toPosition - mHeaderCount; i--) {
                Collections.swap(spacePicInfos, i, i - 1);
                onSpacePicChangedListener.onSpacePicChanged();
            }
        }
        // Every row from one end to the other is rebound, so the position tags of the rows that
        // shifted in between match their new indexes too.
        notifyItemMoved(fromPosition, toPosition);
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(toPosition - fromPosition) + 1);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Called after each confirmed deletion and after each adjacent swap during a drag.
     */
    public interface OnSpacePicChangedListener {
        void onSpacePicChanged();
    }

}
