/*
 * Lets the user write a description for one photo, attach tags and an optional event, and then
 * publish a new photo, save edits to an existing one, or return picture data for an article. The
 * static launchers pack extras, and initView reads them into the mode flags secondEdit,
 * uploadForArticle and canRemoveOrChangeActivity. A publish tap first sends the text to a server
 * keyword check; only on success does checkKeyWord pick the upload, publish or edit path, driven
 * through view models whose result streams bindViewModel subscribes to. Successful saves end the
 * screen with a result, often after a one-second delay posted on mHandler. Tag pickers report back
 * through onActivityResult, and initTag rewrites the description from their results.
 */
package com.lorroro.zxbb.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivity;
import com.lorroro.zxbb.entity.PhotoInfo;
import com.lorroro.zxbb.entity.PhotoTag;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.ui.activity.releasedPhoto.ReleasedPhotoActivity;
import com.lorroro.zxbb.ui.bean.HouseSpacePicInfo;
import com.lorroro.zxbb.ui.bean.SinglePicInfo;
import com.lorroro.zxbb.ui.bean.ZoneTagEntity;
import com.lorroro.zxbb.ui.eventbus.ImageRefreshEvent;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.PublishSinglePhotoViewModel;
import com.lorroro.zxbb.ui.viewModel.TagsViewModel;
import com.lorroro.zxbb.ui.viewModel.UploadArticlePicViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.Utility;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class EditReleaseActivity extends BaseActivity {


    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.tvPublishPic)
    TextView tvPublishPic;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    /**
     * Holds the description that is sent as the remark; tapping it opens the edit dialog, and
     * closing that dialog writes the text back here.
     */
    @BindView(R.id.et_intro)
    TextView tvInfo;
    /**
     * Written by the dialog's text watcher: it shows the remaining characters only when fewer than
     * 30 of the 300 are left.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_avatar)
    HhzImageView ivAvatar;
    @BindView(R.id.lin_avatar)
    LinearLayout linAvatar;
    @BindView(R.id.lin_zone_tag)
    LinearLayout linZoneTag;
    @BindView(R.id.llAddTag)
    LinearLayout llAddTag;
    @BindView(R.id.lin_else_tag)
    LinearLayout linElseTag;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Full tag list from getAllTags, shown as suggestions when the user types '#'. getAllTagsObs
     * appends to it, so it is cleared before each reload.
     */
    private List<String> allTipTags = new ArrayList<>();
    private TagAdapter mAdapter;
    /**
     * This same list object is handed to TagAdapter, so clearing and refilling it, then calling
     * notifyDataSetChanged, changes what the suggestion list shows.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Assigned when the edit dialog opens and null before that, which is why the association
     * handler checks it for null.
     */
    ListView associateListView;
    private PhotoInfo mPhotoInfo;

    /**
     * Tags of the photo, taken from the PhotoInfo extra or from the second-edit result;
     * uploadShare copies them into singlePicInfo when the list is not empty.
     */
    private List<PhotoTag> tags;
    private String tagTxt;
    private static final String PARAM_SECOND_EDIT = "secondEdit";
    public static final String PARAM_PHOTO_INFO = "photoInfo";
    private static final String PARAM_UPLOAD_PIC_INFO = "uploadPicInfo";

    /**
     * Set from intent extras in initView; together they choose the branch that checkKeyWord takes
     * after a successful keyword check.
     */
    private boolean secondEdit;
    private boolean uploadForArticle;

    UploadArticlePicViewModel uploadArticlePicViewModel;
    PublishSinglePhotoViewModel publishSinglePhotoViewModel;
    TagsViewModel tagsViewModel;

    /**
     * Request code used when opening the image editor; onActivityResult matches it together with
     * RESULT_OK.
     */
    private static final int REQUEST_SECOND_EDIT = 0;

    /**
     * False when the screen was launched with a fixed activity_id; it is passed to the other-tag
     * picker so that the picker knows whether the event may be changed.
     */
    private boolean canRemoveOrChangeActivity;

    /**
     * The event that the photo joins; null means none. Tapping tvActivity can clear it unless the
     * event was fixed by launch extras.
     */
    private InjoyActivity injoyActivity;

    /**
     * Launches a new-picture flow for an article; uploadPicInfo supplies the crop and file paths
     * used for the upload.
     */
    public static void LaunchActivityForResult(Activity activity, boolean uploadForArticle, UploadPicInfo uploadPicInfo,
                                               PhotoInfo photoInfo, int requestCode) {
        Intent intent = new Intent(activity, EditReleaseActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_PHOTO_INFO, photoInfo);
        intent.putExtra(PARAM_UPLOAD_PIC_INFO, uploadPicInfo);
        intent.putExtra("uploadForArticle", uploadForArticle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launches with a preset tag, which initView writes into the description as "#tag ".
     */
    public static void LaunchActivityForResult(Activity activity, UploadPicInfo uploadPicInfo,
                                               PhotoInfo photoInfo, String tagTxt, int requestCode) {
        Intent intent = new Intent(activity, EditReleaseActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_PHOTO_INFO, photoInfo);
        intent.putExtra(PARAM_UPLOAD_PIC_INFO, uploadPicInfo);
        intent.putExtra("tag", tagTxt);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launches with an event fixed by id and title; the user then cannot remove or change it.
     */
    public static void LaunchActivityForResult(Activity activity, UploadPicInfo uploadPicInfo,
                                               PhotoInfo photoInfo, String activity_id, String activityTxt, int requestCode) {
        Intent intent = new Intent(activity, EditReleaseActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_PHOTO_INFO, photoInfo);
        intent.putExtra(PARAM_UPLOAD_PIC_INFO, uploadPicInfo);
        intent.putExtra("activity_id", activity_id);
        intent.putExtra("activityTxt", activityTxt);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launches editing of an existing photo. photoInfo must not be null, because its id is read
     * for the log line.
     */
    public static void LaunchActivityForResult(Activity activity, boolean secondEdit, boolean uploadForArticle,
                                               PhotoInfo photoInfo, int requestCode) {
        Log.d("devtag", photoInfo.id + "photoid");
        Intent intent = new Intent(activity, EditReleaseActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_PHOTO_INFO, photoInfo);
        intent.putExtra(PARAM_SECOND_EDIT, secondEdit);
        intent.putExtra("uploadForArticle", uploadForArticle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen from the fragment's host activity, so the result goes to the activity's
     * onActivityResult, not to the fragment's.
     */
    public static void LaunchActivityForResult(Fragment fragment, boolean secondEdit, boolean uploadForArticle,
                                               PhotoInfo photoInfo, int requestCode) {
        Log.d("devtag", photoInfo.id + "photoid");
        Intent intent = new Intent(fragment.getActivity(), EditReleaseActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra(PARAM_PHOTO_INFO, photoInfo);
        intent.putExtra(PARAM_SECOND_EDIT, secondEdit);
        intent.putExtra("uploadForArticle", uploadForArticle);
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * Launches editing of an existing photo with a fixed event.
     */
    public static void LaunchActivityForResult(Activity activity, boolean secondEdit, boolean uploadForArticle,
                                               PhotoInfo photoInfo, String activity_id, String activityTxt, int requestCode) {
        Intent intent = new Intent(activity, EditReleaseActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_PHOTO_INFO, photoInfo);
        intent.putExtra(PARAM_SECOND_EDIT, secondEdit);
        intent.putExtra("uploadForArticle", uploadForArticle);
        intent.putExtra("activity_id", activity_id);
        intent.putExtra("activityTxt", activityTxt);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_release);
        // Binding has to come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    /**
     * Order matters here. Later extras overwrite earlier ones: a PhotoInfo remark replaces a
     * preset tag, and new_pic_url replaces the crop-file uri. The secondEdit labels are set after
     * the article labels, so they win when both flags are set.
     */
    private void initView() {
        tvConfirm.setVisibility(View.GONE);
        Intent intent = getIntent();

        // An activity_id extra fixes the event; without it the user may add, change or remove one.
        if (intent.hasExtra("activity_id")) {
                String activity_id = intent.getStringExtra("activity_id");
                injoyActivity = new InjoyActivity();
                injoyActivity.activity_id = activity_id;
                canRemoveOrChangeActivity = false;
        } else {
            canRemoveOrChangeActivity = true;
        }
        // The title is shown only when an activity_id extra also created injoyActivity; removing
        // the drawables hides the control that suggests the event can be removed.
        if (intent.hasExtra("activityTxt")) {
            tvActivity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            String activityTxt = intent.getStringExtra("activityTxt");
            if (injoyActivity != null) {
                tvActivity.setVisibility(View.VISIBLE);
                tvActivity.setText(activityTxt);
                injoyActivity.title = activityTxt;
            }
        }
        if (intent.hasExtra("tag")) {
            tagTxt = intent.getStringExtra("tag");
            tvInfo.setText("#" + tagTxt + " ");
        }
        // Builds a file-scheme uri from the crop path. The image editor and the avatar click later
        // use this uri.
        if (intent.hasExtra(PARAM_UPLOAD_PIC_INFO)) {
            uploadPicInfo = intent.getParcelableExtra(PARAM_UPLOAD_PIC_INFO);
            uri = Uri.parse("file://" + uploadPicInfo.corpPath);
            HhzImageLoader.loadImagePathTo(ivAvatar, uploadPicInfo.corpPath, false);
        }
        if (intent.hasExtra(PARAM_PHOTO_INFO)) {
            mPhotoInfo = intent.getParcelableExtra(PARAM_PHOTO_INFO);
            Logger.t(context.getClass().getSimpleName()).e(mPhotoInfo.toString());
            if (mPhotoInfo.tags != null) {
                tags = mPhotoInfo.tags;
            }
            if (mPhotoInfo.remark != null) {
                tvInfo.setText(mPhotoInfo.remark);
            }
            // For an existing photo, the server image URL replaces any file uri set above.
            if (mPhotoInfo.new_pic_url != null) {
                uri = Uri.parse(mPhotoInfo.new_pic_url);
                ivAvatar.setImageURI(uri);

            }
        }
        uploadForArticle = intent.getBooleanExtra("uploadForArticle", false);
        if (uploadForArticle) {
            llAddTag.setVisibility(View.GONE);
            tvPublishPic.setText(R.string.share_photo_edit);
            tvPublish.setText(R.string.save);
        }

        bindViewModel();


        secondEdit = intent.getBooleanExtra(PARAM_SECOND_EDIT, false);
        Logger.t(context.getClass().getSimpleName()).e("secondEdit " + secondEdit);
        if (secondEdit) {
            tvPublish.setText(R.string.save);
            tvPublishPic.setText("编辑图片");
        }

        // Coming from ReleasedPhotoActivity opens the image editor at once. This relies on uri
        // having been set by one of the extras above.
        if (TextUtils.equals(getIntent().getStringExtra("pre_page"), ReleasedPhotoActivity.class.getSimpleName())) {
            EditShareActivity.LaunchActivityForResultSecondEditNative(this, REQUEST_SECOND_EDIT, uri.toString(), mPhotoInfo);
        }

        // throttleFirst passes the first tap and drops any others for the next 2 seconds; taps at
        // 0 s, 1 s and 2.5 s pass at 0 s and 2.5 s.
        RxView.clicks(tvPublish).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    String info = tvInfo.getText().toString();
                    // A non-article publish needs at least one tag or some text; otherwise a toast
                    // is shown and nothing is sent.
                    if (!uploadForArticle && mPhotoInfo.tags.size() <= 0 && info.length() == 0) {
                        ToastUtil.show(context, "请输入图片说明！");
                        return;
                    }
                    checkKeyWord(tvPublish.getContext(), JApplication.getInstance().getCurrentUserToken(), info);
                });
    }

    @OnClick({R.id.et_intro, R.id.tv_activity, R.id.iv_avatar, R.id.lin_zone_tag, R.id.lin_else_tag, R.id.tv_confirm, R.id.ivBack})
    public void onClick(View view) {
        // Created on every click but filled and used only by the two tag-picker cases.
        ZoneTagEntity zoneTagEntity = new ZoneTagEntity();
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tv_activity:
                // The event can be removed only when it was not fixed by an activityTxt extra;
                // otherwise the tap does nothing.
                if(!getIntent().hasExtra("activityTxt")) {
                    injoyActivity = null;
                    tvActivity.setVisibility(View.GONE);
                }
                break;
            case R.id.et_intro:
                showEditDialog();
                break;
            case R.id.iv_avatar:
                EditShareActivity.LaunchActivityForResultSecondEditNative(this, REQUEST_SECOND_EDIT, uri.toString(), mPhotoInfo);
                break;
            case R.id.lin_zone_tag:
                zoneTagEntity.setTagText(tvInfo.getText().toString());
                // Request code 56. onActivityResult tests the result code instead, so the picker
                // must return 56 as its result code for its tags to be applied.
                ZongTagActivity.LaunchActivity(this, 56, zoneTagEntity);
                DialogUtil.clickStatic("photo-send-add-tag", "1", null);
                break;
            case R.id.lin_else_tag:
                zoneTagEntity.setTagText(tvInfo.getText().toString());
                // The flag passed here tells the picker whether the current event may be changed
                // or removed.
                if (canRemoveOrChangeActivity) {
                    ElseTagActivity.LaunchActivityForResult(this, 57, zoneTagEntity, injoyActivity, true);
                } else {
                    ElseTagActivity.LaunchActivityForResult(this, 57, zoneTagEntity, injoyActivity, false);
                }
                DialogUtil.clickStatic("photo-send-add-space", "1", null);
                break;
            default:
                break;
        }
    }

    /**
     * Opens an edit dialog prefilled with the current description. Each opening rebuilds the
     * adapter and reloads all tags. Dismissing the dialog, by save or otherwise, copies the edited
     * text back into tvInfo.
     */
    private void showEditDialog() {
        View v = View.inflate(this, R.layout.dialog_edit_pic, null);
        final Dialog dialog = DialogUtil.getTopDialog(this, v);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView tv_save = (TextView) dialog.findViewById(R.id.edit_save);
        final EditText et_info = (EditText) dialog.findViewById(R.id.et_info);
        final TextView tv_Num = (TextView) dialog.findViewById(R.id.tv_num);

        associateListView = (ListView) dialog.findViewById(R.id.listView);
        String info = tvInfo.getText().toString();
        if (info.length() != 0) {
            et_info.setText(info);
        }

        // onTextChanged keeps the latest text in temp, and afterTextChanged reads it after the
        // edit has been applied.
        TextWatcher textWatcher = new TextWatcher() {
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A trailing '#' shows every known tag. While the list is visible, the text after
                // the last '#' is sent as the association keyword; for "nice #wo" the keyword is
                // "wo".
                if (temp.length() > 0) {
                    String str = temp.toString();
                    String lastChar = str.substring(temp.length() - 1);
                    Logger.t(context.getClass().getSimpleName()).e("lastChar : " + lastChar);
                    if (lastChar.equals("#")) {
                        associateListView.setVisibility(View.VISIBLE);
                        mData.clear();
                        mData.addAll(allTipTags);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (associateListView.getVisibility() == View.VISIBLE) {
                            int lastIndexOf = str.lastIndexOf("#");
                            String keyword = str.substring(lastIndexOf + 1);
                            Logger.t(context.getClass().getSimpleName()).e("keyword : " + keyword);
                            tagsViewModel.getAssociationResult(keyword, "1");
                        }
                    }
                }

                // When the blank replacement returns text, it is set back into the field, which
                // runs this watcher again. When it returns null, the stored Enter key code is
                // reset to 0.
                if (temp.length() > 1) {
                    String content = MTextUtils.getStringReplaceBlank(temp.toString(), keykode);
                    if (content != null) {
                        et_info.setText(content);
                    } else {
                        keykode = 0;
                    }
                }
                // Remaining count out of 300. Length 250 leaves 50, so the counter is cleared; 280
                // leaves 20, shown in the normal colour; 300 leaves 0, shown in red.
                reduce = 300 - temp.length();
                if (reduce < 30) {
                    tvNum.setText("" + reduce);
                    if (reduce > 0) {
                        tvNum.setTextColor(getResources().getColor(R.color.all_cont_color));
                    } else {
                        tvNum.setTextColor(getResources().getColor(R.color.red_color));
                    }
                } else {
                    tvNum.setText("");
                }
            }
        };

        // Focus and keyboard are requested here, and showSoftInput is called again once the dialog
        // is fully set up.
        et_info.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et_info.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        et_info.addTextChangedListener(textWatcher);
        // Enter stores KEYCODE_ENTER for the next blank replacement. Returning
        // false lets the EditText still handle the key.
        et_info.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                keykode = KeyEvent.KEYCODE_ENTER;
            }
            return false;
        });

        // Replaces everything after the last '#' with the chosen tag and a space, so "a #wo"
        // becomes "a #wood ", then hides the suggestions.
        associateListView.setOnItemClickListener((parent, view, position, id) -> {
            Editable editable = et_info.getText();
            int index = editable.toString().lastIndexOf("#");
            editable.replace(index + 1, editable.length(), mData.get(position) + " ");
            associateListView.setVisibility(View.GONE);
        });

        // The adapter is given mData itself, which the '#' and association handlers refill.
        mAdapter = new TagAdapter(context, mData);
        associateListView.setAdapter(mAdapter);
        // Cleared first because the all-tags handler appends to this list.
        allTipTags.clear();
        tagsViewModel.getAllTags("");

        // Keeps the text at 300 characters at most. Longer input is cut to its first 300, the
        // cursor moves to the end and a toast is shown; otherwise the dialog counter reads
        // "n/300".
        RxTextView.textChanges(et_info).subscribe(ideabookDesc -> {
            if (ideabookDesc.length() <= 300) {
                tv_Num.setText(ideabookDesc.length() + "/" + 300);
            } else {
                et_info.setText(ideabookDesc.subSequence(0, 300));
                et_info.setSelection(300);
                ToastUtil.show(this, getString(R.string.photo_size));
            }
        });

        tv_save.setOnClickListener(view -> dialog.dismiss());
        dialog.setOnDismissListener(dialogInterface -> tvInfo.setText(et_info.getText().toString()));

        InputMethodManager inputManager1 = (InputMethodManager) et_info
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager1.showSoftInput(et_info, 0);
    }

    /**
     * Present only when launched with an upload-pic extra; the article and single-photo uploads
     * read its paths.
     */
    UploadPicInfo uploadPicInfo;
    /**
     * Collects the remark, event id, tags and uploaded picture ids for publishing. After a
     * successful publish it is replaced by the server's data, which uploadPicRunnable reads for
     * the share bundle.
     */
    SinglePicInfo singlePicInfo = new SinglePicInfo();

    /**
     * Creates the three view models and subscribes to their result streams on the main thread,
     * tied to the activity lifecycle. Each error is pushed into an exception subject, and the
     * merged subscriber at the end handles them all in one place. It must run before checkKeyWord
     * or the edit dialog use the view models.
     */
    private void bindViewModel() {

        uploadArticlePicViewModel = new UploadArticlePicViewModel();
        publishSinglePhotoViewModel = new PublishSinglePhotoViewModel();
        tagsViewModel = new TagsViewModel();

        // A finished article upload is returned to the caller as a HouseSpacePicInfo that carries
        // the picture URLs, the current description and the photo's tags.
        uploadArticlePicViewModel.uploadImgObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(upLoadPicData -> {
                    HouseSpacePicInfo houseSpacePicInfo = new HouseSpacePicInfo();

                    houseSpacePicInfo.pic_id = upLoadPicData.data.pic_id;
                    houseSpacePicInfo.pic_org_id = upLoadPicData.data.pic_org_id;
                    houseSpacePicInfo.thumb_pic_url = upLoadPicData.data.thumb_pic_url;
                    houseSpacePicInfo.new_pic_url = upLoadPicData.data.new_pic_url;
                    houseSpacePicInfo.ori_pic_url = upLoadPicData.data.ori_pic_url;
                    houseSpacePicInfo.remark = tvInfo.getText().toString();
                    houseSpacePicInfo.img_tags.addAll(mPhotoInfo.tags);

                    Intent data = new Intent();
                    data.putExtra("spacePicInfo", houseSpacePicInfo);
                    setResult(RESULT_OK, data);
                    finish();
                }, CustomErrorAction.recordError(throwable -> {
                    uploadArticlePicViewModel.uploadExceptionObs.onNext(throwable);
                })));

        // An uploaded photo only yields ids. They are stored in singlePicInfo and the publish call
        // follows, so a retry after a failed publish can skip the upload in uploadShare.
        publishSinglePhotoViewModel.uploadPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(upLoadPicData -> {

                    singlePicInfo.pic_id = upLoadPicData.data.pic_id;
                    singlePicInfo.pic_org_id = upLoadPicData.data.pic_org_id;

                    publishSinglePhotoViewModel.publishPhoto(singlePicInfo);
                }, CustomErrorAction.recordError(throwable -> {
                    publishSinglePhotoViewModel.publishPhotoExcObs.onNext(throwable);
                })));

        // Publishing closes the progress dialog, keeps the server's photo data, then finishes one
        // second later through uploadPicRunnable.
        publishSinglePhotoViewModel.publishPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(upLoadPicData -> {
                    disDialog();
                    singlePicInfo = upLoadPicData.data;

                    mHandler.postDelayed(uploadPicRunnable, 1000);
                }, CustomErrorAction.recordError(throwable -> {
                    publishSinglePhotoViewModel.publishPhotoExcObs.onNext(throwable);
                })));

        publishSinglePhotoViewModel.editPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(upLoadPicData -> {
                    // An edited photo that has an event is first bound to that event; the bind
                    // handler below then finishes the screen. Without an event, the screen
                    // finishes after a one-second delay.
                    if (injoyActivity != null) {
                        publishSinglePhotoViewModel.bindOldPhotoToActivity(injoyActivity.activity_id, mPhotoInfo.id);
                    } else {
                        ToastUtil.show(context, "成功");
                        mHandler.postDelayed(editPicRunnable, 1000);
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    publishSinglePhotoViewModel.publishPhotoExcObs.onNext(throwable);
                })));

        publishSinglePhotoViewModel.bindOldPhotoToActivityObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(upLoadPicData -> {
                    ToastUtil.show(context, "成功");
                    singlePicInfo = upLoadPicData.data;

                    mHandler.postDelayed(editPicRunnable, 1000);
                }, CustomErrorAction.recordError(throwable -> {
                    publishSinglePhotoViewModel.publishPhotoExcObs.onNext(throwable);
                })));

        // Appends to allTipTags, which the text watcher copies into the suggestion list when '#'
        // is typed.
        tagsViewModel.getAllTagsObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    allTipTags.addAll(data.data.tags);
                    mAdapter.notifyDataSetChanged();
                }, CustomErrorAction.recordError(throwable -> {
                    tagsViewModel.toastExceptionObs.onNext(throwable);
                })));

        tagsViewModel.getAssociationResultObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // Association results replace the suggestions, and an empty result hides the
                    // list.
                    mData.clear();
                    mData.addAll(data.data.getTags());
                    mAdapter.notifyDataSetChanged();
                    if (mData.size() == 0 && associateListView != null) {
                        associateListView.setVisibility(View.GONE);
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    tagsViewModel.toastExceptionObs.onNext(throwable);
                })));

        // Shared error path for the three view models: it closes the progress dialog, then either
        // starts a login screen or shows the error message as a toast.
        Observable.merge(
                publishSinglePhotoViewModel.publishPhotoExcObs,
                uploadArticlePicViewModel.uploadExceptionObs,
                tagsViewModel.toastExceptionObs
        )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                    disDialog();
                    if (!ReLoginUtils.LaunchLogin(exc, this)) {
                        ToastUtil.show(this, exc.getMessage());
                    }
                });

    }

    Uri uri;

    /**
     * Either 0 or KEYCODE_ENTER, set by the dialog's key listener and passed to the blank
     * replacement in the text watcher.
     */
    private int keykode = 0;

    /**
     * Sends the description and the user token to a server keyword check. Nothing is saved unless
     * the check passes, and its response picks the save path.
     */
    private void checkKeyWord(Context context, String token, String intro) {
        // The request is subscribed on a new thread and observed on the main thread, so the views
        // and view models below are touched only on the main thread.
        Observable<ApiModel<String>> httpObs = RetrofitFactory.createFastJsonClass(Api.NetUtilMuti.class).checkKeyWord(token, intro)
                .subscribeOn(Schedulers.newThread());
        final Observable<ApiModel<String>> observable = httpObs.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(response -> {
            // Only code 1 lets the save go ahead. secondEdit with article returns the edited data
            // with no request, secondEdit alone edits the photo, article alone uploads the
            // picture, and otherwise the photo is published. For any other code a message is shown
            // only if it starts with "m:", with that prefix removed.
            if (response.code == 1) {
                if (secondEdit) {
                    if (uploadForArticle) {
                        HouseSpacePicInfo houseSpacePicInfo = new HouseSpacePicInfo();
                        houseSpacePicInfo.remark = tvInfo.getText().toString();
                        houseSpacePicInfo.thumb_pic_url = mPhotoInfo.thumb_pic_url;
                        houseSpacePicInfo.photo_id = mPhotoInfo.id;
                        houseSpacePicInfo.new_pic_url = mPhotoInfo.new_pic_url;
                        if (mPhotoInfo.tags != null && mPhotoInfo.tags.size() > 0) {
                            houseSpacePicInfo.img_tags.addAll(mPhotoInfo.tags);
                        }

                        Intent data = new Intent();
                        data.putExtra("spacePicInfo", houseSpacePicInfo);
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        uploadShareAgain(intro, mPhotoInfo.id);
                    }
                } else {
                    if (uploadForArticle) {
                        // The progress dialog shown here is closed by disDialog in the publish
                        // handler or in the shared error path.
                        initDialog(this, false);
                        uploadArticlePicViewModel.uploadArticlePic(uploadPicInfo.corpPath,uploadPicInfo.filePath);
                    } else {
                        initDialog(this, false);
                        uploadShare(intro);
                    }
                }
            } else if (response.msg.startsWith("m:")) {
                ToastUtil.show(context, response.msg.replace("m:", ""));
            }
        }, e -> {
            // A network failure either starts a login screen or shows the error.
            if (!ReLoginUtils.LaunchLogin(e, this)) {
                ShowErrorMsgUtils.showError(this, e);
            }
            PublishSubject.create().onNext(Utility.parseException(e));
        });
    }

    /**
     * The two tag pickers are matched by result code, not request code; the image editor is
     * matched by request code and RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 56 && data != null && data.hasExtra("tags")) {
            ZoneTagEntity zoneTagEntity = data.getParcelableExtra("tags");
            // The kept list is replaced with the picker's full selection, and initTag then adds or
            // removes the matching "#tag " texts.
            zongTag.clear();
            zongTag.addAll(zoneTagEntity.getTags());
            Logger.t(context.getClass().getSimpleName()).e(zongTag.toString());
            initTag(zongTag);
        }
        if (resultCode == 57 && data != null && data.hasExtra("tags")) {
            ZoneTagEntity zoneTagEntity = data.getParcelableExtra("tags");
            elseTag.clear();
            elseTag.addAll(zoneTagEntity.getTags());
            // The other-tag picker may also return a new event, which replaces the current one and
            // is shown.
            if (data.hasExtra("activity")) {
                injoyActivity = data.getParcelableExtra("activity");
                tvActivity.setVisibility(View.VISIBLE);
                tvActivity.setText(injoyActivity.title);
            }
            Logger.t(context.getClass().getSimpleName()).e(elseTag.toString());
            initTag(elseTag);
        }
        if (requestCode == REQUEST_SECOND_EDIT && resultCode == RESULT_OK && data != null && data.hasExtra(PARAM_PHOTO_INFO)) {
            PhotoInfo editPhotoInfo = data.getParcelableExtra(PARAM_PHOTO_INFO);
            Logger.t(context.getClass().getSimpleName()).e(mPhotoInfo.toString());
            // Tags from the editor replace both the local list and those in mPhotoInfo, which the
            // edit and article paths read.
            if (editPhotoInfo.tags != null) {
                tags = editPhotoInfo.tags;
                mPhotoInfo.tags = tags;
            }
        }
    }

    private final int num = 300;
    /**
     * Last remaining-character count computed by the dialog's text watcher.
     */
    private int reduce = 0;

    /**
     * Current selections from the zone-tag and other-tag pickers, each replaced whole when its
     * picker returns.
     */
    private ArrayList<ZoneTagEntity.TagsBean> zongTag = new ArrayList<>();
    private ArrayList<ZoneTagEntity.TagsBean> elseTag = new ArrayList<>();

    /**
     * Syncs the description with the tag list. Each checked tag missing from the text is appended
     * as "#tag ", and each unchecked tag present is removed. info carries changes forward, so
     * "hello" with checked "wood" and "oak" becomes "hello #wood #oak ". Unchecking "wood" then
     * gives "hello #oak ".
     */
    private void initTag(ArrayList<ZoneTagEntity.TagsBean> tagList) {

        int size = tagList.size();
        String info = tvInfo.getText().toString();
        for (int i = 0; i < size; i++) {
            ZoneTagEntity.TagsBean tagsBean = tagList.get(i);
            String tag = "#" + tagsBean.getTag() + " ";
            if (tagsBean.check && !info.contains(tag)) {
                // Trimming before the appended space stops the spaces from piling up between tags.
                info = info.trim();
                if (info.length() > 0) {
                    info += " ";
                }
                info += tag;
                tvInfo.setText(info);
            } else if (!tagsBean.check && info.contains(tag)) {
                info = info.replace(tag, "");
                tvInfo.setText(info);
            }
        }
    }

    /**
     * Stores the new remark in mPhotoInfo and sends the edit with the current tags; editPhotoObs
     * carries the result.
     */
    private void uploadShareAgain(String remark, String photo_id) {
        initDialog(this, true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("photo_id", photo_id);
        headers.put("remark", remark);
        mPhotoInfo.remark = remark;
        publishSinglePhotoViewModel.editImg(mPhotoInfo.id, remark, mPhotoInfo.tags);
    }

    /**
     * For a new photo, it fills singlePicInfo from the remark, event and tags. It publishes
     * directly when both picture ids are already known, and otherwise uploads the file first,
     * whose handler then publishes.
     */
    private void uploadShare(String remark) {
        if (secondEdit) {
            publishSinglePhotoViewModel.editImg(mPhotoInfo.id, remark, mPhotoInfo.tags);
        } else {
            singlePicInfo.remark = remark;
            if (injoyActivity != null && !TextUtils.isEmpty(injoyActivity.activity_id)) {
                singlePicInfo.activityId = injoyActivity.activity_id;
            }
            if (tags != null && tags.size() > 0) {
                singlePicInfo.img_tags = tags;
            }

            if (!TextUtils.isEmpty(singlePicInfo.pic_id) && !TextUtils.isEmpty(singlePicInfo.pic_org_id)) {
                publishSinglePhotoViewModel.publishPhoto(singlePicInfo);
            } else {
                publishSinglePhotoViewModel.upLoadPhoto(uploadPicInfo);
            }
        }
    }


    /**
     * Shows each tag with a leading '#'; item ids are simply list positions.
     */
    public class TagAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> mData;

        public TagAdapter(Context mContext, List<String> mData) {
            this.mContext = mContext;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its holder in its tag, so the text view is looked up
            // only when a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.textview_, null);
                holder = new ViewHolder();
                holder.iv_tag = (TextView) convertView
                        .findViewById(R.id.iv_tag);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.iv_tag.setText("#" + mData.get(position));
            return convertView;
        }

        private class ViewHolder {
            TextView iv_tag;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed finish runnables so that no broadcast, result or finish runs after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created when the activity is constructed on the main thread, so posted runnables run there.
     */
    Handler mHandler = new Handler();

    /**
     * Closes the progress dialog, broadcasts a refresh of tab 0, posts ImageRefreshEvent, then
     * finishes with RESULT_OK and empty data.
     */
    Runnable editPicRunnable = new Runnable() {
        @Override
        public void run() {
            //更新图片广播
            disDialog();
            Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
            intent.putExtra("Current_Tab", 0);
            intent.putExtra("should_refresh", true);
            sendBroadcast(intent);
            //更新图片广播
            EventBus.getDefault().post(new ImageRefreshEvent(true));

            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
        }
    };

    /**
     * Broadcasts a refresh of tab 0, then finishes with RESULT_OK and a "share_data" bundle. The
     * bundle holds obj_type "0", the published photo's id and its share_info, taken from the
     * singlePicInfo that the publish handler set.
     */
    Runnable uploadPicRunnable = new Runnable() {
        @Override
        public void run() {
            //更新图片广播
            Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
            intent.putExtra("Current_Tab", 0);
            intent.putExtra("should_refresh", true);
            sendBroadcast(intent);

            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("obj_type", "0");
            bundle.putString("obj_id", singlePicInfo.id);
            bundle.putParcelable("obj_class", singlePicInfo.share_info);
            data.putExtra("share_data", bundle);
            setResult(RESULT_OK, data);
            finish();
        }
    };

}
