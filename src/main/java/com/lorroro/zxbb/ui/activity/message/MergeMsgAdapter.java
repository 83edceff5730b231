/*
 * Shows a feed of follow-activity messages in a RecyclerView, with header rows, content rows from
 * mData and a footer. getItemViewType turns each message's string type code into an int view type:
 * the code stays bare when one item is referenced and is multiplied by 100 when several are
 * merged. onCreateContentView picks the single or list layout from that number, and
 * onBindViewHolder dispatches on the type code to the init method that fills the holder. The list
 * binders build a five-column grid with initIconList or initUIconList. Click handlers route to
 * user, photo, article, guide, topic or answer screens.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.LiveGuideDetailsActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.FollowMessageEntity;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.widget.MsgNewView;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Header and footer bookkeeping comes from the base class: mHeaderCount offsets adapter positions,
 * and content rows arrive from super.getItemViewType as 9998.
 */
public class MergeMsgAdapter extends BaseMultipleItemAdapter {

    /**
     * Messages in display order. The caller's list is stored as is, not copied, so the caller's
     * changes show up after a notify.
     */
    private List<FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo> mData;


    public MergeMsgAdapter(Context context, List<FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo> mData) {
        super(context);
        this.mData = mData;
        // Reserves one bottom row, which onCreateBottomView fills with the footer layout.
        mBottomCount = 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean showDate = false;
        // Header and footer holders carry no data, so they return before any index into mData.
        if (holder instanceof HeadViewHolder || holder instanceof BottomViewHolder) {
            return;
        }
        // Converts the adapter position to an mData index. For example, with one header, adapter
        // position 1 reads mData.get(0).
        position = position - mHeaderCount;
        FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo messageInfo = mData.get(position);
        // A type code with no case here leaves the holder's views as they were.
        switch (messageInfo.type) {
            case "1":
                showDate = false;
                // Type 1 goes to the single or list binder depending on which holder
                // onCreateContentView made. That in turn depends on whether user_list held exactly
                // one user.
                if (holder instanceof ActionSingleViewHolder) {
                    initSingleAttentView(((ActionSingleViewHolder) holder), messageInfo, showDate, position);
                } else if (holder instanceof ActionListViewHolder) {
                    initListAttentView(((ActionListViewHolder) holder), messageInfo, showDate, position);
                }
                break;
            case "12":
            case "13":
            case "16":
            case "23":
            case "33":
            case "53":
                showDate = false;
                if (holder instanceof ActionSingleViewHolder) {
                    initPraiseSingleView(((ActionSingleViewHolder) holder), messageInfo, showDate, position);
                } else if (holder instanceof ActionListViewHolder) {
                    initPraiseListView(((ActionListViewHolder) holder), messageInfo, showDate, position);
                }
                break;
            case "14":
            case "15":
            case "24":
            case "25":
            case "54":
            case "55":
            case "34":
            case "35":
                showDate = false;
                // The cast holds because getItemViewType returns the bare code for these types,
                // and onCreateContentView builds an ActionSingleViewHolder for each of them.
                initMostAction(((ActionSingleViewHolder) holder), messageInfo, showDate, position);
                break;
            case "40":
            case "41":
            case "42":
            case "43":
                // Topic codes 40 to 43 likewise always get an ActionSingleViewHolder, so this cast
                // holds too.
                initTopicAction(((ActionSingleViewHolder) holder), messageInfo, showDate, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only rows the base class reports as 9998 are messages. Any other value, such as a header
        // or footer type, is returned unchanged.
        int type = super.getItemViewType(position);
        if (type == 9998) {
            int realPosition = position - mHeaderCount;
            FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo messageInfo = mData.get(realPosition);
            String typeCode = messageInfo.type;
            // Parsed before the switch, so every message type code must be numeric or parseInt
            // throws NumberFormatException.
            int baseType = Integer.parseInt(typeCode);
            switch (typeCode) {
                case "1": {
                    // A list size of exactly 1 keeps the bare code, and any other size, including
                    // 0, gives the merged code. For example, type "1" with four users becomes 100,
                    // and with one user it stays 1.
                    return messageInfo.user_list.size() == 1 ? baseType : baseType * 100;
                }
                case "12": {
                    // For example, type "12" with three photos gives 1200, and with one photo
                    // gives 12.
                    return messageInfo.photo_list.size() == 1 ? baseType : baseType * 100;
                }
                case "13": {
                    return messageInfo.photo_list.size() == 1 ? baseType : baseType * 100;
                }
                case "16": {
                    return messageInfo.photo_list.size() == 1 ? baseType : baseType * 100;
                }
                case "23": {
                    // Articles, blanks and guides are counted from their own lists rather than
                    // photo_list.
                    return messageInfo.article_list.size() == 1 ? baseType : baseType * 100;
                }
                case "53": {
                    return messageInfo.blank_list.size() == 1 ? baseType : baseType * 100;
                }
                case "33": {
                    return messageInfo.guide_list.size() == 1 ? baseType : baseType * 100;
                }
                // These codes have no merged form and always map to the single layout.
                case "14":
                case "15":
                case "24":
                case "25":
                case "54":
                case "55":
                case "34":
                case "35":
                case "40":
                case "41":
                case "42":
                case "43":
                    return baseType;
                // Unknown codes are logged with their adapter position and fall through to return
                // 9998. onCreateContentView answers 9998 with the default single layout.
                default:
                    Logger.t("MergeMsgAdapter").e("position -------------" + position);
                    break;
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HeadViewHolder(mLayoutInflater.inflate(R.layout.empty_, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    // A single-item type (e.g. 12) uses the single layout, the merged type (e.g. 1200) the list layout
    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // The merged values 100, 1200, 1300, 1600, 2300, 5300 and 3300 get item_action_list_muti
        // with an ActionListViewHolder. Every other value, including 44, 45 and 9998, gets
        // item_msg_muti with an ActionSingleViewHolder.
        return viewtype == 1 || viewtype == 100 ?
                (viewtype == 1 ?
                        new ActionSingleViewHolder(mLayoutInflater.inflate(R.layout.item_msg_muti, parent, false)) :
                        new ActionListViewHolder(mLayoutInflater.inflate(R.layout.item_action_list_muti, parent, false))) :
                (viewtype == 12 || viewtype == 1200 ?
                        (viewtype == 12 ?
                                new ActionSingleViewHolder(mLayoutInflater.inflate(R.layout.item_msg_muti, parent, false)) :
                                new ActionListViewHolder(mLayoutInflater.inflate(R.layout.item_action_list_muti, parent, false))) :

                        (viewtype == 13 || viewtype == 1300 ?
                                (viewtype == 13 ?
                                        new ActionSingleViewHolder(mLayoutInflater.inflate(R.layout.item_msg_muti, parent, false)) :
                                        new ActionListViewHolder(mLayoutInflater.inflate(R.layout.item_action_list_muti, parent, false))) :
                                (viewtype == 16 || viewtype == 1600 ?
                                        (viewtype == 16 ?
                                                new ActionSingleViewHolder(mLayoutInflater.inflate(R.layout.item_msg_muti, parent, false)) :
                                                new ActionListViewHolder(mLayoutInflater.inflate(R.layout.item_action_list_muti, parent, false))) :
                                        (viewtype == 23 || viewtype == 2300 ?
                                                (viewtype == 23 ?
                                                        new ActionSingleViewHolder(mLayoutInflater.inflate(R.layout.item_msg_muti, parent, false)) :
                                                        new ActionListViewHolder(mLayoutInflater.inflate(R.layout.item_action_list_muti, parent, false))) :
                                                (viewtype == 53 || viewtype == 5300 ?
                                                        (viewtype == 53 ?
                                                                new ActionSingleViewHolder(mLayoutInflater.inflate(R.layout.item_msg_muti, parent, false)) :
                                                                new ActionListViewHolder(mLayoutInflater.inflate(R.layout.item_action_list_muti, parent, false))) :
                                                        (viewtype == 33 || viewtype == 3300 ?
                                                                (viewtype == 33 ?
                                                                        new ActionSingleViewHolder(mLayoutInflater.inflate(R.layout.item_msg_muti, parent, false)) :
                                                                        new ActionListViewHolder(mLayoutInflater.inflate(R.layout.item_action_list_muti, parent, false))) :
                                                                (viewtype == 14 || viewtype == 15 || viewtype == 24 || viewtype == 25 || viewtype == 34 || viewtype == 35 || viewtype == 54 || viewtype == 55 ?
                                                                        new ActionSingleViewHolder(mLayoutInflater.inflate(R.layout.item_msg_muti, parent, false)) :
                                                                        (viewtype == 40 || viewtype == 41 || viewtype == 42 || viewtype == 43 || viewtype == 44 || viewtype == 45 ?
                                                                                new ActionSingleViewHolder(mLayoutInflater.inflate(R.layout.item_msg_muti, parent, false)) :
                                                                                new ActionSingleViewHolder(mLayoutInflater.inflate(R.layout.item_msg_muti, parent, false))
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                )
                        )
                );
    }

    /**
     * 返回内容布局数量
     */
    @Override
    public int getContentItemCount() {
        // Counts only messages; the header and bottom rows are tracked separately through
        // mHeaderCount and mBottomCount.
        return mData.size();
    }

    /**
     * With showDate, the time label shows showtime and the divider appears only at position 0.
     * Without it, the label is hidden and the divider appears on every row after the first. For
     * example, position 2 with showDate false gives time GONE and line VISIBLE.
     */
    private static void initLine(TextView mTvHappenTime, TextView mTvLine, boolean showDate, int position, String showtime) {
        if (showDate) {
            mTvHappenTime.setText(showtime);
            mTvHappenTime.setVisibility(View.VISIBLE);
            if (position > 0) {
                mTvLine.setVisibility(View.GONE);
            } else {
                mTvLine.setVisibility(View.VISIBLE);
            }
        } else {
            mTvHappenTime.setVisibility(View.GONE);
            if (position > 0) {
                mTvLine.setVisibility(View.VISIBLE);
            } else {
                mTvLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the divider only at content position 0, so every later row shows it.
     */
    private static void initLine(TextView mTvLine, int position) {
        if (position == 0) {
            mTvLine.setVisibility(View.GONE);
        } else {
            mTvLine.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Binds the single-layout comment codes 14, 15, 24, 25, 34, 35, 54 and 55: the actor's name
     * and avatar, the relative time, a thumbnail of the commented item and an action sentence. The
     * type code decides which object supplies the thumbnail, the tap target and the title. So
     * photo, article, blank or guide must be non-null for the matching codes.
     */
    private void initMostAction(ActionSingleViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo messageInfo, boolean showDate, int position) {
        initLine(holder.mTvLine, position);
        // Avatar and name taps open the actor's user center. The same listener is also attached to
        // mIvAttent, which this method hides.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    RouterBase.toUserCenter(messageInfo.user.uid, null, null, null);
                    break;
                case R.id.iv_dest_icon:
                    RouterBase.toUserCenter(messageInfo.user.uid, null, null, null);
                    break;
            }
        };

        // Without a user, the name, its sign decoration and the avatar are left untouched.
        if (messageInfo.user != null) {
            holder.mTvUName.setText(messageInfo.user.nick);
            DialogUtil.initUserSignNoAction(holder.mTvUName, messageInfo.user.type);
            holder.mIvUIcon.setImageUrl(messageInfo.user.avatar);
        }
        holder.mTvUTime.setText(TimeUtil.getStandardDate(messageInfo.addtime));
        SpannableStringBuilder action = new SpannableStringBuilder();
        // Made visible explicitly because initTopicAction and initSingleAttentView hide this view
        // on the same holder type, and holders are recycled between rows.
        holder.mIvAttention.setVisibility(View.VISIBLE);
        switch (messageInfo.type) {
            case "14":
            case "15": {
                HhzImageLoader.loadImageUrlTo(holder.mIvAttention, messageInfo.photo.thumb_pic_url);
            }
            break;
            case "24":
            case "25":
                HhzImageLoader.loadImageUrlTo(holder.mIvAttention, messageInfo.article.thumb_pic_url);
                break;
            case "54":
            case "55":
                HhzImageLoader.loadImageUrlTo(holder.mIvAttention, messageInfo.blank.thumb_pic_url);
                break;
            case "34":
            case "35":
                HhzImageLoader.loadImageUrlTo(holder.mIvAttention, messageInfo.guide.thumb_pic_url);
                break;
        }
        // Both extra images are hidden for comment rows; a holder recycled from a type 1 row may
        // have shown mIvDestIcon.
        holder.mIvAttent.setVisibility(View.GONE);
        holder.mIvDestIcon.setVisibility(View.GONE);
        // The thumbnail and the whole row share one listener. It opens the item that matches the
        // code: the photo, the article, the rich-editor article or the guide detail screen.
        View.OnClickListener viewlistener = v -> {
            switch (messageInfo.type) {
                case "14":
                case "15": {
                    RouterBase.toPhoto(messageInfo.photo.photo_id, null, false, v.getContext().getClass().getSimpleName());
                }
                break;
                case "24":
                case "25":
                    ArticleDetailsActivity.LaunchActivity(v.getContext(), messageInfo.article.article_id);
                    break;
                case "54":
                case "55":
                    RichEditorDetailsActivity.LaunchActivity(v.getContext(), messageInfo.blank.blank_id);
                    break;
                case "34":
                case "35":
                    LiveGuideDetailsActivity.LaunchActivity(v.getContext(), messageInfo.guide.guide_id, true);
                    break;
            }
        };
        holder.mIvAttention.setOnClickListener(viewlistener);
        holder.itemView.setOnClickListener(viewlistener);

        // Photo comments name the photo owner through dest_user, so dest_user must be non-null for
        // 14 and 15. The other codes append the item's title.
        switch (messageInfo.type) {
            case "14":
            case "15":
                action.append("评论了 ").append(messageInfo.dest_user.nick).append(" 的图片");
                break;
            case "24":
            case "25":
                action.append("评论了文章 ").append(messageInfo.article.title);
                break;
            case "54":
            case "55":
                action.append("评论了文章 ").append(messageInfo.blank.title);
                break;
            case "34":
            case "35":
                action.append("评论了文章 ").append(messageInfo.guide.title);
                break;

        }
        // In the single layout, mTvUArea carries the action sentence.
        holder.mTvUArea.setText(action);

        holder.mIvUIcon.setOnClickListener(listener);
        holder.mTvUName.setOnClickListener(listener);
        holder.mIvAttent.setOnClickListener(listener);
    }

    /**
     * Binds topic codes 40 to 43: the actor header and time, no images, and a row tap that opens
     * the topic for 40 or the answer for 41 to 43.
     */
    private void initTopicAction(ActionSingleViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo messageInfo, boolean showDate, int position) {
        initLine(holder.mTvLine, position);
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    RouterBase.toUserCenter(messageInfo.user.uid, null, null, null);
                    break;
            }
        };

        if (messageInfo.user != null) {
            holder.mTvUName.setText(messageInfo.user.nick);
            DialogUtil.initUserSignNoAction(holder.mTvUName, messageInfo.user.type);
            holder.mIvUIcon.setImageUrl(messageInfo.user.avatar);
        }
        holder.mTvUTime.setText(TimeUtil.getStandardDate(messageInfo.addtime));
        holder.mIvAttent.setVisibility(View.GONE);
        holder.mIvDestIcon.setVisibility(View.GONE);
        // All three images are hidden because topic rows have no thumbnail, which undoes whatever
        // a recycled holder showed.
        holder.mIvAttention.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (messageInfo.type.equals("40")) {
                // An analytics click event carrying the current user's uid and question_id is sent
                // before the topic screen opens.
                AnalysisFactory.create(AnalysisAPI.class).clickQuestionNotice(JApplication.getInstance().getCurrentUserUid(), messageInfo.question_id);
                TalkDetailActivity.LaunchActivity(v.getContext(), messageInfo.question_id);
            } else if (messageInfo.type.equals("41") || messageInfo.type.equals("42") || messageInfo.type.equals("43")) {
                // The last argument joins "cmtId" and a_id; for example, an a_id of 88 gives
                // "cmtId88".
                AnswerActivity.LaunchAnswerActivity(v.getContext(), messageInfo.a_id, "message", "cmtId" + messageInfo.a_id);
            }
        });

        SpannableStringBuilder action = new SpannableStringBuilder();
        // Code 40 needs only question_title. Codes 41 to 43 also read dest_user.nick, so dest_user
        // must be non-null for them.
        switch (messageInfo.type) {
            case "40": {
                action.append("关注了话题 ").append(messageInfo.question_title);
            }
            break;
            case "41": {
                action.append("赞了 ").append(messageInfo.dest_user.nick).append(" 在话题 ").append(messageInfo.question_title).append(" 下的回答");
            }
            break;
            case "42": {
                action.append("收藏了 ").append(messageInfo.dest_user.nick).append(" 在话题 ").append(messageInfo.question_title).append(" 下的回答");
            }
            break;
            case "43": {
                action.append("评论了 ").append(messageInfo.dest_user.nick).append(" 在话题 ").append(messageInfo.question_title).append(" 下的回答");
            }
            break;
        }
        holder.mTvUArea.setText(action);

        holder.mIvUIcon.setOnClickListener(listener);
        holder.mTvUName.setOnClickListener(listener);
    }


    /**
     * Binds the like and favourite codes 12, 13, 16, 23, 33 and 53 when exactly one item is
     * referenced. getItemViewType sends only a list size of 1 to the single layout, so get(0) is
     * the sole element of the matching list.
     */
    private void initPraiseSingleView(ActionSingleViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo messageInfo, boolean showDate, int position) {
        initLine(holder.mTvLine, position);
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    RouterBase.toUserCenter(messageInfo.user.uid, null, null, null);
                    break;
                case R.id.iv_dest_icon:
                    RouterBase.toUserCenter(messageInfo.user.uid, null, null, null);
                    break;
            }
        };

        if (messageInfo.user != null) {
            holder.mTvUName.setText(messageInfo.user.nick);
            DialogUtil.initUserSignNoAction(holder.mTvUName, messageInfo.user.type);
            holder.mIvUIcon.setImageUrl(messageInfo.user.avatar);
        }
        holder.mTvUTime.setText(TimeUtil.getStandardDate(messageInfo.addtime));
        holder.mIvAttention.setVisibility(View.VISIBLE);
        // Each code reads its own list: photo_list for 12, 13 and 16, article_list for 23,
        // blank_list for 53 and guide_list for 33.
        switch (messageInfo.type) {
            case "12":
            case "13":
                holder.mIvAttention.setImageURI(Uri.parse(messageInfo.photo_list.get(0).thumb_pic_url));
                break;
            case "16":
                holder.mIvAttention.setImageURI(Uri.parse(messageInfo.photo_list.get(0).thumb_pic_url));
                break;
            case "23":
                holder.mIvAttention.setImageURI(Uri.parse(messageInfo.article_list.get(0).thumb_pic_url));
                break;
            case "53":
                holder.mIvAttention.setImageURI(Uri.parse(messageInfo.blank_list.get(0).thumb_pic_url));
                break;
            case "33":
                holder.mIvAttention.setImageURI(Uri.parse(messageInfo.guide_list.get(0).thumb_pic_url));
                break;
        }
        holder.mIvAttent.setVisibility(View.GONE);
        holder.mIvDestIcon.setVisibility(View.GONE);
        // The row and the thumbnail open the same target, chosen by the same code-to-list mapping
        // as the thumbnail above.
        View.OnClickListener viewlistener = v -> {
            switch (messageInfo.type) {
                case "12":
                case "13":
                    RouterBase.toPhoto(messageInfo.photo_list.get(0).photo_id, null, false, v.getContext().getClass().getSimpleName());
                    break;
                case "16":

                    RouterBase.toPhoto(messageInfo.photo_list.get(0).photo_id, null, false, v.getContext().getClass().getSimpleName());
                    break;
                case "23":
                    ArticleDetailsActivity.LaunchActivity(v.getContext(), messageInfo.article_list.get(0).article_id);
                    break;
                case "53":
                    RichEditorDetailsActivity.LaunchActivity(v.getContext(), messageInfo.blank_list.get(0).blank_id);
                    break;
                case "33":
                    LiveGuideDetailsActivity.LaunchActivity(v.getContext(), messageInfo.guide_list.get(0).guide_id);
                    break;
            }
        };
        holder.mIvAttention.setOnClickListener(viewlistener);
        holder.itemView.setOnClickListener(viewlistener);

        SpannableStringBuilder action = new SpannableStringBuilder();
        // For photos, the owner's nick comes from the photo entry's own user rather than from
        // dest_user as in initMostAction.
        switch (messageInfo.type) {
            case "12": {
                action.append("赞了 ").append(messageInfo.photo_list.get(0).user.nick).append(" 的图片");
            }
            break;
            case "13": {
                action.append("收藏了 ").append(messageInfo.photo_list.get(0).user.nick).append(" 的图片");
            }
            break;
            case "16": {
                action.append("收藏了 ").append(messageInfo.photo_list.get(0).user.nick).append(" 的图片");
            }
            break;
            case "23": {
                action.append("收藏了文章 ").append(messageInfo.article_list.get(0).title);
            }
            break;
            case "53": {
                action.append("收藏了文章 ").append(messageInfo.blank_list.get(0).title);
            }
            break;
            case "33": {
                action.append("收藏了文章 ").append(messageInfo.guide_list.get(0).title);
            }
            break;
        }
        holder.mTvUArea.setText(action);

        holder.mIvUIcon.setOnClickListener(listener);
        holder.mTvUName.setOnClickListener(listener);
        holder.mIvAttent.setOnClickListener(listener);
    }

    /**
     * Binds a merged type that holds several items, for example "nick 赞了 3 张图片" for three liked
     * photos, plus a 5-column thumbnail grid. messageInfo.user is dereferenced without a null check.
     */
    private void initPraiseListView(ActionListViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo messageInfo, boolean showDate, int position) {
        // The list layout has no thumbnail or destination image, so only the divider, name
        // sentence, time, avatar and grid are set.
        initLine(holder.mTvLine, position);
        SpannableStringBuilder action = new SpannableStringBuilder();
        switch (messageInfo.type) {
            case "12": {
                action.append(messageInfo.user.nick).append(" 赞了 ").append(String.valueOf(messageInfo.photo_list.size())).append(" 张图片");
                MTextUtils.addClickablePart(action, messageInfo.user, holder.mTvUName.getContext().getResources().getColor(R.color.all_cont_color));
            }
            break;
            case "13": {
                action.append(messageInfo.user.nick).append(" 收藏了 ").append(String.valueOf(messageInfo.photo_list.size())).append(" 张图片");
                MTextUtils.addClickablePart(action, messageInfo.user, holder.mTvUName.getContext().getResources().getColor(R.color.all_cont_color));
            }
            break;
            case "16": {
                action.append(messageInfo.user.nick).append(" 收藏了 ").append(String.valueOf(messageInfo.photo_list.size())).append(" 张图片");
                MTextUtils.addClickablePart(action, messageInfo.user, holder.mTvUName.getContext().getResources().getColor(R.color.all_cont_color));
            }
            break;
            case "23": {
                action.append(messageInfo.user.nick).append(" 收藏了 ").append(String.valueOf(messageInfo.article_list.size())).append(" 篇文章");
                MTextUtils.addClickablePart(action, messageInfo.user, holder.mTvUName.getContext().getResources().getColor(R.color.all_cont_color));
            }
            break;
            case "53": {
                action.append(messageInfo.user.nick).append(" 收藏了 ").append(String.valueOf(messageInfo.blank_list.size())).append(" 篇文章");
                MTextUtils.addClickablePart(action, messageInfo.user, holder.mTvUName.getContext().getResources().getColor(R.color.all_cont_color));
            }
            break;
            case "33": {
                action.append(messageInfo.user.nick).append(" 收藏了 ").append(String.valueOf(messageInfo.guide_list.size())).append(" 篇指南");
                MTextUtils.addClickablePart(action, messageInfo.user, holder.mTvUName.getContext().getResources().getColor(R.color.all_cont_color));
            }
            break;
        }
        // Styles the range from the end of the nick to the end of the sentence. With nick "Ann"
        // and three photos, the sentence "Ann 赞了 3 张图片" has length 12, so the range is 3 to 12.
        MTextUtils.setStyleColorImgSpan(holder.mTvUName, action, messageInfo.user.type, messageInfo.user.nick.length(), action.length(), holder.mTvUName.getContext().getResources().getColor(R.color.comm_color));
        // LinkMovementMethod lets clickable spans in the name label receive taps.
        holder.mTvUName.setMovementMethod(LinkMovementMethod.getInstance());
        // In the list layout, mTvUArea shows the relative time instead of an action sentence.
        holder.mTvUArea.setText(TimeUtil.getStandardDate(messageInfo.addtime));
        holder.mIvUIcon.setImageUrl(messageInfo.user.avatar);

        // Each code passes its own list to the grid. All of these lists hold FollowPhotoInfo, and
        // the type code tells each cell which id to open.
        switch (messageInfo.type) {
            case "12":
            case "13":
                initIconList(holder.mTvUName.getContext(), holder.mPhotoGrid, messageInfo.photo_list, messageInfo.type);
                break;
            case "16":
                initIconList(holder.mTvUName.getContext(), holder.mPhotoGrid, messageInfo.photo_list, messageInfo.type);
                break;
            case "23":
                initIconList(holder.mTvUName.getContext(), holder.mPhotoGrid, messageInfo.article_list, messageInfo.type);
                break;
            case "53":
                initIconList(holder.mTvUName.getContext(), holder.mPhotoGrid, messageInfo.blank_list, messageInfo.type);
                break;
            case "33":
                initIconList(holder.mTvUName.getContext(), holder.mPhotoGrid, messageInfo.guide_list, messageInfo.type);
                break;
        }

        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    RouterBase.toUserCenter(messageInfo.user.uid, null, null, null);
                    break;
            }
        };
        // Only the avatar gets this listener; mTvUName has no click listener set here and relies
        // on its movement method.
        holder.mIvUIcon.setOnClickListener(listener);
    }

    /**
     * Rebuilds the grid as rows of five equal-width, square, round-cornered thumbnails, each
     * opening its item. For example, 7 items give 2 rows, and the second row has 2 filled cells
     * and 3 blank cells that keep the columns aligned.
     */
    private void initIconList(Context context, TableLayout tableLayout, List<FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo.FollowPhotoInfo> list, String type) {
        // Cleared first because the holder is recycled; otherwise the previous row's cells would
        // remain and the new ones would be appended.
        tableLayout.removeAllViews();
        tableLayout.setStretchAllColumns(true);
        int padd = DensityUtil.dip2px(context, 5);
        int columnNum = 5;
        int numRaw;
        // Ceiling division: 10 items give 2 rows, 11 give 3, and an empty list gives no rows at
        // all.
        if (list.size() % columnNum == 0) {
            numRaw = list.size() / columnNum;
        } else {
            numRaw = list.size() / columnNum + 1;
        }
        for (int i = 0; i < numRaw; i++) {
            TableRow tableRow = new TableRow(context);
            // Only the second row gets top padding; rows after it get none.
            if (i == 1) {
                tableRow.setPadding(0, padd, 0, 0);
            }
            tableRow.setWeightSum(columnNum);
            // The number of items from this row onward. For the last row it can be below 5, and
            // for earlier rows it is 5 or more.
            int sumCol = list.size() - i * columnNum;
            for (int j = 0; j < columnNum; j++) {
                int position = i * columnNum + j;
                HhzImageView sdv = new HhzImageView(context);
                sdv.setAspectRatio(1);
                HhzImageView.RoundParams roundParams = new HhzImageView.RoundParams();
                roundParams.setRoundedCornerRadius(tableLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.dp3));
                sdv.setRoundParams(roundParams);
                // Left padding on every cell except the first forms the gap between columns.
                if (j > 0) {
                    sdv.setPadding(padd, 0, 0, 0);
                }
                // Cells past the end of the list are still added to the row, blank and without a
                // listener, so every row holds five views.
                if (j < sumCol) {
                    FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo.FollowPhotoInfo rowsInfo = list.get(position);
                    sdv.setImageURI(Uri.parse(rowsInfo.thumb_pic_url));
                    sdv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // type is captured from the message. Codes other than 12, 13, 16, 23,
                            // 53 and 33 make the tap do nothing.
                            switch (type) {
                                case "12":
                                case "13":
                                    RouterBase.toPhoto(rowsInfo.photo_id, null, false, view.getContext().getClass().getSimpleName());
                                    break;
                                case "16":
                                    RouterBase.toPhoto(rowsInfo.photo_id, null, false, view.getContext().getClass().getSimpleName());
                                    break;
                                case "23":
                                    ArticleDetailsActivity.LaunchActivity(view.getContext(), rowsInfo.article_id);
                                    break;
                                case "53":
                                    RichEditorDetailsActivity.LaunchActivity(view.getContext(), rowsInfo.blank_id);
                                    break;
                                case "33":
                                    LiveGuideDetailsActivity.LaunchActivity(view.getContext(), rowsInfo.guide_id);
                                    break;
                            }
                        }
                    });
                }
                tableRow.addView(sdv);
            }
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            tableLayout.addView(tableRow, params);
        }

    }

    /**
     * Binds code 1 when exactly one user was followed: the actor header, the followed user's
     * avatar in mIvDestIcon and the sentence naming them. user_list.get(0) is read outside any
     * type check, so the list must be non-empty.
     */
    private void initSingleAttentView(ActionSingleViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo messageInfo, boolean showDate, int position) {
        initLine(holder.mTvLine, position);
        // The avatar or name opens the actor; the destination icon opens the first followed user.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_u_icon:
                    case R.id.tv_u_name:
                        RouterBase.toUserCenter(messageInfo.user.uid, null, null, null);
                        break;
                    case R.id.iv_dest_icon:
                        RouterBase.toUserCenter(messageInfo.user_list.get(0).uid, null, null, null);
                        break;
                }
            }
        };

