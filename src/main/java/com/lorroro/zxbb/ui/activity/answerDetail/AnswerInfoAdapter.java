/*
 * Drives the answer-detail list with one RecyclerView adapter. Position 0 holds the question
 * title, position 1 the answer body with its author and image grid, then come the comments from
 * the shared list, and one footer row ends the list. getItemViewType maps a position to one of the
 * four ITEM_TYPE ordinals, onCreateViewHolder inflates the matching holder and wires in the
 * constructor's click listeners, and onBindViewHolder fills the holder from mRowInfo or the
 * comment list. The setters for topNum, hotNum, hot_is_over, sort type, reply item and loading
 * state only change fields, so callers must notify the adapter before rows redraw.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.AnswerImageAdapter;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.view.NpaGridLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewHolder.BottomViewHolder;
import com.lorroro.zxbb.ui.viewHolder.CommentHolder;
import com.lorroro.zxbb.ui.viewHolder.ViewHolder;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.widget.PhotoItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AnswerInfoAdapter extends RecyclerView.Adapter<ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<CommentInfo> list;
    /**
     * Header height in pixels, recorded after the title block's first layout; it stays 0 until
     * then.
     */
    private int height = 0;//header高度
    private Context ctx;
    private RowsInfo mRowInfo;
    private boolean isLoading;

    /**
     * While true, initInfo hides the follow button for authors already followed; once setFirst
     * runs, the button is always shown.
     */
    private boolean first = true;

    private View.OnClickListener onCommentItemClickListener;
    private View.OnClickListener onCommentZanClickListener;
    private View.OnClickListener onPriUserClickListener;
    private View.OnClickListener onJump2UserClickListener;
    private View.OnClickListener onJump2QuestionClickListener;
    private View.OnClickListener onHotMoreClickListener;
    private View.OnClickListener onOrderClickListener;

    /**
     * The comment list is split into sections: the first topNum entries are pinned, the next
     * hotNum are hot, and the rest are all comments.
     */
    private int hotNum = 0;
    private int topNum = 0;
    /**
     * Adapter position (header rows included) of a comment to highlight once; -1 means none.
     */
    private int replyItem = -1;
    /**
     * When 0, a "more" link is shown on the last hot comment.
     */
    private int hot_is_over;
    protected int mHeaderCount = 0;//头部View个数
    protected int mBottomCount = 0;//底部View个数

    public enum ITEM_TYPE {
        ITEM_TYPE_HEADER,
        ITEM_TYPE_INFO,
        ITEM_TYPE_COMMENT,
        ITEM_TYPE_BOTTOM,
    }

    private String mSortType = "1";

    public void setFirst() {
        first = false;
    }

    /**
     * Keeps the caller's list by reference, so comments the caller adds show up after a notify
     * call. The header count is fixed at two rows (title and answer) and the footer count at one.
     */
    public AnswerInfoAdapter(Context context, List<CommentInfo> mCommentInfos, RowsInfo rowsinfo, int topNum,
                             View.OnClickListener commentClickListener, View.OnClickListener onCommentZanClickListener,
                             View.OnClickListener onPriUserClickListener, View.OnClickListener jump2User,
                             View.OnClickListener onJump2QuestionClickListener, View.OnClickListener onHotMoreClickListener,
                             View.OnClickListener onOrderClickListener) {

        mRowInfo = rowsinfo;
        list = mCommentInfos;
        ctx = context;
        this.topNum = topNum;
        this.onCommentItemClickListener = commentClickListener;
        this.onCommentZanClickListener = onCommentZanClickListener;
        this.onPriUserClickListener = onPriUserClickListener;
        this.onJump2UserClickListener = jump2User;
        this.onJump2QuestionClickListener = onJump2QuestionClickListener;
        this.onHotMoreClickListener = onHotMoreClickListener;
        this.onOrderClickListener = onOrderClickListener;
        //头部View个数
        mHeaderCount = 2;
        //底部View个数
        mBottomCount = 1;

    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }

    public int getHotNum() {
        return hotNum;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public void setHot_is_over(int hot_is_over) {
        this.hot_is_over = hot_is_over;
    }

    public void setReplyItem(int replyItem){
        this.replyItem = replyItem;
    }

    public void setSortType(String sortType) {
        this.mSortType = sortType;
    }

    /**
     * Index in the comment list where the "全部评论" section starts, e.g. 2 pinned + 3 hot gives 5.
     */
    public int getTopHotNum() {
        return topNum + hotNum;
    }

    /**
     * Offset to subtract from an adapter position to get a comment-list index.
     */
    public int getHeaderCount() {
        return mHeaderCount;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public int getItemViewType(int position) {
        //内容长度
        int dataItemCount = getContentItemCount();
        // Worked example with 10 comments: positions 0 and 1 are the header rows, 2 to 11 are
        // comments, and 12 (>= 2 + 10) is the footer.
        if (position == 0) {
            //头部View
            return ITEM_TYPE.ITEM_TYPE_HEADER.ordinal();
        } else if (position == 1) {
            return ITEM_TYPE.ITEM_TYPE_INFO.ordinal();
        } else if (mBottomCount != 0 && position >= (mHeaderCount + dataItemCount)) {
            //底部View
            return ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal();
        } else {
            //内容View
            return ITEM_TYPE.ITEM_TYPE_COMMENT.ordinal();
        }
    }

    public void setUserInfo(RowsInfo info) {
        mRowInfo = info;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is taken from the parent on every create, so the ctx later used by initInfo is
        // the RecyclerView's context, not the one given to the constructor.
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        ctx = parent.getContext();
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.adapter_answer_header, parent, false), onJump2QuestionClickListener);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_COMMENT.ordinal()) {
            return new CommentHolder(mLayoutInflater.inflate(R.layout.item_image_details_comm, parent, false), onCommentItemClickListener, onCommentZanClickListener, onHotMoreClickListener, onJump2UserClickListener, onOrderClickListener);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_INFO.ordinal()) {
            return new InfoViewHolder(mLayoutInflater.inflate(R.layout.adapter_answer_info, parent, false), onPriUserClickListener, onJump2UserClickListener);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal()) {
            //底部View，根据加载状态显示不同内容
            return new BottomViewHolder(
                    mLayoutInflater.inflate(R.layout.view_footer_with_loading, parent, false));
        }
        // Not reached for types from getItemViewType, which only returns the four ordinals handled
        // above.
        return null;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            if (mRowInfo != null) {
                initHeader(mRowInfo, (HeaderViewHolder) holder);
            }
        } else if (holder instanceof InfoViewHolder) {
            if (mRowInfo != null) {
                initInfo(mRowInfo, (InfoViewHolder) holder);
            }
        } else if (holder instanceof CommentHolder) {
            if (mRowInfo != null) {
                // Example: adapter position 2 is list index 0.
                int realPosition = position - mHeaderCount;
                CommentHolder commentHolder = (CommentHolder) holder;
                CommentInfo commentInfo = list.get(realPosition);
                // Stores the adapter position, not the list index, on the shared comment object
                // itself.
                commentInfo.position = position;
                commentHolder.setCommentInfo(commentInfo);

                // Default for the "more" link: it shows only on the last hot comment, and only if
                // hot comments exist and hot_is_over is 0. The header branches below keep this
                // value; the else branch recomputes it.
                commentHolder.tvMore.setVisibility(hotNum > 0 && realPosition == topNum + hotNum - 1 && hot_is_over == 0 ? View.VISIBLE : View.GONE);
                // Section labels appear at each section start. With topNum = 2 and hotNum = 3,
                // index 0 shows "置顶评论", index 2 "热门评论" and index 5 "全部评论". Empty sections fall
                // through: with topNum = 0, index 0 is labelled by the hot or all check.
                if (realPosition == 0) {
                    commentHolder.llType.setVisibility(View.VISIBLE);
                    if (topNum > 0) {
                        commentHolder.tvType.setText("置顶评论");
                    } else if (hotNum > 0) {
                        commentHolder.tvType.setText("热门评论");
                    } else {
                        commentHolder.tvType.setText("全部评论");
                    }
                } else if (realPosition == topNum) {
                    // Only reached when topNum > 0, since topNum == 0 is caught by the index 0
                    // branch.
                    commentHolder.llType.setVisibility(View.VISIBLE);
                    if (hotNum > 0) {
                        commentHolder.tvType.setText("热门评论");
                    } else {
                        commentHolder.tvType.setText("全部评论");
                    }
                } else if (realPosition == topNum + hotNum) {
                    // Only reached when hotNum > 0; otherwise this index equals topNum and the
                    // branch above handles it.
                    commentHolder.llType.setVisibility(View.VISIBLE);
                    commentHolder.tvType.setText("全部评论");
                } else {
                    // With hotNum = 0, topNum - 1 equals topNum + hotNum - 1, so this check comes
                    // first and keeps the link hidden when there are no hot comments.
                    if (realPosition == topNum - 1) {
                        commentHolder.tvMore.setVisibility(View.GONE);
                    } else if (realPosition == topNum + hotNum - 1) {
                        if (hot_is_over == 0) {
                            commentHolder.tvMore.setVisibility(View.VISIBLE);
                        } else {
                            commentHolder.tvMore.setVisibility(View.GONE);
                        }
                    } else {
                        commentHolder.tvMore.setVisibility(View.GONE);
                    }
                    commentHolder.llType.setVisibility(View.GONE);
                }
                // The sort button is shown only on the "全部评论" label, found by reading the label
                // text back from tvType.
                if (commentHolder.llType.getVisibility() == View.VISIBLE) {
                    String tvType = commentHolder.tvType.getText().toString().trim();
                    if ("全部评论".equals(tvType)) {
                        commentHolder.ivOrder.setVisibility(View.VISIBLE);
                        commentHolder.setSortType(mSortType);
                    } else {
                        commentHolder.ivOrder.setVisibility(View.GONE);
                    }
                } else {
                    commentHolder.ivOrder.setVisibility(View.GONE);
                }

            }
            // Compared with the adapter position. replyItem is reset before animating, so the
            // highlight plays once; every other bind hides replyBg, so recycled holders never keep
            // it.
            if (replyItem != -1 && replyItem == position){
                replyItem = -1;
                DialogUtil.initAnimation(((CommentHolder) holder).replyBg);
            }else {
                ((CommentHolder) holder).replyBg.setVisibility(View.GONE);
            }
        } else if (holder instanceof BottomViewHolder) {
            //绑定底部ItemView
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // With no comments the footer shows its empty state; otherwise it shows loading or
            // all-loaded depending on isLoading.
            if (getContentItemCount() == 0) {
                bottomViewHolder.setEmptyBottom();
            } else {
                if (isLoading) {
                    bottomViewHolder.setLoadingBottom();
                } else {
                    bottomViewHolder.setLoadAllBottom();
                }

            }

        }
    }


    static class HeaderViewHolder extends ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;

        public HeaderViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            tvName.setOnClickListener(onClickListener);
        }
    }


    static class InfoViewHolder extends ViewHolder {
        @BindView(R.id.iv_icon)
        HhzImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_private)
        ImageView ivPrivate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.pic_list)
        RecyclerView picList;


        public InfoViewHolder(View view, View.OnClickListener priUserClickListener, View.OnClickListener onUserClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            ivPrivate.setOnClickListener(priUserClickListener);
            ivIcon.setOnClickListener(onUserClickListener);
            // The decoration is added once here, not on each bind, so rebinding does not stack
            // extra spacing. It is built from 3dp in pixels and the value 3, matching the
            // three-column grid that initInfo sets.
            int dp2px = DensityUtil.dip2px(picList.getContext(), 3f);
            PhotoItemDecoration discoverItemDecoration = new PhotoItemDecoration(dp2px, 3, 0, 0);
            picList.addItemDecoration(discoverItemDecoration);

        }
    }

    private void initInfo(RowsInfo rowsinfo, InfoViewHolder holder) {
        holder.ivIcon.setTag(R.id.tag_item, rowsinfo.user_info.uid);
        holder.ivPrivate.setTag(R.id.tag_item, rowsinfo.user_info);
        holder.tvTime.setText(TimeUtil.getStandardDate(rowsinfo.answer_info.addtime));

        // On the first display an author with is_follow == 1 gets no follow button; otherwise
        // initArticleAttent receives whether the author is the current user and 0, or 1 for any
        // non-zero is_follow.
        if (first) {
            if (rowsinfo.user_info.is_follow == 1) {
                holder.ivPrivate.setVisibility(View.GONE);
            } else {
                if (JApplication.getInstance().getCurrentUserUid().equals(rowsinfo.user_info.uid)) {
                    if (mRowInfo.user_info.is_follow == 0) {
                        DialogUtil.initArticleAttent(holder.ivPrivate, true, 0);
                    } else {
                        DialogUtil.initArticleAttent(holder.ivPrivate, true, 1);
                    }
                } else {
                    if (mRowInfo.user_info.is_follow == 0) {
                        DialogUtil.initArticleAttent(holder.ivPrivate, false, 0);
                    } else {
                        DialogUtil.initArticleAttent(holder.ivPrivate, false, 1);
                    }
                }
            }
        } else {
            holder.ivPrivate.setVisibility(View.VISIBLE);
            if (JApplication.getInstance().getCurrentUserUid().equals(rowsinfo.user_info.uid)) {
                if (mRowInfo.user_info.is_follow == 0) {
                    DialogUtil.initArticleAttent(holder.ivPrivate, true, 0);
                } else {
                    DialogUtil.initArticleAttent(holder.ivPrivate, true, 1);
                }
            } else {
                if (mRowInfo.user_info.is_follow == 0) {
                    DialogUtil.initArticleAttent(holder.ivPrivate, false, 0);
                } else {
                    DialogUtil.initArticleAttent(holder.ivPrivate, false, 1);
                }
            }
        }
        holder.tvName.setText(rowsinfo.user_info.nick);
        DialogUtil.initUserSign(holder.tvName, rowsinfo.user_info.type);
        HhzImageLoader.loadImageUrlTo(holder.ivIcon, rowsinfo.user_info.avatar);

        String date = TimeUtil.getStandardDate(rowsinfo.answer_info.addtime);
        holder.tvComment.setText(rowsinfo.answer_info.content);


        // A fresh local list shadows the comment-list field; when the answer has no images it
        // stays empty.
        ArrayList<UploadImgResultInfo> list = new ArrayList<>();
        if (rowsinfo.answer_info.imgs != null) {
            list.addAll(rowsinfo.answer_info.imgs);
        }

        NpaGridLayoutManager gridManager = new NpaGridLayoutManager(ctx, 3);

        // The author's nick is passed as the watermark only when is_watermarking is 1; otherwise
        // "" is passed.
        AnswerImageAdapter adapter = new AnswerImageAdapter(ctx, (rowsinfo.user_info != null && rowsinfo.user_info.is_watermarking == 1) ? rowsinfo.user_info.nick : "");
        adapter.setList(list);


        holder.picList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A new image adapter and layout manager are built on every bind, so images from a
        // previous answer never remain in a recycled holder.
        holder.picList.setLayoutManager(gridManager);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer items of the image adapter span all 3 columns; each image
                // takes one cell.
                return (adapter.isHeaderView(position) || adapter.isBottomView(position)) ? gridManager.getSpanCount() : 1;
            }
        });
    }


    private void initHeader(RowsInfo rowsinfo, final HeaderViewHolder holder) {
        holder.tvName.setText(rowsinfo.question_info.title);
        holder.tvName.setTag(R.id.tag_item, rowsinfo.answer_info.q_id);

        ViewTreeObserver vto = holder.llHeader.getViewTreeObserver();
        // The listener removes itself on its first callback, so each bind records the height once,
        // after llHeader has been laid out.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.llHeader.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = holder.llHeader.getHeight();
                AnswerInfoAdapter.this.height = holder.llHeader.getHeight();
                Log.d("answerheader", "高度" + holder.llHeader.getHeight());

            }
        });


    }

    int getHeight() {
        return height;
    }

    @Override
    public int getItemCount() {
        // An empty or null list still yields 3 rows: the two header rows and the footer.
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }


    public int getContentItemCount() {
        // A null list counts as zero comments instead of throwing.
        return list != null ? list.size() : 0;
    }


}
