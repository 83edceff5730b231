/*
 * Feeds a RecyclerView with one user's hot content, where every content row is the same kind
 * (photo, article or answer), chosen by the type passed to the constructor. getItemViewType swaps
 * the base adapter's content code for mType. onCreateContentView then inflates the matching
 * holder, and onBindViewHolder casts each data element to the matching entity before filling that
 * holder. Binding tags each row view with its entity and mType, so the one shared click listener
 * can tell rows apart. The bottom row gets its own listener, which logs an analytics event and
 * opens the full list for that kind.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.PersonHotContentEntity;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.entity.TalkDetails;
import com.lorroro.zxbb.ui.activity.userCenter.answer.AnswerActivity;
import com.lorroro.zxbb.ui.activity.userCenter.article.UserArticleActivity;
import com.lorroro.zxbb.ui.activity.userCenter.photo.PhotoActivity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.MTextUtils;

import java.util.List;

/**
 * 描述:用户热门动态列表的Adapter
 */

public class PersonalHotDynamicAdapter extends BaseMultipleItemAdapter {
    /**
     * Every element must be of the class that matches mType (RowsInfo, ArticleDataBean or
     * TalkDetails); onBindViewHolder casts without checking, so a mismatch throws
     * ClassCastException.
     */
    private List<?> mData;
    /**
     * Count text shown on the bottom row and passed on to the full-list screen; it is joined to a
     * unit suffix exactly as given.
     */
    private String mNum;
    private HZUserInfo mUserInfo;
    /**
     * Values for mType, which also serve as the content view types returned by getItemViewType.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_ARTICLE = 2;
    public static final int TYPE_ANSWER = 3;
    /**
     * Set once in the constructor; it chooses the holder class, the data cast, and the bottom
     * row's size and texts.
     */
    private int mType = 1;

    private View.OnClickListener mOnClickListener;

