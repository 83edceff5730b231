/*
 * Opens a photo-picking screen that hosts PhotoWallFragment and passes its outcome back to whoever
 * launched it. Each static launcher asks for external-storage read and write permission through
 * RxPermissions. On grant, it calls FileUtils.createHaoHaoZhu, initialises the LocalImageHelper
 * singleton if it is still null, and starts this activity with extras. On denial, it shows a toast
 * instead. onCreate attaches the fragment, and onActivityResult either forwards a child screen's
 * result to the caller or hands a returned image path to the fragment.
 */
package com.lorroro.zxbb.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.localalbum.common.LocalImageHelper;
import com.lorroro.zxbb.ui.activity.homepage.photoWall.PhotoWallFragment;
import com.lorroro.zxbb.ui.bean.HouseSpacePicInfo;
import com.lorroro.zxbb.ui.utils.FileUtils;
import com.lorroro.zxbb.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

public class PhotoWallActivity extends BaseBlueLifyCycleActivity {
    /**
     * Extra keys written by the launchers; PARAM_IMG_URI is instead read from result data in
     * onActivityResult.
     */
    public static final String PARAM_IMGNAME = "imgName";
    public static final String PARAM_UPLOADED_PHOTOS = "uploadedPhotos";
    public static final String PARAM_SHOWBACK = "showBack";
    public static final String PARAM_IMG_URI = "imgUri";
    public static final String PARAM_UPLOAD_FOR_ARTICLE = "uploadForArticle";
    public static final String IMG_TYPE_USER_COVER = "userCover";
    public static final String IMG_TYPE_AVATAR = "avatar";
    public static final String IMG_TYPE_BANNER = "banner";
    public static final String IMG_TYPE_ACTIVITY = "activity";
    public static final String IMG_TYPE_ARTICLE_COVER = "articleCover";
    public static final String IMG_TYPE_SINGLE_PIC = "singlePic";

