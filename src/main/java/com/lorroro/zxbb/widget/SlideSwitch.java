/*
 * A View whose only state is one boolean. A click flips it through setStatus and then reports it
 * as SWITCH_ON or SWITCH_OFF, while a direct setStatus just redraws. onDraw fills a track with
 * fully rounded ends and puts the thumb at the right end when on and the left when off. The label
 * goes in the opposite end. The default size is 50 by 30 dp.
 */
package com.lorroro.zxbb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.utils.DensityUtil;

/**
 * On/off switch drawn as a rounded track with a round thumb; a tap flips it and reports the new
 * status (SWITCH_ON or SWITCH_OFF) to the listener. setStatus changes it without a report. The
 * track may show "开"/"关" on the side away from the thumb.
 */
public class SlideSwitch extends View {
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;
    private boolean textShown = true;
    private OnSwitchChangedListener onSwitchChangedListener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // The listener is told the status after the flip, read back from on.
            setStatus(!on);
            if (onSwitchChangedListener != null) {
                onSwitchChangedListener.onSwitchChanged(this, on ? SWITCH_ON : SWITCH_OFF);
            }
        });
    }

    public void setStatus(boolean on) {
        this.on = on;
        invalidate();
    }

    public void setTextIsShow(boolean shown) {
        textShown = shown;
        invalidate();
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        onSwitchChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(DensityUtil.dip2px(getContext(), 50), widthMeasureSpec),
                resolveSize(DensityUtil.dip2px(getContext(), 30), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the height, so the track ends are semicircles and the thumb and label
        // centres sit at r or w - r. For example, at 50 by 30 dp, r is 15 dp and the thumb centre
        // is at x = 35 dp when on.
        float h = getHeight(), w = getWidth(), r = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(on ? getResources().getColor(R.color.main_blue_color) : Color.rgb(0xdd, 0xdd, 0xdd));
        canvas.drawRoundRect(track, r, r, paint);
        float cx = on ? w - r : r;
        if (textShown) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(h * 0.4f);
            paint.setTextAlign(Paint.Align.CENTER);
            // Because ascent is negative, subtracting half of descent plus ascent from r centres
            // the text vertically on the track.
            canvas.drawText(on ? "开" : "关", on ? r : w - r, r - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(Color.WHITE);
        // The thumb is 2 dp smaller than the track radius, which leaves a ring of track colour
        // around it.
        canvas.drawCircle(cx, r, r - DensityUtil.dip2px(getContext(), 2), paint);
    }

    public interface OnSwitchChangedListener {
        void onSwitchChanged(SlideSwitch slideSwitch, int status);
    }
}
