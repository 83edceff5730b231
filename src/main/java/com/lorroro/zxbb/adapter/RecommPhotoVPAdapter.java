/*
 * Supplies a ViewPager with one RecommGridFragment per RecommendInfo. Each fragment gets its info
 * under "info" and the date string at the same index under "date". getCount uses the size of data,
 * so dates must hold at least as many entries. instantiateItem keeps each returned fragment by
 * position, so getFragment returns the live page, or null if none was recorded.
 */
package com.lorroro.zxbb.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorroro.zxbb.entity.RecommendEntity;
import com.lorroro.zxbb.fragment.RecommGridFragment;

import java.util.List;

public class RecommPhotoVPAdapter extends FragmentStatePagerAdapter {
    private List<RecommendEntity.RecommendInfo> mData;
    private List<String> dates;
    private Context mContext;
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    public RecommPhotoVPAdapter(FragmentManager fm, List<RecommendEntity.RecommendInfo> data, List<String> dates, Context context) {
        super(fm);
        this.mData = data;
        this.dates = dates;
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // A later instantiation at the same position replaces the earlier entry.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Fragment getItem(int position) {
        RecommGridFragment recommFragment = new RecommGridFragment();
        Bundle data = new Bundle();
        data.putParcelable("info", mData.get(position));
        // If dates is shorter than data, this throws IndexOutOfBoundsException for the extra
        // positions.
        data.putString("date", dates.get(position));
        recommFragment.setArguments(data);
        return recommFragment;
    }

    public Fragment getFragment(int postion) {
        return registeredFragments.get(postion);
    }
}
