/*
 * Lists an article's question-and-answer pairs between one guide header row and one add-new footer
 * row. Adapter positions are shifted by the header count to index the caller's list, which the
 * adapter holds by reference. Tapping a row's delete icon removes that pair from the shared list,
 * refreshes every row, and then calls OnQADeleteListener. Swipe-to-delete is enabled only for
 * pairs whose type is 1. Unanswered pairs show an arrow icon instead of answer text.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.ArticleQA;
import com.lorroro.zxbb.ui.viewHolder.HeadGuideViewHolder;

import java.util.ArrayList;

public class ArticleQAAdapter extends BaseMultipleItemAdapter {

    private ArrayList<ArticleQA> qaList;
    private View.OnClickListener onQuestionClickListener;
    private View.OnClickListener onAddQustionClickListener;
    private View.OnClickListener onQaDeleteClickListener;

    /**
     * Called after a pair has been removed and the list refreshed, so the owner can react to the
     * new contents.
     */
    public interface OnQADeleteListener{
        void onDelete();
    }
    public ArticleQAAdapter(Context context,final ArrayList<ArticleQA> qaList, View.OnClickListener onQuestionClickListener, View.OnClickListener onAddQustionClickListener, final OnQADeleteListener onQADeleteListener) {
        super(context);

        this.qaList = qaList;
        this.onQuestionClickListener = onQuestionClickListener;
        this.onAddQustionClickListener = onAddQustionClickListener;
        // Shared by every row's delete icon; the row's content position comes from its tag.
        this.onQaDeleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is unboxed so that remove(int) deletes by index rather than by object.
                // For example, a tag of 2 removes the third pair.
                qaList.remove(((Integer)v.getTag(R.id.tag_position)).intValue());
                notifyDataSetChanged();
                // The callback runs after notifyDataSetChanged, so the list and rows are already
                // updated when the owner is told.
                onQADeleteListener.onDelete();
            }
        };

        // One header row and one footer row. For example, with 3 pairs, adapter positions 1 to 3
        // map to list indices 0 to 2.
        mHeaderCount = 1;
        mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {

        // The header shows a fixed guide hint above the pairs.
        return new HeadGuideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_guide, parent, false), "填写完整更容易获得推荐");
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {

        return new QAViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_qa, parent, false), onQuestionClickListener, onQaDeleteClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {

        return new AddNewBottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_add_new, parent, false), onAddQustionClickListener);
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero pairs; the header and footer rows are handled by the base
        // class.
        return qaList != null ? qaList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QAViewHolder) {
            // Removes the header offset, so adapter position 1 becomes list index 0.
            int contentPosition = position - mHeaderCount;
            QAViewHolder vieHolder = (QAViewHolder) holder;
            ArticleQA articleQA = qaList.get(contentPosition);

            // Only type 1 pairs can be swiped open to reveal the delete icon.
            vieHolder.swlQa.setSwipeEnabled(articleQA.type == 1);
            // Empty answer text shows the arrow icon and hides the answer line; any text does the
            // reverse.
            vieHolder.ivQAGo.setVisibility(TextUtils.isEmpty(articleQA.text) ? View.VISIBLE : View.GONE);
            vieHolder.tvAnswer.setVisibility(TextUtils.isEmpty(articleQA.text) ? View.GONE : View.VISIBLE);

            vieHolder.tvQuestion.setText(articleQA.title);
            vieHolder.tvAnswer.setText(articleQA.text);
            // The content position, not the adapter position, is stored, because the click
            // listeners index qaList with it.
            vieHolder.llQA.setTag(R.id.tag_position, contentPosition);
            vieHolder.ivDeleteQa.setTag(R.id.tag_position, contentPosition);

            // The last pair gets the card background and no divider. With 3 pairs, only content
            // position 2 matches 3 - 1.
            vieHolder.swlQa.setBackgroundResource(contentPosition == getContentItemCount()-1 ? R.drawable.card : R.color.white);
            vieHolder.bottomLine.setVisibility(contentPosition == getContentItemCount()-1 ? View.GONE :View.VISIBLE);
        }
    }


    static class QAViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivQAGo)
        ImageView ivQAGo;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.swlQa)
        SwipeLayout swlQa;
        @BindView(R.id.ivDeleteQa)
        ImageView ivDeleteQa;
        @BindView(R.id.bottomLine)
        View bottomLine;
        @BindView(R.id.llQA)
        LinearLayout llQA;

        QAViewHolder(View itemView, View.OnClickListener onQuestionClickListener, View.OnClickListener onQaDeleteClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Question taps and delete taps use separate listeners, and both read the position tag
            // set during binding.
            llQA.setOnClickListener(onQuestionClickListener);
            ivDeleteQa.setOnClickListener(onQaDeleteClickListener);
        }
    }


    static class AddNewBottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAddNew)
        TextView tvAddNew;

        AddNewBottomViewHolder(View itemView, View.OnClickListener onAddQustionClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            tvAddNew.setOnClickListener(onAddQustionClickListener);
            // The label is set in code from a string resource, replacing the layout's text.
            tvAddNew.setText(tvAddNew.getContext().getString(R.string.publish_article_add_qa));
        }
    }
}
