/*
 * Row for one comment in a list. The constructor wires five click callbacks supplied by the
 * caller. setCommentInfo fills the views from a CommentInfo and stores that object as the
 * R.id.tag_item tag on the row, the like view, the name and the avatar. Shared listeners can read
 * the tag to tell which comment was clicked. The ivOrder selected state stands for the sort order:
 * it starts selected, flips on each click, and setSortType sets it from the codes "1" and "2".
 */
package com.lorroro.zxbb.ui.viewHolder;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.TimeUtil;

public class CommentHolder extends ViewHolder {
    @BindView(R.id.iv_u_icon)
    HhzImageView ivUIcon;
    @BindView(R.id.tv_like_num)
    TextView tvUTime;
    @BindView(R.id.tv_u_name)
    TextView tvUName;
    @BindView(R.id.tv_u_area)
    TextView tvUArea;
    @BindView(R.id.tv_re_comment)
    TextView tvReComment;
    @BindView(R.id.ll_re_comment)
    LinearLayout llReComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.llType)
    public LinearLayout llType;
    @BindView(R.id.tvType)
    public TextView tvType;
    @BindView(R.id.iv_order)
    public ImageView ivOrder;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.reply_bg)
    public View replyBg;
    @BindView(R.id.rela_comment)
    public RelativeLayout relaComment;
    @BindView(R.id.tv_more)
    public TextView tvMore;

    /**
     * Id of the comment most recently passed to setCommentInfo; it is null until then.
     */
    public String startId;

    public CommentHolder(View view, View.OnClickListener onItemClickListener,
                         View.OnClickListener onZanClickListener,
                         View.OnClickListener onHotMoreClickListener,
                         View.OnClickListener onCommentUserClickListener,
                         View.OnClickListener onOrderClickListener) {
        // The super constructor runs ButterKnife, so the fields used below are only non-null after
        // this call.
        super(view);
        // Selected is the same state that setSortType("1") produces.
        ivOrder.setSelected(true);
        // The state is flipped before the callback runs, so onOrderClickListener sees the new
        // order through ivOrder.isSelected(). The listener is called without a null check, so it
        // must not be null.
        ivOrder.setOnClickListener(v -> {
            if (ivOrder.isSelected()) {
                ivOrder.setSelected(false);
            } else {
                ivOrder.setSelected(true);
            }
            onOrderClickListener.onClick(ivOrder);
        });
        itemView.setOnClickListener(onItemClickListener);
        tvUTime.setOnClickListener(onZanClickListener);
        tvMore.setOnClickListener(onHotMoreClickListener);
        // The avatar and the name share one listener; both carry the same CommentInfo tag, so the
        // listener can tell which comment was clicked.
        ivUIcon.setOnClickListener(onCommentUserClickListener);
        tvUName.setOnClickListener(onCommentUserClickListener);
    }

    @Override
    public void clear() {
        super.clear();
    }

    /**
     * "1" selects and "2" deselects; any other value, including null, leaves the current state
     * unchanged.
     */
    public void setSortType(String type) {
        if ("1".equals(type)) {
            ivOrder.setSelected(true);
        } else if ("2".equals(type)) {
            ivOrder.setSelected(false);
        }
    }

    public void setCommentInfo(CommentInfo info) {
        startId = info.id;
        // LinkMovementMethod makes link spans in this TextView respond to taps.
        tvUArea.setMovementMethod(LinkMovementMethod.getInstance());
        HhzImageLoader.loadImageUrlTo(ivUIcon, info.avatar);

        tvComment.setText(info.content);
        // A like count of "0" shows as blank text, so for example "12" is shown but "0" is not.
        if (!"0".equals(info.like_num)) {
            tvUTime.setText(info.like_num);
        } else {
            tvUTime.setText("");
        }
        tvUName.setText(info.user_nick);
        DialogUtil.initUserSignNoAction(tvUName, info.user_type);
        tvUArea.setText(TimeUtil.getStandardDate(info.addtime));

        // With a reply, the line reads "nick: content"; with no reply, the whole block is hidden
        // with GONE.
        if (info.replay_info == null) {
            llReComment.setVisibility(View.GONE);
        } else {
            llReComment.setVisibility(View.VISIBLE);
            tvReComment.setText(info.replay_info.user_nick + ": " + info.replay_info.content);
        }
        // Only is_like == 1 marks the like view selected; every other value clears it. This
        // matters because recycled rows keep their old state.
        if (info.is_like == 1) {
            tvUTime.setSelected(true);
        } else {
            tvUTime.setSelected(false);
        }

        // The row, the like view, the name and the avatar are tagged; tvMore and ivOrder are not.
        itemView.setTag(R.id.tag_item, info);
        tvUTime.setTag(R.id.tag_item, info);
        tvUName.setTag(R.id.tag_item, info);
        ivUIcon.setTag(R.id.tag_item, info);
    }
}
