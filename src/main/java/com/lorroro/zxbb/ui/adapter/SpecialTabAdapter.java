/*
 * Supplies a one-page ViewPager for a special account's profile. Each page request builds a new
 * QuestionFragment for the stored user, and the single-entry TITLES array sets both the page count
 * and the tab label.
 */
package com.lorroro.zxbb.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.fragment.QuestionFragment;

/**
 * The tab pages of a special (Q&A) account's profile: the questions it has asked.
 */
public class SpecialTabAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"问答"};
    private HZUserInfo userInfo;

    public SpecialTabAdapter(FragmentManager fm, HZUserInfo userInfo) {
        super(fm);
        this.userInfo = userInfo;
    }

    @Override
    public Fragment getItem(int position) {
        // Position is ignored because TITLES has one entry, so getCount is 1 and only index 0 is
        // ever asked for.
        return QuestionFragment.newInstance(userInfo);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
