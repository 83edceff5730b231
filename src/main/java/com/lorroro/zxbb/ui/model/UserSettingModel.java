/*
 * Reads and updates the current user's profile and settings. Most calls go through
 * Api.UserSetting, some built with createFastJsonClass and others with createYapiClass, while
 * checkKeyWord uses Api.NetUtilMuti. Methods that need a token read it from JApplication at call
 * time instead of taking it as a parameter. uploadAvatar is the one method that assembles its own
 * multipart parts before calling the interface.
 */
package com.lorroro.zxbb.ui.model;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.MsgCountEntity;
import com.lorroro.zxbb.entity.MsgNoticeEntity;
import com.lorroro.zxbb.entity.UpLoadPhotoEntity;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UserSettingModel {

    /**
     * getPhone sends no arguments and no token, and its payload type is
     * MsgCountEntity.MsgCountInfo.
     */
    public Observable<ApiModel<MsgCountEntity.MsgCountInfo>> getPhone(){
        return RetrofitFactory
                .createFastJsonClass(Api.UserSetting.class)
                .getPhone();
    }

    /**
     * After the token, fifteen Strings are forwarded in this order. Java matches arguments by
     * position, and these are all Strings, so the compiler will not catch a reordering here or in
     * the interface; values would silently go under the wrong names.
     */
    public Observable<ApiModel<HZUserInfo>> setUserInfo(String birthday, String gender, String area, String nick, String channel, String designer_profile, String phone, String show_phone, String service_area, String min_price, String max_price,String profile,String tag_ids,String decoration_status,String accept_discuss) {
        return RetrofitFactory
                .createFastJsonClass(Api.UserSetting.class)
                .setUserInfo(JApplication.getInstance().getCurrentUserToken(),birthday, gender, area, nick, channel, designer_profile, phone, show_phone, service_area, min_price, max_price,profile,tag_ids,decoration_status,accept_discuss);
    }

    /**
     * Reads twelve fields from hzUserInfo and sends them through createYapiClass without a token.
     * Nick, channel and tag_ids are not sent; nick has its own setUserNick. hzUserInfo must be
     * non-null, or the field reads throw NullPointerException.
     */
    public Observable<ApiModel<String>> setUserInfoNew(HZUserInfo hzUserInfo) {
        return RetrofitFactory
                .createYapiClass(Api.UserSetting.class)
                .setUserInfoNew(hzUserInfo.gender,hzUserInfo.area,hzUserInfo.profile,hzUserInfo.birthday,hzUserInfo.brand_profile,hzUserInfo.service_area,
                        hzUserInfo.min_price,hzUserInfo.max_price,hzUserInfo.accept_discuss,hzUserInfo.phone,hzUserInfo.show_phone,hzUserInfo.designer_profile);
    }

    public Observable<ApiModel<String>> setUserNick(String nick) {
        return RetrofitFactory
                .createYapiClass(Api.UserSetting.class)
                .setUserNick(nick);
    }

    /**
     * isOpen is sent as an int, unchanged, through createYapiClass.
     */
    public Observable<ApiModel<String>> setWaterMark(int isOpen) {
        return RetrofitFactory.createYapiClass(Api.UserSetting.class).setWaterMark(isOpen);
    }

    public Observable<ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo>> uploadAvatar(File file) {
        RequestBody requestFile;
        // The file is wrapped with the multipart/form-data type. OkHttp reads the file's contents
        // only when the request body is written.
        requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Names the part "avatar" with the fixed filename "avatar", whatever the file's real name
        // or extension.
        MultipartBody.Part itemImgBody = MultipartBody.Part.createFormData("avatar", "avatar", requestFile);
        // uidBody holds the current user token as a plain-text part, read from JApplication when
        // this method runs.
        RequestBody uidBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), JApplication.getInstance().getCurrentUserToken());
        // The interface receives the token part first and the image part second.
        return RetrofitFactory
                .createFastJsonClass(Api.UserSetting.class)
                .uploadAvatar(uidBody, itemImgBody);
    }

    /**
     * Writes one setting as a key and value pair. getUserSettings below reads all settings back
     * with the same MsgNoticeInfo payload type.
     */
    public Observable<ApiModel<MsgNoticeEntity.MsgNoticeInfo>> setUserSetting(String key, String value){
        return RetrofitFactory
                .createFastJsonClass(Api.UserSetting.class)
                .setUserSetting(key, value);
    }
    public Observable<ApiModel<MsgNoticeEntity.MsgNoticeInfo>> getUserSettings(){
        return RetrofitFactory
                .createFastJsonClass(Api.UserSetting.class)
                .getUserSettings();
    }
    /**
     * checkNick sends no token and uses createFastJsonClass, whereas setUserNick goes through
     * createYapiClass.
     */
    public Observable<ApiModel<String>> checkNick(String nick){
        return RetrofitFactory
                .createFastJsonClass(Api.UserSetting.class)
                .checkNick(nick);
    }

    /**
     * The only method here on Api.NetUtilMuti. It sends the current user token ahead of the
     * keyword.
     */
    public Observable<ApiModel<String>> checkKeyWord(String keyword) {
        return RetrofitFactory
                .createFastJsonClass(Api.NetUtilMuti.class)
                .checkKeyWord(JApplication.getInstance().getCurrentUserToken(),keyword);
    }
}
