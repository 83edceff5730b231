/*
 * Event that carries only a string tag.
 */
package com.lorroro.zxbb.ui.activity.findDesigner;

public class FindDesignerUpdateEvent {
    public final String tag;
    public FindDesignerUpdateEvent(String tag) {
        this.tag = tag;
    }
}
