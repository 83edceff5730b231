/*
 * A page of designer areas, each an id and a name, with an is_over paging flag.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class DesignerAreaInfo {
    public int is_over;
    public List<DesignerArea> rows;

    public static class DesignerArea {
        public String id;
        public String area_name;
    }
}
