/*
 * Shows a web page in a WebView under a title bar whose back, close and share ("more") buttons are
 * bound by annotation and handled in onClick. onCreate normalises the URL from the intent and
 * loads it. It also starts HHZAsyncTask, which downloads the same URL with Jsoup, reads JSON from
 * the element with id share_info and stores it in shareInfoChangeable; the share button appears
 * and acts only after that succeeds. The WebView client routes link taps through
 * OutSideLinkActionUtils and adjusts the title bar for each page, and the chrome client fills in
 * the title. The lifecycle methods pause, resume and destroy the WebView and cancel the task.
 */
package com.lorroro.zxbb;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.HhzWebViewClient;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.OutSideLinkActionUtils;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.WebViewUtil;
import com.lorroro.zxbb.widget.TitanicTextView;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class MutiActionWebActivity extends BaseLifyCycleActivity {
    /**
     * Extra key that LaunchActivity writes and onCreate reads.
     */
    private static final String PARAM_URL = "url";
    /**
     * Stays null until HHZAsyncTask parses the share_info JSON, and onClick checks for null before
     * opening the share board.
     */
    private ShareInfoChangeable shareInfoChangeable;
    private String mUrl = "";
    private HHZAsyncTask hhzAsyncTask;

    /**
     * Also stores the launching context's simple class name as "pre_page", which reaches
     * NetRequestUtil.addPageStatic along with the intent.
     */
    public static void LaunchActivity(Context context, String url) {
        Intent intent = new Intent(context, MutiActionWebActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_price_webview);
        Intent intent = getIntent();
        if(intent.hasExtra(PARAM_URL)){
            mUrl = intent.getStringExtra(PARAM_URL);
        }
        if(!mUrl.contains("http") && !mUrl.contains("https")){
            mUrl = "http://" + mUrl;
        }

        // The title stays hidden until onReceivedTitle receives a non-empty title.
        tvTitle.setVisibility(View.GONE);
        WebViewUtil.initWebviewSetting(this, cutPriceMainWv);
        cutPriceMainWv.setWebViewClient(new MyWebViewClient());
        cutPriceMainWv.setWebChromeClient(new HHZWebChromeClient());
        cutPriceMainWv.loadUrl(mUrl);

        // Passing ivMore lets the task reveal the share button from onPostExecute, which runs on
        // the main thread.
        hhzAsyncTask = new HHZAsyncTask(ivMore);
        hhzAsyncTask.execute(mUrl);

        NetRequestUtil.addPageStatic(intent, this);
    }

    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.cut_price_main_wv)
    WebView cutPriceMainWv;
    @BindView(R.id.loading_tv)
    TitanicTextView loadingTv;
    @OnClick({R.id.ivBack, R.id.ivMore, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivMore:
                // Before the share JSON arrives, this button does nothing. After it arrives, the
                // parsed object is filled with this activity and mUrl, the launch URL rather than
                // the page now shown, before the share board opens.
                if (null != shareInfoChangeable) {
                    shareInfoChangeable.context = this;
                    shareInfoChangeable.type = "url";
                    shareInfoChangeable.value = mUrl;
                    ShareChangeableUtil.showShareBoard(shareInfoChangeable, false);
                }
                break;
            case R.id.ivClose:
                // Records a close event with the user uid and the WebView's current URL, then
                // finishes whatever history the WebView holds.
                AnalysisFactory.create(AnalysisAPI.class).h5Operating(JApplication.getInstance().getCurrentUserUid(),"browser_close",cutPriceMainWv.getUrl());
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is none. The analytics event is sent in both cases, after the navigation call.
        if (cutPriceMainWv.canGoBack()) {
            cutPriceMainWv.goBack();
        } else {
            super.onBackPressed();
        }
        AnalysisFactory.create(AnalysisAPI.class).h5Operating(JApplication.getInstance().getCurrentUserUid(),"browser_back",cutPriceMainWv.getUrl());
    }

    class MyWebViewClient extends HhzWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.t(view.getContext().getClass().getSimpleName()).e("跳转： " + url);
            // A true result tells the WebView the utility handled the URL. On false, the URL is
            // loaded into this same WebView, which keeps navigation inside the page.
            boolean result = OutSideLinkActionUtils.actionAction(MutiActionWebActivity.this, url,null,mUrl);
            if(!result) {
                view.loadUrl(url);
            }
            return result;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // The first finished page hides the loading text, and later pages leave it hidden.
            loadingTv.setVisibility(View.GONE);
            // With history present, ivClose is shown and the title's left margin is 92 dp; without
            // history, ivClose is hidden and the margin is 56 dp, so the title shifts by 36 dp.
            // dip2px converts each value to pixels for the screen density.
            if(view.canGoBack()){
                ivClose.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParams.leftMargin = DensityUtil.dip2px(MutiActionWebActivity.this, 92f);
                tvTitle.setLayoutParams(layoutParams);
            }else{
                ivClose.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParams.leftMargin = DensityUtil.dip2px(MutiActionWebActivity.this, 56f);
                tvTitle.setLayoutParams(layoutParams);
            }
            super.onPageFinished(view, url);
        }
    }

    class HHZWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A null or empty title leaves the previous title and its visibility unchanged.
            if(!TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }
        }

    }

    /**
     * Declared as an inner class so that onPostExecute can write the activity's
     * shareInfoChangeable field.
     */
    public class HHZAsyncTask extends AsyncTask<String, Void, String> {
        ImageView mIv;
        HHZAsyncTask(ImageView iv){
            mIv = iv;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Runs off the main thread and makes a separate download of the launch URL, not of
                // the page the WebView is showing. An IOException, or a page with no element of id
                // share_info, yields null.
                Document doc = Jsoup.connect(params[0]).get();
                Element element = doc.body().getElementById("share_info");
                if (null != element) {
                    return element.text();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Null or empty text leaves the share button hidden and shareInfoChangeable unset.
            if(!TextUtils.isEmpty(s)) {
                shareInfoChangeable = JSON.parseObject(s, ShareInfoChangeable.class);
                mIv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the download, and a cancelled AsyncTask skips onPostExecute, so
        // the task cannot touch the activity after destruction.
        if (hhzAsyncTask != null) {
            hhzAsyncTask.cancel(true);
        }
        if (cutPriceMainWv != null) {
            // Loading is stopped before destroy, and both run before super.onDestroy.
            cutPriceMainWv.stopLoading();
            cutPriceMainWv.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls WebView.onPause through reflection. Each lookup or invocation exception is
        // swallowed, so a failure only leaves the WebView unpaused.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", new Class[0])
                    .invoke(cutPriceMainWv, new Object[0]);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        } catch (IllegalAccessException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView the same way onPause pauses it, and ignores failures in the same
        // way.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", new Class[0])
                    .invoke(cutPriceMainWv, new Object[0]);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        } catch (IllegalAccessException e) {
        }
    }
}
