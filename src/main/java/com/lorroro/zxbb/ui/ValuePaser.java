package com.lorroro.zxbb.ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a tag string from the server into a list of tags: a JSON array ("[\"a\",\"b\"]") or words
 * separated by commas ("a,b" or "a，b"). Empty words are dropped.
 */
public class ValuePaser {

    public static List<String> getListFromString(String value) {
        List<String> list = new ArrayList<>();
        if (value == null) return list;
        String text = value.trim();
        if (text.startsWith("[")) {
            List<String> parsed = new Gson().fromJson(text, new TypeToken<List<String>>() {}.getType());
            if (parsed != null) list.addAll(parsed);
            return list;
        }
        for (String word : text.split("[,，]")) {
            if (!word.trim().isEmpty()) list.add(word.trim());
        }
        return list;
    }
}
