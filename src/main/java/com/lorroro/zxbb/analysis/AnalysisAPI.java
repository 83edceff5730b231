/*
 * Declares the app's tracking calls; nothing implements it directly, and AnalysisFactory.create
 * returns a proxy whose AnalysisProxy handler turns each call into one statistics upload. Each
 * method's AnaEvent is the event name, its optional AnaType becomes the "type" key, and each
 * AnaParams names the JSON key for that argument. Values go in through toString, and null or empty
 * ones are left out of the JSON. Every method returns void because the proxy returns null and
 * sends in the background.
 */
package com.lorroro.zxbb.analysis;

public interface AnalysisAPI {

    /**
     * Sends event button_click with type phone; bindPhoneChose("7", null) yields
     * {"type":"phone","uid":"7"}, since the null result becomes "" and is dropped.
     */
    @AnaEvent("button_click")
    @AnaType("phone")
    void bindPhoneChose(@AnaParams("uid") String uid, @AnaParams("result") String result);

    @AnaEvent("link_click")
    @AnaType("activity")
    void clickActivityHtml(@AnaParams("uid") String uid,
            @AnaParams("obj_id") String obj_id,
            @AnaParams("text") String text,
            @AnaParams("url") String url);

    @AnaEvent("button_click")
    @AnaType("answer_detail")
    void clickAnswerDetail(@AnaParams("uid") String uid,
            @AnaParams("question_id") String question_id,
            @AnaParams("answer_id") String answer_id);

    /**
     * There is no AnaType here, so "type" starts as "" and the type argument overwrites it; a null
     * or empty type argument leaves "type":"" in the JSON.
     */
    @AnaEvent("correlation")
    void clickArticleRecommend(@AnaParams("uid") String uid,
            @AnaParams("author_uid") String author_uid,
            @AnaParams("author_type") String author_type,
            @AnaParams("current_obj_id") String current_obj_id,
            @AnaParams("obj_id") String obj_id,
            @AnaParams("current_obj_type") String current_obj_type,
            @AnaParams("type") String type);

    /**
     * obj_type is an int, boxed on its way through the proxy, so 0 is sent as "0" and is never
     * dropped as empty.
     */
    @AnaEvent("button_click")
    @AnaType("comment_alert")
    void clickAskLink(@AnaParams("obj_type") int obj_type,
            @AnaParams("obj_id") String obj_id,
            @AnaParams("uid") String uid,
            @AnaParams("text") String text);

    /**
     * This and clickBannerWithIndex share the event banner_click and take their type from the
     * argument; only the extra index key tells them apart.
     */
    @AnaEvent("banner_click")
    void clickBannerNoIndex(@AnaParams("banner_id") String banner_id,
            @AnaParams("type") String type);

    @AnaEvent("banner_click")
    void clickBannerWithIndex(@AnaParams("banner_id") String banner_id,
            @AnaParams("index") String index,
            @AnaParams("type") String type);

    /**
     * With no AnaType, the single argument alone fills "type": clickBottomNavigation("home") sends
     * button_click with {"type":"home"}.
     */
    @AnaEvent("button_click")
    void clickBottomNavigation(@AnaParams("type") String type);


    @AnaEvent("access_user_detail")
    void clickBusinessUserCenter(@AnaParams("uid") String uid,
            @AnaParams("owner_uid") String owner_uid,
            @AnaParams("from") String from,
            @AnaParams("obj_id") String obj_id,
            @AnaParams("obj_type") String obj_type,
            @AnaParams("type") String type);

    @AnaEvent("button_click")
    @AnaType("pc_write_article")
    void clickPcWriteArticle(@AnaParams("uid") String uid);


    @AnaEvent("click_notice")
    @AnaType("question")
    void clickQuestionNotice(@AnaParams("uid") String uid,
            @AnaParams("notice_id") String notice_id);

    /**
     * The type rotate is shared with clickRollingLanternBanner and slideRollingLantern; only the
     * event name (button_click, banner_click, banner_slide) separates the three.
     */
    @AnaEvent("button_click")
    @AnaType("rotate")
    void clickRollingLanternAll(@AnaParams("uid") String uid,
            @AnaParams("index") String index,
            @AnaParams("scroll_id") String scroll_id);

