/*
 * Wraps a response whose data splits users into designers, brands and plain users, adds area
 * entries, and carries a total count. It has separate next-page flags for the two listings.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class DayAdminEntity extends BaseEntity {

    public DayAdminInfo data;

    public static class DayAdminInfo {
        public List<HZUserInfo> rows;

        public List<HZUserInfo> designerlist;
        public List<HZUserInfo> brandlist;
        public List<HZUserInfo> userlist;
        public List<AreaDesignerInfo> areas;

        public int total;//用户人数量
        public int is_over;//好手列表是否有下一页
        public int isover;//用户列表是否有下一页

        /**
         * One area entry. It is an inner class, so each instance belongs to an enclosing
         * DayAdminInfo.
         */
        public class AreaDesignerInfo {
            public String id;
            public String area_name;
            public String remark;
            public String pic_url;
        }
    }
}
