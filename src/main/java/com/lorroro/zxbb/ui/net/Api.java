/*
 * Declares the Retrofit contract for the app's HTTP backend, one method per endpoint. Annotations
 * fix the verb, the path and how each argument is encoded, and the return type fixes how the JSON
 * reply is mapped, mostly as ApiModel of a payload type. The outer interface and its nested
 * feature groups hold no state; a Retrofit instance turns any of them into a proxy, resolving
 * relative paths against its base URL while absolute URLs bypass it. Observable methods send
 * nothing until subscribed and need an RxJava 1 call adapter. Null @Field, @Query and @Part
 * arguments are left out of the request.
 */
package com.lorroro.zxbb.ui.net;

import com.lorroro.zxbb.entity.ActivityDetailsEntity;
import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ApiModelList;
import com.lorroro.zxbb.entity.ArticleAndBlankInfoList;
import com.lorroro.zxbb.entity.ArticleDetailsEntity;
import com.lorroro.zxbb.entity.BannerFindEntity;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.entity.DayAdminEntity;
import com.lorroro.zxbb.entity.DayPhotoEntity;
import com.lorroro.zxbb.entity.DesignerAreaInfo;
import com.lorroro.zxbb.entity.FansInfoEntity;
import com.lorroro.zxbb.entity.FeedSubTagList;
import com.lorroro.zxbb.entity.FeedTagList;
import com.lorroro.zxbb.entity.FeedbackInfo;
import com.lorroro.zxbb.entity.FollowMessageEntity;
import com.lorroro.zxbb.entity.GuideListEntity;
import com.lorroro.zxbb.entity.HArticleInfoList;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.HotNewCommmentInfo;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.entity.MessageEntity;
import com.lorroro.zxbb.entity.MsgCountEntity;
import com.lorroro.zxbb.entity.MsgMergeEntity;
import com.lorroro.zxbb.entity.MsgNoticeEntity;
import com.lorroro.zxbb.entity.PersonHotContentEntity;
import com.lorroro.zxbb.entity.PersonalDotBean;
import com.lorroro.zxbb.entity.PhotoHomeInfo;
import com.lorroro.zxbb.entity.RecommendDiscoveryTopic;
import com.lorroro.zxbb.entity.RecommendEntity;
import com.lorroro.zxbb.entity.ReleasedPhotoEntity;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.entity.SearchTypeInfo;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.entity.SubscribeInfo;
import com.lorroro.zxbb.entity.SumMsgEntity;
import com.lorroro.zxbb.entity.SystemMsgEntity;
import com.lorroro.zxbb.entity.TalkAnswerListBean;
import com.lorroro.zxbb.entity.TalkDetails;
import com.lorroro.zxbb.entity.UpLoadPhotoEntity;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.entity.WechatEntity;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerListBean;
import com.lorroro.zxbb.ui.activity.mapdepot.HotTagInfo;
import com.lorroro.zxbb.ui.activity.message.MsgNumData;
import com.lorroro.zxbb.ui.activity.searchTag.base.Aggregation;
import com.lorroro.zxbb.ui.activity.searchTag.base.checkData;
import com.lorroro.zxbb.ui.activity.searchTag.relatedGuide.ArticleTogetherList;
import com.lorroro.zxbb.ui.activity.searchTag.relatedQA.AskList;
import com.lorroro.zxbb.ui.activity.webEdit.model.BlankArticleDetail;
import com.lorroro.zxbb.ui.bean.ActivityList;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.bean.ArticleQA;
import com.lorroro.zxbb.ui.bean.BannerActivity;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.BannerGuide;
import com.lorroro.zxbb.ui.bean.BannerQuestion;
import com.lorroro.zxbb.ui.bean.CountInfo;
import com.lorroro.zxbb.ui.bean.DayPhotoInfo;
import com.lorroro.zxbb.ui.bean.DebugInfo;
import com.lorroro.zxbb.ui.bean.DiscoveryAndBannerInfo;
import com.lorroro.zxbb.ui.bean.FavoriteList;
import com.lorroro.zxbb.ui.bean.FeedsListInfo;
import com.lorroro.zxbb.ui.bean.GuideList;
import com.lorroro.zxbb.ui.bean.HomeInfo;
import com.lorroro.zxbb.ui.bean.HouseDetailInfo;
import com.lorroro.zxbb.ui.bean.HouseSpaceInfo;
import com.lorroro.zxbb.ui.bean.HouseSpacePicInfo;
import com.lorroro.zxbb.ui.bean.HouseSpaceShowPicInfo;
import com.lorroro.zxbb.ui.bean.IdeaBookList;
import com.lorroro.zxbb.ui.bean.IdeaBookListWithSortTag;
import com.lorroro.zxbb.ui.bean.IsFavoriteInfo;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.PictureList;
import com.lorroro.zxbb.ui.bean.PostResultWithId;
import com.lorroro.zxbb.ui.bean.PublishAnswerResultInfo;
import com.lorroro.zxbb.ui.bean.PublishPicInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.bean.SearchArticleTogether;
import com.lorroro.zxbb.ui.bean.ShareTagsList;
import com.lorroro.zxbb.ui.bean.SinglePicInfo;
import com.lorroro.zxbb.ui.bean.TagClickImageEntity;
import com.lorroro.zxbb.ui.bean.TopicInfo;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.bean.UserAnswerList;
import com.lorroro.zxbb.ui.bean.UserFollowList;
import com.lorroro.zxbb.ui.bean.UserIdeaBookInfo;
import com.lorroro.zxbb.ui.bean.ZoneTagEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Top-level endpoints for comments and for article, picture and favorite lists. Each paged list
 * here takes either a page field or a start_id field, not both.
 */
public interface Api {
    /**
     * Form-encoded POST whose seven fields go out in parameter order; parentid, act_from or
     * act_params passed as null are left out of the body, and the reply's payload is a
     * PostResultWithId.
     */
    @FormUrlEncoded
    @POST("Comments/addComment")
    Observable<ApiModel<PostResultWithId>> AddComment(@Field("hhz_token") String hhz_token, @Field("type") String type, @Field("parentid") String parentid, @Field("obj_id") String obj_id, @Field("content") String content, @Field("act_from") String act_from, @Field("act_params") String act_params);

    /**
     * Sends the same obj_id and cmt_id pair as TopComment and differs only in path; the payload
     * comes back as a plain String.
     */
    @FormUrlEncoded
    @POST("Comments/delTopComment")
    Observable<ApiModel<String>> DelTopComment(@Field("hhz_token") String hhz_token, @Field("obj_id") String obj_id, @Field("cmt_id") String cmt_id);

    /**
     * The comment id goes out under the field name comment_id, not cmt_id as in DelTopComment and
     * TopComment, so the two spellings must not be swapped when building arguments.
     */
    @FormUrlEncoded
    @POST("Comments/delComment")
    Observable<ApiModel<String>> DeleteComment(@Field("hhz_token") String hhz_token, @Field("obj_id") String obj_id, @Field("comment_id") String comment_id);

    /**
     * Only the token and photo_id are sent, and the payload is a plain String.
     */
    @FormUrlEncoded
    @POST("Photos/delete")
    Observable<ApiModel<String>> DeletePicture(@Field("hhz_token") String hhz_token, @Field("photo_id") String photo_id);

    /**
     * Takes the same three fields in the same order as DelTopComment, so one set of arguments
     * serves both calls.
     */
    @FormUrlEncoded
    @POST("Comments/topComment")
    Observable<ApiModel<String>> TopComment(@Field("hhz_token") String hhz_token, @Field("obj_id") String obj_id, @Field("cmt_id") String cmt_id);

    /**
     * Posts to the same member/set_userinfo path as UserSetting.setUserInfo but sends only
     * brand_profile besides the token, and declares the raw ApiModel type, so callers get no typed
     * payload back.
     */
    @FormUrlEncoded
    @POST("member/set_userinfo")
    Observable<ApiModel> UploadUserInfo(@Field("hhz_token") String hhz_token, @Field("brand_profile") String brand_profile);

    /**
     * page goes out as whatever String the caller gives; getShareByTags takes an int instead,
     * which Retrofit writes as its decimal text, so both end up as the same form text, e.g.
     * page=3.
     */
    @FormUrlEncoded
    @POST("Article/get_home_list2_0")
    Observable<ApiModel<HArticleInfoList>> getArticleList(@Field("hhz_token") String hhz_token, @Field("page") String page, @Field("uid") String uid);

    /**
     * No hhz_token is sent; the list is picked by uid, and search_type and page are passed through
     * verbatim. getPictureListHotOrTime and MyQuestionAndAnser.getUserAnswerHotOrTime use the same
     * field trio.
     */
    @FormUrlEncoded
    @POST("User/getUserArticle")
    Observable<ApiModel<ArticleAndBlankInfoList>> getArticleListHotOrTime(@Field("uid") String uid, @Field("search_type") String search_type, @Field("page") String page);

    /**
     * Same three fields as getArticleList in the same order, but posted to another path and mapped
     * onto ArticleAndBlankInfoList instead of HArticleInfoList.
     */
    @FormUrlEncoded
    @POST("Article/get_home_list2_2")
    Observable<ApiModel<ArticleAndBlankInfoList>> getArticleListNew(@Field("hhz_token") String hhz_token, @Field("page") String page, @Field("uid") String uid);

    /**
     * Pages by start_id, and sort_type goes out as given. Questions.getCommentsList posts the same
     * fields to the same path but maps the reply onto AnswerListBean, so a change to this
     * endpoint's reply affects both.
     */
    @FormUrlEncoded
    @POST("Comments/listing1_8")
    Observable<ApiModel<Rows<CommentInfo>>> getCommentsList(@Field("hhz_token") String hhz_token, @Field("obj_id") String obj_id, @Field("start_id") String start_id, @Field("sort_type") String sort_type);

    /**
     * Mapped onto DiscoveryAndBannerInfo, the payload type of Discover.getDiscoveryInfo;
     * MyQuestionAndAnser.getFavoriteList is a different method of the same name that posts to
     * another path with an extra obj_type field.
     */
    @FormUrlEncoded
    @POST("interaction/favorite_article_list2_0")
    Observable<ApiModel<DiscoveryAndBannerInfo>> getFavoriteList(@Field("hhz_token") String hhz_token, @Field("uid") String uid, @Field("start_id") String start_id);

