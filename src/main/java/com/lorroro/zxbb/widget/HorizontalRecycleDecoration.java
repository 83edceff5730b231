/*
 * Item decoration that adds a fixed right gap after items of a horizontal RecyclerView, skipping
 * header and trailing items.
 */
package com.lorroro.zxbb.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description : 水平排列的RecyclerView的等间距分割线
 *
 */

public class HorizontalRecycleDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int headerCount;
    private int bottomCount;

    public HorizontalRecycleDecoration(int space, int headerCount, int bottomCount) {
        this.space = space;
        this.headerCount = headerCount;
        this.bottomCount = bottomCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        //header间距
        if (pos < headerCount) {
            return;
        }
        //item间距
        if (pos < (parent.getLayoutManager().getItemCount() - 1 - bottomCount)) {
            outRect.right = space;
        }
    }
}
