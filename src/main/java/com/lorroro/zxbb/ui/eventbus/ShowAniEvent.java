package com.lorroro.zxbb.ui.eventbus;

/**
 * Posted by user-centre lists when scrolling stops (show 1) or starts (show 0), with the user's
 * type.
 */
public class ShowAniEvent {
    private String type;
    private int show;

    public ShowAniEvent(String type, int show) {
        this.type = type;
        this.show = show;
    }

    public String getType() {
        return type;
    }

    public int getShow() {
        return show;
    }
}
