/*
 * Shows the home feed as a list with pull-to-refresh, paged loading, a choice of three feed
 * filters, and per-item follow, like, favorite, share and navigation actions. onViewCreated builds
 * FeedsAdapter over the shared lists, creates the view models and their subscriptions in
 * bindViewModel, and issues the first request. Every load goes through feedsViewModel.getFeedsList
 * and comes back on feedsObs. startId is the paging cursor: when it is empty the next response
 * replaces all lists, otherwise the response is appended, and onRefresh resets it. Like and
 * favorite results come back on their own streams, which search feedsFullList to update each
 * item's flags and counters.
 */
package com.lorroro.zxbb.ui.activity.homepage.feed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.DayAdminActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.FeedNewInfo;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.PhotoHomeInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.entity.SubscribeInfo;
import com.lorroro.zxbb.fragment.RecommendFragment;
import com.lorroro.zxbb.ui.OnLikePhotoListener;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.message.MsgTabActivity;
import com.lorroro.zxbb.ui.activity.subscribeTag.SubTagActivity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.FeedsViewModel;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class FeedFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {


  /**
   * Dismisses, through the child fragment manager, the dialog that the likePhotoObj handler opens
   * with DialogUtil.showCollect.
   */
  public void closeCollectDilog() {
    DialogUtil.dismissCollect(getChildFragmentManager());
  }

  /**
   * Implemented by the host context and picked up in onAttach; it receives the first feed id after
   * a fresh load under filter 1.
   */
  public interface OnNewestFeedIdRefreshListener {
    void onFeedIdRefresh(String newestFeedId);
  }

  @BindView(R.id.ivMessage) ImageView ivMessage;
  @BindView(R.id.tvMsgCount) TextView tvMsgCount;
  @BindView(R.id.tvNewFeedCount) TextView tvNewFeedCount;
  @BindView(R.id.flMessage) FrameLayout flMessage;

  @BindView(R.id.rvFeeds) BetterRecyclerView rvFeeds;
  @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.loadingView) HHZLoadingView loadingView;

  @BindView(R.id.tvFeedFilter) TextView tvFeedFilter;
  @BindView(R.id.iv_sub_notify) View ivSubNotify;
  @BindView(R.id.ib_triangle) ImageButton ibTriangle;

  /**
   * feedsList is the same instance given to FeedsAdapter, so it is changed in place and never
   * reassigned; it holds only the latest page, while feedsFullList accumulates every page.
   */
  ArrayList<FeedNewInfo> feedsList = new ArrayList<>(); // 后台传回来的新的数据list
  ArrayList<FeedNewInfo> feedsFullList = new ArrayList<>(); // 已加载的全部数据
  /**
   * Both lists are shared with the adapter and are replaced only when a first page arrives.
   */
  ArrayList<PhotoHomeInfo> bannerList = new ArrayList<>();
  ArrayList<PhotoHomeInfo> recommendList = new ArrayList<>();

  FeedsAdapter feedsAdapter;

  WrapContentLinearLayoutManager linearLayoutManager;

  /**
   * Empty means the next response is a first page; after each response it holds the id of the last
   * loaded feed.
   */
  String startId = "";
  int currentFeedFilterType = 1; // 1 最新内容 3 关注 4 订阅
  int newFeedCount;//最新内容的count

  OnNewestFeedIdRefreshListener onNewestFeedIdRefreshListener;

  /**
   * Drives load-more paging on rvFeeds; its callback receives the cursor last passed to
   * setNextStart.
   */
  HhzLoadMorePageHelper<String> loadMorePageHelper;

  FeedsViewModel feedsViewModel;
  UserOperationViewModel userOperationViewModel;
  BehaviorViewModel behaviorViewModel;

  public static FeedFragment newInstance() {
    return new FeedFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getFragmentLayout() {
    // Inflate the layout for this fragment
    return R.layout.fragment_feed;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    HhzImageLoader.clearMemoryCaches();

    linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rvFeeds.setLayoutManager(linearLayoutManager);

    // The item listeners are field initializers, so they already exist when the adapter is built
    // here.
    feedsAdapter = new FeedsAdapter(getActivity(), feedsList, bannerList, recommendList, addAttentionClickListener, collectToIdeaBookListClickListener, likePhotoClickListener,
            openPhotoDetailClickListener, userClickListener, shareClickListener, openArticleDetailClickListener, openBlankDetailClickListener, lableClickListener, onLikePhotoListener,descLongClickListener);
    rvFeeds.setAdapter(feedsAdapter);

    swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
    swipeRefresh.setOnRefreshListener(this);

    // The view models are created inside bindViewModel, so it must run before the load helper
    // callback or the requests below can use feedsViewModel.
    bindViewModel();

    // Each load-more request uses the filter that is current at call time, not the filter in
    // effect when the helper was built.
    loadMorePageHelper = new HhzLoadMorePageHelper<String>(params -> {
      feedsViewModel.getFeedsList(JApplication.getInstance().getCurrentUserToken(), params, currentFeedFilterType);
    }, "");

    loadMorePageHelper.attachToRecyclerView(rvFeeds);


    // The first load uses startId "" and the full-screen loading view; reqIsSubscribed answers on
    // isSubcribedObs, which feeds checkState.
    loadingView.showLoading();
    feedsViewModel.reqIsSubscribed();
    feedsViewModel.getFeedsList(JApplication.getInstance().getCurrentUserToken(), startId, currentFeedFilterType);

    initSubscribDot();


  }

  /**
   * The subscribe dot is read from the host only when the host is HomepageActivity; otherwise it
   * keeps its layout visibility.
   */
  private void initSubscribDot() {
    if (getActivity() instanceof HomepageActivity) {
      int state = ((HomepageActivity) getActivity()).subScribState;
      setNotify(ivSubNotify, state);
    }
  }

  public void setSubscribNotify(int state) {
    setNotify(ivSubNotify, state);
  }

  /**
   * Only state 1 shows the view; every other value hides it.
   */
  private void setNotify(View view, int state) {
    if (state == 1) {
      view.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  private void bindViewModel() {
    feedsViewModel = new FeedsViewModel();
    userOperationViewModel = new UserOperationViewModel();
    behaviorViewModel = new BehaviorViewModel();

    // A single subscriber handles toast errors from all three view models; when
    // ReLoginUtils.LaunchLogin returns false, the loading view is ended and the message is shown.
    Observable.merge(feedsViewModel.toastExceptionObs, userOperationViewModel.toastExceptionObs, behaviorViewModel.toastExceptions)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(throwable -> {
              if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                loadingView.loadingComplete();
                ToastUtil.show(getActivity(), throwable.getMessage());
              }
            });

    // Load failures always stop the pull spinner. When re-login does not take over, an error that
    // ShowErrorMsgUtils displays only ends loading. A first-page failure shows a full error view
    // whose retry reloads from "". A later-page failure shows a toast.
    feedsViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(throwable -> {
              swipeRefresh.setRefreshing(false);
              if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(throwable, getActivity())) {
                if (ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                  loadingView.loadingComplete();
                } else if (TextUtils.isEmpty(startId)) {
                  loadingView.showError(getString(R.string.error_msg), view -> {
                    loadingView.showLoading();
                    feedsViewModel.getFeedsList(JApplication.getInstance().getCurrentUserToken(), "", currentFeedFilterType);
                  });
                } else {
                  loadingView.loadingComplete();
                  ToastUtil.show(getActivity(), throwable.getMessage());
                }

              }

              // A failure while startId is set belongs to a paged load, so the helper is told that
              // load-more failed.
              if (!TextUtils.isEmpty(startId)) {
                loadMorePageHelper.setLoadMoreFailed();
              }
            });


    // response.first is the body and response.second is the filter type the request used. A
    // response for another filter is dropped, for example a filter-1 page that arrives after the
    // user switched to filter 3.
    feedsViewModel.feedsObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(response -> {
              if (response.second == currentFeedFilterType) {
                loadingView.loadingComplete();

                // First page: the application's follow-id set is cleared and all four lists are
                // replaced, then the adapter merges with true.
                if (TextUtils.equals(startId, "")) {
                  JApplication.getInstance().getFollowUserIds().clear();
                  swipeRefresh.setRefreshing(false);
                  feedsList.clear();
                  feedsFullList.clear();
                  feedsList.addAll(response.first.data.rows.feeds);
                  feedsFullList.addAll(response.first.data.rows.feeds);
                  bannerList.clear();
                  bannerList.addAll(response.first.data.rows.recommend_banner);
                  recommendList.clear();
                  recommendList.addAll(response.first.data.rows.recommend_list);
                  feedsAdapter.mergeList(true);

                  // The newest feed id is reported only for filter 1 and only when the page is not
                  // empty.
                  if (feedsFullList.size() > 0 && currentFeedFilterType == 1 && onNewestFeedIdRefreshListener != null) {
                    onNewestFeedIdRefreshListener.onFeedIdRefresh(feedsFullList.get(0).feed_id);
                  }

                } else {
                  // Later page: feedsList is reset to just the new rows while feedsFullList grows,
                  // and the adapter merges with false.
                  feedsList.clear();
                  feedsList.addAll(response.first.data.rows.feeds);
                  feedsFullList.addAll(response.first.data.rows.feeds);

                  feedsAdapter.mergeList(false);
                }

                feedsAdapter.setIs_over(response.first.data.is_over);

                // The cursor becomes the last loaded id, so after ids a, b, c the next request
                // starts from c. If nothing is loaded and there are no banners or recommendations,
                // filters 3 and 4 show an empty view; filter 1 shows none.
                if (feedsFullList.size() > 0) {
                  startId = feedsFullList.get(feedsFullList.size() - 1).feed_id;
                } else if (bannerList.size() <= 0 && recommendList.size() <= 0) {
                  if (currentFeedFilterType == 3) {
                    // The empty-view button for filter 3 opens DayAdminActivity for a result with
                    // request code 10; recommendUserResult is the matching refresh entry.
                    loadingView.showEmpty(R.mipmap.pic_follow, "安家社区有很多有趣的人值得你去关注，来这里看看吧",
                            view -> {
                              DayAdminActivity.LaunchDayAdminActivityForResult(FeedFragment.this, 10);
                            });
                  } else if (currentFeedFilterType == 4) {
                    loadingView.showEmpty(R.mipmap.pic_rss, "点击左上角，订阅你感兴趣的内容吧",
                            view -> {
                              SubTagActivity.LanuchSubTagActivityForResult(FeedFragment.this, 11);
                            });
                  }
                }
                // The helper receives is_over with the cursor, so it can stop paging or request
                // the next page from startId.
                loadMorePageHelper.setNextStart(response.first.data.is_over, startId);
              }

            }, CustomErrorAction.recordError(throwable -> {
              feedsViewModel.toastExceptionObs.onNext(throwable);
            })));

    feedsViewModel.isSubcribedObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(data -> {
              checkState(data.data);
            }, CustomErrorAction.recordError(throwable -> {
              feedsViewModel.toastExceptionObs.onNext(throwable);
            })));

    userOperationViewModel.followPhotoUserObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(response -> {
              // Follow and unfollow results only update the application's follow-id record, tagged
              // with the source, and redraw the whole list.
              JApplication.getInstance().addFollowUserId(response.second, UserOperationViewModel.FollowFrom.follow_from_feed);
              feedsAdapter.notifyDataSetChanged();
            }, CustomErrorAction.recordError(throwable -> {
              userOperationViewModel.toastExceptionObs.onNext(throwable);
            })));

    userOperationViewModel.unFollowPhotoUserObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(response -> {
              JApplication.getInstance().addFollowUserId(response.second, UserOperationViewModel.FollowFrom.unfollow);
              feedsAdapter.notifyDataSetChanged();
            }, CustomErrorAction.recordError(throwable -> {
              userOperationViewModel.toastExceptionObs.onNext(throwable);
            })));

    behaviorViewModel.likeObj.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(response -> {

              // Finds the first type-11 item whose photo_data.id equals response.second, marks it
              // liked and adds one to its like count; if no item matches, only the redraw happens.
              for (int i = 0; i < feedsFullList.size(); i++) {
                FeedNewInfo feedNewInfo = feedsFullList.get(i);
                if (feedNewInfo.type == 11 && TextUtils.equals(feedNewInfo.photo_data.id, response.second)) {
                  feedNewInfo.photo_data.photo_info.is_liked = 1;
                  feedNewInfo.photo_data.counter.like++;

                  // The guide is added while the SHOW_LIKE_FIRST preference is true, which is also
                  // its default. It is placed 30dp right of the end of the last tapped like
                  // button, using collectLocation and collectWidth.
                  if (SharedPrefenceUtil.getBoolean(getContext(), SharedPrefenceUtil.SHOW_LIKE_FIRST, true)) {
                    // 首次点赞引导
                    ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(9, collectLocation[0] + collectWidth + DensityUtil.dip2px(getActivity(), 30f), collectLocation[1]);
                  }
                  break;
                }
              }

              feedsAdapter.notifyDataSetChanged();
            }, CustomErrorAction.recordError(throwable -> {
              behaviorViewModel.toastExceptions.onNext(throwable);
            })));

    behaviorViewModel.disLikeObj.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(response -> {

              for (int i = 0; i < feedsFullList.size(); i++) {
                FeedNewInfo feedNewInfo = feedsFullList.get(i);
                // Mirrors the like handler: the first matching item is marked unliked and its like
                // count drops by one.
                if (feedNewInfo.type == 11 && TextUtils.equals(feedNewInfo.photo_data.id, response.second)) {
                  feedNewInfo.photo_data.photo_info.is_liked = 0;
                  feedNewInfo.photo_data.counter.like--;
                  break;
                }
              }

              feedsAdapter.notifyDataSetChanged();
            }, CustomErrorAction.recordError(throwable -> {
              behaviorViewModel.toastExceptions.onNext(throwable);
            })));

    behaviorViewModel.likePhotoObj.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(response -> {

              for (int i = 0; i < feedsFullList.size(); i++) {
                FeedNewInfo feedNewInfo = feedsFullList.get(i);
                // Favorite results match on feedNewInfo.photo_id, not on photo_data.id as the like
                // results do.
                if (feedNewInfo.type == 11 && TextUtils.equals(feedNewInfo.photo_id, response.second)) {
                  feedNewInfo.photo_data.photo_info.is_favorited = 1;
                  feedNewInfo.photo_data.counter.favorite++;
                  break;
                }
              }

              feedsAdapter.notifyDataSetChanged();
              // The collect dialog opens with the favorited id after the redraw; closeCollectDilog
              // dismisses it.
              DialogUtil.showCollect(getChildFragmentManager(), response.second);
            }, CustomErrorAction.recordError(throwable -> {
              behaviorViewModel.toastExceptions.onNext(throwable);
            })));

    behaviorViewModel.disLikePhotoObj.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(response -> {

              for (int i = 0; i < feedsFullList.size(); i++) {
                FeedNewInfo feedNewInfo = feedsFullList.get(i);
                if (feedNewInfo.type == 11 && TextUtils.equals(feedNewInfo.photo_id, response.second)) {
                  feedNewInfo.photo_data.photo_info.is_favorited = 0;
                  feedNewInfo.photo_data.counter.favorite--;
                  break;
                }
              }
              ToastUtil.show(getContext(), "取消收藏成功");
              feedsAdapter.notifyDataSetChanged();
            }, CustomErrorAction.recordError(throwable -> {
              behaviorViewModel.toastExceptions.onNext(throwable);
            })));
  }

  /**
   * 昵称、装修状态、订阅任一项为 0 时跳转到设置页
   */
  private void checkState(SubscribeInfo subscribeInfo) {
    // Any single zero among the three flags is enough to open the settings route with request code
    // 12.
    if (subscribeInfo.is_nick == 0 || subscribeInfo.decoration_status == 0 || subscribeInfo.is_subscribed == 0) {
      RouterBase.toResetNick(HomepageActivity.class.getSimpleName(), subscribeInfo, getActivity(), 12);
    }
  }

  /**
   * One handler serves all six ids; the binder attaches it to each view and passes in the clicked
   * view.
   */
  @OnClick({R.id.flMessage, R.id.ib_triangle, R.id.tvFeedFilter, R.id.ivSubscribe, R.id.iv_search, R.id.tvNewFeedCount})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.flMessage:
        MsgTabActivity.LaunchActivity(getActivity(), JApplication.getInstance().getCurrentUserUid());
        break;
      // The triangle and the filter label both open the same filter dialog.
      case R.id.ib_triangle:
      case R.id.tvFeedFilter:
        showFilterDialog();
        break;
      case R.id.ivSubscribe:
        // Opening subscriptions clears the dot through HomepageActivity when it is visible. The
        // launch uses request code 11, the same code as the filter-4 empty view.
        if (ivSubNotify.getVisibility() == View.VISIBLE) {
          if (getActivity() instanceof HomepageActivity) {
            ((HomepageActivity) getActivity()).initSubscribNotify(0);
          }
        }
        SubTagActivity.LanuchSubTagActivityForResult(FeedFragment.this, 11);
        break;
      case R.id.iv_search:
        RouterBase.toSearchActivity(getActivity().getClass().getSimpleName());
        break;
      // Tapping the new-feed banner scrolls to the top and reloads the first page.
      case R.id.tvNewFeedCount:
        postRefresh();
        break;
    }
  }

  private void showFilterDialog() {
    // The triangle turns to -180 degrees while the dialog is open and turns back in the dismiss
    // listener.
    rotateTriangle(0f, -180f);
    View v = View.inflate(getActivity(), R.layout.dialog_feed_filter, null);
    Dialog dialog = DialogUtil.getUnderTitlebarDialog(getActivity(), v);
    TextView tvAll = (TextView) dialog.findViewById(R.id.tvAll);
    TextView tvSubscribe = (TextView) dialog.findViewById(R.id.tvSubscribe);
    TextView tvFollowed = (TextView) dialog.findViewById(R.id.tvFollowed);
    // Marks the option for the current filter as selected; a type other than 1, 3 or 4 leaves none
    // selected.
    switch (currentFeedFilterType){
      case 1:
        tvAll.setSelected(true);
        break;
      case 3:
        tvFollowed.setSelected(true);
        break;
      case 4:
        tvSubscribe.setSelected(true);
        break;
    }

    // Each option's filter type comes from its tag, which is set below before any click can
    // happen. The label is updated, then the feed reloads from the top and the dialog closes.
    OnClickListener filterClickListener = v1 -> {
      linearLayoutManager.scrollToPositionWithOffset(0,0);
      currentFeedFilterType = (int) v1.getTag(R.id.tag_item);
      switch (currentFeedFilterType){
        case 1:
          tvFeedFilter.setText(getString(R.string.feed_filter_all));
          break;
        case 3:
          tvFeedFilter.setText(getString(R.string.feed_filter_follow));
          break;
        case 4:
          tvFeedFilter.setText(getString(R.string.feed_filter_subscribe));
          break;
      }

      // A pull spinner is used when items are already on screen; an empty list gets the full
      // loading view instead.
      if (feedsFullList.size() > 0) {
        swipeRefresh.setRefreshing(true);
        onRefresh();
      } else {
        loadingView.showLoading();
        onRefresh();
      }
      dialog.cancel();
    };

    dialog.setOnDismissListener(dialog1 -> rotateTriangle(-180f, 0f));
    tvAll.setTag(R.id.tag_item, 1);
    tvSubscribe.setTag(R.id.tag_item, 4);
    tvFollowed.setTag(R.id.tag_item, 3);

    // Observable.just only serves to give all three options the same listener, synchronously.
    Observable.just(tvAll, tvSubscribe, tvFollowed).subscribe(textView -> textView.setOnClickListener(filterClickListener));

  }

  /**
   * Resetting startId to "" makes the next feedsObs response replace the lists. The new-feed
   * banner is hidden only under filter 1, but the count is always zeroed.
   */
  @Override
  public void onRefresh() {
    startId = "";
    loadMorePageHelper.refreshPage();
    feedsViewModel.getFeedsList(JApplication.getInstance().getCurrentUserToken(), startId, currentFeedFilterType);
    if(currentFeedFilterType == 1){
      tvNewFeedCount.setVisibility(View.GONE);
    }
    newFeedCount = 0;
  }

  /**
   * Shows RecommendFragment as a dialog in the child fragment manager under the tag "df".
   */
  private void showRecommendPhoto() {
    RecommendFragment fragment = new RecommendFragment();
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    fragment.show(ft, "df");
  }


  public void setNewFeedCount(int newCount) {
    //最新内容有更新
    newFeedCount = newCount;
    showNewFeedCount();
  }

  /**
   * The banner shows the count, for example 5, and hides again after 2000 ms. Each call posts a
   * new hide, and onResume calls this method too, so the banner shows for another two seconds on
   * every resume while the count is above zero.
   */
  public void showNewFeedCount() {
    if(newFeedCount >0 && currentFeedFilterType == 1){
      tvNewFeedCount.setVisibility(View.VISIBLE);
      tvNewFeedCount.setText("有 "+newFeedCount+" 条新动态");

      Handler handler = new Handler();
      Runnable runnable = new Runnable() {
        @Override
        public void run() {
          tvNewFeedCount.setVisibility(View.GONE);
        }
      };
      handler.postDelayed(runnable, 2000);

    }else {
      tvNewFeedCount.setVisibility(View.GONE);
    }
  }

  /**
   * Zero or a negative count hides the badge, 1 to 998 are shown as they are, and 999 or more show
   * 999; for example, 1500 displays as 999.
   */
  public void setMessageCount(int messageCount) {
    if (messageCount > 0) {
      tvMsgCount.setVisibility(View.VISIBLE);
      if (messageCount < 999) {
        tvMsgCount.setText(messageCount + "");
      } else {
        tvMsgCount.setText(999 + "");
      }
    } else {
      tvMsgCount.setVisibility(View.GONE);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host is kept as a listener only if it implements the interface; onDetach clears it.
    if (context instanceof OnNewestFeedIdRefreshListener) {
      onNewestFeedIdRefreshListener = (OnNewestFeedIdRefreshListener) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    onNewestFeedIdRefreshListener = null;
  }

  /**
   * The start angle is applied at once, then the button animates to the end angle over 250 ms.
   */
  private void rotateTriangle(float start, float end) {
    ViewCompat.setRotation(ibTriangle, start);
    ViewCompat.animate(ibTriangle)
            .rotation(end)
            .setDuration(250)
            .start();
  }

  /**
   * Reloads with the full loading view whatever the current filter is.
   */
  public void recommendUserResult() {
    loadingView.showLoading();
    onRefresh();
  }

  public void subscribeLableResult() {
    // Only filters 4 and 1 reload after a subscription change; filter 3 ignores it.
    if (!(currentFeedFilterType == 4) && !(currentFeedFilterType == 1)) {
      return;
    }
    if (feedsFullList.size() > 0) {
      swipeRefresh.setRefreshing(true);
      onRefresh();
    } else {
      loadingView.showLoading();
      onRefresh();

    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The list is redrawn when the application holds follow ids or photo liked statuses, and only
    // once the adapter exists.
    if ((JApplication.getInstance().getFollowUserIds().size() > 0 || JApplication.getInstance().getPhotoLikedStatus().size() > 0) && feedsAdapter != null) {
      feedsAdapter.notifyDataSetChanged();
    }
    showNewFeedCount();
  }

  /**
   * Scrolls to the top first, then uses the spinner or the full loading view depending on whether
   * items are shown.
   */
  public void postRefresh() {
    linearLayoutManager.scrollToPositionWithOffset(0,0);
    if (feedsFullList.size() > 0) {
      swipeRefresh.setRefreshing(true);
      onRefresh();
    } else {
      loadingView.showLoading();
      onRefresh();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  public void refreshSubscribe() {
    // Forces filter 1 before reloading, so later pages and responses are checked against filter 1.
    currentFeedFilterType = 1;
    if (feedsFullList.size() > 0) {
      swipeRefresh.setRefreshing(true);
      onRefresh();
    } else {
      loadingView.showLoading();
      onRefresh();
    }
  }

  /**
   * The tag is a RowsInfo. A user already followed (is_follow 1) gets a confirm dialog where
   * tv_one unfollows and tv_two only closes; anyone else is followed at once with the source
   * "feed".
   */
  OnClickListener addAttentionClickListener = v -> {
    RowsInfo item = (RowsInfo) v.getTag(R.id.tag_item);
    Logger.t(v.getContext().getClass().getSimpleName()).e("uid " + item.user_info.uid);
    if (item.user_info.is_follow == 1) {
      View contentView = View.inflate(v.getContext(), R.layout.dialog_fonfirm_title, null);
      final Dialog dialog = DialogUtil.getDialog(v.getContext(), contentView);
      TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
      TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);

      tv_one.setOnClickListener(v2 -> {
        dialog.cancel();
        userOperationViewModel.unFollowPhotoUser(JApplication.getInstance().getCurrentUserToken(), item.user_info.uid);
      });
      tv_two.setOnClickListener(v3 -> {
        dialog.cancel();
      });
      dialog.show();
    } else {
      userOperationViewModel.followPhotoUser(JApplication.getInstance().getCurrentUserToken(), item.user_info.uid, "feed", "");
    }
  };

  /**
   * The screen position and width of the last tapped like button, written by
   * likePhotoClickListener and read by the like result to place the first-like guide.
   */
  int[] collectLocation = new int[2];
  int collectWidth;
  /**
   * Toggles the favorite based on is_favorited; the outcome comes back on likePhotoObj or
   * disLikePhotoObj.
   */
  OnClickListener collectToIdeaBookListClickListener = v -> {
    RowsInfo item = (RowsInfo) v.getTag(R.id.tag_item);

    if (item.photo_info.is_favorited == 0) {
      behaviorViewModel.likePhoto(item.id);
    } else {
      behaviorViewModel.disLikePhoto(item.id);
    }
  };

  OnClickListener likePhotoClickListener = v -> {
    RowsInfo item = (RowsInfo) v.getTag(R.id.tag_item);

    // The button position is recorded before the request, so the like result handler can place the
    // guide next to this button.
    v.getLocationOnScreen(collectLocation);

    collectWidth = v.getWidth();

    if (item.photo_info.is_liked == 0) {
      behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), "1", item.id, "", "feed", "");
    } else {
      behaviorViewModel.dislike(JApplication.getInstance().getCurrentUserToken(), "1", item.id, "", "feed", "");
    }
  };

  /**
   * This path only ever likes; an item that is already liked is ignored, and the button position
   * is not recorded, so the guide uses the last stored values.
   */
  OnLikePhotoListener onLikePhotoListener = new OnLikePhotoListener() {
    @Override
    public void onLike(View view) {
      RowsInfo item = (RowsInfo) view.getTag(R.id.tag_item);

      if (item.photo_info.is_liked == 0) {
        behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), "1", item.id, "", "feed", "");
      }
    }
  };

  OnClickListener openPhotoDetailClickListener = v -> {
    RowsInfo item = (RowsInfo) v.getTag(R.id.tag_item);
    // The comment-count view opens the photo page with the flag set to true; every other view
    // passes false.
    if (v.getId() == R.id.tv_comm_num) {
      RouterBase.toPhoto(null, item, true, v.getContext().getClass().getSimpleName());
    } else {
      RouterBase.toPhoto(null, item, false, v.getContext().getClass().getSimpleName());
    }
  };

  OnClickListener openArticleDetailClickListener = v -> {
    // Both detail listeners expect a FeedNewInfo tag; articles open by article_id and blank posts
    // by blank_id.
    FeedNewInfo item = (FeedNewInfo) v.getTag(R.id.tag_item);
    ArticleDetailsActivity.LaunchActivity(v.getContext(), item.article_id);
  };

  OnClickListener openBlankDetailClickListener = v -> {
    FeedNewInfo item = (FeedNewInfo) v.getTag(R.id.tag_item);
    RichEditorDetailsActivity.LaunchActivity(getActivity(), item.blank_id);
  };

  OnClickListener userClickListener = v -> {
    // Here the tag is an HZUserInfo, not a RowsInfo.
    HZUserInfo item = (HZUserInfo) v.getTag(R.id.tag_item);
    RouterBase.toUserCenter(item.uid, null, null, null);

  };

  OnClickListener lableClickListener = v -> {
    FeedNewInfo item = (FeedNewInfo) v.getTag(R.id.tag_item);
    // Only photo_type 3 opens the recommendation dialog; other labels do nothing.
    if(item.photo_type == 3){
      showRecommendPhoto();
    }
  };

  View.OnLongClickListener descLongClickListener = v -> {
    // The long-pressed view is cast to TextView, so this listener may only be set on TextViews;
    // returning true consumes the long press.
    DialogUtil.showLongClickDialog(v.getContext(), (TextView) v);
    return true;
  };

  OnClickListener shareClickListener = v -> {
    RowsInfo item = (RowsInfo) v.getTag(R.id.tag_item);
    // Items without share_info do nothing. Otherwise the item's own share_info is filled with the
    // activity, the type "photo" and the item id before the board opens.
    if (item.share_info != null) {
      item.share_info.context = getActivity();
      item.share_info.type = "photo";
      item.share_info.value = item.id;
      //操作内容 photo
      ShareChangeableUtil.showShareBoard(item.share_info, false);
    }
  };
}
