/*
 * Adapts a list of users to a RecyclerView through BaseMultipleItemAdapter's header, content and
 * bottom sections: there is no header view, one FansViewHolder per user, and one footer row while
 * the list is non-empty. The list is held by reference, so changes the owner makes show up after
 * it calls notifyDataSetChanged.
 */
package com.lorroro.zxbb.ui.activity.userCenter.fans;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.viewHolder.BottomViewHolder;

import java.util.List;

/**
 * 翻页适配器
 */
public class FansAdapter extends BaseMultipleItemAdapter {
    private List<HZUserInfo> dataList;
    private boolean isMe;
    private boolean isFollow;

    public FansAdapter(Context context, List<HZUserInfo> dataList, boolean isMe, boolean isFollow) {
        super(context);
        // Starts with one footer row; getContentItemCount recomputes this on every count query.
        this.mBottomCount = 1;
        this.dataList = dataList;
        this.isMe = isMe;
        this.isFollow = isFollow;
    }

    @Override
    public int getContentItemCount() {
        // Ties the footer to the data, for example 0 users gives 0 footer rows and 5 users gives
        // 1.
        if (dataList != null && dataList.size() > 0) {
            mBottomCount = 1;
        } else {
            mBottomCount = 0;
        }
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
       return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new FansViewHolder(mLayoutInflater.inflate(R.layout.item_fans, parent, false), isMe, isFollow);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer_with_loading, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FansViewHolder) {
            // Position maps to list index by subtracting mHeaderCount; with no header and 5 users,
            // position 4 is the last row and gets true.
            if (position == mHeaderCount + dataList.size() - 1) {
                ((FansViewHolder) holder).initViewHolder(dataList.get(position - mHeaderCount), true);
            } else {
                ((FansViewHolder) holder).initViewHolder(dataList.get(position - mHeaderCount), false);
            }
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).setLoadAllBottom();
        }
    }
}
