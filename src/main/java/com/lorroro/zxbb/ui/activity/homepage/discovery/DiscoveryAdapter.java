/*
 * Feeds a RecyclerView with the discovery page: a header block (banner with channel buttons, then
 * an optional rolling-lantern row), one card per DiscoveryInfo chosen by its type code, and an
 * end-of-list footer. getItemCount recomputes the header and footer counts from rollingInfos and
 * discoveryInfos on each call. getItemViewType and onBindViewHolder then read those counts as
 * fields. The bound header hands its banner to the adapter, so the host can pause and resume
 * auto-turning. reloadData sets a flag that the next rolling-lantern bind consumes.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.PhotoHomeInfo;
import com.lorroro.zxbb.ui.activity.activityPage.FamilyActivity;
import com.lorroro.zxbb.ui.activity.discoveryTopic.DiscoveryTopicActivity;
import com.lorroro.zxbb.ui.activity.findDesigner.FindDesignerActivity;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.ActivityViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.AllHouseViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.BlankWithUserViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.DiscoveryTopicViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.GuideViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.InterestingViewHolder;
import com.lorroro.zxbb.ui.activity.liveGuideList.GuideActivity;
import com.lorroro.zxbb.ui.activity.recommend.RecommendActivity;
import com.lorroro.zxbb.ui.activity.viewHolder.RollingLanternViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.DiscoveryInfo;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class DiscoveryAdapter extends BaseMultipleItemAdapter {
    /**
     * getItemViewType returns the literal -1 for the rolling row, which matches this constant
     * checked in onCreateContentView.
     */
    public final static int ROLLING_LANTERN = -1;


    private ArrayList<ItemBannerInfo> banners;
    /**
     * Only 0 counts here: it selects the "END" footer text; any other value shows the no-more
     * text.
     */
    private int is_over;
    private ArrayList<DiscoveryInfo> discoveryInfos;
    private ArrayList<PhotoHomeInfo> rollingInfos;
    /**
     * Set by reloadData and passed to the rolling-lantern holder on its next bind. It is cleared
     * only when that bind actually runs, meaning the first rolling entry has a non-null list.
     */
    private boolean isReloadData;

    public void reloadData() {
        this.isReloadData = true;
    }

    public void setBannerInfo(ArrayList<ItemBannerInfo> banners) {
        this.banners = banners;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    /**
     * Null until initBannerInfo runs for the header, so the stop and start methods do nothing
     * before the first header bind.
     */
    private ConvenientBanner<ItemBannerInfo> convenientBanner;

    public void stopBannerTurning() {
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    public void startBannerTurning() {
        if (convenientBanner != null) {
            // Uses the same 3000 ms page interval as initBannerInfo.
            convenientBanner.startTurning(3000);
        }
    }


    public DiscoveryAdapter(Context context, ArrayList<DiscoveryInfo> discoveryInfos, ArrayList<ItemBannerInfo> banners, ArrayList<PhotoHomeInfo> rollingInfos) {
        super(context);
        this.discoveryInfos = discoveryInfos;
        this.rollingInfos = rollingInfos;
        setBannerInfo(banners);
        // This is only a starting value; getItemCount lowers it to 1 whenever there are no rolling
        // infos.
        mHeaderCount = 2;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // Only the banner header is created here; the rolling row is built in onCreateContentView
        // under ROLLING_LANTERN.
        return new TopBannerAndChannelViewHolder(mLayoutInflater.inflate(R.layout.item_homepage_banner, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        // Type codes come from DiscoveryInfo.type through getItemViewType: 0 interesting, 1
        // all-house, 2 guide, 3 activity, 5 blank-with-user, 6 topic.
        if (viewType == ROLLING_LANTERN) {
            return new RollingLanternViewHolder(mLayoutInflater.inflate(R.layout.item_rolling_lantern_tab2, parent, false), true);
        } else if (viewType == 6) {
            return new DiscoveryTopicViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_topic, parent, false));
        } else if (viewType == 1) {
            return new AllHouseViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_allhouse, parent, false));

        } else if (viewType == 2) {
            return new GuideViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_guide, parent, false));

        } else if (viewType == 0) {
            return new InterestingViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_interesting, parent, false));

        } else if (viewType == 5) {
            return new BlankWithUserViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_blank, parent, false));

        } else if (viewType == 3) {
            return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_activity, parent, false));

        }else{
            return null;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as empty, which also removes the footer in getItemCount.
        return null == discoveryInfos ? 0 : discoveryInfos.size();
    }

    @Override
    public int getItemCount() {

        // The footer appears only when there is content. For example, 5 cards and 3 rolling infos
        // give 2+5+1=8 items, while null rolling data and no cards give just the banner, 1.
        if (getContentItemCount() > 0) {
            mBottomCount = 1;
        } else {
            mBottomCount = 0;
        }

        // A null rollingInfos counts as size 0 rather than failing.
        int temp = Optional.ofNullable(rollingInfos).map(rollings -> rollings.size()).orElse(0);
        if (temp > 0) {
            mHeaderCount = 2;
        } else {
            mHeaderCount = 1;
        }
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    @Override
    public int getItemViewType(int position) {
        int temp = Optional.ofNullable(rollingInfos).map(rollings -> rollings.size()).orElse(0);

        // Content positions are shifted past the headers. With 2 headers, position 2 reads
        // discoveryInfos[0] and returns that card's own type code.
        if (super.getItemViewType(position) == 9998) {//普通的Item
            return discoveryInfos.get(position - getHeaderCount()).type;

        } else if (temp > 0 && position == mHeaderCount - 1) {
            return -1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This is negative for header rows and is only used by the content-card branches below.
        int mPosition = position - mHeaderCount;


        if (null != holder) {
            if (holder instanceof TopBannerAndChannelViewHolder) {
                initBannerInfo((TopBannerAndChannelViewHolder) holder);

            } else if (holder instanceof RollingLanternViewHolder) {
                // Only the first rolling entry is shown. If its list is null the bind is skipped,
                // and isReloadData stays set for a later bind.
                if (rollingInfos.size() > 0 && rollingInfos.get(0).list != null) {
                    ((RollingLanternViewHolder) holder).initViewHolder(rollingInfos.get(0), isReloadData);
                    isReloadData = false;
                }


            } else if (holder instanceof AllHouseViewHolder) {
                ((AllHouseViewHolder) holder).setAllHouseInfo(discoveryInfos.get(mPosition), mPosition);

            } else if (holder instanceof GuideViewHolder) {
                ((GuideViewHolder) holder).setGuideInfo(discoveryInfos.get(mPosition), mPosition);

            } else if (holder instanceof ActivityViewHolder) {
                ((ActivityViewHolder) holder).setActivityInfo(discoveryInfos.get(mPosition), mPosition);
            } else if (holder instanceof InterestingViewHolder) {
                ((InterestingViewHolder) holder).setInterestingInfo(discoveryInfos.get(mPosition), mPosition);
            } else if (holder instanceof DiscoveryTopicViewHolder) {
                ((DiscoveryTopicViewHolder) holder).setTopicInfo(discoveryInfos.get(mPosition), mPosition);

            } else if (holder instanceof BlankWithUserViewHolder) {
                ((BlankWithUserViewHolder) holder).setBlankInfoInfoShowSubTitle(discoveryInfos.get(mPosition).blank, true);

            } else if (holder instanceof BottomViewHolder) {
                BottomViewHolder temp = ((BottomViewHolder) holder);
                // is_over comes from setIs_over; see its field for the mapping.
                if (is_over == 0) {
                    temp.normalTime.setText("— · END · —");
                } else {
                    temp.normalTime.setText("没有更多了~");
                }

            }
        }
    }

    /**
     * A single listener is shared by all banner pages. It identifies the clicked page from the
     * tags that UpdateUI sets on each image.
     */
    private View.OnClickListener bannerClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            ItemBannerInfo item = (ItemBannerInfo) view.getTag(R.id.tag_item);
            Integer position = (Integer) view.getTag(R.id.tag_position);

            // The page tag is 0-based, so the first page is reported as index "1"; the banner's
            // link is then dispatched for navigation.
            AnalysisFactory.create(AnalysisAPI.class).clickBannerWithIndex(item.id, "" + (position + 1), "discovery_page_banner");
            ModuleSwticher.actionAction(view.getContext(), item.link);
        }

    };

    private void initBannerInfo(TopBannerAndChannelViewHolder holder) {
        // The banner is kept even when it is about to be hidden, so later start and stop calls act
        // on it.
        convenientBanner = holder.bannerFeeds;

        if (banners == null || banners.size() == 0) {
            holder.bannerFeeds.setVisibility(View.GONE);

        } else {

            holder.bannerFeeds.setVisibility(View.VISIBLE);
            // Turning is stopped first and restarted only when there are two or more pages. A
            // single banner therefore stays still and does not loop.
            holder.bannerFeeds.stopTurning();

            if (banners.size() > 1) {
                holder.bannerFeeds.setCanLoop(true);
                holder.bannerFeeds.startTurning(3000);
            } else {
                holder.bannerFeeds.setCanLoop(false);
            }
            // Pages are rebuilt on every header bind; each page holder shares bannerClickListener,
            // and the two mipmaps are passed as the page indicator icons.
            holder.bannerFeeds.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView(bannerClickListener);
                }
            }, banners).
                    setPageIndicator(new int[]{R.mipmap.icon_banner_n, R.mipmap.icon_banner_s}).
                    setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        }


    }

    /**
     * createView stores the inflated view in bannerView, and UpdateUI reads it from there. So
     * UpdateUI must run after createView on the same instance.
     */
    private class LocalImageHolderView implements Holder<ItemBannerInfo> {
        View.OnClickListener bannerClickListener;
        private View bannerView;

        LocalImageHolderView(View.OnClickListener bannerClickListener) {
            this.bannerClickListener = bannerClickListener;
        }

        @Override
        public View createView(Context context) {
            bannerView = LayoutInflater.from(context).inflate(R.layout.image_item, null);
            return bannerView;
        }

        @Override
        public void UpdateUI(Context context, final int position, ItemBannerInfo photoHomeInfo) {
            HhzImageView imageView = (HhzImageView) bannerView.findViewById(R.id.imgView);
            imageView.setTag(R.id.tag_item, photoHomeInfo);
            imageView.setTag(R.id.tag_id, photoHomeInfo.id);
            // These tags are read back by bannerClickListener to find the banner item and its page
            // position.
            imageView.setTag(R.id.tag_position, position);

            imageView.setImageURI(Uri.parse(photoHomeInfo.banner));

            imageView.setOnClickListener(bannerClickListener);


        }
    }



    /**
     * Footer row; its text depends on is_over and is set in onBindViewHolder.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Header row holding the banner and the six channel buttons, whose clicks reach onClick.
     */
    static class TopBannerAndChannelViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.bannerFeeds)
        ConvenientBanner<ItemBannerInfo> bannerFeeds;



        TopBannerAndChannelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Keeping this holder out of recycling means the banner stored in convenientBanner
            // stays tied to a single header view.
            setIsRecyclable(false);
            // The cast assumes the banner's parent in item_homepage_banner is a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerFeeds.getLayoutParams();
            // The banner spans the display width at half that height; for example, a width of 1080
            // gives a height of 540.
            layoutParams.height = JApplication.displayWidth / 2;
            layoutParams.width = JApplication.displayWidth;
            bannerFeeds.setLayoutParams(layoutParams);


        }


        @OnClick({R.id.tvAllHouse, R.id.tvGuide, R.id.tvTopic, R.id.tvActivity, R.id.tvRecommend, R.id.tvFindDesigner})
        public void onClick(View view) {
            // Each click is first logged with the button's trimmed text as "channel" and then
            // routed by view id. This relies on every bound view being a TextView.
            HashMap<String, String> params = new HashMap<>();
            String key = ((TextView)view).getText().toString().trim();
            params.put("channel", key);
            DialogUtil.clickStatic("discovery_page_channel", "1", params);
            switch (view.getId()) {
                case R.id.tvAllHouse:
                    // Both arguments are empty strings here.
                    RouterBase.toSpecialHouse("", "");
                    break;
                case R.id.tvGuide:
                    GuideActivity.LaunchActivity(view.getContext(), "");
                    break;
                case R.id.tvTopic:
                    DiscoveryTopicActivity.LaunchActivity(view.getContext());
                    break;
                case R.id.tvActivity:
                    FamilyActivity.LaunchActivity(view.getContext());
                    break;
                case R.id.tvRecommend:
                    RecommendActivity.LaunchRecommendAcitivity(view.getContext());
                    break;
                case R.id.tvFindDesigner:
                    FindDesignerActivity.LaunchActivity(view.getContext());
                    break;
            }
        }
    }
}
