/*
 * Shows one activity's page: a header with cover image, title, deadline and rich description,
 * above a two-tab pager of child fragments. onCreate collects the activity id and title from
 * fragment arguments and then from the host Activity's intent, where intent extras override
 * arguments. onCreateView binds the views, and onViewCreated builds the pager for that id and asks
 * ActivityViewModel for details. The details stream is observed on the main thread and tied to the
 * fragment's lifecycle. It fills the header through initHeadContent and stores the data the share
 * button reads later. Load errors go to a second stream that either starts re-login or shows a
 * toast.
 */
package com.lorroro.zxbb.ui.activity.injoy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ActivityDetailsEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivity;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.ActivityViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.CustomUrlSpan;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.ExpandableTextView;
import com.lorroro.zxbb.widget.FloatingActionButton;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InjoyFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.iv_four)
    ImageView mIvFour;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_two)
    ImageView mIvTwo;
    @BindView(R.id.rela_head)
    RelativeLayout mRelaHead;
    @BindView(R.id.iv_cover_bg)
    HhzImageView mIvCoverBg;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_collect_ing)
    TextView mTvCollectIng;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_ingoy_descrip)
    ExpandableTextView mTvIngoyDescrip;

    @BindView(R.id.lin_title)
    LinearLayout mLinTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinator;
    @BindView(R.id.btn_float)
    FloatingActionButton mBtnFloat;
    @BindView(R.id.rl_base)
    RelativeLayout mRlBase;
    /**
     * Titles for the two pager tabs, filled in onCreate and passed to InjoyTabAdapter in
     * onViewCreated. closedialog likewise works with pages 0 and 1.
     */
    private String[] tabs = new String[2];
    private String activity_id;
    private String activityTxt;
    /**
     * Null until the first details response arrives; onClick checks it before sharing.
     */
    private ActivityDetailsEntity.ActivityDetailsInfo mData;


    private FragmentManager fragmentManager;
    private InjoyTabAdapter mAdapter;
    private InjoyActivity injoyActivity;
    /**
     * Tab selected when the view is built. It defaults to 1, the second tab, can be overridden by
     * a tab_index intent extra, and follows swipes through onPageSelected.
     */
    private int mTabPosition = 1;
    private ActivityViewModel activityViewModel;

    /**
     * Builds the fragment from a full InjoyActivity, so both id and title are known before any
     * network response.
     */
    public static InjoyFragment newInstance(InjoyActivity activity_info) {
        InjoyFragment fragment = new InjoyFragment();
        Bundle args = new Bundle();
        args.putParcelable("activity_info", activity_info);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment from an id only. The title stays null until initHeadContent fills it
     * from the response, unless the intent supplies activity_info.
     */
    public static InjoyFragment newInstance(String activity_id) {
        InjoyFragment fragment = new InjoyFragment();
        Bundle args = new Bundle();
        args.putString("activity_id", activity_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs[0] = "精选";
        tabs[1] = "最新";

        // Arguments are read first. Within them, a plain activity_id wins over the one inside
        // activity_info because it is assigned afterwards.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            injoyActivity = bundle.getParcelable("activity_info");
            if (injoyActivity != null) {
                activity_id = injoyActivity.activity_id;
                activityTxt = injoyActivity.title;
            }
            if (bundle.containsKey("activity_id")) {
                activity_id = bundle.getString("activity_id");
            }
        }

        // Intent extras are applied after arguments and so take precedence. For example, arguments
        // with id A and an intent carrying activity_id B leave activity_id as B, while activityTxt
        // keeps whatever title was found earlier.
        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("activity_info")) {
            injoyActivity = intent.getParcelableExtra("activity_info");
            activity_id = injoyActivity.activity_id;
            activityTxt = injoyActivity.title;
        }

        if (intent.hasExtra("activity_id")) {
            activity_id = intent.getStringExtra("activity_id");
        }

        if (intent.hasExtra("tab_index")) {
            // The value is passed to getTabAt in onViewCreated, so only 0 or 1 match one of the
            // two tabs.
            mTabPosition = intent.getIntExtra("tab_index", 1);
        }


    }

    private void initHeadContent(final ActivityDetailsEntity.ActivityDetailsInfo data) {
        mData = data;
        // When the fragment was opened with only an id, the response supplies the InjoyActivity,
        // id and title that the join button uses later.
        if (injoyActivity == null) {
            injoyActivity = new InjoyActivity();
            injoyActivity.activity_id = mData.activity_info.activity_id;
            injoyActivity.title = mData.activity_info.title;
            activity_id = injoyActivity.activity_id;
            activityTxt = injoyActivity.title;
        }
        // Width and height are read from the cover URL by BitmapUtils and handed to DensityUtil to
        // size the view before the image is loaded into it.
        int w = BitmapUtils.getWidth(data.activity_info.cover_pic_url);
        int h = BitmapUtils.getHeight(data.activity_info.cover_pic_url);
        DensityUtil.fitViewForDisplayPart(mIvCoverBg,
                w,
                h,
                1);
        HhzImageLoader.loadImageUrlTo(mIvCoverBg, data.activity_info.cover_pic_url);

        // An ended activity hides the collecting label and the join button and shows a fixed ended
        // message. Otherwise the text from TimeUtil.dealTime is shown and both views become
        // visible. The first-run guide check afterwards reads the button visibility set here.
        if (TimeUtil.isTimeOver(data.activity_info.end_time)) {
            mTvCollectIng.setVisibility(View.GONE);
            mTvTime.setText("征集已结束");
            mBtnFloat.setVisibility(View.GONE);
        } else {
            mTvCollectIng.setVisibility(View.VISIBLE);
            mTvTime.setText(TimeUtil.dealTime(data.activity_info.end_time));
            mBtnFloat.setVisibility(View.VISIBLE);
        }
        mTvTag.setText(data.activity_info.title);

        // Link taps in the HTML description are routed through ModuleSwticher. Each tap is also
        // reported to analytics with the user uid, activity id, link text and link.
        mTvIngoyDescrip.setText(data.activity_info.html_content, new CustomUrlSpan.Command() {
            @Override
            public void execute(String link, String text) {
                ModuleSwticher.actionAction(getActivity(), link);
                AnalysisFactory.create(AnalysisAPI.class).clickActivityHtml(JApplication.getInstance().getCurrentUserUid(),
                        data.activity_info.activity_id, text, link);
            }
        });
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_injoy;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("大家的家");
        mVhTvTitle.setVisibility(View.VISIBLE);
        mIvOne.setImageResource(R.mipmap.injoy_share);
        // The child fragment manager scopes the tab pages to this fragment. The tab layout is
        // linked to the pager before a tab is selected, so selecting the tab also moves the pager.
        fragmentManager = getChildFragmentManager();
        mAdapter = new InjoyTabAdapter(fragmentManager, tabs, activity_id);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(mTabPosition).select();
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        mIvTwo.setVisibility(View.GONE);
        mIvThree.setVisibility(View.GONE);
        mIvFour.setVisibility(View.GONE);

        // bindViewModel creates activityViewModel, so it has to run before getActivityDetails is
        // called on it.
        bindViewModel();
        activityViewModel.getActivityDetails(activity_id);
    }

    private void bindViewModel() {
        activityViewModel = new ActivityViewModel();
        // bindToLifecycle ends the subscription with the fragment's lifecycle. Results are
        // observed on the main thread because the callback updates views.
        activityViewModel.getActivityDetailObs.
                observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction(new Action1<ApiModel<ActivityDetailsEntity.ActivityDetailsInfo>>() {
                    @Override
                    public void call(ApiModel<ActivityDetailsEntity.ActivityDetailsInfo> activityDetailsInfoApiModel) {
                        initHeadContent(activityDetailsInfoApiModel.data);

                        // First time only: show the guide pointing at the join button
                        if (mBtnFloat.getVisibility() == View.VISIBLE &&
                                SharedPrefenceUtil.getBoolean(getActivity(), SharedPrefenceUtil.SHOW_JOIN_ACTIVITY_FIRST, true)) {
                            // The guide is placed using the button's vertical screen position,
                            // xy[1], from getLocationOnScreen. The cast requires the host to be a
                            // BaseLifyCycleActivity.
                            int[] xy = new int[2];
                            mBtnFloat.getLocationOnScreen(xy);
                            ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(5, 0, xy[1]);
                        }
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the details request are pushed into loadingExceptionObs so
                        // they get the same handling as the subscriber below.
                        activityViewModel.loadingExceptionObs.onNext(throwable);

                    }
                })));

        activityViewModel.loadingExceptionObs.
                observeOn(AndroidSchedulers.mainThread()).
                compose(bindToLifecycle()).
                subscribeOn(Schedulers.newThread()).
                subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        // When ReLoginUtils.LaunchLogin returns true, no toast is shown. For other
                        // errors, the exception message is shown as a toast.
                        if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                        }
                    }
                });
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Records the visible page so mTabPosition follows swipes as well as the initial
            // selection.
            mTabPosition = position;
            if (mTabPosition == 0) {
            } else if (mTabPosition == 1) {
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds on the root view from the base class's onCreateView, so the @BindView fields are
        // set before onViewCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.iv_one, R.id.btn_float})
    public void onClick(View view) {
        // Both clickable views reach this method through the view binder, which tells them apart
        // by view id. iv_one shares only after details have loaded and carry share info. btn_float
        // opens the photo wall with this activity's id and title.
        switch (view.getId()) {
            case R.id.iv_one:
                if (mData != null && mData.share_info != null) {
                    // The share object is filled with context, type and activity id just before
                    // the board is shown, and is overwritten on every tap.
                    mData.share_info.context = getActivity();
                    mData.share_info.type = "activity";
                    mData.share_info.value = mData.activity_info.activity_id;
                    ShareChangeableUtil.showShareBoard(mData.share_info, false);
                }
                break;
            case R.id.btn_float:
                PhotoWallActivity.LaunchActivityForResult(this,
                        "activity", activity_id, activityTxt);
                break;


        }
    }

    /**
     * data must not be null. The method switches to the second tab, then, if a share_data bundle
     * is present, shows the share-success dialog with the type, id and shareable info read from
     * it.
     */
    public void releasePhotoResult(Intent data) {
        mViewPager.setCurrentItem(1);
        if (data.hasExtra("share_data")) {
            Bundle bundle = data.getBundleExtra("share_data");
            String type = bundle.getString("obj_type");
            ShareInfoChangeable info = (ShareInfoChangeable) bundle.getParcelable("obj_class");
            String id = bundle.getString("obj_id");
            DialogUtil.showShareSuccess(getActivity().getSupportFragmentManager(),
                    type, id, info);
        }
    }

    /**
     * Asks each of the two tab fragments that exists to close its collect dialog. getFragment may
     * return null for a page not yet created, and each page is cast to ActivityDetailFragment.
     */
    public void closedialog() {

        if (mAdapter.getFragment(0) != null) {
            ActivityDetailFragment activityDetailFragment = ((ActivityDetailFragment) mAdapter.getFragment(0));
            activityDetailFragment.closeCollectDilog();
        }

        if (mAdapter.getFragment(1) != null) {
            ActivityDetailFragment activityDetailFragment = ((ActivityDetailFragment) mAdapter.getFragment(1));
            activityDetailFragment.closeCollectDilog();
        }

    }
}
