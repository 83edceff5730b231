/*
 * Feeds a RecyclerView list of system messages built on BaseMultipleItemAdapter: header rows for a
 * push-notification prompt, one content row per message in the caller's list, and a footer.
 * getItemViewType turns the base content type into 1 (photo card) or 2 (plain message) from each
 * item's img and title. onCreateContentView picks the holder for that type, and onBindViewHolder
 * fills it from mData at position minus mHeaderCount. mHeaderCount is shared state: the header's
 * click handler sets it to 0, which shifts every later lookup from position to item. Each content
 * row stores its item on its view under R.id.iv_tag for the shared click listener.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.SystemMsgEntity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.widget.MsgNewView;

import java.util.List;

public class SystemMsgAdapter extends BaseMultipleItemAdapter {

    /**
     * The adapter keeps the caller's list object itself, so later changes to that list show up in
     * getContentItemCount and binding.
     */
    private List<SystemMsgEntity.MsgListBean> mData;

    /**
     * Attached once to each content row's itemView when the holder is created. It identifies the
     * tapped message through the R.id.iv_tag tag.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * headCount sets the number of leading header rows. mBottomCount is fixed at 1, matching the
     * single BottomViewHolder made in onCreateBottomView.
     */
    public SystemMsgAdapter(Context mContext, List<SystemMsgEntity.MsgListBean> list, int headCount, View.OnClickListener onClickListener) {
        super(mContext);
        this.mData = list;
        this.mHeaderCount = headCount;
        this.mBottomCount = 1;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // 9998: content item type of the base adapter
        if (viewType == 9998) {
            // For example, with one header row, position 3 reads mData[2]. If both img and title
            // are empty the result is 2, otherwise 1. Header and footer types pass through
            // unchanged.
            SystemMsgEntity.MsgListBean item = mData.get(position - mHeaderCount);
            return TextUtils.isEmpty(item.img) && TextUtils.isEmpty(item.title) ? 2 : 1;
        } else {
            return viewType;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows return before the item index is computed. For a header at
        // position 0 with mHeaderCount 1, position - mHeaderCount would be -1.
        if (holder instanceof BottomViewHolder) {
            return;
        }
        if (holder instanceof HeadViewHolder) {
            initHeadViewHolder((HeadViewHolder) holder);
            return;
        }
        SystemMsgEntity.MsgListBean item = mData.get(position - mHeaderCount);
        if (holder instanceof MsgPhotoFloatHolder) {
            initMsgPhotoFloatHolder((MsgPhotoFloatHolder) holder, item);
        } else if (holder instanceof MsgHolder) {
            initMsgHolder((MsgHolder) holder, item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.item_sysmsg_head, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // Only type 1 is tested, so type 2 and any other content type fall through to the plain
        // MsgHolder layout.
        if (1 == viewtype)
            return new MsgPhotoFloatHolder(mLayoutInflater.inflate(R.layout.item_sysmsg_photo_float, parent, false), mOnClickListener);
        return new MsgHolder(mLayoutInflater.inflate(R.layout.item_common_msg, parent, false), mOnClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return mData.size();
    }

    /**
     * Every optional view is set explicitly to VISIBLE or GONE because holders are reused. A view
     * hidden for one message would otherwise stay hidden for the next.
     */
    private void initMsgPhotoFloatHolder(MsgPhotoFloatHolder holder, SystemMsgEntity.MsgListBean item) {
        // The tag lets the shared mOnClickListener get back the message shown in the tapped row.
        holder.itemView.setTag(R.id.iv_tag, item);
        if (!TextUtils.isEmpty(item.img)) {
            holder.mFramePhoto.setVisibility(View.VISIBLE);
            HhzImageLoader.loadImageUrlTo(holder.mIvPhoto, item.img);
            if (!TextUtils.isEmpty(item.float_text)) {
                holder.mRelaFloat.setVisibility(View.VISIBLE);
                holder.mTvFloat.setText(item.float_text);
            } else {
                holder.mRelaFloat.setVisibility(View.GONE);
            }
        } else {
            holder.mFramePhoto.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.title)) {
            holder.mTvUName.setVisibility(View.VISIBLE);
            holder.mTvUName.setText(item.title);
        } else {
            holder.mTvUName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.detail)) {
            holder.mTvUArea.setVisibility(View.VISIBLE);
            holder.mTvUArea.setText(item.detail);
        } else {
            holder.mTvUArea.setVisibility(View.GONE);
        }
        holder.mTvUTime.setText(TimeUtil.getStandardDate(item.send_time));
        // The detail row appears only for messages that carry a link.
        if (!TextUtils.isEmpty(item.link)) {
            holder.mLinDetail.setVisibility(View.VISIBLE);
        } else {
            holder.mLinDetail.setVisibility(View.GONE);
        }
    }

    private void initMsgHolder(MsgHolder holder, SystemMsgEntity.MsgListBean item) {
        holder.itemView.setTag(R.id.iv_tag, item);
        if (item.send_user_info != null) {
            holder.mTvUName.setText(item.send_user_info.nick);
            DialogUtil.initUserSignNoAction(holder.mTvUName, item.send_user_info.type);
            holder.mIvUIcon.setImageUrl(item.send_user_info.avatar);
        }
        holder.mTvUArea.setText(item.detail);
        holder.mTvUTime.setText(TimeUtil.getStandardDate(item.send_time));
    }

    /**
     * One listener serves both the close icon and the whole row. Both paths set mHeaderCount to 0
     * before calling notifyItemRemoved(0) and hide the row's view. A click anywhere other than
     * iv_close also opens the dialog from DialogUtil.initOpenMsgDialog.
     */
    private void initHeadViewHolder(final HeadViewHolder holder) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_close) {
                    // Setting mHeaderCount to 0 changes the offset that getItemViewType and
                    // onBindViewHolder use for later positions, so the list is told that row 0 is
                    // gone.
                    mHeaderCount = 0;
                    notifyItemRemoved(0);
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    mHeaderCount = 0;
                    notifyItemRemoved(0);
                    holder.itemView.setVisibility(View.GONE);
                    DialogUtil.initOpenMsgDialog(v.getContext());
                }
            }
        };
        holder.mIvClose.setOnClickListener(onClickListener);
        holder.itemView.setOnClickListener(onClickListener);
        // These texts are set in code on every bind rather than taken from the layout.
        holder.mTvTitle.setText("\u6253\u5f00\u63a8\u9001\u901a\u77e5");
        holder.mTvContent.setText("\u4e0d\u9519\u8fc7\u4efb\u4f55\u4e00\u4e2a\u5bb6\u88c5\u5999\u8ba1");
        holder.mTvOpen.setText("\u7acb\u5373\u6253\u5f00");
    }

    /**
     * The header holder attaches no listener when it is created. initHeadViewHolder attaches a
     * fresh one on each bind.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_close)
        ImageView mIvClose;
        @BindView(R.id.tv_open)
        TextView mTvOpen;

        HeadViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class MsgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_u_icon)
        MsgNewView mIvUIcon;
        @BindView(R.id.iv_dest_icon)
        HhzImageView mIvDestIcon;
        @BindView(R.id.iv_attention)
        HhzImageView mIvAttention;
        @BindView(R.id.iv_attent)
        ImageView mIvAttent;
        @BindView(R.id.tv_u_name)
        TextView mTvUName;
        @BindView(R.id.tv_u_area)
        TextView mTvUArea;
        @BindView(R.id.tv_u_time)
        TextView mTvUTime;

        MsgHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(onClickListener);
        }
    }

    static class MsgPhotoFloatHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frame_photo)
        FrameLayout mFramePhoto;
        @BindView(R.id.iv_photo)
        HhzImageView mIvPhoto;
        @BindView(R.id.iv_celebrate_img)
        ImageView mIvCelebrateImg;
        @BindView(R.id.tv_float)
        TextView mTvFloat;
        @BindView(R.id.rela_float)
        RelativeLayout mRelaFloat;
        @BindView(R.id.tv_u_name)
        TextView mTvUName;
        @BindView(R.id.tv_u_area)
        TextView mTvUArea;
        @BindView(R.id.tv_u_time)
        TextView mTvUTime;
        @BindView(R.id.lin_detail)
        LinearLayout mLinDetail;

        /**
         * The listener is attached once here, so every row of this type forwards taps to the
         * adapter's shared listener.
         */
        MsgPhotoFloatHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(onClickListener);

            // The cast requires iv_photo's parent to be a FrameLayout. Width is the display width
            // minus dip2px(24) and height is half of that. For example, with displayWidth 1080 and
            // dip2px returning 72, the width is 1008 and the height is 504. displayWidth is read
            // only when the holder is created.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvPhoto.getLayoutParams();
            layoutParams.height = (JApplication.displayWidth - DensityUtil.dip2px(mIvPhoto.getContext(), 24)) / 2;
            layoutParams.width = JApplication.displayWidth - DensityUtil.dip2px(mIvPhoto.getContext(), 24);
            mIvPhoto.setLayoutParams(layoutParams);
        }
    }

    /**
     * The footer holder has no bound fields. onBindViewHolder returns early for it.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
