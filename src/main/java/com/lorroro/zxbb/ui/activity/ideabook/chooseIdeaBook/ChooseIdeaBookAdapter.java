/*
 * Lists idea books for the user to add something to, optionally headed by the image being
 * collected and its description. The four-argument constructor sets one header row, while the
 * three-argument one sets none, and neither has a footer. Each row shows the book's first cover
 * image, its name and a collected marker when is_include is set. Taps on a row go to the listener
 * passed in, which finds the IdeaBookInfo in the row's tag.
 */
package com.lorroro.zxbb.ui.activity.ideabook.chooseIdeaBook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

import java.util.List;

public class ChooseIdeaBookAdapter extends BaseMultipleItemAdapter {

    private String imageUrl;
    private String imageDesc;

    private List<IdeaBookInfo> ideaBookInfos;

    private View.OnClickListener addToIdeaBookListener;

    public ChooseIdeaBookAdapter(Context context, String imgUrl, String imgDesc, List<IdeaBookInfo> ideaBookInfos, View.OnClickListener addToIdeaBookListener) {
        super(context);
        this.imageUrl = imgUrl;
        this.imageDesc = imgDesc;
        this.ideaBookInfos = ideaBookInfos;
        this.addToIdeaBookListener = addToIdeaBookListener;
        // One header row holds the image and description passed in.
        mHeaderCount = 1;
    }

    public ChooseIdeaBookAdapter(Context context, List<IdeaBookInfo> ideaBookInfos, View.OnClickListener addToIdeaBookListener) {
        super(context);
        this.ideaBookInfos = ideaBookInfos;
        this.addToIdeaBookListener = addToIdeaBookListener;
        // No header, so imageUrl and imageDesc stay null and content rows start at adapter
        // position 0.
        this.mHeaderCount = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.view_collect_to_ideabook_image, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        return new IdeaBookViewHolder(mLayoutInflater.inflate(R.layout.item_choose_ideabook, parent, false), addToIdeaBookListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        // Returns null because this adapter sets no footer count.
        return null;
    }

    @Override
    public int getContentItemCount() {
        return ideaBookInfos != null ? ideaBookInfos.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 9997: header view type, 9998: content item view type
        if (getItemViewType(position) == 9997) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            HhzImageLoader.loadImageUrlTo(headerViewHolder.ivCollectImg,imageUrl);
            headerViewHolder.tvImgDesc.setText(imageDesc);
        }else if (getItemViewType(position) == 9998){
            // Subtracts the header count, so with a header adapter position 1 maps to
            // ideaBookInfos index 0.
            position = position - mHeaderCount;
            IdeaBookViewHolder ideaBookViewHolder = (IdeaBookViewHolder) holder;
            IdeaBookInfo ideaBookInfo = ideaBookInfos.get(position);
            ideaBookViewHolder.itemView.setTag(R.id.tag_item,ideaBookInfo);
            // Uses the first cover image, or an empty string when cover_img is null or empty.
            HhzImageLoader.loadImageUrlTo(ideaBookViewHolder.ivIdeaBookCover,(ideaBookInfo.cover_img != null && ideaBookInfo.cover_img.size() > 0) ? ideaBookInfo.cover_img.get(0) : "");
            ideaBookViewHolder.tvCollected.setVisibility(ideaBookInfo.is_include ? View.VISIBLE : View.GONE);
            ideaBookViewHolder.tvIdeaBookName.setText(ideaBookInfo.name);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCollectImg)
        HhzImageView ivCollectImg;
        @BindView(R.id.tvImgDesc)
        TextView tvImgDesc;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class IdeaBookViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIdeaBookCover)
        HhzImageView ivIdeaBookCover;
        @BindView(R.id.tvCollected)
        TextView tvCollected;
        @BindView(R.id.tvIdeaBookName)
        TextView tvIdeaBookName;

        /**
         * Holds the same view as ViewHolder's itemView. The adapter's listener is attached here
         * once per holder.
         */
        View itemView;
        IdeaBookViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.itemView.setOnClickListener(onClickListener);
            ButterKnife.bind(this, itemView);
        }
    }
}
