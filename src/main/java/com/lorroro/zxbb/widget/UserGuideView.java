/*
 * Lays out a guide image with a small hot area, a square of dip2px(30) on each side, over the
 * image's upper-right corner, and lets callers set the image and a click listener on that area.
 * Each constructor calls initView, which creates both children in code and adds them once; the
 * group's size always equals the image's measured size.
 */
package com.lorroro.zxbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorroro.zxbb.utils.DensityUtil;

public class UserGuideView extends ViewGroup
{
    private Context ctx;
    private View hotView;
    private ImageView guideView;
    public UserGuideView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
    }

    public UserGuideView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public UserGuideView(Context context)
    {
        super(context);
        initView();
    }

    private void initView()
    {
        ctx = getContext();
        guideView = new ImageView(ctx);
        guideView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        hotView = new View(ctx);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.width = DensityUtil.dip2px(ctx, 30);
        lp.height = DensityUtil.dip2px(ctx, 30);
        hotView.setLayoutParams(lp);

        addView(guideView);
        addView(hotView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(guideView, widthMeasureSpec, heightMeasureSpec);
        measureChild(hotView, widthMeasureSpec, heightMeasureSpec);

        // Overrides the size from super.onMeasure so the group is exactly as big as the image; the
        // hot area is measured only so onLayout can read its size.
        setMeasuredDimension(guideView.getMeasuredWidth(), guideView.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        guideView.layout(0, 0, guideView.getMeasuredWidth(), guideView.getMeasuredHeight());
        // The hot area sits dip2px(10) in from the image's right edge and dip2px(15) down from its
        // top, e.g. with an image 300 wide, a hot area 60 wide and offsets of 20 and 30 px, it
        // spans x 220 to 280 and y 30 to 90.
        hotView.layout(
            guideView.getMeasuredWidth() - hotView.getMeasuredWidth() - DensityUtil.dip2px(ctx, 10),
            DensityUtil.dip2px(ctx, 15),
            guideView.getMeasuredWidth() - DensityUtil.dip2px(ctx, 10),
            hotView.getMeasuredHeight() + DensityUtil.dip2px(ctx, 15));
    }

    public void setImageResource(int id)
    {
        guideView.setImageResource(id);
    }

    public void setOnClickHotView(OnClickListener clickListener)
    {
        hotView.setOnClickListener(clickListener);
    }

    public interface OnRemoveUserGuideListener
    {
        void onRemove();
    }
}
