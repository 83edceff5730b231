/*
 * Renders one user's answers through BaseMultipleItemAdapter, which asks for separate header,
 * content and bottom holders. This adapter supplies no header, one content row for each RowsInfo,
 * and a view_footer bottom row. Tapping a content row reports the row's position to the listener.
 */
package com.lorroro.zxbb.ui.activity.example.userAnswer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.entity.RowsInfo;

import java.util.List;

/**
 * One user's answers as content rows with their dates, followed by one footer row.
 */
public class UserAnswerAdapter extends BaseMultipleItemAdapter {

    private List<RowsInfo> rowsList;
    private OnItemClickListener onItemClickListener;

    public UserAnswerAdapter(Context context, List<RowsInfo> list) {
        super(context);
        rowsList = list;
        // A bottom count of 1 asks the base adapter for one footer row after the content rows.
        mBottomCount = 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Callbacks take the row position, which indexes the list passed in.
     */
    public interface OnItemClickListener {
        void onItemTitleClick(int position);

        void onItemContentClick(int position);

        void onItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // Returns null because this list has no header row.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new ContentViewHolder(mLayoutInflater.inflate(R.layout.example_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return rowsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // The position indexes rowsList directly, which holds only while no header row comes
            // before the content rows.
            contentHolder.initViewHolder(rowsList.get(position), true);
            if (onItemClickListener != null) {
                // The lambda keeps the position from bind time, so after the list changes, a
                // notify and a rebind are needed before a click reports the new index.
                contentHolder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(position));
            }
        }
    }

    /**
     * The footer is a fixed layout, so its holder needs no fields.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
        }
    }
}
