/*
 * Renders an article's list of questions and answers inside a recycler row. The constructor binds
 * the outer container and the inner question list. initViewHolder then inflates one item per
 * question, filling in its title and answer text, or hides the whole container when there are no
 * questions.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ArticleDetailsEntity;
import com.lorroro.zxbb.utils.DensityUtil;

public class ArticleDetailsQAHolder  extends RecyclerView.ViewHolder {
    @BindView(R.id.lin_question_container)
    LinearLayout    containerLayout;

    @BindView(R.id.lin_question)
    LinearLayout    questionLayout;


    public ArticleDetailsQAHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void initViewHolder(ArticleDetailsEntity.ArticleDetails data){
        initQuestionView(data);
    }

    private void initQuestionView(ArticleDetailsEntity.ArticleDetails data) {
        ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleQuestionInfo question_info = data.article_info.question_info;
        // Reads data.article_info.question_info.content with no null checks, so every link in that
        // chain must be present.
        int quesSize = question_info.content.size();
        if (quesSize > 0) {
            // Clearing first stops a recycled holder from stacking the previous article's
            // questions above the new ones.
            questionLayout.removeAllViews();
            containerLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < quesSize; i++) {
                ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleQuestionInfo.QuestionInfo questionInfo = question_info.content.get(i);
                // The item is inflated with a null parent, so the root's XML layout params are not
                // applied; addView below gives it default params instead.
                LinearLayout questionItem = (LinearLayout) LayoutInflater.from(itemView.getContext()).inflate(R.layout.article_question, null);
                TextView tv_title  = (TextView) questionItem.findViewById(R.id.tv_title);
                TextView tv_answer = (TextView) questionItem.findViewById(R.id.tv_answer);
                tv_title.setText(questionInfo.title);
                tv_answer.setText(questionInfo.text);
                // Adds 24dp of top padding, converted to pixels, to every item, including the
                // first.
                questionItem.setPadding(0, DensityUtil.dip2px(questionLayout.getContext(), 24), 0, 0);
                questionLayout.addView(questionItem);
            }
        } else {
            // An empty list makes the section GONE, so it takes up no space in the row.
            containerLayout.setVisibility(View.GONE);
        }
    }
}
