/*
 * Shows the recommended photos as a title-less dialog, with a ViewPager that pages across several
 * dates and a row of up to nine indicator views marking the selected photo within the current
 * date. The photo list, the start index of each date and the photo count of each date all come
 * from the JApplication singleton. The pager position is global, while currentPageDate tracks
 * which date's slice is on screen. When paging crosses a date boundary, currentPageDate moves by
 * one day, a SlideRecommendEvent is posted on the RxBus and the indicator row is resized. A
 * NotifyTodayRecommendEvent on EventBus refreshes the adapter, and each of four close views
 * cancels the dialog.
 */
package com.lorroro.zxbb.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.RecommBigPhotoAdapter;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.eventbus.NotifyTodayRecommendEvent;
import com.lorroro.zxbb.ui.eventbus.SlideRecommendEvent;
import com.lorroro.zxbb.utils.RxBus;
import com.lorroro.zxbb.utils.TimeUtil;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigMapFragment extends RxDialogFragment {

    @BindView(R.id.indicator1)
    View indicator1;
    @BindView(R.id.indicator2)
    View indicator2;
    @BindView(R.id.indicator3)
    View indicator3;
    @BindView(R.id.indicator4)
    View indicator4;
    @BindView(R.id.indicator5)
    View indicator5;
    @BindView(R.id.indicator6)
    View indicator6;
    @BindView(R.id.indicator7)
    View indicator7;
    @BindView(R.id.indicator8)
    View indicator8;
    @BindView(R.id.indicator9)
    View indicator9;
    private ViewPager pager;
    private ImageView ivLeft;
    private FrameLayout frame_back;
    private Context mContext;
    private int initPosition;
    private RecommBigPhotoAdapter mAdapter;
    private List<RowsInfo> mData;
    private View content;
    /**
     * Holds indicator1 to indicator9 in order, so index i is the indicator for the i-th photo of
     * the current date. The loops below assume exactly nine entries.
     */
    private ArrayList<View> indicatorViews = new ArrayList<View>();
    /**
     * Key into the start and count maps. It starts from the "date" argument and moves one day at a
     * time as paging crosses date boundaries.
     */
    private String currentPageDate;
    RxBus _rxBus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Runs before the layout is returned, so the dialog window is created without a title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = inflater.inflate(R.layout.dialog_fragmentbig_browse, container, false);
        // Binding has to happen before initView, which copies the bound indicator fields into
        // indicatorViews.
        ButterKnife.bind(this, content);
        initView();
        initListener();
        onCreatBody();
        _rxBus = RxBus.getRxBus();
        // Matched by the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        return content;
    }

    private void initView() {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // A zero duration with fillAfter makes the icon appear already turned 180 degrees and keep
        // that orientation.
        rotateAnimation.setDuration(0);
        rotateAnimation.setFillAfter(true);
        ivLeft = (ImageView) content.findViewById(R.id.ivLeft);
        ImageView vh_iv_icon = (ImageView) content.findViewById(R.id.vh_iv_icon);
        vh_iv_icon.startAnimation(rotateAnimation);
        pager = (ViewPager) content.findViewById(R.id.pager);
        frame_back = (FrameLayout) content.findViewById(R.id.frame_back);
        indicatorViews.add(indicator1);
        indicatorViews.add(indicator2);
        indicatorViews.add(indicator3);
        indicatorViews.add(indicator4);
        indicatorViews.add(indicator5);
        indicatorViews.add(indicator6);
        indicatorViews.add(indicator7);
        indicatorViews.add(indicator8);
        indicatorViews.add(indicator9);
    }

    private void initListener() {
        frame_back.setOnClickListener(clickListener);
        ivLeft.setOnClickListener(clickListener);
        content.findViewById(R.id.vh_iv_icon).setOnClickListener(clickListener);
        content.findViewById(R.id.vh_iv_icon1).setOnClickListener(clickListener);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: if the current date starts at global position 10 and has 3 photos,
                // selecting 13 moves to the next day and selecting 9 moves to the previous one.
                // Selecting 11 stays on the same date.
                int recommendStart = JApplication.getInstance().getRecommendStart().get(currentPageDate);
                int recommendCount = JApplication.getInstance().getRecommendCount().get(currentPageDate);
                if (position == recommendStart + recommendCount) {
                    currentPageDate = TimeUtil.getData(currentPageDate, 1);
                    // The slide event and the indicator resize happen only when the bus has
                    // observers, but currentPageDate has already moved either way.
                    if (_rxBus.hasObservers()) {
                        SlideRecommendEvent event = new SlideRecommendEvent();
                        event.slidePage = 1;
                        _rxBus.send(event);
                        // Shows one indicator per photo of the new date, up to nine, and hides the
                        // rest.
                        for (int i = 0; i < 9; i++) {
                            if (i < JApplication.getInstance().getRecommendCount().get(currentPageDate)) {
                                indicatorViews.get(i).setVisibility(View.VISIBLE);
                            } else {
                                indicatorViews.get(i).setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (position < JApplication.getInstance().getRecommendStart().get(currentPageDate)) {
                    currentPageDate = TimeUtil.getData(currentPageDate, -1);
                    if (_rxBus.hasObservers()) {
                        SlideRecommendEvent event = new SlideRecommendEvent();
                        event.slidePage = -1;
                        _rxBus.send(event);
                        for (int i = 0; i < 9; i++) {
                            if (i < JApplication.getInstance().getRecommendCount().get(currentPageDate)) {
                                indicatorViews.get(i).setVisibility(View.VISIBLE);
                            } else {
                                indicatorViews.get(i).setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Clears every highlight, then marks the indicator at the position's offset within
                // the current date. With a start of 10 and position 11, that is indicator index 1.
                for (int i = 0; i < 9; i++) {
                    indicatorViews.get(i).setBackgroundResource(R.color.transparent);
                    if (i == position - JApplication.getInstance().getRecommendStart().get(currentPageDate)) {
                        indicatorViews.get(i).setBackgroundResource(R.color.main_blue_color);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onCreatBody() {
        Bundle bundle = getArguments();
        // initPosition is the photo's index within its date. It is also used directly as an index
        // into indicatorViews, so it has to lie between 0 and 8.
        initPosition = bundle.getInt("position", 0);
        mData = JApplication.getInstance().getRecommendPhotoList();
        currentPageDate = bundle.getString("date");
        mAdapter = new RecommBigPhotoAdapter(getChildFragmentManager(), mData, mContext);
        pager.setAdapter(mAdapter);
        Integer startIndex = JApplication.getInstance().getRecommendStart().get(currentPageDate);
        // Converts the index to a global pager position: a start of 10 and an initPosition of 2
        // open item 12. If no start is recorded for the date, the offset alone is used.
        pager.setCurrentItem(startIndex == null ? 0 + initPosition : startIndex + initPosition);
        for (int i = 0; i < 9; i++) {
            // The initial row size comes from getcurrentPageDate for the date, not from the count
            // map used when paging.
            if (i < JApplication.getInstance().getcurrentPageDate(currentPageDate)) {
                indicatorViews.get(i).setVisibility(View.VISIBLE);
            } else {
                indicatorViews.get(i).setVisibility(View.GONE);
            }
        }
        indicatorViews.get(initPosition).setBackgroundResource(R.color.main_blue_color);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivLeft:
                case R.id.frame_back:
                case R.id.vh_iv_icon:
                case R.id.vh_iv_icon1:
                    // All four close views share one action, which cancels the dialog.
                    getDialog().cancel();
                    break;
            }

        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a translucent, title-less theme to the dialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }


    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(NotifyTodayRecommendEvent e) {
        if (mAdapter != null) {
            // Redraws the pager pages when today's recommendations change. The null check skips
            // events that arrive before onCreatBody has created the adapter.
            mAdapter.notifyDataSetChanged();
        }
    }
    public void closeDialog(){
        // Looks up the adapter's fragment at initPosition and, if there is one, passes the close
        // request on to its closeDialog.
        RecommBigFragment fragment = (RecommBigFragment) mAdapter.getFragment(initPosition);
        if(fragment != null){
            fragment.closeDialog();
        }
    }
}
