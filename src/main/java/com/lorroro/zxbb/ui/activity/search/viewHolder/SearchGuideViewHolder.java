/*
 * Fills one article search result row. It shows either the body text or a one-line row of tags,
 * then a highlighted title, an author name with a sign, an optional type label, and a cover image.
 * The constructor binds the views and sets the row click listener. setInfo chooses the visible
 * branch from the fields of each item, so every view whose visibility it changes is set in both
 * branches.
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
import com.lorroro.zxbb.ui.LayoutUtils;
import com.lorroro.zxbb.ui.ValuePaser;
import com.lorroro.zxbb.ui.bean.SearchArticleTogether;
import com.lorroro.zxbb.ui.view.FlowLayout;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchGuideViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_layout)
    FlowLayout flLayout;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvArticleType)
    TextView tvArticleType;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.viewSplit)
    public View viewSplit;
    @BindView(R.id.viewShadow)
    public View viewShadow;
    public SearchGuideViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(listener);
    }

    public void setInfo(SearchArticleTogether articleTogether, String key) {
        // With no body text the tag flow is shown in its place. Otherwise the text is shown and
        // the flow is hidden; one of the two is always visible.
        if (TextUtils.isEmpty(articleTogether.text)) {
            tvContent.setVisibility(View.GONE);
            flLayout.setVisibility(View.VISIBLE);
            // The flow is limited to one line of tags so the row keeps the same height as a row
            // with text.
            flLayout.setMaxLine(1);
            // Starts empty, so a null or empty admin_tag leads initSearchLayout to get an empty
            // list rather than a parse of nothing.
            List<String> tags = new ArrayList<>();
            if(!TextUtils.isEmpty(articleTogether.admin_tag)) {
                tags = ValuePaser.getListFromString(articleTogether.admin_tag);
            }
            // Tags are laid out with the search key passed in as well, so initSearchLayout
            // receives the same key used for the text highlighting.
            LayoutUtils.initSearchLayout(tags, flLayout.getContext(), flLayout, key);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            flLayout.setVisibility(View.GONE);
            // Highlight only on an exact, case-sensitive match of key within the body text.
            if (articleTogether.text.contains(key)) {
                SpannableStringBuilder spannableStringBuilder = LayoutUtils.highlight(articleTogether.text,
                        key, tvContent);
                tvContent.setText(spannableStringBuilder);
            } else {
                tvContent.setText(articleTogether.text);
            }
        }

        String title = articleTogether.title;
        // The title is highlighted in the same way as the body text; with no match the raw title
        // is set.
        if (title.contains(key)) {
            SpannableStringBuilder spannableStringBuilder = LayoutUtils.highlight(title, key, tvTitle);
            tvTitle.setText(spannableStringBuilder);
        } else {
            tvTitle.setText(articleTogether.title);
        }

        // Type 2 uses a fixed author label instead of user_info and always shows the type label.
        // Any other type takes the name and sign from user_info, and only type 1 shows a label.
        if (articleTogether.type == 2) {
            tvUserName.setText("示例家园");
            DialogUtil.initUserSignNoAction(tvUserName, "0");
            tvArticleType.setVisibility(View.VISIBLE);
            tvArticleType.setText("居住指南");
        } else {
            // user_info is read only on this branch, so for type 2 items it is not used at all.
            tvUserName.setText(articleTogether.user_info.nick);
            DialogUtil.initUserSignNoAction(tvUserName, articleTogether.user_info.type);
            if (articleTogether.type == 1) {
                tvArticleType.setVisibility(View.VISIBLE);
                tvArticleType.setText("整屋案例");
            } else {
                tvArticleType.setVisibility(View.GONE);
            }
        }
        // The cover image is loaded last, after all the text views are set.
        HhzImageLoader.loadImageUrlTo(ivIcon, articleTogether.pic_url);
    }
}
