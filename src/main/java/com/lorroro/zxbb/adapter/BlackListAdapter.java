/*
 * Lists blocked users in a ListView. Each row shows the user's name with a type sign, their area
 * and their avatar. getView reuses rows through a ViewHolder kept in the row's tag and fills them
 * from the HZUserInfo at that position. It then attaches one listener to the name, the avatar and
 * the action button. Tapping the name or avatar routes to that user's center, and tapping the
 * button asks the UserOperationViewModel to lift the block, using the current user's token.
 */
package com.lorroro.zxbb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.DialogUtil;

import java.util.List;

public class BlackListAdapter extends BaseAdapter {

    private List<HZUserInfo> dataList;
    private LayoutInflater mInflater;
    private UserOperationViewModel userOperationViewModel;

    public BlackListAdapter(Context context, UserOperationViewModel userOperationViewModel, List<HZUserInfo> gList) {
        this.dataList = gList;
        this.userOperationViewModel = userOperationViewModel;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // dataList must not be null. The constructor keeps the caller's list reference, so changes
        // to it appear once the adapter is notified.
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
            convertView = mInflater.inflate(R.layout.black_user_info, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_u_name);
            holder.tv_area = (TextView) convertView.findViewById(R.id.tv_u_area);
            holder.iv_icon = (HhzImageView) convertView.findViewById(R.id.iv_u_icon);
            holder.iv_attention = (TextView) convertView.findViewById(R.id.iv_attention);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A new listener is built on every call so it captures this position's info. Setting it
        // below replaces the listener a recycled row held for another user.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // One listener serves three views, so it branches on the clicked view's id.
                switch (v.getId()) {
                    case R.id.tv_u_name:
                    case R.id.iv_u_icon:
                        RouterBase.toUserCenter(info.uid,null,null,null);
                        break;
                    case R.id.iv_attention:
                        // Only the request is sent here. The row stays in dataList until the
                        // caller changes that list.
                        userOperationViewModel.cancleUserBlack( JApplication.getInstance().getCurrentUserToken(),info.uid);
                        break;
                }
            }
        };
        // When info is null, the row's text and avatar keep whatever the last bind left in them.
        if (info != null) {
            holder.tv_name.setText(info.nick);
            DialogUtil.initUserSignNoAction(holder.tv_name, info.type);
            holder.tv_area.setText(DialogUtil.getArea(info.area));
            // If the avatar URL is null or empty, the image view is cleared.
            if (info.avatar != null && info.avatar.length() > 0) {
                HhzImageLoader.loadImageUrlTo(holder.iv_icon, info.avatar);
            } else {
                holder.iv_icon.setImageDrawable(null);
            }
        }

        holder.iv_attention.setOnClickListener(listener);
        holder.tv_name.setOnClickListener(listener);
        holder.iv_icon.setOnClickListener(listener);
        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        HhzImageView iv_icon;
        TextView iv_attention;
        TextView tv_name;
        TextView tv_area;
    }
}
