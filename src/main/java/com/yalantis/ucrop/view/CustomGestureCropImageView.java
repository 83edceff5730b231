package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yalantis.ucrop.util.RectUtils;

/**
 * uCrop's GestureCropImageView that also tells where its crop frame lies on the original picture
 * (getCropRect) and, in custom model, dims the picture outside the frame itself; otherwise the
 * layout's own cut mask covers it.
 */
public class CustomGestureCropImageView extends GestureCropImageView {
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private boolean customModel;

    public CustomGestureCropImageView(Context context) {
        this(context, null);
    }

    public CustomGestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x8c000000);
    }

    public void setCustomModel(boolean customModel) {
        this.customModel = customModel;
        invalidate();
    }

    /**
     * An empty frame (the view is not laid out yet) is ignored: the target ratio then frames the
     * picture once it is laid out.
     */
    @Override
    public void setCropRect(RectF rect) {
        if (rect.isEmpty()) return;
        super.setCropRect(rect);
        cropRect.set(rect.left - getPaddingLeft(), rect.top - getPaddingTop(),
                rect.right - getPaddingRight(), rect.bottom - getPaddingBottom());
        invalidate();
    }

    /**
     * Same frame as uCrop lays out for a new picture: the target ratio, as wide or as high as the
     * view, centred.
     */
    @Override
    protected void onImageLaidOut() {
        super.onImageLaidOut();
        if (getDrawable() == null) return;
        int height = (int) (mThisWidth / getTargetAspectRatio());
        if (height > mThisHeight) {
            int width = (int) (mThisHeight * getTargetAspectRatio());
            int halfDiff = (mThisWidth - width) / 2;
            cropRect.set(halfDiff, 0, width + halfDiff, mThisHeight);
        } else {
            int halfDiff = (mThisHeight - height) / 2;
            cropRect.set(0, halfDiff, mThisWidth, height + halfDiff);
        }
    }

    /**
     * The crop frame in pixels of the original picture turned by getCurrentAngle(), as the upload
     * sends it. Throws while no picture is shown.
     */
    public RectF getCropRect() {
        Bitmap bitmap = getViewBitmap();
        RectF image = RectUtils.trapToRect(mCurrentImageCorners);
        if (bitmap == null || image.isEmpty() || cropRect.isEmpty()) {
            throw new IllegalStateException("no picture to crop");
        }
        BitmapFactory.Options original = new BitmapFactory.Options();
        original.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(getImageInputPath(), original);
        float toOriginal = original.outWidth > 0
                ? Math.max(original.outWidth, original.outHeight) / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()) : 1;
        float scale = getCurrentScale() / toOriginal;
        return new RectF((cropRect.left - image.left) / scale, (cropRect.top - image.top) / scale,
                (cropRect.right - image.left) / scale, (cropRect.bottom - image.top) / scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (customModel && !cropRect.isEmpty()) {
            canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
            canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
            canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
            canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
        }
    }
}