        if (messageInfo.user != null) {
            holder.mTvUName.setText(messageInfo.user.nick);
            DialogUtil.initUserSignNoAction(holder.mTvUName, messageInfo.user.type);
            holder.mIvUIcon.setImageUrl(messageInfo.user.avatar);
        }
        holder.mTvUTime.setText(TimeUtil.getStandardDate(messageInfo.addtime));
        SpannableStringBuilder action = new SpannableStringBuilder();
        holder.mIvAttention.setVisibility(View.VISIBLE);
        if (messageInfo.type.equals("1")) {
            HhzImageLoader.loadImageUrlTo(holder.mIvDestIcon, messageInfo.user_list.get(0).avatar);
        }
        holder.mIvAttent.setVisibility(View.GONE);
        holder.mIvAttention.setVisibility(View.GONE);
        // Only this binder shows mIvDestIcon; the other single binders hide it. Each binder
        // therefore sets it explicitly for recycled holders.
        holder.mIvDestIcon.setVisibility(View.VISIBLE);
        holder.mIvDestIcon.setOnClickListener(listener);
        if (messageInfo.type.equals("1")) {
            action.append("关注了 ").append(messageInfo.user_list.get(0).nick);
        }
        // This overload of addClickablePart takes no color argument, unlike the calls in the list
        // binders.
        MTextUtils.addClickablePart(action, messageInfo.user_list.get(0));
        holder.mTvUArea.setText(action);
        // Needed for any clickable part of the sentence to respond to taps.
        holder.mTvUArea.setMovementMethod(LinkMovementMethod.getInstance());

