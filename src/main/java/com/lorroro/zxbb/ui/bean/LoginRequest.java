/*
 * Collects the inputs for one login attempt: phone credentials, a code and type, third-party token
 * fields, and a Weibo SDK Oauth2AccessToken object; all start null.
 */
package com.lorroro.zxbb.ui.bean;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class LoginRequest {
	public String phone;
	public String password;
	public String code;
	public String type;
	public String access_token;
	public String unionid;//wx
	public String openid;//wx
	public String scope;
	public String refresh_token;
	public String sina_uid;

	public Oauth2AccessToken sinaAccessToken;

}
