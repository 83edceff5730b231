package com.lorroro.zxbb.ui.activity.bigImgFlip;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;

import java.util.List;

/**
 * One BigImgFragment a picture. Shares its list with BigImgFlipActivity, which removes deleted
 * pictures from it and notifies, so every page is rebuilt from the list.
 */
public class BigImgFlipAdapter extends FragmentStatePagerAdapter {
    private List<UploadImgResultInfo> mData;
    private String waterMark;

    public BigImgFlipAdapter(FragmentManager fm, List<UploadImgResultInfo> data, String waterMark) {
        super(fm);
        this.mData = data;
        this.waterMark = waterMark;
    }

    public Fragment getItem(int position) {
        return BigImgFragment.newInstance(mData.get(position), waterMark);
    }

    public int getCount() {
        return mData.size();
    }

    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
