/*
 * Holds a uid plus a list of strings that starts empty.
 */
package com.lorroro.zxbb.ui.bean;

import java.util.ArrayList;

public class DebugInfo {
    public ArrayList<String> items = new ArrayList<>();
    public String uid;
}
