/*
 * Shows one photo of the gallery, loading it from its remote URL or from a local file path when no
 * URL is set. When a watermark string is supplied, the text is drawn into the loaded bitmap's
 * bottom-right corner before display. Photo taps are forwarded to the host activity through
 * OnPhotoTapListener, provided the activity implements it.
 */
package com.lorroro.zxbb.ui.activity.bigImgFlip;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.DensityUtil;

public class BigImgFragment extends BaseLifeCycleSupportFragment {

    private static final String PHOTO_INFO = "photoInfo";
    private static final String WATER_MARK = "waterMark";

    /**
     * The photo and watermark travel as arguments, so they survive the fragment being recreated by
     * the system.
     */
    public static BigImgFragment newInstance(UploadImgResultInfo photoInfo, String waterMark) {
        BigImgFragment fragment = new BigImgFragment();
        Bundle args = new Bundle();
        args.putParcelable(PHOTO_INFO, photoInfo);
        args.putString(WATER_MARK, waterMark);
        fragment.setArguments(args);
        return fragment;
    }

    private UploadImgResultInfo photoInfo;
    private String waterMark;
    private OnPhotoTapListener onPhotoTapListener;


    /**
     * Implemented by the host activity to learn that the shown photo was tapped.
     */
    public interface OnPhotoTapListener {
        void onTap();
    }

    @BindView(R.id.ivBigImg)
    PhotoView ivBigImg;

    /**
     * The framework recreates fragments through this no-argument constructor.
     */
    public BigImgFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only if newInstance was bypassed, leaving photoInfo null for
        // onViewCreated.
        if (getArguments() != null) {
            photoInfo = getArguments().getParcelable(PHOTO_INFO);
            waterMark = getArguments().getString(WATER_MARK);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts that do not implement the interface simply get no tap callbacks.
        if (activity instanceof OnPhotoTapListener) {
            onPhotoTapListener = (OnPhotoTapListener) activity;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so a tap arriving afterwards is dropped by the null check below.
        onPhotoTapListener = null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_big_img_item;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty new_pic_url means the photo is only local, so imgPath is loaded as a file URI.
        HhzImageLoader.downloadImage(getActivity(), TextUtils.isEmpty(photoInfo.new_pic_url)? "file://" + photoInfo.imgPath : photoInfo.new_pic_url, new HhzImageLoader.DownLoadImageFinishedListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                //添加水印
                if (bitmap != null && !bitmap.isRecycled()) {
                    // The load finishes asynchronously, so the fragment may already be detached;
                    // getResources and dip2px need a live activity.
                    if (!TextUtils.isEmpty(waterMark) && getActivity() != null){
                        float density = getResources().getDisplayMetrics().density;
                        // Drawing writes into the loaded bitmap itself, which Canvas requires to
                        // be mutable.
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//画笔
                        paint.setColor(Color.WHITE);
                        // text size scales with bitmap width relative to the screen width
                        float size = 10f * density * ((float) bitmap.getWidth() / JApplication.displayWidth);
                        paint.setTextSize(size);
                        // A semi-transparent black shadow keeps the white text readable on light
                        // images.
                        paint.setShadowLayer(2f, 2f, 2f, Color.argb(187,0,0,0));
                        // The watermark is a fixed prefix joined to the given string with "@".
                        String text = "示例家"+"@"+waterMark;
                        Rect rect = new Rect();
                        // The measured text width is used to right-align the watermark.
                        paint.getTextBounds(text, 0, text.length(), rect);
                        // x puts the text's right edge 10 dp from the bitmap's right side, and y
                        // puts the baseline 8 dp above the bottom.
                        int x = bitmap.getWidth()- rect.width() - DensityUtil.dip2px(getActivity(), 10f);
                        int y = bitmap.getHeight()- DensityUtil.dip2px(getActivity(), 8f);
                        canvas.drawText(text, x, y, paint);
                    }
                    ivBigImg.setImageBitmap(bitmap);
                }

            }
            @Override
            public void onFailed() {

            }
        });
        // Taps on the photo are passed to the host through the listener captured in onAttach.
        ivBigImg.setOnPhotoTapListener(new com.github.chrisbanes.photoview.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (onPhotoTapListener != null) {
                    onPhotoTapListener.onTap();
                }
            }
        });
    }
}
