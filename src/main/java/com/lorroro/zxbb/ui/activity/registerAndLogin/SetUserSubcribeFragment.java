/*
 * Shows a sign-up screen of feed tags the user can pick, then hands the chosen tag ids to the host
 * activity. onViewCreated creates the view model and requests the list; the list subscriber fills
 * mTags, preselects tags already subscribed into checkTags and builds tag views that share
 * onCheckClickListener. Load failures are pushed into loadingExceptionObs, whose subscriber either
 * starts re-login or shows an error with a retry. The Next button stays disabled until a list
 * arrives.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FeedTag;
import com.lorroro.zxbb.entity.FeedTagList;
import com.lorroro.zxbb.ui.LayoutUtils;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.SubscribeViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.widget.FlowLayout;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetUserSubcribeFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.flSubcribe)
    FlowLayout flSubcribe;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.tvNext)
    TextView tvNext;

    List<FeedTag> mTags = new ArrayList<>();
    /**
     * Tags currently picked; taps add or remove entries by contains/remove, so this depends on
     * FeedTag equality.
     */
    List<FeedTag> checkTags = new ArrayList<>();
    SetUserInfoListener setUserInfoListener;
    SubscribeViewModel subscribeViewModel;

    public static SetUserSubcribeFragment newInstance() {
        SetUserSubcribeFragment fragment = new SetUserSubcribeFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscriptions are set up first so they exist when getFeedList delivers a result or
        // error.
        bindViewModel();
        loadingView.showLoading();
        // The first load passes a null token, while the retry in bindViewModel passes the current
        // user's token.
        subscribeViewModel.getFeedList(null);
        DialogUtil.setBtnStatus(tvNext,false);

    }

    private void bindViewModel() {
        subscribeViewModel = new SubscribeViewModel();
        subscribeViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // When the re-login helper takes the error, nothing more is shown; otherwise
                    // the error view offers a tap that reloads the list.
                    if (ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        return;
                    } else {
                        loadingView.showError(getString(R.string.error_msg), errorView -> subscribeViewModel.getFeedList(JApplication.getInstance().getCurrentUserToken()));
                    }
                });

        subscribeViewModel.getFeedList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<ApiModel<FeedTagList>>(
                        feedTagListApiModel -> {
                    DialogUtil.setBtnStatus(tvNext,true);
                    // Both lists are emptied first so a reload after a retry replaces the tags
                    // rather than appending duplicates.
                    mTags.clear();
                    checkTags.clear();
                    mTags.addAll(feedTagListApiModel.data.tags);
                    // Preselects subscribed tags: for tags with is_subscribed 1, 0, 1, checkTags
                    // gets the first and third.
                    Stream.of(mTags)
                            .filter(feedtag -> feedtag.is_subscribed == 1)
                            .forEach(feedtag -> checkTags.add(feedtag));
                    loadingView.loadingComplete();
                    LayoutUtils.initFeedTags(mTags,getActivity(),flSubcribe,onCheckClickListener);

                }, throwable -> subscribeViewModel.loadingExceptionObs.onNext(throwable)));

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_set_user_subcribe;
    }

    @OnClick({R.id.ivBack,R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.tvNext:

                // Builds the ids in checkTags order as strings; with nothing picked an empty list
                // is sent, and with no listener attached the tap does nothing.
                ArrayList<String> checks = new ArrayList<>();
                Stream.of(checkTags).forEach(feedTag ->
                        checks.add(String.valueOf(feedTag.feed_tag_id)));
                if (setUserInfoListener != null) setUserInfoListener.setTags(checks);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is only kept when the activity implements SetUserInfoListener.
        if (activity instanceof SetUserInfoListener) {
            setUserInfoListener = (SetUserInfoListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a Next tap after detach cannot call into the old activity.
        setUserInfoListener = null;
    }


    View.OnClickListener onCheckClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FeedTag feedTag = (FeedTag) v.getTag(R.id.tag_item);
            // Toggles the tag's presence in checkTags.
            if (checkTags.contains(feedTag)) {
                checkTags.remove(feedTag);
            } else {
                checkTags.add(feedTag);
            }

            // The view's selected state is flipped too: a selected view sets is_subscribed to 0
            // and is deselected, an unselected one sets 1 and is selected.
            if (v.isSelected()) {
                feedTag.is_subscribed = 0;
                checkState(v, feedTag);

            } else {
                feedTag.is_subscribed = 1;
                checkState(v, feedTag);
            }
        }
    };

    /**
     * Maps is_subscribed 1 to a selected view and any other value to an unselected one.
     */
    private static void checkState(View view, FeedTag feedTag) {
        if (feedTag.is_subscribed == 1) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }

    }
}
