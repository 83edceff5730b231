/*
 * Lists idea books as rows, each showing the book's name and the first cover image, followed by
 * one bottom row for adding a new book. Holders come from the create hooks. Content holders carry
 * the choice listener and the bottom holder carries the create listener, each attached to the
 * whole item view. The bound IdeaBookInfo is stored on the item view under iv_tag. The listeners
 * receive only the clicked View, so this tag is the route from a tap back to its book.
 */
package com.lorroro.zxbb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.fragment.CollectionDialog;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

import java.util.List;

public class CollectionAdapter extends BaseMultipleItemAdapter {

    List<IdeaBookInfo> mList;
    private View.OnClickListener createListener;
    private View.OnClickListener choiceListener;

    public CollectionAdapter(Context mContext, List<IdeaBookInfo> list
            , CollectionDialog.AddIdeaBookListener onClickListener
            , CollectionDialog.ChoiceIdeaBookListener choiceIdeaBookListener) {
        super(mContext);
        this.mList = list;
        // An mBottomCount of 1 asks for one trailing bottom row, the add-book entry.
        this.mBottomCount = 1;
        this.createListener = onClickListener;
        this.choiceListener = choiceIdeaBookListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header holder is produced; the list starts directly with books.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        return new ContentIdeaBookViewHolder(mLayoutInflater.inflate(R.layout.adapter_collection, parent, false), choiceListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomIdeaBookViewHolder(mLayoutInflater.inflate(R.layout.adapter_collection_bottom, parent, false), createListener);
    }

    @Override
    public int getContentItemCount() {
        // Counts only the books; the bottom row is not included here.
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bottom row's content comes entirely from its layout, so it needs no per-position
        // binding.
        if (holder instanceof BottomIdeaBookViewHolder) {
        } else if (holder instanceof ContentIdeaBookViewHolder) {
            // position is used directly as the list index, so book rows must begin at adapter
            // position 0, with no header ahead of them.
            IdeaBookInfo ideaBookInfo = mList.get(position);
            ((ContentIdeaBookViewHolder) holder).tvTitle.setText(ideaBookInfo.name);
            // A null or empty cover_img list passes an empty URL; otherwise only the first image
            // is loaded.
            HhzImageLoader.loadImageUrlTo(((ContentIdeaBookViewHolder) holder).ivIcon, ideaBookInfo.cover_img != null && ideaBookInfo.cover_img.size() > 0 ? ideaBookInfo.cover_img.get(0) : "");
            // The tag is rewritten on every bind, so a recycled view always carries its current
            // book.
            holder.itemView.setTag(R.id.iv_tag, ideaBookInfo);
        }
    }

    static class BottomIdeaBookViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_add) ImageView ivAdd;
        @BindView(R.id.tv_title) TextView tvTitle;

        public BottomIdeaBookViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(onClickListener);
        }
    }


    static class ContentIdeaBookViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon) HhzImageView ivIcon;
        @BindView(R.id.tv_title) TextView tvTitle;

        public ContentIdeaBookViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(onClickListener);
        }
    }
}
