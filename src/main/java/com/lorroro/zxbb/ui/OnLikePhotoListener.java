/*
 * Callback interface that receives the view on which a like happened.
 */
package com.lorroro.zxbb.ui;

import android.view.View;

public interface OnLikePhotoListener {
    /* 点赞 */
    void onLike(View v);


}
