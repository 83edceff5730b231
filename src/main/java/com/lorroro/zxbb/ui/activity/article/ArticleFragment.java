/*
 * Shows the current user's articles (type "2") and blanks (type "5") in a paged RecyclerView with
 * swipe-to-refresh. In draft mode it keeps status 3, otherwise status 1 or 5. onCreate reads the
 * arguments, onCreateView binds the views, and onViewCreated subscribes the view models, builds
 * the adapter over the shared rows list and requests the first page. Each response goes through
 * checkData, which filters it, grows rows and advances page before the load-more helper is told
 * where to continue. Delete clicks go to the two delete view models, whose results remove the
 * matching row, and item clicks open an editor for status 3 or a details screen otherwise.
 */
package com.lorroro.zxbb.ui.activity.article;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ArticleAndBlankInfo;
import com.lorroro.zxbb.entity.ArticleAndBlankInfoList;
import com.lorroro.zxbb.entity.BlankInfo;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.activity.publishArticle.EditHouseInfoActivity;
import com.lorroro.zxbb.ui.activity.webEdit.WebEditActivity;
import com.lorroro.zxbb.ui.bean.BannerArticleInfo;
import com.lorroro.zxbb.ui.eventbus.ShowAniEvent;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.ArticleListViewModel;
import com.lorroro.zxbb.ui.viewModel.DeleteArticleViewModel;
import com.lorroro.zxbb.ui.viewModel.DeleteBlankViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_DRAFT_CAN_DELETE = "draftCanDelete";
    public static final String ARG_COUNT = "article_count";
    public static final String ARG_IS_DRAFT = "isDraft";

    private static final String ARG_USER_INFO = "user_info";
    @BindView(R.id.list_pic)
    HhzRecyclerView listIdea;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.article_tv_title)
    TextView title;
    @BindView(R.id.article_tv_num)
    TextView num;
    @BindView(R.id.vh_iv_back)
    ImageView iv;

    /**
     * The adapter is built over this very list, so it is only cleared, appended to or trimmed in
     * place and then notified, never replaced.
     */
    private List<ArticleAndBlankInfo> rows = new ArrayList<>();
    private MyArticleAndBlankAdapter articleAdapter;

    ArticleListViewModel viewModel;

    private DeleteArticleViewModel deleteArticleViewModel;
    private DeleteBlankViewModel deleteBlankViewModel;
    String userId;
    /**
     * Count text from the arguments; it fills the num label, and when empty in draft mode the
     * label is hidden.
     */
    String mCount;
    private boolean isDraft;
    /**
     * Passed straight to the adapter when it is built.
     */
    private boolean dragtCanDelete;

    /**
     * Next page to request, starting at 1. checkData advances it after each response, also when
     * filtering leaves no row.
     */
    int page = 1;

    /**
     * Created in onViewCreated; the response and error handlers report each page's outcome to it.
     */
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_art_new;
    }

    /**
     * count may be null; onViewCreated treats null like empty through TextUtils.isEmpty.
     */
    public static ArticleFragment newInstance(String count, boolean isDraft, boolean dragtCanDelete) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        args.putBoolean(ARG_IS_DRAFT, isDraft);
        args.putBoolean(ARG_DRAFT_CAN_DELETE, dragtCanDelete);
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and sent with every page request, including refreshes and load-more.
        userId = JApplication.getInstance().getCurrentUserUid();
        if (getArguments() != null) {
            mCount = getArguments().getString(ARG_COUNT);
            isDraft = getArguments().getBoolean(ARG_IS_DRAFT);
            dragtCanDelete = getArguments().getBoolean(ARG_DRAFT_CAN_DELETE);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view; onViewCreated relies on them being
        // set.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draft mode without a count gets the plain title and no number, draft mode with a count
        // gets the "my drafts" title, and the normal mode gets the "my articles" title.
        if (isDraft) {
            if (TextUtils.isEmpty(mCount)) {
                num.setVisibility(View.GONE);
                title.setText("草稿箱");
            } else {
                title.setText("我的草稿箱");
            }
        } else {
            title.setText("我的文章");
        }

        // Must run before the requests below, because it creates viewModel and subscribes the
        // result streams they feed.
        bindViewHolder();
        // The list field outlives the view, so a re-created view starts from an empty list.
        rows.clear();
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        // The count is formatted into the article_num string resource.
        num.setText(getString(R.string.article_num, mCount));
        NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(view.getContext());

        listIdea.setLayoutManager(linearLayoutManager);
        articleAdapter = new MyArticleAndBlankAdapter(view.getContext(),
                rows, JApplication.userDataInfo.type,
                JApplication.getInstance().getCurrentUserUid(),
                dragtCanDelete,
                onArticleDraftDeleteListener,
                onBlankDraftDeleteListener,
                onArticleClickListener,
                onBlankClickListener);

        listIdea.setAdapter(articleAdapter);
        // Posts ShowAniEvent with 1 when scrolling stops and 0 while dragging or settling.
        listIdea.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://不滚动
                        EventBus.getDefault().post(new ShowAniEvent("0", 1));
                        Logger.t("devlog").d("停止");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://滚动
                    case RecyclerView.SCROLL_STATE_SETTLING://触摸惯性滑动
                        Logger.t("devlog").d("正在滑动");
                        EventBus.getDefault().post(new ShowAniEvent("0", 0));
                        break;
                }
            }

        });

        // The helper hands back the page number it wants, sent as a string; it starts from the
        // current value of page.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(nextPage -> {

            viewModel.getArticleListNew(JApplication.getInstance().getCurrentUserToken(), nextPage + "", userId);
        }, page);
        loadMorePageHelper.attachToRecyclerView(listIdea);
        // First request; its result arrives on the main thread through getArticleAndBlankListObs.
        viewModel.getArticleListNew(JApplication.getInstance().getCurrentUserToken(), page + "", userId);

    }

    private void bindViewHolder() {
        viewModel = new ArticleListViewModel();
        deleteArticleViewModel = new DeleteArticleViewModel();
        deleteBlankViewModel = new DeleteBlankViewModel();


        // On failure the spinner stops and the message is shown only when ReLoginUtils did not
        // take over; load-more is marked failed in both cases so it can be retried.
        viewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.newThread()).
                compose(bindToLifecycle()).
                subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        rlRefresh.setRefreshing(false);
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                    loadMorePageHelper.setLoadMoreFailed();
                });

        // checkData runs before setNextStart because it increments page: a page 1 response leaves
        // page at 2, which is passed on as the next start.
        viewModel.getArticleAndBlankListObs.observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.newThread()).
                compose(bindToLifecycle()).
                subscribe(new CustomErrorAction<ApiModel<ArticleAndBlankInfoList>>(hArticleInfoListApiModel -> {
                    rlRefresh.setRefreshing(false);
                    Logger.t("devlog").d(hArticleInfoListApiModel.data.is_over);
                    checkData(hArticleInfoListApiModel);
                    loadMorePageHelper.setNextStart(hArticleInfoListApiModel.data.is_over, page);
                },
                        CustomErrorAction.recordError(throwable ->
                                viewModel.loadingExceptionObs.onNext(throwable)
                        )));

        deleteArticleViewModel.deleteArticleInListObs.
                observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).
                subscribe(new CustomErrorAction<>(data -> {
                    // data.second holds the deleted article id; the scan keeps the last matching
                    // type "2" row, and at most that one row is removed, yet the toast shows even
                    // when nothing matched.
                    int j = -1;
                    for (int i = 0; i < rows.size(); i++) {
                        if ("2".equals(rows.get(i).type)) {
                            if (TextUtils.equals(rows.get(i).article.article_info.article_id, data.second)) {
                                j = i;
                            }
                        }
                    }

                    if (j >= 0 && j < rows.size()) {
                        rows.remove(j);
                    }
                    articleAdapter.notifyDataSetChanged();
                    ToastUtil.show(getActivity(), "删除草稿成功");

                }, CustomErrorAction.recordError(throwable ->
                        deleteArticleViewModel.toastExceptionObs.onNext(throwable)
                )));

        // Delete failures only show a toast, unless ReLoginUtils launches the login flow; there is
        // no spinner to stop.
        deleteArticleViewModel.toastExceptionObs.
                observeOn(AndroidSchedulers.mainThread()).
                compose(bindToLifecycle()).
                subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });

        deleteBlankViewModel.deleteBlankInListObs.
                observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).
                subscribe(new CustomErrorAction<>(data -> {
                    // Same as the article case, but matches type "5" rows by blank_id.
                    int j = -1;
                    for (int i = 0; i < rows.size(); i++) {
                        if ("5".equals(rows.get(i).type)) {
                            if (TextUtils.equals(rows.get(i).blank.blank_id, data.second)) {
                                j = i;
                            }
                        }
                    }

                    if (j >= 0 && j < rows.size()) {
                        rows.remove(j);
                    }
                    articleAdapter.notifyDataSetChanged();
                    ToastUtil.show(getActivity(), "删除草稿成功");

                }, CustomErrorAction.recordError(throwable ->
                        deleteBlankViewModel.toastExceptionObs.onNext(throwable)
                )));

        deleteBlankViewModel.toastExceptionObs.
                observeOn(AndroidSchedulers.mainThread()).
                compose(bindToLifecycle()).
                subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting page makes checkData clear rows when the page 1 response arrives; the old rows
        // stay on screen until then.
        page = 1;
        loadMorePageHelper.refreshPage();
        viewModel.getArticleListNew(JApplication.getInstance().getCurrentUserToken(), page + "", userId);

    }

    /**
     * Works on the data field of the response; rows of any type other than "2" or "5" are always
     * dropped.
     */
    private void checkData(ApiModel<ArticleAndBlankInfoList> pictureListApiModel) {
        List<ArticleAndBlankInfo> allRows = pictureListApiModel.data.rows;
        List<ArticleAndBlankInfo> showRows = new ArrayList<>();
        // Example: rows with statuses 3, 1 and 5 keep one row in draft mode and two otherwise.
        if (isDraft) {
            for (ArticleAndBlankInfo row : allRows) {
                if ("5".equals(row.type)) {
                    if (3 == row.blank.status) {
                        showRows.add(row);
                    }
                } else if ("2".equals(row.type)) {
                    if (3 == row.article.article_info.status) {
                        showRows.add(row);
                    }
                }
            }
        } else {
            for (ArticleAndBlankInfo row : allRows) {
                if ("5".equals(row.type)) {
                    if (1 == row.blank.status||5 == row.blank.status) {
                        showRows.add(row);
                    }
                } else if ("2".equals(row.type)) {
                    if (1 == row.article.article_info.status||5 == row.article.article_info.status) {
                        showRows.add(row);
                    }
                }
            }
        }

        // If nothing survives the filter on page 1, the list is hidden and the empty text is
        // shown. On later pages nothing changes. Either way page moves on to the next one.
        if (showRows.size() == 0) {
            if (page == 1) {
                rlRefresh.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                if (isDraft) {
                    noData.setText(R.string.un_release_draft);
                } else {
                    noData.setText(R.string.un_release);
                }
            }
        } else {
            noData.setVisibility(View.GONE);
            rlRefresh.setVisibility(View.VISIBLE);
            // Page 1 replaces the list, which is how a refresh discards old rows; later pages
            // append.
            if (page == 1) {
                rows.clear();
            }
            rows.addAll(showRows);
            articleAdapter.notifyDataSetChanged();
        }
        // Runs whether or not any row survived, so a page filtered down to nothing is still not
        // requested again.
        page++;
    }

    View.OnClickListener onArticleDraftDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast expects the clicked view's tag_item tag to hold a BannerArticleInfo; any
            // other tag throws here.
            BannerArticleInfo banner = (BannerArticleInfo) v.getTag(R.id.tag_item);
            deleteArticleViewModel.deleteArticleInList(banner.article_id);

        }
    };

    View.OnClickListener onBlankDraftDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BlankInfo blankInfo = (BlankInfo) v.getTag(R.id.tag_item);
            deleteBlankViewModel.deleteBlankInList(blankInfo.blank_id);

        }
    };

    /**
     * The article from the most recent click, kept after the click handler returns.
     */
    BannerArticleInfo editArticle;

    //编辑文章
    View.OnClickListener onArticleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View alhouseView) {
            editArticle = (BannerArticleInfo) alhouseView.getTag(R.id.tag_item);
            // Status 3 is the draft status kept by checkData; drafts open the editor for a result
            // with request code 0, others open the details screen.
            if (editArticle.status == 3) {
                EditHouseInfoActivity.LaunchActivityForResult(ArticleFragment.this, editArticle.article_id
                        , 0);
            } else {
                ArticleDetailsActivity.LaunchActivity(alhouseView.getContext(), editArticle.article_id);
            }
        }
    };

    View.OnClickListener onBlankClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View blankView) {
            BlankInfo info = (BlankInfo) blankView.getTag(R.id.tag_item);
            // A draft blank opens the web editor with request code 1 only if it has an id; a draft
            // without one does nothing on click.
            if (info.status == 3) {
                if (!TextUtils.isEmpty(info.blank_id)){
                    WebEditActivity.LaunchActivityForResult(ArticleFragment.this, info.blank_id, true, 1);
                }

            } else {
                RichEditorDetailsActivity.LaunchActivity(getActivity(), info.blank_id);
            }
        }
    };

    @OnClick({
            R.id.vh_iv_back
    })

    public void OnClick(View v) {
        // Only the back view is wired to this method; pressing it finishes the host activity.
        switch (v.getId()) {

            case R.id.vh_iv_back:
                getActivity().finish();
                break;
            default:
                break;
        }

    }
}
