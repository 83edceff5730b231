/*
 * Supplies a ViewPager with one RecommBigFragment per RowsInfo, passing the row in the fragment's
 * arguments under "info". instantiateItem records each fragment it returns by position.
 * getFragment can then hand back the live page, or null for a position never instantiated. Page
 * titles are the row's location plus one.
 */
package com.lorroro.zxbb.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.fragment.RecommBigFragment;

import java.util.List;

public class RecommBigPhotoAdapter extends FragmentStatePagerAdapter {
    private List<RowsInfo> mData;
    private SparseArray<Fragment> registeredFragments = new SparseArray<> ();
    public RecommBigPhotoAdapter(FragmentManager fm, List<RowsInfo> data, Context
            context) {
        super (fm);
        this.mData = data;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Entries are only added or overwritten; nothing here removes them when the pager drops a
        // page.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mData.size ();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Shows location counted from one, e.g. location 0 gives the title "1".
        return "" + (mData.get(position).location+1);
    }

    @Override
    public Fragment getItem(int position) {
        // The base class calls this only when it has no existing or saved fragment for the
        // position.
        RecommBigFragment recommFragment = new RecommBigFragment ();
        Bundle data = new Bundle ();
        data.putParcelable("info", mData.get (position));
        recommFragment.setArguments (data);
        return recommFragment;
    }

    public Fragment getFragment(int postion){
        return registeredFragments.get(postion);
    }
}
