/*
 * Feeds a RecyclerView list of content rows: an optional banner row, then a filter-tag row, then
 * one card per BannerArticle, plus one footer row. getContentItemCount, getItemViewType and
 * onBindViewHolder all key off whether bannerInfo is empty, so they shift positions by the same
 * offset. setBanner swaps the banner data and refreshes the whole list. setInfo swaps the
 * SearchInfo shown in the tag row.
 */
package com.lorroro.zxbb.ui.activity.shareHome;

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
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.HouseTagViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.SearchInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends BaseMultipleItemAdapter {

    /**
     * View types for content rows, returned by getItemViewType and mapped to holders in
     * onCreateContentView.
     */
    private static final int ITEM_BANNER = -1;
    private static final int ITEM_TAG = -2; // 标签
    private static final int ITEM_MIDDLE = 3;// 家装案例
    private List<BannerArticle> list;
    private List<ItemBannerInfo> bannerInfo;
    private View.OnClickListener addressClickListener;
    private View.OnClickListener modelClickListener;
    private View.OnClickListener typeClickListener;
    private View.OnClickListener roomClickListener;

    private SearchInfo searchInfo;

    public ShareAdapter(Context context,
                        List<BannerArticle> list,
                                View.OnClickListener addressClickListener,
                                View.OnClickListener roomClickListener,
                                View.OnClickListener modelClickListener,
                                View.OnClickListener typeClickListener) {
        super(context);
        this.list = list;
        // Owned by the adapter and filled only by copying in setBanner, so the caller's banner
        // list is never held.
        this.bannerInfo=new ArrayList<>();
        this.addressClickListener=addressClickListener;
        this.roomClickListener=roomClickListener;
        this.modelClickListener=modelClickListener;
        this.typeClickListener=typeClickListener;
        searchInfo = new SearchInfo();
        // Requests one bottom row, built in onCreateBottomView as the footer.
        mBottomCount = 1;
    }


    /**
     * Does not notify, so the tag row shows the new filter only after the next rebind.
     */
    public void setInfo(SearchInfo info){
        searchInfo=info;
    }

    /**
     * Copies the items, so later edits to the caller's list do not reach the adapter; a null
     * argument would fail in addAll.
     */
    public void setBanner(List<ItemBannerInfo> info){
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
            return new BannerViewHolder(
                    mLayoutInflater.inflate(R.layout.item_topic_banner, parent, false));
        } else if (viewType == ITEM_TAG) {
            return new HouseTagViewHolder(
                    mLayoutInflater.inflate(R.layout.item_house_tag, parent, false), addressClickListener, roomClickListener, modelClickListener, typeClickListener);
        } else if (viewType == ITEM_MIDDLE) {
            return new AllHouseViewHolder(
                    mLayoutInflater.inflate(R.layout.discovery_card_allhouse, parent, false));
        }
        // Any type other than the three above gets no holder.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // 有banner时多一项
        if (bannerInfo.size() != 0) {//添加banner
            Logger.t("share_log").e(""+((list == null ? 0 : list.size())+2));
            return list == null ? 2 : list.size()+2;
        } else {//不添加banner
            Logger.t("share_log").e(""+((list == null ? 0 : list.size())+2));
            return list == null ? 1 : list.size()+1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only content rows are remapped; any other type is passed through
        // unchanged.
        if (super.getItemViewType(position) == ITEM_TYPE_CONTENT) {
            // Example with banners: positions 0, 1 and 2 give banner, tag and first card; without
            // banners, position 0 is the tag row and 1 is the first card.
            if (bannerInfo.size() != 0) {
                if (position == 0) {
                    return ITEM_BANNER;
                } else if (position == 1) {
                    return ITEM_TAG;
                } else{
                    return ITEM_MIDDLE;
                }
            } else {
                if (position == 0) {
                    return ITEM_TAG;
                }  else{
                    return ITEM_MIDDLE;
                }
            }
        }
        else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than view type; the footer holder matches no branch,
        // so nothing is bound to it here.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).setBannerInfo(bannerInfo);
            holder.itemView.setTag(R.id.tag_item,bannerInfo.get(0));
            holder.itemView.setTag(R.id.tag_id,1);

        } else if (holder instanceof AllHouseViewHolder) {
            BannerArticle info;
            // Subtracts the rows above the cards: with a banner, position 2 reads list index 0;
            // without one, position 1 does.
            if (bannerInfo.size() != 0) {
                info = list.get(position-2);
            } else {
                info = list.get(position-1);
            }
            ((AllHouseViewHolder)holder).setAllHouseInfo(info,false,false,true);
        } else if (holder instanceof HouseTagViewHolder) {
            ((HouseTagViewHolder) holder).setHouseTag(searchInfo);
        }
    }

    /**
     * Footer row; its normalTime view is attached by ButterKnife.bind in the constructor.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
