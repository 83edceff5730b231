/*
 * Feeds a RecyclerView a list of operation items, where each item pairs an icon resource from
 * picList with a title from titleList at the same index. The item count follows titleList alone,
 * so picList must be at least as long. Every item view gets the one click listener passed to the
 * constructor. The view's tag_item tag holds that item's icon resource id, so a click handler can
 * tell from the view which item was tapped.
 */
package com.lorroro.zxbb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;

import java.util.ArrayList;

public class HorizontalOtherOperationAdapter extends BaseMultipleItemAdapter {

    ArrayList<String> titleList;
    ArrayList<Integer> picList;
    View.OnClickListener onOperationClickListener;

    public HorizontalOtherOperationAdapter(Context context, ArrayList<String> titleList, ArrayList<Integer> picList, View.OnClickListener onOperationClickListener) {
        super(context);
        this.titleList = titleList;
        this.picList = picList;
        this.onOperationClickListener = onOperationClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new HorizontalOtherOperationViewHolder(mLayoutInflater.inflate(R.layout.shareboard_item, parent, false),onOperationClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null titleList gives zero items rather than failing.
        return titleList != null ? titleList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HorizontalOtherOperationViewHolder) {
            final HorizontalOtherOperationViewHolder horizontalOtherOperationViewHolder = (HorizontalOtherOperationViewHolder) holder;
            // The position indexes both lists directly, so the two must stay the same length and
            // in the same order.
            horizontalOtherOperationViewHolder.shareboardImage.setImageResource(picList.get(position));
            horizontalOtherOperationViewHolder.shareboardPltformName.setText(titleList.get(position));
        }
        // Set outside the instanceof check, so the tag is set for any holder type bound at this
        // position.
        holder.itemView.setTag(R.id.tag_item, picList.get(position));
    }

    static class HorizontalOtherOperationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shareboard_image)
        ImageView shareboardImage;
        @BindView(R.id.shareboard_pltform_name)
        TextView shareboardPltformName;

        /**
         * ButterKnife.bind fills the two annotated fields through the matching ViewBinder, and the
         * listener goes on the whole item view rather than on the icon or title.
         */
        public HorizontalOtherOperationViewHolder(View view, View.OnClickListener onPlatformClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(onPlatformClickListener);
        }
    }
}
