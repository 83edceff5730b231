/*
 * A vertical LinearLayout holding a content TextView and a toggle TextView. setText renders the
 * HTML, wires its links and collapses the content. After the next layout pass it shows the toggle
 * only when the text runs past the collapsed line limit. Clicking the toggle switches between that
 * limit and no limit.
 */
package com.lorroro.zxbb.widget;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.zxbb.utils.CustomUrlSpan;

/**
 * HTML text shown collapsed to a few lines, with a toggle below it ("展开"/"收起") when the text is
 * longer. Links in the text go to the given command.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 4;

    private final TextView content;
    private final TextView toggle;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setMaxLines(COLLAPSED_LINES);
        toggle = new TextView(context);
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(v -> setExpanded(!expanded));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String html, CustomUrlSpan.Command command) {
        content.setText(Html.fromHtml(html == null ? "" : html));
        // Link spans only receive clicks when a LinkMovementMethod is set.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        CustomUrlSpan.clickifyTextView(content, command);
        // Each new text starts collapsed, even if the previous one was expanded.
        setExpanded(false);
        // The line count is known only after layout.
        content.post(() -> toggle.setVisibility(content.getLineCount() > COLLAPSED_LINES ? View.VISIBLE : View.GONE));
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        // Integer.MAX_VALUE lifts the line cap so the whole text shows.
        content.setMaxLines(expand ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggle.setText(expand ? "收起" : "展开");
    }
}
