/*
 * Runs as a full-screen translucent dialog that pages through recommendations one day at a time.
 * It starts at today or at an optional begin date and moves one day further back on each load. A
 * view model delivers each day's rows paired with their date; the subscriber records them in
 * application-wide caches, stamps the rows and appends a page to the pager adapter. More days load
 * when the user reaches the last page, and a few are fetched up front while the first page is
 * shown. Slide events from an RxBus move the pager, and dismissing the dialog reports how many
 * days were requested and finishes a RecommendActivity host.
 */
package com.lorroro.zxbb.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.RecommPhotoVPAdapter;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.RecommendEntity;
import com.lorroro.zxbb.ui.activity.recommend.RecommendActivity;
import com.lorroro.zxbb.ui.eventbus.NotifyTodayRecommendEvent;
import com.lorroro.zxbb.ui.eventbus.SlideRecommendEvent;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.TodayRecommentViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.RxBus;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 今日推荐首页
 */

public class RecommendFragment extends RxDialogFragment{

    private ViewPager pager;
    private RecommPhotoVPAdapter vPAdapter;
    /**
     * One entry per loaded day, in load order; kept parallel to dates, and both lists are handed
     * to the pager adapter.
     */
    private List<RecommendEntity.RecommendInfo> mData = new ArrayList<RecommendEntity.RecommendInfo>();
    private List<String> dates = new ArrayList<String>();
    /**
     * Index of the selected page, updated by the page listener and used by closeDialog and the
     * prefetch check.
     */
    private int mPosition = 0;

    public static final String PARAMS_BEGIN_DATE = "beginDate";

    private TextView tv_login;
    private View content;
    private Context mContext;
    private FrameLayout frame_back;
    private String date;

    /**
     * How many days before the start date the latest request targets; 0 means the start date
     * itself.
     */
    private int daysAgo = 0;

    /**
     * Running row total that every instance's initListData adds to; being static, it is shared
     * across instances.
     */
    public  static int sumRowsinfo =  0;
    //开始时间，默认为当前时间
    private String beginDate;

