/*
 * Shows a discovery activity card in a RecyclerView row: the constructor binds the views and
 * installs a click listener, and setActivityInfo fills them from a BannerActivity. The two share
 * state through view tags: binding stores the activity under tag_item, and the listener reads it
 * back to open that activity's page. The DiscoveryInfo overload binds for the homepage and also
 * tags the row's position and banner id. The covers, title, join count and an overlapping row of
 * up to five participant images are rewritten on each bind.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.bean.BannerActivity;
import com.lorroro.zxbb.ui.bean.DiscoveryInfo;
import com.lorroro.zxbb.ui.view.OverlapImageHelper;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.TimeUtil;

public class ActivityViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tvCardCatergory)
    TextView tvCardCatergory;
    @BindView(R.id.ivActivityPicBig)
    HhzImageView ivActivityPicBig;
    @BindView(R.id.ivActivityPicSmall1)
    HhzImageView ivActivityPicSmall1;
    @BindView(R.id.ivActivityPicSmall2)
    HhzImageView ivActivityPicSmall2;
    @BindView(R.id.tvActivityTitle)
    TextView tvActivityTitle;
    @BindView(R.id.tvActivityJoinNum)
    TextView tvActivityJoinNum;
    @BindView(R.id.flJoinUsers)
    FrameLayout flJoinUsers;

    @BindString(R.string.discovery_card_catergory_activity)
    String catergoryActivity;

    public ActivityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The click is reported through NetRequestUtil before the tag is checked. It is therefore
        // reported even when no activity is bound and nothing is launched.
        itemView.setOnClickListener(activityView -> {
            NetRequestUtil.discoveryBannerStatic(activityView);
            BannerActivity activity = (BannerActivity) activityView.getTag(R.id.tag_item);
            if (activity == null) {
                return;
            }
            InjoyTabActivity.LaunchActivity(activityView.getContext(), activity.activity_info.activity_id);
        });

    }

    /**
     * Always passes isHomepage true, so the category label is shown. The position and banner id
     * tags are set after the card is filled.
     */
    public void setActivityInfo(DiscoveryInfo info, int position) {
        setActivityInfo(info.activity,true);
        itemView.setTag(R.id.tag_position,position);
        itemView.setTag(R.id.tag_id, info.banner_id);
    }

    public void setActivityInfo(BannerActivity activity, boolean isHomepage) {

        // Clearing the tag first means a null activity leaves a row that reports clicks but
        // launches nothing. The tag is set again only at the end of a full bind.
        itemView.setTag(R.id.tag_item, null);
        if (activity != null) {
            if(isHomepage) {
                // When isHomepage is false, the label's text and visibility are not touched, so it
                // keeps whatever state the view already had.
                tvCardCatergory.setText(catergoryActivity);
                tvCardCatergory.setVisibility(View.VISIBLE);
            }

            // Covers map to slots in order: index 0 goes to the big image, and 1 and 2 go to the
            // small ones. With two covers the third slot is given an empty string, with one cover
            // both small slots are, and with none all three are. Every slot is written on each
            // bind.
            if(activity.cover_pic_list!=null&&activity.cover_pic_list.size()!=0){
                if (activity.cover_pic_list.size() >= 3) {
                    HhzImageLoader.loadImageUrlTo(ivActivityPicBig, activity.cover_pic_list.get(0).o_nphone);
                    HhzImageLoader.loadImageUrlTo(ivActivityPicSmall1, activity.cover_pic_list.get(1).o_nphone);
                    HhzImageLoader.loadImageUrlTo(ivActivityPicSmall2, activity.cover_pic_list.get(2).o_nphone);
                } else if (activity.cover_pic_list.size() == 2) {
                    HhzImageLoader.loadImageUrlTo(ivActivityPicBig, activity.cover_pic_list.get(0).o_nphone);
                    HhzImageLoader.loadImageUrlTo(ivActivityPicSmall1, activity.cover_pic_list.get(1).o_nphone);
                    HhzImageLoader.loadImageUrlTo(ivActivityPicSmall2, "");
                } else if (activity.cover_pic_list.size() == 1) {
                    HhzImageLoader.loadImageUrlTo(ivActivityPicBig, activity.cover_pic_list.get(0).o_nphone);
                    HhzImageLoader.loadImageUrlTo(ivActivityPicSmall1, "");
                    HhzImageLoader.loadImageUrlTo(ivActivityPicSmall2, "");
                }
            }
            else{
                HhzImageLoader.loadImageUrlTo(ivActivityPicBig, "");
                HhzImageLoader.loadImageUrlTo(ivActivityPicSmall1, "");
                HhzImageLoader.loadImageUrlTo(ivActivityPicSmall2, "");
            }

            // An ended activity shows its plain title. One still running has its title wrapped in
            // the discovery_activity_ing_title format.
            if (TimeUtil.isTimeOver(activity.activity_info.end_time)) {
                tvActivityTitle.setText(activity.activity_info.title);
            } else {
                tvActivityTitle.setText(tvActivityTitle.getContext().getString(R.string.discovery_activity_ing_title, activity.activity_info.title));
            }

            // photo_count is turned into a string by concatenation before it fills the join-count
            // format.
            tvActivityJoinNum.setText(tvActivityJoinNum.getContext().getString(R.string.discovery_activity_join_num,""+activity.counter.photo_count));


            // With 4 or more users, a null is appended so that index 4 exists for the "more" icon.
            // For example, 4 users gives size 5: indexes 0-3 are avatars and 4 is the icon. This
            // changes the bean's list once; a list that already ends in null is left as it is.
            if (activity.join_user_list.size()>=4 && activity.join_user_list.get(activity.join_user_list.size() - 1) != null) {
                activity.join_user_list.add(null);
            }

            // The count is capped at 5. With 2 users, 2 avatars are drawn. With 10 users, the list
            // grows to 11 and 5 images are drawn: indexes 0 to 3 as avatars and index 4 as the
            // more icon.
            OverlapImageHelper.addImageIntoViewGroup(flJoinUsers.getContext(), flJoinUsers, 8, 26, Math.min(activity.join_user_list.size(), 5), new OverlapImageHelper.ImageProcessor() {
                @Override
                public void process(HhzImageView imageView, int position) {
                    // Index 4 always gets the more icon, whatever the list holds there. Null
                    // entries below it are given an empty url.
                    if (position == 4) {
                        HhzImageLoader.loadImageResourceTo(imageView, R.mipmap.icon_activity_user_more);
                    } else {
                        if (activity.join_user_list.get(position)!=null) {
                            HhzImageLoader.loadImageUrlTo(imageView, activity.join_user_list.get(position).avatar);
                        } else {
                            HhzImageLoader.loadImageUrlTo(imageView, "");
                        }
                    }
                }
            });
            // Set only after every field is filled, so the click listener finds the activity only
            // once the row is complete.
            itemView.setTag(R.id.tag_item,activity);
        }
    }
}
