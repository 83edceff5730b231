/*
 * Feeds user search results into a RecyclerView, with the content row layout chosen by a type
 * string fixed at construction: user, brand or designer. getContentItemCount also resets the
 * header and footer counts. An empty list gives one empty-state header and no footer, and a
 * non-empty list gives one footer and no header. The list is held by reference, so rows show
 * whatever the caller has put in it by bind time. Each content row stores its item's uid under
 * tag_id so that the shared click listener can read it back.
 */
package com.lorroro.zxbb.ui.activity.search.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.search.viewHolder.SearchBrandViewHolder;
import com.lorroro.zxbb.ui.activity.search.viewHolder.SearchDesignerViewHolder;
import com.lorroro.zxbb.ui.activity.search.viewHolder.SearchUserViewHolder;
import com.lorroro.zxbb.ui.activity.search.viewHolder.ShowEmptyViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;

import java.util.List;

public class SearchUserAdapter extends BaseMultipleItemAdapter {

    private List<HZUserInfo> guides;
    private String keyword;
    private String type;
    /**
     * These codes are compared with equals against type and match the constants in
     * SearchUserFragment.
     */
    String TYPE_USER = "0";
    String TYPE_BRAND = "1";
    String TYPE_DESIGNER = "2";

    public SearchUserAdapter(Context context, List<HZUserInfo> guides, String keyword, String type,View.OnClickListener onChoiceListener) {
        super(context);
        this.guides = guides;
        this.keyword = keyword;
        // Start with the footer shown; getContentItemCount rewrites both counts from the list size
        // each time it runs.
        mHeaderCount = 0;
        mBottomCount = 1;
        this.type = type;
        onClickListener = onChoiceListener;

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new ShowEmptyViewHolder(mLayoutInflater.inflate(R.layout.item_empty, parent, false));

    }

    /**
     * Passed to every content holder so that a tap on any row reaches the same handler.
     */
    View.OnClickListener onClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        // Any type other than the three codes falls through to the user layout.
        if(type.equals(TYPE_DESIGNER)){
            return new SearchDesignerViewHolder(mLayoutInflater.inflate(R.layout.adapter_search_designer, parent, false),onClickListener);
        }else   if(type.equals(TYPE_USER)){
            return new SearchUserViewHolder(mLayoutInflater.inflate(R.layout.adapter_search_user, parent, false),onClickListener);
        } else    if(type.equals(TYPE_BRAND)){
            return new SearchBrandViewHolder(mLayoutInflater.inflate(R.layout.adapter_search_brand, parent, false),onClickListener);
        }
       else
    {
     return new SearchUserViewHolder(mLayoutInflater.inflate(R.layout.adapter_search_user, parent, false),onClickListener);
    }

    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));

    }

    /**
     * Each call rewrites mHeaderCount and mBottomCount, so the counts follow the current list size
     * every time the count is read.
     */
    @Override
    public int getContentItemCount() {
        // An empty result shows the empty header instead of the footer
        if (guides.size() == 0) {
            mBottomCount = 0;

            mHeaderCount = 1;
        } else {
            mBottomCount = 1;
            mHeaderCount = 0;
        }
        return guides.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes guides directly. This is correct only when mHeaderCount is 0, which
        // holds whenever content rows exist.
        if (holder instanceof SearchUserViewHolder) {
            HZUserInfo item = guides.get(position);
            SearchUserViewHolder userHolder = (SearchUserViewHolder) holder;
            holder.itemView.setTag(R.id.tag_id, item.uid);

            userHolder.setUserInfo(guides.get(position), keyword);
            // Marks the last content row. For example, 3 results and no header give 0 + 3 - 1 = 2,
            // so row 2 hides the split line and shows the shadow.
            if (position == mHeaderCount + getContentItemCount() - 1) {
                userHolder.viewSplit.setVisibility(View.GONE);
                userHolder.viewShadow.setVisibility(View.VISIBLE);
            } else {
                userHolder.viewSplit.setVisibility(View.VISIBLE);
                userHolder.viewShadow.setVisibility(View.GONE);

            }
        }else  if (holder instanceof SearchDesignerViewHolder) {
            HZUserInfo item = guides.get(position);
           SearchDesignerViewHolder userHolder = (SearchDesignerViewHolder) holder;
            holder.itemView.setTag(R.id.tag_id, item.uid);

            userHolder.setUserInfo(guides.get(position), keyword);
            if (position == mHeaderCount + getContentItemCount() - 1) {
                userHolder.viewSplit.setVisibility(View.GONE);
                userHolder.viewShadow.setVisibility(View.VISIBLE);
            } else {
                userHolder.viewSplit.setVisibility(View.VISIBLE);
                userHolder.viewShadow.setVisibility(View.GONE);

            }
        }else  if (holder instanceof SearchBrandViewHolder) {
            HZUserInfo item = guides.get(position);
            SearchBrandViewHolder userHolder = (SearchBrandViewHolder) holder;
            holder.itemView.setTag(R.id.tag_id, item.uid);

            userHolder.setUserInfo(guides.get(position), keyword);
            if (position == mHeaderCount + getContentItemCount() - 1) {
                userHolder.viewSplit.setVisibility(View.GONE);
                userHolder.viewShadow.setVisibility(View.VISIBLE);
            } else {
                userHolder.viewSplit.setVisibility(View.VISIBLE);
                userHolder.viewShadow.setVisibility(View.GONE);

            }
        }
    }


    /**
     * Footer holder. Its constructor binds normalTime through ButterKnife, which requires the
     * view_footer layout to contain that id.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime) TextView normalTime;
        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
