/*
 * Drives the reorderable list of house spaces shown while publishing an article: one header row
 * with a guide text, one row per HouseSpaceInfo, and one bottom add-new row. Content rows sit
 * after one header, so adapter position p maps to list index p - 1. Each bound row carries its
 * list index as a tag that the click and delete handlers read. Drags arrive through onItemMove and
 * swap entries in the shared list, and both deletes and moves report through OnSortChangeListener.
 * Spaces whose name exactly matches an official name have swiping disabled.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lorroro.zxbb.ui.bean.HouseSpaceInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewHolder.HeadGuideViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ArticleSpaceAdapter extends BaseMultipleItemAdapter implements SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    /**
     * This is the caller's list itself, not a copy: deletes and reorders here change it directly,
     * and the caller learns of them through onSortChangeListener.
     */
    private ArrayList<HouseSpaceInfo> spaceInfos;
    private View.OnClickListener onSpaceDeleteListener;
    private View.OnClickListener onSpaceClickListener;
    private View.OnClickListener onAddSpaceClickListener;
    private OnSortChangeListener onSortChangeListener;
    //官方空间，不能删除和侧滑
    private String officialSpace = "户型图,玄关,客厅,厨房,餐厅,卫生间,卧室,书房,儿童房,衣帽间,阳台,走廊";

    public ArticleSpaceAdapter(Context context, ArrayList<HouseSpaceInfo> spaceInfos, View.OnClickListener onSpaceClickListener, View.OnClickListener onAddSpaceClickListener, OnSortChangeListener onSortChangeListener) {
        super(context);
        this.spaceInfos = spaceInfos;
        this.onSpaceClickListener = onSpaceClickListener;
        this.onAddSpaceClickListener = onAddSpaceClickListener;
        this.onSortChangeListener = onSortChangeListener;
        // One shared listener serves every row's delete icon and tells rows apart only by the
        // tag_position tag set in onBindViewHolder.
        this.onSpaceDeleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage("确认删除？")
                        .setPositiveButton(R.string.main_confirm, (dialog, which) -> {
                            dialog.dismiss();
                            // The tag holds the list index, not the adapter position, so it is
                            // removed directly; for example, the second space has adapter position
                            // 2 and tag 1. notifyDataSetChanged then rebinds every row so the
                            // remaining tags shift down.
                            spaceInfos.remove(((Integer) v.getTag(R.id.tag_position)).intValue());
                            notifyDataSetChanged();
                            onSortChangeListener.onSortChanged();
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .create();
                alertDialog.show();
            }
        };
        // These counts make the base adapter reserve exactly one header row and one bottom row
        // around the content rows.
        mHeaderCount = 1;
        mBottomCount = 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpaceViewHolder) {
            // Removing the header offset gives the list index: with one header, adapter position 1
            // binds spaceInfos[0].
            int realPosition = position - mHeaderCount;
            SpaceViewHolder spaceViewHolder = (SpaceViewHolder) holder;
            HouseSpaceInfo houseSpaceInfo = spaceInfos.get(realPosition);

            ///官方空间，不能删除和侧滑
            boolean isOfficialSpace = Arrays.asList(officialSpace.split(",")).contains(houseSpaceInfo.name);
            // Matching compares the whole name against each entry of the comma-joined list, so
            // only an exact official name counts as official.
            spaceViewHolder.swlSpace.setSwipeEnabled(!isOfficialSpace);

            spaceViewHolder.tvSpaceName.setText(houseSpaceInfo.name);
            spaceViewHolder.tvSpacePicCount.setText(houseSpaceInfo.photo_count + "张");
            // Both tags are rewritten on every bind, which keeps them equal to the current list
            // index after moves and deletes.
            spaceViewHolder.llSpace.setTag(R.id.tag_position, realPosition);
            spaceViewHolder.ivDeleteSpace.setTag(R.id.tag_position, realPosition);

            // A space without a thumbnail URL shows a local placeholder drawable instead of a
            // remote image.
            if (TextUtils.isEmpty(houseSpaceInfo.thumb_pic_url)) {
                HhzImageLoader.loadImageResourceTo(spaceViewHolder.ivSpaceCover, R.mipmap.icon_add_apce);
            } else {
                HhzImageLoader.loadImageUrlTo(spaceViewHolder.ivSpaceCover, houseSpaceInfo.thumb_pic_url);
            }
            // Only the last space row gets the card background and loses its divider. With three
            // spaces, realPosition 2 does, while 0 and 1 keep the white background and a visible
            // line.
            spaceViewHolder.swlSpace.setBackgroundResource(realPosition == getContentItemCount() - 1 ? R.drawable.card : R.color.white);
            spaceViewHolder.bottomLine.setVisibility(realPosition == getContentItemCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new SpaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_space, parent, false), onSpaceClickListener, onSpaceDeleteListener);
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero rows, leaving only the header and bottom rows.
        return spaceInfos == null ? 0 : spaceInfos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HeadGuideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_guide, parent, false), "长按对空间排序");
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new AddNewBottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_add_new, parent, false), onAddSpaceClickListener);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //头部和底部都不能移动,移到头部时位置改为1
        if (fromPosition == 0 || fromPosition >= spaceInfos.size() + mHeaderCount) {
            return;
        }
        if (fromPosition >= spaceInfos.size() + mHeaderCount) {
            return;
        }
        // Targets past the last space are pulled back onto it: with three spaces, a move to
        // position 4 becomes 3.
        if (toPosition >= spaceInfos.size() + mHeaderCount) {
            toPosition = spaceInfos.size() - 1 + mHeaderCount;
        }
        if (toPosition == 0) {
            toPosition = 1;
        }
        // Repeated adjacent swaps carry the item step by step and keep the others in order. Moving
        // row 1 to row 3 swaps indexes 0 and 1, then 1 and 2, so the first space ends up last. The
        // listener fires once per swap.
        if (fromPosition < toPosition) {
            for (int i = fromPosition - mHeaderCount; i < toPosition - mHeaderCount; i++) {
                Collections.swap(spaceInfos, i, i + 1);
                onSortChangeListener.onSortChanged();
            }
        } else {
            for (int i = fromPosition - mHeaderCount; i > toPosition - mHeaderCount; i--) {
                Collections.swap(spaceInfos, i, i - 1);
                onSortChangeListener.onSortChanged();
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // Rebinding every row from one end to the other refreshes position tags, the last-row
        // background and the divider, which notifyItemMoved alone leaves stale.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(toPosition - fromPosition) + 1);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * In the bottom row, the text view gets the add-space click listener and the add-space label
     * once, when the holder is created, not on each bind.
     */
    static class AddNewBottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAddNew)
        TextView tvAddNew;

        AddNewBottomViewHolder(View itemView, View.OnClickListener onAddQustionClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvAddNew.setOnClickListener(onAddQustionClickListener);
            tvAddNew.setText(tvAddNew.getContext().getString(R.string.publish_article_add_space));
        }
    }

    static class SpaceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivDeleteSpace)
        ImageView ivDeleteSpace;
        @BindView(R.id.ivSpaceCover)
        HhzImageView ivSpaceCover;
        @BindView(R.id.tvSpaceName)
        TextView tvSpaceName;
        @BindView(R.id.tvSpacePicCount)
        TextView tvSpacePicCount;
        @BindView(R.id.swlSpace)
        SwipeLayout swlSpace;
        @BindView(R.id.llSpace)
        LinearLayout llSpace;
        @BindView(R.id.bottomLine)
        View bottomLine;


        /**
         * The third argument is attached to the delete icon, and the adapter passes
         * onSpaceDeleteListener here. Listeners are set once per holder because the item they act
         * on comes from tags refreshed on each bind.
         */
        SpaceViewHolder(View itemView, View.OnClickListener onSpaceClickListener, View.OnClickListener onAddSpaceClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llSpace.setOnClickListener(onSpaceClickListener);
            ivDeleteSpace.setOnClickListener(onAddSpaceClickListener);
        }
    }

    /**
     * Fired after a delete and after every swap during a move, so the owner can react to the new
     * order of the list.
     */
    public interface OnSortChangeListener {
        void onSortChanged();
    }
}
