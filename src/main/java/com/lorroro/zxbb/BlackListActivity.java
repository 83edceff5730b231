/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and loading of the next page on
 * scroll, and drops a row once unblocking that user succeeds. request() asks UserListViewModel for
 * a page keyed by startId, and the userListObs subscriber passes the rows to initResponseData.
 * That method appends them to mData, moves startId on, and sets hasMore and the empty view. Other
 * screens call sycnData to broadcast a ban change, and the receiver here answers with a full
 * onRefresh. bindViewModel must run before the first request(), since request() calls
 * userListViewModel.
 */
package com.lorroro.zxbb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorroro.zxbb.adapter.BlackListAdapter;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FansInfoEntity;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.UserSycnBean;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.UserListViewModel;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BlackListActivity extends BaseActivity implements View.OnClickListener {
    private SwipeRefreshLayout swipeLayout;
    private ListView listView;
    private BlackListAdapter mAdapter;
    private Context mContext = this;
    private List<HZUserInfo> mData = new ArrayList<>();
    /**
     * True while a page request is in flight. request() sets it, and initResponseData or the error
     * handler clears it, so scroll events cannot start a second, overlapping load.
     */
    private boolean isLastRequest = false;
    /**
     * Starts false and is set only from is_over in initResponseData, so scrolling before the first
     * response loads nothing.
     */
    private boolean hasMore = false;
    /**
     * An empty value means the first page is wanted. The error handler also uses this to choose
     * between the full-screen error and a toast.
     */
    private String startId = "";

    private UserListViewModel userListViewModel;
    private UserOperationViewModel userOperationViewModel;

    /**
     * Stores the caller's simple class name under "pre_page". onCreateBody later passes the intent
     * to NetRequestUtil.addPageStatic.
     */
    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    public static final String BROARDCAST_RECEIVER = "com.hhz.m.black";

    /**
     * Sends the ban change to every registered receiver of this action. The receiver here reads
     * only result_isban, not uid, and reloads the whole list.
     */
    public static void sycnData(Context context, int is_ban, String uid) {
        UserSycnBean userSycnBean = new UserSycnBean();
        userSycnBean.uid = uid;
        userSycnBean.result_isban = is_ban;
        Intent intent = new Intent(BROARDCAST_RECEIVER);
        intent.putExtra("refresh", userSycnBean);
        context.sendBroadcast(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_fans;
    }

    @Override
    public void initView() {
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // The activity itself is the refresh listener, so a swipe calls onRefresh().
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.main_blue_color);


        listView = (ListView) findViewById(R.id.listview);
        listView.setDivider(null);
    }


    @Override
    public void initListener() {
        findViewById(R.id.view_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.smoothScrollToPosition(0);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // load the next page when scrolling stops near the end of the list
                if (scrollState == SCROLL_STATE_IDLE) {
                    // With 20 rows, the next page is requested once the last visible position is
                    // 17 or more, and only if no request is pending and more pages exist.
                    if (view.getLastVisiblePosition() >= view.getCount() - 3) {
                        if (!isLastRequest && hasMore) {
                            request(startId);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void onCreateBody() {
        bindViewModel();

        titleText.setText("黑名单");
        // startId is still empty here, so this fetches the first page.
        request(startId);

        IntentFilter intentFilter = new IntentFilter(BROARDCAST_RECEIVER);
        // Registered only after the view models are bound, because a broadcast leads to request().
        // onDestroy unregisters it.
        registerReceiver(mBroadcastReceiver, intentFilter);
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void bindViewModel() {
        userListViewModel = new UserListViewModel();
        userOperationViewModel = new UserOperationViewModel();

        // On success this stops the spinner, appends the page and calls loadComplete. Failures are
        // pushed into toastExceptionObs, so the handler below covers both kinds of error.
        userListViewModel.userListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel<FansInfoEntity.HZUserInfos>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    swipeLayout.setRefreshing(false);
                    initResponseData(data.data);
                    loadComplete();
                }, CustomErrorAction.recordError(e -> userListViewModel.toastExceptionObs.onNext(e))));

        userListViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(e -> {
                    // The error is handled here only when ReLoginUtils.LaunchLogin returns false.
                    if (!ReLoginUtils.LaunchLogin(e, BlackListActivity.this)) {
                        swipeLayout.setRefreshing(false);
                        // An empty startId means the first page failed, so the error layout is
                        // shown. A later page failing keeps the loaded rows and only shows a
                        // toast. Both branches clear isLastRequest so a later scroll can retry.
                        if (TextUtils.isEmpty(startId)) {
                            isLastRequest =  false;
                            loadError();
                        } else {
                            isLastRequest =  false;
                            ToastUtil.show(this, e.getMessage());
                        }
                    }
                });

        userOperationViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(e -> {
                    if (!ReLoginUtils.LaunchLogin(e, BlackListActivity.this)) {
                        ToastUtil.show(this, e.getMessage());
                    }
                });

        // Unblock results arrive as a pair whose second value is the uid. The first row with that
        // uid is removed. If no row matches, the list stays unchanged.
        userOperationViewModel.cancleBlackUserObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Pair<ApiModel<String>, String>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    HZUserInfo hzUserInfo = null;
                    for (int i = 0; i < mData.size(); i++) {
                        if (TextUtils.equals(mData.get(i).uid, data.second)) {
                            hzUserInfo = mData.get(i);
                            break;
                        }
                    }
                    if (hzUserInfo != null) {
                        mData.remove(hzUserInfo);
                        mAdapter.notifyDataSetChanged();
                    }
                }, CustomErrorAction.recordError(e -> userOperationViewModel.toastExceptionObs.onNext(e))));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("refresh")) {
                UserSycnBean userSycnBean = intent.getParcelableExtra("refresh");
                Logger.t(context.getClass().getSimpleName()).e(userSycnBean.toString());
                initBroadcast(mData, userSycnBean);
            }
        }
    };

    /**
     * Ban values 0 and 1 both trigger a full reload from the first page. Any other value is
     * ignored.
     */
    private void initBroadcast(List<HZUserInfo> mData, UserSycnBean userSycnBean) {
        if (userSycnBean.result_isban == 0) {
            // 取消拉黑
            onRefresh();
        } else if (userSycnBean.result_isban == 1) {
            // 拉黑
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The old rows are cleared and the adapter notified before the new request, so the list
        // does not show stale rows while loading.
        mData.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        startId = "";
        request(startId);
    }

    private void request(String start_id) {
        // Set before the call so the scroll listener cannot request the same page again meanwhile.
        isLastRequest =  true;
        userListViewModel.userList(0, start_id, "");
    }

    private void initResponseData(FansInfoEntity.HZUserInfos data) {
        // The adapter is created on the first response and holds mData itself. Later changes
        // therefore only need notifyDataSetChanged.
        mData.addAll(data.rows);
        if (mAdapter == null) {
            mAdapter = new BlackListAdapter(mContext, userOperationViewModel, mData);
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        // is_over 0 means more pages exist. The next startId is the id field, not the uid, of the
        // last row in mData.
        if (data.is_over == 0) {
            startId = mData.get(mData.size() - 1).id;
            hasMore = true;
        } else {
            hasMore = false;
            // The footer is added at most once, even if several responses report the end.
            if (listView.getFooterViewsCount() == 0){
                listView.addFooterView(footView, null, false);
            }
        }

        // mData.size() counts every loaded page, so the empty view appears only when no rows have
        // been loaded at all.
        if (mData.size() > 0) {
            initNoData(false);
        } else {
            initNoData(true);
        }
        isLastRequest =  false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
    }


    private void initNoData(boolean isNone) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The layout is rebuilt on each call with a 50dp top margin, converted to pixels with
        // DensityUtil.
        params.setMargins(0, DensityUtil.dip2px(mContext, 50), 0, 0);


        RelativeLayout no_data = (RelativeLayout) findViewById(R.id.no_data);
        no_data.setLayoutParams(params);

        if (isNone) {
            no_data.setVisibility(View.VISIBLE);
        } else {
            no_data.setVisibility(View.GONE);
        }
        // The icon and action view inside the empty layout are hidden, so only the description
        // text is shown.
        findViewById(R.id.iv_icon_user).setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_action).setVisibility(View.INVISIBLE);

        TextView tv_desc = (TextView) findViewById(R.id.tv_descrip);
        tv_desc.setText("你还没有拉黑任何人");
    }
}
