package com.lorroro.zxbb.ui.eventbus;

/**
 * Filter state of the case list: 1 when a filter tag is chosen, 0 otherwise.
 */
public class ArticleTagEvent {
    private int i;

    public ArticleTagEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
