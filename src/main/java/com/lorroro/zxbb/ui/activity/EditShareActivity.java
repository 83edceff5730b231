/*
 * Shows a photo and lets the user place up to six draggable text tags on it, then passes the tags
 * on. Callers start it through one of the static launch methods. initData reads their extras to
 * load the image, choose the mode and restore earlier tags through setBg, which also creates the
 * draggable helper that every tag action depends on. Taps on empty space or on a tag open
 * WriteTagActivity, and onActivityResult either adds a new tag at the tapped point or updates the
 * tapped one. The continue button collects tag positions in savePicture and then either returns
 * them or starts EditReleaseActivity, whose result is forwarded back to the caller.
 */
package com.lorroro.zxbb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.PhotoInfo;
import com.lorroro.zxbb.entity.PhotoTag;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.activity.tagView.DraggableRootView;
import com.lorroro.zxbb.ui.activity.tagView.DraggableViewHelper;
import com.lorroro.zxbb.ui.activity.tagView.PhotoTagViewHolder;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.FileUtil;
import com.lorroro.zxbb.utils.ImageTools;
import com.lorroro.zxbb.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 编辑图片标签界面
 */
public class EditShareActivity extends BaseActivity implements View.OnClickListener {
    private static final String PARAM_UPLOAD_PIC_INFO = "uploadPicInfo";
    private static final String PARAM_SECOND_EDIT_URI = "secondEditUri";
    /**
     * Extra key under which the WriteTagActivity result carries the edited PhotoTag; it is read in
     * onActivityResult.
     */
    public static final String PARAM_TAP_PIC_TAG = "tap_pid_tag";
    public static final String PARAM_TAG_TXT = "tag";
    public static final String PARAM_ACTIVITY_ID = "activity_id";
    public static final String PARAM_SECOND_EDIT = "second_edit";
    public static final String PARAM_ACTIVITY_TXT = "activityTxt";

