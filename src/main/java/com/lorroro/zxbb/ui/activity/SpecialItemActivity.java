/*
 * Shows one special-topic page, with a collapsing toolbar and banner image above a WebView that
 * loads the topic's web page for the id from the launch intent. When a page finishes loading,
 * injected JavaScript passes the page HTML to a bridge object. The bridge parses it with Jsoup for
 * a banner image address and share data and stores them in shared fields. It then signals a
 * main-thread Handler, which downloads the banner and tints the collapsed toolbar with a colour
 * taken from it. Link taps in the page are logged to analytics and then either opened in-app or
 * reloaded in place, and the menu's more item opens a share board once share data exists.
 */
package com.lorroro.zxbb.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.HhzWebViewClient;
import com.lorroro.zxbb.utils.OutSideLinkActionUtils;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.WebViewUtil;
import com.lorroro.zxbb.widget.NestedScrollWebView;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * desc   : 专题详情页activity
 */

public class SpecialItemActivity extends BaseBlueLifyCycleActivity {

    /**
     * These five fields are filled by the view binder when the layout is set and are nulled by its
     * unbinder.
     */
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.webview)
    NestedScrollWebView webview;

    /**
     * This is the base page address; initDate appends the special id once, so for id 42 it ends
     * with ?guide_id=42.
     */
    private String url = Constant.URL_WEB_MAIN + "h5_specialDetail/?guide_id=";
    /**
     * This stays empty unless the launch intent carries the id, and it is reused in the analytics
     * and share data.
     */
    private String special_id = "";
    /**
     * The JavaScript bridge writes this from the page's banner_url element, and the handler loads
     * a banner only when it is non-empty.
     */
    private String banner_url = "";

    private static final String PARAM_SPECIAL_ID = "special_id";

    /**
     * This stays null until a loaded page supplies share_info text, so the share menu does nothing
     * before then.
     */
    private ShareInfoChangeable shareInfoChangeable;
    /**
     * The handler is created during construction on the main thread, so its messages are handled
     * on that thread.
     */
    private HhzHandler handler = new HhzHandler(this);

    /**
     * Starts this screen with the topic id and with the simple class name of the launching context
     * under pre_page.
     */
    public static void LaunchActivity(Context context, String special_id) {
        Intent intent = new Intent(context, SpecialItemActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_SPECIAL_ID, special_id);
        context.startActivity(intent);
    }

    /**
     * Receives the bridge's signal after parsing and does the banner work on the thread it was
     * created on, where views may be changed; the message contents are ignored.
     */
    private class HhzHandler extends Handler {
        private WeakReference<SpecialItemActivity> tempActivity;

        HhzHandler(SpecialItemActivity ac) {
            tempActivity = new WeakReference<>(ac);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Any message triggers this, but nothing happens until a banner address has been
            // parsed. The default image is shown while the download runs.
            if (tempActivity != null && !TextUtils.isEmpty(banner_url)) {
                ivBanner.setImageResource(R.mipmap.def_big_bg);
                HhzImageLoader.downloadImage(ivBanner.getContext(), banner_url, new HhzImageLoader.DownLoadImageFinishedListener() {
                    @Override
                    public void onFinish(Bitmap mBitmap) {
                        if (mBitmap == null || mBitmap.isRecycled()) return;
                        // A mutable ARGB_8888 copy is shown on screen, while the palette is
                        // computed from the original bitmap.
                        Bitmap mtable = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        ivBanner.setImageBitmap(mtable);

                        ivBanner.setPadding(0, 0, 0, 0);
                        // Swatches are tried in a fixed order (muted, vibrant, dominant, dark
                        // muted, dark vibrant, light muted, light vibrant), and the first non-null
                        // one wins; if all are null, the scrim colour is left unchanged.
                        Palette palette = Palette.generate(mBitmap);
                        Palette.Swatch swatch = palette.getMutedSwatch();
                        if (swatch == null) {
                            swatch = palette.getVibrantSwatch();
                        }
                        if (swatch == null) {
                            swatch = palette.getDominantSwatch();
                        }
                        if (swatch == null) {
                            swatch = palette.getDarkMutedSwatch();
                        }
                        if (swatch == null) {
                            swatch = palette.getDarkVibrantSwatch();
                        }
                        if (swatch == null) {
                            swatch = palette.getLightMutedSwatch();
                        }
                        if (swatch == null) {
                            swatch = palette.getLightVibrantSwatch();
                        }
                        if (swatch != null) {
                            final int rgbColor = swatch.getRgb();
                            // The scrim colour is applied one second later, through the collapsing
                            // layout's message queue.
                            collapsingLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    collapsingLayout.setContentScrimColor(rgbColor);
                                }
                            }, 1000);
                        }

                    }

                    @Override
                    public void onFailed() {
                        ivBanner.setImageResource(R.mipmap.def_big_bg);
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        // The banner fills the display width at half that height, so a width of 1080 gives 1080 by
        // 540; integer division means 1081 also gives 540.
        ViewGroup.LayoutParams layoutParams = ivBanner.getLayoutParams();
        layoutParams.height = JApplication.displayWidth / 2;
        layoutParams.width = JApplication.displayWidth;
        ivBanner.setLayoutParams(layoutParams);
        ivBanner.setImageResource(R.mipmap.def_big_bg);
        setSupportActionBar(toolbar);
        // The page stays hidden until onPageFinished makes it visible.
        webview.setVisibility(View.INVISIBLE);

        collapsingLayout.setExpandedTitleTextAppearance(R.style.BarTransparentTheme);
        collapsingLayout.setCollapsedTitleTextAppearance(R.style.BarTheme);

        toolbar.setNavigationIcon(R.mipmap.icon_white_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only the more item does anything, but every click is reported as handled.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                switch (id) {
                    case R.id.actionMore: {
                        if (shareInfoChangeable != null) {
                            // Fills in the context, type, id and source that the share board needs
                            // before it is shown.
                            shareInfoChangeable.context = SpecialItemActivity.this;
                            shareInfoChangeable.type = "guide";
                            shareInfoChangeable.value = special_id;
                            shareInfoChangeable.act_from = "special";
                            ShareChangeableUtil.showShareBoard(shareInfoChangeable, true);
                        }

                    }

                    break;
                }
                return true;
            }
        });

        initDate();
    }

    /**
     * Must run once, after the views are bound, because a second call would append the id to url
     * again. The bridge is registered under local_obj before the page loads so that the script in
     * onPageFinished can reach it.
     */
    private void initDate() {
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_SPECIAL_ID)) {
            special_id = intent.getStringExtra(PARAM_SPECIAL_ID);
        }
        url += special_id;

        WebViewUtil.initWebviewSetting(this, webview);
        webview.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");

        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new HHZWebChromeClient());
        webview.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Uses the page's title as the toolbar title; an empty title leaves the current one in place.
     */
    class HHZWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                collapsingLayout.setTitle(title);
            }
        }
    }

    final class MyWebViewClient extends HhzWebViewClient {

        /**
         * Always returns true, so the WebView never follows a link on its own: either
         * OutSideLinkActionUtils handles it or the url is loaded here explicitly. The url
         * parameter hides the page-address field, which is reached as
         * SpecialItemActivity.this.url.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String className = view.getContext().getClass().getSimpleName();
            Logger.t(className).e("跳转： " + url);


                String obj_type = "";
                // The first matching keyword sets the analytics type, so a url containing both
                // article and photo counts as article; if no keyword matches, the type stays
                // empty.
                if (url.contains("article")) {
                    obj_type = "整屋";
                } else if (url.contains("activity")) {
                    obj_type = "大家的家";
                } else if (url.contains("question")) {
                    obj_type = "话题";
                } else if (url.contains("answer")) {
                    obj_type = "回答";
                } else if (url.contains("blank")) {
                    obj_type = "空白文章";
                } else if (url.contains("guide")) {
                    obj_type = "指南";
                } else if (url.contains("photo")) {
                    obj_type = "图片";
                } else if (url.contains("ideabook")) {
                    obj_type = "灵感集";
                }
                String value = url.substring(url.lastIndexOf(":") + 1);
                if (url.contains("{")) {
                    value = url.substring(url.indexOf(":", 5) + 1);
                }
                AnalysisFactory.create(AnalysisAPI.class).clickSpecialItem(obj_type, value, special_id);

            // Stamps the topic id on the share data before it is handed to the link handler.
            if (shareInfoChangeable != null) {
                shareInfoChangeable.obj_id = special_id;
            }
            boolean result = OutSideLinkActionUtils.actionAction(SpecialItemActivity.this, url, shareInfoChangeable, SpecialItemActivity.this.url);
            if (!result) {
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.t("WebView").d("onPageFinished ");
            // Sends the html element's inner markup, wrapped in head tags, to the bridge's
            // showSource method.
            view.loadUrl("javascript:window.local_obj.showSource(" + "'<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            webview.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }
    }

    /**
     * Exposed to page JavaScript as local_obj. WebView calls it off the UI thread, so it only
     * stores parsed values in fields and leaves the view work to the handler.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            Document doc = Jsoup.parse(html);
            // The banner address keeps its previous value when the page has no banner_url element.
            Element element = doc.body().getElementById("banner_url");
            if (element != null) {
                banner_url = doc.body().getElementById("banner_url").text();
            }
            HHZLOG.e(SpecialItemActivity.this, "banner_url " + banner_url);

            Element share_info = doc.body().getElementById("share_info");
            if (share_info != null) {
                String share = share_info.text();
                // Non-empty share text is parsed as JSON into a new share object; empty text keeps
                // any earlier one.
                if (!TextUtils.isEmpty(share)) {
                    shareInfoChangeable = JSON.parseObject(share, ShareInfoChangeable.class);
                    shareInfoChangeable.context = SpecialItemActivity.this;
                }
                HHZLOG.e(SpecialItemActivity.this, "share " + share);
            }

            // Signals the main-thread handler even when nothing was found, because the handler
            // checks banner_url itself.
            handler.sendEmptyMessage(1);
        }

    }

    /**
     * Returns the piece after the first colon and before any second one, so a:b:c gives b; input
     * without a colon throws ArrayIndexOutOfBoundsException.
     */
    String getId(String idString) {
        return idString.split(":")[1];

    }

}
