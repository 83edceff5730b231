/*
 * Screen for writing a new answer to a question, or editing an existing one, with text of up to
 * 1000 characters and up to 9 photos. Edit mode is chosen by whether an AnswerInfo argument is
 * present. On submit, photos without a pic_id are uploaded first through PublishAnswerViewModel.
 * When every upload succeeds, the answer text and photo list are sent. All failures pass through
 * uploadExceptionObs, which cancels the progress dialog. The photo picker's results come back
 * through addPhotoResult and editPhotoResult, which mutate the same uploadImgList that the adapter
 * displays.
 */
package com.lorroro.zxbb.ui.activity.publishAnswer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.ui.activity.bigImgFlip.BigImgFlipActivity;
import com.lorroro.zxbb.ui.bean.AnswerInfo;
import com.lorroro.zxbb.ui.bean.PublishAnswerResultInfo;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.PublishAnswerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 发布或编辑回答页面
 */

public class PublishAnswerFragment extends BaseLifeCycleSupportFragment {

    public static final String ARG_QUESTION_ID = "arg_question_id";
    public static final String ARG_ANSWER_INFO = "arg_answer_info";
    public static final String RESULT_DATA_PHOTOLIST = "result_data_photolist";
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvChoosedPhoto)
    RecyclerView rvChoosedPhoto;
    @BindView(R.id.ivAddPhoto)
    ImageView ivAddPhoto;
    @BindView(R.id.tvAnswerCount)
    TextView tvAnswerCount;
    @BindView(R.id.edAnswer)
    EditText edAnswer;
    private String questionId;
    PublishAnswerViewModel publishAnswerViewModel;
    /**
     * Photos shown in the strip. Entries with an empty pic_id have not been uploaded yet and are
     * sent on submit.
     */
    ArrayList<UploadImgResultInfo> uploadImgList = new ArrayList<>();
    SelectedPhotoAdapter selectedPhotoAdapter;
    ProgressDialog mDialog;
    /**
     * Tracks photo changes only (add, delete, edit). Text changes are detected separately by
     * comparing against answerInfo.content.
     */
    boolean editAnswerChanged = false;
    private AnswerInfo answerInfo;
    View.OnClickListener onPhotoClickListener = photoItemView -> {

        // The photo's position is read from the R.id.tag_position tag on the clicked item view.
        BigImgFlipActivity.LaunchBigImgFlipActivity(this, uploadImgList, (Integer) photoItemView.getTag(R.id.tag_position), true, 1);
    };
    View.OnClickListener onDeleteClickListener = deleteView -> {
        // intValue() selects remove(int). Passing the Integer would call remove(Object), which
        // removes nothing because the list holds no Integers.
        uploadImgList.remove(((Integer) deleteView.getTag(R.id.tag_position)).intValue());
        selectedPhotoAdapter.notifyDataSetChanged();
        editAnswerChanged = true;
    };

    public static PublishAnswerFragment newInstance(String questionId) {
        PublishAnswerFragment fragment = new PublishAnswerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QUESTION_ID, questionId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment in edit mode. onCreate leaves questionId null in that case, and the
     * new-answer factory leaves answerInfo null.
     */
    public static PublishAnswerFragment newInstance(AnswerInfo answerInfo) {
        PublishAnswerFragment fragment = new PublishAnswerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ANSWER_INFO, answerInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionId = getArguments().getString(ARG_QUESTION_ID);
            answerInfo = getArguments().getParcelable(ARG_ANSWER_INFO);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_answer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
        // Edit mode: pre-fills the text and existing photos, and relabels the title and the submit
        // button.
        if (answerInfo != null) {
            edAnswer.setText(answerInfo.content);
            if (answerInfo.imgs != null) uploadImgList.addAll(answerInfo.imgs);
            tvTitle.setText(getString(R.string.edit_answer));
            tvSubmit.setText(getString(R.string.save));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rvChoosedPhoto.setLayoutManager(linearLayoutManager);

        // Sets the counter for any pre-filled text before the watcher below starts updating it.
        tvAnswerCount.setText(getString(R.string.publish_answer_max_count, edAnswer.getText().length() + ""));

        selectedPhotoAdapter = new SelectedPhotoAdapter(getActivity(), uploadImgList, onDeleteClickListener, onPhotoClickListener);
        rvChoosedPhoto.setAdapter(selectedPhotoAdapter);
        RxTextView.textChanges(edAnswer).subscribe(answerText -> {
            // Submit is enabled only for at least 10 non-blank characters. For example, "  abc  "
            // trims to 3 characters and keeps it disabled.
            if (answerText.toString().trim().length() >= 10) {
                tvSubmit.setEnabled(true);
            } else {
                tvSubmit.setEnabled(false);
            }
            if (answerText.length() <= 1000) {
                tvAnswerCount.setText(getString(R.string.publish_answer_max_count, answerText.length() + ""));
            } else {
                // Truncating with setText fires another text change of length 1000, which then
                // takes the first branch.
                edAnswer.setText(answerText.subSequence(0, 1000));
                edAnswer.setSelection(1000);
                tvAnswerCount.setText(getString(R.string.publish_answer_max_count, "1000"));
                com.lorroro.zxbb.utils.ToastUtil.show(getActivity(), "回答不得超过1000字");
            }
        });
    }

    private void bindViewModel() {
        publishAnswerViewModel = new PublishAnswerViewModel();
        // Each result pairs an ApiModel with an Integer position in uploadImgList, and code 1
        // counts as success. Successes copy pic_id onto the matching list item. Only the first
        // failure shows a toast, numbered from 1 (position 2 shows as picture 3). Every failure
        // cancels the dialog. The answer is submitted only if no result failed.
        publishAnswerViewModel.uploadImgObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(uploadDatas -> {
            boolean allSuccess = true;
            for (int i = 0; i < uploadDatas.size(); i++) {
                Pair<ApiModel<UploadImgResultInfo>, Integer> uploadImgResultInfo = uploadDatas.get(i);
                if (uploadImgResultInfo == null || uploadImgResultInfo.first == null || !(uploadImgResultInfo.first.code == 1)) {
                    if (allSuccess) {
                        if (uploadImgResultInfo != null)
                            ToastUtil.show(getActivity(), "第" + (uploadImgResultInfo.second + 1) + "张图片上传失败~");
                        else
                            ToastUtil.show(getActivity(), "图片上传时遇到外星人,请重试~");
                        allSuccess = false;
                    }
                    mDialog.cancel();
                } else {
                    uploadImgList.get(uploadImgResultInfo.second).pic_id = uploadImgResultInfo.first.data.pic_id;
                    HHZLOG.e("allSuccess", i + " --- " + uploadImgResultInfo.first.data.pic_id);
                }
            }
            if (allSuccess) {
                HHZLOG.e("allSuccess", "allSuccess " + uploadImgList.toString());
                publishAnswerViewModel.addOrEditAnswer(answerInfo, questionId, edAnswer.getText().toString(), uploadImgList.toString());
            }
        }, throwable -> {
            // Stream errors are forwarded to uploadExceptionObs so that a single handler deals
            // with re-login, the message toast and closing the dialog.
            publishAnswerViewModel.uploadExceptionObs.onNext(throwable);
        });

        // On success, opens the answer page for the returned answer_id, reports RESULT_OK to the
        // caller and closes this screen. Failures go to uploadExceptionObs.
        publishAnswerViewModel.addOrEditAnswerObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(addAnswerData -> {
            AnswerActivity.LaunchAnswerActivityFromCreat(getActivity(), addAnswerData.data.answer_id, "publishanswer", "answer_id" + addAnswerData.data.answer_id, addAnswerData.data.share_info);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
            mDialog.cancel();
        }, CustomErrorAction.recordError(throwable -> {

            publishAnswerViewModel.uploadExceptionObs.onNext(throwable);
        })));
        // Reports a successful edit, returns RESULT_OK and closes the screen. Failures go to the
        // shared error handler.
        publishAnswerViewModel.editAnswerObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(stringApiModel -> {
            ToastUtil.show(getActivity(), "修改成功");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
            mDialog.cancel();
        }, CustomErrorAction.recordError(throwable -> {
            publishAnswerViewModel.uploadExceptionObs.onNext(throwable);
        })));
        publishAnswerViewModel.uploadExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(exc -> {
            // When LaunchLogin returns false, the exception message is shown instead. The dialog
            // is cancelled in both cases.
            if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                ToastUtil.show(getActivity(), exc.getMessage());
            }
            mDialog.cancel();
        });
    }

    @OnClick({R.id.ivBack, R.id.tvSubmit, R.id.ivAddPhoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                InputMethodUtil.ifKeyBoardOpenThenClose(view);
                onBackPressed();
                break;
            case R.id.tvSubmit:
                InputMethodUtil.ifKeyBoardOpenThenClose(view);
                // In edit mode, with no photo changes and unchanged trimmed text, nothing is sent.
                // onBackPressed then finishes directly, because its own change check also fails.
                if (answerInfo != null && !editAnswerChanged && TextUtils.equals(edAnswer.getText().toString().trim(), answerInfo.content)) {
                    onBackPressed();
                } else if (edAnswer.getText().length() > 0) {
                    InputMethodUtil.hide(edAnswer);
                    mDialog = ProgressDialog.show(getActivity(), "", "正在上传，请稍等...", true, false);
                    ArrayList<UploadImgResultInfo> needToUploadList = new ArrayList<>();
                    if (uploadImgList.size() > 0) {
                        for (int i = 0; i < uploadImgList.size(); i++) {
                            // Only photos without a pic_id are queued. Each one records its
                            // position in uploadImgList, and that position is the Integer the
                            // upload results use to write pic_id back.
                            if (TextUtils.isEmpty(uploadImgList.get(i).pic_id)) {
                                uploadImgList.get(i).index = i;
                                needToUploadList.add(uploadImgList.get(i));
                            }
                        }
                    }
                    if (needToUploadList.size() > 0) {
                        publishAnswerViewModel.upLoadImg(needToUploadList);
                    } else {
                        // All photos already have a pic_id, so the answer goes straight to
                        // addOrEditAnswer without an upload step.
                        publishAnswerViewModel.addOrEditAnswer(answerInfo, questionId, edAnswer.getText().toString(), uploadImgList.toString());
                    }
                }
                break;
            case R.id.ivAddPhoto:
                // Allows at most 9 photos. Photos that are already remote are passed to the picker
                // as "url,photo_id" strings, the same format that addPhotoResult parses back.
                if (uploadImgList.size() < 9) {
                    ArrayList<String> selectPhoto = new ArrayList<>();
                    for (UploadImgResultInfo uploadInfo : uploadImgList) {
                        if (!TextUtils.isEmpty(uploadInfo.new_pic_url) && !TextUtils.isEmpty(uploadInfo.photo_id)) {
                            String ids = uploadInfo.new_pic_url + "," + uploadInfo.photo_id;
                            selectPhoto.add(ids);
                        }
                    }

                    ChoosePhotoActivity.LaunchChoosePhotoActivity(this, selectPhoto, uploadImgList.size(), 0, true, "answer_activity");
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(R.string.alert_choose_photo_max)
                            .setPositiveButton(R.string.i_know, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create();
                    alertDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * With no changes, the screen finishes at once. Otherwise a confirm dialog asks whether to
     * discard. In new mode, a change means non-blank text or any photo. In edit mode, it means
     * photo edits or trimmed text that differs from the original content.
     */
    public void onBackPressed() {
        if (answerInfo == null) {
            if (edAnswer.getText().toString().trim().length() <= 0 && uploadImgList.size() <= 0) {
                getActivity().finish();
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.alert_dont_save_add_answer)
                        .setPositiveButton(R.string.alert_yes, (dialog, which) -> {

                            getActivity().finish();

                        })
                        .setNegativeButton(R.string.alert_no, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create();
                alertDialog.show();
            }

        } else {
            if (editAnswerChanged || !TextUtils.equals(edAnswer.getText().toString().trim(), answerInfo.content)) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.alert_dont_save_edit_answer)
                        .setPositiveButton(R.string.alert_yes, (dialog, which) -> {

                            getActivity().finish();

                        })
                        .setNegativeButton(R.string.alert_no, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create();
                alertDialog.show();
            } else {
                getActivity().finish();
            }
        }
    }

    public void addPhotoResult(Intent data) {
        ArrayList<String> chosedImgs = data.getStringArrayListExtra(RESULT_DATA_PHOTOLIST);
        if (chosedImgs != null && chosedImgs.size() > 0) {
            for (String uploadImgPath : chosedImgs) {
                UploadImgResultInfo uploadImg = new UploadImgResultInfo();
                if (uploadImgPath.contains("http://")) {

                    String[] ids = uploadImgPath.split(",");
                    uploadImg.thumb_pic_url = ids[0];
                    uploadImg.new_pic_url = ids[0];
                    uploadImg.photo_id = ids[1];
                    uploadImg.pic_id = ids[0].substring(ids[0].lastIndexOf("/") + 1, ids[0].lastIndexOf("?"));
                    HHZLOG.e("uploadImg", uploadImg.photo_id + "---" + uploadImg.pic_id + "---" + uploadImg.thumb_pic_url);
                } else {
                    uploadImg.imgPath = uploadImgPath;
                }
                uploadImgList.add(uploadImg);
                editAnswerChanged = true;
            }
            selectedPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces all photos with the returned list. clear and addAll keep the same list object that
     * was handed to the adapter and the click listeners, instead of assigning a new list.
     */
    public void editPhotoResult(Intent data) {
        editAnswerChanged = true;
        uploadImgList.clear();
        uploadImgList.addAll(data.getParcelableArrayListExtra(RESULT_DATA_PHOTOLIST));
        selectedPhotoAdapter.notifyDataSetChanged();
    }
}
