/*
 * Feeds a RecyclerView with an optional banner row, one card per BannerActivity, and a footer row.
 * When bannerInfos is non-empty, the content has activities.size() + 1 rows: the banner sits at
 * position 0, and position p shows activities.get(p - 1). Otherwise every content row is an
 * activity card. getItemViewType picks the banner or card type, onCreateContentView inflates the
 * matching holder, and onBindViewHolder fills it.
 */
package com.lorroro.zxbb.ui.activity.activityPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.ActivityViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.BannerViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.BannerActivity;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;

import java.util.List;

public class FamilyAdapter extends BaseMultipleItemAdapter {
    /**
     * ITEM_TYPE_MIDDlE (activity cards) and ITEM_TYPE_BANNER are the two values
     * onCreateContentView switches on.
     */
    public static final int ITEM_TYPE_MIDDlE = 1;

    public static final int ITEM_TYPE_BANNER = 0;

    private List<BannerActivity> activities;
    private List<ItemBannerInfo> bannerInfos;

    public FamilyAdapter(Context context, List<BannerActivity> activities, List<ItemBannerInfo> bannerInfos) {
        super(context);

        this.activities = activities;
        this.bannerInfos = bannerInfos;

        // Sets the base adapter's bottom count to one; onCreateBottomView supplies that footer's
        // holder.
        mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // Returns null because this list builds no header view.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_BANNER) {
            return new BannerViewHolder(mLayoutInflater.inflate(R.layout.item_topic_banner, parent, false));
        } else if (viewType == ITEM_TYPE_MIDDlE) {
            return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_activity, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // 9998 is the base adapter's type for content rows
        if (super.getItemViewType(position) == 9998) {
            // Example: with 2 banner infos and 3 activities, position 0 is BANNER and positions 1
            // to 3 are MIDDLE. With no banner infos, position 0 is MIDDLE too.
            if (bannerInfos.size() == 0 || position != 0) {
                viewType = ITEM_TYPE_MIDDlE;
            } else {
                viewType = ITEM_TYPE_BANNER;
            }
        } else {
            // Rows outside the content section, such as the footer, keep the type the base adapter
            // assigns.
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // The extra row is the banner, matching the BANNER type getItemViewType gives position 0.
        if (bannerInfos.size() != 0) {
            return activities.size() + 1;
        } else {
            return activities.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            bannerHolder.setBannerInfo(bannerInfos);
            // Tags the row only when at least one info exists, so get(0) cannot fail on an empty
            // list.
            if (bannerInfos.size() != 0) {
                holder.itemView.setTag(R.id.tag_item, bannerInfos.get(0));
                holder.itemView.setTag(R.id.tag_id, 3);
            }
        } else if (holder instanceof ActivityViewHolder) {
            BannerActivity activity;
            // Shifts by one past the banner row: with a banner, position 1 shows
            // activities.get(0).
            if (bannerInfos.size() != 0) {
                activity = activities.get(position - 1);
            } else {
                activity = activities.get(position);
            }
            ActivityViewHolder activityHolder = (ActivityViewHolder) holder;
            activityHolder.setActivityInfo(activity, false);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View view) {
            super(view);
            // Fills normalTime through FamilyAdapter$BottomViewHolder$$ViewBinder, so the field is
            // set once the constructor returns.
            ButterKnife.bind(this, view);
        }
    }
}
