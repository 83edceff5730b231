/*
 * Shows the aggregated sections for a keyword as a list and offers sharing for that keyword.
 * newInstance stores the keyword and an optional source label in the arguments, and onCreate reads
 * them back and URL-decodes the keyword. onViewCreated sets the title, subscribes to
 * AggregationViewModel's streams, attaches AggregationAdapter to the list, then requests both the
 * aggregations and the share info. Aggregation results are filtered in checkData and appended to
 * the list the adapter shares, and the share result decides whether ivRight shows. Errors from
 * either request go into loadingExceptionObs, which either starts re-login or shows a toast.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.ui.bean.Statistical;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.viewModel.AggregationViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AggregationFragment extends BaseLifeCycleFragment {

    /**
     * Bundle key for the keyword; the source label uses the literal key "act_from" instead.
     */
    public static final String ARG_KEY = "key_word";

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rvIdeaBook)
    HhzRecyclerView rvIdeaBook;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    private String keyWord;
    private String actFrom;
    private AggregationViewModel viewModel;
    private AggregationAdapter adapter;
    private ShareInfoChangeable sharePlatformInfo;
    /**
     * This same instance is handed to the adapter, so checkData only appends to it and then
     * notifies the adapter.
     */
    List<Aggregation> list = new ArrayList<>();

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_aggreation;
    }

    /**
     * Without actFrom, onCreate reads null for it, and that null is passed on to getAggregation.
     */
    public static AggregationFragment newInstance(String keyWord) {
        AggregationFragment fragment = new AggregationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, keyWord);
        fragment.setArguments(args);
        return fragment;
    }

    public static AggregationFragment newInstance(String keyWord, String actFrom) {
        AggregationFragment fragment = new AggregationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, keyWord);
        args.putString("act_from", actFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyWord = getArguments().getString(ARG_KEY);
            try {
                // Decodes percent escapes and plus signs, so "wood%20floor" becomes "wood floor"
                // and "a+b" becomes "a b".
                keyWord = URLDecoder.decode(keyWord, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // Text that is not valid URL encoding is kept as it arrived.
                e.printStackTrace();
            }

            actFrom = getArguments().getString("act_from");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(keyWord);
        // Subscriptions are made here, before the requests below start, so results and errors have
        // handlers attached.
        bindViewModel();
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        rvIdeaBook.setLayoutManager(layoutManager);
        // The adapter is built before the requests start because checkData calls
        // notifyDataSetChanged on it.
        adapter = new AggregationAdapter(list, getActivity(), keyWord, onTagClickListener);
        rvIdeaBook.setAdapter(adapter);
        loadingView.showLoading();
        // Both requests use the application's current user token and the decoded keyword.
        viewModel.getAggregation(JApplication.getInstance().getCurrentUserToken(), keyWord, actFrom);
        viewModel.setGetTagShareInfo(JApplication.getInstance().getCurrentUserToken(), keyWord);
    }

    View.OnClickListener onTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the clicked tag's keyword from the view tag stored under R.id.tag_item and
            // opens a tag search with it, marked with source "tagTogetherTag" and the hosting
            // activity's class name.
            String tag = (String) v.getTag(R.id.tag_item);
            Statistical statistical = new Statistical();
            statistical.ctx = getActivity();
            statistical.keyword = tag;
            statistical.from = "tagTogetherTag";
            statistical.act_from = "tagTogetherTag";
            statistical.class_name = getActivity().getClass().getSimpleName();
            TagSearchActivity.LanuchTagSearchActivity(getActivity(), statistical);

        }
    };

    private void bindViewModel() {
        viewModel = new AggregationViewModel();
        // Errors are handled on the main thread until the fragment's lifecycle ends; when
        // LaunchLogin returns false, the error message is toasted instead.
        viewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(this.<Throwable>bindToLifecycle()).subscribe(exc -> {
            if (!ReLoginUtils.LaunchLogin(exc, getActivity()))
                ToastUtil.show(getActivity(), exc.getMessage());
        });
        initNet();
    }

    private void initNet() {
        // Each aggregation result goes to checkData; on failure the loading view is stopped and
        // the error is passed into loadingExceptionObs for the handler above to report.
        viewModel.getAggreagtions.observeOn(AndroidSchedulers.mainThread()).compose(this.<ApiModel<ArrayList<Aggregation>>>bindToLifecycle())
                .subscribeOn(Schedulers.newThread()).subscribe(new CustomErrorAction<>(new Action1<ApiModel<ArrayList<Aggregation>>>() {
            @Override
            public void call(ApiModel<ArrayList<Aggregation>> apiModel) {
                checkData(apiModel.data);
            }
        }, CustomErrorAction.recordError(throwable -> {
            loadingView.loadingComplete();
            viewModel.loadingExceptionObs.onNext(throwable);
        })));

        viewModel.getTagShareInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel<ShareInfoChangeable>>bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(sharePlatformInfoApiModel -> {
                    // The share button shows only when data and both its wechat and weibo entries
                    // are present, and only then is sharePlatformInfo stored for the ivRight
                    // click.
                    if (sharePlatformInfoApiModel.data != null && sharePlatformInfoApiModel.data.wechat != null && sharePlatformInfoApiModel.data.weibo != null) {
                        ivRight.setVisibility(View.VISIBLE);
                        sharePlatformInfo = sharePlatformInfoApiModel.data;
                    } else {
                        ivRight.setVisibility(View.GONE);
                    }
                }, CustomErrorAction.recordError(throwable -> viewModel.loadingExceptionObs.onNext(throwable))));

    }

    /**
     * Drops each section whose content list for its type is null or empty: type 1 checks keywords,
     * 2 photo_list, 3 article_together_list and 4 ask_list. For example, a type 2 entry with an
     * empty photo_list is removed, while a type 5 entry is kept whatever it holds. Survivors are
     * appended after any entries already in list.
     */
    private void checkData(ArrayList<Aggregation> data) {
        loadingView.loadingComplete();
        Logger.t(getClass().getSimpleName()).e("@@@@@@@@@@@" + data.toString());
        List<Aggregation> removeList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).type == 1 && (data.get(i).keywords == null || data.get(i).keywords.size() == 0)) {
                removeList.add(data.get(i));
            } else if (data.get(i).type == 2 && (data.get(i).photo_list == null || data.get(i).photo_list.size() == 0)) {
                removeList.add(data.get(i));
            } else if (data.get(i).type == 3 && (data.get(i).article_together_list == null || data.get(i).article_together_list.size() == 0)) {
                removeList.add(data.get(i));
            } else if (data.get(i).type == 4 && (data.get(i).ask_list == null || data.get(i).ask_list.size() == 0)) {
                removeList.add(data.get(i));
            }
        }
        // Removals are collected first and applied after the loop, so data does not change size
        // while the index loop walks it.
        data.removeAll(removeList);
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * ivLeft closes the hosting activity. ivRight fills sharePlatformInfo with the context, the
     * type "tag_together" and the keyword, then opens the share board. A click on loadingView does
     * nothing.
     */
    @OnClick({R.id.ivLeft, R.id.loadingView, R.id.ivRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loadingView:
                break;
            case R.id.ivLeft:
                getActivity().finish();
                break;
            case R.id.ivRight:
                sharePlatformInfo.context = getActivity();
                sharePlatformInfo.type = "tag_together";
                // String.valueOf turns a null keyword into the text "null" here.
                sharePlatformInfo.value = String.valueOf(keyWord);
                ShareChangeableUtil.showShareBoard(sharePlatformInfo, false);
                break;

        }
    }
}
