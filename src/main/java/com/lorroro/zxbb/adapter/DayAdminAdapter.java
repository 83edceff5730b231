/*
 * Shows a list of users, where each row has a nickname, an area, an avatar, up to three recent
 * photos and a follow button, and reuses rows through a ViewHolder kept in the view's tag. Tapping
 * the follow button on a user not yet followed posts a follow request at once; on a followed user
 * it first opens a confirmation dialog whose first option posts an unfollow. actionAttention sends
 * the POST through the shared Volley RequestQueue. On success it swaps the button image, records
 * the change with the application object and writes is_follow back to the row's HZUserInfo, so
 * later binds show the new state. The row it updates is chosen by currItem, which the click
 * handler sets before any dialog or request.
 */
package com.lorroro.zxbb.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.BaseEntity;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.volley.FastJsonRequest;

import java.util.HashMap;
import java.util.List;

public class DayAdminAdapter extends BaseAdapter {

    /**
     * Backing list, kept by reference; getView positions and currItem index straight into it, so
     * outside changes to it show up on the next bind.
     */
    private List<HZUserInfo> dataList;
    private RequestQueue mQueue;

    private LayoutInflater mInflater;
    public boolean isMe = true;
    /**
     * Position of the most recent follow-button tap. actionAttention reads it when the request is
     * sent, and its response updates is_follow on that row.
     */
    private int currItem;
    /**
     * Optional tracking values added to every follow and unfollow request as act_from and
     * act_params; a null or empty value leaves that key out.
     */
    private String actFrom;
    private String actParams;

