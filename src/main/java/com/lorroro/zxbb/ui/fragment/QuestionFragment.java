/*
 * Shows a paged, pull-to-refresh list of questions for the user passed in the arguments.
 * onViewCreated sets up the list and calls bindViewHolder, which creates the view model and
 * subscribes to its result and error streams. It then attaches the load-more helper and requests
 * the first page with an empty start id. Each result goes through checkData, which appends the
 * rows, records the last row's question id and toggles the empty label; the helper receives that
 * id as the next start, and its onLoad requests that page. Scroll state changes are posted on
 * EventBus as ShowAniEvent, tagged with the user's type.
 */
package com.lorroro.zxbb.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.QuestionAdapter;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.bean.QuestionInfo;
import com.lorroro.zxbb.ui.eventbus.ShowAniEvent;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.QuestionViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.SpaceItemDecoration;
import com.lorroro.zxbb.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class QuestionFragment extends RxFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_USER_INFO = "user_info";

    @BindView(R.id.list_pic)
    HhzRecyclerView listPic;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.no_data)
    TextView noData;

    /**
     * Created in bindViewHolder, so it stays null until onViewCreated has run. onRefresh and the
     * helper's onLoad both rely on that order.
     */
    QuestionViewModel viewModle;

    private HZUserInfo hzUserInfo;

    /**
     * The adapter holds this same list, so every clear or append here must be followed by
     * notifyDataSetChanged to keep the screen in step.
     */
    private List<QuestionInfo> questionInfos = new ArrayList<>();
    QuestionAdapter adapter;
    /**
     * Paging cursor. An empty value asks for the first page; otherwise it holds the question id of
     * the last row received.
     */
    private String mStartId = "";

    public QuestionFragment() {
        // Required empty public constructor
    }

    public static QuestionFragment newInstance(HZUserInfo content) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER_INFO, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hzUserInfo = getArguments().getParcelable(ARG_USER_INFO);
        }
    }

    /**
     * Empties the list and the cursor before requesting with an empty start id, so the reply
     * refills the list from the first page instead of adding to the old rows.
     */
    @Override
    public void onRefresh() {
        questionInfos.clear();
        adapter.notifyDataSetChanged();
        mStartId = "";
        loadMorePageHelper.refreshPage();
        viewModle.getQuestionList(JApplication.getInstance().getCurrentUserToken(), hzUserInfo.uid, mStartId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list field outlives the view, so rows left from an earlier view of this fragment
        // instance are cleared before the new adapter is built.
        questionInfos.clear();
        mStartId = "";
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(view.getContext());
        listPic.setLayoutManager(linearLayoutManager);
        int spacing = getResources().getDimensionPixelSize(R.dimen.list_space);
        listPic.addItemDecoration(new SpaceItemDecoration(spacing));
        adapter = new QuestionAdapter(view.getContext(), questionInfos);
        listPic.setAdapter(adapter);
        listPic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both post 0, and idle posts 1, each tagged with the user's
                // type.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Logger.t("devlog").d("正在滑动");
                    EventBus.getDefault().post(new ShowAniEvent(hzUserInfo.type, 0));
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.t("devlog").d("停止");
                    EventBus.getDefault().post(new ShowAniEvent(hzUserInfo.type, 1));
                }

            }
        });
        //设置加载更多
        bindViewHolder();
        // bindViewHolder has already created viewModle, which this callback uses. The helper
        // starts with an empty page key, and onLoad requests whatever key setNextStart last gave
        // it, using the same token and uid.
        loadMorePageHelper = new HhzLoadMorePageHelper<String>(new HhzLoadMorePageHelper.OnLoadMorePageListener<String>() {
            @Override
            public void onLoad(String nextPage) {
                viewModle.getQuestionList(JApplication.getInstance().getCurrentUserToken(), hzUserInfo.uid, nextPage);
            }
        }, "");
        loadMorePageHelper.attachToRecyclerView(listPic);
        // Needs hzUserInfo from the arguments; without them the field is null and this call throws
        // a NullPointerException.
        viewModle.getQuestionList(JApplication.getInstance().getCurrentUserToken(), hzUserInfo.uid, mStartId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Failures inside the result stream are recorded and pushed into loadingExceptionObs, so a
     * single subscriber handles all loading errors. Both subscriptions are bound to the fragment's
     * lifecycle.
     */
    private void bindViewHolder() {
        viewModle = new QuestionViewModel();
        viewModle.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                // When the error leads to the login screen nothing else happens.
                                // Otherwise the refresh spinner stops, the message is shown and
                                // the helper is told that loading failed.
                                if(!ReLoginUtils.LaunchLogin(throwable, getActivity()))
                                {
                                   rlRefresh.setRefreshing(false);
                                   ToastUtil.show(getActivity(), throwable.getMessage());
                                   loadMorePageHelper.setLoadMoreFailed();
                                }
                               }
                           }
                );
        viewModle.getQuestionsObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.<ApiModel<RowsInfo>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                                new Action1<ApiModel<RowsInfo>>() {
                                    @Override
                                    public void call(ApiModel<RowsInfo> apimodel) {
                                        rlRefresh.setRefreshing(false);
                                        checkData(apimodel);
                                        // Runs after checkData, so mStartId is already the id of
                                        // the last row just received. On an empty page mStartId
                                        // keeps its previous value.
                                        loadMorePageHelper.setNextStart(apimodel.data.is_over, mStartId);
                                    }
                                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        viewModle.loadingExceptionObs.onNext(throwable);
                                    }
                                }))
                );
    }

    private void checkData(ApiModel<RowsInfo> apimodel) {
        // Example: rows with question ids a, b and c set mStartId to c and append all three rows.
        // An empty page hides the refresh layout and shows the no-data label, even when earlier
        // pages added rows.
        if (apimodel.data.rows.size() != 0) {
            rlRefresh.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            mStartId = apimodel.data.rows.get(apimodel.data.rows.size() - 1).question_info.id;
            questionInfos.addAll(apimodel.data.rows);

            adapter.notifyDataSetChanged();
        } else {
            rlRefresh.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created in onViewCreated. onRefresh and both result handlers call it, so they assume the
     * view has already been set up.
     */
    HhzLoadMorePageHelper<String> loadMorePageHelper;

}
