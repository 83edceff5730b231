/*
 * Shows the guide articles linked to one keyword. Current articles come first, then a divider,
 * then related articles. newInstance stores the keyword in the fragment arguments and onCreate
 * reads it back. onViewCreated sets the titles, subscribes to the view model's result and error
 * streams, shows the loading view and only then issues the request. A successful result fills list
 * with the current then the related articles. It then builds a GuideAdapter whose tag is the count
 * of current articles. A failed request stops the loading view and pushes the error into
 * loadingExceptions, which the first subscription reports.
 */
package com.lorroro.zxbb.ui.activity.searchTag.relatedGuide;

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
import com.lorroro.zxbb.ui.bean.ArticleTogether;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.TagGuideViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GuideFragment extends BaseLifeCycleFragment {
    public static final String ARG_KEY = "key_word";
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
     * Stays null when the fragment is created without arguments, and the title then shows "#null".
     */
    String keyword;
    /**
     * Collects both article groups in order. The adapter indexes into this same list instance.
     */
    ArrayList<ArticleTogether> list=new ArrayList<>();
    GuideAdapter mAdapter;

    private TagGuideViewModel viewModel;
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ask_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEY);
        }
    }
    public static GuideFragment newInstance(String word) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, word);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText("居住指南");
        tvSmallTitle.setText("#"+keyword);
        // Subscriptions are set up here, before the request below is fired.
        bindViewModel();

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(view.getContext());
        rvIdeaBook.setLayoutManager(manager);
        loadingView.showLoading();
        // The request carries the current user's token, taken from the application instance,
        // together with the keyword.
        viewModel.getArticleAssosiate(JApplication.getInstance().getCurrentUserToken(),keyword);
    }
    private void bindViewModel(){
        viewModel = new TagGuideViewModel();
        viewModel.loadingExceptions.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // LaunchLogin returning false means the error was not handled as a login
                        // case, so its message is toasted instead.
                        if(!ReLoginUtils.LaunchLogin(throwable, getActivity())){
                            ToastUtil.show(getActivity(),throwable.getMessage());
                        }
                    }
                });
        // The error stream is subscribed before the data stream, so errors forwarded from initNet
        // already have a listener.
        initNet();
    }
    private void initNet(){
        viewModel.getArticleAssosiateObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction(new Action1<ApiModel<ArticleTogetherList>>() {
                    @Override
                    public void call(ApiModel<ArticleTogetherList> guideListApiModel) {
                        loadingView.loadingComplete();
                        // Current articles must be added before related ones, because the adapter
                        // treats the first size-of-current entries as current.
                        list.addAll(guideListApiModel.data.current_article_together);
                        list.addAll(guideListApiModel.data.relative_article_together);
                        // The size of the current-article list becomes the adapter's divider
                        // index.
                        mAdapter = new GuideAdapter(getActivity(), list,guideListApiModel.data.current_article_together.size());
                        rvIdeaBook.setAdapter(mAdapter);
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadingView.loadingComplete();
                        // Failures are rerouted through loadingExceptions, so re-login and toast
                        // handling live in one place.
                        viewModel.loadingExceptions.onNext(throwable);
                    }
                }))
                );
    }

    @OnClick(R.id.ivLeft)
    public void onClick() {

        // Back closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
