/*
 * Shows the user's feed tags as toggleable views in a flow layout and sends the chosen tag IDs to
 * be subscribed. onCreateView binds the view fields, then onViewCreated sets up view-model
 * subscriptions before requesting the tag list. A list reply rebuilds mTags and checkTags and
 * draws the tags; each tag click flips its subscribed flag and selection, and tapping rl_subscribe
 * sends the chosen IDs. Errors from both requests go through the view model's shared exception
 * stream, and a success reply notifies the host activity if it implements SubscribTagListener.
 */
package com.lorroro.zxbb.ui.activity.subscribeTag;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FeedTag;
import com.lorroro.zxbb.entity.FeedTagList;
import com.lorroro.zxbb.ui.LayoutUtils;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.SubscribeViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.FlowLayout;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubscribeFragment extends BaseLifeCycleFragment {
    @BindView(R.id.tvMsgCount)
    TextView tvMsgCount;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.subscribe)
    TextView subscribe;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.rl_subscribe)
    RelativeLayout rlSubscribe;

    SubscribeViewModel mViewModel;
    SubscribeAdapter mAdapter;
    /**
     * Every tag from the latest list reply, in server order; it is what gets drawn.
     */
    List<FeedTag> mTags = new ArrayList<>();
    /**
     * Tags that were subscribed on load or clicked since; onClick filters this by the current
     * flag.
     */
    List<FeedTag> checkTags = new ArrayList<>();

    public interface SubscribTagListener {
        void subscribTag();
    }

    /**
     * Set only when the host context implements the interface, and cleared on detach so no reply
     * reaches a detached host.
     */
    SubscribTagListener subscribTagListener;

    public static SubscribeFragment newInstance() {
        SubscribeFragment fragment = new SubscribeFragment();
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_subscribe;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscriptions are created before the first request is issued.
        bindViewModel();
        loadingView.showLoading();
        mViewModel.getFeedList(JApplication.getInstance().getCurrentUserToken());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SubscribTagListener) {
            subscribTagListener = (SubscribTagListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        subscribTagListener = null;
    }

    private void bindViewModel() {
        mViewModel = new SubscribeViewModel();

        // bindToLifecycle ends each subscription with the fragment's lifecycle, and observeOn
        // keeps the view and toast calls on the main thread.
        mViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // If LaunchLogin returns false the error text is toasted; otherwise the
                    // loading view shows an error whose retry repeats the tag-list request with
                    // the current token.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    } else {
                        loadingView.showError(getString(R.string.error_msg),
                                view -> mViewModel.getFeedList(JApplication.getInstance().getCurrentUserToken()));
                    }
                });

        mViewModel.getFeedList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<ApiModel<FeedTagList>>(tagListApiModel -> {

                    checkData(tagListApiModel.data.tags);


                }, throwable -> {
                    // Rerouted into the shared stream so list and subscribe failures are handled
                    // in one place.
                    mViewModel.loadingExceptionObs.onNext(throwable);
                }));

        mViewModel.subscribeTags
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<ApiModel<String>>(apiModel -> {
                    checkSubscribe(apiModel);
                }, throwable -> mViewModel.loadingExceptionObs.onNext(throwable)));

    }

    private void checkSubscribe(ApiModel<String> apiModel) {
        // Only a reply whose data equals this fixed message text, with a host listener attached,
        // triggers the callback.
        if (apiModel.data.equals("订阅标签成功") && subscribTagListener != null) {
            subscribTagListener.subscribTag();
        }

    }

    /**
     * mTags and checkTags are both rebuilt on each load.
     */
    private void checkData(List<FeedTag> tags) {
        // Clearing first makes a reload replace the lists: a second reply of 4 tags leaves 4, not
        // 8.
        mTags.clear();
        mTags.addAll(tags);
        checkTags.clear();

        for (int i = 0; i < tags.size(); i++) {
            // Tags the server marks as subscribed are preset as chosen.
            if (tags.get(i).is_subscribed == 1) {
                checkTags.add(tags.get(i));
            }
        }
        loadingView.loadingComplete();
        // The listener passed here is what tag views call; it reads each FeedTag back from the
        // view's tag_item key.
        LayoutUtils.initFeedTags(mTags, getActivity(), flowLayout, onCheckClickListener);
    }

    View.OnClickListener onCheckClickListener = v -> {
        FeedTag feedTag = ((FeedTag) v.getTag(R.id.tag_item));

        // Toggles membership: clicking a preset subscribed tag removes it, clicking it again adds
        // it back.
        if (checkTags.contains(feedTag)) {
            checkTags.remove(feedTag);
        } else {
            checkTags.add(feedTag);
        }

        // The new flag is the opposite of the view's current selection, and checkState then
        // mirrors that flag back onto the view.
        if (!v.isSelected()) {
            feedTag.is_subscribed = 1;
            checkState(v, feedTag);
        } else {
            feedTag.is_subscribed = 0;
            checkState(v, feedTag);
        }


    };

    private static void checkState(View v, FeedTag feedTag) {
        if (feedTag.is_subscribed == 1) {
            v.setSelected(true);
        } else {
            v.setSelected(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is not kept, so the bound fields stay set for the fragment's life.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.rl_subscribe)
    public void onClick() {
        // Only chosen tags whose flag is still 1 are sent; for IDs 3 and 7 the list's toString
        // gives "[3, 7]", and no chosen tags gives "[]".
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < checkTags.size(); i++) {
            if (checkTags.get(i).is_subscribed == 1) {
                tags.add(checkTags.get(i).feed_tag_id + "");
            }
        }
        subscribe(tags.toString());
    }

    private void subscribe(String tags) {

        // The reply comes back through subscribeTags and is handled by checkSubscribe.
        mViewModel.subscribeTag(JApplication.getInstance().getCurrentUserToken(), tags);
    }
}
