/*
 * Shows one guide's web page in a WebView and lays a native bar for favorite, comment and share
 * over it. onCreateBody builds the page URL from the launching intent's guide id, registers the
 * "local_obj" JavaScript bridge and a custom WebViewClient, loads the page, binds the view models
 * and asks the server whether the guide is already favorited. After each page finishes, injected
 * script hands the page HTML to showSource. For pages on the main web host, showSource parses the
 * counters, the publisher id and the share data, then signals the handler to redraw the bar on the
 * main thread. Bar clicks call the view models, whose Rx results update the shared counters and
 * the isPrivated flag.
 */
package com.lorroro.zxbb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.ui.activity.PublicCommentActivity;
import com.lorroro.zxbb.ui.bean.IsFavoriteInfo;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.GuideDetailViewModel;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HhzWebViewClient;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.OutSideLinkActionUtils;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.WebViewUtil;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LiveGuideDetailsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The activity itself, used as the Context for WebView setup, logging tags and the report
     * intent.
     */
    private Context mContext = this;

    /**
     * Holds only the prefix until onCreateBody appends the guide id. After that it is the full
     * page URL, which is also passed to OutSideLinkActionUtils as the current page.
     */
    private String url = Constant.URL_WEB_MAIN + "h5_guideDetail/?guide_id=";
    private static final String PARAM_GUIDE_ID = "guide_id";
    /**
     * Used only when the launching intent carries no guide_id extra.
     */
    private String guide_id = "000000w02000097p";
    private static final String PARAM_ISCOMM = "isComm";
    private String mUid = "";
    /**
     * 1 means favorited and 0 means not. onClick reads this value to choose between favourite and
     * disFavourite.
     */
    private int isPrivated = 0;//是否收藏过
    /**
     * These three counters start at 0, and showSource fills each one only while it is still 0. For
     * example, the page reports 5, the user favorites and the count becomes 6, and later HTML from
     * the page never overwrites that 6.
     */
    private int counter_favorite = 0;
    private int counter_share = 0;
    private int counter_comment = 0;
    private WebView mWebView;

    private TextView tv_private;
    private TextView tv_comm;
    private TextView tv_share;
    private LinearLayout lin_guide_bottom;
    private ShareInfoChangeable shareInfoChangeable;
    /**
     * Volatile because the WebViewClient callbacks write it on the UI thread while showSource
     * reads it on the JavaScript bridge thread.
     */
    private volatile boolean isMainHostPage = false;

    private BehaviorViewModel behaviorViewModel;
    private GuideDetailViewModel guideDetailViewModel;

    /**
     * Records the caller's simple class name as "pre_page" next to the guide id before starting
     * the screen.
     */
    public static void LaunchActivity(Context context, String guide_id) {
        Intent intent = new Intent(context, LiveGuideDetailsActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_GUIDE_ID, guide_id);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument launcher, plus a boolean stored under PARAM_ISCOMM.
     */
    public static void LaunchActivity(Context context, String guide_id, boolean isComm) {
        Intent intent = new Intent(context, LiveGuideDetailsActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_GUIDE_ID, guide_id);
        intent.putExtra(PARAM_ISCOMM, isComm);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.live_guide_webview;
    }

    @Override
    public void initView() {
        mWebView = (WebView) findViewById(R.id.cut_price_main_wv);
        tv_private = (TextView) findViewById(R.id.tv_private);
        tv_comm = (TextView) findViewById(R.id.tv_comm);
        tv_share = (TextView) findViewById(R.id.tv_share);
        lin_guide_bottom = (LinearLayout) findViewById(R.id.lin_guide_bottom);
        // Share stays disabled until onPageFinished, because share_info is only read from a loaded
        // page.
        tv_share.setClickable(false);
    }

    @Override
    public void initListener() {
        tv_private.setOnClickListener(this);
        tv_comm.setOnClickListener(this);
        tv_share.setOnClickListener(this);
    }


    @Override
    public void onCreateBody() {

        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_GUIDE_ID)) {
            guide_id = intent.getStringExtra(PARAM_GUIDE_ID);
        }
        // onCreateBody runs once per instance, so the id is appended only once.
        url += guide_id;
        WebViewUtil.initWebviewSetting(mContext, mWebView);
        // Registered before loadUrl so the script injected in onPageFinished can reach
        // window.local_obj.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");// 将Js代码加入名为"local_obj"的对象中

        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(url);

        // The view models are created inside bindViewModel, so this call must come before
        // isGuideFavorite, which would otherwise hit a null field.
        bindViewModel();

        Logger.t(mContext.getClass().getSimpleName()).e(url);
        NetRequestUtil.addPageStatic(intent, this);

        guideDetailViewModel.isGuideFavorite(guide_id);
    }

    /**
     * Creates both view models and subscribes to their streams. Results are delivered on the main
     * thread and the subscriptions end with the activity lifecycle through bindToLifecycle.
     */
    private void bindViewModel() {
        behaviorViewModel = new BehaviorViewModel();
        guideDetailViewModel = new GuideDetailViewModel();

        guideDetailViewModel.isGuideFavoriteObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(result -> {
                    // The favorite query returns an ApiModel whose data is an IsFavoriteInfo. Its
                    // is_favorited value becomes isPrivated, and the bar is redrawn with the
                    // current count.
                    isPrivated = ((IsFavoriteInfo) ((ApiModel) result).data).is_favorited;
                    DialogUtil.initBottomPrivate(tv_private, isPrivated, counter_favorite);
                }, CustomErrorAction.recordError(b -> {
                    behaviorViewModel.toastExceptions.onNext(b);
                })));

        // On favorite success the flag is set, the count goes up by one, a toast is shown and the
        // bar is redrawn.
        behaviorViewModel.favouriteObj.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(b -> {
                    isPrivated = 1;
                    counter_favorite++;
                    ToastUtil.show(this, "收藏成功");
                    DialogUtil.initBottomPrivate(tv_private, isPrivated, counter_favorite);
                }, CustomErrorAction.recordError(b -> {
                    behaviorViewModel.toastExceptions.onNext(b);
                })));

        // On unfavorite success the flag is cleared and the count goes down by one.
        behaviorViewModel.disFavouriteObj.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(b -> {
                    isPrivated = 0;
                    counter_favorite--;
                    DialogUtil.initBottomPrivate(tv_private, isPrivated, counter_favorite);
                }, CustomErrorAction.recordError(b -> {
                    behaviorViewModel.toastExceptions.onNext(b);
                })));

        // Errors from both view models meet here. Only when ReLoginUtils.LaunchLogin returns false
        // is the exception message shown as a toast.
        Observable
                .merge(behaviorViewModel.toastExceptions, guideDetailViewModel.toastExceptionObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, this)) {
                        ToastUtil.show(this, exc.getMessage());
                    }
                });
    }


    /**
     * Holds the activity through a WeakReference, so a queued message does not keep a destroyed
     * activity alive. Messages are also cleared in onDestroy.
     */
    private static class HhzHandler extends Handler {

        private WeakReference<LiveGuideDetailsActivity> tempActivity;

        HhzHandler(LiveGuideDetailsActivity ac) {
            tempActivity = new WeakReference<>(ac);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != tempActivity && null != tempActivity.get()) {
                LiveGuideDetailsActivity ac = tempActivity.get();
                // Shows a counter's number when it is above zero and a text label when it is zero
                // or below.
                if (ac.counter_share > 0) {
                    ac.tv_share.setText(String.valueOf(ac.counter_share));
                } else {
                    ac.tv_share.setText("分享");
                }
                if (ac.counter_comment > 0) {
                    ac.tv_comm.setText(String.valueOf(ac.counter_comment));
                } else {
                    ac.tv_comm.setText("评论");
                }
                DialogUtil.initBottomPrivate(ac.tv_private, ac.isPrivated, ac.counter_favorite);
                // The bar becomes visible only after the first parse of a main-host page.
                ac.lin_guide_bottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Built during activity construction on the main thread, so handleMessage runs on the main
     * Looper.
     */
    private HhzHandler handler = new HhzHandler(this);

    /**
     * Compares the URL's host with the host of Constant.URL_WEB_MAIN, ignoring case. An empty URL,
     * or one with no host, gives false.
     */
    private static boolean isMainHost(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        String host = Uri.parse(pageUrl).getHost();
        String mainHost = Uri.parse(Constant.URL_WEB_MAIN).getHost();
        return host != null && host.equalsIgnoreCase(mainHost);
    }

    /**
     * Exposed to page JavaScript as window.local_obj. Its annotated method runs on the WebView's
     * bridge thread, not the UI thread.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            // Ignores pages from other hosts, so counters, the uid and share data come only from
            // main-host pages.
            if (!isMainHostPage) {
                return;
            }
            Logger.t(mContext.getClass().getSimpleName()).e(html);
            // getElementById returns null when an id is missing, so each field is read only if the
            // page has that element.
            Document document = Jsoup.parse(html);
            Element favNumElement = document.body().getElementById("counter_favorite");
            if (favNumElement != null && counter_favorite == 0) {
                //首页数据收藏
                counter_favorite = Integer.valueOf(favNumElement.text());
            }
            Element shareNumElement = document.body().getElementById("counter_share");
            if (shareNumElement != null && counter_share == 0) {
                //首页数据分享
                counter_share = Integer.valueOf(shareNumElement.text());
            }
            Element commNumElement = document.body().getElementById("counter_comment");
            if (commNumElement != null && counter_comment == 0) {
                //首页数据评论
                counter_comment = Integer.valueOf(commNumElement.text());
            }
            // Unlike the counters, the publisher id is replaced on every parse. It is used for
            // comment links and PublicCommentActivity.
            Element uidElement = document.body().getElementById("guide_uid");
            if (uidElement != null) {
                //发布人的id
                mUid = uidElement.text();
            }
            Element shareElement = document.body().getElementById("share_info");
            if (shareElement != null) {
                String share = shareElement.text();
                if (!TextUtils.isEmpty(share)) {
                    // The share_info text is parsed as JSON into ShareInfoChangeable, and the
                    // activity is attached as its context.
                    shareInfoChangeable = JSON.parseObject(share, ShareInfoChangeable.class);
                    shareInfoChangeable.context = LiveGuideDetailsActivity.this;
                }
            }
            // Views may only be changed on the main thread, so the bridge thread sends a message
            // and the handler does the UI update.
            handler.sendEmptyMessage(1);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so handleMessage cannot run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloading fires onPageFinished again, which sends the page HTML to showSource once more.
        mWebView.reload();
    }


    /**
     * 获取URL对应的html
     */
    public String getHtmlString(String urlString) {
        // Reads the whole response one byte at a time into a growable buffer and decodes it as
        // UTF-8. The network call runs on the caller's thread, and any exception leaves the result
        // as "".
        String html = "";
        InputStream instr = null;
        try {
            URL url = new URL(urlString);
            URLConnection ucon = url.openConnection();
            instr = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(instr);
            ByteArrayBuffer baf = new ByteArrayBuffer(500);
            int current;
            for (; ; ) {
                current = bis.read();
                if (current != -1) {
                    baf.append((byte) current);
                } else {
                    break;
                }
            }
            html = EncodingUtils.getString(baf.toByteArray(), "utf-8");
        } catch (Exception e) {
        } finally {
            if (instr != null) {
                try {
                    instr.close();
                } catch (IOException ignored) {
                }
            }
        }
        return html;
    }

    /**
     * Sends navigation through the app's link handler and starts the HTML scrape after each load.
     */
    final class MyWebViewClient extends HhzWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Logger.t(view.getContext().getClass().getSimpleName()).e("跳转： " + url);
            // Sets obj_id before every link is handled, so share actions started from page links
            // refer to this guide.
            if (null != shareInfoChangeable) {
                shareInfoChangeable.obj_id = guide_id;
            }

            String actionUrl = url;
            // When the publisher id is known, comment-list links get "&" plus that id appended.
            // For example, with mUid "42" the link ends in "&42".
            if (actionUrl.contains("hhz://comment-list-guide:")) {
                if (!TextUtils.isEmpty(mUid)) {
                    actionUrl += "&" + mUid;
                }
            }
            // actionAction returns whether it consumed the link. Otherwise the original URL,
            // without the appended uid, is loaded in this WebView.
            boolean isActionProcessed = OutSideLinkActionUtils.actionAction(LiveGuideDetailsActivity.this, actionUrl, shareInfoChangeable, LiveGuideDetailsActivity.this.url);
            if (!isActionProcessed) {
                view.loadUrl(url);
            }
            // True tells the WebView the link was consumed, either by the link handler or by
            // loading the URL here.
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Updates the flag as soon as a load starts, so a page from another host is not
            // scraped with a stale flag.
            isMainHostPage = isMainHost(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Checked again at finish because the final URL can differ from the one the load
            // started with.
            isMainHostPage = isMainHost(url);
            loadingTv.setVisibility(View.GONE);
            Logger.t("WebView").d("onPageFinished ");
            // Injects script that wraps the html element's innerHTML in head tags and passes it to
            // local_obj.showSource.
            view.loadUrl("javascript:window.local_obj.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            tv_share.setClickable(true);
            super.onPageFinished(view, url);
        }
    }



    /**
     * Handles taps on the bottom bar and the report view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_private:
                // The "3" argument, the empty strings and the current user token go to both calls.
                // Which call is made depends only on isPrivated.
                if (isPrivated == 1) {
                    behaviorViewModel.disFavourite(JApplication.getInstance().getCurrentUserToken(), "3", guide_id, "", "");
                } else {
                    behaviorViewModel.favourite(JApplication.getInstance().getCurrentUserToken(), "3", guide_id, "", "");
                }
                break;
            case R.id.tv_comm:
                // Opens the comment screen with this guide's id, the type "13" and the publisher
                // id, which may still be empty before the page is parsed.
                PublicCommentActivity.LaunchActivity(v.getContext(), guide_id, "13", mUid, true);
                break;
            case R.id.tv_share:
                // Does nothing until share_info has been parsed. Before the board is shown, its
                // type, value and source fields are overwritten for this guide.
                if (shareInfoChangeable != null) {
                    shareInfoChangeable.context = this;
                    shareInfoChangeable.type = "guide";
                    shareInfoChangeable.value = guide_id;
                    shareInfoChangeable.act_from = "guide";
                    ShareChangeableUtil.showShareBoard(shareInfoChangeable, true);
                }
                break;

            // Opens the report screen, tagging it with "guide_id:" followed by the id.
            case R.id.iv_two:

                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("from", "guide_id:" + guide_id);
                startActivity(intent);
                break;


        }

    }


    @Override
    public void onPause() {
        super.onPause();

        // Calls WebView.onPause by reflection. Any reflection failure is swallowed, and the
        // activity still pauses.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(mWebView, (Object[]) null);

        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Calls WebView.onResume the same way, again ignoring reflection failures.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", (Class[]) null)
                    .invoke(mWebView, (Object[]) null);

        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {

        }

    }

}
