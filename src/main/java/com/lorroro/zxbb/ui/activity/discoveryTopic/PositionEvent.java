/*
 * Immutable EventBus message carrying a list position, a pixel offset named padding, and a tag
 * naming the sending strip.
 */
package com.lorroro.zxbb.ui.activity.discoveryTopic;

public class PositionEvent {
    public static final int FILTER = 0;
    public static final int FILTER_IN_RECYCLERVIEW = 1;

    public PositionEvent(int position , int padding , int tag) {
        this.position = position;
        this.padding = padding;
        this.tag = tag;
    }

    public final int position;
    public final int padding;
    public final int tag;
}
