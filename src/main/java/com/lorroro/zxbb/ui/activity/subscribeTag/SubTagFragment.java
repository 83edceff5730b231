/*
 * Shows groups of tags a user can subscribe to, fetched through a view model, and sends the chosen
 * tag ids when the user confirms. onViewCreated registers with the event bus, subscribes to the
 * view model's streams, sets up the list and starts the feed request. Results pass through
 * setFeedTagData into mTags, which the adapter reads directly. The adapter also holds changeTags,
 * whose size decides whether a confirm tap or a true event commits or just closes the screen.
 * checkNewTags compares fetched tags with the copy held statically on JApplication and clears the
 * new flag on tags already seen.
 */
package com.lorroro.zxbb.ui.activity.subscribeTag;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorroro.zxbb.entity.FeedSubTagList;
import com.lorroro.zxbb.entity.FeedTag;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.SubTagViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubTagFragment extends BaseLifeCycleFragment {

    @BindView(R.id.tvMsgCount)
    TextView tvMsgCount;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * mTags and changeTags are handed to the adapter by reference, so they are changed in place
     * (clear/addAll) and not reassigned.
     */
    SubscribeAdapter mAdapter;
    List<FeedSubTagList.FeedSubTag> mTags = new ArrayList<>();
    List<FeedTag> changeTags = new ArrayList<>();
    List<FeedTag> newList = new ArrayList<>();
    /**
     * newList and oldList hold flattened tag_list items and are used only inside checkNewTags.
     */
    List<FeedTag> oldList = new ArrayList<>();
    /**
     * commit fills this with the ids of subscribed tags and also stores it on
     * JApplication.subTags.
     */
    public List<String> ids = new ArrayList<>();
    private SubTagViewModel mViewModel;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_subtag;
    }

    public static SubTagFragment newInstance() {
        SubTagFragment fragment = new SubTagFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering lets upData receive posted Boolean events; onDestroyView undoes the
        // registration.
        EventBus.getDefault().register(this);
        // The streams are subscribed before the request below is started, so its result has a
        // listener waiting.
        bindViewModel();
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        listView.setLayoutManager(manager);
        mAdapter = new SubscribeAdapter(getActivity(),mTags,changeTags);
        listView.setAdapter(mAdapter);
        // The loading view stays up until setFeedTagData completes it or an error handler replaces
        // it.
        loadingView.showLoading();
        mViewModel.getFeedList(JApplication.getInstance().getCurrentUserToken());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void bindViewModel() {
        mViewModel = new SubTagViewModel();
        // This is the shared error sink, and the other two streams forward their failures here.
        // bindToLifecycle ends each subscription along with the fragment, so callbacks do not
        // reach a destroyed view.
        mViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    // If ReLoginUtils does not start a login for this error, its message is shown
                    // as a toast. Otherwise the loading view shows an error message whose retry
                    // action reruns the feed request.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    } else {
                        loadingView.showError(getString(R.string.error_msg), v ->
                                mViewModel.getFeedList(JApplication.getInstance().getCurrentUserToken()));
                    }
                });
        mViewModel.getFeedList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(feedSubTagListApiModel ->
                        setFeedTagData(feedSubTagListApiModel.data.tags),
                        throwable -> mViewModel.loadingExceptionObs.onNext(throwable)));
        mViewModel.subscribeTags
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(stringApiModel -> checkSubscribe(stringApiModel),
                        throwable -> mViewModel.loadingExceptionObs.onNext(throwable)));
    }

    /**
     * The is_new flags are adjusted first, then the fetched groups replace the contents of mTags
     * in place so the adapter sees them.
     */
    private void setFeedTagData(List<FeedSubTagList.FeedSubTag> tags) {
        checkNewTags(tags);
        loadingView.loadingComplete();
        mTags.clear();
        mTags.addAll(tags);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 与 JApplication 中缓存的标签按 id 核对，已存在的标签不再标记为新
     */

    private void checkNewTags(List<FeedSubTagList.FeedSubTag> tags) {
        // With nothing cached yet, every tag is marked as not new and the fetched list becomes the
        // cache.
        if (JApplication.mTags.size() == 0) {
            for (int i = 0; i < tags.size(); i++) {
                for (int j = 0; j < tags.get(i).tag_list.size(); j++) {
                    tags.get(i).tag_list.get(j).is_new = 0;
                }
            }
            JApplication.mTags = tags;
        } else {
            //oldList 为 JApplication.mTags 所有tag_List 的总和
            for (int i = 0; i < JApplication.mTags.size(); i++) {
                oldList.addAll(JApplication.mTags.get(i).tag_list);
            }

            // newList为 tag 所有tag_List的总和
            for (int j = 0; j < tags.size(); j++) {
                newList.addAll(tags.get(j).tag_list);
            }
            // Matching is by feed_tag_id across all groups. For example, cached ids {3, 7} and
            // fetched ids {3, 9} clear the flag on 3 and leave tag 9's is_new as received.
            for (int x = 0; x < oldList.size(); x++) {
                for (int y = 0; y < newList.size(); y++) {
                    if (newList.get(y).feed_tag_id == oldList.get(x).feed_tag_id) {
                        newList.get(y).is_new = 0;
                    }
                }
            }
            // The cache is replaced by the latest list, so the next load compares against it.
            JApplication.mTags = tags;
        }
    }

    private void checkSubscribe(ApiModel<String> stringApiModel) {
        // Only this exact success text in the response closes the screen with RESULT_OK; any other
        // data leaves the screen open.
        if (stringApiModel.data.equals("订阅标签成功")) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The fields must be bound here, before onViewCreated uses listView and loadingView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.tv_ok)
    public void onClick() {
        // With no recorded changes there is nothing to send, so the screen just closes.
        if (changeTags.size() == 0) {
            getActivity().finish();
        } else {

            commit();
        }
    }

    public void commit() {
        // Gathers every tag from every group, then keeps the ids of those whose is_subscribed is
        // 1.
        List<FeedTag> mCommitList = new ArrayList<>();
        for (int i = 0; i < mTags.size(); i++) {
            mCommitList.addAll(mTags.get(i).tag_list);
        }

        ids = new ArrayList<>();
        for (int j = 0; j < mCommitList.size(); j++) {
            if (mCommitList.get(j).is_subscribed == 1) {
                ids.add("" + mCommitList.get(j).feed_tag_id);
            }
        }
        // ids.toString uses the list's bracketed format, so ids "3" and "9" are sent as "[3, 9]".
        mViewModel.subscribeTag(JApplication.getInstance().getCurrentUserToken(), ids.toString());
        JApplication.subTags = ids;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(Boolean b) {
        // A true event with pending changes asks for confirmation: the positive button commits,
        // and the negative button only dismisses the dialog. A false event does nothing.
        if (b) {
            if (changeTags.size() == 0) {
                getActivity().finish();
            } else {
                String msg = JApplication.getInstance().getResources().getString(R.string.save_subscribe);
                AlertDialog mDialog =  new AlertDialog.Builder(getActivity())
                        .setMessage(msg)
                        .setPositiveButton(JApplication.getInstance().getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                commit();
                            }
                        })

                        .setNegativeButton( JApplication.getInstance().getResources().getString(R.string.cancel),null)
                        .create();
                mDialog.show();
            }
        }
    }

}
