/*
 * Lists a user's articles and blanks between a hot and time header and a footer. getItemViewType
 * refines the base content type from each item's type string, and onCreateContentView picks the
 * card layout from that refined type. onBindViewHolder fills in linked fields on the stored item
 * before binding the card. Data arrives through updateData, either appended or replacing.
 */
package com.lorroro.zxbb.ui.activity.userCenter.article;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ArticleAndBlankInfo;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.AllHouseViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.BlankWithUserViewHolder;
import com.lorroro.zxbb.ui.activity.userCenter.photo.HotAndTimeViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseMultipleItemAdapter {
    private List<ArticleAndBlankInfo> dataList = new ArrayList<>();

    public static final int ARTICLE = 0;
    public static final int BLANK = 1;
    private String searchType;
    /**
     * Slot 0 holds the hot handler and slot 1 the time handler, and both are handed to the header
     * holder when it is bound.
     */
    private HotAndTimeViewHolder.OnClick[] onClicks = new HotAndTimeViewHolder.OnClick[2];

    public ArticleAdapter(Context context, HotAndTimeViewHolder.OnClick onClickHot, HotAndTimeViewHolder.OnClick onClickTime) {
        super(context);
        mBottomCount = 1;
        mHeaderCount = 1;
        mBottomCount = 1;
        onClicks[0] = onClickHot;
        onClicks[1] = onClickTime;
    }

    public void updateData(List<ArticleAndBlankInfo> dataList, boolean needClear) {
        if (needClear) {
            this.dataList.clear();
        }
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HotAndTimeViewHolder(mLayoutInflater.inflate(R.layout.fragment_photo_new_head, parent, false), searchType);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // content rows: data type 5 is shown as a blank card, type 2 as an article card
        if (viewType == 9998) {
            // The type string is parsed on every call, so a non-numeric type throws
            // NumberFormatException. For example, "5" gives BLANK (1), "2" gives ARTICLE (0), and
            // "3" keeps 9998.
            if (5 == Integer.parseInt(dataList.get(position - mHeaderCount).type)) {
                viewType = BLANK;
            } else if (Integer.parseInt(dataList.get(position - mHeaderCount).type) == 2) {
                viewType = ARTICLE;

            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // Any type other than ARTICLE gets a blank card, so an item left at 9998 is also built and
        // then bound as a blank.
        return viewtype == ARTICLE ?
                new AllHouseViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_allhouse, parent, false)) :
                new BlankWithUserViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_blank, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        // Builds the nested BottomViewHolder declared below, which onBindViewHolder never fills.
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotAndTimeViewHolder) {
            ((HotAndTimeViewHolder) holder).initViewHolder(onClicks);
        } else if (holder instanceof AllHouseViewHolder) {
            // Copies the row's user_info onto its article before binding so the card has the user.
            // This changes the stored item in place.
            dataList.get(position - mHeaderCount).article.user_info = dataList.get(position - mHeaderCount).user_info;
            ((AllHouseViewHolder) holder).setAllHouseInfo(dataList.get(position - mHeaderCount).article);
        } else if (holder instanceof BlankWithUserViewHolder) {
            // Points the blank's blank_info back at the blank itself before binding, also changing
            // the stored item.
            dataList.get(position - mHeaderCount).blank.blank_info = dataList.get(position - mHeaderCount).blank;
            ((BlankWithUserViewHolder) holder).setBlankInfoInfoShowSubTitle(dataList.get(position - mHeaderCount).blank);
        }

    }

    /**
     * Footer holder whose only work is ButterKnife binding of the footer view.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
