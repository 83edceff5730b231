package com.lorroro.zxbb.ui.activity.message;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.widget.BadgeView;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MapTabAdapter extends FragmentStatePagerAdapter {

    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private Context mContext;
    private List<String> mPageTitleList;
    private List<Integer> mBadgeCountList;

    public MapTabAdapter(Context context, FragmentManager fm, SparseArray<Fragment> dateList, List<String> pageTitleList, List<Integer>
            badgeCountList) {
        super(fm);
        this.mContext = context;
        this.registeredFragments = dateList;
        this.mPageTitleList = pageTitleList;
        this.mBadgeCountList = badgeCountList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger.t(container.getContext().getClass().getSimpleName()).e("destroyItem-----------" + position);
    }

    @Override
    public int getCount() {
        return mPageTitleList.size();
    }

    public Fragment getFragment(int postion) {
        return registeredFragments.get(postion);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageTitleList.get(position);
    }

    public View getTabItemView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        View target = view.findViewById(R.id.tv_target);
        textView.setText(mPageTitleList.get(position));
        BadgeView badgeView = new BadgeView(mContext);
        badgeView.setTargetView(target);
        badgeView.setTextSize(9);
        boolean hasMsg = mBadgeCountList.get(position) != 0;

        if (position == 0 && hasMsg) {
            int size = DensityUtil.dip2px(mContext, 5);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            lp.gravity = Gravity.END | Gravity.TOP;
            lp.setMargins(0, size * 3, size * 3, 0);
            badgeView.setLayoutParams(lp);
            badgeView.setText("red_dot");
        } else if (position == 2) {
            badgeView.setBadgeMargin(3, 10, 13, 0);
            badgeView.setText(formatBadgeNumber(mBadgeCountList.get(position)));
        } else {
            badgeView.setBadgeMargin(3, 10, 5, 0);
            badgeView.setText(formatBadgeNumber(mBadgeCountList.get(position)));
        }

        return view;
    }

    /**
     * 格式化需要显示的小圆点上的数字
     *
     * @param num 数字
     * @return 格式化后的字符串，小于等于0会返回null
     */
    private static String formatBadgeNumber(int num) {
        return num <= 0 ? null : (num < 1000 ? Integer.toString(num) : "999");
    }
}
