package com.lorroro.zxbb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.PicUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.permission.RxScreenshotDetector;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImgActivity extends BaseActivity implements View.OnClickListener {

    private PhotoView photoView;
    private String mUrl = "";
    private String photo_id, waterMark, uid;
    private LinearLayout lin_loading;

    private static final String ARG_PHOTO_URL = "photoUrl";
    private static final String ARG_PHOTO_ID = "photoId";
    private static final String ARG_UID = "uid";
    private static final String ARG_WATER_MARK = "waterMark";

    /**
     * This is used as an extra key. Its int value 0 hides the loading panel; when the extra is
     * absent it reads as 1.
     */
    public static final String DO_NOT_DISPLAY_PROGRESSBAR = "don't display progressbar";

    /**
     * Every launcher records the launching class's simple name under "pre_page". This one also
     * passes the photo id and uid needed for statistics, and the nick used as the watermark.
     */
    public static void LaunchImgActivity(Context context, String photoUrl, String photoId, String uid, String nick) {
        Intent intent = new Intent(context, ImgActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_ID, photoId);
        intent.putExtra(ARG_PHOTO_URL, photoUrl);
        intent.putExtra(ARG_UID, uid);
        intent.putExtra(ARG_WATER_MARK, nick);
        context.startActivity(intent);
    }

    public static void LaunchImgActivity(Context context, String photoUrl) {
        Intent intent = new Intent(context, ImgActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_URL, photoUrl);
        context.startActivity(intent);
    }

    public static void LaunchImgActivity(Context context, String photoUrl, String nick) {
        Intent intent = new Intent(context, ImgActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_URL, photoUrl);
        intent.putExtra(ARG_WATER_MARK, nick);
        context.startActivity(intent);
    }

    /**
     * @param DisplayProgess 0: 不显示进度条
     */
    public static void LaunchImgActivity(Context context, String photoUrl, int DisplayProgess) {
        Intent intent = new Intent(context, ImgActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_URL, photoUrl);
        intent.putExtra(DO_NOT_DISPLAY_PROGRESSBAR, DisplayProgess);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_img;
    }

    @Override
    public void initView() {
        photoView = (PhotoView) findViewById(R.id.img_view);
        lin_loading = (LinearLayout) findViewById(R.id.lin_loading);
    }


    @Override
    public void initListener() {

        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {

            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                finish();
            }

        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCreateBody() {
        mUrl = getIntent().getStringExtra(ARG_PHOTO_URL);
        photo_id = getIntent().getStringExtra(ARG_PHOTO_ID);
        waterMark = getIntent().getStringExtra(ARG_WATER_MARK);
        uid = getIntent().getStringExtra(ARG_UID);
        // The flag is read again in the local-file branch to choose how the image is loaded.
        int i = getIntent().getIntExtra(DO_NOT_DISPLAY_PROGRESSBAR, 1);
        if (i == 0) {
            findViewById(R.id.lin_loading).setVisibility(View.GONE);
        }
        // Without a URL the screen reports an error and closes, and the return skips the loading
        // and statistics below.
        if (mUrl == null) {
            ToastUtil.show(getApplicationContext(), "地址错误！");
            lin_loading.setVisibility(View.GONE);
            finish();
            return;
        }
        // Any URL containing "http" counts as remote; everything else is treated as a local file
        // path.
        if (mUrl.contains("http")) {
            HhzImageLoader.downloadImage(this, mUrl, new HhzImageLoader.DownLoadImageFinishedListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    // Null or recycled bitmaps are ignored, and onFailed does nothing, so in those
                    // cases the loading panel stays visible.
                    if (bitmap != null && !bitmap.isRecycled()) {

                        if (!TextUtils.isEmpty(waterMark)) {
                            float density = getResources().getDisplayMetrics().density;
                            // Canvas draws straight into the downloaded bitmap, so the watermark
                            // becomes part of the displayed image; the bitmap must be mutable for
                            // this constructor.
                            Canvas canvas = new Canvas(bitmap);
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            paint.setColor(Color.WHITE);
                            // The size is 10dp scaled by bitmap width over screen width, so the
                            // mark keeps its on-screen size when the image fills the width:
                            // density 3, a 2160-px bitmap and a 1080-px screen give 10*3*2160/1080
                            // = 60 px.
                            paint.setTextSize(10 * density * bitmap.getWidth() / (float) JApplication.displayWidth);// 设置字体大小
                            paint.setShadowLayer(2, 2, 2, Color.argb(187, 0, 0, 0)); // 阴影
                            // The watermark is a fixed prefix, "@" and the nick.
                            String text = "示例家" + "@" + waterMark;
                            Rect rect = new Rect();
                            paint.getTextBounds(text, 0, text.length(), rect);// 获取text 宽高
                            // The text's right edge sits 10dp from the right and its baseline 8dp
                            // above the bottom. For example, a 2160x1440 bitmap with 400-px text
                            // and margins of 30 px and 24 px gives x = 1730 and y = 1416.
                            int width = bitmap.getWidth() - rect.width() - DensityUtil.dip2px(ImgActivity.this, 10);// 右边位置
                            int btwidth = bitmap.getHeight() - DensityUtil.dip2px(ImgActivity.this, 8);// 底部位置
                            canvas.drawText(text, width, btwidth, paint);
                        }
                        lin_loading.setVisibility(View.GONE);
                        photoView.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onFailed() {

                }
            });
            // The original-photo stat is sent when the intent carries a photo id, either as a
            // "photo_id" extra or under ARG_PHOTO_ID.
            String originalPhotoId = getIntent().hasExtra("photo_id") ? getIntent().getStringExtra("photo_id") : photo_id;
            if (!TextUtils.isEmpty(originalPhotoId)){
                Logger.t(context.getClass().getSimpleName()).e("photo_id : " + originalPhotoId);
                HashMap<String, String> map = new HashMap<>();
                map.put("photo_id", originalPhotoId);
                // The statistic is sent only for remote images and only when one of the two id
                // extras is non-empty.
                DialogUtil.clickStatic("photo-original", "1",map);
            }
        } else {
            // With the progress bar hidden, the local file goes through the async loader.
            // Otherwise it is decoded at once on this thread and the panel is hidden whatever the
            // decode returns.
            if (getIntent().getIntExtra(DO_NOT_DISPLAY_PROGRESSBAR, 1) == 0) {
                HhzImageLoader.downloadImage(ImgActivity.this, "file://" + mUrl, new HhzImageLoader.DownLoadImageFinishedListener() {
                    @Override
                    public void onFinish(Bitmap bitmap) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            lin_loading.setVisibility(View.GONE);
                            photoView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            } else {
                photoView.setImageBitmap(PicUtil.getSmallBitmap(mUrl));
                findViewById(R.id.lin_loading).setVisibility(View.GONE);
            }
        }


        Logger.t(context.getClass().getSimpleName()).e(mUrl);
        //初始化截屏检测

        if (!TextUtils.isEmpty(photo_id)) {
            RxScreenshotDetector
                    .start(this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // After onError the stream ends, so later screenshots on this screen
                            // are no longer reported.
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(String path) {
                            // The screenshot path is not used; each detection sends one
                            // "screenShot" event with the uid, photo id, this screen's name and
                            // the "large" type.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("uid", uid);
                            map.put("photo_id", photo_id);
                            map.put("viewController", ImgActivity.class.getSimpleName());
                            map.put("type", "large");
                            DialogUtil.clickStaticWithUid("screenShot", "1",map);
                        }
                    });
        }
        // The page statistic is recorded on every path that reaches here; the null-URL exit
        // returns before it.
        NetRequestUtil.addPageStatic(getIntent(), this);

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