    /**
     * Adding and editing a tag share this request code; onActivityResult tells them apart by the
     * returned tag's coordinates.
     */
    public static final int REQUEST_CODE_WRITETAG = 0;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ivImage)
    HhzImageView ivImage;
    @BindView(R.id.rootView)
    DraggableRootView rootView;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.vh_tv_right)
    TextView vhTvRight;
    private UploadPicInfo uploadPicInfo;
    private String imgUri;
    /**
     * Touch point of the last tap on empty image area. It is stored when WriteTagActivity is
     * started and used by addLabel as the new tag's center.
     */
    private float addX;
    private float addY;
    /**
     * Holder of the tag last tapped for editing. reStartLabel updates this holder, so it must be
     * set before an edit result arrives.
     */
    private PhotoTagViewHolder editViewHolder;
    private Bitmap currentBitmap;
    private String tagTxt;
    private String activity_id;
    private String activityTxt;//活动内容
    private boolean secondEdit;//是否需要二次编辑
    /**
     * Tags passed in for a second edit, which setBg places on the image. savePicture builds a
     * fresh PhotoInfo rather than reusing this one.
     */
    private PhotoInfo photoInfo;
    private boolean uploadForArticle;
    /**
     * 编辑分享图片
     *
     * @param activity      上下文
     * @param resquestCode  请求码
     * @param uploadPicInfo 上传图片信息
     * @param tag           直接添加到标签
     */
    public static void LaunchActivityForResult(Activity activity, int resquestCode, UploadPicInfo uploadPicInfo,
                                               String tag) {
        Intent intent = new Intent(activity, EditShareActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_UPLOAD_PIC_INFO, uploadPicInfo);
        intent.putExtra(PARAM_TAG_TXT, tag);
        // Only the second-edit launcher sets this true, which makes savePicture return the tags
        // instead of opening the release page.
        intent.putExtra(PARAM_SECOND_EDIT, false);
        activity.startActivityForResult(intent, resquestCode);
    }

    /**
     * 编辑分享图片,二次编辑
     *
     * @param activity     上下文
     * @param resquestCode 请求码
     */
    public static void LaunchActivityForResultSecondEditNative(Activity activity, int resquestCode, String path,
                                                               PhotoInfo photoInfo) {
        Intent intent = new Intent(activity, EditShareActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        // Without a path, no image extra is added. initData then leaves imgUri null and never
        // calls setBg, so draggableViewHelper stays null and taps on the image are ignored.
        if (!TextUtils.isEmpty(path)) {
            intent.putExtra(PARAM_SECOND_EDIT_URI, path);
        }
        intent.putExtra(PARAM_SECOND_EDIT, true);
        intent.putExtra("photoInfo", photoInfo);
        activity.startActivityForResult(intent, resquestCode);
    }

/**
 * 编辑话题与照片标签
 *  @param activity     上下文
 * @param resquestCode 请求码
 * @param uploadPicInfo 上传图片信息
 * @param activity_id  参与活动id
 * @param activityTxt  参与活动内容
 */
public static void LaunchActivityForResult(Activity activity,  int resquestCode, UploadPicInfo
        uploadPicInfo, String activity_id, String activityTxt) {
    Intent intent = new Intent(activity, EditShareActivity.class);
    intent.putExtra("pre_page", activity.getClass().getSimpleName());
    intent.putExtra(PARAM_UPLOAD_PIC_INFO, uploadPicInfo);
    // A non-empty activity_id makes savePicture take the activity route with request code 202,
    // whose result is forwarded as 22.
    intent.putExtra(PARAM_ACTIVITY_ID, activity_id);
    intent.putExtra(PARAM_ACTIVITY_TXT, activityTxt);
    intent.putExtra(PARAM_SECOND_EDIT, false);
    activity.startActivityForResult(intent, resquestCode);
}

    /**
     * 编辑分享图片
     *
     * @param activity      上下文
     * @param resquestCode  请求码
     * @param uploadPicInfo 上传图片信息
     */
    public static void LaunchActivityForResult(Activity activity, boolean upLoadForArticle, int resquestCode, UploadPicInfo uploadPicInfo) {
        Intent intent = new Intent(activity, EditShareActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_UPLOAD_PIC_INFO, uploadPicInfo);
        intent.putExtra(PARAM_SECOND_EDIT, false);
        // Read only in the last branch of savePicture, when neither an activity id nor a tag text
        // is set.
        intent.putExtra("uploadForArticle", upLoadForArticle);
        activity.startActivityForResult(intent, resquestCode);
    }

    protected boolean isLastRequest = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_share_new);
        // Views must be bound before initData, because it may change vhIvBack and setBg hands
        // container, rootView and ivImage to DraggableViewHelper.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initEvent() {
        rootView.setRootViewClick(new DraggableRootView.RootViewClick() {
            @Override
            public void click(float x, float y) {
                // The helper is null when no image was loaded, so taps are ignored.
                if (draggableViewHelper == null) {
                    return;
                }
                // At five tags a tap still opens WriteTagActivity; at six a toast is shown and the
                // tap point is discarded. The result arrives later, after addX and addY are
                // stored.
                if (draggableViewHelper.dragViewCount() < 6) {
                    WriteTagActivity.LaunchActivity(EditShareActivity.this, REQUEST_CODE_WRITETAG);
                    addX = x;
                    addY = y;
                } else {
                    Logger.t("zouxipu").d("温馨提示 不能超过6个");
                    ToastUtil.show(context, "点图标签最多6个哦~");
                }

            }
        });
        rootView.setChildClick(new DraggableRootView.ChildClick() {
            @Override
            public void click(View child, float x, float y) {

                // The helper maps each tag view back to its holder. The holder is remembered so
                // that reStartLabel updates this same tag when the edit result returns.
                editViewHolder = (PhotoTagViewHolder) DraggableViewHelper.ViewHolder.get(child);
                WriteTagActivity.LaunchActivity(EditShareActivity.this, editViewHolder.photoTag,REQUEST_CODE_WRITETAG);
            }
        });
        rootView.setChildLongClick(new DraggableRootView.ChildLongClick() {
            @Override
            public void click(final View child) {
                AlertDialog alertDialog = new AlertDialog.Builder(EditShareActivity.this, R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.delete_tag)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setPositiveButton(R.string.delete, (dialog, which) -> {
                            // The holder is looked up from the long-pressed view only when
                            // deletion is confirmed, then removed through the helper.
                            PhotoTagViewHolder childVh = (PhotoTagViewHolder) DraggableViewHelper.ViewHolder.get(child);
                            draggableViewHelper.removeFromRoot(childVh);
                        }).create();
                alertDialog.show();
            }
        });
    }

    private void savePicture() {
        PhotoInfo photoInfo = new PhotoInfo();
        // Each tag's direction and both position forms are written back into its PhotoTag before
        // it is collected.
        List<DraggableViewHelper.ViewHolder> viewHolders = draggableViewHelper.getDragViews();
        for (int i = 0; i < viewHolders.size(); i++) {
            PhotoTag photoTag = ((PhotoTagViewHolder) viewHolders.get(i)).photoTag;
            // Arrow 0 means the holder faces right and 1 means otherwise, matching setBg, which
            // treats arrow == 0 as right-facing.
            if (viewHolders.get(i).toRight()) {
                photoTag.local.arrow = 0;
                photoTag.center_local.arrow = 0;
            } else {
                photoTag.local.arrow = 1;
                photoTag.center_local.arrow = 1;
            }
            // local keeps the left/top corner and center_local keeps getX/getY. setBg falls back
            // to local only when a center coordinate is -1.
            photoTag.local.x = viewHolders.get(i).getLeft();
            photoTag.center_local.x = viewHolders.get(i).getX();
            photoTag.local.y = viewHolders.get(i).getTop();
            photoTag.center_local.y = viewHolders.get(i).getY();
            photoInfo.tags.add(photoTag);
        }

        // In a second edit, the tags go straight back to the caller as RESULT_OK, and no release
        // page is opened.
        if (secondEdit) {
            Intent data = new Intent();
            data.putExtra("photoInfo", photoInfo);
            setResult(RESULT_OK, data);
            finish();

        } else {
            // Routes are tried in priority order: activity id, then tag text, then the article
            // flag. The activity route uses request code 202 and the others use 22;
            // onActivityResult forwards both.
            if (!TextUtils.isEmpty(activity_id)) {
                EditReleaseActivity.LaunchActivityForResult(this, uploadPicInfo, photoInfo, activity_id,activityTxt,202);

            } else if (!TextUtils.isEmpty(tagTxt)) {
                EditReleaseActivity.LaunchActivityForResult(this, uploadPicInfo, photoInfo, tagTxt,22);
            } else {
                EditReleaseActivity.LaunchActivityForResult(this,uploadForArticle, uploadPicInfo, photoInfo,22);
            }
        }
    }

    /**
     * 加载本地图片,过大时先压缩
     */
    private void loadImg() {
        if (TextUtils.isEmpty(imgUri) || imgUri.length() <= 6 || !TextUtils.equals(imgUri.substring(0, 7), "http://")) {
            if (!TextUtils.isEmpty(imgUri) && imgUri.length() > 6 && TextUtils.equals(imgUri.substring(0, 7), "file://")) {
                imgUri = imgUri.substring(7);
            }
            // Files over 4 MB (4 * 1024 * 1024 = 4194304 bytes) are compressed into corp.jpg under
            // Constant.FILE_PATH, and that file is loaded instead. Every compression targets this
            // same file.
            if (FileUtil.getFileSize(imgUri) > 4 * 1024 * 1024) {
                String resultPath = Constant.FILE_PATH + "/corp.jpg";
                ImageTools.compress(imgUri, resultPath, 4096);
                imgUri = resultPath;
            }
            currentBitmap = ImageTools.getPhotoFromSDCard(imgUri);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // If both image extras are present, the second-edit path is handled afterwards, so its
        // imgUri replaces the upload one.
        if (intent.hasExtra(PARAM_UPLOAD_PIC_INFO)) {
            uploadPicInfo = intent.getParcelableExtra(PARAM_UPLOAD_PIC_INFO);
            imgUri = uploadPicInfo.corpPath;
            loadImg();
        }

        if (intent.hasExtra(PARAM_SECOND_EDIT_URI)) {
            imgUri = intent.getStringExtra(PARAM_SECOND_EDIT_URI);
            loadImg();
        }

        if (intent.hasExtra(PARAM_ACTIVITY_TXT)) {
            activityTxt = intent.getStringExtra(PARAM_ACTIVITY_TXT);
        }
        if (intent.hasExtra(PARAM_ACTIVITY_ID)) {
            activity_id = intent.getStringExtra(PARAM_ACTIVITY_ID);
        }
        if (intent.hasExtra(PARAM_TAG_TXT)) {
            tagTxt = intent.getStringExtra(PARAM_TAG_TXT);
        }
        if (intent.hasExtra(PARAM_SECOND_EDIT)) {
            secondEdit = intent.getBooleanExtra(PARAM_SECOND_EDIT, false);
        }
        // photoInfo must be read before setBg runs below, or existing tags would not be restored.
        if (intent.hasExtra("photoInfo")) {
            photoInfo = intent.getParcelableExtra("photoInfo");
        }
        if (secondEdit) {
            vhIvBack.setImageResource(R.mipmap.icon_close);
        }

        uploadForArticle=intent.getBooleanExtra("uploadForArticle",false);

        // A decoded bitmap is passed with zero size, which makes setBg use the bitmap. An http URI
        // is sized by the width and height BitmapUtils reports for it.
        if (currentBitmap != null) {

            setBg(0, 0);
        } else if (!TextUtils.isEmpty(imgUri) && imgUri.contains("http://")) {
            setBg(BitmapUtils.getWidth(imgUri), BitmapUtils.getHeight(imgUri));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The hint switches once at least one tag exists, and it is refreshed each time the screen
        // returns from WriteTagActivity.
        if (draggableViewHelper == null || draggableViewHelper.dragViewCount() == 0) {
            tvInfo.setText(R.string.before_add_tag);
        } else {
            tvInfo.setText(R.string.after_add_tag);
        }

    }

    DraggableViewHelper draggableViewHelper;

    private void setBg(int picWidth, int picHeight) {
        // A zero width or height with a bitmap selects the bitmap overload; otherwise the helper
        // loads imgUri at the given size.
        if ((picHeight == 0 || picWidth == 0) && currentBitmap != null) {
            draggableViewHelper = DraggableViewHelper.init(container, rootView, ivImage,
                    currentBitmap);
        } else {
            draggableViewHelper = DraggableViewHelper.init(container, rootView, ivImage,
                    imgUri, picWidth, picHeight);
        }

        if (photoInfo != null && photoInfo.tags != null) {
            for (int i = 0; i < photoInfo.tags.size(); i++) {
                PhotoTagViewHolder photoTagViewHolder = new PhotoTagViewHolder(rootView, photoInfo
                        .tags.get(i));
                // A -1 center coordinate marks a tag with only a corner position, so it is placed
                // by left/top. In both branches, arrow 0 means right-facing.
                if (photoInfo.tags.get(i).center_local.x == -1 || photoInfo.tags.get(i).center_local.y == -1) {
                    draggableViewHelper.addToParentByLeftTop(photoTagViewHolder,
                            photoInfo.tags.get(i).local.x,
                            photoInfo.tags.get(i).local.y, photoInfo.tags.get(i).local.arrow == 0);
                } else {
                    draggableViewHelper.addToParent(photoTagViewHolder,
                            photoInfo.tags.get(i).center_local.x,
                            photoInfo.tags.get(i).center_local.y, photoInfo.tags.get(i).center_local.arrow == 0);
                }

            }
        }
    }

    private void initView() {
        vhTvTitle.setText("添加点图标签");
        vhTvRight.setVisibility(View.VISIBLE);
        vhTvRight.setText("继续");

    }

    @OnClick({R.id.vh_iv_back, R.id.vh_tv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vh_iv_back:
                // Back only finishes, without setting a result.
                finish();
                break;
            case R.id.vh_tv_right:
                savePicture();
                break;
            default:
                break;
        }
    }

    /**
     * 直接添加到标签
     *
     * @param tagItem 标签内容
     */
    private void addLabel(PhotoTag tagItem) {
        // The tap point is copied into the tag so its stored center matches where the view is
        // placed.
        tagItem.center_local.x = addX;
        tagItem.center_local.y = addY;

        PhotoTagViewHolder photoTagViewHolder = new PhotoTagViewHolder(rootView, tagItem);
        draggableViewHelper.addToParent(photoTagViewHolder, addX, addY);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned tag with either coordinate pair fully set is an existing tag and replaces the
        // edited holder's tag. Otherwise it is new and goes at the last tap point. For example,
        // center (120, -1) with local (-1, -1) sets neither pair fully, so addLabel is called.
        if (requestCode == REQUEST_CODE_WRITETAG && resultCode == RESULT_OK) {
            if (data.hasExtra(PARAM_TAP_PIC_TAG)) {
                PhotoTag tag = data.getParcelableExtra(PARAM_TAP_PIC_TAG);
                if ((tag.center_local.x != -1 && tag.center_local.y != -1) || (tag.local.x != -1 && tag.local.y != -1)) {
                    reStartLabel(tag);
                } else {
                    addLabel(tag);
                }
            }
        }else if (requestCode == 22 && (resultCode == Activity.RESULT_OK || resultCode==22)) {
            setResult(RESULT_OK,data);
            finish();
        }else if(resultCode == RESULT_OK && requestCode == 202){
            setResult(22,data);
            finish();
        }
    }



    private void reStartLabel(PhotoTag tag) {
        // Relies on editViewHolder having been set by the most recent tap on a tag.
        editViewHolder.resetPhotoTag(tag);
    }



}