    /**
     * The payload is a bare List rather than a Rows wrapper, unlike getCommentsList, and no paging
     * field is sent.
     */
    @FormUrlEncoded
    @POST("Comments/hot_comment_list1_8")
    Observable<ApiModel<List<CommentInfo>>> getHotCommentList(@Field("hhz_token") String hhz_token, @Field("obj_id") String obj_id);

    /**
     * Same two fields as getHotCommentList but a different path, with the reply kept as the
     * generic RowsInfo.
     */
    @FormUrlEncoded
    @POST("Comments/hot_new_comment1_8")
    Observable<ApiModel<RowsInfo>> getHotComments(@Field("hhz_token") String hhz_token, @Field("obj_id") String obj_id);

    /**
     * Posts uid to IdeaBook/myFavoriteList; IdeaBook.getIdeaBookList is a separate method of the
     * same name that posts photo_id to IdeaBook/list4Favorite.
     */
    @FormUrlEncoded
    @POST("IdeaBook/myFavoriteList")
    Observable<ApiModel<IdeaBookList>> getIdeaBookList(@Field("hhz_token") String hhz_token, @Field("uid") String uid);

    /**
     * Sends the token and photo_id; the detail comes back as the generic RowsInfo.
     */
    @FormUrlEncoded
    @POST("Photos/detail1_8")
    Observable<ApiModel<RowsInfo>> getPhotoDetail(@Field("hhz_token") String hhz_token, @Field("photo_id") String photo_id);

    /**
     * Field order here is uid before hhz_token, unlike getArticleList; Retrofit binds arguments by
     * position, so callers must follow this order, not the other list methods'.
     */
    @FormUrlEncoded
    @POST("Interaction/get_home_list1_2")
    Observable<ApiModel<PictureList>> getPictureList(@Field("uid") String uid, @Field("hhz_token") String hhz_token, @Field("page") String page);

    /**
     * Same uid, search_type and page trio as getArticleListHotOrTime, mapped onto PictureList like
     * getPictureList.
     */
    @FormUrlEncoded
    @POST("User/getUserPhoto")
    Observable<ApiModel<PictureList>> getPictureListHotOrTime(@Field("uid") String uid, @Field("search_type") String search_type, @Field("page") String page);

    /**
     * Seven String filter fields plus an int page; any filter passed as null is dropped from the
     * body, so only the filters the caller fills in are sent.
     */
    @FormUrlEncoded
    @POST("Search/article2_3")
    Observable<ApiModel<Rows<BannerArticle>>> getShareByTags(@Field("province") String province, @Field("size_min") String size_min, @Field("size_max") String size_max, @Field("room") String room, @Field("page") int page, @Field("is_example") String is_example, @Field("is_designer") String is_designer, @Field("is_exemplar") String is_exemplar);

    @POST("articleSearchFilter")
    Observable<ApiModel<ShareTagsList>> getShareTag();

    /**
     * The payload type is the nested GuidesInfo of GuideListEntity, not the outer entity.
     */
    @FormUrlEncoded
    @POST("Photos/photo_relevance2_0")
    Observable<ApiModel<GuideListEntity.GuidesInfo>> requestPhotoLink(@Field("hhz_token") String hhz_token, @Field("photo_id") String photo_id);

    /*************************************************GetCommon 公共**************************************************/

    //上传反馈
    interface Feedback {
        /**
         * Multipart POST where token, msg and phone_ver are named text parts and img is a prebuilt
         * MultipartBody.Part that must carry its own name, since the annotation gives none; a null
         * img is skipped, so the same call can go out with or without a picture.
         */
        @Multipart
        @POST("Stat/addFeedBack")
        Observable<ApiModel<String>> uploadImgOrFeedback(@Part("hhz_token") RequestBody hhz_token, @Part("msg") RequestBody msg
, @Part MultipartBody.Part img, @Part("phone_ver") RequestBody phone_ver);

        /**
         * Pages by start_id; the reply is Rows of FeedbackInfo.
         */
        @FormUrlEncoded
        @POST("Stat/getFeedBackList")
        Observable<ApiModel<Rows<FeedbackInfo>>> getFeedBackList(@Field("hhz_token") String hhz_token, @Field("start_id") String start_id);
    }

    //调试模式
    interface Debug {
        /**
         * The annotation holds an absolute URL, so this GET ignores the Retrofit base URL and goes
         * to another host; uid is appended as a query parameter and dropped if null.
         */
        @GET("http://api.example/is_debug")
        Observable<ApiModel<DebugInfo>> requestForDebug(@Query("uid") String uid);
    }

    //获取检测版本
    interface CheckVersion {
        /**
         * Only the token is posted; the reply maps onto AppInfo.
         */
        @FormUrlEncoded
        @POST("common_set")
        Observable<ApiModel<AppInfo>> getAppInfo(@Field("hhz_token") String hhz_token);
    }

    /**
     * Every method here returns a Retrofit Call instead of an Observable, so nothing is sent until
     * the caller runs execute or enqueue, and each Call runs once; replies map onto the raw
     * ApiModel.
     */
    interface ClickStatic {
        /**
         * GET to an absolute URL on another host with four query parameters; rnd is a long written
         * as its decimal text, so a value that changes per call gives each request a distinct URL.
         */
        @GET("http://stat.example/")
        Call<ApiModel> staticRequest(@Query("object") String object, @Query("type") String type, @Query("rnd") long rnd, @Query("param") String param);

        /**
         * Same as staticRequest with uid appended last; a null uid is left out, which yields the
         * same URL staticRequest would build.
         */
        @GET("http://stat.example/")
        Call<ApiModel> staticRequestWithUid(@Query("object") String object, @Query("type") String type, @Query("rnd") long rnd, @Query("param") String param, @Query("uid") String uid);

        /**
         * pushStatsticsArrive and pushStatsticsOpen send identical fields and differ only in path,
         * so one set of arguments serves both.
         */
        @FormUrlEncoded
        @POST("Statistics/pushArrive")
        Call<ApiModel> pushStatsticsArrive(@Field("hhz_token") String hhz_token, @Field("uid") String uid, @Field("push_id") String push_id);

        @FormUrlEncoded
        @POST("Statistics/pushOpen")
        Call<ApiModel> pushStatsticsOpen(@Field("hhz_token") String hhz_token, @Field("uid") String uid, @Field("push_id") String push_id);

        /**
         * Posts five fields to Stat/addShare1_14; unlike ShareCount.shareCount it also carries
         * act_from, lists platform before obj_id, and returns a Call rather than an Observable.
         */
        @FormUrlEncoded
        @POST("Stat/addShare1_14")
        Call<ApiModel> longCutStatstics(@Field("hhz_token") String hhz_token, @Field("platform") String platform,
                                        @Field("obj_id") String obj_id, @Field("obj_type") String obj_type, @Field("act_from") String act_from);
    }

    interface DownLoad1 {
        @GET
        Call<ResponseBody> updata(@Url String fileUrl);

        /**
         * Same raw download as an Observable, so the bytes are fetched only once it is subscribed;
         * the emitted ResponseBody is likewise fully buffered and must be closed.
         */
        @GET
        Observable<ResponseBody> downLoadPicByUrl(@Url String fileUrl);
    }

    /**
     * The three photo searches send keyword and an int page, and pass the Java parameter sort_type
     * under the form name search_type, so the wire name differs from the Java name.
     */
    interface MapDeport {
        //推荐标签
        @POST("Recommend/tagsForSearch2_0")
        Observable<ApiModel<HotTagInfo>> getRecommTag();

        //热门推荐标签
        @POST("Recommend/hotTagForSearch2_0")
        Observable<ApiModel<HotTagInfo>> getHotRecommTag();

        //图片list
        @FormUrlEncoded
        @POST("Search/photos2_0")
        Observable<ApiModel<InjoyActivityInfo>> getMapDeportList(@Field("keyword") String keyword, @Field("page") int page, @Field("search_type") int sort_type);

        /**
         * Takes the same five fields in the same order as getTagSearchResult and maps onto the
         * same InjoyActivityInfo; only the path differs.
         */
        @FormUrlEncoded
        @POST("Search/photos2_1")
        Observable<ApiModel<InjoyActivityInfo>> getTagSearchResultNew(@Field("keyword") String keyword, @Field("page") int page, @Field("search_type") int sort_type, @Field("from") String from,@Field("index") String index);


        //标签结果
        @FormUrlEncoded
        @POST("Search/photos1_3")
        Observable<ApiModel<InjoyActivityInfo>> getTagSearchResult(@Field("keyword") String keyword, @Field("page") int page, @Field("search_type") int sort_type, @Field("from") String from,@Field("index") String index);
    }

    //活动详情
    interface ActivityDetail {
        /**
         * No token is sent; the activity is chosen by activity_id alone, and the reply is the
         * nested ActivityDetailsInfo type that RichEditorDetail.getBlankDetail also uses.
         */
        @FormUrlEncoded
        @POST("Activity/detail1_3")
        Observable<ApiModel<ActivityDetailsEntity.ActivityDetailsInfo>> getActivityDetail(@Field("activity_id") String activity_id);

        /**
         * limit is a String here while GetOldPhoto takes it as an int; both arrive as decimal
         * text, e.g. limit=20 either way.
         */
        @FormUrlEncoded
        @POST("Activity/listing1_3")
        Observable<ApiModel<InjoyActivityInfo>> getLatestList(@Field("start_id") String start_id, @Field("activity_id") String activity_id, @Field("limit") String limit);

        /**
         * Same start_id, activity_id and limit fields as getLatestList, posted to
         * Activity/hot_listing1_3.
         */
        @FormUrlEncoded
        @POST("Activity/hot_listing1_3")
        Observable<ApiModel<InjoyActivityInfo>> getHotList(@Field("start_id") String start_id, @Field("activity_id") String activity_id, @Field("limit") String limit);
    }

    /**
     * Neither call sends a token field; getRecommTag takes no arguments at all.
     */
    interface RichEditor {
        /**
         * Posts blank_id, is_origin and user_tag to Blank/publish and maps the reply onto
         * UserManagerInfo.
         */
        @FormUrlEncoded
        @POST("Blank/publish")
        Observable<ApiModel<UserManagerInfo>> releaseRichEditor(@Field("blank_id") String blank_id, @Field("is_origin") String is_origin, @Field("user_tag") String user_tag);

