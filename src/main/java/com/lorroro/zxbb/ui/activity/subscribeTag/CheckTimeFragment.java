/*
 * Lets the user pick a decoration status by tapping a card, and reports the choice once it has
 * been saved. onClick records the chosen status and hands it to SetStateViewModel. The view
 * model's setState stream then feeds checkData, which on success copies the status into the shared
 * user info and tells the host activity through SetDecorateStatListener. Errors from that stream
 * go to toastExceptionObs. The view model is created in onViewCreated, so onClick depends on the
 * view already having been created.
 */
package com.lorroro.zxbb.ui.activity.subscribeTag;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.SetStateViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import rx.android.schedulers.AndroidSchedulers;

public class CheckTimeFragment extends BaseLifeCycleFragment {
    @BindView(R.id.tvMsgCount)
    TextView tvMsgCount;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.card_prepare)
    LinearLayout cardPrepare;
    @BindView(R.id.card_ing)
    LinearLayout cardIng;
    @BindView(R.id.card_living)
    LinearLayout cardLiving;
    @BindView(R.id.card_none)
    LinearLayout cardNone;
    @BindView(R.id.card_desgin)
    CardView cardDesgin;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    SetStateViewModel viewModel;

    /**
     * Status codes passed to viewModel.setState and, on success, stored as the user's
     * decoration_status.
     */
    int TYPE_PREPARE = 1;
    int TYPE_ING = 2;
    int TYPE_LIVING = 3;
    int TYPE_NONE = 4;
    int TYPE_DESIGN = 11;

    private SetDecorateStatListener setDecorateStatListener;
    /**
     * Remembers the last tapped status so checkData can save it when the response arrives; it
     * stays 0 until a card is tapped.
     */
    private int mDecorationStatus = 0;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_check_time;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the base class returns, so they are set before
        // onViewCreated subscribes code that uses loadingView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is optional: a host activity that does not implement
        // SetDecorateStatListener is still accepted and gets no callback.
        if (context instanceof SetDecorateStatListener) {
            setDecorateStatListener = (SetDecorateStatListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so a late response does not call into an activity the fragment has
        // left.
        setDecorateStatListener = null;
    }

    public static CheckTimeFragment newInstance() {
        Bundle args = new Bundle();
        CheckTimeFragment fragment = new CheckTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViewModel() {
        viewModel = new SetStateViewModel();
        // compose(bindToLifecycle()) ties both subscriptions to the base fragment's lifecycle.
        // Failures in the setState stream are pushed into toastExceptionObs, so they are handled
        // by the same code as other reported errors.
        viewModel.setState.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(data -> checkData(data),
                throwable -> viewModel.toastExceptionObs.onNext(throwable)));

        viewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            // When LaunchLogin returns false, the error message is shown as a toast; when it
            // returns true, no toast is shown and the loading view is marked complete.
            if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                ToastUtil.show(getActivity(), throwable.getMessage());
            } else {
                loadingView.loadingComplete();
            }
        });
    }

    private void checkData(ApiModel<String> data) {
        // Only code 1 counts as success; any other code leaves the stored user info unchanged and
        // sends no callback. For example, after a tap on card_ing, mDecorationStatus is 2, so
        // decoration_status becomes "2".
        if (data.code == 1) {
            JApplication.userDataInfo.decoration_status = String.valueOf(mDecorationStatus);
            ReLoginUtils.updateUserInfo(JApplication.userDataInfo);
            if (setDecorateStatListener != null) {
                setDecorateStatListener.setDecorate();
            }
        }
    }

    @OnClick({R.id.card_prepare, R.id.card_ing, R.id.card_living, R.id.card_none, R.id.card_desgin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_prepare:
                // The status is stored before the request starts, because checkData reads
                // mDecorationStatus rather than the response to know which value was saved.
                mDecorationStatus = TYPE_PREPARE;
                viewModel.setState(TYPE_PREPARE);
                break;
            case R.id.card_ing:
                mDecorationStatus = TYPE_ING;
                viewModel.setState(TYPE_ING);
                break;
            case R.id.card_living:
                mDecorationStatus = TYPE_LIVING;
                viewModel.setState(TYPE_LIVING);
                break;
            case R.id.card_none:
                mDecorationStatus = TYPE_NONE;
                viewModel.setState(TYPE_NONE);
                break;
            // Any other id, including card_desgin, lands here and sends nothing to the view model.
            default:
                break;
        }
    }

    /**
     * Implemented by the host activity to learn that a new status was saved.
     */
    public interface SetDecorateStatListener {
        void setDecorate();
    }
}
