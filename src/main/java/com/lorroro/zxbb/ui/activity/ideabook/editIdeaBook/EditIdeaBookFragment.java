/*
 * Edits an idea book's title and description, where the book is identified by an id passed in the
 * fragment arguments. Once the view exists, it subscribes to the view model's result streams, caps
 * the title at 30 characters and the description at 200, and requests the current info. The loaded
 * values fill the fields and become the baseline for detecting changes. Saving sends an edit
 * request only when the text differs from that baseline; success finishes the activity with result
 * 3 and the new values. A confirmed delete finishes with result 2.
 */
package com.lorroro.zxbb.ui.activity.ideabook.editIdeaBook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.bean.UserIdeaBookInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.viewModel.EditIdeaBookViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.android.schedulers.AndroidSchedulers;

public class EditIdeaBookFragment extends BaseLifeCycleFragment {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etEditIdeaBookTitle)
    EditText etEditIdeaBookTitle;
    @BindView(R.id.etEditIdeaBookDesc)
    EditText etEditIdeaBookDesc;
    @BindView(R.id.tvDescNum)
    TextView tvDescNum;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;


    /**
     * Read from the arguments in onCreate and stays 0 when no arguments were set.
     */
    private long ideaBookId;

    public static final String ARG_IDEABOOK_ID = "ideabook_id";

    /**
     * Reused request payload. It is filled just before each edit request and later put into the
     * success result intent.
     */
    private IdeaBookInfo updateIdeaBookInfo = new IdeaBookInfo();
    /**
     * Null until the load succeeds. While it is null, tvRight always sends an edit and back closes
     * without a prompt.
     */
    private UserIdeaBookInfo userIdeabookInfo;

    public static EditIdeaBookFragment newInstance(long ideaBookId) {
        EditIdeaBookFragment fragment = new EditIdeaBookFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_IDEABOOK_ID, ideaBookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ideaBookId = getArguments().getLong(ARG_IDEABOOK_ID);
        }
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_ideabook;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the fetch below, because it creates editIdeaBookViewModel and subscribes
        // to the streams that the fetch reports to.
        bindViewModel();

        RxTextView.textChanges(etEditIdeaBookTitle)
                .subscribe(ideabookTitle -> {
                    // Save is enabled only when the trimmed title is non-empty, so a title of "
                    // " disables it.
                    tvRight.setEnabled(ideabookTitle.toString().trim().length() > 0);
                    // Pasting 35 characters keeps the first 30 and moves the cursor to the end.
                    // The setText call emits again with length 30, which re-runs the enable check.
                    if (ideabookTitle.length() > 30) {
                        etEditIdeaBookTitle.setText(ideabookTitle.subSequence(0, 30));
                        etEditIdeaBookTitle.setSelection(30);
                        ToastUtil.show(getActivity(), getString(R.string.ideabook_reach_max_length));
                    }
                });

        RxTextView.textChanges(etEditIdeaBookDesc)
                .subscribe(ideaBookDesc -> {
                    // For example, 45 characters show "45/200". Longer text is cut to 200, and the
                    // re-emitted change then shows "200/200".
                    if (ideaBookDesc.length() <= 200) {
                        tvDescNum.setText(ideaBookDesc.length() + "/200");
                    } else {
                        etEditIdeaBookDesc.setText(ideaBookDesc.subSequence(0, 200));
                        etEditIdeaBookDesc.setSelection(200);
                        ToastUtil.show(getActivity(), getString(R.string.ideabook_info_max_length));
                    }

                });
        // The loading state is cleared by the load success handler or by the error paths in
        // bindViewModel.
        loadingView.showLoading();
        editIdeaBookViewModel.getIdeaBookInfoById(JApplication.getInstance().getCurrentUserToken(), ideaBookId);
    }

    private EditIdeaBookViewModel editIdeaBookViewModel;

    private void bindViewModel() {
        editIdeaBookViewModel = new EditIdeaBookViewModel();
        editIdeaBookViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // When the login check does not take the error, a true result from showError
                    // just ends loading. Otherwise the loading view shows an error with a retry
                    // that repeats the fetch for the same id.
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(throwable, getActivity())) {
                        if (ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                            loadingView.loadingComplete();
                        } else {
                            loadingView.showError(getString(R.string.error_msg), view -> editIdeaBookViewModel.getIdeaBookInfoById(JApplication.getInstance().getCurrentUserToken(), ideaBookId));
                        }
                    }
                });
        editIdeaBookViewModel.getIdeaBookInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        apiModel -> {
                            loadingView.loadingComplete();
                            // Kept as the baseline that tvRight and confirmSaveEdit compare the
                            // edited text against.
                            userIdeabookInfo = apiModel.data;
                            etEditIdeaBookTitle.setText(userIdeabookInfo.ideaBookInfo.name);
                            etEditIdeaBookDesc.setText(userIdeabookInfo.ideaBookInfo.description);
                        }, CustomErrorAction.recordError(throwable -> editIdeaBookViewModel.toastExceptionObs.onNext(throwable))
                ));
        editIdeaBookViewModel.editIdeaBookObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        apiModel -> {
                            Intent intent = new Intent();
                            // Carries the values just sent, under the key "ideabook_info",
                            // together with result code 3.
                            intent.putExtra("ideabook_info", updateIdeaBookInfo);
                            ToastUtil.show(getActivity(), getString(R.string.ideabook_edit_success));
                            getActivity().setResult(3, intent);
                            getActivity().finish();
                        }, CustomErrorAction.recordError(throwable -> editIdeaBookViewModel.toastExceptionObs.onNext(throwable))
                ));
        editIdeaBookViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // Unless the login check takes the error, it ends any loading state and toasts
                    // the error message.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });
        editIdeaBookViewModel.deleteIdeaBookObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        apiModel -> {
                            // Result code 2 marks a deletion and carries no data.
                            getActivity().setResult(2);
                            getActivity().finish();
                        }, CustomErrorAction.recordError(throwable -> editIdeaBookViewModel.toastExceptionObs.onNext(throwable))
                ));
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvDeleteIdeaBook})
    public void onClick(View view) {
        // ivLeft goes through confirmSaveEdit so unsaved changes prompt before leaving.
        switch (view.getId()) {
            case R.id.ivLeft: {
                confirmSaveEdit();
            }
            break;
            case R.id.tvRight: {
                // Whitespace-only titles already leave tvRight disabled through the title watcher,
                // so this check handles a fully empty title.
                if (TextUtils.isEmpty(etEditIdeaBookTitle.getText().toString())) {
                    ToastUtil.show(getActivity(), getString(R.string.ideabook_title_cannot_null));
                } else {
                    String name = etEditIdeaBookTitle.getText().toString();
                    String description;
                    // A whitespace-only description is sent as "".
                    if (TextUtils.isEmpty(etEditIdeaBookDesc.getText().toString().trim())) {
                        description = "";
                    } else {
                        description = etEditIdeaBookDesc.getText().toString();
                    }
                    // When both values match the loaded ones, the screen closes without a request
                    // and without setting a result.
                    if (userIdeabookInfo != null && TextUtils.equals(userIdeabookInfo.ideaBookInfo.name, name)
                            && TextUtils.equals(userIdeabookInfo.ideaBookInfo.description, description)) {
                        getActivity().finish();
                    } else {
                        // The payload is filled before the request so the success handler returns
                        // exactly these values.
                        updateIdeaBookInfo.name = name;
                        updateIdeaBookInfo.description = description;
                        loadingView.showLoading();
                        // The description is passed before the name.
                        editIdeaBookViewModel.editIdeaBookById(JApplication.getInstance().getCurrentUserToken(), ideaBookId, updateIdeaBookInfo.description, updateIdeaBookInfo.name);
                    }
                }
            }
            break;
            case R.id.tvDeleteIdeaBook: {
                // Deletion happens only from the positive button; cancel just dismisses the
                // dialog.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.ideabook_confirm_delete_ideabook_prompt)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(R.string.sure, (dialog, which) -> {
                            loadingView.showLoading();
                            editIdeaBookViewModel.delIdeaBookById(JApplication.getInstance().getCurrentUserToken(), ideaBookId);
                        }).create();
                alertDialog.show();
            }
            break;
        }
    }

    public void confirmSaveEdit() {
        // Closes immediately when nothing was loaded or the raw text equals the loaded values.
        // Unlike the save path, this comparison applies no trimming.
        if (userIdeabookInfo == null || (etEditIdeaBookDesc.getText().toString().equals(userIdeabookInfo.ideaBookInfo.description) && etEditIdeaBookTitle.getText().toString().equals(userIdeabookInfo.ideaBookInfo.name))) {
            getActivity().finish();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.ideabook_confirm_save_edit)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                        getActivity().finish();
                    })
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        dialog.dismiss();
                        // After a trimmed-empty title the dialog is already dismissed, so the
                        // screen stays open for correction.
                        if (TextUtils.isEmpty(etEditIdeaBookTitle.getText().toString().trim())) {
                            ToastUtil.show(getActivity(), getString(R.string.ideabook_title_cannot_null));
                        } else {
                            updateIdeaBookInfo.name = etEditIdeaBookTitle.getText().toString();
                            updateIdeaBookInfo.description = TextUtils.isEmpty(etEditIdeaBookDesc.getText().toString().trim()) ? "" : etEditIdeaBookDesc.getText().toString();
                            loadingView.showLoading();
                            // This is the same request as tvRight, so the success handler sets
                            // result 3 and closes.
                            editIdeaBookViewModel.editIdeaBookById(JApplication.getInstance().getCurrentUserToken(), ideaBookId, updateIdeaBookInfo.description, updateIdeaBookInfo.name);
                        }
                    })
                    .create();
            alertDialog.show();
        }
    }
}
