/*
 * A page of RowsInfo rows with an is_over int; rows starts empty.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.RowsInfo;

import java.util.ArrayList;
import java.util.List;

public class PictureList {
    public int is_over;
    public List<RowsInfo> rows=new ArrayList<>();

}
