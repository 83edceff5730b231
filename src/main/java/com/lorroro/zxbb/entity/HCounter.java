/*
 * Interaction counts: favorites, likes, comments and shares.
 */
package com.lorroro.zxbb.entity;

/**
 * 互动，点赞等信息
 */
public class HCounter {

    public int favorite;
    public int like;
    public int comment;
    public int share;
    
}
