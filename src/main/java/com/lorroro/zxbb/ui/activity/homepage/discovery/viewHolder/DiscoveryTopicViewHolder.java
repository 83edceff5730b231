/*
 * Shows one topic card in a RecyclerView. The constructor binds the views and installs a single
 * click listener; setTopicInfo fills the views from a BannerQuestion and stores it as the item
 * view's R.id.tag_item tag. On click the listener reads that tag back, sends a tracking event
 * (built from extra tags when R.id.iv_type is "tagAggregation", otherwise through NetRequestUtil),
 * and opens TalkDetailActivity for the question id. setTopicInfo must run before the item can be
 * clicked, because the listener uses the stored question directly.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.bean.BannerQuestion;
import com.lorroro.zxbb.ui.bean.DiscoveryInfo;
import com.lorroro.zxbb.ui.view.OverlapImageHelper;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;

import java.util.HashMap;

/**
 * 发现 话题
 */
public class DiscoveryTopicViewHolder extends RecyclerView.ViewHolder {

    @BindString(R.string.discovery_card_catergory_topic)
    String catergoryTopic;

    @BindView(R.id.tvCardCatergory)
    TextView tvCardCatergory;

    @BindView(R.id.tvQustionTitle)
    TextView tvQustionTitle;

    @BindView(R.id.tvQustionContent)
    TextView tvQustionContent;

    @BindView(R.id.tvQustionHot)
    TextView tvQustionHot;

    @BindView(R.id.ivTopicBg)
    HhzImageView ivTopicBg;

    @BindView(R.id.flJoinUsers)
    FrameLayout flJoinUsers;

    @BindView(R.id.llContent)
    LinearLayout llContent;


    public DiscoveryTopicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Installed once per holder; data reaches it only through item view tags, so a recycled
        // holder acts on whatever setTopicInfo last stored.
        itemView.setOnClickListener(v -> {
            BannerQuestion question = (BannerQuestion) v.getTag(R.id.tag_item);
            if ("tagAggregation".equals(v.getTag(R.id.iv_type))) {
                //埋点
                HashMap<String, String> maps = new HashMap<>();
                // The casts expect String tags or null; a tag of another type throws
                // ClassCastException.
                maps.put("index", (String) v.getTag(R.id.tv_point));
                maps.put("searchTag", (String) v.getTag(R.id.tag_keyword));
                maps.put("qid", question.question_info.id);
                DialogUtil.clickStatic("tagToghter-asks", "1", maps);
            } else {
                NetRequestUtil.discoveryBannerStatic(v);
            }
            // Runs after either tracking branch.
            TalkDetailActivity.LaunchActivity(v.getContext(), question.question_info.id);
        });
    }


    /**
     * Homepage entry: always shows the category label, then records position and banner id as tags
     * on the item view.
     */
    public void setTopicInfo(DiscoveryInfo discoveryInfo, int position) {
        setTopicInfo(discoveryInfo.question, true);
        itemView.setTag(R.id.tag_position, position);
        itemView.setTag(R.id.tag_id, discoveryInfo.banner_id);
    }

    public void setTopicInfo(BannerQuestion question, boolean isHomepage) {

        // When false the label's text and visibility are left untouched, so a recycled holder
        // keeps whatever an earlier bind set.
        if (isHomepage) {
            tvCardCatergory.setText(catergoryTopic);
            tvCardCatergory.setVisibility(View.VISIBLE);
        }
        // A null or empty URL is passed on as "", never as null.
        HhzImageLoader.loadImageUrlTo(ivTopicBg, TextUtils.isEmpty(question.question_info.background_pic_url) ? "" : question.question_info.background_pic_url);
        tvQustionContent.setText(question.question_info.content);
        tvQustionTitle.setText(question.question_info.title);
        tvQustionHot.setText(tvQustionHot.getContext().getString(R.string.discovery_topic_join_count, "" + question.counter.joiner));

        // Shows at most five overlapping avatars, passing 8 and 26 through to OverlapImageHelper;
        // e.g. 7 joiners gives 5 slots, indexes 0 to 3 load avatars and index 4 the "more" icon,
        // while 3 joiners gives slots 0 to 2, all avatars.
        OverlapImageHelper.addImageIntoViewGroup(flJoinUsers.getContext(), flJoinUsers, 8, 26, Math.min(question.join_user_list.size(), 5), (view, i) -> {
            // The fifth slot shows the "more" icon even when exactly five users joined.
            if (i == 4) {
                HhzImageLoader.loadImageResourceTo(view, R.mipmap.icon_activity_user_more);
            } else {
                // A null list entry loads "" in place of an avatar.
                if (question.join_user_list.get(i) != null) {
                    HhzImageLoader.loadImageUrlTo(view, question.join_user_list.get(i).avatar);
                } else {
                    HhzImageLoader.loadImageUrlTo(view, "");
                }

            }

        });
        // After 100 ms, sizes the background 26dp larger than llContent in each direction; e.g.
        // content 300x200 px at density 2 gives 352x252 px. If llContent has not been laid out yet
        // its size reads 0, and the cast needs a RelativeLayout parent.
        llContent.postDelayed(() -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTopicBg.getLayoutParams();
            params.height = llContent.getHeight() + DensityUtil.dip2px(ivTopicBg.getContext(), 26);
            params.width = llContent.getWidth() + DensityUtil.dip2px(ivTopicBg.getContext(), 26);
            ivTopicBg.setLayoutParams(params);
        }, 100);
        // Stored last; the click listener reads this tag back.
        itemView.setTag(R.id.tag_item, question);
    }
}
