/*
 * Posted on EventBus with an area list's first visible index and that item's left edge, which
 * travels in padding. tag tells which list the event came from.
 */
package com.lorroro.zxbb.ui.activity.findDesigner;

public class FindDesignerPositionEvent {

    public static final int FILTER = 0;
    public static final int FILTER_IN_RECYCLERVIEW = 1;

    public final int tag;
    public final int position;
    public final int padding;

    public FindDesignerPositionEvent(int position, int padding, int tag) {
        this.position = position;
        this.padding = padding;
        this.tag = tag;
    }
}
