package com.lorroro.zxbb.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * A link in HTML text that hands its address and text to the app (ModuleSwticher and analytics)
 * instead of opening a browser.
 */
public class CustomUrlSpan extends ClickableSpan {

    /** What a tap on a link does. */
    public interface Command {
        void execute(String url, String text);
    }

    private final String url;
    private final String text;
    private final Command command;

    public CustomUrlSpan(String url, String text, Command command) {
        this.url = url;
        this.text = text;
        this.command = command;
    }

    @Override
    public void onClick(View widget) {
        if (command != null) {
            command.execute(url, text);
        }
    }

    /**
     * Replaces every URLSpan in the text view's text with a CustomUrlSpan running command, and
     * makes the links tappable.
     */
    public static void clickifyTextView(TextView textView, Command command) {
        CharSequence current = textView.getText();
        SpannableStringBuilder text = new SpannableStringBuilder(current);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new CustomUrlSpan(span.getURL(), text.subSequence(start, end).toString(), command),
                    start, end, flags == 0 ? Spanned.SPAN_EXCLUSIVE_EXCLUSIVE : flags);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
