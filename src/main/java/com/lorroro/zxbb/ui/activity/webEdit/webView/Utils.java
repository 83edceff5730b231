package com.lorroro.zxbb.ui.activity.webEdit.webView;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Helpers for handing text to the editor page inside single-quoted script strings. */
public class Utils {

    /** Escapes backslashes and quotes so the text stays one script string literal. */
    public static String escapeQuotes(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"");
    }

    /** As escapeQuotes, and line breaks too, for HTML that spans several lines. */
    public static String escapeHtml(String html) {
        return escapeQuotes(html).replace("\r", "\\r").replace("\n", "\\n")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /** The text of an asset, or null when it can't be read. */
    public static String getHtmlFromFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
