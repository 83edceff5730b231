/*
 * Fills a grid with square thumbnail images, one per RowsInfo, and reuses cell views through a
 * holder kept in each view's tag. Every cell shares the same click listener. The adapter's date
 * string and the cell's position are stored in keyed tags so the listener can tell which cell of
 * which date was tapped. The list and the listener are kept as passed in.
 */
package com.lorroro.zxbb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

import java.util.List;

public class RecommGridAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<RowsInfo> mData;
    private View.OnClickListener mListener;
    private String date;

    public RecommGridAdapter(Context context, List<RowsInfo> list, String date, View.OnClickListener listener) {
        this.mInflater = LayoutInflater.from (context);
        this.mData = list;
        this.date = date;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size ();
    }

    @Override
    public Object getItem(int position) {
        return mData.get (position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the root layout params from the layout file are not applied.
            convertView = mInflater.inflate (R.layout.fresco_drawable, null);
            viewHolder = new ViewHolder ();
            viewHolder.ivImage = (HhzImageView) convertView.findViewById (R.id
                    .iv_bg);
            // Aspect ratio 1 keeps each cell square.
            viewHolder.ivImage.setAspectRatio (1);
            // The untyped tag holds the holder; the keyed tags set below are separate slots and do
            // not replace it.
            convertView.setTag (viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag ();
        }

        RowsInfo rowsInfo = mData.get (position);
        // The image view's tag is set to the URL just before the check, so the load runs whenever
        // the URL is non-null.
        viewHolder.ivImage.setTag (rowsInfo.photo_info.thumb_pic_url);

        if (viewHolder.ivImage.getTag () != null && viewHolder.ivImage.getTag ().equals
                (rowsInfo.photo_info.thumb_pic_url)) {
            HhzImageLoader.loadImageUrlTo (viewHolder.ivImage, rowsInfo.photo_info.thumb_pic_url);
        }

        // R.id.iv_tag and R.id.tv_point serve only as tag keys that carry the date and the
        // position to mListener.
        convertView.setTag (R.id.iv_tag, date);
        convertView.setTag (R.id.tv_point, position);
        // Assigned again on each getView, so reused cells keep the same listener.
        convertView.setOnClickListener (mListener);

        return convertView;
    }

    private class ViewHolder {
        HhzImageView ivImage;
    }
}
