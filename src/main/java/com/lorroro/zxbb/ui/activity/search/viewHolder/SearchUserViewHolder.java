/*
 * Holds and fills one user row in the search results. The constructor binds the five views through
 * ButterKnife and sends every click on the row to the given listener. setUserInfo then writes a
 * user's nick, avatar and area into those views, highlighting the search key inside the nick.
 */
package com.lorroro.zxbb.ui.activity.search.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.LayoutUtils;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DialogUtil;

public class SearchUserViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView     tvTitle;
    @BindView(R.id.tv_address)
    TextView     tvAddress;
    @BindView(R.id.viewSplit)
    public View  viewSplit;
    @BindView(R.id.viewShadow)
    public View  viewShadow;

    public SearchUserViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(listener);
    }

    public void setUserInfo(HZUserInfo data, String key) {
        String nick = data.nick;
        // nick and key must be non-null here. An empty key matches every nick, since contains("")
        // is true.
        if (nick.contains(key)) {
            SpannableStringBuilder highlight = LayoutUtils.highlight(nick, key, tvTitle);
            tvTitle.setText(highlight);
        } else {
            tvTitle.setText(nick);
        }
        DialogUtil.initUserSignNoAction(tvTitle, data.type);
        HhzImageLoader.loadImageUrlTo(ivIcon, data.avatar);
        tvAddress.setText(DialogUtil.getArea(data.area));
        // The area line is hidden when the area text is empty or only whitespace. For example, "
        // " trims to "" and gives GONE. getArea is evaluated again for this check.
        tvAddress.setVisibility(TextUtils.isEmpty(DialogUtil.getArea(data.area).trim()) ? View.GONE : View.VISIBLE);
    }
}