    /**
     * Like LaunchActivityForResult(Activity, int, String), but the string goes under the "tag"
     * extra and no imgName is set, so the launched screen gets a tag instead of an image name.
     */
    public static void LaunchActivityForResultByTag(final Activity context, final int code, final String tag) {
        RxPermissions rxPermissions = new RxPermissions(context);
        // The request is asynchronous, and RxPermissions emits true only when every requested
        // permission is granted. The activity therefore starts later, inside the subscriber, not
        // before this method returns.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                try {
                    // Any exception from the directory call, the helper init or
                    // startActivityForResult is only printed. The caller then gets neither a
                    // result nor a toast.
                    FileUtils.createHaoHaoZhu();
                    // Initialising only when the singleton is null means repeated launches reuse
                    // the same helper instead of rebuilding it.
                    if (LocalImageHelper.getInstance() == null) {
                        LocalImageHelper.init(context);
                    }
                    Intent intent = new Intent(context, PhotoWallActivity.class);
                    // Records the launching class's simple name, for example "MainActivity", so
                    // the photo wall can tell which page opened it.
                    intent.putExtra("pre_page", context.getClass().getSimpleName());
                    intent.putExtra("tag", tag);
                    intent.putExtra(PARAM_SHOWBACK, true);
                    context.startActivityForResult(intent, code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Runs when at least one of the two permissions was refused.
                ToastUtil.show(context, "未授权读取相册，您将无法发布图片");
            }
        });
    }


    /**
     * The result arrives in context's onActivityResult with the given code; imgName is passed
     * under PARAM_IMGNAME.
     */
    public static void LaunchActivityForResult(final Activity context, final int code, final String imgName) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        try {
                            FileUtils.createHaoHaoZhu();
                            if (LocalImageHelper.getInstance() == null) {
                                LocalImageHelper.init(context);
                            }
                            Intent intent = new Intent(context, PhotoWallActivity.class);
                            intent.putExtra("pre_page", context.getClass().getSimpleName());
                            intent.putExtra(PARAM_SHOWBACK, true);
                            intent.putExtra(PARAM_IMGNAME, imgName);
                            context.startActivityForResult(intent, code);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.show(context, "未授权读取相册，您将无法发布图片");
                    }
                });
    }

    /**
     * Fire-and-forget launch, so no result is returned. The permission prompt is only possible
     * when context is an Activity, because RxPermissions is built from one.
     */
    public static void LaunchActivity(final Context context, final String imgName) {
        if (context instanceof Activity) {
            RxPermissions rxPermissions = new RxPermissions((Activity) context);
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            try {
                                FileUtils.createHaoHaoZhu();
                                if (LocalImageHelper.getInstance() == null) {
                                    // Safe to pass context here because this branch already knows
                                    // it is an Activity.
                                    LocalImageHelper.init(context);
                                }
                                Intent intent = new Intent(context, PhotoWallActivity.class);
                                intent.putExtra("pre_page", context.getClass().getSimpleName());
                                intent.putExtra(PARAM_SHOWBACK, true);
                                intent.putExtra(PARAM_IMGNAME, imgName);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.show(context, "未授权读取相册，您将无法发布图片");
                        }
                    });
        } else {
            // A non-Activity context cannot ask for permissions, so an existing LocalImageHelper
            // is used as the sign that an earlier Activity launch got them. If the helper is null,
            // the denial toast is shown even though no prompt appeared.
            if (LocalImageHelper.getInstance() == null) {
                ToastUtil.show(context, "未授权读取相册，您将无法发布图片");
            } else {
                Intent intent = new Intent(context, PhotoWallActivity.class);
                // Android requires NEW_TASK when an activity is started from a context that is not
                // itself an Activity, such as a Service or the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pre_page", context.getClass().getSimpleName());
                intent.putExtra(PARAM_SHOWBACK, true);
                intent.putExtra(PARAM_IMGNAME, imgName);
                context.startActivity(intent);
            }
        }
    }


    /**
     * Starts through the host activity rather than Fragment.startActivityForResult. The result is
     * therefore delivered to the host activity's onActivityResult with the raw code, and reaches
     * the fragment only if that activity forwards it.
     */
    public static void LaunchActivityForResult(final Fragment fragment, final int code, final String imgName) {
        RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        try {
                            FileUtils.createHaoHaoZhu();
                            if (LocalImageHelper.getInstance() == null) {
                                LocalImageHelper.init(fragment.getActivity());
                            }
                            Intent intent = new Intent(fragment.getActivity(), PhotoWallActivity.class);
                            intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
                            intent.putExtra(PARAM_SHOWBACK, true);
                            intent.putExtra(PARAM_IMGNAME, imgName);
                            fragment.getActivity().startActivityForResult(intent, code);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.show(fragment.getActivity(), "未授权读取相册，您将无法发布图片");
                    }
                });
    }

    /**
     * Always uses request code 22, so the host activity must check for 22 rather than a
     * caller-chosen code. The activity_id and activityTxt values travel as extras alongside
     * imgName.
     */
    public static void LaunchActivityForResult(final Fragment fragment, final String imgName, final String activity_id, final String activityTxt) {
        RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        try {
                            FileUtils.createHaoHaoZhu();
                            if (LocalImageHelper.getInstance() == null) {
                                LocalImageHelper.init(fragment.getActivity());
                            }
                            Intent intent = new Intent(fragment.getActivity(), PhotoWallActivity.class);
                            intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
                            intent.putExtra(PARAM_SHOWBACK, true);
                            intent.putExtra(PARAM_IMGNAME, imgName);
                            intent.putExtra("activity_id", activity_id);
                            intent.putExtra("activityTxt", activityTxt);
                            // 22 is the same code this activity watches for from its own child
                            // screens.
                            fragment.getActivity().startActivityForResult(intent, 22);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.show(fragment.getActivity(), "未授权读取相册，您将无法发布图片");
                    }
                });
    }

    /**
     * Used for article uploads. It sets PARAM_UPLOAD_FOR_ARTICLE and passes the already uploaded
     * photos so the wall can take them into account; no imgName is sent.
     */
    public static void LaunchActivityForResult(final Fragment fragment, final ArrayList<HouseSpacePicInfo> uploadedPhotos, final int code) {
        RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        try {
                            FileUtils.createHaoHaoZhu();
                            if (LocalImageHelper.getInstance() == null) {
                                LocalImageHelper.init(fragment.getActivity());
                            }
                            Intent intent = new Intent(fragment.getActivity(), PhotoWallActivity.class);
                            intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
                            intent.putExtra(PARAM_SHOWBACK, true);
                            intent.putExtra(PARAM_UPLOAD_FOR_ARTICLE, true);
                            intent.putExtra(PARAM_UPLOADED_PHOTOS, uploadedPhotos);
                            fragment.getActivity().startActivityForResult(intent, code);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.show(fragment.getActivity(), "未授权读取相册，您将无法发布图片");
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // When the activity is recreated, the fragment manager restores the existing fragment
        // itself, so adding another here would stack a duplicate. The class-name tag is what
        // onActivityResult uses to find it again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new PhotoWallFragment(), PhotoWallFragment.class.getSimpleName()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request 22 come from a screen started from within this activity. Either
        // result code 22 or RESULT_OK closes the photo wall and reports RESULT_OK to the caller
        // with the same data. For example, a child returning 22 makes the caller see RESULT_OK.
        // Any other code, such as a cancel, leaves the wall open.
        if (requestCode == 22) {
            if (resultCode == 22) {
                setResult(RESULT_OK, data);
                finish();
            } else if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
        // Request 112 returns an image location under PARAM_IMG_URI. It is turned into an
        // UploadPicInfo and passed to the fragment's edit-and-share step; if the fragment cannot
        // be found by its tag, the result is dropped.
        if (requestCode == 112 && resultCode == RESULT_OK) {
            PhotoWallFragment photoWallFragment = (PhotoWallFragment) getSupportFragmentManager().findFragmentByTag(PhotoWallFragment.class.getSimpleName());
            if (photoWallFragment != null) {
                UploadPicInfo uploadPicInfo = new UploadPicInfo();
                // filePath and corpPath are both set to the same returned string, so the edit step
                // starts with identical source and crop paths.
                uploadPicInfo.filePath = data.getStringExtra(PARAM_IMG_URI);
                uploadPicInfo.corpPath = data.getStringExtra(PARAM_IMG_URI);
                photoWallFragment.jumpToEditShare(uploadPicInfo);
            }
        }


    }


}
