/*
 * Pairs an image with a count label, both inflated from water_num, and forwards image and text
 * styling calls to those two children.
 */
package com.lorroro.zxbb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.zxbb.R;

/**
 * 图片加数量
 * 
 */
public class WaterfallImgNumView extends LinearLayout {

	// WaterfallImgNumView 的上下文
	private Context mContext;
	// 图片
	private ImageView mImgView = null;
	// 自定义的文字view
	private TextView mTextView = null;
	
	public WaterfallImgNumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.water_num, this, true);
		mImgView = (ImageView) findViewById(R.id.iv_icon_user);
		mTextView = (TextView) findViewById(R.id.tv_num);
		
	}
	
	public void setImageResource(int resId){
		mImgView.setImageResource(resId);
	}
	
	public void setText(String value){

		// Null or empty input hides the label with INVISIBLE rather than GONE, so it keeps its
		// space and the layout does not shift.
		if (TextUtils.isEmpty(value)) {
			mTextView.setText("0");
			mTextView.setVisibility(View.INVISIBLE);
		} else {
			mTextView.setText(value);	
			mTextView.setVisibility(View.VISIBLE);
		}
	}
	public void setTextColor(int resId){
		mTextView.setTextColor(mTextView.getContext().getResources().getColor(resId));
	}
	public void setTextColor(String str){
		// Callers pass the hex digits without the leading '#', e.g. "FF0000"; Color.parseColor
		// throws IllegalArgumentException on text it cannot parse.
		mTextView.setTextColor(Color.parseColor("#"+str));
	}
	public void setTextSize(float size){
		mTextView.setTextSize(size);
	}
	/**
	 * The int value is widened to float and, like the other overload, taken by TextView as a size
	 * in scaled pixels.
	 */
	public void setTextSize(int color){
		mTextView.setTextSize(color);
	}
	
	public void setImageDrawable(Drawable top){
		mImgView.setImageDrawable(top);
	}
	
	public ImageView getImageView(){
		return this.mImgView;
	}
	
}
