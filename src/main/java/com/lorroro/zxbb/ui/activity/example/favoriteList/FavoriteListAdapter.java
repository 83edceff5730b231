/*
 * RecyclerView adapter over a caller-owned list of RowsInfo. It has one content row per entry plus
 * one footer row and no header. onBindViewHolder fills content rows from each entry's question
 * title, answer text, time, image count and counters, with placeholder text for empty fields.
 * Tapping a row forwards its position to the registered OnItemClickListener. The list is stored by
 * reference, not copied, so the caller's changes appear after the adapter is notified.
 */
package com.lorroro.zxbb.ui.activity.example.favoriteList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.TimeUtil;

import java.util.List;

public class FavoriteListAdapter extends BaseMultipleItemAdapter {

    /**
     * Must be set before rows can be tapped, because the row click handler calls it without a null
     * check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private List<RowsInfo> rowsList;

    public FavoriteListAdapter(Context ct, List<RowsInfo> list) {
        super(ct);
        rowsList = list;
        // Reserves one footer row after the content rows; onCreateBottomView supplies it.
        mBottomCount = 1;
    }

    /**
     * Its fields are filled by the generated FavoriteListAdapter$ContentViewHolder$$ViewBinder
     * through ButterKnife.bind in the constructor.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.example_title)
        TextView titleTextView;
        @BindView(R.id.example_content)
        TextView contentTextView;
        @BindView(R.id.layout)
        View baseView;

        @BindView(R.id.example_praise_num)
        TextView praiseNumTextView;
        @BindView(R.id.example_answer_num)
        TextView answerNumTextView;
        @BindView(R.id.example_date)
        TextView dataTextView;
        @BindView(R.id.name1)
        TextView praiseTextView;
        @BindView(R.id.name2)
        TextView commentTextView;
        @BindView(R.id.example_collect_num)
        TextView answerCollectNum;
        @BindView(R.id.name3)
        TextView collectTextView;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Of the three callbacks, onItemClick is the only one invoked in this adapter.
     */
    interface OnItemClickListener {
        void onItemClick(int position);

        void onItemTitleClick(int position);

        void onItemContentClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // Returns null because this adapter builds no header row.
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
        // Counts content rows only; the footer is tracked separately through mBottomCount.
        return rowsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fall through unbound because they show only their static layout.
        if (holder instanceof ContentViewHolder) {
            // TextUtils.isEmpty treats both null and "" as empty. For example, a null title leaves
            // "默认标题" in place, and an empty addtime leaves the literal "YYMMDD".
            String title = "默认标题";
            String content = "默认内容";
            String addTime = "YYMMDD";
            if (!TextUtils.isEmpty(rowsList.get(position).question_info.title)) {
                title = rowsList.get(position).question_info.title;
            }
            if (!TextUtils.isEmpty(rowsList.get(position).answer_info.content)) {
                content = rowsList.get(position).answer_info.content;
            }
            if (!TextUtils.isEmpty(rowsList.get(position).answer_info.addtime)) {
                // The raw addtime is formatted through TimeUtil.getStandardDate only when it is
                // present.
                addTime = TimeUtil.getStandardDate(rowsList.get(position).answer_info.addtime);
            }
            int imgCount = 0;
            // A null imgs list counts as zero images. That count goes to insertPicIconToAnswer
            // along with the content text.
            if (rowsList.get(position).answer_info.imgs != null) {
                imgCount = rowsList.get(position).answer_info.imgs.size();
            }
            int praise = rowsList.get(position).counter.like;
            int comment = rowsList.get(position).counter.comment;

            ((ContentViewHolder) holder).titleTextView.setText(title);
            ((ContentViewHolder) holder).praiseTextView.setText("赞");
            ((ContentViewHolder) holder).commentTextView.setText("评论");
            ((ContentViewHolder) holder).collectTextView.setText("收藏");
            DialogUtil.insertPicIconToAnswer(((ContentViewHolder) holder).contentTextView, content, imgCount);
            ((ContentViewHolder) holder).praiseNumTextView.setText("" + praise);
            ((ContentViewHolder) holder).answerNumTextView.setText("" + comment);
            ((ContentViewHolder) holder).answerCollectNum.setText("" + rowsList.get(position).counter.favorite);
            ((ContentViewHolder) holder).dataTextView.setText(addTime);

            ((ContentViewHolder) holder).baseView.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        }

    }
}