        holder.mIvUIcon.setOnClickListener(listener);
        holder.mTvUName.setOnClickListener(listener);
        holder.mIvAttent.setOnClickListener(listener);
    }


    /**
     * Binds type 1 with several followed users, for example "nick 关注了4位屋主" for four users, plus a
     * grid of their avatars. messageInfo.user must be non-null.
     */
    private void initListAttentView(ActionListViewHolder holder, FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo messageInfo, boolean showDate, int position) {
        initLine(holder.mTvLine, position);
        // The nick comes first, so nick.length() below marks where the rest of the sentence
        // starts. For example, "Ann" gives a start of 3.
        SpannableStringBuilder action = new SpannableStringBuilder(messageInfo.user.nick + " 关注了" + messageInfo.user_list.size() + "位屋主");
        MTextUtils.addClickablePart(action, messageInfo.user, holder.mTvUName.getContext().getResources().getColor(R.color.all_cont_color));

        // Styles from the end of the nick to the end of the sentence, following the same pattern
        // as initPraiseListView.
        MTextUtils.setStyleColorImgSpan(holder.mTvUName, action, messageInfo.user.type, messageInfo.user.nick.length(), action.length(), holder.mTvUName.getContext().getResources().getColor(R.color.comm_color));
        holder.mTvUName.setMovementMethod(LinkMovementMethod.getInstance());

        holder.mTvUArea.setText(TimeUtil.getStandardDate(messageInfo.addtime));
        holder.mIvUIcon.setImageUrl(messageInfo.user.avatar);
        // The followed users' avatars fill the same five-column TableLayout that the list binders
        // use for thumbnails.
        initUIconList(holder.mPhotoGrid, messageInfo.user_list);

        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:
                    RouterBase.toUserCenter(messageInfo.user.uid, null, null, null);
                    break;
            }
        };
        holder.mIvUIcon.setOnClickListener(listener);
    }

    /**
     * Uses the same row and column arithmetic as initIconList, but cells are circular avatars and
     * each tap opens that user's center, so no type code is needed.
     */
    private void initUIconList(TableLayout tableLayout, List<HZUserInfo> list) {
        tableLayout.removeAllViews();
        tableLayout.setStretchAllColumns(true);
        int padd = DensityUtil.dip2px(tableLayout.getContext(), 5);
        int columnNum = 5;
        int numRaw;
        if (list.size() % columnNum == 0) {
            numRaw = list.size() / columnNum;
        } else {
            numRaw = list.size() / columnNum + 1;
        }
        for (int i = 0; i < numRaw; i++) {
            TableRow tableRow = new TableRow(tableLayout.getContext());
            if (i == 1) {
                tableRow.setPadding(0, padd, 0, 0);
            }
            tableRow.setWeightSum(columnNum);
            int sumCol = list.size() - i * columnNum;
            for (int j = 0; j < columnNum; j++) {
                int position = i * columnNum + j;
                HhzImageView sdv = new HhzImageView(tableLayout.getContext());
                sdv.setAspectRatio(1);
                HhzImageView.RoundParams roundParams = new HhzImageView.RoundParams();
                roundParams.setRoundAsCircle(true);
                sdv.setRoundParams(roundParams);
                if (j > 0) {
                    sdv.setPadding(padd, 0, 0, 0);
                }
                if (j < sumCol) {
                    HZUserInfo info = list.get(position);
                    sdv.setImageURI(Uri.parse(info.avatar));
                    // info is captured per cell, so each avatar opens its own user rather than the
                    // last one in the loop.
                    sdv.setOnClickListener(v -> RouterBase.toUserCenter(info.uid, null, null, null));
                }
                tableRow.addView(sdv);
            }
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            tableLayout.addView(tableRow, params);
        }

    }

    /**
     * Header and footer holders have no bound fields; onBindViewHolder returns early for both.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for item_msg_muti, used by every bare code and by unknown view types.
     * ButterKnife.bind fills its nine fields through the matching ViewBinder.
     */
    static class ActionSingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_happen_time)
        TextView mTvHappenTime;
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
        @BindView(R.id.tv_line)
        TextView mTvLine;

        ActionSingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for item_action_list_muti, used only for the merged view types. photo_grid is the
     * TableLayout that initIconList and initUIconList clear and refill.
     */
    static class ActionListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_happen_time)
        TextView mTvHappenTime;
        @BindView(R.id.iv_u_icon)
        MsgNewView mIvUIcon;
        @BindView(R.id.tv_u_name)
        TextView mTvUName;
        @BindView(R.id.photo_grid)
        TableLayout mPhotoGrid;
        @BindView(R.id.tv_u_area)
        TextView mTvUArea;
        @BindView(R.id.tv_line)
        TextView mTvLine;

        ActionListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
