/*
 * Lists idea books and lets each data item choose its row layout through its type field. Type 99
 * builds a head row with an all-photos label, 101 a bottom row, and any other value a cover-image
 * card. getItemViewType and onBindViewHolder both map an adapter position to an mData index by
 * subtracting mHeaderCount. The matching init method then receives that item. All three holder
 * types get the same click listener, and the view that receives the listener carries its
 * IdeaBookInfo as a tag under R.id.tag_item.
 */
package com.lorroro.zxbb.ui.activity.ideabook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class IdeaAdapter extends BaseMultipleItemAdapter {
    private View.OnClickListener openIdeaBookDetaiListenrer;
    private List<IdeaBookInfo> mData;


    public IdeaAdapter(Context context, List<IdeaBookInfo> data, View.OnClickListener onClickListener) {
        super(context);
        this.mData = data;
        this.openIdeaBookDetaiListenrer = onClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == 99)//收藏全部图片
            return new HeadViewHolder(mLayoutInflater.inflate(R.layout.collect_photo_head, parent, false), openIdeaBookDetaiListenrer);
        else if (viewType == 101)//收藏全部图片的底部
            return new BottomViewHolder(mLayoutInflater.inflate(R.layout.adapter_idea_bottom, parent, false), openIdeaBookDetaiListenrer);
        else
            return new IdeaViewHolder(mLayoutInflater.inflate(R.layout.adapter_idea_new, parent, false), openIdeaBookDetaiListenrer);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // Type-99 and type-101 entries are counted here as ordinary content rows alongside the
        // cards.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 9998: content item, its type comes from the data
        if (super.getItemViewType(position) == 9998) {
            // The position becomes a data index, so with mHeaderCount 1, position 3 reads
            // mData.get(2). The item's type is then returned and reaches onCreateContentView as
            // viewType.
            position -= mHeaderCount;
            return mData.get(position).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The same header offset as in getItemViewType is applied here, so the holder and the item
        // come from the same index.
        int pos = position - mHeaderCount;
        if (holder instanceof IdeaViewHolder) {
            initIdeaViewHolder(((IdeaViewHolder) holder), mData.get(pos));
        } else if (holder instanceof HeadViewHolder) {
            initHeadViewHolder(((HeadViewHolder) holder), mData.get(pos));
        } else if (holder instanceof BottomViewHolder) {
            initBottomViewHolder(((BottomViewHolder) holder), mData.get(pos));
        }
    }


    /**
     * 收藏全部图片的底部blank.
     */
    private void initBottomViewHolder(BottomViewHolder holder, IdeaBookInfo item) {
        // Only the tag is set; mTvTitle keeps whatever the layout defines.
        holder.itemView.setTag(R.id.tag_item, item);

    }

    /**
     * 收藏全部图片
     */
    private void initHeadViewHolder(HeadViewHolder holder, IdeaBookInfo item) {
        // The tag goes on mTvAllPhoto rather than the row, because that label is the view
        // HeadViewHolder attaches the click listener to.
        holder.mTvAllPhoto.setTag(R.id.tag_item, item);
        // The count is concatenated into the label text, so a count of 12 appears as 12 inside the
        // parentheses.
        holder.mTvAllPhoto.setText("收藏的全部图片（" + item.count + "张）");

    }

    private void initIdeaViewHolder(IdeaViewHolder holder, IdeaBookInfo item) {
        holder.itemView.setTag(R.id.tag_item, item);
        // A null list, an empty list or a null first entry each load an empty string instead of a
        // URL. Otherwise the first URL is the cover, so every bind issues exactly one load call
        // for the card.
        if (item.cover_img != null) {
            if (item.cover_img.size() <= 0 || item.cover_img.get(0) == null) {
                HhzImageLoader.loadImageUrlTo(holder.mTvPhoto, "");
            } else {
                HhzImageLoader.loadImageUrlTo(holder.mTvPhoto, item.cover_img.get(0));
            }
        } else {
            HhzImageLoader.loadImageUrlTo(holder.mTvPhoto, "");
        }
        // The name is set only when non-empty. Otherwise the title is cleared.
        if (!TextUtils.isEmpty(item.name))
            holder.tvTitle.setText(item.name);
        else
            holder.tvTitle.setText("");
        // The count is appended before the unit, so a count of 8 displays as 8张.
        holder.tvNum.setText(item.count + "张");

    }

    static class IdeaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_photo)
        HhzImageView mTvPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;

        /**
         * The listener is set on the whole card, whose itemView carries the item tag.
         */
        IdeaViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(onClickListener);
        }
    }


    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        /**
         * The whole bottom row is clickable, matching where initBottomViewHolder places the tag.
         */
        BottomViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(onClickListener);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_all_photo)
        TextView mTvAllPhoto;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        HeadViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            // In the head row, only the all-photos label receives the listener; taps elsewhere in
            // the row are not handled here.
            mTvAllPhoto.setOnClickListener(onClickListener);
        }
    }
}
