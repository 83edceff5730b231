/*
 * Pairs a tag info object with a day admin info object in two public mutable fields, with no
 * logic.
 */
package com.lorroro.zxbb.ui.activity.homepage;

import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.DayAdminEntity;

public class MergeTagUser {
    public AllTagEntity.AllTagInfo mergeTags;
    public DayAdminEntity.DayAdminInfo mergeUsers;
}
