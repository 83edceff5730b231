/*
 * Runs a rich text article editor inside a WebView. It loads an HTML editor page from the app's
 * assets, drives it by injecting JavaScript calls through loadUrl, and receives the page's replies
 * through a JsCallbackReceiver that calls back into the listener methods here. Toolbar actions and
 * a periodic timer all start with autoSave, which asks the page for its image counts and then its
 * title and content; getContentAndTitle decides from STATE_TAG whether to save through
 * BlankArticleViewModel, and initSysBlank acts on the server reply. Image and cover uploads run
 * through compression and view model streams, while flags such as isemply, banner_is_success and
 * picture_is_success carry state between these asynchronous steps.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.activity.injoy.ArticleAddTagActivity;
import com.lorroro.zxbb.ui.activity.publishAnswer.ChoosePhotoActivity;
import com.lorroro.zxbb.ui.activity.webEdit.model.BlankArticleDetail;
import com.lorroro.zxbb.ui.activity.webEdit.model.BlankImage;
import com.lorroro.zxbb.ui.activity.webEdit.webView.EditorWebViewAbstract;
import com.lorroro.zxbb.ui.activity.webEdit.webView.EditorWebViewCompatibility;
import com.lorroro.zxbb.ui.activity.webEdit.webView.JsCallbackReceiver;
import com.lorroro.zxbb.ui.activity.webEdit.webView.OnImeBackListener;
import com.lorroro.zxbb.ui.activity.webEdit.webView.OnJsEditorStateChangedListener;
import com.lorroro.zxbb.ui.activity.webEdit.webView.Utils;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.net.ProgressRequestBody;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.BlankArticleViewModel;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.imageCompressor.LGImgCompressor;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The host activity must implement EditorDragAndDropListener, which onAttach enforces. The web
 * view reports DOM load, selection, style, HTML and paste events through the listener interfaces
 * implemented here, and the fragment answers by posting new JavaScript calls.
 */
