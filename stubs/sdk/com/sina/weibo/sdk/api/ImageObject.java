// Stand-in for the Sina Weibo SDK (3.x): the picture of a Weibo share, kept as JPEG bytes.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject {
    public String actionUrl;
    public String identify;
    public byte[] thumbData;
    public byte[] imageData;

    public void setThumbImage(Bitmap bitmap) {
        thumbData = jpeg(bitmap);
    }

    public void setImageObject(Bitmap bitmap) {
        imageData = jpeg(bitmap);
    }

    private static byte[] jpeg(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
