package com.lorroro.zxbb.entity;

/**
 * WeChat's own sns/oauth2/access_token reply (not wrapped in ApiModel); field names are WeChat's
 * JSON keys.
 */
public class WechatEntity {
    public String access_token;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
