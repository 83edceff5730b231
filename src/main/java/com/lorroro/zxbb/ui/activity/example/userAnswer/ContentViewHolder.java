/*
 * RecyclerView holder for one user-answer row. The constructor binds its view fields through
 * Butter Knife. initViewHolder then fills them from a RowsInfo and points the row's click at the
 * answer detail screen. Empty fields fall back to placeholder text, and every bind resets both
 * visibility and the click target, so a recycled holder carries nothing over from its previous
 * row.
 */
package com.lorroro.zxbb.ui.activity.example.userAnswer;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.TimeUtil;

public class ContentViewHolder extends RecyclerView.ViewHolder {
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
    @BindView(R.id.tv3)
    TextView dateView;
    @BindView(R.id.v3)
    View v;

    public ContentViewHolder(View view) {
        super(view);
        // Fills the annotated fields through ContentViewHolder$$ViewBinder. initViewHolder
        // dereferences them, so this must run first.
        ButterKnife.bind(this, view);
    }

    /**
     * showDate switches the date row: v, dateView and dataTextView are VISIBLE when true and GONE,
     * taking no space, when false. Both branches set visibility because a recycled holder keeps
     * its previous state.
     */
    public void initViewHolder(RowsInfo info, final boolean showDate) {
        // isEmpty covers null and "". A null title keeps "默认标题", and an absent addtime shows
        // "YYMMDD" unformatted.
        String title = "默认标题";
        String content = "默认内容";
        String addTime = "YYMMDD";
        if (!showDate) {
            v.setVisibility(View.GONE);
            dateView.setVisibility(View.GONE);
            dataTextView.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            dateView.setVisibility(View.VISIBLE);
            dataTextView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(info.question_info.title)) {
            title = info.question_info.title;
        }
        if (!TextUtils.isEmpty(info.answer_info.content)) {
            content = info.answer_info.content;
        }
        if (!TextUtils.isEmpty(info.answer_info.addtime)) {
            addTime = TimeUtil.getStandardDate(info.answer_info.addtime);
        }
        // A null imgs list counts as zero images. The count and the text go to
        // insertPicIconToAnswer together.
        int imgCount = 0;
        if (info.answer_info.imgs != null) {
            imgCount = info.answer_info.imgs.size();
        }
        int praise = info.counter.like;
        int comment = info.counter.comment;

        titleTextView.setText(title);
        DialogUtil.insertPicIconToAnswer(contentTextView, content, imgCount);
        praiseTextView.setText("赞");
        commentTextView.setText("评论");
        collectTextView.setText("收藏");
        // The "" + int concatenation produces a String. Passing the int alone to setText would
        // treat it as a resource id.
        praiseNumTextView.setText("" + praise);
        answerNumTextView.setText("" + comment);
        answerCollectNum.setText("" + info.counter.favorite);
        dataTextView.setText(addTime);

        // The listener is replaced on every bind, so a recycled holder opens the answer_id of its
        // current row, launched with "myAnswer" and an empty string.
        itemView.setOnClickListener(view -> AnswerActivity.LaunchAnswerActivity(itemView.getContext(),info.answer_info.answer_id,"myAnswer",""));
    }
}
