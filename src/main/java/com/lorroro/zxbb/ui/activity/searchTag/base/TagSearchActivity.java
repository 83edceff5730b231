/*
 * Screen that shows search results for a tag. The tag's keyword, source and validity flag arrive
 * in a Statistical extra in the launching Intent. If the activity is recreated with a result page
 * already present, it keeps that page. Otherwise a known validity flag picks the page straight
 * away, and a missing or "-1" flag starts a server check. The check's answer or error comes back
 * through the view model's subjects, and a link in the answer either picks a page or opens another
 * screen and closes this one.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.taglist.TagSearchResultFragment;
import com.lorroro.zxbb.ui.bean.Statistical;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import rx.android.schedulers.AndroidSchedulers;

public class TagSearchActivity extends BaseLifyCycleActivity {

    @BindView(R.id.loadingView) HHZLoadingView loadingView;

    TagSearchViewModel viewModel;
    TagSearchResultFragment mFragment;
    Statistical info;
    public static final String ARG_KEY = "key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_search_new);
        info = getIntent().getParcelableExtra(ARG_KEY);
        // This must run before any checkTagResult call. A PublishSubject does not replay, so an
        // answer emitted before these subscriptions exist would be lost.
        bindViewModel();
        // The loading view stays up until a page is added or the check answers.
        loadingView.showLoading();
        if (savedInstanceState != null && (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null
                || getFragmentManager().findFragmentById(R.id.fl_content) != null)) {
            // The result page added before the activity was made again has been restored.
            loadingView.loadingComplete();
        } else if (!TextUtils.isEmpty(info.is_vaild) && !"-1".equals(info.is_vaild)) {
            // "0" adds the photo result fragment and "1" adds the aggregation fragment. Any other
            // value adds no page but still ends loading.
            if ("0".equals(info.is_vaild)) {
                mFragment = TagSearchResultFragment.newInstance(info, false);
                // The fragment is tagged with its class name so onActivityResult can find it
                // again.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragment, TagSearchResultFragment.class.getSimpleName()).commit();
            } else if ("1".equals(info.is_vaild)) {
                // This page goes into the platform fragment manager, not the support one. That is
                // why the restore check above looks in both managers.
                getFragmentManager().beginTransaction().add(R.id.fl_content, AggregationFragment.newInstance(info.keyword,info.act_from)).commit();
            }
            loadingView.loadingComplete();
        } else {
            // Without a known validity state, ask the server which result page to show
            viewModel.checkTagResult(info.keyword);
        }
        HhzImageLoader.clearMemoryCaches();
    }

    private void bindViewModel() {
        viewModel = new TagSearchViewModel();
        // The request runs on a new thread, so results are moved to the main thread before
        // touching views. An exception thrown while handling a result is sent into
        // toastExceptionObs, so it gets the same error screen as a network failure.
        viewModel.getCheckResult.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<ApiModel<checkData>>(checkDataApiModel -> checkResult(checkDataApiModel.data), throwable -> viewModel.toastExceptionObs.onNext(throwable)));
        // Whether or not a login screen is launched for this error, a retry view is shown that
        // repeats the check for the same keyword.
        viewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable ->{ if (!ReLoginUtils.LaunchLogin(throwable, this)) ToastUtil.show(this, throwable.getMessage()); loadingView.showError(getString(R.string.error_msg), retryView1 -> viewModel.checkTagResult(info.keyword)); });
    }

    /**
     * An empty link ends loading and leaves the content area empty.
     */
    private void checkResult(checkData data) {
        loadingView.loadingComplete();
        if (!TextUtils.isEmpty(data.link)) {
            // The link is matched by substring. The tag prefix opens the aggregation page, the
            // photo tag prefix opens the result fragment, and any other link is opened elsewhere
            // while this activity finishes.
            if (data.link.contains("hhz://tagtogether_tag:")) {
                getFragmentManager().beginTransaction().add(R.id.fl_content, AggregationFragment.newInstance(info.keyword,info.act_from)).commit();
            } else if (data.link.contains("hhz://tagtogether_phototag:")) {
                mFragment = TagSearchResultFragment.newInstance(info, false);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragment, TagSearchResultFragment.class.getSimpleName()).commit();
            } else {
                ModuleSwticher.actionAction(this, data.link);
                finish();
            }
        }
    }

    /**
     * Records the caller's class name as "pre_page" next to the tag info.
     */
    public static void LanuchTagSearchActivity(Context mContext, Statistical info) {
        Intent intent = new Intent(mContext, TagSearchActivity.class);
        intent.putExtra("pre_page", mContext.getClass().getSimpleName());
        intent.putExtra(ARG_KEY, info);
        mContext.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After request 200 returns, a toast names the returned ideaBook_name if one came back.
        // The collect dialog on the tagged result fragment is then closed.
        if (requestCode == 200) {
            if (data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.show(this,"已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            TagSearchResultFragment tagSearchResultFragment = (TagSearchResultFragment)getSupportFragmentManager().findFragmentByTag(TagSearchResultFragment.class.getSimpleName());
            tagSearchResultFragment.closeCollectDilog();
        }
    }

}
