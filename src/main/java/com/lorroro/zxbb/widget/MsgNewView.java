/*
 * Avatar with a new-message marker: setImageUrl hands the URL to HhzImageLoader, and setHasNewMsg
 * shows or hides the marker.
 */
package com.lorroro.zxbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class MsgNewView extends FrameLayout {

    private HhzImageView mImgView = null;
    private TextView mTextView = null;

    public MsgNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.msg_new_num, this, true);

        // Both ids come from msg_new_num, which the line above inflates and attaches to this view.
        mImgView = (HhzImageView) findViewById(R.id.iv_icon_user);
        mTextView = (TextView) findViewById(R.id.tv_num);

    }

    public void setImageUrl(String url) {
        HhzImageLoader.loadImageUrlTo(mImgView,url);
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        if(hasNewMsg) {
            mTextView.setVisibility(View.VISIBLE);
        } else {
            // Uses GONE rather than INVISIBLE, so the hidden marker takes no layout space.
            mTextView.setVisibility(View.GONE);
        }
    }
}