@SuppressLint("SetJavaScriptEnabled")
public class EditFragment extends EditorFragmentAbstract implements View.OnTouchListener, OnImeBackListener,
        EditorWebViewAbstract.AuthHeaderRequestListener, OnJsEditorStateChangedListener {

    /**
     * Starts as the web view from the layout, but onCreateView may replace it with a compatibility
     * web view before any listener is attached, so every JavaScript call must go through this
     * field rather than a view looked up later.
     */
    private EditorWebViewAbstract mWebView;

    private static final float TOOLBAR_ALPHA_DISABLED = 0.5f;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_PARAM_ID = "param_id";
    public static final String CAN_BE_SAVE = "can_be_save";

    /**
     * Maps a local image id to the image that was inserted as a placeholder but has not yet been
     * swapped for its remote URL. Entries are added in addPhotoResult and removed in initWebImage
     * once the upload succeeds. onMediaTapped offers retry or delete only for ids still in here,
     * and onDetach reports each remaining id as cancelled.
     */
    private Map<String, BlankImage> mUploadingMedia;
    /**
     * Filled from the page's getFailedMedia reply; empty pieces of the comma-separated id list are
     * skipped.
     */
    private Set<String> mFailedMediaIds;

    /**
     * Counted down in onGetHtmlResponse when the HTML of the content or title field arrives,
     * releasing whoever waits on it.
     */
    private CountDownLatch mGetContentCountDownLatch;
    private CountDownLatch mGetTitleCountDownLatch;
    private CountDownLatch mGetSelectedTextCountDownLatch;

    /**
     * onFormattingButtonClicked switches on each button's view tag, so the tags set on the toolbar
     * buttons must equal these strings for a tap to send any command.
     */
    private static final String TAG_FORMAT_BAR_BUTTON_HEAD = "h3";
    private static final String TAG_FORMAT_BAR_BUTTON_MEDIA = "media";
    private static final String TAG_FORMAT_BAR_BUTTON_LINE = "line";
    private static final String TAG_FORMAT_BAR_BUTTON_BOLD = "bold";
    /**
     * Filled by setupFormatBarButtonMap after ButterKnife has bound the views; onDomLoaded,
     * clearFormatBarButtons and onConfigurationChanged walk its values.
     */
    private final Map<String, ImageView> mTagToggleButtonMap = new HashMap<>();

    /**
     * Name under which the page reaches the JsCallbackReceiver on API 17 and above.
     */
    private static final String JS_CALLBACK_HANDLER = "nativeCallbackHandler";

    /**
     * Pushed into the page as placeholder text in onDomLoaded, with quotes escaped.
     */
    private String mTitlePlaceholder = "";//标题占位符
    private String mContentPlaceholder = "";//正文占位符
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";

    private static final List<String> DRAGNDROP_SUPPORTED_MIMETYPES_TEXT =
            Arrays.asList(
                    "text/plain",
                    "text/html");
    private static final List<String> DRAGNDROP_SUPPORTED_MIMETYPES_IMAGE =
            Arrays.asList(
                    "image/jpeg",
                    "image/png");

    /**
     * Becomes true only inside the posted block of onDomLoaded; until then setUserVisibleHint does
     * not forward visibility to the web view.
     */
    private boolean mDomHasLoaded = false;
    private boolean mEditorWasPaused = false;
    /**
     * Set back to -1 by onActionFinished.
     */
    private long mActionStartedAt = -1;
    /**
     * Local copies of the title and content HTML; initNewBlank fills them from the server draft,
     * onGetHtmlResponse from the page, and updateVisualEditorFields writes them back into the
     * page.
     */
    private String mTitle = "";
    private String mContentHtml = "";

    /**
     * Id of the page field that last reported a selection change, such as the title or content
     * field.
     */
    private String mFocusedFieldId;


    private String cover_url = "";
    /**
     * Output path of the most recently compressed cover. An uploadBanner result is applied only
     * when its path matches, so if the user picks a second cover before the first upload returns,
     * the first result is dropped.
     */
    private String currentCover = "";
    @BindView(R.id.format_bar_button_media)
    ImageView formatBarButtonMedia;
    @BindView(R.id.format_bar_button_line)
    ImageView formatBarButtonLine;
    @BindView(R.id.format_bar_button_bold)
    ImageView formatBarButtonBold;
    @BindView(R.id.format_bar_button_heading)
    ImageView formatBarButtonHeading;
    @BindView(R.id.format_bar_buttons)
    LinearLayout format_bar_buttons;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.tvPreview)
    TextView tvPreview;
    @BindView(R.id.ivSync)
    TextView ivSync;
    @BindView(R.id.ivBack)
    TextView ivBack;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    /**
     * Draft model created in onCreate with the id from the arguments, then replaced wholesale by
     * initNewBlank when a server draft is loaded. getContentAndTitle, initSysBlank and
     * initWebBanner keep updating it, and its title, content, cover, status and version are what
     * the save requests send.
     */
    BlankArticleDetail blankArticleDetail;
    String htmlEditor;
    /**
     * Sent with every save; initSysBlank sets it to "1" when the user agrees to overwrite a
     * conflicting server copy and resets it when they cancel.
     */
    private String imposed = "";
    private boolean need_publish = false;
    /**
     * False from the moment a cover is chosen until the cover upload succeeds or fails; while
     * false, exit, preview and publish in initSysBlank only show a toast.
     */
    private boolean banner_is_success = true;
    /**
     * Set by getUnUploadImageCount from the page's counts; false while any image is loading,
     * waiting or failed.
     */
    private boolean picture_is_success = true;
    private boolean banner_is_choose = true;
    /**
     * Taken from the arguments; it decides whether the sync button is shown and which label the
     * back button gets, and it is passed on to the tag screen after publishing.
     */
    private boolean canSave = true;
    private ScheduledExecutorService mAutoSaveExec;
    /**
     * Which user action the next content reply and save reply belong to. Each action button sets
     * it before calling autoSave, and getContentAndTitle and initSysBlank switch on it; preview
     * and publish set it back to STATE_COMMON once they go ahead.
     */
    private int STATE_TAG = 0;
    private final int STATE_COMMON = 0;
    private final int STATE_EXIT = 1;
    private final int STATE_PRE = 2;
    private final int STATE_PUBLISH = 3;
    private final int STATE_SYS = 4;
    /**
     * Set by checkIsFirst: false for a new draft, true when an existing draft id was given.
     */
    private boolean is_edit = false;
    private int blank_tap = 10;
    private final int BLANK_TAP_NEW = 11;
    private final int BLANK_TAP_DRAFT = 12;
    private final int BLANK_TAP_EDIT = 13;
    BlankArticleViewModel viewModel;
    /**
     * True while the title, the content and the cover URL are all empty; recalculated on every
     * content reply. It starts true, so saveBlank does nothing until the page has reported some
     * content.
     */
    boolean isemply = true;
    /**
     * True when the content is empty or holds only the editor's blank paragraph "<p><br></p>".
     */
    boolean content_emptly = true;


    /**
     * Records a tracking event, then sends the page the command for the button's tag, but only
     * while the web view is visible. Heading toggles between h3 and a plain paragraph and flips
     * the button's selected state at once; bold flips selection only when the button is enabled
     * yet always sends setBold; line just inserts a rule.
     */
    private void onFormattingButtonClicked(ImageView button) {
        buttonTappedListener(button);

        String tag = button.getTag().toString();
        if (mWebView.getVisibility() == View.VISIBLE) {
            switch (tag) {
                case TAG_FORMAT_BAR_BUTTON_HEAD:
                    if (button.isSelected()) {
                        button.setSelected(false);
                        mWebView.loadUrl("javascript:ZSSEditor.setHeading('p');");
                    } else {
                        button.setSelected(true);
                        mWebView.loadUrl("javascript:ZSSEditor.setHeading('h3');");

                    }
                    break;
                case TAG_FORMAT_BAR_BUTTON_LINE:
                    mWebView.loadUrl("javascript:ZSSEditor.setHorizontalRule();");
                    break;
                case TAG_FORMAT_BAR_BUTTON_BOLD:
                    if (button.isEnabled()) {
                        if (button.isSelected()) {
                            button.setSelected(false);
                        } else {
                            button.setSelected(true);
                        }
                    }
                    mWebView.loadUrl("javascript:ZSSEditor.setBold();");
                    break;
            }
        }
    }

    /**
     * Maps the heading, line and bold button ids to their tracking events; any other id records
     * nothing, and the media button is tracked in onClick instead.
     */
    private void buttonTappedListener(ImageView button) {
        if (button.getId() == R.id.format_bar_button_heading) {
            mEditorFragmentListener.onTrackableEvent(TrackableEvent.HEAD_BUTTON_TAPPED);
        } else if (button.getId() == R.id.format_bar_button_line) {
            mEditorFragmentListener.onTrackableEvent(TrackableEvent.LINE_BUTTON_TAPPED);
        } else if (button.getId() == R.id.format_bar_button_bold) {
            mEditorFragmentListener.onTrackableEvent(TrackableEvent.BOLD_BUTTON_TAPPED);

        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    //返回按钮
    @Override
    public void onImeBack() {
    }

    @Override
    public String onAuthHeaderRequested(String url) {
        return mEditorFragmentListener.onAuthHeaderRequested(url);
    }

    @Override
    public void onDomLoaded() {
        mWebView.post(() -> {
            if (!isAdded()) {
                return;
            }

            mDomHasLoaded = true;

            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_content').setMultiline('true');");

            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_title').setPlaceholderText('" + Utils.escapeQuotes(mTitlePlaceholder) + "');");
            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_content').setPlaceholderText('" + Utils.escapeQuotes(mContentPlaceholder) + "');");
            updateVisualEditorFields();

            // Any image still shown as uploading after a reload is marked failed with a retry
            // prompt, and the page is then asked for the failed ids, which come back through
            // onGetHtmlResponse into mFailedMediaIds.
            mWebView.loadUrl("javascript:ZSSEditor.markAllUploadingMediaAsFailed('" + Utils.escapeQuotes(getString(R.string.tap_to_try_again)) + "');");
            mWebView.loadUrl("javascript:ZSSEditor.getFailedMedia();");

            // Clears the selected state of every enabled toggle button, so the toolbar starts with
            // no active style.
            Stream.of(mTagToggleButtonMap.values())
                    .filter(value -> value.isEnabled())
                    .forEach(view -> {
                        view.setSelected(false);
                    });

            for (ImageView button : mTagToggleButtonMap.values()) {
                if (button.isEnabled()) {
                    button.setSelected(false);
                }
            }
            // editorHasFocus is always false here, so the first editable field is always given
            // focus.
            boolean editorHasFocus = false;

            if (!editorHasFocus) {
                mWebView.loadUrl("javascript:ZSSEditor.focusFirstEditableField();");
            }

            // The format bar stays hidden until the content field reports focus in
            // onSelectionChanged.
            format_bar_buttons.setVisibility(View.GONE);
            // Runs last because initNewBlank writes the draft into page fields that exist only
            // after the DOM has loaded.
            checkIsFirst();
        });
    }

    private void updateVisualEditorFields() {
        // The values are HTML-escaped before being placed inside the single-quoted JavaScript
        // string literal.
        mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_title').setHTML('" + Utils.escapeHtml(mTitle) + "');");
        mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_content').setHTML('" + Utils.escapeHtml(mContentHtml) + "');");
    }

    @Override
    public void onSelectionChanged(Map<String, String> elementArgs) {
        // The id is stored at once, while the toolbar changes are posted to the UI thread. The
        // title field disables the buttons and hides the bar, the content field enables and shows
        // them, and any other non-empty id leaves the bar unchanged.
        mFocusedFieldId = elementArgs.get("id");
        mWebView.post(() -> {
            if (!mFocusedFieldId.isEmpty()) {
                switch (mFocusedFieldId) {
                    case "zss_field_title":
                        updateFormatBarEnabledState(false);
                        format_bar_buttons.setVisibility(View.GONE);
                        break;

                    case "zss_field_content":
                        updateFormatBarEnabledState(true);
                        format_bar_buttons.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void onSelectionStyleChanged(Map<String, Boolean> changeMap, String params) {
        Logger.t("editor_debug").d("样式" + params.toString());
        getActivity().runOnUiThread(() -> {

            if (params.contains("bold")) {
                if (params.contains("h3")) {
                    formatBarButtonBold.setEnabled(false);
                    formatBarButtonHeading.setSelected(true);
                } else {
                    formatBarButtonBold.setSelected(true);
                    formatBarButtonHeading.setSelected(false);
                }
            } else {
                formatBarButtonBold.setSelected(false);
                formatBarButtonHeading.setSelected(false);
            }
        });


    }


    @Override
    public Spanned getSpannedContent() {
        return null;
    }

    @Override
    public void onMediaTapped(String mediaId, MediaType mediaType, JSONObject mediaMetadata, String currentUploadStatus) {

        // Only images still waiting in mUploadingMedia get the retry or delete dialog; a tap on an
        // image whose upload finished does nothing, because initWebImage has removed its entry.
        BlankImage blankImage = mUploadingMedia.get(mediaId);
        if (blankImage != null) {
            showDialog(blankImage);
        }
    }

    @Override
    public void onLinkTapped(String url, String title) {
    }

    @Override
    public void onGetHtmlResponse(Map<String, String> elementArgs) {
        String function = elementArgs.get("function");

        if (function.isEmpty()) {
            return;
        }

        switch (function) {
            case "getHTMLForCallback":
                String id = elementArgs.get("id");
                String contents = elementArgs.get("contents");

                if (id.isEmpty()) {
                    return;
                }

                switch (id) {
                    case "zss_field_title":
                        mTitle = contents;
                        mGetTitleCountDownLatch.countDown();
                        break;
                    case "zss_field_content":
                        mContentHtml = contents;
                        mGetContentCountDownLatch.countDown();
                        break;

                }
                break;
            case "getFailedMedia":
                String ids = elementArgs.get("ids");
                String[] failedIds = ids.split(",");
                for (String failedId : failedIds) {
                    if (!failedId.equals("")) {
                        mFailedMediaIds.add(failedId);
                    }
                }
                break;
        }
    }


    @Override
    public void onActionFinished() {
        mActionStartedAt = -1;
    }

    @Override
    public void onBannerChoice() {
        // Opens the photo wall with REQUEST_CHOOSE_COVER; the picked cover is handled by
        // chooseCoverResult.
        PhotoWallActivity.LaunchActivityForResult(this, WebEditActivity.REQUEST_CHOOSE_COVER, "articleCover");
    }

    @Override
    public void deleteImage(String key) {
        String msg = "确认删除";
        AlertDialog mDialog = new AlertDialog.Builder(getActivity()).setMessage(msg).
                setPositiveButton(JApplication.getInstance().getResources().getString(R.string.delete), (dialogInterface, i) -> {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:ZSSEditor.removeImage('"+key+"')");
                        }
                    });

                }).
                setNegativeButton(JApplication.getInstance().getResources().getString(R.string.cancel), null).create();
        mDialog.show();
    }

    public void saveBlank(String title, String content) {
        // Does nothing while the draft is empty. Otherwise it sends the given title and content
        // with the current cover id, overwrite flag, draft id, version and status; the reply
        // arrives on saveNewBlank and is handled in initSysBlank.
        if (isemply) {
            return;
        }
        viewModel.saveSysBlank(title, content, blankArticleDetail.cover_pic_id, imposed, blankArticleDetail.blank_id, blankArticleDetail.version, blankArticleDetail.status);

    }

    public void goBack() {
        // Leaving is not immediate: the exit state makes the next content reply decide whether to
        // finish at once, ask the user, or save first.
        STATE_TAG = STATE_EXIT;
        autoSave();
    }

    @OnClick({R.id.tvPublish, R.id.ivBack, R.id.tvPreview, R.id.ivSync, R.id.format_bar_button_media, R.id.format_bar_button_bold, R.id.format_bar_button_heading, R.id.format_bar_button_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                goBack();
                break;
            case R.id.tvPublish:
                STATE_TAG = STATE_PUBLISH;
                autoSave();
                break;
            case R.id.tvPreview:
                STATE_TAG = STATE_PRE;
                autoSave();
                break;
            case R.id.ivSync:
                STATE_TAG = STATE_SYS;
                autoSave();
                break;

            case R.id.format_bar_button_media:
                mEditorFragmentListener.onTrackableEvent(TrackableEvent.MEDIA_BUTTON_TAPPED);
                mEditorFragmentListener.onAddMediaClicked();
                ChoosePhotoActivity.LaunchChoosePhotoActivity(EditFragment.this, WebEditActivity.REQUEST_CODE_ADD_PHOTO, true, "blank_activity");
                break;
            case R.id.format_bar_button_bold:
                onFormattingButtonClicked((ImageView) view);
                break;
            case R.id.format_bar_button_heading:
                onFormattingButtonClicked((ImageView) view);
                break;
            case R.id.format_bar_button_line:
                onFormattingButtonClicked((ImageView) view);
                break;

        }


    }

    @Override
    public void onDestroyView() {
        if (mAutoSaveExec != null) {
            mAutoSaveExec.shutdownNow();
            mAutoSaveExec = null;
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before anything below reads them, and canSave is already set by
        // onCreate when arguments were given.
        View rootView = inflater.inflate(R.layout.fragment_editor, container, false);
        ButterKnife.bind(this, rootView);
        STATE_TAG = STATE_COMMON;

        if (canSave) {
            ivSync.setVisibility(View.VISIBLE);
        } else {
            ivSync.setVisibility(View.GONE);
        }
        if (canSave) {
            ivBack.setText(getString(R.string.blank_close));
        } else {
            ivBack.setText(getString(R.string.blank_cancel));
        }
        mUploadingMedia = new HashMap<>();
        mFailedMediaIds = new HashSet<>();
        mWebView = (EditorWebViewAbstract) rootView.findViewById(R.id.webview);

        // The compatibility web view takes the old one's place at the same child index and fills
        // the parent, so the layout order is kept.
        if (mWebView.shouldSwitchToCompatibilityMode()) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            int index = parent.indexOfChild(mWebView);
            parent.removeView(mWebView);
            mWebView = new EditorWebViewCompatibility(getActivity(), null);
            mWebView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(mWebView, index);
        }
        mWebView.setOnTouchListener(this);
        mWebView.setOnImeBackListener(this);
        mWebView.setAuthHeaderRequestListener(this);

        if (mCustomHttpHeaders != null && mCustomHttpHeaders.size() > 0) {
            for (Map.Entry<String, String> entry : mCustomHttpHeaders.entrySet()) {
                mWebView.setCustomHeader(entry.getKey(), entry.getValue());
            }
        }
        // Every layout change, such as the keyboard opening, makes the page recompute its visible
        // viewport; the call is wrapped in try so a script error is only logged.
        mWebView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                mWebView.post(() -> mWebView.execJavaScriptFromString("try {ZSSEditor.refreshVisibleViewportSize();} catch (e) {console.log(e)}")));

        // The editor page is loaded before the view model is bound, and the auto-save timer starts
        // last, after everything it touches exists.
        initJsEditor();
        setupFormatBarButtonMap();
        bindViewModel();
        // The first auto-save runs one minute after creation and then repeats every autoBlank
        // minutes from the app's settings. Each tick posts to the web view, requests fresh content
        // through autoSave, and saves the title and content from the last reply when the draft is
        // not empty.
        mAutoSaveExec = Executors.newScheduledThreadPool(10);
        mAutoSaveExec.scheduleAtFixedRate(() -> mWebView.post(() -> {
            autoSave();
            if (!isemply) {
                saveBlank(blankArticleDetail.title, blankArticleDetail.content);
            }

        }), 1, JApplication.getInstance().getSettledData().autoBlank, TimeUnit.MINUTES);
        return rootView;
    }

    void checkIsFirst() {
        // An empty draft id means a new draft: it is marked with is_origin "0" and the loading
        // view is hidden. Otherwise the draft is fetched from the server and shown by
        // initNewBlank.
        if (TextUtils.isEmpty(blankArticleDetail.blank_id)) {
            is_edit = false;
            blankArticleDetail.is_origin = "0";
            loadingView.loadingComplete();
        } else {
            is_edit = true;
            viewModel.getNewBlank(blankArticleDetail.blank_id);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guide is shown only when saving is allowed and the preference flag is still set; the
        // 200 ms delay lets ivSync finish layout so getRight gives its real position.
        if (canSave) {
            ivSync.postDelayed(() -> {
                if (SharedPrefenceUtil.getBoolean(getActivity(), SharedPrefenceUtil.SHOW_EDIT_BLANK_FIRST, true)) {
                    ((BaseBlueLifyCycleActivity) getActivity()).addUserGuideFragment(4, ivSync.getRight(), DensityUtil.dip2px(getActivity(), 56));
                }
            }, 200);
        }

    }

    private void bindViewModel() {


        // Every stream is observed on the main thread and bound to the fragment's lifecycle.
        // Errors from request streams are passed on to matching exception subjects, whose own
        // subscribers below show a login screen or a toast.
        viewModel = new BlankArticleViewModel();
        viewModel.uploadImages.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(uploadImgResultInfo -> {
            // Only a result with code 1 replaces the placeholder with the remote image.
            if (uploadImgResultInfo != null && uploadImgResultInfo.first != null) {
                if (uploadImgResultInfo.first.code == 1) {
                    initWebImage(uploadImgResultInfo);
                }
            }
        }, CustomErrorAction.recordError(throwable -> {
            viewModel.uploadFileExceptions.onNext(throwable);
        }));


        viewModel.uploadBanner.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(apiModelStringPair -> {
            // The cover is applied only when the result belongs to the newest compressed cover in
            // currentCover.
            if (TextUtils.equals(apiModelStringPair.second, currentCover)) {
                initWebBanner(apiModelStringPair.first.data);
            }
        }, CustomErrorAction.recordError(throwable -> {
            viewModel.uploadBannerException.onNext(throwable);
            // A failed cover upload hides the loading view and shows a toast.
            loadingView.loadingComplete();
            ToastUtil.show(getActivity(), "上传失败");
        }));

        // A loaded draft is written into the model and the page by initNewBlank.
        viewModel.getNewBlank.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(newBlankOspModelApiModel -> {
            initNewBlank(newBlankOspModelApiModel.data);
        }, CustomErrorAction.recordError(throwable -> {
            viewModel.getNewBlankException.onNext(throwable);
        }));


        // Every save reply goes to initSysBlank, which finishes the action chosen by STATE_TAG.
        viewModel.saveNewBlank.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(newSaveBlankOspModelApiModel -> {
            initSysBlank(newSaveBlankOspModelApiModel);
        }, throwable -> {
            viewModel.saveBlankException.onNext(throwable);
        });


        viewModel.editBlank.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(baseApiModel -> {
            // Publishing succeeded when code is 1, and the tag screen opens for this draft; any
            // other code shows the server's message.
            if (baseApiModel.code == 1) {
                need_publish = false;
                ArticleAddTagActivity.LaunchActivity(getActivity(), blankArticleDetail.blank_id, canSave, blankArticleDetail.user_tag, blankArticleDetail.is_origin);
            } else {
                ToastUtil.show(getContext(), baseApiModel.msg);
            }

        }, throwable -> {
            viewModel.editBlankException.onNext(throwable);
        });


        viewModel.editBlankException.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            // A toast is shown only when LaunchLogin returns false for this error.
            if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                ToastUtil.show(getActivity(), throwable.getMessage());
            }
        });


        viewModel.uploadFileExceptions.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            ReLoginUtils.LaunchLogin(throwable, getActivity());
        });

        // The page marks the image with this id as failed and shows a tap-to-retry message on it.
        viewModel.reUploadPicObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe((id) -> {
            mWebView.loadUrl("javascript:ZSSEditor.markImageUploadFailed('" + id + "', '图片上传失败，点击重试')");
        });


        viewModel.uploadBannerException.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe((throwable) -> {
            // The flag is set back to true on failure so a failed cover does not block exit,
            // preview and publish.
            banner_is_success = true;
            loadingView.loadingComplete();
            if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                ToastUtil.show(getActivity(), throwable.getMessage());
            }
        });

        viewModel.saveBlankException.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe((throwable -> {

            if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                ToastUtil.show(getActivity(), throwable.getMessage());
            }

        }));


    }

    void autoSave() {
        // Image counts are requested before the content, so when both replies arrive in that
        // order, getUnUploadImageCount has set picture_is_success before the content reply
        // triggers a save and initSysBlank checks it.
        mWebView.loadUrl("javascript:ZSSEditor.getUnUploadImage()");
        mWebView.loadUrl("javascript:ZSSEditor.getRichtextContentAndTitle()");
    }

    @Override
    public void getContentAndTitle(String content, String title) {
        String newContent = content.replace("<span style='font-size: 1em;'>", "").replace("<span class='edit-containe'>", "").replace("</span>", "").replace("<span class='edit-containe'>", "").replace("<span style='line-height: 1.5;'>", "");
        blankArticleDetail.content = newContent;

        blankArticleDetail.title = title;

        if (!TextUtils.isEmpty(blankArticleDetail.content) && !blankArticleDetail.content.equals("<p><br></p>")) {
            content_emptly = false;
        } else {
            content_emptly = true;
        }
        if (TextUtils.isEmpty(blankArticleDetail.title) && content_emptly && TextUtils.isEmpty(blankArticleDetail.cover_pic_url)) {
            isemply = true;
        } else {
            isemply = false;
        }
        switch (STATE_TAG) {
            case STATE_COMMON:

                break;
            case STATE_EXIT:


                // For a non-empty draft, status "1" or "5" only asks the user whether to leave,
                // while status "0" saves first and lets initSysBlank show the leave dialog; any
                // other status does nothing.
                if (isemply) {
                    getActivity().finish();

                } else {
                    //状态为1或5时提示是否离开，为0时保存
                    if (blankArticleDetail.status.equals("1") || blankArticleDetail.status.equals("5")) {
                        STATE_TAG = STATE_COMMON;
                        AlertDialog mDialog = new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.prompt)).setMessage(getString(R.string.publish_blank_back_message_edit)).setNegativeButton(getString(R.string.go_on_edit), null).setPositiveButton(getString(R.string.leave), (dialog, which) -> getActivity().finish()).create();
                        mDialog.show();

                    } else if (blankArticleDetail.status.equals("0")) {
                        saveBlank(blankArticleDetail.title, blankArticleDetail.content);
                    }


                }
                break;
            case STATE_PRE:
                // An empty draft is previewed without saving, using an empty draft id.
                if (!isemply) {
                    saveBlank(blankArticleDetail.title, blankArticleDetail.content);
                } else {
                    RichEditorDetailsActivity.LaunchActivity(getActivity(), "", true);
                }

                break;
            case STATE_PUBLISH:
                // An empty draft cannot be published, and the user is asked to upload a cover.
                if (!isemply) {

                    saveBlank(blankArticleDetail.title, blankArticleDetail.content);
                } else {
                    ToastUtil.show(getActivity(), "请上传封面");
                }

                break;
            case STATE_SYS:
                if (!isemply) {

                    saveBlank(blankArticleDetail.title, blankArticleDetail.content);
                }
                break;

        }
    }


    @Override
    public void onPaste() {
        String content = getPaste();
        if (!TextUtils.isEmpty(content)) {
            mWebView.post(() -> mWebView.loadUrl("javascript:Maleskine.getPaste('" + Utils.escapeQuotes(content) + "');"));
        }
    }

    @Override
    public void getUnUploadImageCount(int loadingNum, int prepareNum, int failedNum) {
        // The images count as done only when the loading, waiting and failed counts are all zero
        // or below.
        if (loadingNum <= 0 && prepareNum <= 0 && failedNum <= 0) {
            picture_is_success = true;
        } else {
            picture_is_success = false;
        }
    }

    /**
     * @param state 0 默认状态
     *              1 未选中状态
     *              2 选中状态
     *              3 上级标签的粗体状态
     */
    @Override
    public void getH3State(int state) {
        // State 3 also sets ishead and disables bold, so updateFormatBarEnabledState keeps bold
        // disabled; state 1 clears ishead. Values outside 0 to 3 change nothing.
        getActivity().runOnUiThread(() -> {
            switch (state) {
                case 0:
                    formatBarButtonHeading.setEnabled(false);
                    break;
                case 1:
                    ishead = false;
                    formatBarButtonHeading.setSelected(false);

                    break;
                case 2:
                    formatBarButtonHeading.setSelected(true);

                    break;

                case 3:
                    ishead = true;
                    formatBarButtonHeading.setSelected(true);
                    formatBarButtonBold.setEnabled(false);

                    break;

            }
        });

    }

    @Override
    public void getBoldState(int state) {
        // State 0 disables bold, 1 clears and 2 sets its selected state; any other value is
        // ignored.
        getActivity().runOnUiThread(() -> {
            switch (state) {
                case 0:
                    formatBarButtonBold.setEnabled(false);
                    break;
                case 1:
                    formatBarButtonBold.setSelected(false);
                    break;
                case 2:
                    formatBarButtonBold.setSelected(true);
                    break;

            }
        });
    }

    @Override
    public void getText(String contents) {
        Logger.t("editor_debug").d("文本" + contents);
    }


    /**
     * True after the page reports state 3 from getH3State, and cleared by state 1 or by Enter;
     * while true, updateFormatBarEnabledState keeps bold disabled.
     */
    boolean ishead = false;

    @Override
    public void clickEnter(boolean state) {
        // Enter clears ishead, so the next updateFormatBarEnabledState enables bold again.
        if (state) {
            ishead = false;
            Logger.t("editor_debug").d("点击回车");
        } else {
            Logger.t("editor_debug").d("未点击回车");
        }
    }

    @Override
    public void showLog(String contents) {
        Logger.t("editor_debug").d("log*****" + contents);
    }

    private String getPaste() {
        // Joins the text of every clip item in order, converting each with coerceToText; returns
        // an empty string when there is no primary clip.
        String pasteData;
        ClipboardManager mClipboard = null;
        if (0 == 0) {
            mClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // 判断剪切板是否有内容
        if (!mClipboard.hasPrimaryClip()) {
            return "";
        }
        pasteData = "";
        ClipData cd = mClipboard.getPrimaryClip();
        int count = cd.getItemCount();
        for (int i = 0; i < count; i++) {
            ClipData.Item item = cd.getItemAt(i);
            CharSequence str;
            // 获取 item 内容
            str = item.coerceToText(getActivity());
            Log.i("clipboard_debug", "item : " + i + ": " + str);
            pasteData = pasteData + str;
        }
        return pasteData;
    }


    final void initSysBlank(ApiModel<BlankArticleDetail> baseApiModelData) {

        // Takes id, alert flag, status and version from the server reply, so the next save sends
        // the latest version. If the alert flag is "1", a dialog offers to overwrite: confirming
        // sets imposed and saves again with STATE_TAG unchanged, so the original action continues;
        // cancelling resets the state and reloads the server's draft. Otherwise the action runs
        // once both uploads have finished.
        blankArticleDetail.blank_id = baseApiModelData.data.blank_id;

        blankArticleDetail.isAlert = baseApiModelData.data.isAlert;

        blankArticleDetail.status = baseApiModelData.data.status;

        blankArticleDetail.version = baseApiModelData.data.version;
        if (blankArticleDetail.isAlert.equals("1")) {
            String msg = "发现不一致，是否覆盖";
            AlertDialog mDialog = new AlertDialog.Builder(getActivity()).setMessage(msg).
                    setPositiveButton(JApplication.getInstance().getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            imposed = "1";
                            autoSave();
                        }
                    }).
                    setNegativeButton(JApplication.getInstance().getResources().getString(R.string.cancel), (dialog, which) -> {
                        imposed = "";
                        STATE_TAG = STATE_COMMON;
                        viewModel.getNewBlank(blankArticleDetail.blank_id);
                    }).create();
            mDialog.show();
            return;
        }

        switch (STATE_TAG) {
            case STATE_COMMON:

                break;
            case STATE_EXIT:
                // Exit, preview and publish each go ahead only when neither the cover nor any
                // image is still uploading; the cover is checked first and gets its own toast.
                if (banner_is_success && picture_is_success) {
                    String msg = getString(R.string.publish_blank_back_message);
                    String title = getString(R.string.prompt);
                    AlertDialog mDialog = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(msg).setNegativeButton(getString(R.string.go_on_edit), null).setPositiveButton(getString(R.string.leave), (dialog, which) -> getActivity().finish()).create();
                    mDialog.show();


                } else if (!banner_is_success) {
                    ToastUtil.show(getContext(), "封面还未上传完毕");
                } else {
                    ToastUtil.show(getContext(), "图片还未上传完毕");
                }


                break;
            case STATE_PRE:
                if (banner_is_success && picture_is_success) {
                    RichEditorDetailsActivity.LaunchActivity(getActivity(), blankArticleDetail.blank_id, true);
                    STATE_TAG = STATE_COMMON;
                } else if (!banner_is_success) {
                    ToastUtil.show(getContext(), "封面还未上传完毕");
                } else {
                    ToastUtil.show(getContext(), "图片还未上传完毕");

                }
                break;
            case STATE_PUBLISH:
                if (banner_is_success && picture_is_success) {
                    // Publishing sends the full draft with cover id and URL; the reply arrives on
                    // editBlank, which opens the tag screen.
                    viewModel.saveBlankEdit(blankArticleDetail.title, blankArticleDetail.content, blankArticleDetail.cover_pic_id, blankArticleDetail.cover_pic_url, blankArticleDetail.status, blankArticleDetail.blank_id);

                    STATE_TAG = STATE_COMMON;
                } else if (!banner_is_success) {
                    ToastUtil.show(getContext(), "封面还未上传完毕");

                } else {
                    ToastUtil.show(getContext(), "图片还未上传完毕");

                }


                break;
            case STATE_SYS:
                ToastUtil.show(getActivity(), "保存成功，请在草稿箱内查看");

                break;

        }
    }

    private void initNewBlank(BlankArticleDetail blankNew) {
        // Replaces the local draft with the server copy, takes its id from bid and defaults
        // is_origin to "1" when it is missing. The cover, title and content are then written into
        // the page, with placeholders shown for an empty title and for empty or blank-paragraph
        // content, and the loading view is hidden.
        blankArticleDetail = blankNew;
        blankArticleDetail.blank_id = blankNew.bid;
        if (TextUtils.isEmpty(blankNew.is_origin)) {
            blankArticleDetail.is_origin = "1";
        }
        blankArticleDetail.status = blankNew.status;
        blankArticleDetail.cover_pic_url = blankNew.cover_pic_url;
        blankArticleDetail.cover_pic_id = blankNew.cover_pic_id;
        mContentHtml = blankArticleDetail.content;
        mTitle = blankArticleDetail.title;
        if (!TextUtils.isEmpty(blankNew.version)) {
            blankArticleDetail.version = blankNew.version;
        }
        String cover_url = blankArticleDetail.cover_pic_url;

        if (!TextUtils.isEmpty(blankArticleDetail.cover_pic_url)) {
            mWebView.loadUrl("javascript:(function(){document.getElementById('imgcover').src='" + Utils.escapeQuotes(cover_url) + "';})()");
            changeHtml("修改封面");
        }
        if (TextUtils.isEmpty(mTitle)) {
            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_title').setPlaceholderText('" + hintTitle + "');");
        } else {
            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_title').setPlainText('" + Utils.escapeHtml(mTitle) + "');");
        }

        //初始化和 编辑
        if (TextUtils.isEmpty(mContentHtml) || (mContentHtml.equals("<p><br></p>"))) {
            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_content').setPlaceholderText('" + hintContent + "');");
        } else {
            mWebView.loadUrl("javascript:ZSSEditor.getField('zss_field_content').setHTML('" + Utils.escapeHtml(mContentHtml) + "');");
        }
        loadingView.loadingComplete();
    }

    private void changeHtml(String title) {
        // Sets the caption element under the cover image to the given text.
        mWebView.loadUrl("javascript:(function(){document.getElementById('imagecover_title').innerHTML='" + title + "';})()");

    }

    private void initWebBanner(UploadImgResultInfo data) {
        // The cover's JPG URL and picture id from the upload result become the draft's cover,
        // which the next save sends.
        blankArticleDetail.cover_pic_url = data.cover_pic_url_jpg;

        blankArticleDetail.cover_pic_id = data.pic_id;
        appendWebBanner();
    }

    private void appendWebBanner() {


        // Shows the uploaded cover in the page, then clears the pending-cover flag and the loading
        // view.
        mWebView.loadUrl("javascript:(function(){document.getElementById('imgcover').src='" + Utils.escapeQuotes(blankArticleDetail.cover_pic_url) + "';})()");

        banner_is_success = true;
        loadingView.loadingComplete();
    }


    /**
     * Finds the pending image whose local id matches the upload result, swaps its placeholder for
     * the remote image, and then removes it from mUploadingMedia. A result whose id is no longer
     * pending changes nothing.
     */
    private synchronized void initWebImage(Pair<ApiModel<UploadImgResultInfo>, String> uploadImgResultInfo) {

        UploadImgResultInfo data = uploadImgResultInfo.first.data;
        String local_id = uploadImgResultInfo.second;

        String key_delete = null;
        for (String key : mUploadingMedia.keySet()) {
            if (key.equals(local_id)) {
                key_delete = key;
                appendWebUrl(key, data);
                break;
            }
        }
        if (!TextUtils.isEmpty(key_delete)) {
            mUploadingMedia.remove(key_delete);
        }
    }


    private void setupFormatBarButtonMap() {
        // Runs after ButterKnife binding, because it stores the bound button views under their
        // tags.
        mTagToggleButtonMap.put(TAG_FORMAT_BAR_BUTTON_HEAD, formatBarButtonHeading);
        mTagToggleButtonMap.put(TAG_FORMAT_BAR_BUTTON_MEDIA, formatBarButtonMedia);
        mTagToggleButtonMap.put(TAG_FORMAT_BAR_BUTTON_LINE, formatBarButtonLine);
        mTagToggleButtonMap.put(TAG_FORMAT_BAR_BUTTON_BOLD, formatBarButtonBold);
    }


    protected void initJsEditor() {
        // Below API 17 the callback receiver is given to the web view through
        // setJsCallbackReceiver; from API 17 on it is registered as a JavaScript interface named
        // JS_CALLBACK_HANDLER. The asset base URL lets relative paths in the page load from the
        // app's assets.
        htmlEditor = Utils.getHtmlFromFile(getActivity(), "android-editor.html");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.setJsCallbackReceiver(new JsCallbackReceiver(this));
        } else {
            mWebView.addJavascriptInterface(new JsCallbackReceiver(this), JS_CALLBACK_HANDLER);
        }

        mWebView.loadDataWithBaseURL("file:///android_asset/", htmlEditor, "text/html", "utf-8", "");

        changeHtml("上传封面");
    }

    /**
     * Placeholder texts used by initNewBlank when the draft has no title or no content.
     */
    String hintTitle = "请输入标题";
    String hintContent = "请输入正文";
    String id = "";


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them;
     * arguments go through newInstance instead.
     */
    public EditFragment() {
    }

    /**
     * An empty blankId opens a new draft. Otherwise it is the id of the draft to load.
     */
    public static EditFragment newInstance(String blankId, boolean canbeSave) {
        EditFragment fragment = new EditFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_ID, blankId);
        args.putBoolean(CAN_BE_SAVE, canbeSave);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Allows the enabling/disabling of formatting buttons in the toolbar. Called from
     * onSelectionChanged when the focused field changes.
     *
     * @param shouldEnableButtons If true, enable the media, line and heading buttons
     */

    void updateFormatBarEnabledState(boolean shouldEnableButtons) {
        // Bold is enabled whenever the cursor is not inside a heading, and then any leftover
        // heading selection is cleared; inside a heading, bold stays disabled whatever the
        // argument is.
        formatBarButtonMedia.setEnabled(shouldEnableButtons);
        formatBarButtonLine.setEnabled(shouldEnableButtons);
        formatBarButtonHeading.setEnabled(shouldEnableButtons);


        if (!ishead) {
            formatBarButtonBold.setEnabled(true);
            if (formatBarButtonHeading.isSelected()) {
                formatBarButtonHeading.setSelected(false);
            }
        } else {
            formatBarButtonBold.setEnabled(false);
        }
    }


    private void clearFormatBarButtons() {
        // Clears the selected state of every non-null toggle button in the tag map.
        Stream.of(mTagToggleButtonMap.values())
                .filter(value -> value != null)
                .forEach(button -> button.setSelected(false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The draft model is created only when arguments are present, and it starts with just the
        // id; checkIsFirst later uses that id to choose between a new and an existing draft.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM_ID);
            canSave = getArguments().getBoolean(CAN_BE_SAVE);
            blankArticleDetail = new BlankArticleDetail();
            blankArticleDetail.blank_id = id;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Fails fast with a ClassCastException naming the activity when the host does not
        // implement EditorDragAndDropListener.
        super.onAttach(activity);
        try {
            mEditorDragAndDropListener = (EditorDragAndDropListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement EditorDragAndDropListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        /*
         * notify the listener that every in-progress upload is cancelled
         * (without removing the image from the content)
         */
        for (String mediaId : mUploadingMedia.keySet()) {
            mEditorFragmentListener.onMediaUploadCancelClicked(mediaId, false);
        }
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        /*
         * forward visibility changes to the web view once the DOM has loaded
         */
        if (mDomHasLoaded) {
            mWebView.notifyVisibilityChanged(isVisibleToUser);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void addPhotoResult(Intent data) {

        if (data.hasExtra("result_web_photo_url")) {
            String weburl = data.getStringExtra("result_web_photo_url");
            String pid = data.getStringExtra("result_web_photo_id");
            String remark = data.getStringExtra("result_web_photo_remark");
            mWebView.loadUrl("javascript:ZSSEditor.insertWebImage('" + Utils.escapeQuotes(pid) + "', '" + Utils.escapeQuotes(pid) + "', '" + Utils.escapeQuotes(weburl) + "', '" + Utils.escapeQuotes(remark) + "')");
            return;
        }
        String singlePhotoResult = data.getStringExtra("result_single_photo");
        BlankImage blankImage = new BlankImage();

        blankImage.local_url = singlePhotoResult;

        File file_origin = new File(blankImage.local_url);


        File file_copy = copy(blankImage.local_url, Constant.FILE_PATH + "/hhz_" + System.currentTimeMillis());
        if (file_copy == null) {
            return;
        }


        blankImage.local_url = file_copy.getPath();
        blankImage.local_id = file_copy.getName();

        mUploadingMedia.put(blankImage.local_id, blankImage);

        appendMediaFile(blankImage);
        uploadImage(blankImage);
    }

    public void chooseCoverResult(Intent data) {
        // Shows the loading view and previews the cropped local file in the page at once. Decoding
        // with inJustDecodeBounds reads only the width and height, which are passed to the
        // compressor; when compression ends, its output path becomes currentCover and the upload
        // starts.
        loadingView.showLoading();
        UploadPicInfo uploadPicInfo = data.getParcelableExtra("result_cover_info");

        mWebView.loadUrl("javascript:(function(){document.getElementById('imgcover').src='file://" + uploadPicInfo.corpPath + "';})()");
        changeHtml("修改封面");

        // A pending cover blocks exit, preview and publish in initSysBlank until appendWebBanner,
        // or a failed upload, sets this back to true.
        banner_is_success = false;
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uploadPicInfo.filePath, option);
        //压缩图片
        LGImgCompressor.getInstance(getActivity())
                .withListener(new LGImgCompressor.CompressListener() {
                    @Override
                    public void onCompressStart() {
                    }

                    @Override
                    public void onCompressEnd(LGImgCompressor.CompressResult result) {
                        currentCover = result.getOutPath();
                        uploadPicInfo.filePath = result.getOutPath();
                        viewModel.uploadBanner(uploadPicInfo);
                    }
                }).starCompress(Uri.fromFile(new File(uploadPicInfo.filePath)).toString(), option.outWidth, option.outHeight, 4096, 0);

    }

    /*
     * inserts the local image into the editor as a placeholder while it uploads
     */
    @Override
    public void appendMediaFile(BlankImage blankImage) {

        mWebView.loadUrl("javascript:ZSSEditor.insertLocalImage('" + blankImage.local_id + "', '" + blankImage.local_url + "')");
    }

    public void appendWebUrl(String key, UploadImgResultInfo blankImage) {
        // First sets the image's progress, then removes any failed mark, and finally replaces the
        // local placeholder with the remote JPG URL.
        mWebView.loadUrl("javascript:ZSSEditor.setProgressOnImage('" + key + "', 2);");

        mWebView.loadUrl("javascript:ZSSEditor.unmarkImageUploadFailed('" + key + "')");

        mWebView.loadUrl("javascript:ZSSEditor.replaceLocalImageWithRemoteImage('" + key + "' , '" + Utils.escapeQuotes(blankImage.ori_pic_url_jpg) + "')");

    }

    public File copy(String oldPath, String newPath) {
        // Copies the file in chunks of 1444 bytes and returns the new file. It returns null when
        // the source does not exist or when any exception occurs; the finally block closes both
        // streams in every case.
        int bytesum = 0;
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);

            if (oldfile.exists()) { //文件存在时
                inStream = new FileInputStream(oldPath); //读入原文件
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(inStream);
            closeQuietly(fs);
        }
        return new File(newPath);

    }

    private static void closeQuietly(Closeable closeable) {
        // Closes the stream if it is not null and ignores any IOException from the close.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    String getContentMd5(String content) {

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        byte[] bytes = md5.digest(content.getBytes());
        StringBuilder ret = new StringBuilder(bytes.length << 1);
        for (byte aByte : bytes) {
            if (((aByte & 0xff) >> 4) == 0) {
                ret.append("0").append(Integer.toHexString(aByte & 0xff));
            } else {
                ret.append(Integer.toHexString(aByte & 0xff));
            }
        }
        return ret.toString();
    }

    public void uploadImage(BlankImage blankImage) {
        // Reads only the image's dimensions, then compresses it and, when compression ends, starts
        // the upload with a progress callback. Progress is num divided by total and capped at 1,
        // so 300 of 1200 bytes gives 0.25; each value is sent to the page on the UI thread and is
        // skipped once the fragment is detached.
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(blankImage.local_url, option);
        //压缩图片
        LGImgCompressor.getInstance(getActivity())
                .withListener(new LGImgCompressor.CompressListener() {
                    @Override
                    public void onCompressStart() {
                    }

                    @Override
                    public void onCompressEnd(LGImgCompressor.CompressResult result) {
                        viewModel.setUploadImages(blankImage, (num, total) -> {

                            if (getActivity() != null) {

                                float progress;
                                if (num > total || (float) num / total > 1) {
                                    progress = 1;
                                } else {
                                    progress = (float) num / total;
                                }

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        float finalProgress = progress;
                                        mWebView.loadUrl("javascript:ZSSEditor.setProgressOnImage('" + blankImage.local_id + "', " + finalProgress + ");");
                                    }
                                });

                            }
                        });


                    }
                }).starCompress(Uri.fromFile(new File(blankImage.local_url)).toString(), option.outWidth, option.outHeight, 4096, 1);


    }


    private void showDialog(BlankImage blankImage) {


        View v = View.inflate(getActivity(), R.layout.dialog_upload_pic_failed, null);
        Dialog dialog = DialogUtil.getDialog(getActivity(), v);
        TextView tvReUpload = (TextView) dialog.findViewById(R.id.tvReUpload);
        TextView tvDelete = (TextView) dialog.findViewById(R.id.tvDelete);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);

        tvReUpload.setOnClickListener(view -> {
            uploadImage(blankImage);
            dialog.cancel();
        });

        tvDelete.setOnClickListener(view -> {
            mWebView.post(() -> mWebView.loadUrl("javascript:ZSSEditor.removeImage('" + blankImage.local_id + "')"));
            dialog.cancel();
        });

        tvCancel.setOnClickListener(view -> dialog.cancel());


    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        // re-apply the selected state of the format bar buttons
        if (getView() != null) {
            View formatBar = getView().findViewById(R.id.format_bar);
            if (formatBar != null) {
                List<String> activeTags = new ArrayList<>();

                for (Map.Entry<String, ImageView> entry : mTagToggleButtonMap.entrySet()) {
                    ImageView button = entry.getValue();
                    if (button.isSelected()) {
                        activeTags.add(entry.getKey());
                    }
                }

                for (String tag : activeTags) {
                    mTagToggleButtonMap.get(tag).setSelected(true);
                }
            }
        }
    }
}
