package com.lorroro.zxbb.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list reply: rows, and is_over 1 on the last page.
 */
public class Rows<T> {
    public List<T> rows = new ArrayList<>();
    public int is_over;

    public List<T> getRows() {
        return rows;
    }

    public int getIs_over() {
        return is_over;
    }
}
