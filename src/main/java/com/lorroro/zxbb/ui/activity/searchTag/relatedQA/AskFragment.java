/*
 * Shows the questions for one keyword, which arrives through the fragment arguments. onViewCreated
 * fills the title bar, subscribes to the view model's streams and then asks it to load the list. A
 * successful load merges the current and related groups into one list and builds the adapter with
 * the size of the current group as the divider index. Load errors go to the loading-exceptions
 * stream, which either starts a login or shows a toast, and both subscriptions end with the
 * fragment lifecycle.
 */
package com.lorroro.zxbb.ui.activity.searchTag.relatedQA;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.BannerQuestion;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.AskViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 */
public class AskFragment extends BaseLifeCycleFragment {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rvIdeaBook)
    HhzRecyclerView rvIdeaBook;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    /**
     * The adapter reads this list by index, with the current group first and the related group
     * after it.
     */
    ArrayList<BannerQuestion> list = new ArrayList<>();
    String keyword;
    private AskAdapter mAdapter;

    public static final String ARG_KEY = "key_word";
    private AskViewModel viewModel;

    public AskFragment() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ask_list;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the keyword stays null, and both the title and the request use that
        // null.
        if (this.getArguments() != null) {
            keyword = this.getArguments().getString(ARG_KEY);

        }
    }

    public static AskFragment newInstance(String key_word) {
        AskFragment fragment = new AskFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key_word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText("话题");
        tvSmallTitle.setText("#" + keyword);
        // Creates the view model and subscribes to its streams, so it must come before the load
        // request below that uses the view model.
        bindViewModel();

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(view.getContext());
        rvIdeaBook.setLayoutManager(manager);

        loadingView.showLoading();
        viewModel.getAskList(JApplication.getInstance().getCurrentUserToken(), keyword);
    }

    private void bindViewModel() {
        viewModel = new AskViewModel();
        viewModel.loadingExceptions
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.bindToLifecycle())
                .subscribe(this::onLoadingException);
        initNet();
    }


    final void onLoadingException(Throwable throwable) {
        // When LaunchLogin returns false, the error's message is shown as a toast instead.
        if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
            ToastUtil.show(getActivity(), throwable.getMessage());
        }
    }


    private void initNet() {
        viewModel.getAskList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(this::onAskListLoaded, CustomErrorAction.recordError(this::onAskListError)));
    }

    final void onAskListLoaded(ApiModel<AskList> askListApiModel) {
            loadingView.loadingComplete();
            // Current questions go first, so their count, passed as tag, marks where the divider
            // sits. With 3 current and 2 related questions, the rows are 3 cards, the divider,
            // then 2 cards.
            list.addAll(askListApiModel.data.current_ask);
            list.addAll(askListApiModel.data.relative_ask);
            mAdapter = new AskAdapter(getActivity(), list,askListApiModel.data.current_ask.size());
            rvIdeaBook.setAdapter(mAdapter);

    }


    final void onAskListError(Throwable e) {
        loadingView.loadingComplete();
        // Routes the failure into the stream that onLoadingException consumes, so load errors get
        // the same login-or-toast handling.
        viewModel.loadingExceptions.onNext(e);
    }

    @OnClick(R.id.ivLeft)
    public void onClick() {
        // Closes the hosting activity, not just this fragment.
        getActivity().finish();
    }
}