        /**
         * Empty-body POST whose payload is a plain List of strings.
         */
        @POST("Blank/getUserTags")
        Observable<ApiModel<List<String>>> getRecommTag();
    }

    /**
     * Detail and delete calls by blank_id, each posting the token first.
     */
    interface RichEditorDetail {
        /**
         * Reuses ActivityDetailsInfo as the payload type for this reply, so changes to that class
         * affect activity details too.
         */
        @FormUrlEncoded
        @POST("Blank/detail")
        Observable<ApiModel<ActivityDetailsEntity.ActivityDetailsInfo>> getBlankDetail(@Field("hhz_token") String hhz_token, @Field("blank_id") String blank_id);

        /**
         * Posts the same fields to the same Blank/delete path as Blank.deleteBlank.
         */
        @FormUrlEncoded
        @POST("Blank/delete")
        Observable<ApiModel<String>> deleteBlank(@Field("hhz_token") String hhz_token, @Field("blank_id") String blank_id);
    }

    //查找设计师
    interface FindDesigner {
        /**
         * Token only; the reply is a DesignerAreaInfo.
         */
        @FormUrlEncoded
        @POST("member/getDesignerAreas2_0")
        Observable<ApiModel<DesignerAreaInfo>> getDesignerAreas(@Field("hhz_token") String hhz_token);

        /**
         * Sends page as a String and area_id alongside it; a null area_id is left out, and the
         * payload is the nested DayAdminInfo.
         */
        @FormUrlEncoded
        @POST("member/getDesignerList2_0")
        Observable<ApiModel<DayAdminEntity.DayAdminInfo>> getDesignerList(@Field("hhz_token") String hhz_token, @Field("page") String page, @Field("area_id") String area_id);
    }

    /**
     * The first two methods map onto the entity class DiscoveryTopic, written fully qualified
     * because inside this interface the simple name DiscoveryTopic means the interface itself.
     */
    interface DiscoveryTopic {
        /**
         * Posts to the same path as SearchResult.getTopicResult but sends page as a String and
         * maps the reply onto the entity DiscoveryTopic instead of Rows of BannerQuestion.
         */
        @FormUrlEncoded
        @POST("Question/question_associate_by_tag")
        Observable<ApiModel<com.lorroro.zxbb.entity.DiscoveryTopic>> getAssociateQuestions(@Field("from") String from, @Field("keyword") String keyword, @Field("page") String page, @Field("location") String location);

        /**
         * Token, keyword and a String page go out as given; a null keyword is dropped from the
         * body.
         */
        @FormUrlEncoded
        @POST("Question/listing2_0")
        Observable<ApiModel<com.lorroro.zxbb.entity.DiscoveryTopic>> getQuestionListing(@Field("hhz_token") String hhz_token, @Field("keyword") String keyword, @Field("page") String page);

        /**
         * Token only; the reply is a RecommendDiscoveryTopic.
         */
        @FormUrlEncoded
        @POST("Question/getRecommendTags")
        Observable<ApiModel<RecommendDiscoveryTopic>> getRecommendTags(@Field("hhz_token") String hhz_token);
    }

    /**
     * Holds one call, posted to WebLogin/scanQrCode with two fields, whose String payload is the
     * whole reply.
     */
    interface WebLogin {

        /**
         * token goes out as a field separate from hhz_token.
         */
        @FormUrlEncoded
        @POST("WebLogin/scanQrCode")
        Observable<ApiModel<String>> loginWeb(@Field("hhz_token") String hhz_token, @Field("token") String token);
    }

    //搜索结果页面
    interface SearchResult {
        /**
         * The Java parameter userType goes out under the form name user_type; page is an int, and
         * the String fields are dropped when null.
         */
        @FormUrlEncoded
        @POST("Search/users")
        Observable<ApiModel<Rows<HZUserInfo>>> getUserResult(@Field("keyword") String keyword, @Field("page") int page, @Field("user_type") String userType,@Field("from") String from);

        /**
         * Sends keyword, page, from and search_type; the reply is Rows of SearchArticleTogether,
         * the same Rows wrapper getShareByTags fills with BannerArticle.
         */
        @FormUrlEncoded
        @POST("Search/article_together2_3")
        Observable<ApiModel<Rows<SearchArticleTogether>>> getGuideResult(@Field("keyword") String keyword, @Field("page") int page, @Field("from")String from, @Field("search_type")String search_type);

        /**
         * Sends an int page and a location field, mapping the reply onto Rows of BannerQuestion.
         */
        @FormUrlEncoded
        @POST("Question/question_associate_by_tag")
        Observable<ApiModel<Rows<BannerQuestion>>> getTopicResult(@Field("keyword") String keyword, @Field("page") int page,@Field("from") String from, @Field("location")String location);
    }

    //专题模块
    interface SpecialTopic {
        /**
         * The path itself carries platform=node as a fixed query string, so that value travels in
         * the URL while page goes in the form body.
         */
        @FormUrlEncoded
        @POST("Ad/getSitemList?platform=node")
        Observable<ApiModel<Rows<PhotoHomeInfo>>> getSpecialTopicList(@Field("page") String page);
    }

    /**
     * Two parameterless GETs that both return the generic RowsInfo, plus a search that posts page
     * and one params string.
     */
    interface SpecialHouse {
        /**
         * No query parameters, so the URL is the bare relative path articleSelect.
         */
        @GET("articleSelect")
        Observable<ApiModel<RowsInfo>> getArticleSelect();

        /**
         * Same shape as getArticleSelect on the path articleTags.
         */
        @GET("articleTags")
        Observable<ApiModel<RowsInfo>> getArticleTags();

        /**
         * All filters travel in the single params field in whatever format the caller builds,
         * unlike getShareByTags, which sends each filter as its own field.
         */
        @FormUrlEncoded
        @POST("Search/article2_5")
        Observable<ApiModel<Rows<BannerArticle>>> searhArtic(@Field("page") int page, @Field("params") String params);
    }

    //图文编辑接口
    interface BlankArticle {
        /**
         * Eight fields posted to Blank/auto with a BlankArticleDetail reply, whereas saveBlankEdit
         * posts to Blank/edit and gets only a String back.
         */
        @FormUrlEncoded
        @POST("Blank/auto")
        Observable<ApiModel<BlankArticleDetail>> saveBlankSys(@Field("hhz_token") String hhz_token, @Field("title") String title, @Field("content") String content, @Field("cover_pic_id") String cover_pic_id, @Field("imposed") String imposed, @Field("blank_id") String blank_id, @Field("version") String version, @Field("status") String status);

        /**
         * Shares the Blank/edit path with publishBlank; the two send different field sets and null
         * fields are omitted, so only the body tells them apart.
         */
        @FormUrlEncoded
        @POST("Blank/edit")
        Observable<ApiModel<String>> saveBlankEdit(@Field("hhz_token") String hhz_token, @Field("title") String title, @Field("content") String content, @Field("cover_pic_id") String cover_pic_id, @Field("cover_pic_url") String cover_pic_url, @Field("status") String status, @Field("blank_id") String blank_id);

        /**
         * Raw ApiModel reply with no typed payload; RichEditor.releaseRichEditor sends the same
         * blank_id, is_origin and user_tag to Blank/publish without a token.
         */
        @FormUrlEncoded
        @POST("Blank/edit")
        Observable<ApiModel> publishBlank(@Field("hhz_token") String hhz_token, @Field("blank_id") String blank_id, @Field("is_origin") String is_origin, @Field("user_tag") String user_tag);

        /**
         * Reads from Blank/getBlankNow and maps onto the same BlankArticleDetail type saveBlankSys
         * returns.
         */
        @FormUrlEncoded
        @POST("Blank/getBlankNow")
        Observable<ApiModel<BlankArticleDetail>> updataBlank(@Field("hhz_token") String hhz_token, @Field("blank_id") String blank_id);

        /**
         * Multipart upload with token and angel as named text parts; img must be built with its
         * own part name. PublishAnswer.uploadImg uses the same three parts on another path.
         */
        @Multipart
        @POST("Photos/uploadOri")
        Observable<ApiModel<UploadImgResultInfo>> uploadBlankImage(@Part("hhz_token") RequestBody hhz_token, @Part("angel") RequestBody angel, @Part MultipartBody.Part img);

        /**
         * Same Photos/upload path and parts as PublishSinglePhoto.uploadPhoto, but mapped onto
         * UploadImgResultInfo rather than SinglePicInfo; x, y, w, h and angel each travel as a
         * separate named text part.
         */
        @Multipart
        @POST("Photos/upload")
        Observable<ApiModel<UploadImgResultInfo>> uploadBlankBanner(@Part("hhz_token") RequestBody hhz_token, @Part("x") RequestBody x, @Part("y") RequestBody y, @Part("w") RequestBody w, @Part("h") RequestBody h, @Part("angel") RequestBody angel, @Part MultipartBody.Part img);
    }

    //我的回答问题
    interface MyQuestionAndAnser {
        /**
         * Pages by start_id, while getUserAnswerHotOrTime pages by page and sends no token; both
         * map onto UserAnswerList.
         */
        @FormUrlEncoded
        @POST("Answer/getUserAnswer")
        Observable<ApiModel<UserAnswerList>> getUserAnswer(@Field("hhz_token") String hhz_token, @Field("uid") String uid, @Field("start_id") String start_id);

        /**
         * Same uid, search_type and page trio as the other HotOrTime list calls.
         */
        @FormUrlEncoded
        @POST("User/getUserAnswer")
        Observable<ApiModel<UserAnswerList>> getUserAnswerHotOrTime(@Field("uid") String uid, @Field("search_type") String search_type, @Field("page") String page);

        /**
         * Token, uid and start_id, mapped onto UserFollowList.
         */
        @FormUrlEncoded
        @POST("Question/getFollowList")
        Observable<ApiModel<UserFollowList>> getUserFollow(@Field("hhz_token") String hhz_token, @Field("uid") String uid, @Field("start_id") String start_id);

        /**
         * Adds obj_type to the uid and start_id fields used by the top-level getFavoriteList; the
         * reply is FavoriteList.
         */
        @FormUrlEncoded
        @POST("interaction/favorite_list1_3")
        Observable<ApiModel<FavoriteList>> getFavoriteList(@Field("hhz_token") String hhz_token, @Field("uid") String uid, @Field("obj_type") String obj_type, @Field("start_id") String start_id);
    }

