/*
 * One key/value string pair, held in SpecialHouseEntity.params.
 */
package com.lorroro.zxbb.entity;

public class SpecialHouseTag {
    public String key;
    public String value;
}
