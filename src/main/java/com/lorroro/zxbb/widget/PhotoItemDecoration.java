package com.lorroro.zxbb.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gaps of space between the cells of a photo grid of spanCount columns, with no gap on the
 * outer edges. The first headerCount and last bottomCount rows get no offsets.
 */
public class PhotoItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;
    private final int headerCount;
    private final int bottomCount;

    public PhotoItemDecoration(int space, int spanCount, int headerCount, int bottomCount) {
        this.space = space;
        this.spanCount = spanCount;
        this.headerCount = headerCount;
        this.bottomCount = bottomCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos < headerCount || pos >= state.getItemCount() - bottomCount) {
            return;
        }
        int index = pos - headerCount;
        int column = index % spanCount;
        // Each cell gives up the same total width, so all columns stay equally wide.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (index >= spanCount) {
            outRect.top = space;
        }
    }
}
