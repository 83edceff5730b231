/*
 * A page of users in data.rows, with an is_over paging flag.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class FansInfoEntity extends BaseEntity {

    public HZUserInfos data;

    public class HZUserInfos {
        public List<HZUserInfo> rows;
        public int is_over;
    }
}
