/*
 * Sizes views to fit the screen. It converts between dp and pixels, and sets a view's width and
 * height from JApplication.displayWidth, either full width with the image's aspect ratio kept or
 * split into equal columns minus gaps. Every fit method edits the view's existing LayoutParams in
 * place and passes them back with setLayoutParams, so the view must already have params. Most
 * sizes use integer division, so fractions are dropped.
 */
package com.lorroro.zxbb.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorroro.zxbb.app.JApplication;

public class DensityUtil
{

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue)
    {
        // Density is read from the application's resources; the context argument is not used.
        // Adding 0.5 before the cast rounds to nearest for positive values: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        final float scale = JApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue)
    {
        // This is the same rounding in reverse: 100px at density 3 gives 33.3 + 0.5, truncated to
        // 33.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * @param image  需要设置的imagView
     * @param width  当前图片的宽度
     * @param height 当前图片的高度
     */
    public static void fitViewForDisplay(ImageView image, int width, int height)
    {
        int w = JApplication.displayWidth;
        // Height keeps the source aspect ratio, and multiplying before dividing keeps precision. A
        // 400x300 image on a 1080-wide screen gives 300 * 1080 / 400 = 810. A width of 0 throws.
        int h = (height * w) / width;

        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = h;
        lp.width = w;
        image.setLayoutParams(lp);
    }


    public static void fitViewForDisplayPart(View image, int width, int height, int part)
    {
        int w = JApplication.displayWidth / part;
        int h = (height * w) / width;

        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = h;
        lp.width = w;
        image.setLayoutParams(lp);
    }

    public static void fitViewForDisplayPart(View image, int width, int height, float part)
    {
        float w = JApplication.displayWidth / part;
        float h = (height * w) / width;

        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = (int) h;
        lp.width = (int) w;
        image.setLayoutParams(lp);
    }

    public static void fitViewForDisplayPart(View image, int width, int height, int part, int padd)
    {
        // part + 1 gaps are removed, one at each edge and one between each pair: 1080 wide, 3
        // parts and 12 padding give (1080 - 48) / 3 = 344.
        int w = (JApplication.displayWidth - (part + 1) * padd) / part;
        int h = (height * w) / width;

        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = h;
        lp.width = w;
        image.setLayoutParams(lp);
    }

    public static void fitViewForDisplayPart1(View image, int width, int part)
    {
        // Five gaps of the given width are removed before splitting, and the result is used for
        // both sides of a square.
        int w = (JApplication.displayWidth - width * 5) / part;

        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = w;
        lp.width = w;
        image.setLayoutParams(lp);
    }


    public static void fitViewDivide(View image, int padd, int part)
    {
        int w = (JApplication.displayWidth - (part + 1) * padd) / part;

        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = w;
        lp.width = w;
        image.setLayoutParams(lp);
    }


    public static void fitViewDivideNoBorderPadd(View image, int padd, int part)
    {
        // Only the part - 1 gaps between items are removed, none at the edges: 1080, 12 and 3 give
        // (1080 - 24) / 3 = 352.
        int w = (JApplication.displayWidth - (part - 1) * padd) / part;

        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = w;
        lp.width = w;
        image.setLayoutParams(lp);
    }

    public static void fitViewDivide(View image, int recyclerViewPadding, int padd, int part)
    {
        int w = (JApplication.displayWidth - recyclerViewPadding - (part + 1) * padd) / part;

        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = w;
        lp.width = w;
        image.setLayoutParams(lp);
    }

    public static void fitViewAssignWidth(View image, int width)
    {
        // Only the width changes; the height keeps whatever the params already held.
        int w = (JApplication.displayWidth - 5) / width;
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.width = w;
        image.setLayoutParams(lp);
    }

    public static void fitViewForDisplayPart(View image, int excptWidth, int part)
    {
        int w = (JApplication.displayWidth - excptWidth) / part;

        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = w;
        lp.width = w;
        image.setLayoutParams(lp);
    }

    /**
     * 参数都为dp
     */
    public static void fitViewFordip2px(ImageView image, Context context, int width, int height)
    {
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        int h = dip2px(context, height);
        lp.height = h;
        // MATCH_PARENT (-1) must skip conversion: at density 3, dip2px(-1) gives -3 + 0.5 = -2.5,
        // truncated to -2, which is WRAP_CONTENT.
        if (width == ViewGroup.LayoutParams.MATCH_PARENT)
        {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        else
        {
            int w = dip2px(context, width);
            lp.width = w;
        }
        image.setLayoutParams(lp);
    }

}
