/*
 * Renders a web page into one long JPEG and hands it to the WeChat share flow. onCreate tags the
 * URL with the share target and requests storage permission. It then loads the page into the
 * WebView through LongPicWebviewClient and shows a cancelable progress dialog. Two seconds after a
 * page finishes loading, a successful capture draws the whole document into a bitmap and saves it
 * under ShareChangeableUtil.LONG_PIC_PATH. It then passes the bitmap and path to showShareWeChat
 * and finishes. The dialog is shared by the activity and the client, and cancelling it closes the
 * activity.
 */
package com.lorroro.zxbb.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.utils.FileUtils;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HhzWebViewClient;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.WebViewUtil;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 有当前页面的链接，和本次分享内容到微信还是朋友圈的是非。
 */
public class CutLongActivity extends BaseLifyCycleActivity {
    @BindView(R.id.wbCapture)
    WebView wbCapture;
    ProgressDialog mDialog;
    String url;
    boolean isWeCircle;

    /**
     * These extra keys are shared by LaunchCutLongActivity and onCreate, so both must use the same
     * names.
     */
    private static final String PARAMS_URL = "url";
    private static final String PARAMS_IS_WECIRCLE = "isWeCircle";

    /**
     * isWeCircle selects the circle share target; it sets hz_share_plfm and is passed on to
     * showShareWeChat.
     */
    public static void LaunchCutLongActivity(Context context, String url, boolean isWeCircle) {
        Intent mIntent = new Intent(context, CutLongActivity.class);
        mIntent.putExtra(PARAMS_URL, url);
        mIntent.putExtra(PARAMS_IS_WECIRCLE, isWeCircle);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before setContentView inflates the WebView. Otherwise, on Lollipop and
        // later, the WebView draws only its visible part and capturePicture would not cover the
        // whole page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutlong);
        url = getIntent().getStringExtra(PARAMS_URL);
        isWeCircle = getIntent().getBooleanExtra(PARAMS_IS_WECIRCLE, false);
        // Appends the parameters with & or ? depending on whether a query already exists. For
        // example, "page?id=3" becomes "page?id=3&hz_dev=android&hz_share_plfm=wxcircle_pic". A
        // missing url extra makes this line throw NullPointerException.
        if (url.contains("?")){
            url = url + "&hz_dev=android&hz_share_plfm=" + (isWeCircle ? "wxcircle_pic" : "wx_pic");
        } else {
            url = url + "?hz_dev=android&hz_share_plfm=" + (isWeCircle ? "wxcircle_pic" : "wx_pic");
        }
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        FileUtils.createHaoHaoZhu();
                        ShareChangeableUtil.loadLongPic(wbCapture, url, new LongPicWebviewClient(isWeCircle));
                        mDialog = ProgressDialog.show(this, "", "努力生成中...", true, true);
                        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                finish();
                            }
                        });
                    } else {
                        ToastUtil.show(this, "未授权读写文件，无法保存长图并分享");
                        finish();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        wbCapture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wbCapture.onResume();
    }

    /**
     * Keeps its own copy of the share target, passed in when the client is built.
     */
    final class LongPicWebviewClient extends HhzWebViewClient {
        private boolean isWeCircle;

        public LongPicWebviewClient(boolean isWeCircle) {
            this.isWeCircle = isWeCircle;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String type = "H5Click";
            String action = "1";
            HashMap<String, String> param = new HashMap<>();
            param.put("source", url);
            DialogUtil.clickStatic(type, action, param);
            // These are prefix checks on the scheme, so only tel and sms links route to the
            // dialer or SMS app.
            if (url.startsWith("tel:")) {
                WebViewUtil.startTel(view.getContext(), url);
                return true;
            } else if (url.startsWith("sms")) {
                WebViewUtil.startSms(view.getContext(), url);
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shows the dialog again on every page start, including navigations that
            // shouldOverrideUrlLoading routes back into the view.
            mDialog.show();
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // The 2000 ms delay gives the page time to lay out and draw after onPageFinished
            // before the snapshot is taken.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Picture snapShot = view.capturePicture();
                    int width = snapShot.getWidth();
                    int height = snapShot.getHeight();
                    // An empty snapshot would make createBitmap throw, so the capture is skipped
                    // and the dialog stays up.
                    if (width <= 0 || height <= 0) {
                        return;
                    }
                    // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 10000 page needs about 43 MB.
                    Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    snapShot.draw(canvas);
                    try {
                        String fileName = ShareChangeableUtil.LONG_PIC_PATH + System.currentTimeMillis() + ".jpeg";
                        FileOutputStream fos = new FileOutputStream(fileName);

                        // Uses quality 100, and the finally block closes the stream even if
                        // compress throws.
                        try {
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } finally {
                            fos.close();
                        }
                        Toast.makeText(view.getContext(), "截屏成功", Toast.LENGTH_LONG).show();
                        // Uses the application context because this activity finishes right after
                        // the call.
                        ShareChangeableUtil.showShareWeChat(JApplication.getInstance().getApplicationContext(), isWeCircle, bmp, fileName);
                        if (mDialog != null) {
                            mDialog.cancel();
                        }
                        CutLongActivity.this.finish();
                    } catch (Exception e) {
                        Logger.t("captureLongPic").e(e.getMessage());
                    }
                }
            }, 2000);
        }
    }
}
