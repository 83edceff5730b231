/*
 * Fills one search result row that shows a user: the nickname with the search key highlighted, an
 * avatar, and optional remark and profile lines. The constructor binds the annotated views and
 * attaches the click listener once per row view. setUserInfo then overwrites every field for each
 * item, so a recycled row keeps nothing from its previous item.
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

public class SearchBrandViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.viewSplit)
    public View viewSplit;
    @BindView(R.id.viewShadow)
    public View viewShadow;
    public SearchBrandViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(listener);
    }

    public void setUserInfo(HZUserInfo userInfo, String key) {
        String name = userInfo.nick;
        // Highlighting is applied only when key occurs in the nickname. String.contains is
        // case-sensitive, so for the name "Ab" and key "ab" the plain name is shown.
        if (name.contains(key)) {
            SpannableStringBuilder spannableStringBuilder = LayoutUtils.highlight(name, key, tvName);
            tvName.setText(spannableStringBuilder);
        } else {
            tvName.setText(name);
        }
        DialogUtil.initUserSignNoAction(tvName, "1");
        HhzImageLoader.loadImageUrlTo(ivIcon, userInfo.avatar);
        tvTitle.setText(userInfo.remark);
        tvInfo.setText(userInfo.profile);
        // Each optional line is set to GONE when its text is null or empty and to VISIBLE
        // otherwise, which also brings back a line that a previous item hid in a recycled row.
        tvTitle.setVisibility(TextUtils.isEmpty(userInfo.remark) ? View.GONE : View.VISIBLE);
        tvInfo.setVisibility(TextUtils.isEmpty(userInfo.profile) ? View.GONE : View.VISIBLE);
    }
}
