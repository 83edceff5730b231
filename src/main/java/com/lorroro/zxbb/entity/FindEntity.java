/*
 * Discovery data as a plain list of RowsInfo.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

/**
 * 发现
 */
public class FindEntity extends BaseEntity {

    public List<RowsInfo> data;
}
