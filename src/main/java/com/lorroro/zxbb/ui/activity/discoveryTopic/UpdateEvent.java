package com.lorroro.zxbb.ui.activity.discoveryTopic;

/**
 * Posted when a topic filter tag is chosen; holds the tag's label.
 */
public class UpdateEvent {
    public final String tag;
    public UpdateEvent(String tag) {
        this.tag = tag;
    }
}
