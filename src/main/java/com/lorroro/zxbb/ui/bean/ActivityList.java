/*
 * Wraps a list of ActivityInfo rows in a single object.
 */
package com.lorroro.zxbb.ui.bean;

import java.util.List;

public class ActivityList {
    public List<ActivityInfo> rows;
}
