/*
 * Shows text limited to a line count, replacing it with a prefix ending in "..." when it does not
 * fit. showText stores the full string and the limit, then calls setText. The measure pass that
 * follows runs onMeasure, which truncates through buildMoreText, lifts the line limit and tells
 * MaxLinesCallback whether the text was shortened. showAllText sets showAll, so onMeasure only
 * reports false.
 */
package com.lorroro.zxbb.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.RequiresApi;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class MoreTextView extends TextView {
    public static final String ELLIPSIZE = "...";

    private int maxLines = 3;

    MaxLinesCallback maxLinesCallback;

    private boolean showAll = false;

    /**
     * Full string from showText or showAllText, kept because the displayed text may be a shortened
     * copy.
     */
    private String text;

    public void setMaxLinesCallback(MaxLinesCallback mCallback) {
        this.maxLinesCallback = mCallback;
    }

    public MoreTextView(Context context) {
        super(context);
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public MoreTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getLayout() == null) return;
        Layout layout = getLayout();

        if (!showAll) {
            int showLength = 0;
            try {
                // Clamping to the real line count keeps the index inside the layout when the text
                // has fewer lines than the limit. An out-of-range index leaves showLength at 0.
                int maxlines = Math.min(layout.getLineCount(), maxLines);
                showLength = layout.getLineVisibleEnd(maxlines - 1); //截断的最后一个index,某行显示的文字数实际上是比这个数小1
            } catch (IndexOutOfBoundsException e) {

            }
            String displayText = "";
            Log.v("MM", "lastCharDown : " + showLength + ", " + getLineCount());
            if (text != null && showLength <= text.length()) {
                displayText = text.substring(0, showLength);
            }
            Log.v("MM", "displayText : " + displayText + ", " + displayText.length());
            // When the whole string fits, nothing is replaced and the callback gets false. A
            // shortened string gets true below.
            if (text == null || TextUtils.equals(displayText, text)) {
                if (maxLinesCallback != null) {
                    maxLinesCallback.onLines(this, false);
                }
            } else {
                // The limit is lifted before setText so the shortened text is laid out without it.
                setMaxLines(Integer.MAX_VALUE);
                SpannableStringBuilder ssb = buildMoreText(displayText, layout.getPaint());
                setText(ssb);
                if (maxLinesCallback != null) {
                    maxLinesCallback.onLines(this, true);
                }
            }
        } else {
            if (maxLinesCallback != null) {
                maxLinesCallback.onLines(this, false);
            }
        }
    }


    private SpannableStringBuilder buildMoreText(String displayText, Paint paint) {
        SpannableStringBuilder ssb;
        if (displayText != null && !displayText.isEmpty()) {
            ssb = new SpannableStringBuilder();
            float totleWidth = paint.measureText(ELLIPSIZE);
            float wid = 0;
            // Walks back from the end, measuring ever longer suffixes, until one is at least as
            // wide as "...". Those characters are dropped so the ellipsis takes their space.
            // Example: if the last character is narrower than "..." but the last two are wider,
            // the loop exits with cutIndex at length - 3, and the prefix keeps length - 2
            // characters.
            int cutIndex = displayText.length() - 1;
            while (cutIndex >= 0 && wid >= 0 && wid < totleWidth) {
                String tmp = displayText.substring(cutIndex);
                wid = paint.measureText(tmp);
                cutIndex--;
            }
            ssb.append(displayText.subSequence(0, cutIndex + 1));
            ssb.append(ELLIPSIZE);
        } else {
            // An empty string gives an empty builder.
            ssb = new SpannableStringBuilder(displayText);
        }
        return ssb;
    }

    //直接展示最大行数
    public void showText(String text, int maxLines) {
        showAll = false;
        this.text = text;
        this.maxLines = maxLines;
        setMaxLines(maxLines);
        setText(text);
    }

    public void showAllText(String text) {
        showAll = true;
        this.text = text;
        setMaxLines(Integer.MAX_VALUE);
        setText(text);
    }

    public interface MaxLinesCallback {
        void onLines(TextView textView, boolean fullDisplay);
    }

}
