/*
 * Lists brand users in a ListView. Each row shows the name with a user sign, the profile text and
 * the large avatar. Rows are reused through a ViewHolder stored in the row's tag. Each getView
 * call builds one listener for the user at that position and sets it on both the action button and
 * the whole row, so either tap opens that user's center.
 */
package com.lorroro.zxbb.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DialogUtil;

import java.util.List;

public class BrandListAdapter extends BaseAdapter {

    private List<HZUserInfo> dataList;
    private LayoutInflater mInflater;

    public BrandListAdapter(Context context,List<HZUserInfo> gList) {
        this.dataList = gList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // dataList must not be null. The constructor keeps the caller's list reference, so outside
        // changes to it show through.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HZUserInfo info = dataList.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // With a null root, the row's XML layout params are not resolved against the parent.
            convertView = mInflater.inflate(R.layout.base_user_info_brand, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_u_name);
            holder.tv_area = (TextView) convertView.findViewById(R.id.tv_u_area);
            holder.iv_icon = (HhzImageView) convertView.findViewById(R.id.iv_u_icon);
            holder.iv_attention = (ImageView) convertView.findViewById(R.id.iv_attention);
            holder.iv_tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The lambda captures this position's info, so it is rebuilt on every bind. The cast only
        // fixes the lambda's target type.
        View.OnClickListener listener = (View.OnClickListener) v -> RouterBase.toUserCenter(info.uid,null,null,null);
        if (info != null) {
            holder.tv_name.setText(info.nick);
            DialogUtil.initUserSign(holder.tv_name,info.type);
            // Unlike the black list rows, the second line here shows the profile text rather than
            // the area.
            holder.tv_area.setText(info.profile);
            // This adapter loads `big_avatar`. If it is null or empty, the image view is cleared.
            if (info.big_avatar != null && info.big_avatar.length() > 0) {
                HhzImageLoader.loadImageUrlTo(holder.iv_icon, info.big_avatar);
            } else {
                // The (Uri) cast picks the Uri overload, because a bare null would not name one.
                holder.iv_icon.setImageURI((Uri) null);
            }
        }

        holder.iv_attention.setOnClickListener(listener);
        // Setting the same listener on the row makes a tap anywhere on it route the same way as
        // the button.
        convertView.setOnClickListener(listener);
        return convertView;
    }

    /**
     * Holds the row's child views so lookups happen only on first inflation.
     */
    private class ViewHolder {
        HhzImageView iv_icon;
        ImageView iv_attention;
        TextView tv_name;
        TextView tv_area;
        ImageView iv_tag;
    }
}
