/*
 * Lists a talk's related questions as RecyclerView rows, each showing its title with answer and
 * follow counts. The constructor takes the related list and the current question id from the talk
 * details, and every row holder keeps that id. Binding stores the row's question on the item view
 * as a tag. The holder's click listener reads the tag back to open the talk detail screen for that
 * question and to report the click along with the current id.
 */
package com.lorroro.zxbb.ui.activity.talkdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.TalkDetails;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.BannerQuestion;

import java.util.ArrayList;

public class RelativeTopicAdapter extends BaseMultipleItemAdapter {

    ArrayList<BannerQuestion> relaTopics;
    String current_topic_id;

    public RelativeTopicAdapter(Context context, TalkDetails data) {
        super(context);
        relaTopics = data.relative_question_list;
        current_topic_id = data.question_info.id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        // Every content row uses the same layout and gets the current question id for click
        // reporting, so viewType is not consulted.
        return new RelativeTopicViewHolder(mLayoutInflater.inflate(R.layout.item_relative_topic, parent, false), current_topic_id);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A talk without a related list yields zero rows rather than failing.
        return relaTopics != null ? relaTopics.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RelativeTopicViewHolder) {
            RelativeTopicViewHolder viewHolder = (RelativeTopicViewHolder) holder;

            BannerQuestion data = relaTopics.get(position);

            viewHolder.tvTitle.setText(data.question_info.title);
            viewHolder.tvAnswerCount.setText("回答" + data.counter.answer);
            viewHolder.tvAttenCount.setText("关注" + data.counter.follow);

            // The click listener reads this tag, so it must be set on every bind to match a
            // recycled row's new data.
            viewHolder.itemView.setTag(R.id.tag_item, data);
        }
    }

    static class RelativeTopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAnswerCount)
        TextView tvAnswerCount;
        @BindView(R.id.tvAttenCount)
        TextView tvAttenCount;
        String current_topic_id;

        RelativeTopicViewHolder(View itemView, String current_topic_id) {
            super(itemView);
            this.current_topic_id = current_topic_id;
            ButterKnife.bind(this, itemView);

            // One listener per holder serves every row the holder is recycled into, because it
            // looks up the question from the tag at click time.
            itemView.setOnClickListener(v -> {
                BannerQuestion data = (BannerQuestion) v.getTag(R.id.tag_item);
                TalkDetailActivity.LaunchActivity(v.getContext(), data.question_id);

                //推荐话题-统计
                AnalysisFactory.create(AnalysisAPI.class)
                        .clickTopicRecommend(JApplication.getInstance().getCurrentUserUid(), current_topic_id, data.question_id, "topic");
            });
        }
    }


}
