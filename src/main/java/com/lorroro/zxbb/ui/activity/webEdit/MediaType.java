package com.lorroro.zxbb.ui.activity.webEdit;

/** The kind of media the editor page reports a tap on. */
public enum MediaType {
    IMAGE
}
