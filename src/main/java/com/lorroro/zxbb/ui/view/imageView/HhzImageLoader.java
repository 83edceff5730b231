/*
 * Configures the Fresco image pipeline once per process and wraps common ways of putting images
 * into an HhzImageView: app resources, URLs, local file paths, resized files and blurred URLs. It
 * also fetches decoded bitmaps for callers through DownLoadImageFinishedListener. Every view
 * method replaces what the view shows, either through setImageURI or through a new controller. A
 * controller built with setOldController reuses the view's existing one. Nothing here works before
 * initImageLoader has run, because every method goes through Fresco's global pipeline or
 * controller builder.
 */
package com.lorroro.zxbb.ui.view.imageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.controller.HhzBitmapMemoryCacheParamsSupplier;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;

import java.util.ArrayList;
import java.util.List;

public class HhzImageLoader {

    private static final String TAG = HhzImageLoader.class.getSimpleName();

    /**
     * Shared placeholder colour ids for loadImageUrlToWithRandowLoading. It is filled lazily on
     * the first call and never cleared, so it holds exactly ten entries after that.
     */
    private static List<Integer> list = new ArrayList<>();


    /**
     * Fresco图片加载库初始化
     *
     * @param context
     */

    public static void initImageLoader(Context context) {
        // The guard makes repeated calls no-ops. The high-quality preference is therefore read
        // only at the first initialization, and a later change needs a new process to take effect.
        if (!Fresco.hasBeenInitialized()) {
            // ARGB_8888 is used when the preference is true or absent, otherwise RGB_565, which
            // takes half the memory per pixel. Downsampling is enabled so the ResizeOptions in
            // resizeImagePathTo can shrink images at decode time.
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                    .setBitmapsConfig(SharedPrefenceUtil.getBoolean(context, SharedPrefenceUtil.SETTING_HIGH_PIC, true) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565)
                    .setDownsampleEnabled(true)
                    .setBitmapMemoryCacheParamsSupplier(() -> new HhzBitmapMemoryCacheParamsSupplier(context).get())
                    .build();
            // Must run before any other method here, since they all use Fresco's global pipeline
            // or controller builder.
            Fresco.initialize(context, config);
        }
    }


    /**
     * 添加生命监听依赖
     *
     * @param context
     */
    public static void onResume(Context context) {
        // Pair with onPause: resuming lets the pipeline submit requests that were held back while
        // it was paused.
        Fresco.getImagePipeline().resume();

    }

    /**
     * 添加生命监听依赖
     *
     * @param context
     */
    public static void onPause(Context context) {
        Fresco.getImagePipeline().pause();
    }

    /**
     * 添加生命监听依赖
     *
     * @param context
     */
    public static void onDestroy(Context context) {
    }
    /**
     * 添加生命监听依赖  --> 大图回收
     *
     * @param
     */
    public static void clearMemoryCaches() {
        // Evicts Fresco's in-memory caches for every image in the app, not just one view. Disk
        // caches are left alone.
        Fresco.getImagePipeline().clearMemoryCaches();
    }


    /**
     * 加载图片资源
     *
     * @param hhzImageView
     * @param imgSource
     */

    public static void loadImageResourceTo(HhzImageView hhzImageView, int imgSource) {
        hhzImageView.setImageURI(Uri.parse("res://com.lorroro.m/" + imgSource));
    }


    /**
     * 加载图片资源
     *
     * @param hhzImageView
     * @param imgUrl
     */

    public static void loadImageUrlTo(HhzImageView hhzImageView, String imgUrl) {
        // TextUtils.isEmpty treats null and "" alike, so neither reaches Uri.parse(imgUrl).
        if (!TextUtils.isEmpty(imgUrl)) {
            hhzImageView.setImageURI(Uri.parse(imgUrl));
        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }
    }

    /**
     * 加载图片资源 预赋值
     *
     * @param hhzImageView
     * @param imgUrl
     */

    public static void loadImageUrlToWithRandowLoading(HhzImageView hhzImageView, String imgUrl) {

        if (list.size() == 0) {
            list.add(R.color.random_1);
            list.add(R.color.random_2);
            list.add(R.color.random_3);
            list.add(R.color.random_4);
            list.add(R.color.random_5);
            list.add(R.color.random_6);
            list.add(R.color.random_7);
            list.add(R.color.random_8);
            list.add(R.color.random_9);
            list.add(R.color.random_10);
        }



        if (!TextUtils.isEmpty(imgUrl)) {

            // The remainder of hashCode can be negative, so abs maps it into 0..9. For example, a
            // hash of -23 gives -23 % 10 = -3, then 3, which picks random_4. The same URL
            // therefore always gets the same placeholder colour.
            int result = Math.abs(imgUrl.hashCode() % list.size());

            int res = list.get(result);

            //预设的Drawable
            GenericDraweeHierarchy hierarchy = hhzImageView.getHierarchy();

            // These calls change the view's existing hierarchy in place. The 600 ms fade and the
            // colour placeholder stay on the view for later loads too, until they are changed
            // again.
            hierarchy.setFadeDuration(600);   //设置渐显的时间
            hierarchy.setPlaceholderImage(res,  ScalingUtils.ScaleType.FOCUS_CROP);

            hhzImageView.setImageURI(Uri.parse(imgUrl));
        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }
    }