    /**
     * Mixes paging styles: getGuideList, getAssociateGuideList and getActivity take an int page,
     * while the other calls here send no paging field.
     */
    interface TopicBanner {
        /**
         * type is a String field; the reply is Rows of ItemBannerInfo.
         */
        @FormUrlEncoded
        @POST("Recommend/recommend_banner2_0")
        Observable<ApiModel<Rows<ItemBannerInfo>>> getBanner(@Field("type") String type);

        /**
         * Token only; the payload is a bare List of TopicInfo.
         */
        @FormUrlEncoded
        @POST("Recommend/getSpecialBanner")
        Observable<ApiModel<List<TopicInfo>>> getTopicBanner(@Field("hhz_token") String hhz_token);

        /**
         * keyword and index go out as Strings and page as an int; the reply is Rows of
         * BannerGuide.
         */
        @FormUrlEncoded
        @POST("Guide/listing2_0")
        Observable<ApiModel<Rows<BannerGuide>>> getGuideList(@Field("keyword") String keyword, @Field("page") int page,@Field("index") String index);

        /**
         * Swaps getGuideList's index for from on another path and yields the same Rows of
         * BannerGuide.
         */
        @FormUrlEncoded
        @POST("Guide/guide_associate_by_tag")
        Observable<ApiModel<Rows<BannerGuide>>> getAssociateGuideList(@Field("keyword") String keyword, @Field("page") int page,@Field("from") String from);

        /**
         * Empty-body POST; the tags come back as Rows of plain strings.
         */
        @POST("Guide/getRecommendTags")
        Observable<ApiModel<Rows<String>>> getTagList();

        /**
         * type here is an int written as decimal text, unlike the String type field of getBanner.
         */
        @FormUrlEncoded
        @POST("Guide/get_guide_listing1_3")
        Observable<ApiModel<GuideList>> getLiveGuide(@Field("hhz_token") String hhz_token, @Field("type") int type);

        /**
         * Only page is sent, as an int; the reply is Rows of BannerActivity.
         */
        @FormUrlEncoded
        @POST("Activity//listing2_0")
        Observable<ApiModel<Rows<BannerActivity>>> getActivity(@Field("page") int page);

        /**
         * Token only; the reply maps onto ActivityList.
         */
        @FormUrlEncoded
        @POST("Activity/NewInterestingActivity")
        Observable<ApiModel<ActivityList>> getFunActivity(@Field("hhz_token") String hhz_token);

        /**
         * The payload is a bare List of HomeInfo rather than a Rows wrapper.
         */
        @FormUrlEncoded
        @POST("Activity/activity_list")
        Observable<ApiModel<List<HomeInfo>>> getHome(@Field("hhz_token") String hhz_token);
    }

    /**
     * Question reading and following: the detail and answer calls carry a from field, follow and
     * unfollow send the same token and q_id pair, and comment listing reuses Comments/listing1_8.
     */
    interface Questions {
        /**
         * Pages by start_id for a given uid, with the generic RowsInfo as payload.
         */
        @FormUrlEncoded
        @POST("Question/getUserQuestion")//问题
        Observable<ApiModel<RowsInfo>> getQuestions(@Field("hhz_token") String hhz_token, @Field("uid") String uid, @Field("start_id") String start_id);

        /**
         * Sends q_id and from with the token; the reply is a TalkDetails.
         */
        @FormUrlEncoded
        @POST("Question/detail")
        Observable<ApiModel<TalkDetails>> getTalkDetails(@Field("hhz_token") String hhz_token, @Field("q_id") String q_id, @Field("from") String from);

        /**
         * attentTalk and unattentTalk post identical fields and differ only in path.
         */
        @FormUrlEncoded
        @POST("Question/follow_question")
        Observable<ApiModel<String>> attentTalk(@Field("hhz_token") String hhz_token, @Field("q_id") String q_id);

        /**
         * Same token and q_id pair as attentTalk.
         */
        @FormUrlEncoded
        @POST("Question/cancel_follow")
        Observable<ApiModel<String>> unattentTalk(@Field("hhz_token") String hhz_token, @Field("q_id") String q_id);

        /**
         * page and type are both Strings here; the reply is a TalkAnswerListBean.
         */
        @FormUrlEncoded
        @POST("Answer/answerList")
        Observable<ApiModel<TalkAnswerListBean>> getAnswerList(@Field("hhz_token") String hhz_token, @Field("q_id") String q_id, @Field("page") String page, @Field("type") String type);

        /**
         * Picks the answer by answer_id and passes from through; the reply is the generic
         * RowsInfo.
         */
        @FormUrlEncoded
        @POST("Answer/detail")
        Observable<ApiModel<RowsInfo>> getAnswerInfo(@Field("hhz_token") String hhz_token, @Field("answer_id") String answer_id, @Field("from") String from);

        /**
         * Same request as the top-level getCommentsList, but the reply is parsed as
         * AnswerListBean, so the two callers see different types for one endpoint.
         */
        @FormUrlEncoded
        @POST("Comments/listing1_8")
        Observable<ApiModel<AnswerListBean>> getCommentsList(@Field("hhz_token") String hhz_token, @Field("obj_id") String obj_id, @Field("start_id") String start_id, @Field("sort_type") String sort_type);
    }

    /**
     * All three send page as a String; only the activity and article variants also send limit as
     * an int, and only the activity variant sends activity_id.
     */
    interface GetOldPhoto {
        /**
         * Five fields in this order: token, limit, activity_id, page, uid; e.g. limit 20 and page
         * "3" go out as limit=20 and page=3.
         */
        @FormUrlEncoded
        @POST("Interaction/get_home_list")
        Observable<ApiModel<ReleasedPhotoEntity.ReleasedPhotoInfo>> getActivityOldPhoto(@Field("hhz_token") String hhz_token,@Field("limit") int limit, @Field("activity_id") String activity_id, @Field("page") String page, @Field("uid") String uid);

        /**
         * Drops activity_id from getActivityOldPhoto's fields and posts to
         * Interaction/get_only_photo_list.
         */
        @FormUrlEncoded
        @POST("Interaction/get_only_photo_list")
        Observable<ApiModel<ReleasedPhotoEntity.ReleasedPhotoInfo>> getArticleOldPhoto(@Field("hhz_token") String hhz_token,@Field("limit") int limit,@Field("page") String page, @Field("uid") String uid);

        /**
         * Sends no limit, only token, page and uid.
         */
        @FormUrlEncoded
        @POST("Interaction/getHomeList2_4")
        Observable<ApiModel<ReleasedPhotoEntity.ReleasedPhotoInfo>> getBlankOldPhoto(@Field("hhz_token") String hhz_token, @Field("page") String page, @Field("uid") String uid);
    }

    /**
     * Reads and edits article questions, each call posting the token first.
     */
    interface EditArticleQA {
        /**
         * Sends user_type and designer as an int; the payload is an ArrayList of ArticleQA.
         */
        @FormUrlEncoded
        @POST("Article/get_article_question")
        Observable<ApiModel<ArrayList<ArticleQA>>> getArticleQA(@Field("hhz_token") String hhz_token, @Field("user_type") String user_type, @Field("designer") int designer);

        /**
         * All question data goes in the single questions string, tied to the article by
         * article_id.
         */
        @FormUrlEncoded
        @POST("Article/edit_article_question2_0")
        Observable<ApiModel<String>> editArticleQA(@Field("hhz_token") String hhz_token, @Field("article_id") String article_id, @Field("questions") String questions);

        /**
         * Same user_type field as getArticleQA but article_id in place of designer, returning the
         * same ArrayList of ArticleQA.
         */
        @FormUrlEncoded
        @POST("Article/get_article_question_edit")
        Observable<ApiModel<ArrayList<ArticleQA>>> getArticleQAByArticleId(@Field("hhz_token") String hhz_token, @Field("user_type") String user_type, @Field("article_id") String article_id);
    }

    /**
     * The payload nests ApiModelList of strings inside ApiModel, so the strings sit one level
     * deeper than in RichEditor.getRecommTag's plain List.
     */
    interface Search {
        /**
         * Token only.
         */
        @FormUrlEncoded
        @POST("Recommend/recommendTag2_1")
        Observable<ApiModel<ApiModelList<String>>> getRecommendSearch(@Field("hhz_token") String hhz_token);
    }

    //发表家的分享
    interface PublishArticle {
        /**
         * my_home is an int; getHouseDetailScan posts the same three fields to the same path but
         * maps the reply onto ArticleDetails instead of HouseDetailInfo.
         */
        @FormUrlEncoded
        @POST("Article/article_detail2_0")
        Observable<ApiModel<HouseDetailInfo>> getHouseDetail(@Field("hhz_token") String hhz_token, @Field("article_id") String article_id, @Field("my_home") int my_home);

        /**
         * Shares its request with getHouseDetail, so a caller picks the method by the reply type
         * it needs.
         */
        @FormUrlEncoded
        @POST("Article/article_detail2_0")
        Observable<ApiModel<ArticleDetailsEntity.ArticleDetails>> getHouseDetailScan(@Field("hhz_token") String hhz_token, @Field("article_id") String article_id, @Field("my_home") int my_home);

        /**
         * Token only; getSpaceList adds article_id and posts to another path, both returning an
         * ArrayList of HouseSpaceInfo.
         */
        @FormUrlEncoded
        @POST("Article/article_space2_0")
        Observable<ApiModel<ArrayList<HouseSpaceInfo>>> getInitSpaceList(@Field("hhz_token") String hhz_token);

        /**
         * Lists spaces by article_id with the same payload type as getInitSpaceList.
         */
        @FormUrlEncoded
        @POST("Article/get_article_space_list2_0")
        Observable<ApiModel<ArrayList<HouseSpaceInfo>>> getSpaceList(@Field("hhz_token") String hhz_token, @Field("article_id") String article_id);

        /**
         * The ordering travels in the single field named space_sort_test, in whatever string
         * format the caller builds.
         */
        @FormUrlEncoded
        @POST("Article/set_article_space_sort1_2")
        Observable<ApiModel<String>> sortSpace(@Field("hhz_token") String hhz_token, @Field("article_id") String article_id, @Field("space_sort_test") String space_sort_test);

