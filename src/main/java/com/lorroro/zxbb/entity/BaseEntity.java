/*
 * Holds the code and msg fields inherited by the Entity classes that extend it.
 */
package com.lorroro.zxbb.entity;

public class BaseEntity {
    public int code;
    public String msg;
}
