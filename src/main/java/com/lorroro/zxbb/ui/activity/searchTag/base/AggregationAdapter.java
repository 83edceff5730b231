/*
 * Drives a RecyclerView of search aggregations in which each Aggregation's type picks a section
 * holder (tags, photo grid, guide cards, question cards or banner), and one footer row follows the
 * last entry. onCreateViewHolder inflates the section layout and records the inflater and context.
 * The bind helpers then reuse that context to inflate child cards, so binding depends on a create
 * having run first. onBindViewHolder dispatches on the holder class to an init method, which
 * clears and refills the section and stores the keyword or link as view tags. The holders' click
 * listeners read those tags when tapped to open a follow-up screen.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.LayoutUtils;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.AllHouseViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.BlankWithUserViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.DiscoveryTopicViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.GuideViewHolder;
import com.lorroro.zxbb.ui.activity.searchTag.relatedGuide.GuideListActivity;
import com.lorroro.zxbb.ui.activity.searchTag.relatedQA.AskActivity;
import com.lorroro.zxbb.ui.activity.taglist.TagSearchResultActivity;
import com.lorroro.zxbb.ui.adapter.PictureAdapter;
import com.lorroro.zxbb.ui.bean.ArticleTogether;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.BannerBlank;
import com.lorroro.zxbb.ui.bean.BannerGuide;
import com.lorroro.zxbb.ui.bean.BannerQuestion;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewHolder.BottomViewHolder;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.widget.FlowLayout;
import com.lorroro.zxbb.widget.PhotoItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.List;

public class AggregationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Sections are held in display order, and the shown code only reads this list. An adapter
     * position equals the list index for every row except the trailing footer.
     */
    private List<Aggregation> list;
    /**
     * The activity is passed to the tag layout builder in initTag.
     */
    private Activity mActivity;
    private View.OnClickListener onTagClickListener;
    /**
     * The search term is written into view tags so that click handlers can carry it to the next
     * screen.
     */
    private String keyword;

    public AggregationAdapter(List<Aggregation> list, Activity activity, String keyword, View.OnClickListener
            onTagClickListener) {
        this.list = list;
        mActivity = activity;
        this.onTagClickListener = onTagClickListener;
        this.keyword = keyword;
    }

    /**
     * Both fields are overwritten on every onCreateViewHolder from the parent's context. The init
     * methods reuse them to inflate cards and to build the photo grid.
     */
    private LayoutInflater mLayoutInflater;
    private Context ctx;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        ctx = parent.getContext();
        // view types: 1 tags, 2 pictures, 125 guides, 4 questions, 5 banner, anything else the footer
        return viewType == 1 ? new TagHolder(mLayoutInflater.inflate(R.layout.adapter_tag_list,
                parent, false)) : viewType == 2 ? new PicHolder(mLayoutInflater.inflate
                (R.layout.adapter_pic_list, parent, false)) : viewType == 125 ? new GuideHolder
                (mLayoutInflater.inflate(R.layout.adapter_guide_list, parent, false)) : viewType == 4
                ? new AskeHolder(mLayoutInflater.inflate(R.layout.adapter_ask_list, parent, false)) :
                viewType == 5 ? new BannerHolder(mLayoutInflater.inflate(R.layout.adapter_banner,
                        parent, false)) : new BottomViewHolder(mLayoutInflater.inflate(R.layout
                        .view_footer_with_loading, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is checked first because its position equals list.size(), so calling list.get
        // for it would throw IndexOutOfBoundsException. The footer is shown as fully loaded on a
        // white background.
        if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).setLoadAllBottom();
            ((BottomViewHolder) holder).setBackgroundColor(holder.itemView.getContext().getResources().getColor(R
                    .color.white));
        } else {
            Aggregation aggregation = list.get(position);
            if (holder instanceof TagHolder) {
                initTag(aggregation, position, (TagHolder) holder, onTagClickListener);
            } else if (holder instanceof PicHolder) {
                initPic(aggregation, position, (PicHolder) holder);
            } else if (holder instanceof GuideHolder) {
                initGuide(aggregation, position, (GuideHolder) holder);
            } else if (holder instanceof AskeHolder) {
                initAsk(aggregation, position, (AskeHolder) holder);
            } else if (holder instanceof BannerHolder) {
                initBanner(aggregation, position, (BannerHolder) holder);
            }

        }
    }

    private void initBanner(Aggregation aggregation, int position, final BannerHolder holder) {
        // A null data hides the image and clears the link tag, so a recycled holder cannot keep a
        // previous banner's target.
        if (aggregation.data != null) {
            String url = aggregation.data.img_url;
            final String link = aggregation.data.link;
            int widthScreen = JApplication.displayWidth;
            float oldwidth = BitmapUtils.getWidth(url);
            float oldHeight = BitmapUtils.getHeight(url);
            // The height keeps the image's aspect ratio at full screen width. For example, a 750
            // by 300 image on a 1080 wide screen gives 1080 * 300 / 750 = 432.
            float newHeight = widthScreen * oldHeight / oldwidth;
            Logger.t("devtag").d("~~~" + url + "~~~");
            DensityUtil.fitViewForDisplayPart(holder.banner, widthScreen, (int) newHeight, 1);
            holder.banner.setVisibility(View.VISIBLE);
            HhzImageLoader.loadImageUrlTo(holder.banner, url);
            // The link is read back by BannerHolder's click listener, which passes it to
            // ModuleSwticher.actionAction.
            holder.itemView.setTag(R.id.iv_tag, link);
        } else {
            holder.banner.setVisibility(View.GONE);
            holder.itemView.setTag(R.id.iv_tag, null);
        }
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        HhzImageView banner;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tag is read at click time, so one listener set at creation follows whichever
            // banner was bound last.
            itemView.setOnClickListener(v -> ModuleSwticher.actionAction(v.getContext(), (String) itemView.getTag
                    (R.id.iv_tag)));
        }

    }

    private void initAsk(Aggregation aggregation, int position, AskeHolder holder) {
        // Holders are recycled, so old cards are removed first. Without this step, each rebind
        // would append another copy of the list.
        holder.llList.removeAllViews();
        // A null or empty list hides the whole row, but the more-link handling below still runs.
        if (aggregation.ask_list == null || aggregation.ask_list.size() == 0) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            for (int i = 0; i < aggregation.ask_list.size(); i++) {
                BannerQuestion bannerQuestion = aggregation.ask_list.get(i);
                // Each card is inflated with no parent and filled through a new
                // DiscoveryTopicViewHolder that is used only for that step.
                View view = LayoutInflater.from(ctx).inflate(R.layout.discovery_card_topic,
                        null);
                DiscoveryTopicViewHolder discoveryTopicViewHolder = new
                        DiscoveryTopicViewHolder(view);
                discoveryTopicViewHolder.setTopicInfo(bannerQuestion, false);
                // Each card carries a source marker, its zero-based index as a string and the
                // keyword as view tags.
                view.setTag(R.id.iv_type, "tagAggregation");
                view.setTag(R.id.tv_point, String.valueOf(i));
                view.setTag(R.id.tag_keyword, keyword);
                holder.llList.addView(view);
            }

        }
        // An is_over of "0" shows the more link. Any other value makes it INVISIBLE, which still
        // keeps its space in the layout.
        if ((aggregation.is_over).equals("0")) {
            holder.tvMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvMore.setVisibility(View.INVISIBLE);
        }
        // AskeHolder's listener reads this tag to open the question list for this keyword.
        holder.tvMore.setTag(R.id.iv_tag, keyword);

    }

    private void initGuide(Aggregation aggregation, int position, GuideHolder holder) {
        holder.llList.removeAllViews();
        // Each entry's type picks its card: 2 gives a guide card, 1 an article card and 5 a blank
        // card. Any other type adds nothing.
        for (int i = 0; i < aggregation.article_together_list.size(); i++) {
            ArticleTogether articleTogether = aggregation.article_together_list.get(i);
            View view = null;
            if (articleTogether.type == 2) {
                BannerGuide bannerGuide = articleTogether.guide;
                view = LayoutInflater.from(ctx).inflate(R.layout
                        .discovery_card_guide, null);
                GuideViewHolder guideViewHolder = new GuideViewHolder(view);
                guideViewHolder.setGuideInfo(bannerGuide, true);
                holder.llList.addView(view);
            } else if (articleTogether.type == 1) {
                BannerArticle bannerArticle = articleTogether.article;
                view = LayoutInflater.from(ctx).inflate(R.layout
                        .discovery_card_allhouse, null);
                AllHouseViewHolder allHouseViewHolder = new AllHouseViewHolder
                        (view);
                allHouseViewHolder.setAllHouseInfo(bannerArticle,
                        true, true, false);
                holder.llList.addView(view);
            } else if (articleTogether.type == 5) {
                BannerBlank bannerBlank = articleTogether.blank;
                view = LayoutInflater.from(ctx).inflate(R.layout
                        .discovery_card_blank, null);
                BlankWithUserViewHolder blankWithUserViewHolder = new
                        BlankWithUserViewHolder(view);
                blankWithUserViewHolder.setBlankInfoInfoShowUser(bannerBlank, true);
                holder.llList.addView(view);
            }

            // view stays null for skipped types, so those entries get no tags, yet i still counts
            // them. For example, types [1, 3, 2] tag their two cards with indexes "0" and "2".
            if (view != null) {
                view.setTag(R.id.iv_type, "tagAggregation");
                view.setTag(R.id.tv_point, String.valueOf(i));
                view.setTag(R.id.tag_keyword, keyword);
            }

        }

        if ((aggregation.is_over).equals("0")) {
            holder.tvMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvMore.setVisibility(View.INVISIBLE);
        }
        // GuideHolder's listener reads this tag when the more link is tapped.
        holder.tvMore.setTag(R.id.iv_tag, keyword);
    }

    private void initTag(Aggregation aggregation, int position, final TagHolder holder, View.OnClickListener
            onTagClickListener) {
        List<String> tags = aggregation.keywords;
        holder.flLayout.removeAllViews();
        // The flow layout is emptied first so that a recycled holder keeps no old tags. It is then
        // refilled with the keywords, each wired to onTagClickListener.
        LayoutUtils.initSearchResLayout(tags, mActivity, holder.flLayout, onTagClickListener);
        // When the layout's max lines is three or fewer, the expand icon is hidden. Otherwise the
        // layout is clamped to three lines and the icon is shown.
        if (holder.flLayout.getMaxLines() <= 3) {
            holder.ivMore.setVisibility(View.GONE);
        } else {
            holder.flLayout.setMaxLines(3);
            holder.ivMore.setVisibility(View.VISIBLE);
        }
        holder.ivMore.setOnClickListener(view -> {
            holder.flLayout.setMaxLines(holder.flLayout.getMaxLines());
        });
    }

    private void initPic(Aggregation aggregation, int position, PicHolder holder) {
        List<RowsInfo> list = aggregation.photo_list;
        // A new adapter and a three-column grid manager are set on each bind, replacing whatever
        // the recycled grid held.
        PictureAdapter adapter = new
                PictureAdapter(ctx, list, 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager
                (ctx, 3);
        PhotoItemDecoration discoverItemDecoration =
                new PhotoItemDecoration(DensityUtil.dip2px(ctx, 5), 3, 0, 0);
        // The decoration is added only once per RecyclerView, flagged by storing it under the
        // rl_list tag. Adding it on every bind would stack the spacing.
        if (holder.rlList.getTag(R.id.rl_list) == null) {
            holder.rlList.addItemDecoration(discoverItemDecoration);
            holder.rlList.setTag(R.id.rl_list, discoverItemDecoration);
        }
        holder.rlList.setLayoutManager(gridLayoutManager);
        holder.rlList.setAdapter(adapter);
        // The keyword is stored on tvMore, but it is read by PicHolder's whole-row click listener.
        holder.tvMore.setTag(R.id.iv_tag, keyword);
        if ((aggregation.is_over).equals("0")) {
            holder.tvMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvMore.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The one extra slot is the footer, which appears only when there is at least one section.
        // For example, 4 sections give 5 items, while a null or empty list gives 0 and no footer.
        return (null != list && list.size() > 0) ? list.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the list map to 999, which onCreateViewHolder turns into the footer. Any
        // other position uses its Aggregation's own type to select the section.
        return position >= list.size() ? 999 : list.get(position).type;
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_layout)
        FlowLayout flLayout;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        public TagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rl_list)
        RecyclerView rlList;

        public PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row, not only tvMore, opens the photo search for the keyword stored on
            // tvMore, marked with the "tagTogetherPhoto" source.
            itemView.setOnClickListener(view -> TagSearchResultActivity.LaunchActivity(view.getContext(), (String)
                    tvMore.getTag(R.id.iv_tag), "tagTogetherPhoto"));
        }
    }

    static class GuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.ll_list)
        LinearLayout llList;

        public GuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the more link opens the guide list, using the keyword that initGuide stored on
            // it.
            tvMore.setOnClickListener(view -> GuideListActivity.LanuchGuideActivity(itemView.getContext(), (String)
                    tvMore.getTag(R.id.iv_tag)));

        }
    }

    static class AskeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.ll_list)
        LinearLayout llList;

        public AskeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the more link opens the question list for the keyword that initAsk stored on
            // it.
            tvMore.setOnClickListener(view -> AskActivity.LanuchAggregationActivity(itemView.getContext(), (String)
                    tvMore.getTag(R.id.iv_tag)));

        }
    }
}