        /**
         * photo_list is sent as one string alongside name and a_p_id; the reply is a single
         * HouseSpaceInfo.
         */
        @FormUrlEncoded
        @POST("Article/edit_article_photo2_0")
        Observable<ApiModel<HouseSpaceInfo>> editSpacePic(@Field("hhz_token") String hhz_token, @Field("article_id") String article_id, @Field("name") String name, @Field("photo_list") String photo_list, @Field("a_p_id") String a_p_id);

        /**
         * Takes the same a_p_id field that editSpacePic sends, without article_id.
         */
        @FormUrlEncoded
        @POST("Article/get_article_space_info2_0")
        Observable<ApiModel<HouseSpaceShowPicInfo>> getSpaceShowPicList(@Field("hhz_token") String hhz_token, @Field("a_p_id") String a_p_id);

        /**
         * Sends title, description and cover_pic_id; any of them passed as null is dropped from
         * the body.
         */
        @FormUrlEncoded
        @POST("Article/edit_article_head1_2")
        Observable<ApiModel<String>> editHouseHead(@Field("hhz_token") String hhz_token, @Field("article_id") String article_id, @Field("title") String title, @Field("description") String description, @Field("cover_pic_id") String cover_pic_id);

        /**
         * house_size and house_stuff are floats and designer an int, each written with toString,
         * e.g. 89.5f becomes house_size=89.5 and 90f becomes house_size=90.0.
         */
        @FormUrlEncoded
        @POST("Article/edit_article_house2_0")
        Observable<ApiModel<String>> editHouseInfo(@Field("hhz_token") String hhz_token, @Field("area") String area, @Field("house_construction") String house_construction, @Field("house_size") float house_size, @Field("house_stuff") float house_stuff, @Field("designer") int designer, @Field("article_id") String article_id);

        /**
         * Posts only the token and article_id; the reply is UserManagerInfo, the payload type
         * RichEditor.releaseRichEditor also returns.
         */
        @FormUrlEncoded
        @POST("Article/article_publish1_2")
        Observable<ApiModel<UserManagerInfo>> publishArticle(@Field("hhz_token") String hhz_token, @Field("article_id") String article_id);

        /**
         * Token and article_id only, with a String payload.
         */
        @FormUrlEncoded
        @POST("Article/delete1_2")
        Observable<ApiModel<String>> deleteArticle(@Field("hhz_token") String hhz_token, @Field("article_id") String article_id);

        /**
         * img and full_path are both unnamed MultipartBody.Part arguments that must set their own
         * part names; a null full_path is skipped and only the image goes out.
         */
        @Multipart
        @POST("Article/upload_space_img1_2")
        Observable<ApiModel<HouseSpacePicInfo>> uploadSpaceImg(@Part("hhz_token") RequestBody hhz_token, @Part MultipartBody.Part img, @Part MultipartBody.Part full_path);

        /**
         * Same x, y, w, h and angel text parts as the photo uploads, posted to
         * Article/upload_basic_img2_2 and mapped onto PublishPicInfo.
         */
        @Multipart
        @POST("Article/upload_basic_img2_2")
        Observable<ApiModel<PublishPicInfo>> uploadCoverImg(@Part("hhz_token") RequestBody hhz_token, @Part("x") RequestBody x, @Part("y") RequestBody y, @Part("w") RequestBody w, @Part("h") RequestBody h, @Part("angel") RequestBody angel, @Part MultipartBody.Part img);
    }

    /**
     * Holds only deleteBlank, identical in path and fields to RichEditorDetail.deleteBlank.
     */
    interface Blank {
        /**
         * Token and blank_id, with a String payload.
         */
        @FormUrlEncoded
        @POST("Blank/delete")
        Observable<ApiModel<String>> deleteBlank(@Field("hhz_token") String hhz_token, @Field("blank_id") String blank_id);
    }

    /**
     * Discovery calls: two form POSTs keyed by token and one GET with query parameters.
     */
    interface Discover {
        /**
         * page is an int here, while the top-level getFavoriteList maps onto the same
         * DiscoveryAndBannerInfo type and pages by start_id.
         */
        @FormUrlEncoded
        @POST("Recommend/getSpecialBanner2_0")
        Observable<ApiModel<DiscoveryAndBannerInfo>> getDiscoveryInfo(@Field("hhz_token") String hhz_token, @Field("page") int page);

        /**
         * Token only; the payload is the nested BannerFindInfo.
         */
        @FormUrlEncoded
        @POST("Recommend/recommentTag")
        Observable<ApiModel<BannerFindEntity.BannerFindInfo>> getBanner(@Field("hhz_token") String hhz_token);

        /**
         * GET on the relative path brand; the Java parameters tag and type go out as keyword and
         * s_type. Tag.getAssociationResult builds the same URL but maps the reply onto
         * TagClickImageEntity.
         */
        @GET("brand")
        Observable<ApiModel<AllTagEntity.AllTagInfo>> getRelaTags(@Query("keyword") String tag, @Query("s_type") String type);
    }

    /**
     * Holds one call that posts token and obj_id to Comments/base_comment1_12_1.
     */
    interface Article {
        /**
         * The reply maps onto HotNewCommmentInfo.
         */
        @FormUrlEncoded
        @POST("Comments/base_comment1_12_1")
        Observable<ApiModel<HotNewCommmentInfo>> getFootComment(@Field("hhz_token") String hhz_token, @Field("obj_id") String obj_id);

    }

    /**
     * likeObj and disLikeObj post the same six fields to paired paths, as do favoriteObj and
     * disFavoriteObj with five; likePhoto and disLikePhoto send only photo_id.
     */
    interface Behaveior {
        /**
         * Token and answer_id, with a String payload.
         */
        @FormUrlEncoded
        @POST("Answer/delAnswer")
        Observable<ApiModel<String>> deleteAnswer(@Field("hhz_token") String hhz_token, @Field("answer_id") String answer_id);

        /**
         * comments_id, act_from and act_params passed as null are left out, so a call with all
         * three null sends only the token, obj_type and obj_id.
         */
        @FormUrlEncoded
        @POST("Interaction/like")
        Observable<ApiModel<String>> likeObj(@Field("hhz_token") String hhz_token, @Field("obj_type") String obj_type, @Field("obj_id") String obj_id, @Field("comments_id") String comments_id, @Field("act_from") String act_from, @Field("act_params") String act_params);

        /**
         * Same six fields in the same order as likeObj.
         */
        @FormUrlEncoded
        @POST("Interaction/cancel_like")
        Observable<ApiModel<String>> disLikeObj(@Field("hhz_token") String hhz_token, @Field("obj_type") String obj_type, @Field("obj_id") String obj_id, @Field("comments_id") String comments_id, @Field("act_from") String act_from, @Field("act_params") String act_params);

        /**
         * Like likeObj but without comments_id.
         */
        @FormUrlEncoded
        @POST("Interaction/favorite")
        Observable<ApiModel<String>> favoriteObj(@Field("hhz_token") String hhz_token, @Field("obj_type") String obj_type, @Field("obj_id") String obj_id, @Field("act_from") String act_from, @Field("act_params") String act_params);

        /**
         * Same five fields in the same order as favoriteObj.
         */
        @FormUrlEncoded
        @POST("Interaction/cancel_favorite")
        Observable<ApiModel<String>> disFavoriteObj(@Field("hhz_token") String hhz_token, @Field("obj_type") String obj_type, @Field("obj_id") String obj_id, @Field("act_from") String act_from, @Field("act_params") String act_params);

        /**
         * No token field is sent; only photo_id reaches the body.
         */
        @FormUrlEncoded
        @POST("photo/favorite")
        Observable<ApiModel<String>> likePhoto(@Field("photo_id") String photo_id);

        /**
         * Same single photo_id field as likePhoto on the photo/unfavorite path.
         */
        @FormUrlEncoded
        @POST("photo/unfavorite")
        Observable<ApiModel<String>> disLikePhoto(@Field("photo_id") String photo_id);

    }

    //发表回答
    interface PublishAnswer {
        /**
         * Same three-part shape as BlankArticle.uploadBlankImage: token and angel as named text
         * parts and the image as a self-named part.
         */
        @Multipart
        @POST("Answer/uploadImg")
        Observable<ApiModel<UploadImgResultInfo>> uploadImg(@Part("hhz_token") RequestBody hhz_token, @Part("angel") RequestBody angel, @Part MultipartBody.Part img);

        /**
         * img_pics is a single String field, and a null value drops it from the body; no token
         * field is sent.
         */
        @FormUrlEncoded
        @POST("Answer/addAnswer")
        Observable<ApiModel<PublishAnswerResultInfo>> addAnswer(@Field("q_id") String q_id, @Field("content") String content, @Field("img_pics") String img_pics);

        /**
         * Posts the same content and img_pics fields as addAnswer, with answer_id in place of
         * q_id.
         */
        @FormUrlEncoded
        @POST("Answer/editAnswer")
        Observable<ApiModel<String>> editAnswer(@Field("answer_id") String answer_id, @Field("content") String content, @Field("img_pics") String img_pics);
    }

    /**
     * Two of its three calls use absolute URLs on a separate host and bypass the base URL;
     * checkKeyWord is the only one resolved against it.
     */
    interface NetUtilMuti {
        /**
         * Token and keyword, with a String payload.
         */
        @FormUrlEncoded
        @POST("AppInit/checkKeyWord")
        Observable<ApiModel<String>> checkKeyWord(@Field("hhz_token") String hhz_token, @Field("keyword") String keyword);

        /**
         * Raw ApiModel reply with no typed payload.
         */
        @FormUrlEncoded
        @POST("http://track.example/index.php/Home/Sensorsdata/log")
        Observable<ApiModel> addStatistical(@Field("hhz_token") String hhz_token, @Field("event") String event, @Field("param") String param);

        /**
         * Declares ApiModel of Object, so its payload is typed only as Object; pre_page and
         * current_page are dropped when null.
         */
        @FormUrlEncoded
        @POST("http://track.example/index.php/Home/Sensorsdata/track")
        Observable<ApiModel<Object>> addPageStatic(@Field("hhz_token") String hhz_token, @Field("event") String event, @Field("pre_page") String pre_page, @Field("current_page") String current_page);
    }

    /**
     * Mixes backend calls, one absolute https URL and the WeChat OAuth endpoints; only the two
     * WeChat calls return WechatEntity directly instead of ApiModel.
     */
    interface LoginAndRegister {