    public PersonalHotDynamicAdapter(Context mContext, List<?> data, HZUserInfo userInfo, int type, String num, int bottomCount, View.OnClickListener listener) {
        super(mContext);
        mData = data;
        mNum = num;
        mType = type;
        mBottomCount = bottomCount;
        mUserInfo = userInfo;
        mOnClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // When the base class reports 9998 for a position, mType is returned instead, so
        // onCreateContentView receives 1, 2 or 3; any other value passes through unchanged.
        if (super.getItemViewType(position) == 9998) {
            return mType;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BottomViewHolder) {
            initBottomViewHolder((BottomViewHolder) holder, mType, mNum);

        } else if (holder instanceof HeadViewHolder) {

        } else {
            // Turns the adapter position into a data index: with mHeaderCount 1, position 3 reads
            // mData.get(2).
            position -= mHeaderCount;
            if (TYPE_PHOTO == mType) {
                RowsInfo photo = (RowsInfo) mData.get(position);
                initPhotoDataHolder((PhotoDataHolder) holder, photo);
            } else if (TYPE_ARTICLE == mType) {
                PersonHotContentEntity.ArticleDataBean article = (PersonHotContentEntity.ArticleDataBean) mData.get(position);
                initArticleDataHolder((ArticleDataHolder) holder, article);
            } else if (TYPE_ANSWER == mType) {
                TalkDetails answer = (TalkDetails) mData.get(position);
                initAnswerViewHolder((AnswerViewHolder) holder, answer);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HeadViewHolder(mLayoutInflater.inflate(R.layout.item_sysmsg_head, parent, false));
    }


    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // viewtype equals mType for content rows, so one of these three branches matches whenever
        // the constructor got 1, 2 or 3.
        if (TYPE_PHOTO == viewtype) {
            return new PhotoDataHolder(mLayoutInflater.inflate(R.layout.item_hot_dynamic_photo, parent, false), mOnClickListener);
        } else if (TYPE_ARTICLE == viewtype) {
            return new ArticleDataHolder(mLayoutInflater.inflate(R.layout.item_hot_dynamic_article, parent, false), mOnClickListener);
        } else if (TYPE_ANSWER == viewtype) {
            return new AnswerViewHolder(mLayoutInflater.inflate(R.layout.item_hot_dynamic_answer, parent, false), mOnClickListener);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.bottom_hot_dynamic, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return mData.size();
    }

    private void initPhotoDataHolder(PhotoDataHolder holder, RowsInfo info) {
        // A click listener receives only the View, so these two tags carry the tapped row's entity
        // and type. They are rewritten on every bind because holders are recycled.
        holder.itemView.setTag(R.id.iv_tag, info);
        holder.itemView.setTag(R.id.iv_type, mType);

        HhzImageLoader.loadImageUrlTo(holder.mIvPhoto, info.photo_info.thumb_pic_url);
    }

    private void initArticleDataHolder(ArticleDataHolder holder, PersonHotContentEntity.ArticleDataBean info) {
        holder.itemView.setTag(R.id.iv_tag, info);
        holder.itemView.setTag(R.id.iv_type, mType);
        // Two entity shapes share this holder: type "2" reads article.article_info and type "5"
        // reads blank. Each branch runs only when its part is non-null; any other case leaves the
        // views as they were.
        if ("2".equals(info.type) && info.article.article_info != null) {
            PersonHotContentEntity.ArticleDataBean.ArticleBean.ArticleInfoBean article_info = info.article.article_info;
            // The label shows only when is_example is "1" and is otherwise set to GONE, so it
            // takes no space and a recycled row does not keep an earlier label.
            if ("1".equals(article_info.is_example)) {
                holder.mTvArticleSign.setVisibility(View.VISIBLE);
                holder.mTvArticleSign.setText("编辑精选");
            } else {
                holder.mTvArticleSign.setVisibility(View.GONE);
            }
            HhzImageLoader.loadImageUrlTo(holder.mIvPhoto, article_info.cover_pic_url);
            holder.mTvTitle.setText(article_info.title);
            String housetype = MTextUtils.getHouseDescribe(article_info.house_construction, article_info.house_size);
            holder.mTvSubtitle.setText(housetype);
        } else if ("5".equals(info.type) && info.blank != null) {
            holder.mTvArticleSign.setVisibility(View.GONE);
            HhzImageLoader.loadImageUrlTo(holder.mIvPhoto, info.blank.cover_pic_url);
            holder.mTvTitle.setText(info.blank.title);
            holder.mTvSubtitle.setText(info.blank.remark);
        }

    }

    private void initAnswerViewHolder(AnswerViewHolder answerViewHolder, TalkDetails info) {
        answerViewHolder.itemView.setTag(R.id.iv_tag, info);
        answerViewHolder.itemView.setTag(R.id.iv_type, mType);
        // Concatenating with "" yields the text form of each counter; passing an int to setText
        // directly would be read as a string resource id.
        answerViewHolder.mTvCommentNum.setText(info.counter.comment + "");
        answerViewHolder.mTvLikeNum.setText(info.counter.like + "");
        answerViewHolder.mTvPrivateNum.setText(info.counter.favorite + "");
        answerViewHolder.mTvAnswer.setText(info.answer_info.content);
        answerViewHolder.mTvQuestion.setText(info.question_info.title);
        // TextUtils.isEmpty treats null and "" alike, so the image is hidden in both cases; the
        // load below is still requested with that URL.
        if (TextUtils.isEmpty(info.answer_info.pic_url)) {
            answerViewHolder.mIvAnswerPhoto.setVisibility(View.GONE);
        } else {
            answerViewHolder.mIvAnswerPhoto.setVisibility(View.VISIBLE);
        }
        HhzImageLoader.loadImageUrlTo(answerViewHolder.mIvAnswerPhoto, info.answer_info.pic_url);
    }

    private void initBottomViewHolder(BottomViewHolder holder, int type, String num) {

        // Each bind replaces the previous listener. The lambda captures type and num and reads
        // mUserInfo.uid, so mUserInfo must be non-null by the time the row is tapped.
        holder.itemView.setOnClickListener(v -> {
            if (TYPE_PHOTO == type) {
                // Each branch logs the current user's uid, the viewed user's uid and a source key
                // for the content kind. It then opens that kind's full list with the user, num and
                // 1.
                AnalysisFactory.create(AnalysisAPI.class).clickUserHotDynamic(JApplication.getInstance().getCurrentUserUid(), mUserInfo.uid, "user_detail_more_photo");
                PhotoActivity.LaunchActivity(v.getContext(), mUserInfo, num, 1);
            } else if (TYPE_ARTICLE == type) {
                AnalysisFactory.create(AnalysisAPI.class).clickUserHotDynamic(JApplication.getInstance().getCurrentUserUid(), mUserInfo.uid, "user_detail_more_article");
                UserArticleActivity.LaunchActivity(v.getContext(), mUserInfo, num, 1);
            } else if (TYPE_ANSWER == type) {
                AnalysisFactory.create(AnalysisAPI.class).clickUserHotDynamic(JApplication.getInstance().getCurrentUserUid(), mUserInfo.uid, "user_detail_more_answer");
                AnswerActivity.LaunchActivity(v.getContext(), mUserInfo, num, 1);
            }

        });

        // Width is 108dp for every type. Height is 167dp for articles, 110dp for answers, and
        // 108dp (square) for photos or any other value.
        int size = DensityUtil.dip2px(holder.itemView.getContext(), 108f);
        FrameLayout.LayoutParams params;
        if (TYPE_ARTICLE == type) {
            params = new FrameLayout.LayoutParams(size, DensityUtil.dip2px(holder.itemView.getContext(), 167f));
        } else if (TYPE_ANSWER == type) {
            params = new FrameLayout.LayoutParams(size, DensityUtil.dip2px(holder.itemView.getContext(), 110f));
        } else {
            params = new FrameLayout.LayoutParams(size, size);
        }
        // Fresh FrameLayout params are applied on each bind, so the size does not depend on the
        // layout file, and the new params carry no margins.
        holder.itemView.setLayoutParams(params);
        if (TYPE_PHOTO == type) {
            // The count text is num followed by a unit suffix, and the title is fixed per type;
            // photos use a different suffix from articles and answers.
            holder.mTvNum.setText(num + "张");
            holder.mTvTitle.setText("全部图片");
        } else if (TYPE_ARTICLE == type) {
            holder.mTvNum.setText(num + "篇");
            holder.mTvTitle.setText("全部文章");
        } else if (TYPE_ANSWER == type) {
            holder.mTvNum.setText(num + "篇");
            holder.mTvTitle.setText("全部回答");
        }
    }


    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class PhotoDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        HhzImageView mIvPhoto;

        PhotoDataHolder(View view, View.OnClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            DensityUtil.fitViewDivide(itemView, DensityUtil.dip2px(itemView.getContext(), 9f), 3);
            itemView.setOnClickListener(listener);
        }
    }

    static class ArticleDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        HhzImageView mIvPhoto;
        @BindView(R.id.tv_article_sign)
        TextView mTvArticleSign;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_subtitle)
        TextView mTvSubtitle;

