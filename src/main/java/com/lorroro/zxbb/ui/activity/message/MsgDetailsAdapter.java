/*
 * Feeds a RecyclerView with message rows taken from a list of MessageInfo, plus one fixed footer.
 * getItemViewType turns each message's numeric type string into a view type. onCreateContentView
 * builds a TalkHolder for type 45 and a MsgHolder for the rest, and onBindViewHolder passes each
 * row to initMsgTalkView or initMsgDetailsView. Those methods fill the text, thumbnail and colors
 * and install click listeners that open the screen for that type. The is_new flag on each
 * MessageInfo is shared state: binding reads it to choose read or unread colors, and each tap that
 * clears it also recolors the row's text at once.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.LiveGuideDetailsActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.MessageEntity.MessagesInfo.MessageInfo;
import com.lorroro.zxbb.ui.activity.PublicCommentActivity;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.activity.searchTag.base.TagSearchActivity;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.Statistical;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.widget.MsgNewView;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MsgDetailsAdapter extends BaseMultipleItemAdapter {
    /**
     * Held as passed in; the positions given to getItemViewType and onBindViewHolder index it
     * directly, with no header offset.
     */
    private List<MessageInfo> mData;
    private String mType;


    public MsgDetailsAdapter(Context mContext, List<MessageInfo> data, String type) {
        super(mContext);
        this.mData = data;
        // Matches the single footer row that onCreateBottomView builds.
        this.mBottomCount = 1;
        this.mType = type;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // 9998: content item of the base adapter
        if (viewType == 9998) {
            MessageInfo data = mData.get(position);
            Logger.t("MsgDetailsAdapter").e("type-----   " + Integer.valueOf(data.type));

            // Parses the type string; a null or non-numeric type throws NumberFormatException
            // here. Type "0" becomes 1000 and any other number passes through, so "45" gives 45
            // and "12" gives 12; onCreateContentView only tells 45 apart from the rest.
            int btype = Integer.valueOf(data.type);
            if (btype == 0) {
                return 1000;
            }
            return btype;
        }
        // View types the base adapter returns for non-content rows, such as the footer, pass
        // through unchanged.
        return viewType;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer is handled before mData is read, because its position need not be a valid
        // index into the list.
        if (viewHolder instanceof BottomViewHolder) {
            ((BottomViewHolder) viewHolder).mNormalTime.setText("— 仅保留30天以内的消息 —");
            return;
        }

        MessageInfo messageInfo = mData.get(position);
        boolean showDate = false;
        // The holder's class decides which filler runs; a holder of neither class gets no data.
        if (viewHolder instanceof MsgHolder) {
            initMsgDetailsView((MsgHolder) viewHolder, messageInfo, showDate, position);
        } else if (viewHolder instanceof TalkHolder) {
            initMsgTalkView((TalkHolder) viewHolder, messageInfo, showDate, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // The adapter supplies no header holder.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // Only view type 45 gets the topic layout. Every other content type, including 1000 for
        // system notices, gets the general message layout.
        return 45 == viewtype ? new TalkHolder(mLayoutInflater.inflate(R.layout.item_msg_talk_muti, parent, false)) : new MsgHolder(mLayoutInflater.inflate(R.layout.item_msg_muti, parent, false));
    }


    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        // Footer row whose only text view shows the fixed retention note set in onBindViewHolder.
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // One content row per message; the footer is not counted here.
        return mData.size();
    }


    /**
     * Views of one general message row. initMsgDetailsView decides per type which of the image
     * views stay visible and which listeners they carry.
     */
    static class MsgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_happen_time)
        TextView mTvHappenTime;
        @BindView(R.id.iv_u_icon)
        MsgNewView mIvUIcon;
        /**
         * Hidden by every type branch except type 1, which leaves its visibility as the previous
         * binding set it.
         */
        @BindView(R.id.iv_dest_icon)
        HhzImageView mIvDestIcon;
        /**
         * Right-hand thumbnail, loaded from pic_url for photo, article, rich-text, guide-reply and
         * system rows.
         */
        @BindView(R.id.iv_attention)
        HhzImageView mIvAttention;
        /**
         * Shares the user listener, but its id matches no case there, so a tap only marks the row
         * read.
         */
        @BindView(R.id.iv_attent)
        ImageView mIvAttent;
        @BindView(R.id.tv_u_name)
        TextView mTvUName;
        @BindView(R.id.tv_u_area)
        TextView mTvUArea;
        @BindView(R.id.tv_u_time)
        TextView mTvUTime;
        @BindView(R.id.tv_line)
        TextView mTvLine;

        MsgHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching binder, which fails if the inflated
            // layout lacks any of these ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder; its one field is bound by its matching binder.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime)
        TextView mNormalTime;

        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills a topic row. Only type 45 is handled; for any other type the recycled views keep what
     * they showed before.
     */
    private void initMsgTalkView(TalkHolder holder, MessageInfo messageInfo, boolean showDate, int position) {
        if ("45".equals(messageInfo.type)) {

            View.OnClickListener commentDetail = v -> {
                // Reports the tap with the current user's uid and the topic id before the topic
                // opens.
                AnalysisFactory.create(AnalysisAPI.class).clickQuestionNotice(JApplication.getInstance().getCurrentUserUid(),messageInfo.obj_id);
                // is_new 1 means unread. Clearing it on the shared MessageInfo keeps the read
                // color when this row is bound again later.
                if (messageInfo.is_new == 1) {
                    messageInfo.is_new = 0;
                    MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
                }
                TalkDetailActivity.LaunchActivitySortByNew(v.getContext(), messageInfo.obj_id);
            };
            holder.itemView.setOnClickListener(commentDetail);


            SpannableStringBuilder action = new SpannableStringBuilder();
            switch (messageInfo.type) {
                case "45":
                    // Example: a title of Sofas with question_answer_count 3 reads 话题 Sofas 有了 3
                    // 个新回答, meaning topic Sofas has 3 new answers.
                    action.append("话题 ").append(messageInfo.question_title).append(" 有了 ").append(messageInfo.question_answer_count).append(" 个新回答");

                    break;

            }

            holder.mTvUTime.setText(TimeUtil.getStandardDate(messageInfo.addtime));
            holder.mTvUArea.setText(action);

            // Read rows (is_new 0) use num_color; any other value gives comm_color.
            int i = messageInfo.is_new == 0 ? R.color.num_color : R.color.comm_color;
            MTextUtils.initTVReadStatus(holder.mTvUArea, i);


        }


    }

    /**
     * Fills a general row in three steps. First come the read or unread colors and the user
     * header, then one branch per type string that sets thumbnail visibility, tap targets and the
     * action text, and finally the shared text and user listeners. A type that matches no branch
     * keeps the listeners and visibility left by the row this holder showed before, and its action
     * text is empty.
     */
    private void initMsgDetailsView(MsgHolder holder, MessageInfo messageInfo, boolean showDate, int position) {
        // Unread rows show the name in all_cont_color and the action in comm_color; read rows show
        // both in num_color.
        int resIdName = messageInfo.is_new == 0 ? R.color.num_color : R.color.all_cont_color;
        MTextUtils.initTVReadStatus(holder.mTvUName, resIdName);

        int resIdArea =messageInfo.is_new == 0 ? R.color.num_color : R.color.comm_color;
        MTextUtils.initTVReadStatus(holder.mTvUArea, resIdArea);

        if (messageInfo.user != null) {
            DialogUtil.initUserSignNoAction(holder.mTvUName, messageInfo.user.type);
        }
        // 头像点击
        View.OnClickListener listener = v -> {
            if (messageInfo.is_new == 1) {
                messageInfo.is_new = 0;
                MTextUtils.initTVReadStatus(holder.mTvUName, R.color.num_color);
                MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
            }
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    // A row without a user, such as a system notice, opens nothing.
                    if (messageInfo.user != null) {
                        RouterBase.toUserCenter(messageInfo.user.uid, null, null, null);
                    }

                    break;
                default:
                    break;
            }

        };
        //用户
        if (messageInfo.user != null) {
            // A row without a user keeps the name and avatar of whatever row this holder showed
            // before.
            holder.mTvUName.setText(messageInfo.user.nick);
            DialogUtil.initUserSignNoAction(holder.mTvUName, messageInfo.user.type);
            //头像
            holder.mIvUIcon.setImageUrl(messageInfo.user.avatar);
        }
        // Event time from addtime, formatted by TimeUtil.getStandardDate.
        holder.mTvUTime.setText(TimeUtil.getStandardDate(messageInfo.addtime));

        SpannableStringBuilder action = new SpannableStringBuilder();
        if ("1".equals(messageInfo.type)) {
            // A follow row opens the follower's user center from anywhere on the row and shows no
            // thumbnail.
            View.OnClickListener attentlistener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageInfo.is_new == 1) {
                        messageInfo.is_new = 0;
                        MTextUtils.initTVReadStatus(holder.mTvUName, R.color.num_color);
                        MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
                    }
                    RouterBase.toUserCenter(messageInfo.user.uid, null, null, null);

                }
            };
            holder.itemView.setOnClickListener(attentlistener);
            holder.mIvAttention.setVisibility(View.GONE);
            // Reads 关注了你, meaning followed you.
            action.append("关注了你");
        } else if ("12".equals(messageInfo.type) || "13".equals(messageInfo.type) || "14".equals(messageInfo.type) || "15".equals(messageInfo
                .type)) {
            // 点赞、收藏、评论、回复图片
            holder.mIvAttention.setVisibility(View.VISIBLE);
            // Photo events show the photo thumbnail from pic_url.
            HhzImageLoader.loadImageUrlTo(holder.mIvAttention, messageInfo.pic_url);
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);

            // The row, its text and the thumbnail all open the photo by photo_id, passing the
            // hosting screen's class name as the source.
            View.OnClickListener muchlistener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageInfo.is_new == 1) {
                        messageInfo.is_new = 0;
                        MTextUtils.initTVReadStatus(holder.mTvUName, R.color.num_color);
                        MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
                    }
                    RouterBase.toPhoto(messageInfo.photo_id, null, false, v.getContext().getClass().getSimpleName());
                }
            };
            holder.itemView.setOnClickListener(muchlistener);
            holder.mTvUArea.setOnClickListener(muchlistener);

            holder.mIvAttention.setOnClickListener(muchlistener);

            // 12 liked and 13 collected the photo; 14 commented and 15 replied, both with the
            // content appended. For example, type 14 with content nice reads 评论了你的图片：nice.
            if ("12".equals(messageInfo.type)) {
                action.append("赞了你的图片");
            } else if ("13".equals(messageInfo.type)) {
                action.append("收藏了你的图片");
            } else if ("14".equals(messageInfo.type)) {
                action.append("评论了你的图片：").append(messageInfo.content);
            } else if ("15".equals(messageInfo.type)) {
                //回复
                holder.mIvAttent.setVisibility(View.GONE);
                holder.mIvDestIcon.setVisibility(View.GONE);
                action.append("回复了你：").append(messageInfo.content);

            }

        } else if ("81".equals(messageInfo.type) || "82".equals(messageInfo.type) || "83".equals(messageInfo.type) || "85".equals(messageInfo
                .type)) {

            // Comment likes show no thumbnail. The action text is the same for all four types;
            // only the tap target differs.
            holder.mIvAttention.setVisibility(View.GONE);
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);

            View.OnClickListener muchlistener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageInfo.is_new == 1) {
                        messageInfo.is_new = 0;
                        MTextUtils.initTVReadStatus(holder.mTvUName, R.color.num_color);
                        MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
                    }
                    // 81 opens the photo; 82, 83 and 85 open the comment list of obj_id with kinds
                    // "12", "13" and "15".
                    if ("81".equals(messageInfo.type)) {
                        RouterBase.toPhoto(messageInfo.photo_id, null, false, v.getContext().getClass().getSimpleName());
                    } else if ("82".equals(messageInfo.type)) {
                        PublicCommentActivity.LaunchActivity(v.getContext(), messageInfo.obj_id, "12", "", false);
                    } else if ("83".equals(messageInfo.type)) {
                        PublicCommentActivity.LaunchActivity(v.getContext(), messageInfo.obj_id, "13", "", false);
                    } else if ("85".equals(messageInfo.type)) {
                        PublicCommentActivity.LaunchActivity(v.getContext(), messageInfo.obj_id, "15", "", false);
                    }
                }
            };
            holder.itemView.setOnClickListener(muchlistener);

            holder.mTvUArea.setOnClickListener(muchlistener);
            holder.mIvAttention.setOnClickListener(muchlistener);

            // Reads 赞了你的评论 followed by the comment text, meaning liked your comment.
            action.append("赞了你的评论：").append(messageInfo.content);

        } else if ("11".equals(messageInfo.type)) {
            // Type 11, a newly published photo: the row, the thumbnail and the text all open
            // photo_id.
            holder.mIvAttention.setVisibility(View.VISIBLE);
            HhzImageLoader.loadImageUrlTo(holder.mIvAttention, messageInfo.pic_url);
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);
            //最新发布照片
            View.OnClickListener releaselistener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageInfo.is_new == 1) {
                        messageInfo.is_new = 0;
                        MTextUtils.initTVReadStatus(holder.mTvUName, R.color.num_color);
                        MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
                    }
                    RouterBase.toPhoto(messageInfo.photo_id, null, false, v.getContext().getClass().getSimpleName());
                }
            };
            holder.itemView.setOnClickListener(releaselistener);
            holder.mIvAttention.setOnClickListener(releaselistener);
            holder.mTvUArea.setOnClickListener(releaselistener);
            action.append("发布了的图片");
        } else if ("25".equals(messageInfo.type) || "24".equals(messageInfo.type) || "23".equals(messageInfo.type)) {
            // 收藏、评论、回复文章
            holder.mIvAttention.setVisibility(View.VISIBLE);
            HhzImageLoader.loadImageUrlTo(holder.mIvAttention, messageInfo.pic_url);
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);

            // 24 and 25 open the article's comment list with kind "12", and 23 opens the article
            // itself; the thumbnail listener below always opens the article.
            View.OnClickListener commentDetail = v -> {
                if (messageInfo.is_new == 1) {
                    messageInfo.is_new = 0;
                    MTextUtils.initTVReadStatus(holder.mTvUName, R.color.num_color);
                    MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
                }
                if ("24".equals(messageInfo.type) || "25".equals(messageInfo.type)) {
                    PublicCommentActivity.LaunchActivity(v.getContext(), messageInfo.article_id, "12", "", false);
                } else if ("23".equals(messageInfo.type)) {
                    ArticleDetailsActivity.LaunchActivity(v.getContext(), messageInfo.article_id);
                }
            };
            holder.itemView.setOnClickListener(commentDetail);
            holder.mTvUArea.setOnClickListener(commentDetail);

            View.OnClickListener articleDetail = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageInfo.is_new == 1) {
                        messageInfo.is_new = 0;
                        MTextUtils.initTVReadStatus(holder.mTvUName, R.color.num_color);
                        MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
                    }
                    ArticleDetailsActivity.LaunchActivity(v.getContext(), messageInfo.article_id);
                }
            };
            holder.mIvAttention.setOnClickListener(articleDetail);
            // 24 commented on your article and 25 replied, both with the content appended; 23
            // collected your article.
            if ("24".equals(messageInfo.type)) {
                action.append("评论了你的文章：").append(messageInfo.content);
            } else if ("25".equals(messageInfo.type)) {
                action.append("回复了你：").append(messageInfo.content);
            } else if ("23".equals(messageInfo.type)) {
                //收藏
                holder.mIvAttent.setVisibility(View.GONE);
                holder.mIvDestIcon.setVisibility(View.GONE);
                action.append("收藏了你的文章");
            }
        } else if ("55".equals(messageInfo.type) || "54".equals(messageInfo.type) || "53".equals(messageInfo.type)) {
            // 收藏、评论、回复图文
            holder.mIvAttention.setVisibility(View.VISIBLE);
            HhzImageLoader.loadImageUrlTo(holder.mIvAttention, messageInfo.pic_url);
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);

            // Follows the article branch but is keyed by blank_id: 54 and 55 open its comment list
            // with kind "15", and 53 opens the rich-text detail page. The thumbnail always opens
            // the detail page.
            View.OnClickListener commentDetail = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageInfo.is_new == 1) {
                        messageInfo.is_new = 0;
                        MTextUtils.initTVReadStatus(holder.mTvUName, R.color.num_color);
                        MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
                    }
                    if ("54".equals(messageInfo.type) || "55".equals(messageInfo.type)) {
                        PublicCommentActivity.LaunchActivity(v.getContext(), messageInfo.blank_id, "15", "", false);
                    } else if ("53".equals(messageInfo.type)) {
                        RichEditorDetailsActivity.LaunchActivity(v.getContext(), messageInfo.blank_id);
                    }
                }
            };
            holder.itemView.setOnClickListener(commentDetail);
            holder.mTvUArea.setOnClickListener(commentDetail);

            View.OnClickListener articleDetail = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageInfo.is_new == 1) {
                        messageInfo.is_new = 0;
                        MTextUtils.initTVReadStatus(holder.mTvUName, R.color.num_color);
                        MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
                    }
                    RichEditorDetailsActivity.LaunchActivity(v.getContext(), messageInfo.blank_id);
                }
            };
            holder.mIvAttention.setOnClickListener(articleDetail);
            if ("54".equals(messageInfo.type)) {
                action.append("评论了你的文章：").append(messageInfo.content);
            } else if ("55".equals(messageInfo.type)) {
                action.append("回复了你：").append(messageInfo.content);
            } else if ("53".equals(messageInfo.type)) {
                //收藏
                holder.mIvAttent.setVisibility(View.GONE);
                holder.mIvDestIcon.setVisibility(View.GONE);
                action.append("收藏了你的文章");
            }
        } else if ("35".equals(messageInfo.type)) {
            holder.mIvAttention.setVisibility(View.VISIBLE);
            HhzImageLoader.loadImageUrlTo(holder.mIvAttention, messageInfo.pic_url);
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);
            //回复

            View.OnClickListener replyListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageInfo.is_new == 1) {
                        messageInfo.is_new = 0;
                        MTextUtils.initTVReadStatus(holder.mTvUName, R.color.num_color);
                        MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
                    }
                    // Opens the comment list for guide_id with kind "13".
                    PublicCommentActivity.LaunchActivity(v.getContext(), messageInfo.guide_id, "13", "", false);
                }
            };
            holder.itemView.setOnClickListener(replyListener);
            holder.mTvUArea.setOnClickListener(replyListener);

            // Unlike the other listeners, this one opens the guide detail without clearing is_new
            // or recoloring the row.
            View.OnClickListener mSeedDetailsListener = v -> LiveGuideDetailsActivity.LaunchActivity(v.getContext(), messageInfo.guide_id);


            holder.mIvAttention.setOnClickListener(mSeedDetailsListener);

            action.append("回复了你：").append(messageInfo.content);

        } else if ("41".equals(messageInfo.type) || "42".equals(messageInfo.type) || "43".equals(messageInfo.type) || "44".equals(messageInfo
                .type) || "45".equals
                (messageInfo.type) || "84".equals(messageInfo.type)) {

            // Answer and topic events show no thumbnail; the row and its text share one listener.
            holder.mIvAttention.setVisibility(View.GONE);
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);

            View.OnClickListener commentDetail = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageInfo.is_new == 1) {
                        messageInfo.is_new = 0;
                        MTextUtils.initTVReadStatus(holder.mTvUName, R.color.num_color);
                        MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
                    }
                    if ("41".equals(messageInfo.type) || "42".equals(messageInfo.type) || "43".equals(messageInfo.type) || "44".equals(messageInfo
                            .type) || "84".equals(messageInfo
                            .type)) {
                        // Answer events open AnswerActivity for obj_id with the source "message"
                        // and "cmtId" plus obj_id, so obj_id 77 gives cmtId77.
                        AnswerActivity.LaunchAnswerActivity(v.getContext(), messageInfo.obj_id, "message", "cmtId" + messageInfo.obj_id);
                    } else if ("45".equals(messageInfo.type)) {
                        TalkDetailActivity.LaunchActivitySortByNew(v.getContext(), messageInfo.obj_id);
                    }
                }
            };
            holder.itemView.setOnClickListener(commentDetail);
            holder.mTvUArea.setOnClickListener(commentDetail);


            switch (messageInfo.type) {
                case "41":
                    action.append("赞了你在话题 ").append(messageInfo.question_title).append(" 下的回答");
                    // addClickablePart receives the title and question_id; the type 45 case below
                    // passes obj_id instead.
                    MTextUtils.addClickablePart(action, messageInfo.question_title, messageInfo.question_id);

                    break;
                case "42":
                    action.append("收藏了你在话题 ").append(messageInfo.question_title).append(" 下的回答");
                    MTextUtils.addClickablePart(action, messageInfo.question_title, messageInfo.question_id);
                    break;
                case "43":
                    action.append("评论了你的回答：").append(messageInfo.content);
                    break;
                case "44":
                    action.append("回复了你：").append(messageInfo.content);
                    break;
                case "45":
                    action.append("话题 ").append(messageInfo.question_title).append(" 有了 ").append(messageInfo.question_answer_count).append(" 个新回答");
                    MTextUtils.addClickablePart(action, messageInfo.question_title, messageInfo.obj_id);
                    break;
                case "84":
                    action.append("赞了你的评论：").append(messageInfo.content);
                    break;

            }

        } else if ("0".equals(messageInfo.type)) {

            // Type 0 is a system notice; its thumbnail stays visible only when pic_url is
            // non-null.
            holder.mIvAttention.setVisibility(View.VISIBLE);
            if (messageInfo.pic_url != null) {
                HhzImageLoader.loadImageUrlTo(holder.mIvAttention, messageInfo.pic_url);
            } else {
                holder.mIvAttention.setVisibility(View.GONE);
            }
            holder.mIvAttent.setVisibility(View.GONE);
            holder.mIvDestIcon.setVisibility(View.GONE);
            // With no link, the else branch sets all three listeners to null, so taps no longer
            // reach a listener left by an earlier row on this recycled holder.
            if (messageInfo.link != null) {


                View.OnClickListener customClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (messageInfo.is_new == 1) {
                            messageInfo.is_new = 0;
                            MTextUtils.initTVReadStatus(holder.mTvUName, R.color.num_color);
                            MTextUtils.initTVReadStatus(holder.mTvUArea, R.color.num_color);
                        }
                        Logger.t(v.getContext().getClass().getSimpleName()).e("link : " + messageInfo.link);
                        String value = messageInfo.link.substring(messageInfo.link.lastIndexOf(":") + 1);
                        if (messageInfo.link.contains("{")) {
                            value = messageInfo.link.substring(messageInfo.link.indexOf(":", 5) + 1);
                        }

                        // Known prefixes are checked in turn; a link matching none of them goes
                        // whole to ModuleSwticher.actionAction.
                        if (messageInfo.link.contains("hhz://comment-list-guid")) {
                            PublicCommentActivity.LaunchActivity(v.getContext(), value, "13", "", false);
                        } else if (messageInfo.link.contains("hhz://search-tag")) {
                            Statistical statistical = new Statistical();
                            statistical.ctx = v.getContext();
                            statistical.keyword = value;
                            statistical.from = "myMessage";
                            statistical.class_name = v.getContext().getClass().getSimpleName();
                            TagSearchActivity.LanuchTagSearchActivity(v.getContext(), statistical);
                        } else if (messageInfo.link.contains("hhz://tagtogether_phototag:")) {
                            Statistical statistical = new Statistical();
                            // Photo-tag links send is_vaild "0"; plain tag links below send "1".
                            statistical.is_vaild = "0";
                            statistical.keyword = value;
                            statistical.ctx = v.getContext();
                            statistical.from = "myMessage";
                            statistical.class_name = v.getContext().getClass().getSimpleName();
                            TagSearchActivity.LanuchTagSearchActivity(v.getContext(), statistical);
                        } else if (messageInfo.link.contains("hhz://tagtogether_tag:")) {
                            Statistical statistical = new Statistical();
                            statistical.is_vaild = "1";
                            statistical.keyword = value;
                            statistical.ctx = v.getContext();
                            statistical.from = "myMessage";
                            statistical.class_name = v.getContext().getClass().getSimpleName();
                            TagSearchActivity.LanuchTagSearchActivity(v.getContext(), statistical);
                        } else {
                            ModuleSwticher.actionAction(v.getContext(), messageInfo.link);
                        }
                    }
                };
                holder.mIvAttention.setOnClickListener(customClick);
                holder.mTvUArea.setOnClickListener(customClick);
                holder.itemView.setOnClickListener(customClick);
            } else {
                holder.mIvAttention.setOnClickListener(null);
                holder.mTvUArea.setOnClickListener(null);
                holder.itemView.setOnClickListener(null);
            }
            // The notice body is msg as sent, with no prefix.
            action.append(messageInfo.msg);
        }

        // Every branch has only built action up to here; the text view gets it once.
        holder.mTvUArea.setText(action);
        // LinkMovementMethod lets any clickable spans in the text, such as those passed to
        // addClickablePart, react to taps.
        holder.mTvUArea.setMovementMethod(LinkMovementMethod.getInstance());


        // All three views share the listener built above, so each tap on them also marks the row
        // read.
        holder.mIvUIcon.setOnClickListener(listener);
        holder.mTvUName.setOnClickListener(listener);
        holder.mIvAttent.setOnClickListener(listener);
    }

    static class TalkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_happen_time)
        TextView mTvHappenTime;
        @BindView(R.id.tv_u_area)
        TextView mTvUArea;
        @BindView(R.id.tv_u_time)
        TextView mTvUTime;
        @BindView(R.id.tv_line)
        TextView mTvLine;

        TalkHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
