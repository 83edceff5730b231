/*
 * Shows a designer search result: the nickname in the title view with the key highlighted, an
 * avatar, and an address line taken from the remark. The views are bound and the row click
 * listener is attached once in the constructor. setUserInfo rewrites all views for each item.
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

public class SearchDesignerViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.viewSplit)
    public View viewSplit;
    @BindView(R.id.viewShadow)
    public View viewShadow;
    public SearchDesignerViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(listener);
    }

    public void setUserInfo(HZUserInfo userInfo, String key) {
        String title = userInfo.nick;
        // Case-sensitive substring test. If it matches, LayoutUtils.highlight builds the styled
        // text for tvTitle; otherwise the plain nickname is shown.
        if (title.contains(key)) {
            SpannableStringBuilder spannableStringBuilder = LayoutUtils.highlight(title, key, tvTitle);
            tvTitle.setText(spannableStringBuilder);
        } else {
            tvTitle.setText(title);
        }
        DialogUtil.initUserSignNoAction(tvTitle, "2");
        HhzImageLoader.loadImageUrlTo(ivIcon, userInfo.avatar);
        tvAddress.setText(userInfo.remark);
        // The address line is hidden when the remark is null or empty and shown otherwise, so a
        // reused row never keeps the previous visibility.
        tvAddress.setVisibility(TextUtils.isEmpty(userInfo.remark) ? View.GONE : View.VISIBLE);
    }
}
