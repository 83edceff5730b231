/*
 * Row holder for one option tag. It shows the tag's name and, when the option equals the selected
 * entry, marks the row selected and shows the delete icon. Every row uses the one click listener
 * passed to the constructor.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.SpecialHouseEntity;
import com.lorroro.zxbb.ui.eventbus.ArticleTagEvent;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class ArticleChildTagHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.iv_delete)
    HhzImageView ivDelete;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;

    public ArticleChildTagHolder(View itemView, View.OnClickListener tagclickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(tagclickListener);
    }

    public void setInfo(SpecialHouseEntity bean, SpecialHouseEntity selecteSpecialHouseEntity) {

        // Reset first, because a recycled row may still show the state from an earlier bind.
        itemView.setSelected(false);
        ivDelete.setVisibility(View.GONE);

        // Entries match only when both params lists have the same size and equal values index by
        // index. The loop breaks at the first difference and reaches the last index only when all
        // values agree. For example, values [a,b] against [a,b] reach j=1 and select, while [a,c]
        // breaks at j=1. Empty lists never match because the loop does not run.
        if (selecteSpecialHouseEntity != null && bean.params.size() == selecteSpecialHouseEntity.params.size()) {
            for (int j = 0; j < bean.params.size(); j++) {
                if (!TextUtils.equals(bean.params.get(j).value, selecteSpecialHouseEntity.params.get(j).value)) {

                    break;
                }

                if (j == bean.params.size() - 1) {
                    Logger.t("devtag").e("显示");
                    itemView.setSelected(true);
                    ivDelete.setVisibility(View.VISIBLE);
                    HhzImageLoader.loadImageUrlTo(ivDelete, "");
                    // Posted on every bind of a matching row, so rebinding the same row posts the
                    // event again.
                    EventBus.getDefault().post(new ArticleTagEvent(1));

                }
            }
        }

        tvTag.setText(bean.name);

    }
}