        /**
         * Parameterless GET to an absolute https URL, independent of the base URL; the reply is
         * the generic RowsInfo.
         */
        @GET("https://api.example/default_foreign_code")
        Observable<ApiModel<RowsInfo>> getForeignCode();

        /**
         * Field order is code, password, phone, shared with bindPhone and findPassword; arguments
         * given in another order would send each value under the wrong name.
         */
        @FormUrlEncoded
        @POST("login/phoneRegister")
        Observable<ApiModel<HZUserInfo>> phoneRegist(@Field("code") String code, @Field("password") String password, @Field("phone") String phone);

        /**
         * Same code, password and phone fields as phoneRegist, with a String payload.
         */
        @FormUrlEncoded
        @POST("login/bindPhone")
        Observable<ApiModel<String>> bindPhone(@Field("code") String code, @Field("password") String password, @Field("phone") String phone);

        /**
         * Sends both new_phone and phone with the code, and no password.
         */
        @FormUrlEncoded
        @POST("login/changePhoneNumber")
        Observable<ApiModel<String>> changeBindPhone(@Field("code") String code, @Field("new_phone") String new_phone, @Field("phone") String phone);

        /**
         * identifying_type is an int written as decimal text; country_code and phone are Strings,
         * dropped if null.
         */
        @FormUrlEncoded
        @POST("login/identifyingCode")
        Observable<ApiModel<String>> getCode(@Field("country_code") String country_code, @Field("phone") String phone, @Field("identifying_type") int identifying_type);

        /**
         * Field order is phone then code, the reverse of the registration calls.
         */
        @FormUrlEncoded
        @POST("login/confirmCode")
        Observable<ApiModel<String>> verifyCode(@Field("phone")String phone, @Field("code")String code);

        /**
         * Sends the token with phone and password, in that order.
         */
        @FormUrlEncoded
        @POST("login/checkPwd")
        Observable<ApiModel<String>> checkPsw(@Field("hhz_token")String hhz_token,
                                                                @Field("phone") String phone, @Field("password") String password);

        /**
         * Sends the current and new password with no token or phone; the reply is an HZUserInfo.
         */
        @FormUrlEncoded
        @POST("login/changePassword")
        Observable<ApiModel<HZUserInfo>> changePassword(@Field("password")String password,@Field("new_password") String new_password);

        /**
         * Same three fields as phoneRegist on the login/retrievePassword path, also returning
         * HZUserInfo.
         */
        @FormUrlEncoded
        @POST("login/retrievePassword")
        Observable<ApiModel<HZUserInfo>> findPassword(@Field("code") String code, @Field("password") String password, @Field("phone") String phone);

        /**
         * All nine fields are Strings and any null is left out, so a call that passes null for
         * access_token, openid, sina_uid, unionid, scope and refresh_token posts only type, phone
         * and password.
         */
        @FormUrlEncoded
        @POST("login/login")
        Observable<ApiModel<HZUserInfo>> login(@Field("type")String type, @Field("access_token")String access_token, @Field("openid")String openid,
                                               @Field("sina_uid")String sina_uid, @Field("unionid")String unionid, @Field("scope")String scope,
                                               @Field("refresh_token")String refresh_token, @Field("phone")String phone, @Field("password")String password);

        /**
         * Absolute GET to the WeChat OAuth token endpoint; the Java parameters id, secret, code
         * and type go out as the query names appid, secret, code and grant_type, and the reply
         * maps straight onto WechatEntity.
         */
        @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
        Observable<WechatEntity> getToken(@Query("appid") String id, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String type);
        /**
         * The Java parameters token and openid go out as access_token and openid; the reply uses
         * the same WechatEntity type as getToken.
         */
        @GET("https://api.weixin.qq.com/sns/userinfo")
        Observable<WechatEntity> getWeixinUserInfo(@Query("access_token") String token, @Query("openid") String openid);

        /**
         * Token only, with a String payload.
         */
        @FormUrlEncoded
        @POST("Member/setUnregister")
        Observable<ApiModel<String>> UnRegister(@Field("hhz_token") String hhz_token);
    }

    interface LogOut {
        /**
         * Token only, posted to member/logOut.
         */
        @FormUrlEncoded
        @POST("member/logOut")
        Observable<ApiModel<String>> logOut(@Field("hhz_token") String hhz_token);
    }

    /**
     * getElseTag and getTagOfActivitys are empty-body POSTs, getZoneTag adds a force field, and
     * the two GETs take query parameters.
     */
    interface Tag {

        /**
         * The only field is time; a null time leaves the form body empty.
         */
        @FormUrlEncoded
        @POST("Recommend/allTags")
        Observable<ApiModel<AllTagEntity.AllTagInfo>> getAllTags(@Field("time") String time);

        /**
         * Empty-body POST mapped onto ZoneTagEntity, the type getZoneTag also returns.
         */
        @POST("Recommend/tagsForElsePhoto")
        Observable<ApiModel<ZoneTagEntity>> getElseTag();

        /**
         * Sends force as a String; a null value leaves the body empty.
         */
        @FormUrlEncoded
        @POST("Recommend/tagsForSpacePhoto")
        Observable<ApiModel<ZoneTagEntity>> getZoneTag(@Field("force") String force);

        /**
         * GET with one type query parameter, mapped onto TagClickImageEntity.
         */
        @GET("imgtag_recommendtag")
        Observable<ApiModel<TagClickImageEntity>> getTagDefault(@Query("type") String type);

        /**
         * Builds the same brand URL as Discover.getRelaTags but maps the reply onto
         * TagClickImageEntity.
         */
        @GET("brand")
        Observable<ApiModel<TagClickImageEntity>> getAssociationResult(@Query("keyword") String tag, @Query("s_type") String type);

        /**
         * Empty-body POST to Recommend/recommendActivity; HomePage.getCollectionActivity posts to
         * the same path with a token field and the same AllTagInfo payload.
         */
        @POST("Recommend/recommendActivity")
        Observable<ApiModel<AllTagEntity.AllTagInfo>> getTagOfActivitys();
    }

    /**
     * Each call sends keyword, and all but checkTagNew and getSearchTypeInfo also send the token.
     */
    interface newSearch {
        /**
         * Relative path tag with one keyword field; the reply is checkData.
         */
        @FormUrlEncoded
        @POST("tag")
        Observable<ApiModel<checkData>> checkTagNew(@Field("keyword")String keyword);

        /**
         * The payload is an ArrayList of Aggregation; from goes out as given.
         */
        @FormUrlEncoded
        @POST("Search/tag_together2_3")
        Observable<ApiModel<ArrayList<Aggregation>>> getAggregation(@Field("hhz_token")String hhz_token,@Field("keyword") String keyword,@Field("from") String from);

        /**
         * Token and keyword, mapped onto AskList.
         */
        @FormUrlEncoded
        @POST("Ask/ask_associate1_4")
        Observable<ApiModel<AskList>> getAskList(@Field("hhz_token")String hhz_token,@Field("keyword") String keyword);

        /**
         * Token and keyword, mapped onto ShareInfoChangeable.
         */
        @FormUrlEncoded
        @POST("Share/tag_together")
        Observable<ApiModel<ShareInfoChangeable>> getTagShareInfo(@Field("hhz_token")String hhz_token,@Field("keyword") String keyword);
        /**
         * Token and keyword, mapped onto ArticleTogetherList.
         */
        @FormUrlEncoded
        @POST("Search/article_associate2_3")
        Observable<ApiModel<ArticleTogetherList>> getArticleAssosiate(@Field("hhz_token")String hhz_token,@Field("keyword") String keyword);

        /**
         * keyword only, mapped onto SearchTypeInfo.
         */
        @FormUrlEncoded
        @POST("Search/getSearchType2_6")
        Observable<ApiModel<SearchTypeInfo>> getSearchTypeInfo(@Field("keyword") String keyword);
    }


    /**
     * getSystemMsg is a GET with start_id in the query while the rest are form POSTs; several send
     * uid and no token.
     */
    interface Message {
        /**
         * start_id travels as a query parameter, so a null start_id yields the bare sysMsg/list
         * URL.
         */
        @GET("sysMsg/list")
        Observable<ApiModel<SystemMsgEntity>> getSystemMsg(@Query("start_id") String start_id);

        /**
         * uid only; the reply is a PersonHotContentEntity.
         */
        @FormUrlEncoded
        @POST("User/hotContent")
        Observable<ApiModel<PersonHotContentEntity>> getHotContent(@Field("uid") String uid);

        /**
         * Same PersonHotContentEntity payload as getHotContent, plus a start_id field.
         */
        @FormUrlEncoded
        @POST("User/getUserDynamic")
        Observable<ApiModel<PersonHotContentEntity>> getUserDynamic(@Field("uid") String uid, @Field("start_id") String start_id);

        /**
         * Sends token, start_id and type, with the nested MessagesInfo as payload.
         */
        @FormUrlEncoded
        @POST("Notice/listing1_8")
        Observable<ApiModel<MessageEntity.MessagesInfo>> getMessageDetailsList(@Field("hhz_token") String hhz_token, @Field("start_id") String start_id, @Field("type") String type);

        /**
         * Four String fields, token, q_id, addtime and num, each dropped if null.
         */
        @FormUrlEncoded
        @POST("Notice/noticeAboutAnswer")
        Observable<ApiModel<MsgNumData>> getMsgSubList(@Field("hhz_token") String hhz_token, @Field("q_id") String q_id, @Field("addtime") String addtime, @Field("num") String num);

        /**
         * The payload is a bare List of MsgMergeInfo; only uid is sent.
         */
        @FormUrlEncoded
        @POST("noticeAll")
        Observable<ApiModel<List<MsgMergeEntity.MsgMergeInfo>>> getMsgListHead(@Field("uid") String uid);

        /**
         * uid only; the payload is the nested FollowMessagesInfo.
         */
        @FormUrlEncoded
        @POST("Feed/listing1_9")
        Observable<ApiModel<FollowMessageEntity.FollowMessagesInfo>> getMsgListBody(@Field("uid") String uid);

        /**
         * Token only; the reply is a SumMsgEntity.
         */
        @FormUrlEncoded
        @POST("Msg/Pre")
        Observable<ApiModel<SumMsgEntity>> getMsgSum(@Field("hhz_token") String hhz_token);
    }

