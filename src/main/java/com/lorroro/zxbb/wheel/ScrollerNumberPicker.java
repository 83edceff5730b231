package com.lorroro.zxbb.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorroro.zxbb.entity.AreaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of names (provinces, cities): five rows show, the middle one is selected. Dragging turns
 * the wheel row by row (selecting) and letting go settles on the middle row (endSelect).
 */
public class ScrollerNumberPicker extends View {

    public interface OnSelectListener {
        /** The wheel came to rest on row id. */
        void endSelect(int id, String text);

        /** Row id passed the middle while dragging. */
        void selecting(int id, String text);
    }

    private static final int VISIBLE_ROWS = 5;

    private final List<AreaInfo> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private int selected;
    /** Drag distance not yet turned into whole rows, in pixels. */
    private float offset;
    private float lastY;
    private OnSelectListener onSelectListener;

    public ScrollerNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<AreaInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selected = 0;
        offset = 0;
        invalidate();
    }

    /** Shows row index in the middle, without telling the listener. */
    public void setDefault(int index) {
        if (!data.isEmpty()) {
            selected = Math.max(0, Math.min(index, data.size() - 1));
            offset = 0;
            invalidate();
        }
    }

    public int getListSize() {
        return data.size();
    }

    /** Name of the middle row, or null when the wheel is empty. */
    public String getSelectedText() {
        AreaInfo info = getSelectedObj();
        return info == null ? null : info.name;
    }

    /** The middle row, or null when the wheel is empty. */
    public AreaInfo getSelectedObj() {
        return data.isEmpty() ? null : data.get(selected);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = Math.max(0, selected - VISIBLE_ROWS / 2 - 1); i <= Math.min(data.size() - 1, selected + VISIBLE_ROWS / 2 + 1); i++) {
            float y = centerY + (i - selected) * rowHeight + offset;
            paint.setColor(i == selected ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0xaa, 0xaa, 0xaa));
            String name = data.get(i).name;
            canvas.drawText(name == null ? "" : name, x, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                turn();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.endSelect(selected, getSelectedText());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the selection by the whole rows dragged; the ends of the list stop the wheel. */
    private void turn() {
        while (offset > rowHeight / 2 && selected > 0) {
            selected--;
            offset -= rowHeight;
            notifySelecting();
        }
        while (offset < -rowHeight / 2 && selected < data.size() - 1) {
            selected++;
            offset += rowHeight;
            notifySelecting();
        }
        offset = Math.max(-rowHeight / 2, Math.min(rowHeight / 2, offset));
    }

    private void notifySelecting() {
        if (onSelectListener != null) {
            onSelectListener.selecting(selected, getSelectedText());
        }
    }
}
