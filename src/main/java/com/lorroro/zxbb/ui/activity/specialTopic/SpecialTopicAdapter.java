/*
 * Supplies a recycler list with an optional banner header row, one row per topic and a footer row.
 * It builds on BaseMultipleItemAdapter, whose mHeaderCount and mBottomCount fields this class
 * sets. updateData and loadBanner change only the backing lists and counts, so the caller has to
 * call notifyDataSetChanged afterwards. Header and content rows both use SpecialTopicViewHolder on
 * the banner layout, and onBindViewHolder tells them apart by position.
 */
package com.lorroro.zxbb.ui.activity.specialTopic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.PhotoHomeInfo;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.viewHolder.BottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicAdapter extends BaseMultipleItemAdapter {
    private List<PhotoHomeInfo> dataList = new ArrayList<>();
    private List<ItemBannerInfo> bannerInfos = new ArrayList<>();

    public SpecialTopicAdapter(Context context) {
        super(context);
    }

    /**
     * With isClear true the list is replaced; otherwise the rows are appended after earlier pages.
     * A null list adds nothing, so updateData(null, true) just empties the content.
     */
    public void updateData(List<PhotoHomeInfo> list, boolean isClear) {
        if (isClear) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
    }

    public void loadBanner(List<ItemBannerInfo> rows) {
        bannerInfos.clear();
        if (rows != null) {
            bannerInfos.addAll(rows);
        }
        // Only a non-empty banner list gives a header row: 3 banners give 1 header row, and null
        // or an empty list gives none, so loadBanner(null) removes the header.
        mHeaderCount = bannerInfos.size() > 0 ? 1 : 0;
        // The footer row is counted once any banner load, even an empty one, has been applied.
        mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new SpecialTopicViewHolder(mLayoutInflater.inflate(R.layout.item_banner_view, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new SpecialTopicViewHolder(mLayoutInflater.inflate(R.layout.item_banner_view, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer_with_loading, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // With a header, position 0 shows the banner and position p shows dataList[p - 1]. Without
        // one, mHeaderCount - 1 is -1, so no position matches and position p shows dataList[p].
        if (viewHolder instanceof SpecialTopicViewHolder) {
            // the header row, when present, shows the first banner
            if (position == mHeaderCount - 1) {
                ((SpecialTopicViewHolder) viewHolder).initViewHolder(bannerInfos.get(0));
            } else {
                ((SpecialTopicViewHolder) viewHolder).initViewHolder(dataList.get(position - mHeaderCount));
            }
        } else if(viewHolder instanceof BottomViewHolder){
            ((BottomViewHolder) viewHolder).setLoadAllBottom();
        }

    }

}
