/*
 * Decodes HTML 3 entities, returning null or any ampersand-free string unchanged because no entity
 * can occur there.
 */
package com.lorroro.zxbb.ui.activity.webEdit.util;

import org.apache.commons.lang3.StringEscapeUtils;

public class HtmlUtils {

    public static String fastUnescapeHtml(String str) {
        if (str != null && str.contains("&")) {
            return StringEscapeUtils.unescapeHtml3(str);
        }
        return str;
    }
}
