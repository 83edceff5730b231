/*
 * Icon with a count badge, inflated from msg_num. Setters forward to the image or the count text,
 * and a count of "0" hides the badge.
 */
package com.lorroro.zxbb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroro.zxbb.R;

public class MsgNumView extends FrameLayout {

    private ImageView mImgView = null;
    private TextView mTextView = null;

    public MsgNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.msg_num, this, true);

        mImgView = (ImageView) findViewById(R.id.iv_icon_user);
        mTextView = (TextView) findViewById(R.id.tv_num);

    }

    public void setImageResource(int resId) {
        mImgView.setImageResource(resId);

    }

    public void setText(String str) {
        // str must not be null. Only the exact text "0" hides the badge, so "00" or "" stay
        // visible. INVISIBLE keeps the badge's space, and the text is set either way.
        if(str.equals("0")){
            mTextView.setVisibility(View.INVISIBLE);
        }else{
            mTextView.setVisibility(View.VISIBLE);
        }

        mTextView.setText(str);
    }

    public void setTextColor(int resId) {
        // The int goes straight to TextView.setTextColor, so it is taken as a color value such as
        // 0xFFFF0000, not as a resource id.
        mTextView.setTextColor(resId);
    }

    public void setTextColor(String resId) {

        // Takes hex digits without '#', e.g. "FF0000".
        mTextView.setTextColor(Color.parseColor("#"+resId));
    }

    public void setTextSize(float size) {
        mTextView.setTextSize(size);
    }

    /**
     * This sets the text size, like the float overload. An int argument selects this overload
     * instead of the float one.
     */
    public void setTextSize(int color) {
        mTextView.setTextSize(color);
    }

    public void setImageDrawable(Drawable imageDrawable) {
        mImgView.setImageDrawable(imageDrawable);
    }

    public ImageView getImageView(){
        return  mImgView;
    }
}
