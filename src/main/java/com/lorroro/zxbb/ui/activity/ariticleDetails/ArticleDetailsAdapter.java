/*
 * Lays out an article detail page as one flat RecyclerView list. updateData flattens the article's
 * photo groups into one list of photos and counts which recommendation blocks are present.
 * getContentItemCount and getItemViewType turn those counts into row ranges: a header, one row per
 * photo, a Q&A row, a user-and-comment row, up to three recommendation rows, and one row per
 * related topic. onBindViewHolder uses the same offsets to map each position back to its data, so
 * all three methods must agree on the order. Preview mode stops the list after the Q&A row.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ArticleDetailsEntity;
import com.lorroro.zxbb.entity.ArticleDetailsRecommendItemInfo;
import com.lorroro.zxbb.entity.HotNewCommmentInfo;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsAdapter extends BaseMultipleItemAdapter {


    private ArticleDetailsEntity.ArticleDetails data;
    /**
     * Holds two ints filled in after the user-and-comment row is bound, and {0, 0} until then. The
     * getter hands out this array itself.
     */
    private int[] attentionViewPosition = {0, 0};
    private View.OnClickListener attentionListener;
    /**
     * Row type codes returned by getItemViewType and matched again in onCreateContentView.
     */
    private static final int HEADER = -1;
    private static final int CONTENT = -2;
    private static final int QA = -3;
    private static final int USERANDCOMMENT = -4;
    private static final int RECOMMEND = -5;
    private static final int SPECIAL_TOPIC = -6;
    private List<ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto.ArticleDetailsPhotoInfo> contentListInfo = new ArrayList<>();
    private HotNewCommmentInfo commentInfo;
    private static final String AREA_TYPE_ARTICLE_MORE = "area_article_more";
    private static final String HOUSE_TYPE_ARTICLE_MORE = "house_type_article_more";
    private static final String USER_TYPE_ARTICLE_MORE = "user_type_article_more";
    private int areaCount;
    private int typeCount;
    private int userCount;
    private int relativeCount;
    private boolean isPreview;
    private String articleId;

    public ArticleDetailsAdapter(Context context, boolean isPreview, View.OnClickListener attentionListener, String articleId) {
        super(context);
        this.attentionListener = attentionListener;
        this.isPreview = isPreview;
        this.articleId = articleId;
    }

    public int[] getAttentionViewPosition() {
        return attentionViewPosition;
    }

    public void updateData(ArticleDetailsEntity.ArticleDetails articleDetails, HotNewCommmentInfo hotNewCommmentInfo) {
        this.data = articleDetails;
        contentListInfo = new ArrayList<>();
        // The photo-group list and recommend_block_list are iterated directly, so updateData
        // expects both to be non-null. Only the related-topic list is null-checked.
        List<ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto> photoGroups = data.article_info.show_photo_info;
        for (ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto photoGroup : photoGroups) {
            for (int i = 0; i < photoGroup.show_pics.size(); i++) {
                ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto.ArticleDetailsPhotoInfo info = photoGroup.show_pics.get(i);
                // Each photo gets its group's name and a_p_id written onto the entity itself.
                // onBindViewHolder compares neighbouring names to decide where a group title
                // starts.
                info.name = photoGroup.name;
                info.a_p_id = photoGroup.a_p_id;
                contentListInfo.add(info);
            }
        }

        commentInfo = hotNewCommmentInfo;
        areaCount = getRecommendCount(AREA_TYPE_ARTICLE_MORE);
        typeCount = getRecommendCount(HOUSE_TYPE_ARTICLE_MORE);
        userCount = getRecommendCount(USER_TYPE_ARTICLE_MORE);
        // The counts are computed once per update and read by the item-count, view-type and bind
        // code until the next update.
        relativeCount = articleDetails.relative_sitem_list == null ? 0 : articleDetails.relative_sitem_list.size();
        notifyDataSetChanged();
    }

    public int getContentCount() {
        return contentListInfo != null ? contentListInfo.size() : 0;
    }

    /**
     * Returns 1 if a non-empty matching block exists and 0 otherwise, so each recommendation kind
     * adds at most one row.
     */
    private int getRecommendCount(String type) {
        if (USER_TYPE_ARTICLE_MORE.equals(type)) {
            for (ArticleDetailsRecommendItemInfo recommendItemInfo : data.recommend_block_list) {
                // For the user kind, the first non-empty block whose stat_name is neither the
                // house-type nor the area key counts.
                if (!TextUtils.equals(HOUSE_TYPE_ARTICLE_MORE, recommendItemInfo.stat_name) && !TextUtils.equals(AREA_TYPE_ARTICLE_MORE, recommendItemInfo.stat_name) && recommendItemInfo.list.size() > 0) {
                    return 1;
                }
            }
        } else {
            for (ArticleDetailsRecommendItemInfo recommendItemInfo : data.recommend_block_list) {
                if (TextUtils.equals(type, recommendItemInfo.stat_name) && recommendItemInfo.list.size() > 0) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * This must use the same matching as getRecommendCount: the count decides whether a row
     * exists, and this method supplies its block, or null when nothing matches.
     */
    private ArticleDetailsRecommendItemInfo getRecommendList(String type) {
        if (USER_TYPE_ARTICLE_MORE.equals(type)) {
            for (ArticleDetailsRecommendItemInfo recommendItemInfo : data.recommend_block_list) {
                if (!TextUtils.equals(HOUSE_TYPE_ARTICLE_MORE, recommendItemInfo.stat_name) && !TextUtils.equals(AREA_TYPE_ARTICLE_MORE, recommendItemInfo.stat_name) && recommendItemInfo.list.size() > 0) {
                    return recommendItemInfo;
                }

            }
        } else {
            for (ArticleDetailsRecommendItemInfo recommendItemInfo : data.recommend_block_list) {
                if (TextUtils.equals(type, recommendItemInfo.stat_name) && recommendItemInfo.list.size() > 0) {
                    return recommendItemInfo;
                }
            }
        }
        return null;
    }

    @Override
    public int getContentItemCount() {
        // For example, with 3 photos, all three recommendation blocks and 2 related topics, the
        // full count is 1 + (3 + 2 + 1 + 1 + 1 + 2) = 11. In preview mode it is 1 + (3 + 1) = 5.
        if (isPreview) {
            //2 = headercount + 1  1=qa
            return 1 + (contentListInfo == null ? 0 : contentListInfo.size() + 1);
        } else {
            //4  = headercount +1   qa + usercomment
            return 1 + (contentListInfo == null ? 0 : contentListInfo.size() + 2 + userCount + typeCount + areaCount + relativeCount);
        }
    }


    @Override
    public int getItemViewType(int position) {
        int defaultViewType = super.getItemViewType(position);
        int newViewType = defaultViewType;
        // contentSize is the position just after the Q&A row. With getHeaderCount() of 0 and 3
        // photos it is 5: the header at 0, photos at 1 to 3, Q&A at 4 and user-and-comment at 5.
        int contentSize = getHeaderCount() + 2 + contentListInfo.size();
        // Positions are remapped only when the base adapter reports 9998. Any other base type
        // passes through unchanged.
        if (defaultViewType == 9998) {
            if (position == getHeaderCount()) {
                newViewType = HEADER;
            } else if (position >= getHeaderCount() + 1 && position < contentSize - 1) {
                newViewType = CONTENT;
            } else if (position == contentSize - 1) {
                newViewType = QA;
            } else if (position == contentSize) {
                newViewType = USERANDCOMMENT;
            } else if (position >= (contentSize + userCount) && position <= (contentSize + userCount + typeCount + areaCount)) {
                newViewType = RECOMMEND;
            } else {
                newViewType = SPECIAL_TOPIC;
            }
        }
        return newViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return new ArticleDetailsHeadViewHolder(mLayoutInflater.inflate(R.layout.item_articles_details_head, parent, false));
        } else if (viewType == CONTENT) {
            return new ArticleDetailsContentViewHolder(mLayoutInflater.inflate(R.layout.item_space_photo, parent, false));
        } else if (viewType == QA) {
            return new ArticleDetailsQAHolder(mLayoutInflater.inflate(R.layout.item_comm_sum, parent, false));
        } else if (viewType == USERANDCOMMENT) {
            return new ArticleDetailsUserAndCommentHolder(mLayoutInflater.inflate(R.layout.item_allhouse_detail_user_and_comment, parent, false));
        } else if (viewType == RECOMMEND) {
            return new ArticleDetailsRecommendViewHolder(mLayoutInflater.inflate(R.layout.item_recommend_house, parent, false), articleId);
        } else if (viewType == SPECIAL_TOPIC) {
            return new ArticleDetailsRelativeViewHolder(mLayoutInflater.inflate(R.layout.item_relative_special_topic, parent, false));
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (data == null) {
            return;
        }
        // This offset equals contentSize in getItemViewType, and all recommendation and
        // related-topic positions below are measured from it.
        int userAndCommentPosition = getHeaderCount() + 2 + contentListInfo.size();

        if (holder instanceof ArticleDetailsHeadViewHolder) {
            ((ArticleDetailsHeadViewHolder) holder).initViewHolder(data);
        } else if (holder instanceof ArticleDetailsContentViewHolder) {
            boolean isShowTitle;
            // Photo rows start at position 1, so the photo index is position - 1. The first photo
            // always shows its group title.
            if (position == 1) {
                isShowTitle = true;
            } else {
                // A title is shown when the photo's group name is empty or differs from the
                // previous photo's name. With names A, A, B, rows 1 and 3 show titles and row 2
                // does not.
                String currentName = contentListInfo.get(position - 1).name;
                String nextName = contentListInfo.get(position - 2).name;
                if (TextUtils.isEmpty(currentName) || !currentName.equals(nextName)) {
                    isShowTitle = true;
                } else {
                    isShowTitle = false;
                }
            }
            ((ArticleDetailsContentViewHolder) holder).initViewHolder(contentListInfo.get(position - 1), isShowTitle, isPreview, data.user_info);
        } else if (holder instanceof ArticleDetailsQAHolder && commentInfo != null) {
            ((ArticleDetailsQAHolder) holder).initViewHolder(data);
        } else if (holder instanceof ArticleDetailsUserAndCommentHolder && commentInfo != null) {
            ((ArticleDetailsUserAndCommentHolder) holder).initViewHolder(data, commentInfo, attentionListener);
            // The location is read in a posted runnable, which runs on the UI thread after this
            // bind call has returned, instead of during binding.
            holder.itemView.post(() -> {
                attentionViewPosition = ((ArticleDetailsUserAndCommentHolder) holder).getAttentionLocation();
            });
        } else if (holder instanceof ArticleDetailsRecommendViewHolder) {
            // Each recommendation row is identified by its exact offset. With every count at 1 and
            // the offset at 5, rows 6, 7 and 8 are the user, house-type and area blocks.
            if (position == userAndCommentPosition + userCount) {
                Pair<String, String> recommendPair;
                // The user block's stat-name pair depends on whether user_info.type is "2". Only
                // the area row passes true as the last argument.
                if (TextUtils.equals(data.user_info.type, "2")) {//设计师
                    recommendPair = new Pair<>("designer_article", "designer_article_more");
                } else {
                    recommendPair = new Pair<>("user_article", "user_article_more");
                }
                ((ArticleDetailsRecommendViewHolder) holder).initViewHolder(getRecommendList(USER_TYPE_ARTICLE_MORE), data, recommendPair, false);
            } else if (position == userAndCommentPosition + userCount + typeCount) {
                Pair<String, String> recommendPair = new Pair<>("house_type_article", "house_type_article_more");
                ((ArticleDetailsRecommendViewHolder) holder).initViewHolder(getRecommendList(HOUSE_TYPE_ARTICLE_MORE), data, recommendPair, false);
            } else if (position == userAndCommentPosition + userCount + typeCount + areaCount) {
                Pair<String, String> recommendPair = new Pair<>("area_article", "area_article_more");
                ((ArticleDetailsRecommendViewHolder) holder).initViewHolder(getRecommendList(AREA_TYPE_ARTICLE_MORE), data, recommendPair, true);
            }
        } else if (holder instanceof ArticleDetailsRelativeViewHolder) {
            // The first related-topic row sits one position after the area row's offset and is
            // bound with the first-item flag.
            if (position == userAndCommentPosition + userCount + typeCount + areaCount + 1) {
                ((ArticleDetailsRelativeViewHolder) holder).initViewHolder(data.relative_sitem_list.get(0), true, false, data);
            } else {
                // currentPosition is the index into relative_sitem_list. In the 11-row example,
                // position 9 maps to index 0 and position 10 to index 1.
                int currentPosition = position - (userAndCommentPosition + userCount + typeCount + areaCount + 1);
                // The final row of the whole list gets the last-item flag instead. A single
                // related topic is handled by the first-row branch only.
                if (position == getContentItemCount() - 1) {
                    ((ArticleDetailsRelativeViewHolder) holder).initViewHolder(data.relative_sitem_list.get(currentPosition), false, true, data);
                } else {
                    ((ArticleDetailsRelativeViewHolder) holder).initViewHolder(data.relative_sitem_list.get(currentPosition), false, false, data);
                }


            }
        }

    }
}
