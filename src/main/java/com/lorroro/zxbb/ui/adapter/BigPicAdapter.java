/*
 * Shows photo posts from a List<RowsInfo> in a RecyclerView, with one content row per entry and a
 * footer row. onBindViewHolder fills each row from its RowsInfo and stores that data, its position
 * and ids as view tags. Click handlers inside PictureViewHolder and the four listeners passed into
 * the constructor later read those tags back. The same list reference is shared by the adapter and
 * every holder, and is handed to JApplication when an item is tapped. mContext is captured when
 * the first content view is created and is used later for text spans, sharing and routing.
 */
package com.lorroro.zxbb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.InjoyActivity;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.activity.flipImage.FlipImageActivity;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.view.LabelTextView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.widget.ImgNumView;

import java.util.List;

public class BigPicAdapter extends BaseMultipleItemAdapter {
    private List<RowsInfo> list;
    private BehaviorViewModel behaviorViewModel;

    private Context mContext;

    private View.OnClickListener collectToIdeaBookClickListener;
    private View.OnClickListener likePhotoClickListener;
    private View.OnClickListener openPhotoDetailClickListener;
    private View.OnClickListener shareClickListener;

    /**
     * The list is stored by reference, not copied, so later changes made by the caller show up
     * through getContentItemCount and binding.
     */
    public BigPicAdapter(Context context, List<RowsInfo> pictureInfos,
                         BehaviorViewModel behaviorViewModel, View.OnClickListener collectToIdeaBookListClickListener, View.OnClickListener likePhotoClickListener, View.OnClickListener openPhotoDetailClickListener, View.OnClickListener shareClickListener) {
        super(context);
        this.list = pictureInfos;
        // Sets the inherited mBottomCount to 1; onCreateBottomView supplies that footer holder.
        mBottomCount = 1;
        this.behaviorViewModel = behaviorViewModel;
        this.collectToIdeaBookClickListener = collectToIdeaBookListClickListener;
        this.likePhotoClickListener = likePhotoClickListener;
        this.openPhotoDetailClickListener = openPhotoDetailClickListener;
        this.shareClickListener = shareClickListener;
    }

