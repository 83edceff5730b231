/*
 * Collapses a long answer to a few lines ending in a coloured "全文" label, or adds that label when
 * the answer has images that are not shown. onDraw needs a TalkDetails in the R.id.tag_item tag.
 * It rewrites the text once and records the result in that object's collapsText and isCollaps.
 * When showAll is set, it instead clears isCollaps and lifts the line limit.
 */
package com.lorroro.zxbb.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.TalkDetails;

public class MoreAnswerView extends TextView {

    private void init() {
        setMaxLines(4);
    }

    public MoreAnswerView(Context context) {
        super(context);
        init();
    }

    public MoreAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoreAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setDisplayText(String moreText) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence txt = getText();
        int showLength = 0;
        try {
             // This is the index just past the visible text of the third line (line index 2). If
             // the layout has fewer lines, the exception leaves showLength at 0, which skips the
             // first branch and enters the second.
             showLength = getLayout().getLineVisibleEnd(2); //截断的最后一个index,某行显示的文字数实际上是比这个数小1
        } catch (IndexOutOfBoundsException e) {

        }
        TalkDetails details = (TalkDetails) getTag(R.id.tag_item);
        if (details.showAll) {
            details.isCollaps = false;
            setMaxLines(Integer.MAX_VALUE);
        } else {
            setMaxLines(4);
            // Example: with showLength 60 and a text length of 100, characters 0 to 58 are kept,
            // followed by "... ", a line break and the label.
            if (showLength > 0 && txt.length() > showLength) {
                // Only the raw content is rewritten. After setText the shown text differs from it,
                // so later redraws do not truncate or append a second time.
                if (TextUtils.equals(txt.toString(), details.answer_info.content)) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(txt.subSequence(0, showLength - 1))
                            .append("... ");
                    ssb.append("\n全文");
                    int primaryColor = getContext()
                            .getResources()
                            .getColor(R.color.main_blue_color);
                    ForegroundColorSpan span = new ForegroundColorSpan(primaryColor);
                    // The span covers the last two characters, which are the label itself.
                    ssb.setSpan(span, ssb.length() - 2, ssb.length(), Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(ssb);
                    details.collapsText = ssb.toString();
                    details.isCollaps = true;
                }
            } else if (txt.length() == showLength || showLength == 0) {
                // Text that fits, or whose line end could not be read, gets the label without
                // truncation only when the answer has images and they are not being shown.
                if (!details.showPic && details.answer_info.imgs != null && details.answer_info.imgs.size() > 0) {
                    if (TextUtils.equals(txt.toString(), details.answer_info.content)) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        ssb.append(txt)
                                .append("\n全文");
                        int primaryColor = getContext()
                                .getResources()
                                .getColor(R.color.main_blue_color);
                        ForegroundColorSpan span = new ForegroundColorSpan(primaryColor);
                        ssb.setSpan(span, ssb.length() - 2, ssb.length(), Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        setText(ssb);
                        details.collapsText = ssb.toString();
                        details.isCollaps = true;
                    }
                }
            }
        }
    }
}
