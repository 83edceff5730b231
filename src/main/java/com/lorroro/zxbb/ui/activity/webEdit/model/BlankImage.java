/*
 * Links a local image id to its local URL, handed to upload-success callbacks.
 */
package com.lorroro.zxbb.ui.activity.webEdit.model;

public class BlankImage {
    public String local_id;
    public String local_url;
}
