/*
 * Feeds the photo pager: each page is a BrowseImgFragment built from one RowsInfo of a shared
 * list, and registeredFragments maps positions to the fragments currently instantiated so the
 * activity can reach the visible one. After notifyDataSetChanged, getItemPosition reports pages as
 * changed until its countdown runs out, so existing pages are rebuilt.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorroro.zxbb.entity.RowsInfo;

import java.util.List;

public class FlipViewPagerAdapter extends FragmentStatePagerAdapter {
    private String actFrom;
    private String actParams;
    private int mChildCount = 0;
    /**
     * Referenced, not copied, so items added to the caller's list change getCount directly.
     */
    private List<RowsInfo> mData;
    /**
     * Kept in step with the pager: filled in instantiateItem and cleared in destroyItem, so
     * lookups for pages that are not alive return null.
     */
    SparseArray<BrowseImgFragment> registeredFragments = new SparseArray<>();

    public FlipViewPagerAdapter(FragmentManager fm, List<RowsInfo> data, String act_from, String act_params) {
        super(fm);
        this.actFrom = act_from;
        this.actParams = act_params;
        this.mData = data;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        this.registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        BrowseImgFragment fragment = (BrowseImgFragment) super.instantiateItem(container, position);
        this.registeredFragments.put(position, fragment);
        return fragment;
    }

    public void notifyDataSetChanged() {
        // Sets the countdown to the current item count before the pager re-queries item positions.
        this.mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * While the countdown is above zero, each call returns -2 (POSITION_NONE) and decrements it,
     * e.g. with 3 items the next 3 calls force page rebuilds, and later calls fall back to the
     * default answer.
     */
    public int getItemPosition(Object object) {
        if (this.mChildCount <= 0) {
            return super.getItemPosition(object);
        }
        this.mChildCount--;
        return -2;
    }

    public int getCount() {
        return this.mData.size();
    }

    public Fragment getItem(int position) {
        return BrowseImgFragment.newInstance(this.mData.get(position), this.actFrom, this.actParams, false);
    }
}