    /**
     * Each call posts the token, and getNewFeedCount also sends newest_id.
     */
    interface HomePage {
        /**
         * The payload is the nested UpLoadPhotoInfo, the type UserSetting.uploadAvatar also
         * returns.
         */
        @FormUrlEncoded
        @POST("AppInit/getStartPhoto")
        Observable<ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo>> getAppLogo(@Field("hhz_token") String hhz_token);


        /**
         * getMsgCount and getNewFeedCount share the CountInfo payload type while posting to
         * different paths.
         */
        @FormUrlEncoded
        @POST("Msg/count")
        Observable<ApiModel<CountInfo>> getMsgCount(@Field("hhz_token") String hhz_token);


        /**
         * newest_id is a String, dropped from the body when null.
         */
        @FormUrlEncoded
        @POST("Dynamic/dynamicCount")
        Observable<ApiModel<CountInfo>> getNewFeedCount(@Field("hhz_token") String hhz_token, @Field("newest_id") String newest_id);

        /**
         * Token only; the reply is a DayPhotoInfo.
         */
        @FormUrlEncoded
        @POST("Recommend/coverBanner")
        Observable<ApiModel<DayPhotoInfo>> getTodayPhoto(@Field("hhz_token") String hhz_token);


        /**
         * Same path and AllTagInfo payload as Tag.getTagOfActivitys, but with a token field.
         */
        @FormUrlEncoded
        @POST("Recommend/recommendActivity")
        Observable<ApiModel<AllTagEntity.AllTagInfo>> getCollectionActivity(@Field("hhz_token") String hhz_token);

    }

    /**
     * fansList and followList take uid and start_id, banList takes only start_id, and all three
     * return the HZUserInfos type nested in FansInfoEntity.
     */
    interface UserList {
        /**
         * uid and start_id, in that order.
         */
        @FormUrlEncoded
        @POST("interaction/fans_list")
        Observable<ApiModel<FansInfoEntity.HZUserInfos>> fansList(@Field("uid") String uid, @Field("start_id") String start_id);

        /**
         * Same fields as fansList on interaction/follow_list.
         */
        @FormUrlEncoded
        @POST("interaction/follow_list")
        Observable<ApiModel<FansInfoEntity.HZUserInfos>> followList(@Field("uid") String uid, @Field("start_id") String start_id);

        /**
         * start_id only; no uid or token field is sent.
         */
        @FormUrlEncoded
        @POST("interaction/banList")
        Observable<ApiModel<FansInfoEntity.HZUserInfos>> banList(@Field("start_id") String start_id);
    }

    /**
     * The Java parameters follow_uid and black_uid go out under the form names befollowed_uid and
     * beblacked_uid.
     */
    interface UserOperation {
        /**
         * Only followUser also sends act_from and act_params, each dropped when null.
         */
        @FormUrlEncoded
        @POST("Interaction/follow")
        Observable<ApiModel<String>> followUser(@Field("hhz_token") String hhz_token, @Field("befollowed_uid") String follow_uid, @Field("act_from") String act_from, @Field("act_params") String act_params);

        /**
         * Token and befollowed_uid only.
         */
        @FormUrlEncoded
        @POST("Interaction/cancel_follow")
        Observable<ApiModel<String>> unFollowUser(@Field("hhz_token") String hhz_token, @Field("befollowed_uid") String follow_uid);

        /**
         * Token and beblacked_uid, with a String payload.
         */
        @FormUrlEncoded
        @POST("interaction/ban")
        Observable<ApiModel<String>> pullUserBlack(@Field("hhz_token") String hhz_token, @Field("beblacked_uid") String black_uid);

        /**
         * Same fields as pullUserBlack on interaction/cancelBan.
         */
        @FormUrlEncoded
        @POST("interaction/cancelBan")
        Observable<ApiModel<String>> cancleUserBlack(@Field("hhz_token") String hhz_token, @Field("beblacked_uid") String black_uid);
    }

    interface Analysis {
        /**
         * The Java parameter content travels as msg; all seven fields are Strings, each dropped if
         * null.
         */
        @FormUrlEncoded
        @POST("Stat/addComplain")
        Observable<ApiModel<String>> addComplain(@Field("msg") String content, @Field("from") String from, @Field("type") String type,@Field("phone_type") String phone_type,@Field("phone_ver") String phone_ver,@Field("app_ver") String app_ver,@Field("dest") String dest);
    }

    /**
     * Profile, nickname, setting and avatar calls.
     */
    interface UserSetting {
        /**
         * Twelve String profile fields with no token; a null field is left out, so the request
         * carries only the non-null fields.
         */
        @FormUrlEncoded
        @POST("member/setuserinfo")
        Observable<ApiModel<String>> setUserInfoNew(@Field("gender") String gender, @Field("area") String area, @Field("profile") String profile, @Field("birthday") String birthday, @Field("brand_profile") String brand_profile, @Field("service_area") String service_area, @Field("min_price") String min_price, @Field("max_price") String max_price, @Field("accept_discuss") String accept_discuss, @Field("phone") String phone, @Field("show_phone") String show_phone, @Field("designer_profile") String designer_profile);

        /**
         * checkNick and setUserNick send the same single nick field to different paths.
         */
        @FormUrlEncoded
        @POST("Member/check_nick")
        Observable<ApiModel<String>> checkNick(@Field("nick") String nick);

        /**
         * nick only, with a String payload.
         */
        @FormUrlEncoded
        @POST("member/setusernick")
        Observable<ApiModel<String>> setUserNick(@Field("nick") String nick);

        /**
         * Empty-body POST whose payload type is the nested MsgCountInfo.
         */
        @POST("member/getPhone")
        Observable<ApiModel<MsgCountEntity.MsgCountInfo>> getPhone();

        /**
         * Empty-body POST returning MsgNoticeInfo.
         */
        @POST("UserSettings/getUserSettings")
        Observable<ApiModel<MsgNoticeEntity.MsgNoticeInfo>> getUserSettings();

        /**
         * One key and value pair per call; the reply is the MsgNoticeInfo type that
         * getUserSettings also returns.
         */
        @FormUrlEncoded
        @POST("UserSettings/setUserSetting")
        Observable<ApiModel<MsgNoticeEntity.MsgNoticeInfo>> setUserSetting(@Field("key") String key, @Field("value") String value);

        /**
         * isopen is an int written as decimal text, e.g. 1 becomes isopen=1.
         */
        @FormUrlEncoded
        @POST("member/setwatermarking")
        Observable<ApiModel<String>> setWaterMark(@Field("isopen") int isopen);

        /**
         * Two-part multipart upload: token as a named text part and the image as a self-named
         * part.
         */
        @Multipart
        @POST("member/avatar")
        Observable<ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo>> uploadAvatar(@Part("hhz_token") RequestBody hhz_token, @Part MultipartBody.Part img);

        /**
         * Sixteen fields in declared order, from hhz_token to accept_discuss, each dropped when
         * null; shares member/set_userinfo with the top-level UploadUserInfo and returns
         * HZUserInfo.
         */
        @FormUrlEncoded
        @POST("member/set_userinfo")
        Observable<ApiModel<HZUserInfo>> setUserInfo(@Field("hhz_token") String hhz_token, @Field("birthday") String birthday, @Field("gender") String gender,
                                                     @Field("area") String area, @Field("nick") String nick, @Field("channel") String channel,
                                                     @Field("designer_profile") String designer_profile, @Field("phone") String phone,
                                                     @Field("show_phone") String show_phone, @Field("service_area") String service_area,
                                                     @Field("min_price") String min_price, @Field("max_price") String max_price,
                                                     @Field("profile") String profile, @Field("tag_ids") String tag_ids, @Field("decoration_status")
                                                         String decoration_status, @Field("accept_discuss") String accept_discuss);
    }

    /**
     * User lookup, draft count and badge calls.
     */
    interface UserManager {
        /**
         * getUserManagerInfo and getUserInfo send the same token and uid to different member paths
         * and map onto UserManagerInfo and HZUserInfo respectively.
         */
        @FormUrlEncoded
        @POST("member/get_userinfo1_2")
        Observable<ApiModel<UserManagerInfo>> getUserManagerInfo(@Field("hhz_token") String hhz_token, @Field("uid") String uid);

        /**
         * Same token and uid pair as getUserManagerInfo.
         */
        @FormUrlEncoded
        @POST("member/get_userinfo")
        Observable<ApiModel<HZUserInfo>> getUserInfo(@Field("hhz_token") String hhz_token, @Field("uid") String uid);


        /**
         * The payload type is the boxed Integer, which as a reference can be null, so unboxing it
         * needs a check.
         */
        @FormUrlEncoded
        @POST("member/getDraftNum")
        Observable<ApiModel<Integer>> getDraftNum(@Field("hhz_token") String hhz_token);

        /**
         * feedback is an int and the only field sent.
         */
        @FormUrlEncoded
        @POST("appInit/userreddot")
        Observable<ApiModel<PersonalDotBean>> getUserDot(@Field("feedback") int feedback);
    }

    /**
     * getTagList and subFeedTags read tag lists by token; subscribeibeTag sends tag_ids as one
     * string and declares the raw ApiModel reply.
     */
    interface Subscribe {
        /**
         * Token only; the reply is a FeedTagList.
         */
        @FormUrlEncoded
        @POST("SubscribeTag/recommend")
        Observable<ApiModel<FeedTagList>> getTagList(@Field("hhz_token") String hhz_token);

        /**
         * Token only; the reply is a FeedSubTagList.
         */
        @FormUrlEncoded
        @POST("SubscribeTag/tagList")
        Observable<ApiModel<FeedSubTagList>> subFeedTags(@Field("hhz_token") String hhz_token);

        /**
         * Raw ApiModel reply with no typed payload.
         */
        @FormUrlEncoded
        @POST("SubscribeTag/scribeTag")
        Observable<ApiModel> subscribeibeTag(@Field("hhz_token") String hhz_token, @Field("tag_ids") String tag_ids);

    }

    /**
     * Feed listing, a subscription check and a status setter.
     */
    interface Feeds {
        /**
         * type is an int and start_id a String; a null start_id is left out of the body.
         */
        @FormUrlEncoded
        @POST("Dynamic/index2_0")
        Observable<ApiModel<FeedsListInfo>> getFeedsList(@Field("hhz_token") String hhz_token, @Field("start_id") String start_id, @Field("type") int type);

