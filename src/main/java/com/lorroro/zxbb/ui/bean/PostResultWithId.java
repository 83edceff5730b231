/*
 * Holds a single id string, null until set.
 */
package com.lorroro.zxbb.ui.bean;

public class PostResultWithId {
    public String id;
}
