/*
 * Static helpers for a GestureCropImageView: one sets a target aspect ratio and centres the
 * largest crop rectangle of that ratio in the view; two others report whether the image, after its
 * current rotation, shows wider than tall, using the view's bitmap or decoded
 * BitmapFactory.Options sizes.
 */
package com.yalantis.ucrop.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

public class CropHelper {


    public static void setTargetAspectRatio(float cropRateY, GestureCropImageView imageViewCrop) {
        imageViewCrop.setTargetAspectRatio(cropRateY);

        float width = imageViewCrop.getWidth();
        // cropRateY is width over height: a 1000x800 view at ratio 1.0 gives height 1000, which is
        // not under 800, so the else branch makes it 800x800.
        float height = width / cropRateY;
        if (height < imageViewCrop.getHeight()) {
            width = imageViewCrop.getWidth();
        } else {
            width = imageViewCrop.getHeight() * cropRateY;
            height = imageViewCrop.getHeight();
        }

        // Half the leftover space goes on each side; in the 800x800 case the rect is 100, 0, 900,
        // 800.
        RectF cropRect = new RectF(
                (imageViewCrop.getWidth() - width) / 2,
                (imageViewCrop.getHeight() - height) / 2,
                (imageViewCrop.getWidth() + width) / 2,
                (imageViewCrop.getHeight() + height) / 2);
        imageViewCrop.setCropRect(cropRect);
    }


    /**
     * 判断图片实际显示是否为横向的
     * 同时考虑图片旋转角度
     *
     * @return true为横向
     */
    public static boolean isImageLandscape(GestureCropImageView gestureCropImageView) {
        Bitmap bitmap = gestureCropImageView.getViewBitmap();
        if (bitmap == null) {
            throw new IllegalArgumentException("图片为空");
        } else {
            // The angle is cut to an int before the modulo, so 90 or 270 swaps the sides; a square
            // bitmap gives false.
            return (bitmap.getWidth() > bitmap.getHeight() && (int) gestureCropImageView.getCurrentAngle() % 180 == 0) || (bitmap.getWidth() < bitmap.getHeight() && (int) gestureCropImageView.getCurrentAngle() % 180 != 0);
        }
    }

    /**
     * 判断图片实际显示是否为横向的
     * 同时考虑图片旋转角度
     *
     * @param gestureCropImageView 图片view
     * @param options              图片的判断来源 options
     * @return true为横向
     */
    public static boolean isImageLandscape(GestureCropImageView gestureCropImageView, BitmapFactory.Options options) {
        return (options.outWidth > options.outHeight && (int) gestureCropImageView.getCurrentAngle() % 180 == 0) || (options.outWidth < options.outHeight && (int) gestureCropImageView.getCurrentAngle() % 180 != 0);
    }

}
