/*
 * Holds guide rows; is_over is 0 unless set.
 */
package com.lorroro.zxbb.ui.bean;

import java.util.List;

public class GuideList {
    public List<LiveGuideInfo> rows;
    public int is_over=0;

}
