/*
 * An activity reference: an id and a title.
 */
package com.lorroro.zxbb.entity;

public class HActivityInfo {
    public String activity_id;
    public String title;
}
