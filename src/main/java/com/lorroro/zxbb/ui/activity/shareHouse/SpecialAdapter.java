/*
 * Lists BannerArticle cards in a RecyclerView, optionally led by a single banner row, with a
 * footer row built by onCreateBottomView. When bannerInfo is non-empty, content position 0 is the
 * banner and each later position p shows list.get(p - 1); otherwise position p shows list.get(p).
 * getContentItemCount, getItemViewType and onBindViewHolder all apply the same one-row offset, so
 * they must change together.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.AllHouseViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.BannerViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.SearchInfo;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdapter extends BaseMultipleItemAdapter {

    private static final int ITEM_MIDDLE = -3;

    private static final int ITEM_BANNER = -1;


    private List<BannerArticle> list;

    private List<ItemBannerInfo> bannerInfo;

    private SearchInfo searchInfo;



    public SpecialAdapter(Context context, List<BannerArticle> list) {
        super(context);
        this.list = list;
        bannerInfo = new ArrayList<>();
        searchInfo = new SearchInfo();
        // Requests one bottom row, whose holder comes from onCreateBottomView.
        mBottomCount=1;
    }

    public void setInfo(SearchInfo searchInfo){
        this.searchInfo = searchInfo;
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's, then
     * redraws; an empty list removes the banner row and moves every card up one position.
     */
    public void setBanner(List<ItemBannerInfo> info) {
        bannerInfo.clear();
        bannerInfo.addAll(info);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == ITEM_BANNER) {
            return new BannerViewHolder(mLayoutInflater.inflate(R.layout.item_topic_banner, parent, false));
        } else if (viewType == ITEM_MIDDLE) {
            return new AllHouseViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_allhouse, parent, false));
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Example: 2 banners and 5 articles give 6 content rows; no banners and 5 articles give 5.
        // With banners and a null list, only the banner row is counted.
        if (bannerInfo.size() != 0) {
            return list == null?1:list.size() + 1;
        }
        return list == null ? 0 : list.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Only content positions are remapped; header and footer types from the base class pass
        // through unchanged.
        if (super.getItemViewType(position) == ITEM_TYPE_CONTENT) {
            if (bannerInfo.size() != 0) {
                if (position == 0) return ITEM_BANNER;
            }
        } else {
            return super.getItemViewType(position);
        }
        return ITEM_MIDDLE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).setBannerInfo(bannerInfo);
            // Tags the row with the first banner entry and tag_id 1; this holder type only comes
            // from getItemViewType when bannerInfo is non-empty, so index 0 exists.
            holder.itemView.setTag(R.id.tag_item, bannerInfo.get(0));
            holder.itemView.setTag(R.id.tag_id, 1);
        }else if(holder instanceof AllHouseViewHolder){
            BannerArticle bannerArticle;
            if (bannerInfo.size() != 0) {
                // Subtract the banner row: with banners, position 1 binds list.get(0).
                bannerArticle = list.get(position - 1);
            }else {
                bannerArticle = list.get(position);
            }
            holder.itemView.setTag(R.id.iv_tag,bannerArticle.article_info.article_id);
            ((AllHouseViewHolder) holder).setAllHouseInfo(bannerArticle,false,false,true);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
