package com.lorroro.zxbb.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description : 瀑布流的等间距layout
 *
 */

public class RecycleItemDecoration extends RecyclerView.ItemDecoration {

    private int tbSpace;
    private int lrSpace;

    private int spanCount;

    private int headerCount;

    private int bottomCount;

    public RecycleItemDecoration(int tbspace, int lrspace, int spanCount, int headerCount, int bottomCount) {
        this.tbSpace = tbspace;
        this.lrSpace = lrspace;
        this.spanCount = spanCount;
        this.headerCount = headerCount;
        this.bottomCount = bottomCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        if (pos < headerCount) {
            //header不设置间距
            return;
        }
        // Footer positions, the last bottomCount, get no offsets.
        if (pos < (parent.getLayoutManager().getItemCount() - bottomCount)) {
            // Columns are counted from the first item after the headers. Example: with spanCount 2
            // and lrSpace 20, column 0 gets left 20 and right 10, and column 1 gets left 10 and
            // right 20.
            int realPositon = pos - headerCount;
            //最左边
            if (realPositon % spanCount == 0) {
                outRect.left = lrSpace;
            } else {
                outRect.left = lrSpace / 2;
            }

            //最右边
            if ((realPositon + 1) % spanCount == 0) {
                outRect.right = lrSpace;
            } else {
                outRect.right = lrSpace / 2;
            }
            // Every content item gets the top gap, including the first row.
            outRect.top = tbSpace;
        }
    }
}
