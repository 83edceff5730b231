/*
 * Shows a home-feed row with a title, a go link and a horizontal strip of banner cards. The
 * constructor sets the edge and gap spacing from showShadow and wires a horizontal layout manager,
 * the inner adapter, item offsets and two scroll listeners. initViewHolder fills the strip. When
 * scrolling stops, the holder reports the first visible position and offset to a listener keyed by
 * tag. It also logs a slide direction by comparing an estimated scroll distance with startX.
 * initViewHolder and scrollItemWithOffset reset startX after a 50 ms delay, and
 * scrollItemWithOffset restores a saved position.
 */
package com.lorroro.zxbb.ui.activity.viewHolder;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.PhotoHomeInfo;
import com.lorroro.zxbb.ui.utils.ScrollPauseFrescoListener;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RollingLanternViewHolder extends RecyclerView.ViewHolder {
    /**
     * locationInfo holds the first visible adapter position, then that item's left edge in pixels.
     * This is the same pair scrollItemWithOffset accepts.
     */
    public interface NotifyDataChangedListener {
        void notifyRollingLanternStateChanged(int tag, Integer[] locationInfo);
    }
    /**
     * Identifies this row in listener callbacks. Only the three-argument initViewHolder sets it,
     * so otherwise it stays 0.
     */
    private int tag;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.tvGo)
    TextView goView;
    @BindView(R.id.rolling_lantern)
    RecyclerView rollingView;
    /**
     * Pixel padding at both outer ends of the strip. middleItemDecoration is the right gap after
     * every other item and is negative when showShadow is set, pulling neighbours 2 dp together.
     */
    private int firstItemDecoration;
    private int middleItemDecoration;
    private LinearLayoutManager linearLayoutManager;
    private LanternAdapter lanternAdapter;
    private NotifyDataChangedListener notifyDataChangedListener;

    /**
     * Only the first non-null listener is kept. Once one is set, later calls cannot replace or
     * clear it.
     */
    public void setNotifyDataChangedListener(NotifyDataChangedListener listener) {
        if (notifyDataChangedListener == null) {
            this.notifyDataChangedListener = listener;
        }
    }

    public RollingLanternViewHolder(View view, boolean showShadow) {
        super(view);
        ButterKnife.bind(this, view);

        if (showShadow) {
            firstItemDecoration = DensityUtil.dip2px(view.getContext(), 5);
            middleItemDecoration = DensityUtil.dip2px(view.getContext(), -2);
        } else {
            firstItemDecoration = DensityUtil.dip2px(view.getContext(), 13);
            middleItemDecoration = DensityUtil.dip2px(view.getContext(), 8);
        }

        linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rollingView.setLayoutManager(linearLayoutManager);
        lanternAdapter = new LanternAdapter(view.getContext(), showShadow);
        rollingView.setAdapter(lanternAdapter);
        // Item 0 gets a left inset, every item gets the middle right gap, and the last item's
        // right gap is swapped for the edge value. Without shadow that gives 13 dp at each end and
        // 8 dp between cards.
        rollingView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if(position == 0){
                    outRect.left = firstItemDecoration;
                }
                outRect.right = middleItemDecoration;
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = firstItemDecoration;
                }
            }
        });

        rollingView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    //滚动静止时调用
                    case RecyclerView.SCROLL_STATE_IDLE:

                        // When no view is found at the first visible position, for example in an
                        // empty strip, the reported offset falls back to 0.
                        if (notifyDataChangedListener != null){
                            int position = linearLayoutManager.findFirstVisibleItemPosition();
                            View view = linearLayoutManager.findViewByPosition(position);
                            int offset = view != null ? view.getLeft() : 0;
                            Integer[] locationInfo = new Integer[]{position, offset};
                            notifyDataChangedListener.notifyRollingLanternStateChanged(tag, locationInfo);
                        }

                        // A larger distance than the baseline is labelled "left" and a smaller one
                        // "right". For example, startX 0 and endX 300 give "left". Equal values
                        // leave direction empty, so no event is sent. direction is then cleared
                        // and startX advanced, so the next idle measures from here.
                        endX = getScrollXDistance();
                        if (startX < endX) {
                            direction = "left";
                        } else if (startX > endX) {
                            direction = "right";
                        }
                        if (!"".equals(direction)) {
                            // The position in the event is sent as a string, along with the
                            // current scrollId.
                            AnalysisFactory.create(AnalysisAPI.class).slideRollingLantern(JApplication.getInstance().getCurrentUserUid(), direction, linearLayoutManager.findFirstVisibleItemPosition() + "", scrollId);
                        }
                        direction = "";
                        startX = endX;
                        break;
                }
            }

        });
        rollingView.addOnScrollListener(new ScrollPauseFrescoListener());
    }

    /**
     * startX is the estimated scroll distance at the last idle or reset, and endX is the latest
     * one. An empty direction means no movement. scrollId comes from the last bound data and goes
     * with every analytics event.
     */
    private int startX;
    private int endX;
    private String direction = "";
    private String scrollId;

    /**
     * Sets the title and go-link click, optionally rewinds the strip, replaces its data, and then
     * stores tag and scrollId. The click lambda reads scrollId when clicked, so it sees the value
     * assigned below.
     */
    public void initViewHolder(PhotoHomeInfo photoHomeInfo, boolean isReloadData, int tag) {
        titleView.setText(photoHomeInfo.name);
        goView.setOnClickListener(v -> {
            AnalysisFactory.create(AnalysisAPI.class)
                    .clickRollingLanternAll(JApplication.getInstance().getCurrentUserUid(), "-2", scrollId);
            ModuleSwticher.actionAction(itemView.getContext(), photoHomeInfo.link);
        });
        // Measuring is deferred 50 ms, so the baseline is read after the jump to item 0 has been
        // laid out rather than from the old children.
        if (isReloadData) {
            linearLayoutManager.scrollToPosition(0);
            rollingView.postDelayed(()->{
                startX = getScrollXDistance();
            }, 50);
        }
        lanternAdapter.updateData(photoHomeInfo.list);
        this.tag = tag;
        this.scrollId = photoHomeInfo.scroll_id;

    }

    /**
     * Refreshes only the strip data and scrollId. Title, go-link click and tag keep their earlier
     * values.
     */
    public void initViewHolder(PhotoHomeInfo photoHomeInfo, boolean isReloadData) {
        if (isReloadData) {
            linearLayoutManager.scrollToPosition(0);
            rollingView.postDelayed(()->{
                startX = getScrollXDistance();
            }, 50);
        }
        lanternAdapter.updateData(photoHomeInfo.list);
        this.scrollId = photoHomeInfo.scroll_id;
    }

    /**
     * The saved offset comes from getLeft, which for item 0 already includes the left edge inset.
     * Subtracting it keeps an item at rest, e.g. a saved 13 dp becomes 0, in place. The baseline
     * is re-read 50 ms later.
     */
    public void scrollItemWithOffset(int position, int offset){
        if(position == 0){
            offset = offset - firstItemDecoration;
        }
        linearLayoutManager.scrollToPositionWithOffset(position, offset);
        rollingView.postDelayed(()->{
            startX = getScrollXDistance();
        }, 50);
    }

    /**
     * 根据第一个可见item的位置、宽度和左偏移估算横向滚动距离
     */
    private int getScrollXDistance() {
        // Assumes all items share the first visible item's width. Example: position 3, width 400,
        // left -120 gives 3*400+120 = 1320. With no visible view, the result is 0.
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = linearLayoutManager.findViewByPosition(position);
        int itemX = Optional.ofNullable(firstVisibleChildView).map(view -> firstVisibleChildView.getWidth()).orElse(0);
        return position * itemX - Optional.ofNullable(firstVisibleChildView).map(view -> firstVisibleChildView.getLeft()).orElse(0);
    }


    /**
     * Keeps its own list. updateData empties it, copies the new entries in and redraws every item.
     */
    class LanternAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;
        private List<PhotoHomeInfo> infoList;
        private boolean showShadow;

        LanternAdapter(Context context, boolean showShadow) {
            this.showShadow = showShadow;
            inflater = LayoutInflater.from(context);
            infoList = new ArrayList<>();
        }

        public void updateData(List<PhotoHomeInfo> infoList) {
            this.infoList.clear();
            this.infoList.addAll(infoList);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the item itself.
            return new ItemViewHolder(inflater.inflate(R.layout.item_rolling_lantern_item, parent, false));
        }

        /**
         * The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ItemViewHolder) holder).initViewHolder(infoList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return infoList.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.pic_view)
            HhzImageView picView;
            @BindView(R.id.llLanternBg)
            LinearLayout llLanternBg;

            /**
             * The image is fixed at 140 by 70 dp. The cast needs the image's parent in the item
             * layout to be a LinearLayout.
             */
            ItemViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picView.getLayoutParams();
                layoutParams.width = DensityUtil.dip2px(view.getContext(), 140);
                layoutParams.height = DensityUtil.dip2px(view.getContext(), 70);
                picView.setLayoutParams(layoutParams);
            }

            /**
             * The background is set in both branches because holders are recycled; resource 0
             * removes it. The click event sends the banner id, the position as a string and the
             * row's scrollId read at click time.
             */
            public void initViewHolder(final PhotoHomeInfo photoHomeInfo, int position) {
                if (showShadow) {
                    llLanternBg.setBackgroundResource(R.drawable.bg_corner_card);
                } else {
                    llLanternBg.setBackgroundResource(0);
                }
                HhzImageLoader.loadImageUrlTo(picView, photoHomeInfo.banner);
                picView.setOnClickListener(v -> {
                    AnalysisFactory.create(AnalysisAPI.class).clickRollingLanternBanner(
                            JApplication.getInstance().getCurrentUserUid(), photoHomeInfo.id, position + "", scrollId);
                    ModuleSwticher.actionAction(itemView.getContext(), photoHomeInfo.link);
                });
            }
        }
    }
}
