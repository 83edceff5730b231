/*
 * Runs the camera only between onResume and onPause. A decoded code stops the camera and either
 * fails at once or sends a token to WebLoginViewModel.loginWeb. The result comes back on
 * loginSuccessObs, which shows a toast and closes, or on loginFailedObs, which starts login or
 * shows the failure screen.
 */
package com.lorroro.zxbb.ui.activity.qrCode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.WebLoginViewModel;
import com.lorroro.zxbb.utils.ToastUtil;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 扫一扫: scans the QR code shown by the web site and logs that web page in as the current user
 * (WebLogin/scanQrCode). The code is a login address whose token parameter names the page, or the
 * bare token. A refused code shows TransLucentActivity ("扫描失败").
 */
public class ScanZebarActivity extends BaseLifyCycleActivity implements ZBarScannerView.ResultHandler {

    ZBarScannerView scannerView;

    WebLoginViewModel webLoginViewModel;

    public static void LaunchActivity(Context context) {
        context.startActivity(new Intent(context, ScanZebarActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_zebar);
        scannerView = (ZBarScannerView) findViewById(R.id.scannerView);
        webLoginViewModel = new WebLoginViewModel();
        webLoginViewModel.loginSuccessObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(data -> {
                    ToastUtil.show(this, "登录成功");
                    finish();
                });
        webLoginViewModel.loginFailedObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // The failure screen is shown and this screen closed only when
                    // LaunchLoginAndCloseCuurentActivity returns false.
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(throwable, this)) {
                        TransLucentActivity.LaunchActivity(this);
                        finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again on every resume together with the camera start.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // Stopped at once so no further codes are delivered while the login request runs; the
        // camera starts again only on a later resume.
        scannerView.stopCamera();
        // Null contents become "", which ends in the failure screen.
        String contents = rawResult.getContents() == null ? "" : rawResult.getContents().trim();
        Uri uri = Uri.parse(contents);
        // A hierarchical URI with a token query parameter yields that parameter, e.g.
        // "scan?token=xyz" gives "xyz"; any other content is used whole. A token parameter that is
        // present but empty yields "" and fails.
        String token = uri.isHierarchical() && uri.getQueryParameter("token") != null ? uri.getQueryParameter("token") : contents;
        if (TextUtils.isEmpty(token)) {
            TransLucentActivity.LaunchActivity(this);
            finish();
            return;
        }
        webLoginViewModel.loginWeb(token);
    }
}
