/*
 * Data for the guide banner: one lead BannerArticle and a list of BannerGuide entries.
 */
package com.lorroro.zxbb.entity;

import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.BannerGuide;

import java.util.ArrayList;

/**
 * 装修指南banner
 */
public class GuideListEntity extends BaseEntity {
    public GuidesInfo data;

    public static class GuidesInfo {
        public BannerArticle article;
        /**
         * Declared as a concrete ArrayList, not List.
         */
        public ArrayList<BannerGuide> guide_list;
    }
}
