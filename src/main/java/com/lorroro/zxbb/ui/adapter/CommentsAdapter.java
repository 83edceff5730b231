/*
 * Shows a comment list in a RecyclerView, followed by one footer row that reflects the empty,
 * loading or fully loaded state. Two counts split the list into sections: the first topNum
 * comments are pinned, the next hotNum are hot, and the rest fall under all comments. The first
 * comment of each section shows a title bar, and the sort button appears only on the all-comments
 * title. A see-more link can appear on the last hot comment while hot_is_over is 0. The owner must
 * keep topNum and hotNum in step with the list through the setters. replyItem marks one row for a
 * reply highlight that plays once.
 */
package com.lorroro.zxbb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.ui.viewHolder.BottomViewHolder;
import com.lorroro.zxbb.ui.viewHolder.CommentHolder;
import com.lorroro.zxbb.ui.viewHolder.ViewHolder;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HHZLOG;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<ViewHolder> {


    private static final int VIEW_TYPE_ITEM_COMMENT = 3;
    private static final int VIEW_TYPE_BOTTOM_LOADMORE = 4;

    protected LayoutInflater mLayoutInflater;

    /**
     * Number of trailing footer rows; the constructor sets it to 1.
     */
    protected int mBottomCount = 0;

    //评论列表
    private List<CommentInfo> commentList;
    //评论的动作
    private View.OnClickListener onCommentItemClickListener;
    //评论赞的动作
    private View.OnClickListener onCommentZanClickListener;
    //评论的人
    private View.OnClickListener onCommentUserClickListener;
    //查看更多
    private View.OnClickListener onHotMoreClickListener;
    //排序
    private View.OnClickListener onOrderClickListener;

    //是否正在加载
    private boolean isLoading;

    //热门评论数量
    private int hotNum = 0;
    //置顶评论
    private int topNum = 0;
    //热门是否加载完毕
    private int hot_is_over;

    /**
     * -1 means no row is waiting for the reply highlight; any other value is the adapter position
     * to highlight on its next bind.
     */
    private int replyItem = -1;

    public CommentsAdapter(Context context, List<CommentInfo> mCommentList,
                           int mHotNum, int mTopNum,
                           View.OnClickListener mOnItemClickListener,
                           View.OnClickListener mOnZanClickListener,
                           View.OnClickListener mOnCommentUserClickListener,
                           View.OnClickListener mOnHotMoreClickListener,
                           View.OnClickListener mOnOrderClickListener) {

        mLayoutInflater = LayoutInflater.from(context);
        commentList = mCommentList;
        hotNum = mHotNum;
        topNum = mTopNum;
        onCommentItemClickListener = mOnItemClickListener;
        onCommentZanClickListener = mOnZanClickListener;
        onCommentUserClickListener = mOnCommentUserClickListener;
        onHotMoreClickListener = mOnHotMoreClickListener;
        onOrderClickListener = mOnOrderClickListener;
        this.mBottomCount = 1;
    }

    /**
     * 设置热门是否加载完毕,0未加载完,1已加载完
     */
    public void setHot_is_over(int hot_over) {
        hot_is_over = hot_over;

    }

    public int getTopNum() {
        return topNum;
    }

    /**
     * 如果在热门中删除了一条,就去掉一个
     */
    public void setHotNumReduce() {
        // The guard keeps hotNum from going negative when more deletions arrive than hot comments
        // remain.
        if (hotNum > 0) {
            hotNum--;
        }
        HHZLOG.e("setHotNumReduce", "hotNum " + hotNum);
    }

    /**
     * 设置热门的数量
     */
    public void setHotNum(int mHotNum) {
        hotNum = mHotNum;
    }

    /**
     * 获取热门的数量
     */
    public int getHotNum() {
        return hotNum;
    }

    /**
     * 置顶的数量
     */
    public void setTopNum(int mTopNum) {
        topNum = mTopNum;
    }

    /**
     * 置顶热门的数量
     */
    public int getTopHotNum() {
        return topNum + hotNum;
    }

    /**
     * 点击回复出现的位置
     */
    public void setReplyItem(int mReplyItem) {
        replyItem = mReplyItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM_COMMENT) {
            return onCreateContentView(parent);
        } else if (viewType == VIEW_TYPE_BOTTOM_LOADMORE) {
            return onCreateBottomView(parent);
        }
        // getItemViewType only returns the two handled types, so this null branch is not reached
        // through it.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentItemCount();
        // Every position at or past the comment count is the footer. For example, with 5 comments,
        // position 5 is the footer and positions 0 to 4 are comments.
        if (mBottomCount != 0 && (position >= dataItemCount)) {
            return VIEW_TYPE_BOTTOM_LOADMORE;
        } else {
            return VIEW_TYPE_ITEM_COMMENT;
        }
    }

    @Override
    public int getItemCount() {
        return getContentItemCount() + mBottomCount;
    }

    /**
     * Only the flag changes; the footer shows the new state the next time it is bound.
     */
    public void setIsLoading(boolean loading) {
        this.isLoading = loading;

    }

    public ViewHolder onCreateContentView(ViewGroup parent) {
        return new CommentHolder(mLayoutInflater.inflate(R.layout.item_image_details_comm, parent, false)
                , onCommentItemClickListener, onCommentZanClickListener, onHotMoreClickListener, onCommentUserClickListener, onOrderClickListener);
    }

    public ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer_with_loading, parent, false));
    }

    public int getContentItemCount() {
        return commentList != null ? commentList.size() : 0;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Every recycled holder has clear() called before it can be bound to another comment.
        holder.clear();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (holder instanceof CommentHolder) {
            CommentHolder commentHolder = (CommentHolder) holder;
            CommentInfo mCommentInfo = commentList.get(position);
            // The row index is written into the CommentInfo itself, so anything later reading that
            // object sees its current position.
            mCommentInfo.position = position;
            commentHolder.setCommentInfo(mCommentInfo);

            // With topNum 2 and hotNum 3, the last hot comment is position 4. tvMore shows there
            // only while hot_is_over is 0, and never when hotNum is 0.
            commentHolder.tvMore.setVisibility(hotNum > 0 && position == topNum + hotNum - 1 && hot_is_over == 0 ? View.VISIBLE : View.GONE);
            //如果是第一条
            if (position == 0) {
                // Position 0 always opens a section. Its title is the first non-empty section in
                // pinned, hot, all order.
                commentHolder.llType.setVisibility(View.VISIBLE);
                if (topNum > 0) {
                    commentHolder.tvType.setText("置顶评论");
                } else if (hotNum > 0) {
                    commentHolder.tvType.setText("热门评论");
                } else {
                    commentHolder.tvType.setText("全部评论");
                }
            } else {
                // Reaching topNum starts the hot section, or the all section when there are no hot
                // comments. For example, topNum 2 and hotNum 3 put titles at positions 0, 2 and 5.
                if (position == topNum) {
                    commentHolder.llType.setVisibility(View.VISIBLE);
                    if (hotNum > 0) {
                        commentHolder.tvType.setText("热门评论");
                    } else {
                        commentHolder.tvType.setText("全部评论");
                    }
                } else if (position == hotNum + topNum) {
                    // Position topNum + hotNum is the first plain comment after the pinned and hot
                    // ones.
                    commentHolder.llType.setVisibility(View.VISIBLE);
                    commentHolder.tvType.setText("全部评论");
                } else {
                    //不是置顶热门第一条
                    //只有热门最后一条才可能显示查看更多
                    if (position == topNum - 1) {
                        //置顶评论最后一条
                        commentHolder.tvMore.setVisibility(View.GONE);
                    } else if (position == hotNum + topNum - 1) {
                        //热门数量最后一条
                        if (hot_is_over == 0) {
                            commentHolder.tvMore.setVisibility(View.VISIBLE);
                        } else {
                            commentHolder.tvMore.setVisibility(View.GONE);
                        }
                    } else {
                        commentHolder.tvMore.setVisibility(View.GONE);
                    }
                    // Rows inside a section hide the title bar; tvMore was already decided in the
                    // branches just above.
                    commentHolder.llType.setVisibility(View.GONE);
                }
            }

            //判断排序按钮是否显示
            if (commentHolder.llType.getVisibility() == View.VISIBLE) {
                // The sort button follows the title text: it shows only when the visible title is
                // 全部评论, so the branches above decide it through tvType.
                String activityDetail = commentHolder.tvType.getText().toString().trim();
                if ("全部评论".equals(activityDetail)) {
                    commentHolder.ivOrder.setVisibility(View.VISIBLE);
                } else
                    commentHolder.ivOrder.setVisibility(View.GONE);
            } else {
                commentHolder.ivOrder.setVisibility(View.GONE);
            }

            if (replyItem != -1) {
                // Resetting replyItem to -1 on a match makes the highlight animation play once;
                // any later bind of that row hides replyBg.
                if (replyItem == position) {
                    replyItem = -1;
                    DialogUtil.initAnimation(((CommentHolder) holder).replyBg);
                } else {
                    ((CommentHolder) holder).replyBg.setVisibility(View.GONE);
                }
            } else {
                ((CommentHolder) holder).replyBg.setVisibility(View.GONE);
            }
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // An empty list shows the empty footer even while loading, because this check runs
            // first.
            if (getContentItemCount() == 0) {
                bottomViewHolder.setEmptyBottom();
            } else if (isLoading) {
                bottomViewHolder.setLoadingBottom();
            } else {
                bottomViewHolder.setLoadAllBottom();
            }
        }
    }
}
