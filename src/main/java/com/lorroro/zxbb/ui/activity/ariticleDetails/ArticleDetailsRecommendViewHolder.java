/*
 * Shows a block of recommended articles under an article: a clickable title and a nested vertical
 * list of at most three cards. initViewHolder stores the current article and a pair of tracking
 * labels in holder fields. The inner RecommendAdapter and its card holder read those fields when
 * cards are bound and clicked, so initViewHolder must run before a card is bound or tapped. A
 * title click logs an analytics event and follows the block's link. A card click logs an event and
 * opens ArticleDetailsActivity for that card's article.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ArticleDetailsEntity;
import com.lorroro.zxbb.entity.ArticleDetailsRecommendItemInfo;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.utils.ScrollPauseFrescoListener;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.MTextUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsRecommendViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    TextView                titleView;

    @BindView(R.id.rv)
    RecyclerView            recyclerView;

    @BindView(R.id.split_view)
    View                    splitView;

    private LinearLayoutManager     linearLayoutManager;

    /**
     * Set by initViewHolder; read by the adapter when binding cards and by the title click
     * handler.
     */
    private ArticleDetailsEntity.ArticleDetails mArticleDetails;

    private RecommendAdapter mAdapter;

    private String bannerType;

    private int   lastPosition;

    /**
     * first is reported with card clicks, second with title clicks.
     */
    private Pair<String, String> pair;

    public ArticleDetailsRecommendViewHolder(View itemView, String articleId) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // One adapter is created per holder and reused; each initViewHolder call replaces its
        // contents rather than building a new adapter.
        mAdapter = new RecommendAdapter(itemView.getContext());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new ScrollPauseFrescoListener());
    }

    public void initViewHolder(ArticleDetailsRecommendItemInfo infos, ArticleDetailsEntity.ArticleDetails data, Pair recommendPair, boolean isShowSplitView) {
        if (isShowSplitView) {
            splitView.setVisibility(View.VISIBLE);
        } else {
            splitView.setVisibility(View.GONE);
        }
        this.mArticleDetails = data;
        // The raw Pair is assigned to a Pair<String, String> field without a check, so its
        // elements must really be Strings.
        this.pair = recommendPair;
        titleView.setText(infos.title);
        // The lambda reads mArticleDetails and pair when the click happens, so it reports whatever
        // the latest initViewHolder call stored; user_info must be non-null.
        titleView.setOnClickListener(v-> {
            // Logs the viewer uid, the author uid and type, and the article id, with a null fifth
            // argument, a fixed type label and pair.second.
            AnalysisFactory.create(AnalysisAPI.class).clickArticleRecommend(
                    JApplication.getInstance().getCurrentUserUid(),
                    mArticleDetails.user_info.uid,
                    mArticleDetails.user_info.type,
                    mArticleDetails.article_id,
                    null,
                    "\u6574\u5c4b",
                    pair.second);
            ModuleSwticher.actionAction(itemView.getContext(), infos.link);
        });
        // Only the first three entries are passed on, so a list of 7 gives 3 cards; false turns
        // off the adapter's own cap of 5.
        mAdapter.updateData(Stream.of(infos.list).limit(3).collect(Collectors.toList()), false);
    }


    class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<BannerArticle> infos;
        LayoutInflater      inflater;

        boolean isLimitCount;//是否限定条目
        public RecommendAdapter(Context context){
            infos = new ArrayList<>();
            inflater = LayoutInflater.from(context);
        }

        /**
         * addAll copies the references into the adapter's own list, so later changes to the passed
         * list do not affect what is shown; notifyDataSetChanged then redraws every row.
         */
        public void updateData(List<BannerArticle> houseInfo, boolean isLimitCount) {
            this.isLimitCount = isLimitCount;
            infos.clear();
            infos.addAll(houseInfo);
            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyAllHouseViewHolder(inflater.inflate(R.layout.discovery_card_allhouse_new, parent, false));
        }



        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
            BannerArticle bannerArticle = infos.get(position);
            // Writes the current article's id and author into the BannerArticle before binding, so
            // the card's click can report them; with mArticleDetails null, these fields keep
            // whatever values they already had.
            if (mArticleDetails != null) {
                bannerArticle.current_obj_id = mArticleDetails.article_id;
                bannerArticle.author_uid = mArticleDetails.user_info.uid;
                bannerArticle.author_type = mArticleDetails.user_info.type;
            }
            // The type label is set on every bind, whether or not an article is stored.
            bannerArticle.current_obj_type = "\u6574\u5c4b";
            ((MyAllHouseViewHolder) holder).setAllHouseInfo(bannerArticle);
        }

        @Override
        public int getItemCount() {
            if (this.isLimitCount) {
                // With the cap on, 8 items show as 5 and 3 items stay 3; without it, every item is
                // shown.
                return infos.size() > 5 ?  5  : infos.size();
            }
            return infos.size();
        }

        public class MyAllHouseViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.card_view)
            FrameLayout cardView;
            @BindView(R.id.ivAllHousePic)
            HhzImageView ivAllHousePic;
            @BindView(R.id.tvHouseIcon)
            TextView tvHouseIcon;
            @BindView(R.id.ivAvatar)
            HhzImageView ivAvatar;
            @BindView(R.id.tvUserName)
            TextView tvUserName;
            @BindView(R.id.tvUserDesigner)
            TextView tvUserDesigner;
            @BindView(R.id.tvHouseInfo)
            TextView tvHouseInfo;
            @BindView(R.id.tvAllHouseTitle)
            TextView tvAllHouseTitle;

            @BindString(R.string.discovery_card_catergory_allhouse)
            String catergoryAllHouse;

            public MyAllHouseViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // The image is the display width minus 32dp, with half that as its height (2:1).
                // For example, a 1080px screen at density 3 gives 1080 − 96 = 984px wide and 492px
                // high.
                ivAllHousePic.getLayoutParams().width = JApplication.displayWidth - DensityUtil.dip2px(cardView.getContext(), 32);
                ivAllHousePic.getLayoutParams().height = ivAllHousePic.getLayoutParams().width / 2;
                cardView.setOnClickListener(v -> {
                    // The article is looked up from the clicked view's R.id.tag_item tag when the
                    // click happens, not captured here, because the holder is rebound to different
                    // articles; setAllHouseInfo stores that tag on itemView.
                    BannerArticle article = (BannerArticle)v.getTag(R.id.tag_item);
                    AnalysisFactory.create(AnalysisAPI.class).clickArticleRecommend(
                            JApplication.getInstance().getCurrentUserUid(),
                            article.author_uid,
                            article.author_type,
                            article.current_obj_id,
                            article.article_info.article_id,
                            article.current_obj_type,
                            pair.first);
                    ArticleDetailsActivity.LaunchActivity(v.getContext(), article.article_info.article_id);
                });

                tvHouseIcon.setOnClickListener(v -> {
                });
            }

            public void setAllHouseInfo(BannerArticle articleInfo) {

                HhzImageLoader.loadImageUrlTo(ivAvatar, articleInfo.user_info.avatar);

                tvUserName.setText(articleInfo.user_info.nick);
                DialogUtil.initUserSignNoAction(tvUserName, articleInfo.user_info.type);
                // A non-empty operation_title takes priority over the plain title.
                tvAllHouseTitle.setText(TextUtils.isEmpty(articleInfo.article_info.operation_title) ? articleInfo.article_info.title : articleInfo.article_info.operation_title);

                // Fallback order: cover_pic_2_0_url, then cover_pic_url, then an empty string when
                // both are empty.
                String cover_pic = TextUtils.isEmpty(articleInfo.article_info.cover_pic_2_0_url) ?
                                        TextUtils.isEmpty(articleInfo.article_info.cover_pic_url) ? "" :articleInfo.article_info.cover_pic_url :
                                        articleInfo.article_info.cover_pic_2_0_url;
                HhzImageLoader.loadImageUrlTo(ivAllHousePic, cover_pic);
                String housetype = MTextUtils.getHouseDescribe(articleInfo.article_info.house_construction, articleInfo.article_info.house_size);
                tvHouseInfo.setText(housetype);

                // The tags are refreshed on every bind, so a click on a recycled card reports the
                // article it is showing now.
                itemView.setTag(R.id.tag_item, articleInfo);
                tvHouseIcon.setTag(R.id.tag_item, articleInfo);
            }
        }
    }
}