    /**
     * No header holder is produced.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // Records the parent's context for later use in onBindViewHolder and in the holder's click
        // handlers. This makes those uses depend on at least one content view having been created
        // first.
        mContext = parent.getContext();
        return new PictureViewHolder(mLayoutInflater.inflate(R.layout.item_index_dynamic_new, parent, false), list, collectToIdeaBookClickListener, likePhotoClickListener, openPhotoDetailClickListener, shareClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PictureViewHolder) {
            // The adapter position is used directly as an index into list. It is also tagged on
            // itemView under vh_iv_back, and the item click handler reads it back from there to
            // pick the photo to open.
            RowsInfo info = list.get(position);
            holder.itemView.setTag(R.id.vh_iv_back, position);
            ((PictureViewHolder) holder).ivAttention.setVisibility(View.GONE);
            // Width and height are read from new_pic_url, and ivPhoto is sized with them before
            // the image loads.
            int oldwidth = BitmapUtils.getWidth(info.photo_info.new_pic_url);
            int oldHeight = BitmapUtils.getHeight(info.photo_info.new_pic_url);
            if ((oldHeight / oldwidth) > 1) {
                DensityUtil.fitViewForDisplayPart(((PictureViewHolder) holder).ivPhoto, oldwidth, oldHeight, 1);
            } else {
                DensityUtil.fitViewForDisplayPart(((PictureViewHolder) holder).ivPhoto, oldwidth, oldHeight, 1);
            }
            HhzImageLoader.loadImageUrlTo(((PictureViewHolder) holder).ivPhoto, info.photo_info.new_pic_url);
            if (info.user_info != null) {
                ((PictureViewHolder) holder).tvUName.setText(info.user_info.nick);
                HhzImageLoader.loadImageUrlTo(((PictureViewHolder) holder).ivUIcon, info.user_info.avatar);
            }
            ((PictureViewHolder) holder).tvUArea.setText(TimeUtil.getStandardDate(info.photo_info.addtime) + " 发布");
            ((PictureViewHolder) holder).tvPhotoDescribe.setMovementMethod(LinkMovementMethod.getInstance());
            // The remark is turned into a spannable string with clickable parts. The
            // LinkMovementMethod set just above is what lets those spans receive taps.
            SpannableStringBuilder ssb = MTextUtils.addClickablePart(mContext, info.photo_info.remark);
            // Assumes info.activity is never null; only its activity_id decides whether the
            // activity line is shown. When isActivityCollect reports the activity as collecting,
            // the title gets a fixed prefix; otherwise the bare title is shown.
            if (info.activity.activity_id != null) {
                boolean isDoing = NetRequestUtil.isActivityCollect(info.activity.activity_id);
                ((PictureViewHolder) holder).tvActivityName.setVisibility(View.VISIBLE);
                if (isDoing) {
                    ((PictureViewHolder) holder).tvActivityName.setText("正在征集 | " + info.activity.title);
                } else {
                    ((PictureViewHolder) holder).tvActivityName.setText(info.activity.title);
                }
            } else {
                ((PictureViewHolder) holder).tvActivityName.setVisibility(View.GONE);
            }
            ((PictureViewHolder) holder).tvPhotoDescribe.setText("");
            ((PictureViewHolder) holder).tvPhotoDescribe.setTag(info.photo_info.remark);
            // The text is cleared and the remark is stored as the view's default tag, then the tag
            // is checked against the remark. If the remark is null, getTag returns null and the
            // description stays empty. Any other remark equals itself, so the spannable text is
            // set.
            if (((PictureViewHolder) holder).tvPhotoDescribe.getTag() != null && ((PictureViewHolder) holder).tvPhotoDescribe.getTag().equals(info.photo_info.remark)) {
                ((PictureViewHolder) holder).tvPhotoDescribe.setText(ssb, TextView.BufferType.SPANNABLE);
            }
            // A user type of "1" shows the brand badge and "2" shows the designer badge. Any other
            // type, or a missing user_info, hides the badge. The comparison assumes type is not
            // null whenever user_info is present.
            if (info.user_info != null && info.user_info.type.equals("1")) {
                ((PictureViewHolder) holder).ivType.setVisibility(View.VISIBLE);
                ((PictureViewHolder) holder).ivType.setBackgroundResource(R.mipmap.icon_brand_pro);
            } else if (info.user_info != null && info.user_info.type.equals("2")) {
                ((PictureViewHolder) holder).ivType.setVisibility(View.VISIBLE);
                ((PictureViewHolder) holder).ivType.setBackgroundResource(R.mipmap.icon_designer_pro);
            } else {
                ((PictureViewHolder) holder).ivType.setVisibility(View.GONE);
            }
            // Each counter gets its own code from 1 to 4, together with a state and a count.
            // Comment and share have no per-user state, so they pass 0, and share also passes a
            // count of 0. The rows after this tag the RowsInfo onto the counters, name and avatar
            // under iv_tag, for the click handlers to read.
            DialogUtil.initPhotoImgNum(((PictureViewHolder) holder).tvPrivateNum.getContext(), info.photo_info.is_favorited, info.counter.favorite, 1, ((PictureViewHolder) holder).tvPrivateNum);
            DialogUtil.initPhotoImgNum(((PictureViewHolder) holder).tvCollectNum.getContext(), info.photo_info.is_liked, info.counter.like, 2, ((PictureViewHolder) holder).tvCollectNum);
            DialogUtil.initPhotoImgNum(((PictureViewHolder) holder).tvCommNum.getContext(), 0, info.counter.comment, 3, ((PictureViewHolder) holder).tvCommNum);
            DialogUtil.initPhotoImgNum(((PictureViewHolder) holder).tvShareNum.getContext(), 0, 0, 4, ((PictureViewHolder) holder).tvShareNum);
            ((PictureViewHolder) holder).tvCollectNum.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).tvPrivateNum.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).tvShareNum.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).ivAttention.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).tvCommNum.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).tvCommNum.setTag(R.id.vh_iv_back, position);
            ((PictureViewHolder) holder).tvUName.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).ivUIcon.setTag(R.id.iv_tag, info);
            ((PictureViewHolder) holder).ivPhoto.setTag(R.id.vh_iv_back, info.photo_info.ori_pic_url);
            ((PictureViewHolder) holder).ivPhoto.setTag(R.id.iv_tag, info.id);
            ((PictureViewHolder) holder).ivPhoto.setTag(R.id.tag_userinfo, info.user_info == null ? null : info.user_info.uid);
            ((PictureViewHolder) holder).tvActivityName.setTag(R.id.tag_item, info);
            ((PictureViewHolder) holder).tvPhotoDescribe.setTag(R.id.tag_item, "photo_id:" + info.id);
        }
    }

    /**
     * The view fields are filled by the generated ViewBinder when ButterKnife.bind runs in the
     * constructor. The listeners set here all work from the tags that onBindViewHolder writes, not
     * from holder fields.
     */
    class PictureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.iv_u_icon)
        HhzImageView ivUIcon;
        @BindView(R.id.iv_photo)
        HhzImageView ivPhoto;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.tv_photo_type)
        TextView tvPhotoType;
        @BindView(R.id.tv_photo_describe)
        LabelTextView tvPhotoDescribe;
        @BindView(R.id.tv_collect_num)
        ImgNumView tvCollectNum;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tvActivityName)
        TextView tvActivityName;
        @BindView(R.id.tv_private_num)
        ImgNumView tvPrivateNum;
        @BindView(R.id.tv_comm_num)
        ImgNumView tvCommNum;
        @BindView(R.id.tv_share_num)
        ImgNumView tvShareNum;
        @BindView(R.id.lin_bott)
        LinearLayout linBott;
        /**
         * The same list as the adapter's, read by the item click handler by tagged position.
         */
        List<RowsInfo> list;

        PictureViewHolder(View view, List<RowsInfo> list, View.OnClickListener collectToIdeaBookClickListener, View.OnClickListener likePhotoClickListener, View.OnClickListener openPhotoDetailClickListener, View.OnClickListener shareClickListener) {
            super(view);
            this.list = list;
            ButterKnife.bind(this, view);
            // Needs onBindViewHolder to have tagged the item view with its position, since that
            // tag is unboxed to an int. The whole list is published to JApplication first.
            // act_params becomes "uid=<uid>" or an empty string when the post has no user, and the
            // flip activity then opens at that position.
            view.setOnClickListener(v -> {
                JApplication.getInstance().setPhotoList(list);
                int position = (int) view.getTag(R.id.vh_iv_back);
                String act_params = list.get(position).user_info == null ? "" : "uid=" + list.get(position).user_info.uid;
                FlipImageActivity.LaunchFilpImageActivity(view.getContext(), position, "tag_my_photo", "leftright-userBig", act_params);
            });

            // These four calls run after ButterKnife.bind, so they replace the debounced listeners
            // the binder set on the same views. Clicks on the four counters go to the listeners
            // passed in. Only the avatar, name and attention views still reach onClick.
            tvPrivateNum.setOnClickListener(collectToIdeaBookClickListener);
            tvCollectNum.setOnClickListener(likePhotoClickListener);
            tvShareNum.setOnClickListener(shareClickListener);
            tvCommNum.setOnClickListener(openPhotoDetailClickListener);
            tvActivityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the RowsInfo that onBindViewHolder stored under tag_item and opens its
                    // activity.
                    InjoyActivity info = ((RowsInfo) v.getTag(R.id.tag_item)).activity;
                    InjoyTabActivity.LaunchActivity(v.getContext(), info);
                }
            });
        }

        /**
         * Each of these views is expected to carry its RowsInfo under iv_tag.
         */
        @OnClick({R.id.iv_u_icon, R.id.tv_u_name, R.id.tv_share_num, R.id.tv_private_num, R.id.iv_attention, R.id.tv_comm_num, R.id.tv_collect_num})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_share_num:
                    // Sharing only happens when the post has share_info. That object is filled in
                    // place with the captured context, the type "photo" and the post id, and then
                    // passed to the share board.
                    if(((RowsInfo) view.getTag(R.id.iv_tag)).share_info != null){
                        ((RowsInfo) view.getTag(R.id.iv_tag)).share_info.context = mContext;
                        ((RowsInfo) view.getTag(R.id.iv_tag)).share_info.type = "photo";
                        ((RowsInfo) view.getTag(R.id.iv_tag)).share_info.value = ((RowsInfo) view.getTag(R.id.iv_tag)).id;
                        ShareChangeableUtil.showShareBoard(((RowsInfo) view.getTag(R.id.iv_tag)).share_info , false);
                    }
                    break;
                // The name and the avatar share one route to the user's page. It passes the class
                // name of the captured context and the photo id, and nothing happens when the post
                // has no user.
                case R.id.tv_u_name:
                case R.id.iv_u_icon:
                    RowsInfo rowsInfo = (RowsInfo) view.getTag(R.id.iv_tag);
                    if (rowsInfo.user_info != null) {
                        RouterBase.toUserCenter(rowsInfo.user_info.uid, mContext.getClass().getSimpleName(), rowsInfo.photo_info.id, "photo");
                    }
                    break;
                // The attention view and anything else listed in @OnClick fall through here and do
                // nothing.
                default:
                    break;
            }
        }

        /**
         * Opens the long-click dialog for the description text. Returning true consumes the press,
         * so no ordinary click follows it.
         */
        @OnLongClick({R.id.tv_photo_describe})
        public boolean onLongClick(View v) {
            DialogUtil.showLongClickDialog(v.getContext(), (TextView) v);
            return true;
        }
    }

    static class ViewHolder {
    }

    /**
     * Wraps the inflated footer view; it declares no bound fields.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
