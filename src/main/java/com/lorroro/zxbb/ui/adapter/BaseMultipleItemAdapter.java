/*
 * Lays out a RecyclerView in three bands: header rows, content rows and bottom rows. Two of the
 * counts are set by the caller and the content count comes from the subclass. A row's position
 * decides its band, the band decides its view type, and the view type picks the hook that builds
 * the holder. Binding is left to subclasses. setHeaderCount and setBottomCount only store the
 * counts and do not notify the adapter.
 */
package com.lorroro.zxbb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * RecyclerView adapter with mHeaderCount header rows, the content rows and mBottomCount bottom
 * rows, in that order. Rows report the types 9997 (header), 9998 (content) and 9999 (bottom);
 * subclasses may re-type content rows, and any type other than 9997 and 9999 is created by
 * onCreateContentView.
 */
public abstract class BaseMultipleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_HEADER = 9997;
    public static final int ITEM_TYPE_CONTENT = 9998;
    public static final int ITEM_TYPE_BOTTOM = 9999;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * Both counts start at 0, so without setters the adapter shows content rows only.
     */
    protected int mHeaderCount;
    protected int mBottomCount;

    public BaseMultipleItemAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public abstract RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType);

    public abstract int getContentItemCount();

    public int getHeaderCount() {
        return mHeaderCount;
    }

    public void setHeaderCount(int headerCount) {
        mHeaderCount = headerCount;
    }

    public void setBottomCount(int bottomCount) {
        mBottomCount = bottomCount;
    }

    public boolean isHeaderView(int position) {
        return position < mHeaderCount;
    }

    public boolean isBottomView(int position) {
        // Example: 1 header and 5 content rows give header position 0, content positions 1 to 5,
        // and bottom rows from position 6, since 6 >= 1 + 5.
        return position >= mHeaderCount + getContentItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so a position below mHeaderCount is a header even when
        // there is no content.
        if (isHeaderView(position)) {
            return ITEM_TYPE_HEADER;
        }
        return isBottomView(position) ? ITEM_TYPE_BOTTOM : ITEM_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return onCreateHeaderView(parent);
        } else if (viewType == ITEM_TYPE_BOTTOM) {
            return onCreateBottomView(parent);
        }
        // Every other type, including content types a subclass defines, goes here with the type
        // passed through.
        return onCreateContentView(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 5 content and 1 bottom row give 7 rows, positions 0 to 6.
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }
}
