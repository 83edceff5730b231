/*
 * Feeds a RecyclerView with a mixed list of article and blank entries followed by one footer row,
 * on top of a base adapter that assigns the row kinds. getItemViewType turns the base content type
 * into ARTICLE or BLANK from each entry's numeric type string, and onCreateContentView picks the
 * matching holder. onBindViewHolder then fills that holder from the same list position. The user
 * type, uid, delete flag and four click listeners from the constructor are passed unchanged into
 * every holder it creates.
 */
package com.lorroro.zxbb.ui.activity.article;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ArticleAndBlankInfo;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.BlankViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.SimpleAllHouseViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.BannerArticle;

import java.util.List;

public class MyArticleAndBlankAdapter extends BaseMultipleItemAdapter {

    public static final int ARTICLE = 0;
    public static final int BLANK = 1;
    private List<ArticleAndBlankInfo> list;
    boolean dragtCanDelete;
    View.OnClickListener onArticleDeleteDraftListener;
    View.OnClickListener onBlankDeleteDraftListener;
    View.OnClickListener onArticleClickListener;
    View.OnClickListener onBlankClickListener;
    String userType;
    String uid;


    public MyArticleAndBlankAdapter(Context context, List<ArticleAndBlankInfo> list, String userType, String uid, boolean dragtCanDelete, View.OnClickListener onArticleDeleteDraftListener,
                                    View.OnClickListener onBlankDeleteDraftListener, View.OnClickListener onArticleClickListener,View.OnClickListener onBlankClickListener) {
        super(context);
        this.list = list;
        // Asks the base adapter for one bottom row, which onCreateBottomView builds as the footer.
        mBottomCount = 1;
        this.userType = userType;
        this.uid = uid;
        this.dragtCanDelete = dragtCanDelete;
        this.onArticleDeleteDraftListener = onArticleDeleteDraftListener;
        this.onBlankDeleteDraftListener = onBlankDeleteDraftListener;
        this.onArticleClickListener = onArticleClickListener;
        this.onBlankClickListener = onBlankClickListener;
    }

    /**
     * No header view is built here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The list is read by raw adapter position, so content rows are treated as starting at
        // position 0.
        int type = super.getItemViewType(position);
        // 9998: content item type of the base adapter
        if (type == 9998) {
            // The type string must parse as an integer, or parseInt throws NumberFormatException.
            // "5" maps to BLANK (1) and "2" maps to ARTICLE (0); any other value keeps the base
            // type 9998.
            if (5 == Integer.parseInt(list.get(position).type)) { //blank
                type = 1;
            } else if (2 == Integer.parseInt(list.get(position).type)) { //article
                type = 0;
            }
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        // Only ARTICLE gets a SimpleAllHouseViewHolder, and every other view type gets a
        // BlankViewHolder. Both inflate the same card layout without attaching it to the parent.
        return viewType == ARTICLE ? new SimpleAllHouseViewHolder(mLayoutInflater.inflate(R.layout.simple_card_allhouse, parent, false),userType,uid,dragtCanDelete, onArticleDeleteDraftListener,onArticleClickListener) :
                new BlankViewHolder(mLayoutInflater.inflate(R.layout.simple_card_allhouse, parent, false),uid,dragtCanDelete,onBlankDeleteDraftListener,onBlankClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    /**
     * Footer holder; it is bound with ButterKnife but declares no bound views.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Counts only the entries; the footer is added through mBottomCount.
     */
    @Override
    public int getContentItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, so footer holders fall through and are left unbound.
        if (holder instanceof SimpleAllHouseViewHolder){
            SimpleAllHouseViewHolder simpleAllHouseViewHolder = (SimpleAllHouseViewHolder)holder;
            // A fresh BannerArticle is built on each bind just to carry the entry's article_info
            // into setAllHouseInfo.
            BannerArticle bannerArticle = new BannerArticle();
            bannerArticle.article_info = list.get(position).article.article_info;
            simpleAllHouseViewHolder.setAllHouseInfo(bannerArticle,false);
        }else if (holder instanceof BlankViewHolder){
            BlankViewHolder blankViewHolder = (BlankViewHolder)holder;
            blankViewHolder.setBlankInfo(list.get(position).blank);
        }


    }
}
