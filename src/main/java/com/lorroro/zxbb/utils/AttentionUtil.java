package com.lorroro.zxbb.utils;

import android.widget.ImageView;

/**
 * Follow-button image for list rows: 1 shows "followed", anything else "follow". Same images as
 * DialogUtil.initAttention.
 */
public class AttentionUtil {

    public static void initAttention(int isAtten, ImageView iv) {
        DialogUtil.initAttention(isAtten, iv);
    }
}
