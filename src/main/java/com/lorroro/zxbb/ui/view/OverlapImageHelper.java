/*
 * Clears a FrameLayout and fills it with count avatar items in a row, each offset so that
 * neighbours overlap. Each avatar view and its index are then handed to an ImageProcessor.
 */
package com.lorroro.zxbb.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class OverlapImageHelper {
    public static void addImageIntoViewGroup(Context context, FrameLayout flOverlap, int imgOverlapWidth, int imgWidth, int count, ImageProcessor processor) {
        flOverlap.removeAllViews();

        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding. For example, width 30 and overlap 10 at density 2 give
        // 60 and 20 px, so item i starts 40 * i px from the left.
        int IMG_OVERLAY_WIDTH = (int) (imgOverlapWidth * density + 0.5f);
        int IMG_WIDTH = (int) (imgWidth * density + 0.5f);

        // Adding from the last index down puts item 0 in last, so it draws on top of the others. A
        // count of zero leaves the layout empty.
        for (int i = count - 1; i >= 0; i--) {
            RelativeLayout rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_join_user, flOverlap, false);
            HhzImageView ivAvatar = (HhzImageView) rl.findViewById(R.id.ivAvatar);

            FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(IMG_WIDTH, IMG_WIDTH);
            llp.setMargins((IMG_WIDTH - IMG_OVERLAY_WIDTH) * i, 0, 0, 0);

            flOverlap.addView(rl, llp);

            processor.process(ivAvatar, i);
        }
    }

    public interface ImageProcessor {
        void process(HhzImageView ivAvatar, int position);
    }
}
