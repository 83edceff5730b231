/*
 * Shows a title-less dialog that lists country calling codes in a RecyclerView. onViewCreated
 * builds the adapter over codeList, subscribes through bindViewModel, then asks the view model for
 * codes; each result is appended to codeList and the adapter is refreshed. Load errors are
 * forwarded into toastExceptionObs, whose subscriber either hands them to re-login or toasts the
 * message. Tapping a row passes its code to the host activity if the activity implements
 * OnChooseAreaNumListener, then closes the dialog; the cancel view only closes it.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.AreaAdapter;
import com.lorroro.zxbb.ui.bean.CountryCode;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.LoginAndRegistViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Dialog that lets the user pick a country calling code.
 */
public class AreaNumDialogFragment extends RxDialogFragment {

    LoginAndRegistViewModel loginAndRegistViewModel;
    @BindView(R.id.rlAreaNum)
    RecyclerView rlAreaNum;
    List<CountryCode> codeList = new ArrayList<>();
    AreaAdapter areaAdapter;
    LinearLayoutManager layoutManager;


    OnChooseAreaNumListener onChooseAreaNumListener;

    public AreaNumDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the layout is inflated and returned, so the dialog window is created without
        // a title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_area_num_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        areaAdapter = new AreaAdapter(getActivity(), codeList, checkCCodeListener);
        rlAreaNum.setLayoutManager(layoutManager);
        rlAreaNum.setAdapter(areaAdapter);
        // Must come before the next line: it creates loginAndRegistViewModel, which getForeignCode
        // is called on, and attaches the subscribers that handle its results.
        bindViewModel();
        loginAndRegistViewModel.getForeignCode();
    }

    private void bindViewModel() {
        loginAndRegistViewModel = new LoginAndRegistViewModel();
        loginAndRegistViewModel.getForeignCodeObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    // Appends rather than replaces, so each emission adds its code2country entries
                    // after the rows already in the list.
                    codeList.addAll(data.data.code2country);
                    areaAdapter.notifyDataSetChanged();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.toastExceptionObs.onNext(throwable)));

        loginAndRegistViewModel.toastExceptionObs.
                observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // LaunchLogin's return value decides the path: when it returns true the error
                    // is left to it; otherwise the throwable's message is toasted.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that doesn't implement the interface leaves the listener null, and
        // picking a row then only dismisses the dialog.
        if (activity instanceof OnChooseAreaNumListener) {
            onChooseAreaNumListener = (OnChooseAreaNumListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onChooseAreaNumListener = null;
    }

    View.OnClickListener checkCCodeListener = v -> {
        // Relies on the adapter having stored the row's CountryCode under R.id.tag on the clicked
        // view; the cast fails otherwise.
        CountryCode code=(CountryCode)v.getTag(R.id.tag);
        if(onChooseAreaNumListener!=null){
            onChooseAreaNumListener.choosedAreaNum(code.code);
        }
        dismissAllowingStateLoss();
    };

    @OnClick(R.id.tvCancle)
    public void onClick() {
        dismissAllowingStateLoss();
    }


    public interface OnChooseAreaNumListener {
        void choosedAreaNum(String areaNum);
    }

}
