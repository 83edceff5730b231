/*
 * Displays a topic search result: the question title with the key highlighted, a single line of
 * tags parsed from admin_tag, and a formatted count of joiners. The constructor binds the views
 * and sets the row click listener. setInfo reads question_info and counter from each item and
 * rewrites all three views.
 */
package com.lorroro.zxbb.ui.activity.search.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.LayoutUtils;
import com.lorroro.zxbb.ui.ValuePaser;
import com.lorroro.zxbb.ui.bean.BannerQuestion;
import com.lorroro.zxbb.ui.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_layout)
    FlowLayout flLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.viewSplit)
    public View viewSplit;
    @BindView(R.id.viewShadow)
    public View viewShadow;
    public SearchTopicViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(listener);
    }

    public void setInfo(BannerQuestion question, String key, View.OnClickListener listener) {
        // The tag flow is limited to one line each time an item is shown, before the tags are laid
        // out.
        flLayout.setMaxLine(1);
        String title = question.question_info.title;
        if (title.contains(key)) {
            SpannableStringBuilder spannableStringBuilder = LayoutUtils.highlight(title, key, tvTitle);
            tvTitle.setText(spannableStringBuilder);
        } else {
            tvTitle.setText(title);
        }

        // Defaults to an empty list, so a question with no admin_tag still clears and rebuilds the
        // flow with no tags.
        List<String> tags = new ArrayList<>();
        if(!TextUtils.isEmpty(question.question_info.admin_tag)) {
            tags = ValuePaser.getListFromString(question.question_info.admin_tag);
        }
        LayoutUtils.initSearchLayout(tags, flLayout.getContext(), flLayout, key);
        // The joiner count is turned into a string and placed into the topic_search_join_num
        // resource format; for example 12 becomes the argument "12".
        tvNum.setText(tvNum.getContext().getString(R.string.topic_search_join_num, question.counter.joiner + ""));
    }
}
