/*
 * Pairs a blank record with the user info shown beside it.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.BlankInfo;
import com.lorroro.zxbb.entity.HZUserInfo;

/**
 * 能量舍banner
 */
public class BannerBlank {
    public BlankInfo blank_info;
    public HZUserInfo user_info;
}
