/*
 * Shows a grid of photo thumbnails from RowsInfo items, followed by a caller-chosen number of
 * footer rows and no header. onBindViewHolder loads each image and tags the row with its position.
 * The holder's click handler reads that tag back to open FlipImageActivity at that photo. Before
 * launching, the holder stores the shared list on JApplication.
 */
package com.lorroro.zxbb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.flipImage.FlipImageActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;

import java.util.List;

public class PictureAdapter extends BaseMultipleItemAdapter {
    private List<RowsInfo> list;

    public PictureAdapter(Context context, List<RowsInfo> list, int footerCount) {
        super(context);
        this.list = list;
        // The footer count is fixed here and never recomputed from the list size.
        mBottomCount = footerCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // Every content view type gets the same holder. Each holder keeps the adapter's list
        // object, so a click sees the list's current contents.
        return new PhotoHolder(
                mLayoutInflater.inflate(R.layout.adapter_photo_new, parent, false), list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(
                mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position tag under R.id.vh_iv_back is rewritten on each bind, so a recycled row
        // reports the item it currently shows.
        if (holder instanceof PhotoHolder) {
            RowsInfo item = list.get(position);
            String url = item.photo_info.thumb_pic_url;
            // TextUtils.isEmpty covers both null and empty, so a missing thumbnail falls back to
            // the full picture URL.
            if (TextUtils.isEmpty(url)) {
                url = item.photo_info.pic_url;
            }
            HhzImageLoader.loadImageUrlTo(((PhotoHolder) holder).sdv1, url);
            ((PhotoHolder) holder).itemView.setTag(R.id.vh_iv_back, position);
        }
    }

    static class PhotoHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.sdv_1)
        HhzImageView sdv1;
        View itemView;
        List<RowsInfo> list;

        public PhotoHolder(View itemView, List<RowsInfo> list) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            // Runs once when the holder is created and is not repeated when the row is rebound.
            DensityUtil.fitViewDivide(itemView,
                    DensityUtil.dip2px(itemView.getContext(), 5.0F),
                    3);
            itemView.setOnClickListener(this);
            this.list = list;
        }

        @Override
        public void onClick(View v) {
            JApplication.getInstance().setPhotoList(list);
            // Reads the position saved by onBindViewHolder. The clicked item's uid builds the uid=
            // parameter for the launch.
            int position = (int) v.getTag(R.id.vh_iv_back);
            String actParams = "uid=" + list.get(position).user_info.uid;
            FlipImageActivity.LaunchFilpImageActivity(v.getContext(), position, "tag_my_photo",
                    "leftright-userGrid", actParams);
        }
    }


    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
        }
    }

}
