/*
 * Carries one day-admin user info and one tag info together; it has no behaviour of its own.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery;

import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.DayAdminEntity;

public class MergeTagUser {
    public DayAdminEntity.DayAdminInfo mergeUsers;
    public AllTagEntity.AllTagInfo mergeTags;


}
