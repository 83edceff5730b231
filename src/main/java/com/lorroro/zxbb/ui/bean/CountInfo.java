/*
 * Holds a single count, n.
 */
package com.lorroro.zxbb.ui.bean;

public class CountInfo {
    public int n;
}