    public static RecommendFragment newInstance(String beginDate) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_BEGIN_DATE, beginDate);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reads the optional begin date before onCreateView runs, so onCreatBody can use it; with no
     * arguments or an empty value, dates are counted back from today.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (getArguments() != null){
            beginDate = getArguments().getString(PARAMS_BEGIN_DATE);
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = inflater.inflate(R.layout.dialog_fragment_browse, container, false);
        initView();
        initListener();
        onCreatBody();
        // Moves the pager by slidePage pages only if the target index stays within the loaded
        // days; from page 1 with slidePage -2 the target is -1, so the event is ignored.
        // bindToLifecycle ends the subscription with the fragment's lifecycle.
        RxBus.getRxBus()
                .eventWith(SlideRecommendEvent.class)
                .compose(bindToLifecycle())
                .subscribe(slideRecommendEvent -> {
                    if (pager.getCurrentItem() + slideRecommendEvent.slidePage >= 0 && pager.getCurrentItem() + slideRecommendEvent.slidePage < mData.size())
                    pager.setCurrentItem(pager.getCurrentItem() + slideRecommendEvent.slidePage);

                });
        return content;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        HashMap<String, String> param = new HashMap<>();
        // n is the number of days requested so far, e.g. daysAgo 2 reports 3.
        param.put("n", daysAgo+1+"");
        DialogUtil.clickStatic("todaybest-nday","1",param);
        // Only a RecommendActivity host is closed with the dialog; other hosts stay open.
        if (getActivity() instanceof RecommendActivity){
            getActivity().finish();

        }

    }

    private void initView() {
        RotateAnimation rotateAnimation =
                new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);

        AccelerateInterpolator lintor = new AccelerateInterpolator();
        rotateAnimation.setInterpolator(lintor);

        tv_login = (TextView) content.findViewById(R.id.tv_login);
        pager = (ViewPager) content.findViewById(R.id.pager);
        frame_back = (FrameLayout) content.findViewById(R.id.frame_back);

        // The login prompt is shown only while no user token exists; onResume hides it again once
        // a token appears.
        if (JApplication.getInstance().getCurrentUserToken() == null) {
            tv_login.setVisibility(View.VISIBLE);
            tv_login.setOnClickListener(clickListener);
        } else {
            tv_login.setVisibility(View.GONE);
        }

    }
    View.OnClickListener clickListener = new  View.OnClickListener(){
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivLeft:
                    dimissDialog();
                    break;
                case R.id.frame_back:
                    dimissDialog();
                    break;
            }
        }
    };


    private void initListener() {
        content.findViewById(R.id.ivLeft).setOnClickListener(clickListener);
        frame_back.setOnClickListener(clickListener);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // Loads the next older day only when the selected page is the last one: with 3
                // days loaded, page 2 gives 3 - 2 = 1 and triggers a load, while page 1 gives 2
                // and does not.
                if (mData.size() - position < 2) {
                    loadMore();


                }
                Logger.t(mContext.getClass().getSimpleName()).e("RecommendFragment-->onPageSelected : " + position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.t(mContext.getClass().getSimpleName()).e("onResume");
        inVisiableLogin();

    }

    private void onCreatBody() {
        // The view model subscriptions are set up before the first request so its result is not
        // missed.
        bindViewModel();
        if (TextUtils.isEmpty(beginDate)){
            date = TimeUtil.getData(daysAgo);
        }else {
            date = TimeUtil.getData(beginDate,daysAgo);
        }

       requestRecommendPhoto(date);
    }

    private TodayRecommentViewModel todayRecommentViewModel;

    private void bindViewModel() {
        todayRecommentViewModel = new TodayRecommentViewModel();

        // Each emission pairs the response with the date it was requested for. The global caches
        // are written only the first time a date is seen: its row count, and its start index in
        // the shared photo list before its rows are appended. A first day of 5 rows gets start 0,
        // and a following day of 3 rows gets start 5. Errors in this handler are forwarded to
        // loadingErrorObs.
        todayRecommentViewModel.getRecommendPhotoObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(data -> {
            if (JApplication.getInstance().getRecommendCount().get(data.second) == null) {
                JApplication.getInstance().getRecommendCount().put(data.second, data.first.data.rows.size());
                JApplication.getInstance().getRecommendStart().put(data.second, JApplication.getInstance().getRecommendPhotoList().size());
                JApplication.getInstance().getRecommendPhotoList().addAll(data.first.data.rows);
            }
            // Uses the response's own date so initListData stamps the rows with the day they
            // belong to, even if loadMore has since moved date on.
            date = data.second;
            initListData(data.first.data);
        },CustomErrorAction.recordError(throwable -> todayRecommentViewModel.loadingErrorObs.onNext(throwable))));


        todayRecommentViewModel.loadingErrorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            // Shows the error text only when ReLoginUtils did not start a login for it.
            if (!ReLoginUtils.LaunchLogin(throwable,getActivity())){
                ToastUtil.show(getActivity(),throwable.getMessage());
            }

        });

    }

    private void dimissDialog() {
        // Cancelling leads to onDismiss, which reports the statistic and may finish the host
        // activity.
        getDialog().cancel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, before the dialog is built, to give it the translucent no-title
        // theme.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void inVisiableLogin() {
        if (JApplication.getInstance().getCurrentUserToken() != null) {
            tv_login.setVisibility(View.GONE);
        }
    }


    protected void initListData(RecommendEntity.RecommendInfo data) {
        // Each row gets the day's date, its index within the day and the day's row count, so a
        // single row carries its place in the day.
        data.size = data.rows.size();
        sumRowsinfo += data.size;
        data.date = date;
        for (int i = 0; i < data.size; i++) {
            data.rows.get(i).date = date;
            data.rows.get(i).location = i;
            data.rows.get(i).size = data.size;
        }
        mData.add(data);
        dates.add(date);
        // The adapter is built on the same lists from the first result; later results only notify
        // it, since mData and dates grow in place.
        if (vPAdapter == null) {
            vPAdapter = new RecommPhotoVPAdapter(getChildFragmentManager(), mData, dates, mContext);
            pager.setAdapter(vPAdapter);
        } else {
            vPAdapter.notifyDataSetChanged();
        }

        // Prefetches while the user is still on the first page: each result that leaves at most
        // two days loaded requests another. The results for days 0 and 1 each trigger a request,
        // and the third result sees three days and stops. For logged-out users each further
        // request is delayed by one second through the handler.
        if (mPosition == 0 && mData.size() <= 2) {
            if (JApplication.getInstance().getCurrentUserToken() != null) {
                loadMore();
            } else {
                handler.sendEmptyMessageDelayed(0,1000);
            }
        }
      EventBus.getDefault().post(new NotifyTodayRecommendEvent());
    }

    /**
     * Any message runs loadMore; within this class only the delayed empty message from
     * initListData is sent to it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadMore();
        }
    };


    private void loadMore() {
        // Each call moves one day further back, and the date is recomputed from the new daysAgo,
        // relative to beginDate when one was given.
        daysAgo ++ ;
        if(TextUtils.isEmpty(beginDate)){
            date = TimeUtil.getData(daysAgo);
        }else{
            date = TimeUtil.getData(beginDate,daysAgo);
        }
        requestRecommendPhoto(date);
    }

    void requestRecommendPhoto(String date){
        todayRecommentViewModel.getRecommendPhoto(date);
    }

    public void closeDialog() {
        // Closes the full-size dialog of the grid on the selected page if that page's fragment
        // exists; the adapter's page fragment is cast to RecommGridFragment.
        RecommGridFragment fragment = (RecommGridFragment) vPAdapter.getFragment(mPosition);
        if (fragment != null) {
            fragment.closeDialog();
        }
    }
}
