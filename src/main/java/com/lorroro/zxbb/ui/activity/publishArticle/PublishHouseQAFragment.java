/*
 * Shows an article's question-and-answer list, lets the user answer entries and add questions, and
 * saves the list through ArticleQAViewModel. onCreate reads the arguments, and onViewCreated wires
 * the adapter to qaList, subscribes to the view model's streams and requests the list, whose
 * result replaces qaList. Answer edits and the adapter's callback clear isSavedQA and call
 * syncData, which sends the whole list through editArticleQA once an articleId is known. Only a
 * successful editQAObs emission sets the flag back to true. Load failures turn into a retry screen
 * and save failures into a message, each only after ReLoginUtils declines to handle them.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.bean.ArticleQA;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.viewModel.ArticleQAViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 文章发布页面的 QA Fragment
 */

public class PublishHouseQAFragment extends BaseLifeCycleSupportFragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String PARAMS_BY_DESIGNER = "byDesigner";
    private static final String PARAMS_ARTICLE_ID = "articleId";
    private static final String PARAMS_IS_INIT = "isInit";
    @BindView(R.id.rvQA)
    HhzRecyclerView rvQA;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    ArrayList<ArticleQA> qaList = new ArrayList<>();
    ArticleQAAdapter articleQAAdapter;
    ArticleQAViewModel articleQAViewModel;

    // 编辑的时候标记编辑位置
    int editPosition;
    private boolean isInit;
    private String articleId;
    private boolean isSavedQA = true;//默认已保存
    LinearLayoutManager qaLinearLayoutManager;
    private int byDesigner;

    /**
     * Passes its values through the arguments bundle rather than fields, so onCreate restores them
     * into isInit, articleId and byDesigner.
     */
    public static PublishHouseQAFragment newInstance(boolean isInit,String articleId,int byDesigner) {
        PublishHouseQAFragment fragment = new PublishHouseQAFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAMS_IS_INIT, isInit);
        args.putString(PARAMS_ARTICLE_ID, articleId);
        args.putInt(PARAMS_BY_DESIGNER, byDesigner);
        fragment.setArguments(args);
        return fragment;
    }

    public PublishHouseQAFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The defaults apply only to missing keys: isInit becomes true and byDesigner becomes
            // 0. With no bundle at all, the fields keep their Java defaults of false, null and 0
            // instead.
            isInit = getArguments().getBoolean(PARAMS_IS_INIT, true);
            articleId = getArguments().getString(PARAMS_ARTICLE_ID);
            byDesigner = getArguments().getInt(PARAMS_BY_DESIGNER, 0);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_house_qa;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        qaLinearLayoutManager = new LinearLayoutManager(getActivity());
        qaLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter keeps a reference to qaList, so later clear/add calls on that same list are
        // what it displays. Its last callback marks the list unsaved and saves at once.
        articleQAAdapter = new ArticleQAAdapter(getActivity(), qaList, onQuestionClickListener, onAddQustionClickListener,() -> {
            isSavedQA = false;
            syncData();
        });
        rvQA.setLayoutManager(qaLinearLayoutManager);
        rvQA.setAdapter(articleQAAdapter);
        // The streams are subscribed before the first getArticleQA call, so the request's outcome
        // already has observers when it arrives.
        bindViewModel();
        loadingView.showLoading();
        articleQAViewModel.getArticleQA(isInit, JApplication.userDataInfo.type,articleId,byDesigner);
    }

    private void bindViewModel() {
        articleQAViewModel = new ArticleQAViewModel();
        articleQAViewModel.getQaListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        apiModel -> {
                            // Results replace the contents of qaList, which the adapter holds by
                            // reference. On failure nothing is changed, so a retry starts from
                            // the same list.
                            qaList.clear();
                            qaList.addAll(apiModel.data);
                            articleQAAdapter.notifyDataSetChanged();
                            loadingView.loadingComplete();
                        },
                        CustomErrorAction.recordError(err -> {
                            // A failed list load is routed to loadingErrorObs, which shows the
                            // retry screen instead of a toast.
                            articleQAViewModel.loadingErrorObs.onNext(err);
                        })));
        articleQAViewModel.toastErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(err -> {
                    // The generic error message is shown only when LaunchLogin returns false.
                    if (!ReLoginUtils.LaunchLogin(err, getActivity())) {
                        ShowErrorMsgUtils.showError(getActivity(), err);
                    }
                });
        articleQAViewModel.loadingErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(err -> {
                    if (!ReLoginUtils.LaunchLogin(err, getActivity())) {
                        loadingView.showError(getString(R.string.error_msg), retryClick -> {
                            loadingView.showLoading();
                            // Retrying repeats the original request with the same four arguments.
                            articleQAViewModel.getArticleQA(isInit, JApplication.userDataInfo.type,articleId,byDesigner);
                        });
                    }
                });
        articleQAViewModel.editQAObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        apiModel -> {
                            // This is the only place isSavedQA returns to true, so a failed save
                            // leaves the list marked unsaved for the next syncData.
                            isSavedQA = true;
                        },
                        CustomErrorAction.recordError(err -> {
                            // Save failures go to toastErrorObs, so the list stays on screen and
                            // only a message is shown.
                            articleQAViewModel.toastErrorObs.onNext(err);
                        })));

    }

    /**
     * editPosition must still point at the entry being answered, set by onQuestionClickListener or
     * the add dialog. Adding getHeaderCount turns the list index into the adapter position: with
     * one header, index 2 becomes item 3.
     */
    public void editQAResult(Intent data) {
        qaList.get(editPosition).text = data.getStringExtra("resultContent");
        articleQAAdapter.notifyItemChanged(editPosition + articleQAAdapter.getHeaderCount());
        isSavedQA = false;
        syncData();
    }

    /**
     * 编辑回答
     */
    View.OnClickListener onQuestionClickListener = view -> {
        // Each row carries its index in qaList under tag_position, and that index is kept for
        // editQAResult.
        editPosition = (int) view.getTag(R.id.tag_position);
        EditTextActivity.LaunchEditTextActivity(PublishHouseQAFragment.this,
                true, "回答", qaList.get(editPosition).text,qaList.get(editPosition).title,"",300,5);
    };

    /**
     * 添加问题
     */
    View.OnClickListener onAddQustionClickListener = view -> {
        final EditText editText = new EditText(getActivity());
        editText.setHintTextColor(getResources().getColor(R.color.num_color));
        editText.setHint("限填50字");


        int space = DensityUtil.dip2px(getActivity(), 16);
        AlertDialog alertDialog = new AlertDialog
                .Builder(getActivity(), R.style.HHZAlerDialogStyle)
                .setTitle(getString(R.string.publish_article_add_qa))
                .setMessage(R.string.publish_article_add_qa_message)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.main_confirm, (dialog, which) -> {
                    // Whitespace-only input just closes the dialog. Non-blank input is stored
                    // untrimmed, spaces included.
                    if (editText.getText().toString().trim().length() > 0) {
                        ArticleQA articleQA = new ArticleQA();
                        articleQA.title = editText.getText().toString();
                        // Duplicates are exact title matches, so "Q" and "Q " count as different
                        // questions.
                        boolean contain = false;
                        for (int i = 0; i < qaList.size(); i++) {
                            if (TextUtils.equals(qaList.get(i).title, articleQA.title)) {
                                contain = true;
                            }
                        }
                        if (!contain) {
                            articleQA.type = 1;
                            // The new question is only added locally here. It is saved once
                            // editQAResult receives the answer and calls syncData.
                            qaList.add(articleQA);
                            articleQAAdapter.notifyDataSetChanged();
                            // The new entry is last, so editQAResult writes the returned answer
                            // into it.
                            editPosition = qaList.size() - 1;
                            EditTextActivity.LaunchEditTextActivity(PublishHouseQAFragment.this,
                                    true, "回答", qaList.get(editPosition).text,qaList.get(editPosition).title,"",300,5);
                        } else {
                            ToastUtil.show(getActivity(), "Q&A列表中已包含此问题,请勿重复添加");
                        }

                    } else {
                        dialog.dismiss();
                    }
                })
                .setView(editText, space, space, space, space)
                .setOnDismissListener(dialogInterface -> {
                    // getActivity can be null if the fragment is detached while the dialog is
                    // open, so the check avoids a crash when hiding the keyboard.
                    if (getActivity() != null) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }
                })
                .create();
        alertDialog.show();
        InputMethodUtil.show(editText);

        RxTextView.textChanges(editText).subscribe(textContent -> {
            // Text longer than 50 characters is cut to its first 50, and the cursor is moved to
            // the end. Pasting 60 characters keeps 50. setText fires another change, but at length
            // 50 it passes this check, so there is no loop.
            if (textContent.length() > 50) {
                editText.setText(textContent.subSequence(0, 50));
                editText.setSelection(50);
                ToastUtil.show(getActivity(), getString(R.string.publish_article_qa_max_length));
            }
        });
    };

    /**
     * Until an articleId is set, syncData does nothing. Setting one lets the next change or
     * isSaved call upload the pending list.
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public synchronized void syncData() {
        // Skips the call when there is no article id (null or empty) or nothing has changed since
        // the last successful save. Otherwise it always sends the whole qaList.
        if (!TextUtils.isEmpty(articleId) && !isSavedQA) {
            articleQAViewModel.editArticleQA(articleId,qaList);
        }
    }

    /**
     * Returning false also starts a save, so a caller can check again later. It only turns true
     * after editQAObs reports success.
     */
    public boolean isSaved() {
        if (isSavedQA) {
            return true;
        }
        syncData();
        return false;
    }
}
