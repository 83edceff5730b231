/*
 * Pager adapter for three editing pages built from the articleId, houseInfo, isInit and byDesigner
 * held when getItem runs. instantiateItem records each page fragment by position so callers can
 * reach the live page through getRegisteredFragment. Because FragmentPagerAdapter calls getItem
 * only for a page the fragment manager does not already hold, setter changes affect only pages
 * created afterwards.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorroro.zxbb.ui.bean.HouseInfo;

/**
 * The three tabs of EditHouseInfoActivity: 0 house info, 1 space pictures, 2 Q&A.
 */
public class PublishArticleAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"房屋信息", "空间图片", "问答"};

    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private String articleId;
    private HouseInfo houseInfo;
    private boolean isInit;
    /**
     * Starts from houseInfo.designer, stays 0 when houseInfo is null, and can be replaced through
     * setByDesigner before the Q&A page is created.
     */
    private int byDesigner;

    public PublishArticleAdapter(FragmentManager fm, String articleId, HouseInfo houseInfo, boolean isInit) {
        super(fm);
        this.articleId = articleId;
        this.houseInfo = houseInfo;
        this.isInit = isInit;
        if (houseInfo != null) {
            byDesigner = houseInfo.designer;
        }
    }

    /**
     * Pages already created keep the id they were built with.
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setByDesigner(int byDesigner) {
        this.byDesigner = byDesigner;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns either the fragment the manager already holds or a new one from getItem,
        // so the registry covers both; entries are never removed.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return PublishHouseInfoFragment.newInstance(articleId, houseInfo);
            case 1:
                return PublishHousePicFragment.newInstance(isInit, articleId);
            // Every position other than 0 and 1 yields the Q&A page; getCount keeps the positions
            // at 0 to 2.
            default:
                return PublishHouseQAFragment.newInstance(isInit, articleId, byDesigner);
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    /**
     * Returns null for a position that has not been instantiated yet.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
