/*
 * Shows a local photo picker: a grid of device photos with crop controls, a drop-down album list,
 * and a crop step that either returns a result to the calling activity or opens the share editor.
 * Intent extras set imgName and otherIconCount, which decide how many leading grid slots are
 * action icons (null entries in photoPathList), the crop aspect ratio, the output path and what
 * happens after cropping. LoadPhotoHandler polls LocalImageHelper every 500 ms until its scan has
 * finished, then fills folderMap, albumList and photoPathList and refreshes both adapters. A
 * new-photo stream inserts fresh shots into the same lists while the fragment is alive. The crop
 * views reach the fragment through cropperViewBinder, and loadNewImage does nothing until they
 * have arrived.
 */
package com.lorroro.zxbb.ui.activity.homepage.photoWall;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.camera.square.CameraActivity;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.localalbum.common.LocalImageHelper;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.EditShareActivity;
import com.lorroro.zxbb.ui.activity.publishAnswer.ChooseAlbumAdapter;
import com.lorroro.zxbb.ui.bean.HouseSpacePicInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentGridLayoutManager;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.permission.RxNewPhotoDetector;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.CropHelper;
import com.yalantis.ucrop.view.CustomGestureCropImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PhotoWallFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.topbar_left_btn)
    ImageView topbarLeftBtn;
    @BindView(R.id.topbar_title_tv)
    TextView topbarTitleTv;
    @BindView(R.id.iv_ablum)
    ImageView ivAblum;
    @BindView(R.id.topbar_right_btn)
    TextView topbarRightBtn;
    @BindView(R.id.ll_comm_topbar)
    RelativeLayout llCommTopbar;

    WrapContentGridLayoutManager photoLayoutManager;   //单张图片模式，是选择图片的Layout
    WrapContentLinearLayoutManager albumLayoutManager;//相册模式，是选择相册的Layout
    @BindView(R.id.rvPhotoList)
    BetterRecyclerView rvPhotoList;
    @BindView(R.id.rvAlbumList)
    RecyclerView rvAlbumList;
    ChooseAlbumAdapter chooseAlbumAdapter;//相册列表模式，是相册选择列表Adapter
    PhotoWallAdapter choosePhotoAdapter;//单张图片模式，是图片选择列表的Adapter


    LocalImageHelper localImageHelper;
    /**
     * Mode key read from the intent; "singlePic" is the default, and "avatar", "banner",
     * "articleCover", "userCover" and "activity" change the crop ratio, the output folder and what
     * happens after cropping.
     */
    String imgName = "singlePic";
    ProgressDialog mLoadPhotoDialog;
    /**
     * albumList holds folder names in the order LocalImageHelper reports them, and folderMap maps
     * each name to its files; album clicks read both by the same index.
     */
    ArrayList<String> albumList = new ArrayList<>();
    ArrayList<LocalImageHelper.LocalFile> photoPathList = new ArrayList<>();//当前选中相册里面的图片
    Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap = new HashMap<>();
    public ProgressDialog mDialog;
    public String tagTxt;
    public String activity_id;
    public String activityTxt;
    /**
     * Set per mode in bindCropperView; loadNewImage builds outputUrl from it, appending a
     * timestamp for every mode except avatar and banner.
     */
    String baseOutputUrl;

    ArrayList<HouseSpacePicInfo> houseSpacePicInfos = new ArrayList<>();

    /**
     * Index 0 stands for the all-pictures view: the handler loads that folder with index 0, and
     * new photos always join the list while it is selected.
     */
    int chooseAlbumIndex = -1;//标记当前显示的相册
    /**
     * Kept as a field so the retry in handleMessage can post to the same handler; the handler
     * holds the fragment only through a WeakReference, so a pending message does not keep it
     * alive.
     */
    private final LoadPhotoHandler loadPhotoHandler = new LoadPhotoHandler(this);
    /**
     * When true, two icon slots are reserved and the flag is passed on to the share editor.
     */
    private boolean uploadForArticle;

    /**
     * Polls until the shared image helper has finished scanning, showing a progress dialog
     * meanwhile, then loads the all-pictures folder and previews its first photo.
     */
    private static class LoadPhotoHandler extends Handler {
        private final WeakReference<PhotoWallFragment> mPhotoWallFragment;

        public LoadPhotoHandler(PhotoWallFragment photoWallFragment) {
            mPhotoWallFragment = new WeakReference<>(photoWallFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PhotoWallFragment photoWallFragment = mPhotoWallFragment.get();
            // The fragment has been collected, so polling stops here and no further message is
            // posted.
            if (photoWallFragment == null) {
                return;
            }
            //如果LocalImageHelper没有初始化，会在等待指定时间后，执行这里的逻辑，直到LocalImageHelper初始化完成
            if (photoWallFragment.localImageHelper.isInitFinished()) {
                // Lists are appended to, not replaced, so this branch expects them empty; it posts
                // no new message, so it runs once per load.
                photoWallFragment.folderMap.putAll(photoWallFragment.localImageHelper.getFolderMap());
                photoWallFragment.photoPathList.addAll(photoWallFragment.localImageHelper.getFolder("所有图片"));
                photoWallFragment.albumList.addAll(photoWallFragment.localImageHelper.getFolderNames());
                photoWallFragment.chooseAlbumIndex = 0;
                // Nulls are inserted at the front to fill the icon slots; with otherIconCount 2
                // and 10 photos the list holds 12 entries and the first photo sits at index 2.
                for (int i = 0; i < photoWallFragment.otherIconCount; i++) {
                    photoWallFragment.photoPathList.add(0, null);
                }

                photoWallFragment.choosePhotoAdapter.notifyDataSetChanged();
                photoWallFragment.chooseAlbumAdapter.notifyDataSetChanged();
                if (photoWallFragment.mLoadPhotoDialog != null && photoWallFragment.mLoadPhotoDialog.isShowing())
                    photoWallFragment.mLoadPhotoDialog.dismiss();

                // The first real photo is previewed only if there is one; with no photos the crop
                // view is left empty.
                if (photoWallFragment.photoPathList.size() > photoWallFragment.otherIconCount) {
                    photoWallFragment.loadNewImage(photoWallFragment.photoPathList.get(photoWallFragment.otherIconCount).getImagePath());
                }
            } else {
                // The dialog is created once and reused across retries; it is not cancelable, so
                // it stays until the helper is ready.
                if (photoWallFragment.mLoadPhotoDialog == null)
                    photoWallFragment.mLoadPhotoDialog = ProgressDialog.show(photoWallFragment.getActivity(), "", "正在读取本地图片，请稍等...", true, false);
                if (!photoWallFragment.mLoadPhotoDialog.isShowing())
                    photoWallFragment.mLoadPhotoDialog.show();
                //延迟用以等待LocalImageHelper初始化
                photoWallFragment.loadPhotoHandler.sendEmptyMessageDelayed(0, 500);
            }
        }


    }

    /**
     * Set in initView from the intent: 1 by default, 0 when imgName is not "singlePic", and 2 when
     * activity, activity_id or uploadForArticle is present, later checks overriding earlier ones.
     */
    int otherIconCount = 1;//列表前几项是功能图标，不是本地图片

    @Override
    protected int getFragmentLayout() {
        return R.layout.photo_wall_new;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The detector runs on the io scheduler and delivers on the main thread, because onNext
        // edits the lists and notifies the adapters that initView creates just after this
        // subscription.
        RxNewPhotoDetector.start(getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<LocalImageHelper.LocalFile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LocalImageHelper.LocalFile localFile) {
                        localImageHelper.addNewPhoto(localFile);
                        //当新拍的照片正好与当前选择的相册所拍的照片是同一个文件夹，则直接添加到照片列表中
                        if (chooseAlbumIndex == 0 || chooseAlbumIndex == albumList.indexOf(localFile.getParentFolder())) {
                            photoPathList.add(otherIconCount, localFile);
                            choosePhotoAdapter.setCheckPosition(choosePhotoAdapter.getCheckPosition() + 1);
                        }

                        //检测是否有新的文件夹生成，比如新拍照一张，照片所在文件夹没有被添加到album列表中，那么就要添加进去
                        if (localImageHelper.getFolderNames().size() > albumList.size()) {
                            albumList.clear();
                            albumList.addAll(localImageHelper.getFolderNames());
                            folderMap.put(albumList.get(albumList.size() - 1), localImageHelper.getFolderMap().get(albumList.get(albumList.size() - 1)));
                        }
                        choosePhotoAdapter.notifyDataSetChanged();
                        chooseAlbumAdapter.notifyDataSetChanged();

                    }
                });
        initView();
    }

    private void initView() {
        // The helper is a singleton that may not exist yet; init creates it, and the handler later
        // waits for isInitFinished before reading it.
        localImageHelper = LocalImageHelper.getInstance();

        if (localImageHelper == null) {
            LocalImageHelper.init(getActivity());
            localImageHelper = LocalImageHelper.getInstance();
        }

        photoLayoutManager = new WrapContentGridLayoutManager(getActivity(), 4);
        albumLayoutManager = new WrapContentLinearLayoutManager(getActivity());

        albumLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Header and footer rows span all 4 columns so they take the full width; every photo cell
        // takes one column.
        photoLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return choosePhotoAdapter.isHeaderView(position) || choosePhotoAdapter.isBottomView(position) ? photoLayoutManager.getSpanCount() : 1;
            }
        });
        rvPhotoList.setLayoutManager(photoLayoutManager);
        rvAlbumList.setLayoutManager(albumLayoutManager);

        topbarLeftBtn.setVisibility(View.VISIBLE);
        topbarRightBtn.setVisibility(View.VISIBLE);
        topbarTitleTv.setText("所有图片");
        topbarRightBtn.setText("继续");
        // showBack decides the back button and overrides the VISIBLE set just above; imgName falls
        // back to "singlePic" when the extra is missing.
        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("showBack")) {
            topbarLeftBtn.setVisibility(View.VISIBLE);
        } else {
            topbarLeftBtn.setVisibility(View.GONE);
        }

        if (intent.hasExtra("imgName")) {
            imgName = intent.getStringExtra("imgName");
        }
        // Any mode other than singlePic starts with no icon slots, a confirm label and a close
        // icon; the activity checks below can raise the count back to 2.
        if (!TextUtils.equals("singlePic", imgName)) {
            otherIconCount = 0;
            topbarRightBtn.setText("确定");
            topbarLeftBtn.setImageResource(R.mipmap.icon_white_close);
        }

        if (intent.hasExtra("activity")) {
            imgName = "activity";
            otherIconCount = 2;
        }
        // activity_id alone also switches to activity mode, even without the activity extra.
        if (intent.hasExtra("activity_id")) {
            activity_id = intent.getStringExtra("activity_id");
            imgName = "activity";
            otherIconCount = 2;
        }
        if (intent.hasExtra("activityTxt")) {
            activityTxt = intent.getStringExtra("activityTxt");
        }
        if (intent.hasExtra("tag")) {
            tagTxt = intent.getStringExtra("tag");
        }
        uploadForArticle = intent.getBooleanExtra("uploadForArticle", false);
        if (uploadForArticle) {
            otherIconCount = 2;
        }

        // Returns null when the extra is absent; the value is only passed on to RouterBase from
        // the second icon slot.
        houseSpacePicInfos = intent.getParcelableArrayListExtra("uploadedPhotos");

        chooseAlbumAdapter = new ChooseAlbumAdapter(getActivity(), albumList, folderMap, onAlbumClickListener);
        // The adapter receives otherIconCount here, so every change to the count must happen
        // before this line.
        choosePhotoAdapter = new PhotoWallAdapter(getActivity(), otherIconCount, photoPathList, folderMap, onPhotoClickListener, cropperViewBinder, locationBinder);
        rvPhotoList.setAdapter(choosePhotoAdapter);
        rvAlbumList.setAdapter(chooseAlbumAdapter);
        // Starts the load loop at once; the handler reposts itself every 500 ms until the helper
        // is ready.
        loadPhotoHandler.sendEmptyMessage(0);
    }


    /**
     * 选择图片的监听
     */
    View.OnClickListener onPhotoClickListener = photoItemView -> {
        // Positions below otherIconCount are icons: position 0 asks for camera and storage
        // permissions and opens the camera, position 1 opens the released-photo screen. With no
        // icons every position is a photo.
        int position = (int) photoItemView.getTag(R.id.tag_position);
        if (otherIconCount == 0 || position >= otherIconCount) {
            choosePhotoAdapter.setCheckPosition(position);
            choosePhotoAdapter.notifyDataSetChanged();
            loadNewImage(photoPathList.get(position).getImagePath());
            // After checking and previewing the tapped photo, the grid scrolls back to its first
            // row.
            photoLayoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            if (position == 0) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                        .permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                try {
                                    CameraActivity.LaunchActivityForResult(getActivity(), 112);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtil.show(getActivity(), "请开启相机权限");
                            }
                        });
            } else {
                RouterBase.toReleasedPhotoActivity(getActivity(), 22, activity_id, activityTxt, houseSpacePicInfos, "other_activity", 0, null);
            }
        }
    };

    /**
     * 选择相册点击监听
     */
    View.OnClickListener onAlbumClickListener = albumItemVIew -> {
        // Tapping the album already shown only closes the list. Otherwise the photo list is
        // rebuilt with icon placeholders, and the first photo at otherIconCount is checked and
        // previewed, so the chosen folder must hold at least one photo.
        int position = (int) albumItemVIew.getTag(R.id.tag_position);
        if (position != chooseAlbumIndex) {
            photoPathList.clear();
            for (int i = 0; i < otherIconCount; i++) {
                photoPathList.add(0, null);
            }
            photoPathList.addAll(folderMap.get(albumList.get(position)));
            topbarTitleTv.setText(albumList.get(position));
            chooseAlbumIndex = position;
            choosePhotoAdapter.setCheckPosition(otherIconCount);
            photoLayoutManager.scrollToPositionWithOffset(0, 0);
            loadNewImage(photoPathList.get(otherIconCount).getImagePath());
            choosePhotoAdapter.notifyDataSetChanged();
        }
        rvAlbumList.setVisibility(View.GONE);
        // Turns the arrow from 180 back to 0 degrees, matching the list being hidden.
        rotateDrawable(ivAblum, 180, 0);
    };


    @OnClick({R.id.topbar_left_btn, R.id.iv_ablum, R.id.topbar_title_tv, R.id.topbar_right_btn})
    public void onClick(View view) {
        // The title and the arrow do the same thing: open the album list while turning the arrow 0
        // to 180 degrees, or close it and turn it back.
        switch (view.getId()) {
            case R.id.topbar_left_btn:
                getActivity().finish();
                break;
            case R.id.topbar_title_tv:
                if (rvAlbumList.getVisibility() == View.VISIBLE) {
                    rotateDrawable(ivAblum, 180, 0);
                    rvAlbumList.setVisibility(View.GONE);
                } else {
                    rotateDrawable(ivAblum, 0, 180);
                    rvAlbumList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_ablum:
                if (rvAlbumList.getVisibility() == View.VISIBLE) {
                    rotateDrawable(ivAblum, 180, 0);
                    rvAlbumList.setVisibility(View.GONE);
                } else {
                    rotateDrawable(ivAblum, 0, 180);
                    rvAlbumList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.topbar_right_btn:
                // The four fixed modes crop at once; any other mode needs outputUrl, which is set
                // only once loadNewImage has previewed a photo.
                if (TextUtils.equals(imgName, "banner") || TextUtils.equals(imgName, "avatar")
                        || TextUtils.equals(imgName, "articleCover") || TextUtils.equals(imgName, "userCover")
                        || !TextUtils.isEmpty(outputUrl)) {
                    // The dialog is not cancelable, so it stays up until the crop callback or a
                    // failure closes it.
                    initDialog(false);
                    cropImage();
                } else ToastUtil.show(view.getContext(), "请选择图片！");
                break;
        }
    }

    /**
     * 裁剪图片
     */
    private void cropImage() {
        RectF corpInfo;
        // getCropRect can throw, for example before an image is set; the user is then asked to
        // retry and the dialog is closed.
        try {
            corpInfo = cropImageView.getCropRect();
        } catch (Exception e) {
            ToastUtil.show(getActivity(), "请稍候再试");
            disDialog();
            return;
        }

        // Edges are rounded first and the size comes from their difference: left 10.4 and right
        // 210.6 give x 10 and w 211 - 10 = 201.
        UploadPicInfo uploadPicInfo = new UploadPicInfo();
        uploadPicInfo.x = Math.round(corpInfo.left);
        uploadPicInfo.y = Math.round(corpInfo.top);
        uploadPicInfo.w = Math.round(corpInfo.right) - uploadPicInfo.x;
        uploadPicInfo.h = Math.round(corpInfo.bottom) - uploadPicInfo.y;
        uploadPicInfo.angle = (int) cropImageView.getCurrentAngle();

        // The crop is saved as JPEG at quality 90 to the output URI that loadNewImage handed to
        // the crop view.
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                disDialog();
                // Avatar and banner write to a fixed path and return RESULT_OK with no data; the
                // cover modes return the crop info to the caller; every other mode goes on to the
                // share editor.
                if (imgName.equals("avatar") || imgName.equals("banner")) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else if (imgName.equals("articleCover") || imgName.equals("userCover")) {
                    uploadPicInfo.corpPath = outputUrl;
                    uploadPicInfo.filePath = oriUri;
                    Intent data = new Intent();
                    data.putExtra("result_cover_info", uploadPicInfo);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                } else {
                    uploadPicInfo.corpPath = outputUrl;
                    uploadPicInfo.filePath = oriUri;
                    jumpToEditShare(uploadPicInfo);
                }
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                // getActivity is checked because the failure can arrive after the fragment has
                // left its activity.
                if (getActivity() != null) {
                    disDialog();
                    ToastUtil.show(getActivity(), "裁剪失败,请重试");
                }
            }
        });
    }

    /**
     * Turns the view about its centre over 300 ms; fillAfter keeps the end angle, so the arrow
     * stays turned after the animation ends.
     */
    private void rotateDrawable(ImageView iv, float fromDegrees, float toDegrees) {
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setFillEnabled(true);
        rotate.setFillAfter(true);
        rotate.setRepeatCount(0);
        rotate.setDuration(300);
        iv.startAnimation(rotate);
    }

    /**
     * Set only through cropperViewBinder when the adapter binds its crop views; until then
     * cropImageView is null, which loadNewImage checks.
     */
    CustomGestureCropImageView cropImageView;
    FrameLayout flCorp;
    ImageView ivTurn;
    TextView tvAdjust;
    RelativeLayout rlCut;


    PhotoWallAdapter.CropperViewBinder cropperViewBinder = new PhotoWallAdapter.CropperViewBinder() {

        @Override
        public void bindCropperView(CustomGestureCropImageView cropperView, FrameLayout frameLayout, ImageView turnView, TextView adjustView, RelativeLayout relativeLayout) {
            PhotoWallFragment.this.cropImageView = cropperView;
            PhotoWallFragment.this.flCorp = frameLayout;
            PhotoWallFragment.this.ivTurn = turnView;
            PhotoWallFragment.this.tvAdjust = adjustView;
            PhotoWallFragment.this.rlCut = relativeLayout;

            if (imgName.equals("avatar")) {
                baseOutputUrl = Constant.FILE_PATH + "/avatar";
                DensityUtil.fitViewForDisplayPart(flCorp, 720, 360, 1);
            } else if (imgName.equals("banner")) {
                baseOutputUrl = Constant.FILE_PATH + "/banner";
                DensityUtil.fitViewForDisplayPart(flCorp, 75, 22, 1);
            } else if (imgName.equals("articleCover")) {
                baseOutputUrl = Constant.FILE_PATH + "/cover";
            } else if (imgName.equals("userCover")) {
                baseOutputUrl = Constant.FILE_PATH + "/userCover";
                DensityUtil.fitViewForDisplayPart(flCorp, 360, 305, 1);
            } else {
                baseOutputUrl = Constant.FILE_PATH + "/corp";
                ivTurn.setVisibility(View.VISIBLE);
            }

            // Custom model is off for articleCover, banner and userCover and on for every other
            // mode.
            cropImageView.setCustomModel(TextUtils.equals("articleCover", imgName)
                    || TextUtils.equals("banner", imgName)
                    || TextUtils.equals("userCover", imgName) ? false : true);

            // Delivers ivTurn on the main thread, where it gets a click listener that rotates the
            // image.
            Observable.just(PhotoWallFragment.this.ivTurn)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<View>() {
                        @Override
                        public void call(final View view) {
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    switch (view.getId()) {
                                        case R.id.iv_turn:
                                            rotateImage();
                                            break;
                                    }
                                }
                            });
                        }
                    });
            // Previews the first photo now in case the handler loaded the list before the crop
            // views existed, when loadNewImage could do nothing.
            if (photoPathList.size() > otherIconCount) {
                loadNewImage(photoPathList.get(otherIconCount).getImagePath());
            }
        }
    };

    /**
     * Rotates the image by 90 degrees, then after 200 ms re-applies the mode's aspect ratio; for
     * singlePic and activity the ratio is chosen again from the rotated image's orientation, and
     * that step is skipped while the view has no bitmap.
     */
    final void rotateImage() {
        tvAdjust.setVisibility(View.GONE);
        cropImageView.postRotate(90);
        cropImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(imgName, "avatar")) {
                    CropHelper.setTargetAspectRatio(1.0f, cropImageView);
                } else if (TextUtils.equals(imgName, "banner")) {
                    CropHelper.setTargetAspectRatio(3.409091f, cropImageView);
                    rlCut.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(imgName, "articleCover")) {
                    CropHelper.setTargetAspectRatio(2.0f, cropImageView);
                    rlCut.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(imgName, "userCover")) {
                    CropHelper.setTargetAspectRatio(1.1803279f, cropImageView);
                    rlCut.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(imgName, "singlePic") || TextUtils.equals(imgName, "activity")) {
                    if (cropImageView.getViewBitmap() == null) return;
                    boolean isLandspace = CropHelper.isImageLandscape(cropImageView);
                    CropHelper.setTargetAspectRatio(isLandspace ? 1.7777778f : 0.8f, cropImageView);
                }
            }
        }, 200);
    }

    /**
     * flag sets whether the user may cancel the dialog; each call replaces mDialog with a new one.
     */
    public void initDialog(boolean flag) {
        mDialog = ProgressDialog.show(getActivity(), "提示", "正在加载，请稍等...", true, flag);
    }

    /**
     * Does nothing when no dialog exists or it is already closed.
     */
    public void disDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.cancel();
    }

    private String outputUrl;

    private String oriUri;

    /**
     * Does nothing until the crop views are bound. Records the source path, builds the output path
     * and sets the aspect ratio for the mode; for singlePic and activity only the image bounds are
     * decoded (inJustDecodeBounds) to decide landscape or portrait without loading pixels.
     */
    final void loadNewImage(String path) {
        if (cropImageView != null) {
            oriUri = path;
            tvAdjust.setVisibility(View.VISIBLE);

            try {
                if (TextUtils.equals(imgName, "avatar") || TextUtils.equals(imgName, "banner")) {
                    outputUrl = baseOutputUrl;
                } else {
                    // Appends whole seconds with no separator, so a base ending in /corp at time
                    // 1234 s gives .../corp1234.
                    outputUrl = baseOutputUrl + System.currentTimeMillis() / 1000;
                }
                // A failure to set the image is logged and the aspect ratio below is still
                // applied.
                cropImageView.setImageUri(Uri.fromFile(new File(path)), Uri.fromFile(new File(outputUrl)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.equals(imgName, "avatar")) {
                CropHelper.setTargetAspectRatio(1.0f, cropImageView);
            } else if (TextUtils.equals(imgName, "banner")) {
                CropHelper.setTargetAspectRatio(3.409091f, cropImageView);
                rlCut.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(imgName, "articleCover")) {
                CropHelper.setTargetAspectRatio(2.0f, cropImageView);
                rlCut.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(imgName, "userCover")) {
                CropHelper.setTargetAspectRatio(1.1803279f, cropImageView);
                rlCut.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(imgName, "singlePic") || TextUtils.equals(imgName, "activity")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                boolean isLandspace = CropHelper.isImageLandscape(cropImageView, options);
                CropHelper.setTargetAspectRatio(isLandspace ? 1.7777778f : 0.8f, cropImageView);
            }
        }
    }

    /**
     * Returns true when it used the back press to close the open album list; false lets the caller
     * handle it.
     */
    public boolean onBackPressed() {
        if (rvAlbumList.getVisibility() == View.VISIBLE) {
            rotateDrawable(ivAblum, 180, 0);
            rvAlbumList.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * activity_id takes precedence over tagTxt; with neither, the article flag is passed to the
     * plain launch.
     */
    public void jumpToEditShare(UploadPicInfo uploadPicInfo) {

        if (!TextUtils.isEmpty(activity_id)) {
            EditShareActivity.LaunchActivityForResult(getActivity(), 22, uploadPicInfo, activity_id, activityTxt);
        } else if (!TextUtils.isEmpty(tagTxt)) {
            EditShareActivity.LaunchActivityForResult(getActivity(), 22, uploadPicInfo, tagTxt);
        } else {
            EditShareActivity.LaunchActivityForResult(getActivity(), uploadForArticle, 22, uploadPicInfo);
        }
    }

    /**
     * When the adapter reports a position, the user guide is shown there unless the stored flag is
     * false, the default being true; the cast requires the host activity to be a
     * BaseBlueLifyCycleActivity.
     */
    PhotoWallAdapter.LocationBinder locationBinder = new PhotoWallAdapter.LocationBinder() {
        @Override
        public void getLocation(int locationX, int locationY) {
            if (SharedPrefenceUtil.getBoolean(getActivity(), SharedPrefenceUtil.SHOW_OLD_PHOTO_GUIDE, true)) {
                ((BaseBlueLifyCycleActivity) getActivity()).addUserGuideFragment(2, locationX, locationY);
            }
        }
    };
}