        ArticleDataHolder(View view, View.OnClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            // Attached once per holder rather than per bind; the tags set in initArticleDataHolder
            // identify which row was tapped.
            itemView.setOnClickListener(listener);

            // Row width is the display width minus 26dp, and the cover uses that width with half
            // of it as height. For displayWidth 1080 and 26dp converting to 78px, both widths are
            // 1002 and the image height is 501.
            ViewGroup.LayoutParams itemViewLayoutParams = itemView.getLayoutParams();
            itemViewLayoutParams.width = JApplication.displayWidth - DensityUtil.dip2px(itemView.getContext(), 26f);
            itemView.setLayoutParams(itemViewLayoutParams);

            // ButterKnife.bind must run first or mIvPhoto is still null here; the cast also
            // requires the image's parent in item_hot_dynamic_article to be a FrameLayout.
            FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) mIvPhoto.getLayoutParams();
            imageLayoutParams.width = JApplication.displayWidth - DensityUtil.dip2px(itemView.getContext(), 26f);
            imageLayoutParams.height = imageLayoutParams.width / 2;
            mIvPhoto.setLayoutParams(imageLayoutParams);
        }
    }

    static class AnswerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAnswerPhoto)
        HhzImageView mIvAnswerPhoto;
        @BindView(R.id.tvQuestion)
        TextView mTvQuestion;
        @BindView(R.id.tvAnswer)
        TextView mTvAnswer;
        @BindView(R.id.tvLikeTxt)
        TextView mTvLikeTxt;
        @BindView(R.id.tvLikeNum)
        TextView mTvLikeNum;
        @BindView(R.id.tvPrivateNum)
        TextView mTvPrivateNum;
        @BindView(R.id.tvCommentTxt)
        TextView mTvCommentTxt;
        @BindView(R.id.tvCommentNum)
        TextView mTvCommentNum;
        @BindView(R.id.tv_u_time)
        TextView mTvUTime;

        AnswerViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(onClickListener);
            // getLayoutParams is non-null because the row was inflated against its parent. Height
            // is a third of the width with integer division: a width of 1002 gives 334.
            ViewGroup.LayoutParams itemViewLayoutParams = itemView.getLayoutParams();
            itemViewLayoutParams.width = JApplication.displayWidth - DensityUtil.dip2px(itemView.getContext(), 26f);
            itemViewLayoutParams.height = itemViewLayoutParams.width / 3;
            itemView.setLayoutParams(itemViewLayoutParams);
        }
    }

}
