/*
 * A compound view built from a text and an image inflated from view_zan. Callers set the label
 * with setText and change the image through setBg.
 */
package com.lorroro.zxbb.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.zxbb.R;

public class ZanView extends LinearLayout {


    private TextView textView = null;

    private ImageView imageView = null;

    public ZanView(Context context) {
        super(context);
        initView(context);
    }

    public ZanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot set to true, the inflated children are added to this layout, so
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.view_zan, this, true);
        textView = (TextView) findViewById(R.id.tv_zan);
        imageView = (ImageView) findViewById(R.id.iv_zan);
    }


    public void setText(String text) {
        textView.setText(text);
    }

    public void setBg(int resId) {
        // Sets the background, not the image source.
        imageView.setBackgroundResource(resId);
    }

}
