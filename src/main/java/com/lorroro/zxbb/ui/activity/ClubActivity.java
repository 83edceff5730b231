/*
 * Shows a pull-to-refresh list of entries for one of three list types, chosen by an integer passed
 * in the launching intent. onCreate builds the view model and subscribes to its result and error
 * streams, and only then calls checkPage, which needs the model to exist. checkPage sends the
 * request for the type and sets the title. Results replace the list adapter. Failures show an
 * error view with a retry button. Pull-to-refresh, the action view, and every retry button all
 * lead back to checkPage.
 */
package com.lorroro.zxbb.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.adapter.FunAdapter;
import com.lorroro.zxbb.ui.bean.ActivityInfo;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.ClubViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.NetConnectionUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubActivity extends BaseLifyCycleActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout llAggreagtion;
    @BindView(R.id.vh_iv_note)
    ImageView vhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView vhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView vhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView vhIvShare;
    @BindView(R.id.list_share)
    RecyclerView listShare;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    /**
     * This is the intent-extra key that carries the list type, which checkPage reads back.
     */
    private static final String PARAM_TYPE = "type";

    private ClubViewModel clubViewModel;
    /**
     * The type is written twice under the same key, once directly and once through the bundle, so
     * the same value is read back either way. The pre_page extra holds the simple class name of
     * the launching context.
     */
    public static void LaunchActivity(Context context,int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE, type);
        Intent intent = new Intent(context, ClubActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TYPE,type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club);
        bindViewModel();
        checkPage();
        initView();
    }

    private void bindViewModel() {
        clubViewModel = new ClubViewModel();
        // Every load failure ends here. An error view with a retry button is shown; when
        // LaunchLogin returns false a toast is shown as well.
        clubViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            // The refresh indicator is stopped on failure so the user can pull again.
            rlRefresh.setRefreshing(false);
            if (!ReLoginUtils.LaunchLogin(throwable, this)) {
                ToastUtil.show(this, throwable.getMessage());
            }
            // Retry repeats the whole network check and request.
            loadingView.showError(getString(R.string.error_msg), v -> {
                checkPage();
            });
        });
        // Errors from this result stream are passed on to loadingExceptionObs, so they reach the
        // same error handler as the model's own failures.
        clubViewModel.getFunList.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(activityListApiModel -> {
                checkFun(activityListApiModel.data.rows);
            }, CustomErrorAction.recordError(throwable -> clubViewModel.loadingExceptionObs.onNext(throwable))));

    }

    /**
     * A new adapter is created on each successful load, so the list is replaced rather than
     * appended to. The refresh indicator and the loading view are both cleared first.
     */
    private void checkFun(List<ActivityInfo> rows) {
        rlRefresh.setRefreshing(false);
        loadingView.loadingComplete();
        FunAdapter mFunAdapter = new FunAdapter(this, rows);
        listShare.setAdapter(mFunAdapter);
    }

    //初始化View
    private void initView() {
        rlRefresh.setOnRefreshListener(this);
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        // Fixed size is declared because adapter changes are not expected to change the list's own
        // dimensions.
        listShare.setHasFixedSize(true);
        listShare.setLayoutManager(linearLayoutManager);
    }

    //检查页面
    private void checkPage() {
        // Loading is shown before the network check; with no connection no request is made and
        // an error view with a retry button replaces the loading view.
        loadingView.showLoading();
        if (NetConnectionUtil.isNetConnection(this)) {
            Intent it = getIntent();
            // For example, type 2 calls getHomeList with the current user's token and sets the
            // second title. Any value other than 1, 2 or 3 sends no request, so the loading view
            // stays on screen.
            switch (it.getExtras().getInt(PARAM_TYPE)){
                case 1:
                    clubViewModel.getLiveGuide(JApplication.getInstance().getCurrentUserToken(), 1);
                    vhTvTitle.setText("找设计师");
                    break;
                case 2:
                    clubViewModel.getHomeList(JApplication.getInstance().getCurrentUserToken());
                    vhTvTitle.setText("大家的家");
                    break;
                case 3:
                    clubViewModel.getActivityList(JApplication.getInstance().getCurrentUserToken());
                    vhTvTitle.setText("有趣活动");
                    break;
            }
        } else {
            // The indicator is stopped here too, because a pull-to-refresh with no connection
            // would otherwise keep spinning.
            rlRefresh.setRefreshing(false);
            loadingView.showError(getString(R.string.error_msg), v -> {
                checkPage();
            });
        }
    }

    //监听事件
    @OnClick({R.id.vh_iv_back, R.id.tv_action})
    public void onClick(View view) {
        // Only these two ids are bound to this handler: back closes the screen, and the action
        // view reruns the load.
        switch (view.getId()) {
            case R.id.vh_iv_back:
                finish();
                break;
            case R.id.tv_action:
                checkPage();
                break;
        }
    }

    @Override
    public void onRefresh() {
        checkPage();
    }
}
