/*
 * Feeds a vertical list whose content section is an optional banner row, a horizontal filter strip
 * and one card per BannerQuestion, followed by one footer. getItemViewType and getContentItemCount
 * shift content positions by one or two, depending on whether banner data is present.
 * onBindViewHolder undoes the same shift when indexing discoveryInfos. The filter strip is a
 * single FilterViewHolder built in the constructor; its FilterAdapter receives the filter labels,
 * and its scroll position is published on EventBus as a PositionEvent.
 */
package com.lorroro.zxbb.ui.activity.discoveryTopic;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.activity.findDesigner.BannerViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.DiscoveryTopicViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.BannerQuestion;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiscoveryTopicAdapter extends BaseMultipleItemAdapter {
    private static final int BANNER = -1;
    private static final int FILTER = -2;
    private static final int CONTENT = -3;

    private Context context;
    private List<BannerQuestion> discoveryInfos;
    private List<ItemBannerInfo> bannerInfos;
    public FilterAdapter mFilterAdapter;


    public DiscoveryTopicAdapter(Context context) {
        super(context);
        this.context = context;
        mBottomCount = 1; // 设置一个底部View
        discoveryInfos = new ArrayList<>();
        bannerInfos = new ArrayList<>();
        // Inflated once and without a parent; onCreateContentView hands back this same holder, so
        // the strip keeps its adapter and scroll state.
        filterViewHolder = new FilterViewHolder(mLayoutInflater.inflate(R.layout.item_designer_choose, null, false));
    }

    /**
     * Appends topicData, wiping the existing cards first when isNeedClear is true, then refreshes
     * every row.
     */
    public void setTopicData(List<BannerQuestion> topicData, boolean isNeedClear) {
        if (isNeedClear) {
            discoveryInfos.clear();
        }
        discoveryInfos.addAll(topicData);
        notifyDataSetChanged();
    }

    /**
     * Replaces the banner list; switching it between empty and non-empty moves the filter row and
     * every card by one position.
     */
    public void setBannerData(List<ItemBannerInfo> bannerInfos) {
        this.bannerInfos.clear();
        this.bannerInfos.addAll(bannerInfos);
        notifyDataSetChanged();
    }


    /**
     * Forwards to the shared strip's FilterAdapter, which drops empty labels and prepends its own
     * first entry.
     */
    public void setFilterData(List<String> list) {
        filterViewHolder.filterAdapter.setData(list);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the type the base adapter reports as 9998 is remapped here; any other type is
        // returned unchanged.
        int type = super.getItemViewType(position);
        // 如果是内容部分
        if (type == 9998) {
            if (bannerInfos.size() != 0) {
                // 第一个是BannerView
                if (position == 0) {
                    type = BANNER;
                } else if (position == 1) {
                    // 第二个是筛选头
                    type = FILTER;
                } else {
                    // 其他是内容部分
                    type = CONTENT;
                }
            } else {
                // 第一个是筛选头
                if (position == 0) {
                    type = FILTER;
                } else {
                    // 其他是内容部分
                    type = CONTENT;
                }
            }
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == BANNER) {
            return new BannerViewHolder(mLayoutInflater.inflate(R.layout.item_banner_view, parent, false));
        } else if (viewType == FILTER) {
            return filterViewHolder;
        }
        return new DiscoveryTopicViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_topic, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    /**
     * 内容部分Item的个数
     *
     * @return 内容部分Item的个数
     */
    @Override
    public int getContentItemCount() {
        // Counts the banner row and filter strip on top of the cards: with banners and 5 topics
        // this gives 5 + 2 = 7, without banners 5 + 1 = 6. Only one banner row is counted, however
        // many banners are stored.
        return bannerInfos.size() != 0 ? (discoveryInfos == null ? 0 : discoveryInfos.size()) + 2 : (discoveryInfos == null ? 0 : discoveryInfos.size()) + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof BannerViewHolder) {
            BannerViewHolder holder = (BannerViewHolder) viewHolder;
            // Only the first banner is shown; its image size is read from the URL through
            // BitmapUtils, and the view is fitted to that size before loading.
            String url = bannerInfos.get(0).banner;
            int width = BitmapUtils.getWidth(url);
            int height = BitmapUtils.getHeight(url);
            DensityUtil.fitViewForDisplayPart(holder.simpleDraweeView, width, height, 1);
            HhzImageLoader.loadImageUrlTo(holder.simpleDraweeView, url);
            // A tap logs the first banner's id under question_top_banner, then opens its link
            // through ModuleSwticher.
            holder.simpleDraweeView.setOnClickListener(v -> {
                AnalysisFactory.create(AnalysisAPI.class).clickBannerNoIndex(bannerInfos.get(0).id, "question_top_banner");
                ModuleSwticher.actionAction(context, bannerInfos.get(0).link);
            });

        } else if (viewHolder instanceof DiscoveryTopicViewHolder) {
            BannerQuestion data;
            // Reverses the offset from getContentItemCount: with a banner, position 2 maps to
            // discoveryInfos index 0; without one, position 1 does.
            if (bannerInfos.size() != 0) {
                data = discoveryInfos.get(position - 2);
            } else {
                data = discoveryInfos.get(position - 1);
            }
            // Keeps the bound BannerQuestion on the item view under tag_item, so code holding only
            // the view can get it back.
            viewHolder.itemView.setTag(R.id.tag_item, data);
            DiscoveryTopicViewHolder holder = (DiscoveryTopicViewHolder) viewHolder;
            holder.setTopicInfo(data, false);
        }
    }

    /**
     * 筛选部分的ViewHolder
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)
        HhzRecyclerView recyclerView;
        public FilterAdapter filterAdapter;
        public LinearLayoutManager linearLayoutManager;

        FilterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            filterAdapter = new FilterAdapter(view.getContext(), false);
            recyclerView.setAdapter(filterAdapter);

            recyclerView.addOnScrollListener(onScrollListener);

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = parent.getChildAdapterPosition(view);
                    // Only the last filter item gets a 48dp right inset; every other item keeps
                    // zero offsets.
                    if (pos == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = DensityUtil.dip2px(view.getContext(), 48f);
                    }
                }
            });
            // Exposes this strip's adapter on the outer adapter, the same instance that
            // setFilterData fills.
            mFilterAdapter = filterAdapter;

        }

        private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step posts the first visible filter index and that view's left edge
                // in pixels. For example, position 3 scrolled 20px past the edge gives offset -20;
                // offset stays 0 if the view is not found.
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                View firstVisibleView = linearLayoutManager.findViewByPosition(position);
                int offset = 0;
                if (null != firstVisibleView) {
                    offset = firstVisibleView.getLeft();
                }

                EventBus.getDefault().post(new PositionEvent(position, offset, PositionEvent.FILTER_IN_RECYCLERVIEW));
            }
        };
    }

    /**
     * 底部信息提示部分ViewHolder
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {


        BottomViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Assigned once in the constructor and shared by setFilterData and onCreateContentView.
     */
    FilterViewHolder filterViewHolder;

}