    @AnaEvent("banner_click")
    @AnaType("rotate")
    void clickRollingLanternBanner(@AnaParams("uid") String uid,
            @AnaParams("banner_id") String banner_id,
            @AnaParams("index") String index,
            @AnaParams("scroll_id") String scroll_id);

    @AnaEvent("banner_click")
    @AnaType("search_banner")
    void clickSearchBanner(@AnaParams("banner_id") String banner_id,
            @AnaParams("tag") String tag);

    /**
     * All five keys are strings, so the index is passed already formatted; an empty admin_tag is
     * simply absent from the JSON.
     */
    @AnaEvent("search_result_click")
    void clickSearchResult(@AnaParams("tag") String tag,
            @AnaParams("obj_id") String obj_id,
            @AnaParams("index") String index,
            @AnaParams("admin_tag") String admin_tag,
            @AnaParams("type") String type);

    @AnaEvent("button_click")
    @AnaType("sitem_other_link")
    void clickSpecialItem(@AnaParams("obj_type") String obj_type,
            @AnaParams("obj_id") String obj_id,
            @AnaParams("sitem_id") String sitem_id);

    @AnaEvent("banner_click")
    @AnaType("start_screen")
    void clickStartScreen(@AnaParams("uid") String uid, @AnaParams("banner_id") String banner_id);

    @AnaEvent("click_notice")
    @AnaType("system")
    void clickSystemNotice(@AnaParams("uid") String uid,
            @AnaParams("notice_id") String notice_id,
            @AnaParams("msg_code") String msg_code);

    @AnaEvent("button_click")
    @AnaType("scan")
    void clickTab5Scan(@AnaParams("uid") String uid);

    @AnaEvent("link_click")
    @AnaType("question")
    void clickTalkHtml(@AnaParams("uid") String uid,
            @AnaParams("obj_id") String obj_id,
            @AnaParams("text") String text,
            @AnaParams("url") String url);

    /**
     * As in clickAskLink, the int obj_type always reaches the JSON, while a null or empty
     * comment_id is omitted.
     */
    @AnaEvent("button_click")
    @AnaType("comment_top")
    void clickTopComment(@AnaParams("obj_type") int obj_type,
            @AnaParams("obj_id") String obj_id,
            @AnaParams("comment_id") String comment_id);

    @AnaEvent("correlation")
    @AnaType("topic")
    void clickTopicRecommend(@AnaParams("uid") String uid,
            @AnaParams("current_obj_id") String current_obj_id,
            @AnaParams("obj_id") String obj_id,
            @AnaParams("current_obj_type") String current_obj_type);

    @AnaEvent("button_click")
    void clickUserHotDynamic(@AnaParams("uid") String uid,
            @AnaParams("author_uid") String author_uid,
            @AnaParams("type") String type);


    @AnaEvent("button_click")
    void h5Operating(@AnaParams("uid") String uid,
            @AnaParams("type") String type,
            @AnaParams("url") String url);

    @AnaEvent("button_click")
    @AnaType("set_watermarking")
    void openWaterMark(@AnaParams("result") String result);

    @AnaEvent("quit")
    @AnaType("quit_reg")
    void quitRegister(@AnaParams("uid") String uid,
            @AnaParams("current_page") String current_page,
            @AnaParams("front_page") String front_page);


    @AnaEvent("banner_slide")
    void slideArticleRecommend(@AnaParams("uid") String uid,
            @AnaParams("current_obj_id") String current_obj_id,
            @AnaParams("current_obj_type") String current_obj_type,
            @AnaParams("index") String index,
            @AnaParams("type") String type);

    @AnaEvent("banner_slide")
    @AnaType("rotate")
    void slideRollingLantern(@AnaParams("uid") String uid,
            @AnaParams("direction") String direction,
            @AnaParams("index") String index,
            @AnaParams("scroll_id") String scroll_id);

    /**
     * Unlike most methods there is no uid key; the only user data sent is the token that
     * AnalysisProxy passes alongside the JSON.
     */
    @AnaEvent("banner_slide")
    @AnaType("topic")
    void slideTopicRecommend(@AnaParams("current_obj_id") String current_obj_id,
            @AnaParams("current_obj_type") String current_obj_type,
            @AnaParams("direction") String direction);




}