    public DayAdminAdapter(Context context, List<HZUserInfo> gList, RequestQueue queue, String actFrom, String actParams) {
        this.dataList = gList;
        this.mQueue = queue;
        this.actFrom = actFrom;
        this.actParams = actParams;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View lookups happen only when a fresh row is inflated; a recycled row reuses the holder
        // from its tag, so every visible property below must be set again on each bind.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_day_admin, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView
                    .findViewById(R.id.tv_u_name);
            holder.tv_area = (TextView) convertView
                    .findViewById(R.id.tv_u_area);
            holder.iv_icon = (HhzImageView) convertView
                    .findViewById(R.id.iv_u_icon);
            holder.iv_attention = (ImageView) convertView
                    .findViewById(R.id.iv_attention);
            holder.llUser = (LinearLayout) convertView.findViewById(R.id.llUser);
            holder.three_drawable = (LinearLayout) convertView.findViewById(R.id.lin_three_drawable);
            holder.sdw1 = (HhzImageView) convertView.findViewById(R.id.sdv_1);
            holder.sdw2 = (HhzImageView) convertView.findViewById(R.id.sdv_2);
            holder.sdw3 = (HhzImageView) convertView.findViewById(R.id.sdv_3);
            // Each photo view is sized once per inflated row by DensityUtil.fitViewDivide, using
            // 36dp and 2dp converted to pixels and a divisor of 3.
            DensityUtil.fitViewDivide(holder.sdw1, DensityUtil.dip2px(holder.sdw1.getContext(), 36f), DensityUtil.dip2px(holder.sdw1.getContext(), 2f), 3);
            DensityUtil.fitViewDivide(holder.sdw2, DensityUtil.dip2px(holder.sdw2.getContext(), 36f), DensityUtil.dip2px(holder.sdw2.getContext(), 2f), 3);
            DensityUtil.fitViewDivide(holder.sdw3, DensityUtil.dip2px(holder.sdw3.getContext(), 36f), DensityUtil.dip2px(holder.sdw3.getContext(), 2f), 3);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HZUserInfo info = dataList.get(position);
        // The listener captures this bind's position and item and is attached again on every bind,
        // so a recycled row always acts on the entry it currently shows.
        View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_attention:
                        currItem = position;
                        // A value of 1 means already followed, which asks before unfollowing; any
                        // other value follows straight away.
                        if (info.is_follow == 1) {
                            showDialog(info.uid, (ImageView) v);
                        } else {
                            actionAttention(info.uid, Constant.URL_MAIN + "Interaction/follow", (ImageView) v);
                        }
                        break;
                    case R.id.llUser:
                        RouterBase.toUserCenter(info.uid, null, null, null);
                        break;
                }
        };
        if (info != null) {
            holder.tv_name.setText(info.nick);
            DialogUtil.initUserSignNoAction(holder.tv_name, info.type);
            holder.tv_area.setText(DialogUtil.getArea(info.area));
            if (info.avatar != null && info.avatar.length() > 0) {
                HhzImageLoader.loadImageUrlTo(holder.iv_icon, info.avatar);
            }
            if (info.last_photos != null && info.last_photos.size() > 0) {
                holder.three_drawable.setVisibility(View.VISIBLE);
                // Slots 2 and 3 are reset to INVISIBLE before the checks below. Without this, a
                // recycled row could keep photos from its earlier user. For example, a user with
                // one photo leaves two blank slots that still take up their space.
                holder.sdw2.setVisibility(View.INVISIBLE);
                holder.sdw3.setVisibility(View.INVISIBLE);
                int photoSize = info.last_photos.size();
                if(photoSize > 0) {
                    HZUserInfo.LastPhoto lp = info.last_photos.get(0);
                    HhzImageLoader.loadImageUrlTo(holder.sdw1, lp.pic_url);
                    // The photo's id is stored as the view's tag.
                    holder.sdw1.setTag(lp.id);
                }
                if(photoSize > 1) {
                    HZUserInfo.LastPhoto lp = info.last_photos.get(1);
                    HhzImageLoader.loadImageUrlTo(holder.sdw2, lp.pic_url);
                    holder.sdw2.setTag(lp.id);
                    holder.sdw2.setVisibility(View.VISIBLE);
                }
                if(photoSize > 2) {
                    HZUserInfo.LastPhoto lp = info.last_photos.get(2);
                    HhzImageLoader.loadImageUrlTo(holder.sdw3, lp.pic_url);
                    holder.sdw3.setTag(lp.id);
                    holder.sdw3.setVisibility(View.VISIBLE);
                }
            } else {
                holder.three_drawable.setVisibility(View.GONE);
            }

            // The follow button is hidden on the current user's own entry
            if (!info.uid.equals(JApplication.getInstance().getCurrentUserUid())) {
                holder.iv_attention.setVisibility(View.VISIBLE);
                DialogUtil.initAttention(info.is_follow, holder.iv_attention);
            } else {
                holder.iv_attention.setVisibility(View.GONE);
            }
        }
        holder.iv_attention.setOnClickListener(listener);
        holder.llUser.setOnClickListener(listener);
        return convertView;
    }


    private class ViewHolder {
        HhzImageView iv_icon;
        TextView tv_name;
        TextView tv_area;
        LinearLayout three_drawable;
        HhzImageView sdw1;
        HhzImageView sdw2;
        HhzImageView sdw3;
        ImageView iv_attention;
        LinearLayout llUser;
    }

    /**
     * Builds the unfollow confirmation from dialog_fonfirm_title. tv_one closes the dialog and
     * then sends cancel_follow for uid, while tv_two only closes it.
     */
    private void showDialog(String uid, ImageView iv) {
        View v = View.inflate(iv.getContext(), R.layout.dialog_fonfirm_title, null);
        Dialog dialog = DialogUtil.getDialog(iv.getContext(), v);
        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        tv_one.setOnClickListener(v1 -> {
                dialog.cancel();
                actionAttention(uid, Constant.URL_MAIN + "Interaction/cancel_follow", iv);
        });
        tv_two.setOnClickListener(v1 -> {
                dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Follows or unfollows according to url. The item is read from currItem when the request is
     * sent, so the response updates that entry even if currItem changes before it arrives.
     */
    void actionAttention(String follow_uid, String url, ImageView iv) {
        final HZUserInfo item = dataList.get(currItem);
        // The map passed to FastJsonRequest always carries befollowed_uid, and act_from and
        // act_params only when they are non-empty.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("befollowed_uid", follow_uid);
        if(!TextUtils.isEmpty(actFrom)) {
            headers.put("act_from", actFrom);
        }
        if(!TextUtils.isEmpty(actParams)) {
            headers.put("act_params", actParams);
        }

        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<>(Request.Method.POST,
                url, BaseEntity.class, headers, response -> {
            // A code of 1 is success; any other code leaves the button and the item unchanged.
            if (response.code == 1) {
                // The branch depends only on whether the URL contains cancel_follow, so any URL
                // passed in for unfollowing must keep that substring.
                if (url.contains("cancel_follow")) {
                    DialogUtil.initAttention(0, iv);
                    JApplication.getInstance().addFollowUserId(follow_uid, UserOperationViewModel.FollowFrom.unfollow);
                    item.is_follow = 0;
                } else {
                    DialogUtil.initAttention(1, iv);
                    JApplication.getInstance().addFollowUserId(follow_uid, UserOperationViewModel.FollowFrom.follow_from_other);
                    item.is_follow = 1;
                }
            } else {
                // On failure the toast is skipped when msg starts with "m:". Network errors are
                // only logged, and the button keeps its current state.
                if (!response.msg.startsWith("m:")) {
                    ToastUtil.show(iv.getContext(), "失败！");
                }
            }
        }, error -> error.printStackTrace());
        mQueue.add(fastJson);
    }

}
