/*
 * Generic holder of a rows list, which starts empty rather than null.
 */
package com.lorroro.zxbb.entity;

import java.util.ArrayList;

public class ApiModelList<T> {
    public ArrayList<T> rows = new ArrayList<T>();
}
