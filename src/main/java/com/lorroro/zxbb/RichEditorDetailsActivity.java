/*
 * Shows one article ("blank") as a web page in a WebView and, outside preview mode, fetches its
 * detail data to drive the bottom bar (favorite, comment, share) and the top-right operation menu.
 * onCreateBody reads the intent extras, builds the page URL from the base address and the id,
 * installs the WebView client, then creates the view models and subscribes to them before
 * initPreview sends the detail request. mData is shared by the click handlers, the menu listener
 * and the WebView client, and stays null until the detail response arrives. Links tapped inside
 * the page go through MyWebViewClient, and a successful edit returns through onActivityResult,
 * which reloads the page.
 */
package com.lorroro.zxbb;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ActivityDetailsEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.ui.activity.PublicCommentActivity;
import com.lorroro.zxbb.ui.activity.webEdit.WebEditActivity;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.BlankDetailViewModel;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HhzWebViewClient;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.OutSideLinkActionUtils;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.WebViewUtil;
import com.orhanobut.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RichEditorDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key for the article id; the id becomes the page name in url, so an id of 42 loads the
     * base address plus "42.html".
     */
    public static final String PARAM_BLANK_ID = "blank_id";
    /**
     * Boolean extra read with a default of false, so the one-argument launcher always opens the
     * normal, non-preview screen.
     */
    private static final String PARAM_PREVIEW = "is_preview";

    /**
     * Request code for the edit screen; onActivityResult reloads the page only for this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_EDIT_ARTICLE=0x58;


    private WebView mWebView;
    private String blank_id;
    /**
     * Detail data from getRichEditorDetailObs; it stays null in preview mode, where no detail
     * request is made.
     */
    private ActivityDetailsEntity.ActivityDetailsInfo mData;

    private BehaviorViewModel behaviorViewModel;
    private BlankDetailViewModel blankDetailViewModel;

    private boolean isPreview;
    private ImageView vh_iv_right;
    private TextView vh_tv_title;
    /**
     * Author info from the detail response, handed to OutSideLinkActionUtils for in-page links;
     * null until the response arrives.
     */
    private HZUserInfo hzUserInfo;

    private LinearLayout lin_article_bottom;
    private TextView tv_private;
    private TextView tv_comm;
    private TextView tv_share;
    /**
     * Starts as the base address and is extended once in onCreateBody; MyWebViewClient later
     * passes the finished value along as the current page address.
     */
    private String url = Constant.URL_WEB_MAIN + "blank_detail/";

    public static void LaunchActivity(Context context, String blank_id) {

        Intent intent = new Intent(context, RichEditorDetailsActivity.class);
        // Records the caller's simple class name under "pre_page" for the launched screen.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_BLANK_ID, blank_id);
        context.startActivity(intent);
    }

    public static void LaunchActivity(Context context, String blank_id, boolean is_preview) {

        Intent intent = new Intent(context, RichEditorDetailsActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_BLANK_ID, blank_id);
        intent.putExtra(PARAM_PREVIEW, is_preview);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.rich_editor_webview;
    }

    @Override
    public void initView() {
        vh_iv_right = (ImageView) findViewById(R.id.vh_iv_right);
        // Shown by default; initPreview hides it again in preview mode.
        vh_iv_right.setVisibility(View.VISIBLE);
        lin_article_bottom = (LinearLayout) findViewById(R.id.lin_article_bottom);
        vh_tv_title = (TextView) findViewById(R.id.vh_tv_title);
        tv_private = (TextView) findViewById(R.id.tv_private);
        tv_comm = (TextView) findViewById(R.id.tv_comm);
        tv_share = (TextView) findViewById(R.id.tv_share);
        mWebView = (WebView) findViewById(R.id.cut_price_main_wv);


    }

    @Override
    public void initListener() {
        // Only the top-right icon gets a listener here; the bottom-bar listeners are attached in
        // initResponseData, so taps on them do nothing before the detail data loads.
        vh_iv_right.setOnClickListener(this);

    }


    @Override
    public void onCreateBody() {

        Intent intent = getIntent();
        // Without this extra blank_id stays null, and the URL built below ends in "null.html", but
        // the emptiness check further down keeps it from loading.
        if (intent.hasExtra(PARAM_BLANK_ID))
            blank_id = intent.getStringExtra(PARAM_BLANK_ID);
        isPreview = intent.getBooleanExtra(PARAM_PREVIEW, false);

        // For id 42 this gives ".../blank_detail/42.html", and preview mode then appends "?in=1".
        url = url + blank_id + ".html";
        if(isPreview){
            url = url + "?in=1";
        }

        WebViewUtil.initWebviewSetting(this, mWebView);
        MyWebViewClient mWebChromeClient = new MyWebViewClient();
        mWebView.setWebViewClient(mWebChromeClient);
        // Must come before initPreview, which calls blankDetailViewModel in normal mode; the view
        // models are created and subscribed here.
        bindViewModel();

        initPreview(isPreview);

        // With no id nothing loads, so onPageFinished never runs and the loading indicator is
        // hidden here instead.
        if (!TextUtils.isEmpty(blank_id)) {
            mWebView.loadUrl(url);
        } else {
            loadingTv.setVisibility(View.GONE);
        }
        NetRequestUtil.addPageStatic(intent, this);
    }

    /**
     * Preview mode sets the title to "预览", pushes the content 56dp (converted to pixels) below the
     * top, and hides the menu icon and bottom bar. Normal mode hides the title and requests the
     * detail data.
     */
    private void initPreview(boolean isPreview) {
        if (isPreview) {
            vh_tv_title.setText("预览");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            int marTop = DensityUtil.dip2px(this,56);
            params.setMargins(0,marTop,0,0);
            FrameLayout lin_base = (FrameLayout) findViewById(R.id.lin_base);
            lin_base.setLayoutParams(params);
            vh_iv_right.setVisibility(View.GONE);
            lin_article_bottom.setVisibility(View.GONE);
        } else {
            vh_tv_title.setVisibility(View.GONE);
            blankDetailViewModel.getBlankDetail(blank_id);
        }
    }


    /**
     * Called on the main thread with each detail response. A comment counter of 0 shows the label
     * "评论", while 7 shows "7"; shares work the same way.
     */
    private void initResponseData(ActivityDetailsEntity.ActivityDetailsInfo data) {
        this.mData = data;

        tv_private.setOnClickListener(this);
        tv_comm.setOnClickListener(this);
        tv_share.setOnClickListener(this);

        if (mData.counter.comment > 0) {
            tv_comm.setText(String.valueOf(mData.counter.comment));
        } else {
            tv_comm.setText("评论");
        }
        if (mData.counter.share > 0) {
            tv_share.setText(String.valueOf(mData.counter.share));
        } else {
            tv_share.setText("分享");
        }
        // Favorite state and count are drawn by DialogUtil; the favorite subscribers redraw
        // through the same call after each change.
        DialogUtil.initBottomPrivate(tv_private, mData.blank_info.is_favorited, mData.counter.favorite);
        hzUserInfo = data.user_info;
    }

    private void bindViewModel() {

        behaviorViewModel = new BehaviorViewModel();
        blankDetailViewModel = new BlankDetailViewModel();

        // Each stream is observed on the main thread and bound to the activity lifecycle. Errors
        // are pushed into the view model's toast subject, so they reach the merged handler below.
        blankDetailViewModel.getRichEditorDetailObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    initResponseData(((ApiModel<ActivityDetailsEntity.ActivityDetailsInfo>) o).data);
                }, CustomErrorAction.recordError(o -> blankDetailViewModel.toastExceptionObs.onNext(o))));

        blankDetailViewModel.deleteSuccessObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    ToastUtil.show(RichEditorDetailsActivity.this, "删除成功");
                    // Broadcast with should_refresh set to true before the screen closes, so
                    // receivers of this action can refresh.
                    Intent intent=new Intent("com.zhuqu.m.TabHostChangeRecevied");
                    intent.putExtra("should_refresh",true);
                    sendBroadcast(intent);
                    finish();
                }, CustomErrorAction.recordError(o -> blankDetailViewModel.toastExceptionObs.onNext(o))));


        behaviorViewModel.favouriteObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    // Local state changes only after a successful response; for example, a
                    // favorite count of 3 becomes 4 and the button is redrawn.
                    mData.blank_info.is_favorited = 1;
                    mData.counter.favorite++;
                    ToastUtil.show(this, "收藏成功");
                    DialogUtil.initBottomPrivate(tv_private, mData.blank_info.is_favorited, mData.counter.favorite);
                }, CustomErrorAction.recordError(o -> behaviorViewModel.toastExceptions.onNext(o))));


        behaviorViewModel.disFavouriteObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    // Mirror of the favorite case: the flag is cleared and the count drops by one
                    // before redrawing.
                    mData.blank_info.is_favorited = 0;
                    mData.counter.favorite--;
                    DialogUtil.initBottomPrivate(tv_private, mData.blank_info.is_favorited, mData.counter.favorite);
                }, CustomErrorAction.recordError(o -> behaviorViewModel.toastExceptions.onNext(o))));


        // Errors from both view models meet here. When ReLoginUtils.LaunchLogin returns false, the
        // error message is shown as a toast instead.
        Observable.merge(behaviorViewModel.toastExceptions, blankDetailViewModel.toastExceptionObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(o -> {
                    if (!ReLoginUtils.LaunchLogin(o, this)) {
                        ToastUtil.show(this, o.getMessage());
                    }
                });


    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull to refresh reloads the current page.
        mWebView.reload();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.vh_iv_right:

                // The menu opens only after detail data with user and share info has loaded. The
                // share info is tagged with this context, type "blank" and the article id before
                // use.
                if (mData != null && mData.user_info != null && mData.share_info != null) {
                    mData.share_info.context = this;
                    mData.share_info.type = "blank";
                    mData.share_info.value = mData.blank_info.bid;
                    ArrayList<Integer> picList = new ArrayList<>();
                    ArrayList<String> titleList = new ArrayList<>();
                    // Compares the author's uid with the current user's uid. The owner gets edit
                    // and delete items, and anyone else gets report. The icon resource ids in
                    // picList also act as the keys that onOtherOperationClickListener switches on.
                    if(mData.user_info.uid.equals(JApplication.getInstance().getCurrentUserUid())){
                        // 自己的文章  分享  编辑   删除
                        titleList.add(getResources().getString(R.string.image_edit_house));
                        picList.add(R.mipmap.share_edit_ideabook);

                        titleList.add(getResources().getString(R.string.image_delete_house));
                        picList.add(R.mipmap.icon_delete);


                        ShareChangeableUtil.showShareBoardWithOperation(mData.share_info,titleList,picList,onOtherOperationClickListener,true);
                    }else{
                        // 别人的文章，分享、举报
                        titleList.add(getResources().getString(R.string.image_report));
                        picList.add(R.mipmap.share_report);

                        ShareChangeableUtil.showShareBoardWithOperation(mData.share_info,titleList,picList,onOtherOperationClickListener,true);

                    }

                }
                break;
            case R.id.tv_private://收藏
                if (mData != null) {
                    // When is_favorited is 1 the tap removes the favorite, and otherwise it adds
                    // one; both calls pass the same fixed arguments.
                    if (mData.blank_info.is_favorited == 1) {
                        behaviorViewModel.disFavourite(JApplication.getInstance().getCurrentUserToken(), "5", mData.blank_info.bid, "", "");
                    } else {
                        behaviorViewModel.favourite(JApplication.getInstance().getCurrentUserToken(), "5", mData.blank_info.bid, "", "");
                    }
                }
                break;
            case R.id.tv_comm://评论
                if (mData != null) {
                // Opens the comment screen for this article and passes the author's uid.
                PublicCommentActivity.LaunchActivity(this, mData.blank_info.bid, "15", mData.user_info.uid, true);
                }
                break;
            case R.id.tv_share://分享
                if (mData != null && mData.share_info != null) {
                    mData.share_info.context = this;
                    mData.share_info.type = "blank";
                    mData.share_info.value = mData.blank_info.bid;
                    ShareChangeableUtil.showShareBoard(mData.share_info,true);
                }
                break;
        }
    }

    /**
     * Each menu item's view carries its icon resource id under tag_item, and the switch maps it
     * back to an action. Taps are ignored in preview mode.
     */
    View.OnClickListener onOtherOperationClickListener=v -> {

        if(!isPreview) {
            int res = (int) v.getTag(R.id.tag_item);
            switch (res){
                case R.mipmap.share_edit_ideabook:
                    WebEditActivity.LaunchActivityForResult(this,blank_id,false,REQUEST_EDIT_ARTICLE);
                    break;
                case R.mipmap.icon_delete:
                    // Deletion runs only after confirmation; success comes back through
                    // deleteSuccessObs, which shows a toast, broadcasts and closes the screen.
                    AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt).setMessage(R.string.delete_article).setNegativeButton(R.string.cancel, (dialog, which) -> {
                                dialog.dismiss();
                            }).setPositiveButton(R.string.delete, (dialog, which) -> {
                                blankDetailViewModel.deleteBlank(blank_id);
                            }).create();
                    alertDialog.show();
                    break;

                case R.mipmap.share_report:
                    // The report screen receives the id as the string "blank_id:" followed by the
                    // article id.
                    ReportActivity.LaunchActivity(context,"blank_id:" + mData.blank_info.bid);
                    break;

            }
        }

    };


    final class MyWebViewClient extends HhzWebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Logs every URL the page tries to open, tagged with the hosting context's class name.
            Logger.t(view.getContext().getClass().getSimpleName()).e("跳转： " + url);

            if (!isPreview) {
                // Stays null when the detail data has not loaded, so the link handler then gets no
                // share info.
                ShareInfoChangeable shareInfoChangeable = null;
                if (mData != null && mData.share_info != null) {
                    shareInfoChangeable = mData.share_info;
                    mData.share_info.type = "blank";
                    mData.share_info.value=mData.blank_info.bid;
                }
                if (url.contains("hhz://comment-list-guide:") && mData != null && mData.user_info != null) {
                    // Comment-list links get the author's uid appended after "&". This only
                    // happens once mData and its user info have been loaded.
                    url += "&" + mData.user_info.uid;
                }
                // The handler's return value decides whether the WebView still loads the URL
                // itself; the page's own address is passed along with the author info.
                return OutSideLinkActionUtils.actionAction(
                        RichEditorDetailsActivity.this, url, shareInfoChangeable, RichEditorDetailsActivity.this.url,hzUserInfo);
            } else {
                // in preview only non-http links are swallowed
                return !url.contains("http") && !url.contains("https");
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the loading indicator and shows the WebView, which onActivityResult makes
            // invisible during a reload.
            loadingTv.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Calls WebView.onPause through reflection. Every reflection failure is caught and
        // ignored, so pausing the activity never throws from here.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(mWebView, (Object[]) null);

        } catch (ClassNotFoundException cnfe) {


        } catch (NoSuchMethodException nsme) {

        } catch (InvocationTargetException ite) {


        } catch (IllegalAccessException iae) {


        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reflective call to WebView.onResume, with the same silent handling of every failure as
        // in onPause.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", (Class[]) null)
                    .invoke(mWebView, (Object[]) null);

        } catch (ClassNotFoundException cnfe) {


        } catch (NoSuchMethodException nsme) {


        } catch (InvocationTargetException ite) {


        } catch (IllegalAccessException iae) {


        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit the WebView is hidden and the loading indicator shown. The page
        // reloads after 1000 ms, and onPageFinished then restores the view.
        if(requestCode==REQUEST_EDIT_ARTICLE&&resultCode==RESULT_OK){
            loadingTv.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.INVISIBLE);
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.reload();
                }
            },1000);
        }
    }

}
