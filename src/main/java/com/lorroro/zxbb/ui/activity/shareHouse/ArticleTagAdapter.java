/*
 * Feeds a RecyclerView with one row per SpecialHouseParentEntity and picks one of three holders
 * for each row from the row's type. It passes the shared selection list and click listeners into
 * those holders. getItemViewType maps TYPE_LOCATION rows to ITEM_POSITION, TYPE_ADDRESS rows to
 * ITEM_ADDRESS and every other row to ITEM_TAG; onCreateContentView builds the matching holder and
 * onBindViewHolder fills it. The setters store city names and flags that the next bind of an
 * ArticlePositionHolder reads, so callers set them before refreshing the list. checkShowAddress
 * also arms a one-shot showAnimate flag that the first such bind consumes.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.SpecialHouseEntity;
import com.lorroro.zxbb.entity.SpecialHouseParentEntity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticleTagAdapter extends BaseMultipleItemAdapter {

    /**
     * View-type codes returned by getItemViewType; onCreateContentView tests these same three
     * values, and any other type makes it return a null holder.
     */
    private static final int ITEM_ADDRESS = 3;
    private static final int ITEM_TAG = -2;
    private static final int ITEM_POSITION = 4;
    List<SpecialHouseParentEntity> mList;
    View.OnClickListener showTagLinstener;
    View.OnClickListener sysPositionListener;
    /**
     * The same list object is handed to every tag and address holder created here, so changes the
     * caller makes to it show up on their next bind.
     */
    ArrayList<SpecialHouseEntity> selectParams;
    View.OnClickListener childTagListener;
    View.OnClickListener cancelAddressListener;
    View.OnClickListener choiceLocationListener;
    private boolean isSys = false;
    private String mLocationcity;
    private String mChoicecity;
    boolean showAddress = false;
    boolean isChoiceLocation = false;
    boolean showAnimate = false;

    public boolean isSys() {
        return isSys;
    }

    public ArticleTagAdapter(Context context, List<SpecialHouseParentEntity> defaultList, ArrayList<SpecialHouseEntity> selectParams, View.OnClickListener showTagLinstener, View.OnClickListener sysPositionListener, View.OnClickListener childTagListener, View.OnClickListener cancelAddressListener, View.OnClickListener choiceLocationListener) {
        super(context);
        mList = defaultList;
        this.showTagLinstener = showTagLinstener;
        this.sysPositionListener = sysPositionListener;
        this.selectParams = selectParams;
        this.childTagListener = childTagListener;
        this.cancelAddressListener = cancelAddressListener;
        this.choiceLocationListener = choiceLocationListener;
    }

    public void setLocationCity(String mLocationcity) {
        this.mLocationcity = mLocationcity;
    }

    public void setChoiceCity(String cityName) {
        this.mChoicecity = cityName;
    }

    public void setIsSys(boolean isSys) {
        this.isSys = isSys;
    }

    /**
     * Sets whether address rows show their content and marks the next position-row bind to
     * animate; onBindViewHolder clears that mark after one bind.
     */
    public void checkShowAddress(boolean isCllecions) {
        this.showAddress = isCllecions;
        showAnimate = true;
    }

    public void isChoiceLocation(boolean isChoiceLocation) {
        this.isChoiceLocation = isChoiceLocation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TAG) {
            return new ArticleTagListHolder(mLayoutInflater.inflate(R.layout.adapter_atricle_child_list, parent, false), selectParams, childTagListener);
        } else if (viewType == ITEM_POSITION) {
            return new ArticlePositionHolder(mLayoutInflater.inflate(R.layout.adapter_atricle_child_list_address, parent, false), showTagLinstener, sysPositionListener, cancelAddressListener, choiceLocationListener);
        } else if (viewType == ITEM_ADDRESS) {
            return new ArticleChildAddressHolder(mLayoutInflater.inflate(R.layout.adapter_atricle_child_list, parent, false), selectParams, childTagListener);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    /**
     * One content row per parent entity, so onBindViewHolder and getItemViewType use the position
     * directly as an index into mList.
     */
    @Override
    public int getContentItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleTagListHolder) {
            ((ArticleTagListHolder) holder).setData(mList.get(position));
            // Stores the row's entity on the item view under R.id.iv_tag, so a listener holding
            // the view can read back which parent row it belongs to.
            holder.itemView.setTag(R.id.iv_tag, mList.get(position));
        } else if (holder instanceof ArticlePositionHolder) {
            ((ArticlePositionHolder) holder).setDate(mList.get(position), mLocationcity, mChoicecity, isSys, isChoiceLocation, showAnimate, showAddress);
            // Clear the one-shot animation flag so later rebinds of the position row, for example
            // while scrolling, pass false instead of replaying it.
            showAnimate = false;
        } else if (holder instanceof ArticleChildAddressHolder) {

            // Address rows are tagged and bound in both branches; showAddress only switches
            // rlContent between VISIBLE and GONE, so a hidden row still holds current data.
            if (showAddress) {
                ((ArticleChildAddressHolder) holder).rlContent.setVisibility(View.VISIBLE);
                holder.itemView.setTag(R.id.iv_tag, mList.get(position));
                ((ArticleChildAddressHolder) holder).setData(mList.get(position));
            } else {
                ((ArticleChildAddressHolder) holder).rlContent.setVisibility(View.GONE);
                holder.itemView.setTag(R.id.iv_tag, mList.get(position));
                ((ArticleChildAddressHolder) holder).setData(mList.get(position));
            }


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a row whose type equals ShareHouseFragment.TYPE_LOCATION gets ITEM_POSITION
        // (4), one equal to TYPE_ADDRESS gets ITEM_ADDRESS (3), and any other type falls through
        // to ITEM_TAG (-2).
        return mList.get(position).type == ShareHouseFragment.TYPE_LOCATION ? ITEM_POSITION : mList.get(position).type == ShareHouseFragment.TYPE_ADDRESS ? ITEM_ADDRESS : ITEM_TAG;
    }
}
