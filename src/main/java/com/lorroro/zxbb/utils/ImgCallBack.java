/*
 * Callback that delivers a Bitmap paired with an ImageView.
 */
package com.lorroro.zxbb.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImgCallBack
{
    public void resultImgCall(ImageView imgView, Bitmap bitmap);
}
