/*
 * Feeds a RecyclerView laid out by a StaggeredGridLayoutManager with an optional head row, one
 * content card per RowsInfo in mData, and a footer row. The head row holds related tags and two
 * search-type switches. getItemViewType splits content into photo cards (type 1) and banner cards
 * (type 2, when banner and link are both set), and onCreateContentView builds the matching holder.
 * Every content card's click comes back to onClick, which reads the RowsInfo and index stored as
 * view tags at bind time. Banners open their link; photos hand a banner-free copy of the list to
 * the application and to onClickItemListener.
 */
package com.lorroro.zxbb.ui.activity.taglist;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.widget.FlowLayout;
import com.lorroro.zxbb.widget.WaterfallImgNumView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TagSearchResultAdapter extends BaseMultipleItemAdapter implements View.OnClickListener {

    /**
     * Held by reference as passed in, so changes the caller makes to the list show up on the next
     * count and bind.
     */
    private List<RowsInfo> mData;

    /**
     * Sent with the search-type broadcast and with the search-result click analytics.
     */
    private String mKeyword = "";

    /**
     * Receives photo card clicks after onClick has stored the filtered list and set the
     * tag_position tag.
     */
    private View.OnClickListener onClickItemListener;

    /**
     * Attached to each photo card's tvPrise view, which carries its RowsInfo under iv_tag.
     */
    private View.OnClickListener collectionClick;

    /**
     * Appended to the broadcast action, so only receivers registered for this id pick up
     * search-type changes.
     */
    private int contextId;

    /**
     * Header count asked for by the owner; it is copied into mHeaderCount only while mData is
     * non-empty.
     */
    private int showHeaderCount;

    /**
     * Static, so every instance of this adapter shares it: a tap or setSearchType on one changes
     * the switch the others select on their next head bind.
     */
    private static String mSearchType = "1";

    private List<String> mRelaTags;

    /**
     * Adapter positions of the banner rows bound so far, header rows included and without
     * duplicates; onClick subtracts mHeaderCount to map them back to mData.
     */
    private ArrayList<Integer> bannerPositions = new ArrayList<>();

    /**
     * Passed on when a related tag launches a new tag search.
     */
    private boolean visiableRecommTag = false;

    private String mFrom;
    private  String mParams;

    /**
     * Starts with a footer count of 1 and leaves mHeaderCount to getContentItemCount.
     */
    public TagSearchResultAdapter(Fragment fragment, int headCount, List<RowsInfo> list, View.OnClickListener clickListener, View.OnClickListener onClickItemListener, int contextId) {
        super(fragment.getContext());
        clearBanner();
        mData = list;
        mBottomCount = 1;
        collectionClick = clickListener;
        this.onClickItemListener = onClickItemListener;
        this.contextId = contextId;
        this.showHeaderCount = headCount;
    }

    public void clearBanner(){
        bannerPositions.clear();
    }

    public void setSearchType(String searchType) {
        mSearchType = searchType;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public void setVisiableRecommTag(boolean visiableRecommTag) {
        this.visiableRecommTag = visiableRecommTag;
    }

    public void setRelaTags(List<String> relaTags) {
        this.mRelaTags = relaTags;
    }

    public void setFromParams(String from, String p) {
        this.mFrom = from;
        this.mParams=p;
    }

    @Override
    public void setHeaderCount(int headerCount) {
        this.showHeaderCount = headerCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager. Head and footer
        // rows span all columns, while content cards take one.
        StaggeredGridLayoutManager.LayoutParams clp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof HeadViewHolder) {
            clp.setFullSpan(true);
            initHeadView((HeadViewHolder) holder);
        } else if (holder instanceof BottomViewHolder) {
            clp.setFullSpan(true);

        } else if (holder instanceof WaterFallHolder) {
            clp.setFullSpan(false);
            // Converts the adapter position to an mData index; with one header row, position 3
            // reads mData.get(2).
            int realPosition = position - mHeaderCount;
            RowsInfo info = mData.get(realPosition);
            initWaterFallView((WaterFallHolder) holder, info, realPosition);

        }else if( holder instanceof WaterFallBannerHolder){
            clp.setFullSpan(false);
            int realPosition = position - mHeaderCount;
            RowsInfo info = mData.get(realPosition);
            // A position is recorded only when its banner is bound, so banners never scrolled into
            // view are missing from the list.
            if(!bannerPositions.contains(position)){
                bannerPositions.add(position);
            }
            initWaterBannerView((WaterFallBannerHolder)holder, info, realPosition);
        }

    }


    @Override
    public int getItemViewType(int position) {

        // When the base class reports 9998, the row is a data row and is resolved to 2 if both
        // banner and link are non-empty, else to 1. Any other value is returned unchanged.
        int viewType = super.getItemViewType(position);
        if(viewType == 9998){
            int realPosition = position - mHeaderCount;
            RowsInfo info = mData.get(realPosition);
            // 如果banner有值并且link有值，就展示加载广告的holder；
            if(!TextUtils.isEmpty(info.banner) && !TextUtils.isEmpty(info.link)) {
                viewType = 2;
            }else{
                viewType=1;
            }
        }
        return viewType;
    }

     static class HeadViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.flow_layout)
        FlowLayout mFlowLayout;
        @BindView(R.id.tv_1)
        TextView mTv1;
        @BindView(R.id.tv_2)
        TextView mTv2;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

     static class BottomViewHolder extends RecyclerView.ViewHolder{

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HeadViewHolder(mLayoutInflater.inflate(R.layout.tag_search_head, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));

    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // Type 1 builds a photo card and every other content type builds a banner card; both send
        // item clicks to this adapter.
        if(viewtype == 1) {
            return new WaterFallHolder(mLayoutInflater.inflate(R.layout.item_waterfall, parent, false), this, collectionClick);
        }else{
            return new WaterFallBannerHolder(mLayoutInflater.inflate(R.layout.item_waterfall_banner,parent,false),this);
        }
    }

    @Override
    public int getContentItemCount() {
        // Side effect: an empty list hides the header and footer by zeroing their counts, and a
        // non-empty one restores them to showHeaderCount and 1. Every position-to-index step uses
        // the mHeaderCount set here.
        if (mData.size() == 0) {
            mBottomCount = 0;
            mHeaderCount = 0;
        } else {
            mBottomCount = 1;
            mHeaderCount = showHeaderCount;
        }

        return mData.size();
    }

    private void initHeadView(final HeadViewHolder headViewHolder) {
        // One listener serves the two search-type switches and every related-tag view, telling
        // them apart by view id.
        View.OnClickListener clickListerer = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_1:
                        // Updates the shared type, re-marks the selected switch and broadcasts the
                        // new type with the keyword to the screen named by contextId.
                        mSearchType = "1";
                        initTvColor(headViewHolder.mTv1, headViewHolder.mTv2, mSearchType);
                        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + contextId);
                        intent.putExtra("search_type", "1");
                        intent.putExtra("keyword", mKeyword);
                        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
                        break;
                    case R.id.tv_2:
                        mSearchType = "2";
                        initTvColor(headViewHolder.mTv1, headViewHolder.mTv2, mSearchType);
                        Intent intent2 = new Intent("com.zhuqu.m.flip.rceiver" + contextId);
                        intent2.putExtra("search_type", "2");
                        intent2.putExtra("keyword", mKeyword);
                        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent2);
                        break;
                    case R.id.tv_tag: {
                        // 跳转到标签搜索
                        HHZLOG.e(view.getContext(),"^^^^^^^^^^^^^^"+TagSearchResultAdapter.this.mFrom+"^^^^^^^^^^^^^^^^^^^");
                        // All tag views share the id tv_tag, so the tag text is read from the view
                        // tag set in the loop below.
                        String tag = (String) view.getTag(R.id.iv_tag);
                        TagSearchResultActivity.LaunchActivity(headViewHolder.itemView.getContext(),
                                tag,
                                TagSearchResultAdapter.this.mFrom,
                                visiableRecommTag);
                    }
                    break;

                }
            }
        };
        // 添加搜索标签
        if (mRelaTags != null && mRelaTags.size() >0 ) {
            Resources resources = headViewHolder.itemView.getContext().getResources();
            int tvColor = resources.getColor(R.color.comm_color);
            // 设置高度和间距
            int height = DensityUtil.dip2px(headViewHolder.itemView.getContext(), 32);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    height);
            int margin = DensityUtil.dip2px(headViewHolder.itemView.getContext(), 4);
            params.setMargins(margin,margin,margin,margin);
            int paddLR = DensityUtil.dip2px(headViewHolder.itemView.getContext(), 12);
            // Cleared first because a reused head holder still holds the chips from its previous
            // bind.
            headViewHolder.mFlowLayout.removeAllViews();
            for (int i = 0; i < mRelaTags.size(); i++) {

                final String info = mRelaTags.get(i);
                TextView tv = new TextView(headViewHolder.itemView.getContext());
                tv.setId(R.id.tv_tag);
                tv.setPadding(paddLR, 0, paddLR, 0);
                tv.setBackgroundResource(R.drawable.sort_bg_def);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(tvColor);
                tv.setTextSize(12);
                tv.setText(info);
                tv.setTag(R.id.iv_tag,info);
                tv.setOnClickListener(clickListerer);
                headViewHolder.mFlowLayout.addView(tv,params);
            }

            headViewHolder.mFlowLayout.setVisibility(View.VISIBLE);
        } else {
            headViewHolder.mFlowLayout.setVisibility(View.GONE);
        }


        // Reapplies the selection from the static mSearchType on every bind, so the head shows the
        // type set by the last tap or setSearchType.
        headViewHolder.mTv1.setOnClickListener(clickListerer);
        headViewHolder.mTv2.setOnClickListener(clickListerer);
        initTvColor(headViewHolder.mTv1,headViewHolder.mTv2,mSearchType);
    }

    private void initWaterBannerView(WaterFallBannerHolder holder,RowsInfo info,int realPosition){

        // With no head row, the first two content items get 10dp of top padding. The else branch
        // resets it because holders are reused for other positions.
        if (mHeaderCount == 0 && (realPosition == 0 || realPosition == 1)) {

            holder.itemView.setPadding(0, DensityUtil.dip2px(holder.itemView.getContext(), 10), 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }

        // Width and height are read from the banner URL by BitmapUtils, then passed with an 8dp
        // padding to size the image view before the image loads.
        int oldwidth = BitmapUtils.getWidth(info.banner);
        int oldHeight = BitmapUtils.getHeight(info.banner);
        int padd = DensityUtil.dip2px(holder.mIvPhoto.getContext(), 8);
        int type = 2;
        DensityUtil.fitViewForDisplayPart(holder.mIvPhoto,
                oldwidth, oldHeight,
                type,
                padd);
        // Stored for onClick: the RowsInfo and its index in mData.
        holder.itemView.setTag(R.id.iv_tag,info);
        holder.itemView.setTag(R.id.vh_iv_back,realPosition);
        HhzImageLoader.loadImageUrlTo(holder.mIvPhoto, info.banner);


    }

    private void initWaterFallView(WaterFallHolder holder, RowsInfo info, int realPosition) {

        if (mHeaderCount == 0 && (realPosition == 0 || realPosition == 1)) {

            holder.itemView.setPadding(0, DensityUtil.dip2px(holder.itemView.getContext(), 10), 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }

        // Shows the favorite count and state on tvPrise from the photo's favorited flag and
        // favorite counter.
        DialogUtil.initWaterfallImgNum(holder.tvPrise.getContext(), info.photo_info.is_favorited, info.counter.favorite, holder.tvPrise);

        int oldwidth = BitmapUtils.getWidth(info.photo_info.o_500_url);
        int oldHeight = BitmapUtils.getHeight(info.photo_info.o_500_url);
        int padd = DensityUtil.dip2px(holder.mIvPhoto.getContext(), 8);
        int type = 2;
        DensityUtil.fitViewForDisplayPart(holder.mIvPhoto,
                oldwidth, oldHeight,
                type,
                padd);
        HhzImageLoader.loadImageUrlToWithRandowLoading(holder.mIvPhoto, info.photo_info.o_500_url);


        holder.itemView.setTag(R.id.iv_tag, info);
        holder.itemView.setTag(R.id.vh_iv_back, realPosition);
        // Hides the caption when the remark is null or empty, so a reused holder does not keep old
        // text.
        if (!TextUtils.isEmpty(info.photo_info.remark)) {
            holder.mTvContent.setText(info.photo_info.remark);
            holder.mTvContent.setVisibility(View.VISIBLE);

        } else {
            holder.mTvContent.setVisibility(View.GONE);
        }
        HhzImageLoader.loadImageUrlTo(holder.mIvUIcon, info.user_info.avatar);
        holder.mTvUName.setText(info.user_info.nick);
        // Lets collectionClick find the card's RowsInfo from the tvPrise view itself.
        holder.tvPrise.setTag(R.id.iv_tag, info);

    }

    @Override
    public void onClick(View v) {
        // Reads back the tags set in initWaterFallView or initWaterBannerView; del_item starts as
        // the tapped card's index in mData.
        RowsInfo info = (RowsInfo) v.getTag(R.id.iv_tag);
        int del_item = (int) v.getTag(R.id.vh_iv_back);
        // 如果banner有值并且link有值，就打开链接；
        if(!TextUtils.isEmpty(info.banner) && !TextUtils.isEmpty(info.link)){
            // Reports the banner click with a 1-based index, so mData index 4 is reported as 5.
            AnalysisFactory.create(AnalysisAPI.class).
                    clickBannerWithIndex(info.id,""+(del_item+1),"gallery_banner");
            ModuleSwticher.actionAction(v.getContext(),info.link);

        }else {
            // Works on a copy, so mData itself keeps its banner rows.
            List<RowsInfo> data = new ArrayList<>();
            //删除没用的banner位置
            for (int i = 0; i < mData.size(); i++) {
                data.add(mData.get(i));
            }

            // Example: one header row, recorded positions 3 and 6, and a tapped index of 4. Index
            // 5 is removed first and leaves del_item at 4. Index 2 goes next and lowers it to 3,
            // the tapped photo's index in the filtered list.
            if(bannerPositions.size()>0){
                List<Integer> positions = new ArrayList<>(bannerPositions);
                Collections.sort(positions);
                int erosize = positions.size()-1;
                int datasize = data.size()-1;
                // Walks the recorded positions from highest to lowest, less the header rows. Each
                // removal before the tapped item lowers del_item by one.
                for(int i = erosize;i>=0;i--){
                    int bPosition = positions.get(i) - mHeaderCount;
                    // Skips any recorded position beyond the last index of the copy as it was
                    // before removals.
                    if(datasize>=bPosition){
                        data.remove(bPosition);
                        if(bPosition < del_item){
                            del_item--;
                        }
                    }
                }
            }



            // The filtered list goes out through the application and the adjusted index through
            // the tag_position tag on the clicked view, so the two stay in step.
            JApplication.getInstance().setPhotoList(data);
            v.setTag(R.id.tag_position, del_item);
            onClickItemListener.onClick(v);
            // Logs the click with the 1-based index in the filtered list.
            AnalysisFactory.create(AnalysisAPI.class).clickSearchResult(mKeyword, info.id, "" + (del_item + 1), "" + info.photo_info.is_contain_tag, "photo");
        }
    }

    /**
     * Marks tv1 selected for type "1" and tv2 for "2"; any other value leaves both states as they
     * were.
     */
    private static void initTvColor(TextView tv1, TextView tv2, String type) {

        switch (type) {
            case "1":
                tv1.setSelected(true);
                tv2.setSelected(false);
                break;
            case "2":
                tv1.setSelected(false);
                tv2.setSelected(true);
                break;
        }
    }


    /**
     * Photo card holder: clicks on the whole card go to the adapter, and clicks on tvPrise go to
     * collectionClick.
     */
    static class WaterFallHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        HhzImageView mIvPhoto;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_u_icon)
        HhzImageView mIvUIcon;
        @BindView(R.id.tv_u_name)
        TextView mTvUName;

        @BindView(R.id.tv_prise)
        WaterfallImgNumView tvPrise;

        WaterFallHolder(View view, View.OnClickListener onClickListener, View.OnClickListener collectionClick) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(onClickListener);
            tvPrise.setOnClickListener(collectionClick);
        }
    }

    /**
     * Banner card holder with one image; its clicks go to the adapter's onClick.
     */
    static class WaterFallBannerHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_photo)
        HhzImageView mIvPhoto;

        WaterFallBannerHolder(View view,View.OnClickListener onClickListener){
            super(view);
            ButterKnife.bind(this,view);
            itemView.setOnClickListener(onClickListener);

        }
    }
}
