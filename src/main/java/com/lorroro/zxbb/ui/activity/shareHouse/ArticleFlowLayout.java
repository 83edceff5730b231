/*
 * Static helpers that draw option tags into a FlowLayout and later refresh their selected look.
 * initArticleTag replaces all children with one inflated tag view per entity, storing the entity
 * under iv_tag and sharing one click listener. refreshArticleTag reads that tag back from each
 * child and compares it against the selected list, so it must run after initArticleTag.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.SpecialHouseEntity;
import com.lorroro.zxbb.ui.view.FlowLayout;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

import java.util.List;

public class ArticleFlowLayout {

    public static void initArticleTag(FlowLayout flowLayout, List<SpecialHouseEntity> params, Context mContext, View.OnClickListener tagclickListener) {

        // Clearing first keeps repeated calls from stacking duplicate tags.
        flowLayout.removeAllViews();
        for (int i = 0; i < params.size(); i++) {
            SpecialHouseEntity bean = params.get(i);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated with no parent, so the sizing comes only from lp passed to addView.
            View mView = inflater.inflate(R.layout.adapter_article_tag, null);
            TextView tvTag = (TextView) mView.findViewById(R.id.tv_tag);
            tvTag.setText(bean.name);

            // refreshArticleTag reads this entity back, so every child needs it.
            mView.setTag(R.id.iv_tag, params.get(i));
            mView.setOnClickListener(tagclickListener);
            flowLayout.addView(mView, lp);

        }
    }

    public static void refreshArticleTag(FlowLayout flowLayout, List<SpecialHouseEntity> mSelectList) {


        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            View view = flowLayout.getChildAt(i);
            // Each child must contain iv_delete and carry an entity under iv_tag, or the cast and
            // field reads fail.
            HhzImageView ivDelete = (HhzImageView) view.findViewById(R.id.iv_delete);

            SpecialHouseEntity bean = (SpecialHouseEntity) view.getTag(R.id.iv_tag);


            // Cleared before the checks so that children which no longer match lose their earlier
            // selected look.
            view.setSelected(false);
            ivDelete.setVisibility(View.GONE);

            for (int j = 0; j < mSelectList.size(); j++) {
                // A child is selected if any selected entry has the same type and a params list of
                // the same size whose values match index by index. k reaches the last index only
                // when no value differed. Empty params lists never match, because the inner loop
                // does not run.
                if (bean.type == mSelectList.get(j).type && bean.params.size() == mSelectList.get(j).params.size()) {
                    for (int k = 0; k < bean.params.size(); k++) {
                        if (!TextUtils.equals(bean.params.get(k).value, mSelectList.get(j).params.get(k).value)) {
                            break;
                        }
                        if (k == bean.params.size() - 1) {
                            view.setSelected(true);
                            HhzImageLoader.loadImageUrlTo(ivDelete, "");
                            ivDelete.setVisibility(View.VISIBLE);

                        }
                    }

                }


            }


        }

    }


}
