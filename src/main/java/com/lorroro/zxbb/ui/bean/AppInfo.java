/*
 * A flat settings object for the app. It holds update details in AndroidInfo, link and monitoring
 * switches, default search words in SearchDefaultBean, suggestion and complaint types as TypeBean
 * lists, and tab and phone-binding prompt values. Some fields are public and are read directly;
 * others are private and go through getters and setters. No field has a default apart from the
 * Java zero or null, so unset numbers read 0 and unset objects or lists read null.
 */
package com.lorroro.zxbb.ui.bean;

import java.util.List;

public class AppInfo {

    /**
     * May be null when no update data was set; callers should check getAndroid before use.
     */
    private AndroidInfo android;//更新信息
    public String link_pattern;//链接模式(0询问模式，1简洁模式)
    public String link_alert_frequency;//链接提示频率(0统一提示，1统计提示)
    public int feed_count_interval_time;//上传feed成功统计请求间隔时间。 单位(月)
    /**
     * Stored as a string, so a caller compares it to its expected text rather than testing a
     * boolean.
     */
    private String httpsSwitch;//https全局开关  on 开启 off 关闭
    private SearchDefaultBean searchDefault;//搜索默认词
    /**
     * A null list is possible when unset, and callers iterating it should allow for that.
     */
    private List<TypeBean> suggestType;//建议类型
    private List<TypeBean> complainType;//投诉类型
    public int autoBlank;// 自动 新开长链的开关 1 是 0 否
    public int blankInPC;//PC取消页面模式监控（1：监控，监控页面一切不正常情况，并允许reload  0:不监控，不允许reload）
    /**
     * An int flag with no named constants here. Its values are not checked by this class.
     */
    public int re_common_set;//是否参与研究所搜索联想逻辑
    private int bindPhonePush;// 1表示弹窗
    private int bindPhonePushDay;// 距离注册天数
    /**
     * Any int is accepted; nothing in this class limits it to the listed range.
     */
    public int tab_index;//系统维护 底部导航按钮 显示状态 （0 小树  1狮子头 2铃铛，3首页，4发现，5分类，6相机，7我的）


    public int getBindPhonePushDay() {
        return bindPhonePushDay;
    }

    public void setBindPhonePushDay(int bindPhonePushDay) {
        this.bindPhonePushDay = bindPhonePushDay;
    }

    public int getBindPhonePush() {
        return bindPhonePush;
    }

    public void setBindPhonePush(int bindPhonePush) {
        this.bindPhonePush = bindPhonePush;
    }

    public AndroidInfo getAndroid() {
        return android;
    }

    public void setAndroid(AndroidInfo android) {
        this.android = android;
    }

    public String getHttpsSwitch() {
        return httpsSwitch;
    }

    public void setHttpsSwitch(String httpsSwitch) {
        this.httpsSwitch = httpsSwitch;
    }

    public SearchDefaultBean getSearchDefault() {
        return searchDefault;
    }

    public void setSearchDefault(SearchDefaultBean searchDefault) {
        this.searchDefault = searchDefault;
    }

    public List<TypeBean> getSuggestType() {
        return suggestType;
    }

    public void setSuggestType(List<TypeBean> suggestType) {
        this.suggestType = suggestType;
    }

    public List<TypeBean> getComplainType() {
        return complainType;
    }

    public void setComplainType(List<TypeBean> complainType) {
        this.complainType = complainType;
    }

    /**
     * Holds default search words: one string for each tag photo kind and one for plain search,
     * plus search_tag. toString prints only brand, product and search.
     */
    public static class SearchDefaultBean {


        /**
         * tagPhoto_brand : 品牌
         * tagPhoto_product : 产品
         * search : 关键词
         */

        private String tagPhoto_brand;
        private String tagPhoto_product;
        private String tagPhoto_buyway;
        private String search;
        /**
         * Has a getter but no setter in this class, so it is filled only by direct field access
         * from within the class, such as by reflection.
         */
        private String search_tag;

        public String getTagPhoto_brand() {
            return tagPhoto_brand;
        }

        public void setTagPhoto_brand(String tagPhoto_brand) {
            this.tagPhoto_brand = tagPhoto_brand;
        }

        public String getTagPhoto_buyway() {
            return tagPhoto_buyway;
        }

        public void setTagPhoto_buyway(String tagPhoto_buyway) {
            this.tagPhoto_buyway = tagPhoto_buyway;
        }

        public String getTagPhoto_product() {
            return tagPhoto_product;
        }

        public void setTagPhoto_product(String tagPhoto_product) {
            this.tagPhoto_product = tagPhoto_product;
        }

        public String getSearch() {
            return search;
        }

        public String getSearch_tag() {
            return search_tag;
        }

        public void setSearch(String search) {
            this.search = search;
        }

        @Override
        public String toString() {
            return "SearchDefaultBean{" +
                    "tagPhoto_brand='" + tagPhoto_brand + '\'' +
                    ", tagPhoto_product='" + tagPhoto_product + '\'' +
                    ", search='" + search + '\'' +
                    '}';
        }
    }


    /**
     * Update details for one build. ver_code is an int and can be compared numerically; the other
     * fields are strings.
     */
    public static class AndroidInfo {

        /**
         * ver_name : 版本名
         * ver_code : 版本号
         * download_url : 下载地址
         * hash_code : 安装包校验值
         * update_info : 更新说明
         */

        private String ver_name;
        private int ver_code;
        private String download_url;
        private String hash_code;
        private String update_info;

        public String getHash_code() {
            return hash_code;
        }

        public void setHash_code(String hash_code) {
            this.hash_code = hash_code;
        }

        public String getVer_name() {
            return ver_name;
        }

        public void setVer_name(String ver_name) {
            this.ver_name = ver_name;
        }

        public int getVer_code() {
            return ver_code;
        }

        public void setVer_code(int ver_code) {
            this.ver_code = ver_code;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getUpdate_info() {
            return update_info;
        }

        public void setUpdate_info(String update_info) {
            this.update_info = update_info;
        }

        @Override
        public String toString() {
            return "AndroidInfo{" +
                    "ver_name='" + ver_name + '\'' +
                    ", ver_code=" + ver_code +
                    ", download_url='" + download_url + '\'' +
                    ", hash_code='" + hash_code + '\'' +
                    ", update_info='" + update_info + '\'' +
                    '}';
        }
    }


    /**
     * A type code paired with its display value. toString prints both.
     */
    public static class TypeBean {
        /**
         * type : TS0/FC0/UC0
         * value : 棒棒哒
         */

        private String type;
        private String value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "TypeBean{" +
                    "type='" + type + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

}
