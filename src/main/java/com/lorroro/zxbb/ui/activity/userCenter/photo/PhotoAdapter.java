/*
 * Feeds a staggered grid with one header (the hot/time toggle), the photo rows and one footer.
 * Header taps go to the two callbacks given at construction. Tapping a photo shares the list
 * through the application and opens the flip-image viewer at that photo. The favorite counter
 * forwards to collectionClick. setSearchType sets which label a newly created header shows as
 * selected.
 */
package com.lorroro.zxbb.ui.activity.userCenter.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.flipImage.FlipImageActivity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class PhotoAdapter extends BaseMultipleItemAdapter {

    private List<RowsInfo> mData;
    private HotAndTimeViewHolder.OnClick[] onClicks = new HotAndTimeViewHolder.OnClick[2];
    private String searchType;
    private View.OnClickListener collectionClick;

    public PhotoAdapter(Context ctx, List<RowsInfo> mData,
                        HotAndTimeViewHolder.OnClick onClickHot,HotAndTimeViewHolder.OnClick onClickTime, View.OnClickListener collectionClick) {
        super(ctx);
        this.mData = mData;
        this.collectionClick = collectionClick;
        // One header row and one footer row surround the content, so adapter position p maps to
        // mData index p - 1.
        mHeaderCount = 1;
        mBottomCount = 1;
        onClicks[0] = onClickHot;
        onClicks[1] = onClickTime;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
        // The full refresh rebinds rows, but the header reads searchType only in its constructor,
        // so an existing header keeps its selection.
        notifyDataSetChanged();
    }

    @Override
    public int getContentItemCount() {
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HotAndTimeViewHolder(mLayoutInflater.inflate(R.layout.fragment_photo_new_head, parent, false),searchType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new WaterFallViewHolder(mLayoutInflater.inflate(R.layout.item_waterfall, parent, false),
                v -> {
                    RowsInfo info = (RowsInfo) v.getTag(R.id.iv_tag);
                    // This tag holds the mData index set in WaterFallViewHolder.initViewHolder,
                    // not the adapter position.
                    int position = (int) v.getTag(R.id.vh_iv_back);
                    JApplication.getInstance().setPhotoList(mData);
                    String act_params = "uid=" + info.user_info.uid;
                    FlipImageActivity.LaunchFilpImageActivity(
                            v.getContext(), position, "tag_my_photo", "leftright-userGrid",act_params);
                },collectionClick
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer_with_loading, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StaggeredGridLayoutManager.LayoutParams clp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof HotAndTimeViewHolder) {
            // Header and footer span every column of the staggered grid.
            clp.setFullSpan(true);
            ((HotAndTimeViewHolder) holder).initViewHolder(onClicks);
        } else if (holder instanceof BottomViewHolder) {
            clp.setFullSpan(true);
            ((BottomViewHolder) holder).setLoadAllBottom();
        } else {
            // Example: with one header, adapter position 3 binds mData.get(2) and passes index 2.
            int realPositon = position - mHeaderCount;
            ((WaterFallViewHolder) holder).initViewHolder(mData.get(realPositon), realPositon);
        }
    }
}
