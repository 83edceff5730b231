/*
 * Receives results from the WeChat SDK: onCreate builds and registers an IWXAPI and hands it the
 * launching intent, and onNewIntent does the same for intents delivered to an existing instance,
 * so the SDK calls back onReq or onResp. onResp closes the activity and, on success, passes the
 * login code to the app through a local broadcast, while other outcomes only show a toast.
 * onDestroy unregisters the API.
 */
package com.lorroro.zxbb.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.lorroro.zxbb.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements View.OnClickListener, IWXAPIEventHandler {
	public static final String PARAMS_CODE = "code";
	private Context mContext = WXEntryActivity.this;
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		api.registerApp("YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see this one, not the one that first
		// started the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		api.unregisterApp();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onReq(BaseReq req) {
		ToastUtil.show(mContext, "onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		finish();
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// A successful response is read as a SendAuth.Resp, and its code field is the
				// value broadcast.
				String code = ((SendAuth.Resp) resp).code;
				Intent intent = new Intent("com.zhuqu.m.app.login");
				intent.putExtra(PARAMS_CODE, code);
				// setPackage and the local broadcast keep delivery to this app's receivers, which
				// read the auth code under PARAMS_CODE.
				intent.setPackage(getPackageName());
				LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				ToastUtil.show(mContext, "取消");
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				ToastUtil.show(mContext, "被拒绝");
				break;
			default:
				ToastUtil.show(mContext, "返回");
				break;
		}
		finish();
	}
}
