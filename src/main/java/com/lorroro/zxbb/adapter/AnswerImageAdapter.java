/*
 * Shows uploaded images as thumbnails in a RecyclerView and opens a full-size viewer when one is
 * tapped. The adapter supplies no header or bottom views and builds one holder type for all
 * content items. It counts items from the list given to setList, which is zero while that list is
 * null. onBindViewHolder loads each thumbnail and stores the list and the position as view tags.
 * Each holder's click listener is set once when the holder is created, reads those tags back, and
 * launches the viewer with the nick passed to the constructor.
 */
package com.lorroro.zxbb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.bigImgFlip.BigImgFlipActivity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AnswerImageAdapter extends BaseMultipleItemAdapter {
    private List<UploadImgResultInfo> list;
    private String nick;

    public void setList(List<UploadImgResultInfo> list) {
        this.list = list;
    }

    public AnswerImageAdapter(Context context, String nick) {
        super(context);
        this.nick = nick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                // Every viewType reaches this default branch, so each item uses the same photo
                // layout and holder.
                return new PhotoHolder(mLayoutInflater.inflate(R.layout.adapter_answer_photo, parent, false), nick);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        return list != null ? list.size() : 0;
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoHolder) {
            // position indexes the list directly, so it must lie between 0 and list.size() - 1.
            UploadImgResultInfo pictureInfo = list.get(Integer.valueOf(position));
            HhzImageLoader.loadImageUrlTo((((PhotoHolder) holder).sdv1), pictureInfo.thumb_pic_url);
            // the click handler reads the image list and its position back from these tags
            ((PhotoHolder) holder).itemView.setTag(R.id.iv_tag, list);
            ((PhotoHolder) holder).itemView.setTag(R.id.vh_iv_back, position);
        }
    }


    static class PhotoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_1)
        HhzImageView sdv1;
        View itemView;
        List<RowsInfo> list;

        public PhotoHolder(View itemView, String nick) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            // Passes two 13dp margins, a 3dp gap and a count of 3 to DensityUtil.fitViewDivide,
            // once per holder when it is created.
            DensityUtil.fitViewDivide(itemView, DensityUtil.dip2px(itemView.getContext(), 13) * 2, DensityUtil.dip2px(itemView.getContext(), 3), 3);
            itemView.setOnClickListener(v -> {
                // The cast needs setList to have received an ArrayList, because onBindViewHolder
                // stores that same list under this tag.
                ArrayList<UploadImgResultInfo> list = (ArrayList<UploadImgResultInfo>) itemView.getTag(R.id.iv_tag);
                // The tags are read at click time, so a recycled holder opens the position it was
                // last bound to.
                int num = (int) itemView.getTag(R.id.vh_iv_back);
                BigImgFlipActivity.LaunchBigImgFlipActivity(v.getContext(), list, num, false, nick);
            });
        }
    }

}
