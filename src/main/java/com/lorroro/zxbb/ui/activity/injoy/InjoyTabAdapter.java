/*
 * Supplies the ActivityDetailFragment pages of a tabbed pager for one activity id, with the tab
 * count and titles taken from the given string array. getItem builds each page once and keeps it
 * in a field, while instantiateItem records whatever fragment the pager actually uses so that
 * getFragment can return it by position.
 */
package com.lorroro.zxbb.ui.activity.injoy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorroro.zxbb.utils.DialogUtil;

public class InjoyTabAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private String activity_id;
    private ActivityDetailFragment fragmentHot;
    private ActivityDetailFragment fragmentLast;
    private String[] tabs;

    public InjoyTabAdapter(FragmentManager fm, String[] strings, String _id) {
        super(fm);
        activity_id = _id;
        tabs = strings;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base call may hand back a fragment the manager already holds instead of calling
        // getItem, so recording it here also covers restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        ActivityDetailFragment fragment = null;
        // Each call logs a click event before returning the page, and positions 0 and 1 build
        // their fragments lazily, then reuse them on later calls.
        if (position == 0) {
            DialogUtil.clickStatic("activityDetail-hot", "1", null);
            if (fragmentHot == null) {
                fragmentHot = ActivityDetailFragment.newInstance(position, activity_id);
            }
            fragment = fragmentHot;
        } else if (position == 1) {
            DialogUtil.clickStatic("activityDetail-new", "1", null);
            if (fragmentLast == null) {
                fragmentLast = ActivityDetailFragment.newInstance(position, activity_id);
            }
            fragment = fragmentLast;
        }
        return fragment;
    }

    /**
     * Without the base call, pages leaving the pager are not detached and stay in the fragment
     * manager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    /**
     * Returns null for a position that has not been instantiated yet.
     */
    public Fragment getFragment(int postion) {
        return registeredFragments.get(postion);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
