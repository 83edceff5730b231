/*
 * Drives a vertical designer list made of an optional banner row, a fixed filter row, designer
 * rows, and one bottom footer row. Callers push data through setBannerData, setDesignerAreaData
 * and setDesignerListData. getItemViewType, getContentItemCount and onBindViewHolder all shift
 * designer indexes by two or by one, depending on whether any banner is held, so they must change
 * together. The filter row holder is built once in the constructor and handed out for every filter
 * request, so its horizontal area list keeps its adapter and scroll listener. Scrolling of that
 * list is posted on EventBus as a position event, and taps on follow icons go to the listener
 * passed in.
 */
package com.lorroro.zxbb.ui.activity.findDesigner;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.DayAdminEntity;
import com.lorroro.zxbb.entity.DesignerAreaInfo;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.AttentionUtil;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindDesignerAdapter extends BaseMultipleItemAdapter {

    /**
     * Negative so these row kinds differ from the base adapter's content type 9998, which
     * getItemViewType replaces with them.
     */
    private static final int BANNER   = -1;
    private static final int FILTER   = -2;
    private static final int CONTENT  = -3;

    private Context context;

    private List<ItemBannerInfo> bannerInfos;
    private DayAdminEntity.DayAdminInfo designerList;

    private View.OnClickListener onClickListener;

    public FindDesignerAdapter(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.context = context;
        // Reserves one bottom row in the base adapter; onCreateBottomView supplies its holder.
        this.mBottomCount = 1;
        // Starts with an empty rows list, so counting and appending work before the first load.
        designerList = new DayAdminEntity.DayAdminInfo();
        designerList.rows = new ArrayList<>();
         bannerInfos = new ArrayList<>();
        this.onClickListener = onClickListener;
        // Inflated without a parent and created only here; onCreateContentView returns this same
        // instance for every FILTER request.
        filterViewHolder = new FilterViewHolder(mLayoutInflater.inflate(R.layout.item_designer_choose, null, false));

    }

    FilterViewHolder filterViewHolder;
    /**
     * Hands the areas to the filter row's inner adapter; this adapter is not notified.
     */
    public void setDesignerAreaData(List<DesignerAreaInfo.DesignerArea> areaDesignerInfos) {
        filterViewHolder.filterAdapter.setData(areaDesignerInfos);
    }

    /**
     * Replaces the held banners, dropping entries whose banner string is exactly empty; a null
     * banner string is kept. Only the first remaining entry is ever shown. If none remain, the
     * banner row disappears and every designer row moves up by one position.
     */
    public void setBannerData(List<ItemBannerInfo> bannerInfos) {
        this.bannerInfos.clear();
        Stream.of(bannerInfos)
                .filter(bannerInfo -> !"".equals(bannerInfo.banner))
                .forEach(bannerInfo -> FindDesignerAdapter.this.bannerInfos.add(bannerInfo));
        notifyDataSetChanged();
    }

    /**
     * With isNeedClear true the rows are replaced, otherwise the new rows go after the existing
     * ones. Only the rows of the argument are taken; the held DayAdminInfo stays the same object.
     * The argument's rows must not be null, since addAll rejects null.
     */
    public void setDesignerListData(DayAdminEntity.DayAdminInfo designerList, boolean isNeedClear) {
        if (isNeedClear) {
            this.designerList.rows.clear();
        }
        this.designerList.rows.addAll(designerList.rows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // content positions of the base adapter are split into banner, filter and designer rows
        if (type == 9998) {
            // With a banner: position 0 is BANNER, 1 is FILTER, and 2 onward is CONTENT. Without
            // one: 0 is FILTER and 1 onward is CONTENT.
            if (bannerInfos.size() != 0) {
                if (position == 0) {
                    type = BANNER;
                } else if (position == 1) {
                    type = FILTER;
                } else {
                    type = CONTENT;
                }
            } else {
                if (position == 0) {
                    type = FILTER;
                } else {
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
        // Any type other than BANNER or FILTER gets a new designer row. FILTER always returns the
        // shared holder, so the list can hold only one filter row, which matches getItemViewType.
        return viewType == BANNER ?
                new BannerViewHolder(mLayoutInflater.inflate(R.layout.item_banner_view, parent, false))
                : viewType == FILTER ?
                filterViewHolder
                :new DesignerItemViewHolder(mLayoutInflater.inflate(R.layout.item_day_admin, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        int count = 0;

        if (bannerInfos.size() != 0) {
            if (designerList != null) {
                count = designerList.rows.size()
                ;
            }
            count = count + 2;
        } else {
            if (designerList != null) {
                count = designerList.rows.size();
            }
            count = count + 1;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
            // The width and height that BitmapUtils reads from the first banner URL are passed to
            // DensityUtil to fit the view before the image loads.
            String url = bannerInfos.get(0).banner;
            int oldWidth = BitmapUtils.getWidth(url);
            int oldHeight = BitmapUtils.getHeight(url);
            DensityUtil.fitViewForDisplayPart(bannerViewHolder.simpleDraweeView, oldWidth, oldHeight, 1);
            HhzImageLoader.loadImageUrlTo(bannerViewHolder.simpleDraweeView, url);
            bannerViewHolder.simpleDraweeView.setOnClickListener(v -> {
                // Reads bannerInfos at click time rather than at bind time. It logs the click
                // under "designer_top_banner" and then opens the banner's link.
                AnalysisFactory.create(AnalysisAPI.class).clickBannerNoIndex(bannerInfos.get(0).id,"designer_top_banner");
                ModuleSwticher.actionAction(context, bannerInfos.get(0).link);
            });
        } else if (viewHolder instanceof DesignerItemViewHolder) {
            HZUserInfo info;
            // Uses the same offset as getItemViewType: with a banner, position 2 maps to rows[0];
            // without one, position 1 does.
            if (bannerInfos.size() > 0) {
                info =  designerList.rows.get(position - 2);
            } else {
                info =  designerList.rows.get(position - 1);
            }
            DesignerItemViewHolder holder = (DesignerItemViewHolder) viewHolder;
            initDesignerInfo(info, holder);
        }
    }

    /**
     * Sets every view of a recycled row, including avatar, photo strip, follow icon, tags and
     * click listeners, so no values from an earlier designer remain. Nothing is set when info is
     * null.
     */
    private void initDesignerInfo(HZUserInfo info, DesignerItemViewHolder holder) {

        if (info != null) {
            holder.tv_name.setText(info.nick);
            DialogUtil.initUserSign(holder.tv_name, info.type);

            holder.tv_area.setText(DialogUtil.getArea(info.area));

            // Only a non-empty avatar URL is loaded; otherwise the avatar view is cleared.
            if (info.avatar != null && info.avatar.length() > 0) {
                HhzImageLoader.loadImageUrlTo(holder.iv_icon, info.avatar);
            } else {
                holder.iv_icon.setImageURI((Uri) null);
            }
            // sdw2 and sdw3 are hidden first and shown only when a photo exists for them. For
            // example, two photos show sdw1 and sdw2, and sdw3 stays INVISIBLE, which keeps its
            // space in the strip. Each thumbnail carries its photo id as its tag.
            if (info.last_photos != null && info.last_photos.size() > 0) {
                holder.three_drawable.setVisibility(View.VISIBLE);
                holder.sdw2.setVisibility(View.INVISIBLE);
                holder.sdw3.setVisibility(View.INVISIBLE);
                int photoSize = info.last_photos.size();
                if (photoSize > 0) {
                    HZUserInfo.LastPhoto lp = info.last_photos.get(0);
                    HhzImageLoader.loadImageUrlTo(holder.sdw1, lp.pic_url);
                    holder.sdw1.setTag(lp.id);
                }
                if (photoSize > 1) {
                    HZUserInfo.LastPhoto lp = info.last_photos.get(1);
                    HhzImageLoader.loadImageUrlTo(holder.sdw2, lp.pic_url);
                    holder.sdw2.setTag(lp.id);
                    holder.sdw2.setVisibility(View.VISIBLE);
                }
                if (photoSize > 2) {
                    HZUserInfo.LastPhoto lp = info.last_photos.get(2);
                    HhzImageLoader.loadImageUrlTo(holder.sdw3, lp.pic_url);
                    holder.sdw3.setTag(lp.id);
                    holder.sdw3.setVisibility(View.VISIBLE);
                }
            } else {
                holder.three_drawable.setVisibility(View.GONE);
            }

            // A row for the signed-in user shows no follow icon.
            if (TextUtils.equals(JApplication.getInstance().getCurrentUserUid(), info.uid)) {
                holder.ivAttention.setVisibility(View.GONE);
            } else {

                // An entry in the app-wide follow map overrides the flag from the data.
                // follow_from_other means followed and any other entry means not followed. The
                // result is written back into info.is_follow, so the click listener sees it
                // through the tag. Without an entry, info.is_follow alone decides.
                if (JApplication.getInstance().getFollowUserIds().get(info.uid) != null) {
                    if (JApplication.getInstance().getFollowUserIds().get(info.uid) == UserOperationViewModel.FollowFrom.follow_from_other) {
                        info.is_follow = 1;
                        holder.ivAttention.setVisibility(View.VISIBLE);
                        AttentionUtil.initAttention(1, holder.ivAttention);
                    } else {
                        info.is_follow = 0;
                        holder.ivAttention.setVisibility(View.VISIBLE);
                        AttentionUtil.initAttention(0, holder.ivAttention);
                    }
                } else {
                    if (info.is_follow == 1) {
                        holder.ivAttention.setVisibility(View.VISIBLE);
                        AttentionUtil.initAttention(1, holder.ivAttention);
                    } else {
                        holder.ivAttention.setVisibility(View.VISIBLE);
                        AttentionUtil.initAttention(0, holder.ivAttention);
                    }
                }
            }
            // One shared listener serves every row, so it gets the row's HZUserInfo from the
            // tag_item tag.
            holder.ivAttention.setTag(R.id.tag_item, info);
            holder.ivAttention.setOnClickListener(onClickListener);

            // The lambda captures this bind's info, so it opens the user center for the designer
            // currently shown in the row.
            holder.llUser.setOnClickListener(view -> RouterBase.toUserCenter(info.uid,null,null,null));
        }
    }

    /**
     * Set to the filter holder's adapter when that holder is built in the constructor.
     */
    public FilterAdapter mFilterAdapter;
    /**
     * Horizontal area list shown as the filter row. Only one instance exists per adapter.
     */
    class FilterViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rv)
        HhzRecyclerView recyclerView;


        public LinearLayoutManager linearLayoutManager;
        FilterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            filterAdapter = new FilterAdapter(view.getContext(), false);
            recyclerView.setAdapter(filterAdapter);
            // onScrollListener is already set here, because field initializers run right after
            // super(view) and before this constructor body continues.
            recyclerView.addOnScrollListener(onScrollListener);
            mFilterAdapter = filterAdapter;

            // Adds 48dp to the right of only the last area item; other items keep a zero offset.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    if (position == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = DensityUtil.dip2px(view.getContext(), 48);
                    }
                }
            });
        }

        private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reports the first visible area index and that view's left edge in pixels on
                // every scroll step. The edge is 0 when no view is found, as with an empty list,
                // where the position is NO_POSITION (-1).
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                View view = linearLayoutManager.findViewByPosition(position);
                int left = 0;
                if (view != null) {
                    left = view.getLeft();
                }

                EventBus.getDefault().post(new FindDesignerPositionEvent(position, left, FindDesignerPositionEvent.FILTER_IN_RECYCLERVIEW));
            }
        };

        public FilterAdapter filterAdapter;


    }


    class DesignerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_u_name)
        TextView tv_name;
        @BindView(R.id.tv_u_area)
        TextView tv_area;

        @BindView(R.id.iv_u_icon)
        HhzImageView iv_icon;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.lin_three_drawable)
        LinearLayout three_drawable;
        @BindView(R.id.llUser)
        LinearLayout llUser;

        @BindView(R.id.sdv_1)
        HhzImageView sdw1;
        @BindView(R.id.sdv_2)
        HhzImageView sdw2;
        @BindView(R.id.sdv_3)
        HhzImageView sdw3;


        public DesignerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each thumbnail is sized through DensityUtil.fitViewDivide with 16dp, 2dp and a count
            // of 3, so the three fit one row.
            DensityUtil.fitViewDivide(sdw1, DensityUtil.dip2px(sdw1.getContext(), 16), DensityUtil.dip2px(sdw1.getContext(), 2), 3);
            DensityUtil.fitViewDivide(sdw2, DensityUtil.dip2px(sdw2.getContext(), 16), DensityUtil.dip2px(sdw2.getContext(), 2), 3);
            DensityUtil.fitViewDivide(sdw3, DensityUtil.dip2px(sdw3.getContext(), 16), DensityUtil.dip2px(sdw3.getContext(), 2), 3);
        }
    }

    /**
     * Footer row; it binds no views.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View view) {
            super(view);
        }
    }


}