    /**
     * 加载图片资源
     *
     * @param hhzImageView
     * @param imgPath
     */

    public static void loadImagePathTo(HhzImageView hhzImageView, String imgPath, boolean nocache) {
        if (nocache) {

            // Clears the whole memory cache, so a file rewritten at the same path is decoded again
            // instead of served from memory.
            clearMemoryCaches();
        }
        if (!TextUtils.isEmpty(imgPath)) {
            String uri = "file://" + imgPath;
            hhzImageView.setImageURI(Uri.parse(uri));
        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }
    }


    /**
     * 加载图片资源
     *
     * @param hhzImageView
     * @param imgPath
     */

    public static void resizeImagePathTo(HhzImageView hhzImageView, String imgPath, int resizeWidth, int resizeHeight) {
        if (!TextUtils.isEmpty(imgPath)) {
            Uri uri = Uri.parse("file://" + imgPath);
            // Width and height are in dp and go through DensityUtil.dip2px before becoming the
            // pixel size the decoder downsamples towards.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(hhzImageView.getContext(), resizeWidth), DensityUtil.dip2px(hhzImageView.getContext(), resizeHeight))).build();

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(hhzImageView.getController())
                    .setControllerListener(new BaseControllerListener() {
                    })
                    .build();

            hhzImageView.setController(controller);
        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }
    }

    /**
     * 下载图片
     *
     * @param context                       context
     * @param url                           图片链接
     * @param downLoadImageFinishedListener 下载监听
     */
    public static void downloadImage(Context context, String url, final DownLoadImageFinishedListener downLoadImageFinishedListener) {

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest imageRequest = ImageRequest.fromUri(url);
        // Fetches through the whole pipeline, so a bitmap already in cache is delivered without
        // downloading. The context argument is not used.
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, "Context");
        // Callbacks run on the UI thread, directly if the result arrives there already. Fresco
        // only guarantees the bitmap during onNewResultImpl, so a listener that keeps it must copy
        // it.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                // A null result returns without calling either listener method.
                if (bitmap == null) {
                    return;
                }

                downLoadImageFinishedListener.onFinish(bitmap);

            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                downLoadImageFinishedListener.onFailed();
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * 下载图片完成的回调
     */
    public interface DownLoadImageFinishedListener {
        void onFinish(Bitmap bitmap);

        void onFailed();
    }

    /**
     * 加载图片，并在后处理时把位图回调给监听
     *
     * @param hhzImageView
     * @param imgUrl
     */
    public static void downloadImgBitmap(HhzImageView hhzImageView, String imgUrl, final DownLoadImageFinishedListener downLoadImageFinishedListener) {
        if (!TextUtils.isEmpty(imgUrl)) {
            // The postprocessor receives the decoded bitmap that will be displayed, on a pipeline
            // thread rather than the UI thread. The listener therefore runs off the main thread,
            // and any change it makes to the bitmap shows in the view.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
                    .setPostprocessor(new BasePostprocessor() {
                        @Override
                        public void process(Bitmap bitmap) {
                            if (bitmap == null)
                                return;
                            // Unlike downloadImage, a null listener is allowed here: the image
                            // still loads and only the callback is skipped.
                            if (downLoadImageFinishedListener != null) {
                                downLoadImageFinishedListener.onFinish(bitmap);
                            }
                        }
                    })
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(hhzImageView.getController())
                    .build();
            hhzImageView.setController(controller);
        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }
    }

    /**
     * 高斯模糊
     *
     * @param hhzImageView
     * @param imgUrl
     * @param iterations
     * @param blurRadius
     */


    public static void loadBlurImageUrlTo(HhzImageView hhzImageView, String imgUrl, int iterations, int blurRadius) {
        if (!TextUtils.isEmpty(imgUrl)) {
            Uri uri = Uri.parse(imgUrl);

            //加样式

            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                    .build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(hhzImageView.getController())
                    .setImageRequest(request)
                    .build();

            hhzImageView.setController(controller);

        } else {
            hhzImageView.setImageURI(Uri.parse(""));
        }
    }
}
