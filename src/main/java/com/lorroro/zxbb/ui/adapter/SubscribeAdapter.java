/*
 * Shows a list of FeedTag rows, each with a title and a selectable container; tapping the
 * container toggles its selected state and writes 1 or 0 into is_chooce. The tag objects
 * themselves hold the choice, so the caller's list reflects every toggle. An identity set records
 * which tag objects have been bound before, and checkData uses it to pick where the selection
 * comes from. Header and bottom views are not created here.
 */
package com.lorroro.zxbb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.FeedTag;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class SubscribeAdapter extends BaseMultipleItemAdapter {

    private List<FeedTag> list;
    /**
     * Keyed by object identity, not equals. Two equal but distinct tags are tracked apart, and a
     * list of new tag objects is treated as unseen. Nothing in this class removes entries.
     */
    private final Set<FeedTag> initialized = Collections.newSetFromMap(new IdentityHashMap<>());

    public SubscribeAdapter(Context context, List<FeedTag> list) {
        super(context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new SubscribeViewHolder(mLayoutInflater.inflate(R.layout.adapter_subscribe, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // The list passed to the constructor must not be null, or this call throws
        // NullPointerException.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubscribeViewHolder) {
            // The position is used as the list index as it is, with no offset.
            FeedTag feedTag = list.get(position);
            ((SubscribeViewHolder) holder).tvTit.setText(feedTag.name);
            // The first bind of a tag sets the selection and is_chooce from is_subscribed. Later
            // binds restore the selection from is_chooce, so a toggle survives rebinding.
            checkData(feedTag, (SubscribeViewHolder) holder);
            ((SubscribeViewHolder) holder).llSub.setOnClickListener(view -> {
                // The click reads the view's current selection at tap time, not is_chooce. Each
                // bind replaces the listener, so a recycled holder writes to the tag it was last
                // bound to.
                if (((SubscribeViewHolder) holder).llSub.isSelected()) {
                    ((SubscribeViewHolder) holder).llSub.setSelected(false);
                    feedTag.is_chooce = 0;
                } else {
                    ((SubscribeViewHolder) holder).llSub.setSelected(true);
                    feedTag.is_chooce = 1;
                }
            });
        }
    }

    /**
     * On a tag's first bind, only is_subscribed == 1 selects the row. Any other value, 0 or not,
     * clears it and sets is_chooce to 0. Later binds select the row from is_chooce.
     */
    private void checkData(FeedTag feedTag, SubscribeViewHolder holder) {
        // add returns false when this exact object was seen before, which sends the call down the
        // rebind path.
        if (!initialized.add(feedTag)) {
            holder.llSub.setSelected(feedTag.is_chooce == 1);
            return;
        }
        if (feedTag.is_subscribed == 1) {
            holder.llSub.setSelected(true);
            feedTag.is_chooce = 1;
        } else {
            holder.llSub.setSelected(false);
            feedTag.is_chooce = 0;
        }
    }

    /**
     * Fields are package-private so the binder can assign them directly.
     */
    static class SubscribeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tit)
        TextView tvTit;
        @BindView(R.id.sub_img)
        ImageView subImg;
        @BindView(R.id.ll_sub)
        RelativeLayout llSub;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            // Fills tvTit, subImg and llSub from itemView. An id missing from the layout throws
            // here.
            ButterKnife.bind(this, itemView);
        }
    }
}
