/*
 * Shows a feedback page in a WebView under a title bar, with a back button and a message entry
 * whose dot is shown when the dot data's feedback flag is 1. onCreate resolves the start URL,
 * wires the clicks and WebView clients, loads the page and subscribes to the view model's dot
 * stream. onResume starts a timer that asks the view model for dot data, and each result handled
 * by that subscription is stored on the application and toggles the dot. The url field is shared
 * state: onPageFinished keeps it at the last finished page, and the message click and handled
 * outside links reload it.
 */
package com.lorroro.zxbb;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.PersonalDotBean;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.viewModel.UserManagerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.OutSideLinkActionUtils;
import com.lorroro.zxbb.utils.WebViewUtil;
import com.orhanobut.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@Route(path = "/m/feedbackListActivity")
public class FeedbackListActivity extends BaseLifyCycleActivity {
    public static final String IS_SHOW_RED_POINT = "red_point";
    @BindView(R.id.vh_tv_title)
    TextView titleView;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.vh_iv_back)
    ImageView backView;
    @BindView(R.id.flMessage)
    RelativeLayout frameLayout;
    @BindView(R.id.viewNewFeedNotify)
    View viewNewFeedNotify;

    /**
     * This is recreated on every onResume and cancelled in onPause, because a cancelled Timer
     * cannot be scheduled again.
     */
    private Timer timerShort;
    private UserManagerViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        // An intent "url" replaces the default page; otherwise the field initializer's value is
        // used.
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        if (!url.contains("http")) {
            url = "http://" + url;
        }
        // The back arrow steps back through WebView history first and closes the screen only when
        // there is no page to return to.
        backView.setOnClickListener(v -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
        // Tapping the message entry clears the new-feedback dot, opens the feedback screen tagged
        // with the caller's class name, and reloads the last finished page so it is fresh on
        // return.
        frameLayout.setOnClickListener(v -> {
            if (viewNewFeedNotify.getVisibility() != View.GONE) {
                viewNewFeedNotify.setVisibility(View.GONE);
            }
            RouterBase.toFeedbackActivity(v.getContext().getClass().getSimpleName());
            mWebView.loadUrl(url);
        });
        // Settings are applied before the clients are attached and the first load starts.
        WebViewUtil.initWebviewSetting(this, mWebView);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new HHZWebChromeClient());
        mWebView.loadUrl(url);
        bindViewModel();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }


    /**
     * Back is consumed only while the WebView has history; otherwise the key falls through to the
     * default handling, which usually closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onBack(View v) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    /**
     * The bar shows the page's own title whenever the page reports a non-empty one; the null check
     * covers a callback that arrives after the views are unbound.
     */
    class HHZWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

        }
    }

    /**
     * The dot is visible only when feedback equals 1; any other value hides it. Visibility is set
     * only when it actually changes.
     */
    private void initUserDotResponse(PersonalDotBean data, int type) {

        if (data.feedback == 1) {
            if (viewNewFeedNotify.getVisibility() != View.VISIBLE) {
                viewNewFeedNotify.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewNewFeedNotify.getVisibility() != View.GONE) {
                viewNewFeedNotify.setVisibility(View.GONE);
            }
        }
    }

    private void bindViewModel() {
        viewModel = new UserManagerViewModel();
        // Work is subscribed on a new thread and delivered on the main thread so the dot can be
        // changed, and bindToLifecycle ends the subscription with the activity.
        viewModel.getUserDotObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction((Action1<Pair<ApiModel<PersonalDotBean>, Integer>>) data -> {
                    // The pair's second value picks the slot: 0 stores the dot data as personal
                    // info, anything else as feedback info. The dot is updated in both cases.
                    if (data.second == 0) {
                        JApplication.getInstance().setPerInfoDotData(data.first.data);
                    } else {
                        JApplication.getInstance().setFeedbackInfoDotData(data.first.data);
                    }
                    initUserDotResponse(data.first.data, data.second);
                }, CustomErrorAction.recordError((Action1<Throwable>) e -> {
                    // Errors are recorded and then passed to the view model's loading-exception
                    // stream rather than ending the screen.
                    viewModel.loadingExceptionObs.onNext(e);
                }))
        );
    }

    /**
     * Every link the page follows is first offered to OutSideLinkActionUtils; only links it
     * declines are loaded here.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {

            boolean super_return = true;
            // A true result means the link was handled outside the page, and the stored url is
            // reloaded to refresh it.
            boolean torefresh = OutSideLinkActionUtils.actionAction(FeedbackListActivity.this, urlStr, null, null);
            if (!torefresh) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // A null hit-test result means no user tap triggered the navigation, so the URL is
                // loaded directly; otherwise the default decision applies.
                if (!TextUtils.isEmpty(urlStr) && hitTestResult == null) {
                    view.loadUrl(urlStr);
                } else {
                    super_return = super.shouldOverrideUrlLoading(view, urlStr);
                }
            } else {
                mWebView.loadUrl(url);
            }
            // This stays true except in the default branch, so the WebView does not also load a
            // URL that has already been loaded or handled.
            return super_return;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.t("WebView").d("onPageStarted");
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.t("WebView").d("onPageFinished ");
            super.onPageFinished(view, url);
            // The title is set again from the finished page, and the page's URL is saved in the
            // outer field, which the parameter named url hides.
            titleView.setText(view.getTitle());
            FeedbackListActivity.this.url = mWebView.getUrl();
        }
    }

    /**
     * This default is used when the intent carries no "url".
     */
    private String url = "http://www.example-home.example/static_page/help_feedback";

    @Override
    public void onPause() {
        super.onPause();
        // WebView.onPause is called reflectively
        try {
            // Failures of the reflective call are ignored, so pausing the screen never throws from
            // here.
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", new Class[] {})
                    .invoke(mWebView, (Object[]) null);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException ignored) {

        }
        // Polling stops while the screen is not in the foreground.
        if (timerShort != null) timerShort.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The task runs on the Timer's own thread; getUserDot is called from there, and the
        // subscription above moves results to the main thread.
        timerShort = new Timer();
        // poll the feedback dot after 1 s, then every 3 minutes
        timerShort.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                viewModel.getUserDot(1);
            }
        }, 1 * 1000, 3 * 60 * 1000);

        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", new Class[] {})
                    .invoke(mWebView, (Object[]) null);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException ignored) {

        }
    }
}