        /**
         * Empty-body POST mapped onto SubscribeInfo.
         */
        @POST("appInit/checkstatus")
        Observable<ApiModel<SubscribeInfo>> getIsSubscribed();

        /**
         * The Java parameter status goes out as decoration_status, an int; UserSetting.setUserInfo
         * sends a field of that name as a String, and both yield the same form text, e.g.
         * decoration_status=2.
         */
        @FormUrlEncoded
        @POST("Member/setDecorationStatus")
        Observable<ApiModel<String>> setState(@Field("decoration_status") int status);
    }

    /**
     * Upload, edit and publish calls for single photos, most returning SinglePicInfo.
     */
    interface PublishSinglePhoto {
        /**
         * x, y, w, h and angel each travel as a separate named text part beside the token, and img
         * must carry its own part name.
         */
        @Multipart
        @POST("Photos/upload")
        Observable<ApiModel<SinglePicInfo>> uploadPhoto(@Part("hhz_token") RequestBody hhz_token, @Part("x") RequestBody x, @Part("y") RequestBody y, @Part("w") RequestBody w, @Part("h") RequestBody h, @Part("angel") RequestBody angel, @Part MultipartBody.Part img);

        /**
         * remark and img_tags are single string fields, dropped when null.
         */
        @FormUrlEncoded
        @POST("Photos/edit")
        Observable<ApiModel<String>> editImg(@Field("hhz_token") String hhz_token, @Field("photo_id") String photo_id, @Field("remark") String remark, @Field("img_tags") String img_tags);

        /**
         * Sends activity_id and photo_id with the token; the reply is a SinglePicInfo.
         */
        @FormUrlEncoded
        @POST("Activity/oldPhotojoinActivity1_3")
        Observable<ApiModel<SinglePicInfo>> bindOldPhotoToActivity(@Field("hhz_token") String hhz_token, @Field("activity_id") String activity_id, @Field("photo_id") String photo_id);

        /**
         * Parts mirror uploadPhoto exactly but post to Photos/uploadCoverImg; both map onto
         * SinglePicInfo.
         */
        @Multipart
        @POST("Photos/uploadCoverImg")
        Observable<ApiModel<SinglePicInfo>> uploadCoverImg(@Part("hhz_token") RequestBody hhz_token, @Part("x") RequestBody x, @Part("y") RequestBody y, @Part("w") RequestBody w, @Part("h") RequestBody h, @Part("angel") RequestBody angel, @Part MultipartBody.Part img);

        //发表单图
        @FormUrlEncoded
        @POST("Photos/add2_1")
        Observable<ApiModel<SinglePicInfo>> publishPhoto(@Field("hhz_token") String hhz_token, @Field("pic_id") String pic_id, @Field("pic_org_id") String pic_org_id, @Field("remark") String remark, @Field("img_tags") String img_tags, @Field("activity_id") String activity_id);

    }

    /**
     * Several calls come in pairs on one path that differ by one field: collect and create with or
     * without an int type, and list4Favorite by photo_id or by ideabook_id. ideabook_id is a long
     * throughout.
     */
    interface IdeaBook {

        /**
         * A primitive int can't be passed as null to drop the field, so this method and
         * collectPhotoToIdeaBook are the two ways to send the collect request with and without
         * type.
         */
        @FormUrlEncoded
        @POST("IdeaBook/collect")
        Observable<ApiModel<String>> collectPhotosToIdeaBook(@Field("hhz_token") String hhz_token, @Field("photo_id") String photo_id, @Field("ideabook_id") long ideabook_id, @Field("type") int type, @Field("act_from") String act_from, @Field("act_params") String act_params);

        /**
         * Same fields as collectPhotosToIdeaBook minus type.
         */
        @FormUrlEncoded
        @POST("IdeaBook/collect")
        Observable<ApiModel<String>> collectPhotoToIdeaBook(@Field("hhz_token") String hhz_token, @Field("photo_id") String photo_id, @Field("ideabook_id") long ideabook_id, @Field("act_from") String act_from, @Field("act_params") String act_params);

        /**
         * Sends type as an int among seven fields; createIdeaBookAndCollectPhoto posts the same
         * path without it.
         */
        @FormUrlEncoded
        @POST("IdeaBook/create")
        Observable<ApiModel<String>> createIdeaBookAndCollectPhotos(@Field("hhz_token") String hhz_token, @Field("photo_id") String photo_id, @Field("description") String description, @Field("name") String name, @Field("type") int type, @Field("act_from") String act_from, @Field("act_params") String act_params);

        /**
         * Same fields as createIdeaBookAndCollectPhotos minus type.
         */
        @FormUrlEncoded
        @POST("IdeaBook/create")
        Observable<ApiModel<String>> createIdeaBookAndCollectPhoto(@Field("hhz_token") String hhz_token, @Field("photo_id") String photo_id, @Field("description") String description, @Field("name") String name, @Field("act_from") String act_from, @Field("act_params") String act_params);

        /**
         * ideabook_id is a long written as decimal text; description and name are dropped from the
         * body when null.
         */
        @FormUrlEncoded
        @POST("IdeaBook/edit")
        Observable<ApiModel<String>> editIdeaBookById(@Field("hhz_token") String hhz_token, @Field("ideabook_id") long ideabook_id, @Field("description") String description, @Field("name") String name);

        /**
         * Token and the long ideabook_id only.
         */
        @FormUrlEncoded
        @POST("IdeaBook/del")
        Observable<ApiModel<String>> delIdeaBookById(@Field("hhz_token") String hhz_token, @Field("ideabook_id") long ideabook_id);

        /**
         * Posts photo_id to list4Favorite, while getIdeaBookListExcludeById posts ideabook_id to
         * the same path; both return an ArrayList of IdeaBookListWithSortTag.
         */
        @FormUrlEncoded
        @POST("IdeaBook/list4Favorite")
        Observable<ApiModel<ArrayList<IdeaBookListWithSortTag>>> getIdeaBookList(@Field("hhz_token") String hhz_token, @Field("photo_id") String photo_id);

        /**
         * Sends the long ideabook_id in place of photo_id.
         */
        @FormUrlEncoded
        @POST("IdeaBook/list4Favorite")
        Observable<ApiModel<ArrayList<IdeaBookListWithSortTag>>> getIdeaBookListExcludeById(@Field("hhz_token") String hhz_token, @Field("ideabook_id") long ideabook_id);

        /**
         * Pages by start_id and maps onto InjoyActivityInfo, the payload type of the tag searches
         * and activity lists.
         */
        @FormUrlEncoded
        @POST("IdeaBook/photoList")
        Observable<ApiModel<InjoyActivityInfo>> getPhotoListByIdeaBookId(@Field("hhz_token") String hhz_token, @Field("ideabook_id") long ideabook_id, @Field("start_id") String start_id);

        /**
         * Token and ideabook_id; the reply is a UserIdeaBookInfo.
         */
        @FormUrlEncoded
        @POST("IdeaBook/ideaBookInfo")
        Observable<ApiModel<UserIdeaBookInfo>> getIdeaBookInfoById(@Field("hhz_token") String hhz_token, @Field("ideabook_id") long ideabook_id);

        /**
         * Field order is token, ideabook_id, photo_id, type, unlike collect, which sends photo_id
         * before ideabook_id.
         */
        @FormUrlEncoded
        @POST("IdeaBook/unCollect")
        Observable<ApiModel<String>> unCollectPhotoInIdeaBook(@Field("hhz_token") String hhz_token, @Field("ideabook_id") long ideabook_id, @Field("photo_id") String photo_id, @Field("type") int type);

        /**
         * Posts obj_type and obj_id to interaction/cancel_favorite, with no act_from or
         * act_params.
         */
        @FormUrlEncoded
        @POST("interaction/cancel_favorite")
        Observable<ApiModel<String>> unCollectPhotoDead(@Field("hhz_token") String hhz_token, @Field("obj_type") String obj_type, @Field("obj_id") String obj_id);

        /**
         * Empty-body POST mapped onto HotTagInfo, the type MapDeport's tag calls use.
         */
        @POST("photo/favoritetag")
        Observable<ApiModel<HotTagInfo>> getIntelligentTag();

        /**
         * A null tag_name is left out of the body; start_id is sent with the token.
         */
        @FormUrlEncoded
        @POST("photo/favoritelist")
        Observable<ApiModel<InjoyActivityInfo>> getAllFavoriteList(@Field("hhz_token") String hhz_token, @Field("tag_name") String tag_name, @Field("start_id") String start_id);
    }

    interface DeviceId {
        /**
         * Six String fields sent in order: token, imei, mac, channel, type and real_imei; any null
         * is left out, and the reply maps onto DayPhotoEntity itself, not a nested type.
         */
        @FormUrlEncoded
        @POST("AppInit/saveDeviceId")
        Observable<ApiModel<DayPhotoEntity>> getDidServer(@Field("hhz_token") String hhz_token, @Field("imei") String imei, @Field("mac") String mac, @Field("channel") String channel, @Field("type") String type, @Field("real_imei") String real_imei);
    }


    interface TodayRecommend {
        /**
         * date is a String passed through as given; the reply is the nested RecommendInfo.
         */
        @FormUrlEncoded
        @POST("Recommend/recommendPhoto")
        Observable<ApiModel<RecommendEntity.RecommendInfo>> getRecommendPhoto(@Field("hhz_token") String hhz_token, @Field("date") String date);
    }


    interface ShareCount {
        /**
         * ApiModel of Object leaves the payload untyped; ClickStatic.longCutStatstics posts to
         * Stat/addShare1_14 as a Call instead.
         */
        @FormUrlEncoded
        @POST("Stat/share")
        Observable<ApiModel<Object>> shareCount(@Field("hhz_token") String hhz_token, @Field("obj_type") String obj_type, @Field("obj_id") String obj_id, @Field("platform") String platform);
    }

    /**
     * guide_id is the only form field; no token is posted.
     */
    interface GuideDetail {
        /**
         * 收藏判断接口
         *
         * @param guide_id
         * @return
         */
        @FormUrlEncoded
        @POST("Guide/is_favorite")
        Observable<ApiModel<IsFavoriteInfo>> isGuideFavorite(@Field("guide_id") String guide_id);
    }
}
