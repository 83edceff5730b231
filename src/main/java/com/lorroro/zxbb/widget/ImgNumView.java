/*
 * Compound view that pairs an icon with a count label, inflated from img_num; every setter
 * forwards to one of the two children.
 */
package com.lorroro.zxbb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.zxbb.R;

public class ImgNumView extends LinearLayout {

	private ImageView mImgView = null;
	private TextView mTextView = null;

	private Context mContext;

	public ImgNumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.img_num, this, true);

		mImgView = (ImageView) findViewById(R.id.iv_icon_user);
		mTextView = (TextView) findViewById(R.id.tv_num);

	}

	public void setImageResource(int resId) {
		mImgView.setImageResource(resId);

	}

	public void setText(String str) {
		// Null or empty input stores "0" and hides the label with INVISIBLE, so it keeps its
		// space.
		if(TextUtils.isEmpty(str)) {
			mTextView.setText("0");
			mTextView.setVisibility(INVISIBLE);
		} else {
			mTextView.setText(str);
			mTextView.setVisibility(VISIBLE);
		}
	}

	/**
	 * resId is a color resource, resolved through the resources.
	 */
	public void setTextColor(int resId) {
		mTextView.setTextColor(mTextView.getContext().getResources().getColor(resId));
	}

	/**
	 * Takes hex digits without the leading '#', e.g. "FF0000"; Color.parseColor throws
	 * IllegalArgumentException on a bad string.
	 */
	public void setTextColor(String resId) {
		mTextView.setTextColor(Color.parseColor("#"+resId));
	}

	/**
	 * TextView.setTextSize(float) takes scaled pixels (sp).
	 */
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

	/**
	 * Lets callers load images into the icon directly.
	 */
	public ImageView getImageView(){
		return  mImgView;
	}

}
