/*
 * Area entry made of an id and a name, built empty or from both values.
 */
package com.lorroro.zxbb.entity;

public class AreaInfo {

    public String lid;
    public String name;
    public AreaInfo() {
        super();
    }
    public AreaInfo(String lid, String name) {
        super();
        this.lid = lid;
        this.name = name;
    }
}
