/*
 * Hosts a three-page house article editor: a tab strip over a pager whose registered pages hold
 * the data. Index 0 is house info and cover, 1 is pictures, and 2 is questions and answers. The
 * activity asks each registered page whether it is saved, and tells each page to sync on a button
 * tap, on back, and every 150 seconds while resumed. It forwards a newly created article id to the
 * pages and routes sub-screen results to the page that owns them. Publishing goes through
 * PublishHouseViewModel, observed in bindViewModel, and isEditMode decides whether success returns
 * a result or opens the homepage.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.UserGuideFragment;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.bean.HouseDetailInfo;
import com.lorroro.zxbb.ui.bean.HouseInfo;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.CanNotScrollViewPager;
import com.lorroro.zxbb.ui.viewModel.PublishHouseViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;

public class EditHouseInfoActivity extends BaseBlueLifyCycleActivity implements PublishHouseInfoFragment.OnCreatedArticleListener, PublishHouseInfoFragment.OnGetArticleDetailListener {
    /**
     * Keys of the intent extras that the launch methods write and onCreate reads.
     */
    public static final String PARAMS_HOUSEINFO = "houseInfo";
    public static final String PARAMS_ARTICLEID = "articleId";
    public static final String PARAMS_STEP = "step";
    public static final String PARAMS_IS_INIT = "is_init";
    /**
     * Request codes matched in onActivityResult. The cover, title, description and house-info
     * codes go to page 0, the answer code goes to page 2, and the space-picture code goes to page
     * 1.
     */
    public static final int REQUEST_EDIT_HOUSE_INFO = 1;
    public static final int REQUEST_CHOOSE_COVER = 2;
    public static final int REQUEST_EDIT_TITLE = 3;
    public static final int REQUEST_EDIT_DESCRIPTION = 4;
    public static final int REQUEST_ANSWER_QUESTION = 5;
    public static final int REQUEST_EDIT_SPACE_PIC = 6;

    @BindView(R.id.tlPublish)
    TabLayout tlPublish;
    @BindView(R.id.vpPublish)
    CanNotScrollViewPager vpPublish;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.tvPreview)
    TextView tvPreview;

    @BindView(R.id.ivSync)
    TextView ivSync;

    /**
     * Taken from the intent, or set later by onCreateArticle. Publish and preview require it to be
     * non-empty.
     */
    private String articleId;
    PublishArticleAdapter publishArticleAdapter;
    PublishHouseViewModel publishHouseViewModel;
    public static final String RESULT_COVER_INFO = "result_cover_info";
    /**
     * Set to true when the loaded article has status 1 or 5. A successful publish then returns
     * RESULT_OK to the caller instead of opening the homepage.
     */
    public boolean isEditMode = false;
    /**
     * Created in onResume and cancelled in onPause, so autosave runs only while the activity is in
     * the foreground.
     */
    private Timer timer;

    /**
     * Counts publish taps in this activity instance. The first three taps require every page to
     * report itself saved; later taps skip that check.
     */
    private int publishTime;

    /**
     * Starts the editor for an existing article through the fragment's host activity, so the
     * result arrives in that activity's onActivityResult, not the fragment's. is_init is passed as
     * false.
     */
    public static void LaunchActivityForResult(Fragment fragment, String articleId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), EditHouseInfoActivity.class);
        intent.putExtra(PARAMS_ARTICLEID, articleId);
        intent.putExtra(PARAMS_IS_INIT, false);
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the editor for new house info without asking for a result, with is_init true.
     */
    public static void LaunchActivityForResult(Context context, HouseInfo houseInfo) {
        Intent intent = new Intent(context, EditHouseInfoActivity.class);
        intent.putExtra(PARAMS_HOUSEINFO, houseInfo);
        intent.putExtra(PARAMS_IS_INIT, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_info);
        articleId = getIntent().getStringExtra(PARAMS_ARTICLEID);
        // A missing is_init extra defaults to true. The adapter receives the id, the house info
        // and this flag to build the pages.
        publishArticleAdapter = new PublishArticleAdapter(getSupportFragmentManager(), articleId, getIntent().<HouseInfo>getParcelableExtra(PARAMS_HOUSEINFO), getIntent().getBooleanExtra(PARAMS_IS_INIT, true));
        vpPublish.setAdapter(publishArticleAdapter);
        tlPublish.setupWithViewPager(vpPublish);
        vpPublish.setDisableScroll(true);
        // With no article id, publish, preview and sync are hidden; onGetArticleDetail makes them
        // visible again.
        if (!TextUtils.isEmpty(articleId)) {
            tvPublish.setVisibility(View.GONE);
            tvPreview.setVisibility(View.GONE);
            ivSync.setVisibility(View.GONE);
        }
        // Opens on the page at index 1, the one cast to PublishHousePicFragment elsewhere.
        vpPublish.setCurrentItem(1);
        // show the first-time guide next to the sync button once the layout is ready
        ivSync.postDelayed(() -> {
            boolean isFirst = SharedPrefenceUtil.getBoolean(this, SharedPrefenceUtil.SHOW_EDIT_ARTICLE_FIRST, true);
            if (isFirst) {
                // The guide's x position is three quarters of the button's width past its right
                // edge. For example, a right edge of 900 and a width of 80 give 900 + 80*3/4 =
                // 960. The y position is the title bar height.
                addUserGuideFragment(13, ivSync.getRight() + ivSync.getWidth() * 3 / 4, getResources().getDimensionPixelOffset(R.dimen.transparent_titlebar_height));
            }
        }, 800);
        bindViewModel();
    }

    private void bindViewModel() {
        publishHouseViewModel = new PublishHouseViewModel();
        // Publish results are delivered on the main thread and dropped once the lifecycle binding
        // ends.
        publishHouseViewModel
                .publishArticleObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        (ApiModel response) -> {
                            if (isEditMode) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // For a new article, the response data is cast to UserManagerInfo
                                // and its share info is passed to the homepage.
                                HomepageActivity.LaunchActivityClearTopWithShare(this, articleId, ((UserManagerInfo) response.data).share_info);
                                finish();
                            }
                        },
                        CustomErrorAction.recordError(
                                (Throwable e) -> {
                                    // Publish failures are pushed into the shared error stream, so
                                    // they get the relogin check and the toast below.
                                    publishHouseViewModel.toastExceptionObs.onNext(e);
                                }
                        )
                ));
        publishHouseViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // If the error is handled by launching login, the loading view is left as it
                    // is. Otherwise loading ends and the error message is shown.
                    if (!ReLoginUtils.LaunchLogin(e, this)) {
                        loadingView.loadingComplete();
                        ToastUtil.show(this, e.getMessage());
                    }
                });
    }

    @OnClick({R.id.ivBack, R.id.tvPublish, R.id.tvPreview, R.id.ivSync})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvPublish:
                // Without an article id there is nothing to publish yet, so a sync of all pages
                // starts after the toast.
                if (TextUtils.isEmpty(articleId)) {
                    ToastUtil.show(this, "联网失败,请稍后再试");
                    syncData();
                    break;
                }
                // Example: taps one to three raise publishTime to 1, 2 and 3 and check the saved
                // state. On the fourth tap publishTime is 3, so the else branch publishes on cover
                // and picture count alone.
                if (publishTime < 3) {
                    publishTime++;
                    // An unregistered page counts as saved, but cover and minimum picture count
                    // default to false, so publishing needs pages 0 and 1 to be registered.
                    boolean isSavedHouseInfo = true, isSavedHousePic = true, isSavedHouseQA = true, isMinPicCount = false, haveCover = false;
                    if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                        PublishHouseInfoFragment publishHouseInfoFragment = (PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0);
                        isSavedHouseInfo = publishHouseInfoFragment.isSaved();
                        haveCover = publishHouseInfoFragment.upLoadCover();
                    }
                    if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                        PublishHousePicFragment publishHousePicFragment = (PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1);
                        isSavedHousePic = publishHousePicFragment.isSaved();
                        isMinPicCount = publishHousePicFragment.upLoadMinPicCount();
                    }
                    if (publishArticleAdapter.getRegisteredFragment(2) != null) {
                        PublishHouseQAFragment publishHouseQAFragment = (PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2);
                        isSavedHouseQA = publishHouseQAFragment.isSaved();
                    }
                    if (isSavedHouseInfo && isSavedHousePic && isSavedHouseQA) {
                        // The cover is checked first, so when both the cover and the pictures are
                        // missing, only the cover message appears.
                        if (isMinPicCount && haveCover) {
                            loadingView.showLoading();
                            publishHouseViewModel.publish(articleId);
                        } else if (!haveCover) {
                            ToastUtil.show(this, "你还没有上传过封面");
                        } else
                            ToastUtil.show(this, "请至少上传6张图片");
                    } else {
                        // Any unsaved page causes a sync of all pages instead of a publish; the
                        // user must tap publish again.
                        ToastUtil.show(this, "联网失败,请稍后再试");
                        syncData();
                    }
                } else {
                    boolean isMinPicCount = false, haveCover = false;
                    if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                        PublishHouseInfoFragment publishHouseInfoFragment = (PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0);
                        haveCover = publishHouseInfoFragment.upLoadCover();
                    }
                    if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                        PublishHousePicFragment publishHousePicFragment = (PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1);
                        isMinPicCount = publishHousePicFragment.upLoadMinPicCount();
                    }
                    if (isMinPicCount && haveCover) {
                        loadingView.showLoading();
                        publishHouseViewModel.publish(articleId);
                    } else if (!haveCover) {
                        ToastUtil.show(this, "你还没有上传过封面");
                    } else
                        ToastUtil.show(this, "请至少上传6张图片");
                }
                break;
            case R.id.tvPreview:
                if (TextUtils.isEmpty(articleId)) {
                    ToastUtil.show(this, "联网失败,请稍后再试");
                    syncData();
                    break;
                }
                ArticleDetailsActivity.LaunchActivity(this, true, articleId);
                break;
            case R.id.ivSync:
                syncData();
                ToastUtil.show(this, "保存成功，请在草稿箱内查看");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open user guide, found by its tag, handles the back press first.
        UserGuideFragment userGuideFragment = (UserGuideFragment) getSupportFragmentManager().findFragmentByTag("user_guide_tag");
        if (userGuideFragment != null) {
            userGuideFragment.onBackPressed();
        } else if (!isEditMode) {
            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.publish_article_back_message)
                    .setPositiveButton(R.string.publish_article_continue_btn, (DialogInterface dialog, int which) -> dialog.dismiss())
                    .setNegativeButton(R.string.publish_article_back_btn, (DialogInterface dialog, int which) -> {
                        boolean isSavedHouseInfo = true, isSavedHousePic = true, isSavedHouseQA = true;
                        if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                            PublishHouseInfoFragment publishHouseInfoFragment = (PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0);
                            isSavedHouseInfo = publishHouseInfoFragment.isSaved();
                        }
                        if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                            PublishHousePicFragment publishHousePicFragment = (PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1);
                            isSavedHousePic = publishHousePicFragment.isSaved();
                        }
                        if (publishArticleAdapter.getRegisteredFragment(2) != null) {
                            PublishHouseQAFragment publishHouseQAFragment = (PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2);
                            isSavedHouseQA = publishHouseQAFragment.isSaved();
                        }
                        // If all pages report saved, back proceeds normally. Otherwise a sync
                        // starts and the activity finishes 1000 ms later rather than at once.
                        if (isSavedHouseInfo && isSavedHousePic && isSavedHouseQA) {
                            super.onBackPressed();
                        } else {
                            syncData();
                            ivBack.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }
                    })
                    .create();
            alertDialog.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        timer = new Timer();
        // The first autosave runs 150000 ms (2.5 minutes) after resume and then repeats every 2.5
        // minutes. A new Timer is built on each resume because a cancelled Timer cannot be
        // scheduled again.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                syncData();
            }
        }, 150000, 150000);
    }

    /**
     * Only pages the adapter has registered are synced; pages not yet created are skipped.
     */
    private void syncData() {
        if (publishArticleAdapter.getRegisteredFragment(0) != null) {
            PublishHouseInfoFragment publishHouseInfoFragment = (PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0);
            publishHouseInfoFragment.syncData();
        }
        if (publishArticleAdapter.getRegisteredFragment(1) != null) {
            PublishHousePicFragment publishHousePicFragment = (PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1);
            publishHousePicFragment.syncData();
        }
        if (publishArticleAdapter.getRegisteredFragment(2) != null) {
            PublishHouseQAFragment publishHouseQAFragment = (PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2);
            publishHouseQAFragment.syncData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is null until the first onResume; cancelling it stops the repeating autosave.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onCreateArticle(HouseInfo houseInfo) {
        // The new id is stored here and given to pages 1 and 2. The adapter's copy is updated only
        // when at least one of those pages is registered.
        articleId = houseInfo.aid;
        if (publishArticleAdapter.getRegisteredFragment(1) != null) {
            PublishHousePicFragment publishHousePicFragment = (PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1);
            publishHousePicFragment.setArticleId(houseInfo.aid);
            publishArticleAdapter.setArticleId(houseInfo.aid);
        }
        if (publishArticleAdapter.getRegisteredFragment(2) != null) {
            PublishHouseQAFragment publishHouseQAFragment = (PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2);
            publishHouseQAFragment.setArticleId(houseInfo.aid);
            publishArticleAdapter.setArticleId(houseInfo.aid);
        }
    }

    @Override
    public void onGetArticleDetail(HouseDetailInfo info) {
        // Status 1 or 5 switches to edit mode: the publish button turns into a save button and
        // back is hidden. Any other status shows publish, preview and sync.
        if (info.article_info.head_info.status != 1 && info.article_info.head_info.status != 5) {
            tvPublish.setVisibility(View.VISIBLE);
            tvPreview.setVisibility(View.VISIBLE);
            ivSync.setVisibility(View.VISIBLE);
        } else {
            tvPublish.setText(getString(R.string.save));
            tvPublish.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
            isEditMode = true;
        }
        publishArticleAdapter.setByDesigner(info.article_info.house_info.designer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and so is any result whose target page is not
        // registered.
        if (requestCode == REQUEST_CHOOSE_COVER && resultCode == RESULT_OK) {
            if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                PublishHouseInfoFragment publishHouseInfoFragment = (PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0);
                publishHouseInfoFragment.changeCoverResult(data);
            }
        } else if (requestCode == REQUEST_EDIT_TITLE && resultCode == RESULT_OK) {
            if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                PublishHouseInfoFragment publishHouseInfoFragment = (PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0);
                publishHouseInfoFragment.changeTitleResult(data);
            }
        } else if (requestCode == REQUEST_EDIT_DESCRIPTION && resultCode == RESULT_OK) {
            if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                PublishHouseInfoFragment publishHouseInfoFragment = (PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0);
                publishHouseInfoFragment.changeDescriptionResult(data);
            }
        } else if (requestCode == REQUEST_EDIT_HOUSE_INFO && resultCode == RESULT_OK) {
            if (publishArticleAdapter.getRegisteredFragment(0) != null) {
                PublishHouseInfoFragment publishHouseInfoFragment = (PublishHouseInfoFragment) publishArticleAdapter.getRegisteredFragment(0);
                publishHouseInfoFragment.changeHouseInfoResult(data);
            }
        } else if (REQUEST_ANSWER_QUESTION == requestCode && resultCode == RESULT_OK) {
            if (publishArticleAdapter.getRegisteredFragment(2) != null) {
                PublishHouseQAFragment publishHouseQAFragment = (PublishHouseQAFragment) publishArticleAdapter.getRegisteredFragment(2);
                publishHouseQAFragment.editQAResult(data);
            }
        } else if (requestCode == REQUEST_EDIT_SPACE_PIC && resultCode == RESULT_OK) {
            if (publishArticleAdapter.getRegisteredFragment(1) != null) {
                PublishHousePicFragment publishHousePicFragment = (PublishHousePicFragment) publishArticleAdapter.getRegisteredFragment(1);
                publishHousePicFragment.editSpacePicResult(data);
            }
        }
    }
}
