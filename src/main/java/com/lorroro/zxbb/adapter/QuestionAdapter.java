/*
 * Feeds a RecyclerView with one row per QuestionInfo plus a footer row, filling the create hooks
 * of BaseMultipleItemAdapter. Question rows show the title, the follow count, the answer count and
 * the publish time. Tapping a row opens TalkDetailActivity with that question's id. The adapter
 * keeps the caller's list itself rather than a copy made here.
 */
package com.lorroro.zxbb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.QuestionInfo;
import com.lorroro.zxbb.utils.TimeUtil;

import java.util.List;

public class QuestionAdapter extends BaseMultipleItemAdapter {
    private List<QuestionInfo> list;

    public QuestionAdapter(Context context, List<QuestionInfo> questionInfos) {
        super(context);
        this.list = questionInfos;
        // Paired with onCreateBottomView below, which inflates the footer row.
        mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header holder is built; this hook always returns null.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(mLayoutInflater.inflate(R.layout.adapter_question, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Counts question rows only; the footer is not included.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check and keep their inflated layout, so only question rows get
        // data and a click listener.
        if (holder instanceof QuestionViewHolder) {
            // position indexes the list directly, which matches only while no rows come before the
            // questions.
            QuestionInfo questionInfo = list.get(position);
            Log.d("QuestionAdapter",questionInfo.toString());
            ((QuestionViewHolder) holder).tvTitle.setText(questionInfo.question_info.title);
            ((QuestionViewHolder) holder).tvPrivate.setText("关注  " + questionInfo.counter.follow);
            ((QuestionViewHolder) holder).tvAnswer.setText("回答  " + questionInfo.counter.answer);
            ((QuestionViewHolder) holder).tvTime.setText(TimeUtil.getNewData
                    (questionInfo.question_info.addtime / 1000) + "  发布");
            // The listener captures this row's questionInfo and is set again on every bind, so a
            // recycled view opens the question it now shows.
            holder.itemView.setOnClickListener(v -> {
                TalkDetailActivity.LaunchActivity(holder.itemView.getContext(), questionInfo.question_info.id);
            });
        }
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_private)
        TextView tvPrivate;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_time)
        TextView tvTime;

        QuestionViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields through the binder above.
            ButterKnife.bind(this, view);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            // No fields are bound; the footer is only inflated.
            ButterKnife.bind(this, view);
        }
    }
}
