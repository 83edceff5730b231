/*
 * Shows and edits an article's house details and head, and keeps them in step with the server.
 * onViewCreated either builds new head info or loads the article through the view model. Taps open
 * editor screens, and the changeXResult methods take in their results, mark the affected part
 * unsaved and call syncData. syncData sends one pending part per call, and each success handler
 * set up in bindViewModel marks its part saved and calls syncData again, so edits go out as a
 * chain. The three saved flags and creatingHouseInfo carry that state, and failures end in streams
 * that re-login, toast or log.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.bean.HouseDetailInfo;
import com.lorroro.zxbb.ui.bean.HouseInfo;
import com.lorroro.zxbb.ui.bean.PublishPicInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.net.HttpInit;
import com.lorroro.zxbb.ui.utils.PriceUtils;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.PublishHouseInfoViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

public class PublishHouseInfoFragment extends BaseLifeCycleSupportFragment {

    private static final String PARAMS_ARTICLE_ID = "articleId";
    private static final String PARAMS_HOUSE_INFO = "houseInfo";

    /**
     * Empty or null means a new article is being created. Otherwise it identifies the article to
     * load and edit.
     */
    String articleId;
    HouseDetailInfo.HouseHeadInfo houseHeadInfo;
    UploadPicInfo uploadPicInfo;
    /**
     * When a new article is created, this must be non-null before the view is created, because
     * setHouseInfo and syncData read its fields directly. Its aid is filled in from the create
     * response.
     */
    HouseInfo houseInfo;
    PublishHouseInfoViewModel publishHouseInfoViewModel;


    /**
     * Per-part flags read by syncData and isSaved, where true means the server holds the current
     * value. They start true so that an article loaded for editing counts as saved until the user
     * changes something.
     */
    boolean isSavedHouseInfo = true;
    boolean isSavedHouseCover = true;
    boolean isSavedHouseHead = true;
    /**
     * The house info object sent in a create request that is still awaiting its reply. While it is
     * non-null, syncData sends no further create calls. The success handler compares it by
     * identity to tell whether houseInfo was replaced while the request was pending.
     */
    HouseInfo creatingHouseInfo;

    @BindView(R.id.ivCover)
    HhzImageView ivCover;
    @BindView(R.id.tvTitleContent)
    TextView tvTitleContent;
    @BindView(R.id.tvPreSayContent)
    TextView tvPreSayContent;
    @BindView(R.id.tvConstructionContent)
    TextView tvConstructionContent;
    @BindView(R.id.tvLocationContent)
    TextView tvLocationContent;
    @BindView(R.id.tvSizeContent)
    TextView tvSizeContent;
    @BindView(R.id.tvSpendContent)
    TextView tvSpendContent;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.flCover)
    FrameLayout flCover;
    @BindView(R.id.tvAddCover)
    TextView tvAddCover;
    OnCreatedArticleListener onCreatedArticleListener;
    OnGetArticleDetailListener onGetArticleDetailListener;

    /**
     * Both values go through the argument bundle so that onCreate can read them back, with
     * houseInfo stored as a Parcelable.
     */
    public static PublishHouseInfoFragment newInstance(String articleId, HouseInfo houseInfo) {
        PublishHouseInfoFragment fragment = new PublishHouseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_ARTICLE_ID, articleId);
        bundle.putParcelable(PARAMS_HOUSE_INFO, houseInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            articleId = getArguments().getString(PARAMS_ARTICLE_ID);
            houseInfo = getArguments().getParcelable(PARAMS_HOUSE_INFO);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_house_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
        HhzImageLoader.loadImageUrlTo(ivCover, "");
        tvAddCover.setText("添加封面");
        // New article: the head gets a default title built from the user's nick plus a suffix that
        // depends on whether the user type is "2". Both house info and head are flagged unsaved,
        // so syncData first creates the house info and later pushes the head.
        if (TextUtils.isEmpty(articleId)) {
            //创建
            houseHeadInfo = new HouseDetailInfo.HouseHeadInfo();
            if (TextUtils.equals(JApplication.userDataInfo.type, "2")) {
                houseHeadInfo.title = JApplication.userDataInfo
                        .nick + "的设计作品";

            } else {
                houseHeadInfo.title = JApplication.userDataInfo
                        .nick + "的家";
            }
            isSavedHouseInfo = false;
            isSavedHouseHead = false;
            syncData();
            setHouseInfo();

        } else {
            //编辑
            loadingView.showLoading();
            // Edit path: the views are filled in later by the getHouseDetailObs subscriber, which
            // also ends the loading state started here.
            publishHouseInfoViewModel.getHouseDetail(articleId);
        }
        DensityUtil.fitViewForDisplayPart(flCover, 720, 360, 1);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each listener is kept only if the host activity implements it, and onDetach clears both.
        // Every call site checks for null, so a host that implements neither simply gets no
        // callbacks.
        if (activity instanceof OnCreatedArticleListener) {
            onCreatedArticleListener = (OnCreatedArticleListener) activity;
        }
        if (activity instanceof OnGetArticleDetailListener) {
            onGetArticleDetailListener = (OnGetArticleDetailListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onCreatedArticleListener = null;
        onGetArticleDetailListener = null;
    }

    /**
     * Each subscription observes on the main thread because the handlers touch views, and each is
     * tied to the fragment lifecycle through bindToLifecycle.
     */
    private void bindViewModel() {
        publishHouseInfoViewModel = new PublishHouseInfoViewModel();

        publishHouseInfoViewModel.getHouseDetailObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<HouseDetailInfo>>(
                        houseData -> {
                            loadingView.loadingComplete();
                            // Replaces both the house info and the head info with the server copy.
                            // The saved flags are left as they are, which is true unless something
                            // was edited before the reply arrived.
                            houseInfo = houseData.data.article_info.house_info;
                            houseHeadInfo =
                                    houseData.data.article_info.head_info;
                            setHouseInfo();

                            if (onGetArticleDetailListener != null) {
                                onGetArticleDetailListener.onGetArticleDetail(houseData.data);
                            }
                        }
                        , CustomErrorAction.recordError(throwable -> {
                    // Errors from this stream and the other success streams all go to
                    // editHeadFailedObs, so the re-login, toast and log handling lives in one
                    // place.
                    publishHouseInfoViewModel.editHeadFailedObs.onNext(throwable);
                })));
        publishHouseInfoViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    ReLoginUtils.LaunchLogin(throwable, getActivity());
                    Logger.t(PublishHouseInfoFragment.class.getSimpleName())
                            .d("创建或编辑整屋信息失败" + throwable.getMessage());
                });

        publishHouseInfoViewModel.editHouseInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<String>>(
                        houseData -> {
                            Logger.t(PublishHouseInfoFragment.class.getSimpleName()).d("创建成功");
                            // If changeHouseInfoResult replaced houseInfo while a create was
                            // pending, creatingHouseInfo no longer matches it. The flag then stays
                            // false, so the syncData call below sends the newer data. For an
                            // update request creatingHouseInfo is null, and the flag becomes true.
                            isSavedHouseInfo = creatingHouseInfo == null || creatingHouseInfo == houseInfo;
                            creatingHouseInfo = null;
                            // The response data is stored as aid on whichever object houseInfo now
                            // points to. Later head edits send that value as their article id.
                            houseInfo.aid = houseData.data;
                            if (onCreatedArticleListener != null) {
                                onCreatedArticleListener.onCreateArticle(houseInfo);
                            }
                            syncData();
                        }
                        , CustomErrorAction.recordError(throwable -> {
                    // Clearing it lets the next syncData call retry the create.
                    creatingHouseInfo = null;
                    publishHouseInfoViewModel.editHeadFailedObs.onNext(throwable);
                })));

        publishHouseInfoViewModel.editHouseHeadObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        houseData -> {
                            Logger.t(PublishHouseInfoFragment.class.getSimpleName()).d("编辑头部信息成功");
                            isSavedHouseHead = true;
                        }
                        , CustomErrorAction.recordError(throwable -> {
                    publishHouseInfoViewModel.editHeadFailedObs.onNext(throwable);
                })));

        publishHouseInfoViewModel.uploadCoverPicObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<PublishPicInfo>>(
                        housePicData -> {
                            Logger.t(PublishHouseInfoFragment.class.getSimpleName()).d("上传封面图");
                            // The new cover id reaches the server only through a head edit. The
                            // head is therefore marked unsaved, and syncData sends it.
                            houseHeadInfo.cover_pic_id = housePicData.data.pic_id;
                            houseHeadInfo.cover_pic_url = housePicData.data.ori_pic_url;
                            isSavedHouseCover = true;
                            isSavedHouseHead = false;
                            syncData();
                        }
                        , CustomErrorAction.recordError(throwable -> {
                    publishHouseInfoViewModel.editHeadFailedObs.onNext(throwable);
                })));

        publishHouseInfoViewModel.editInfoFailedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    creatingHouseInfo = null;
                    ReLoginUtils.LaunchLogin(throwable, getActivity());
                    Logger.t(PublishHouseInfoFragment.class.getSimpleName())
                            .d("创建或编辑整屋信息失败" + throwable.getMessage());
                });

        publishHouseInfoViewModel.editHeadFailedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        // Only toast-type errors are shown to the user, and one fixed
                        // network-error message is logged instead of shown. Errors the re-login
                        // check already handled are not reported again.
                        if (throwable instanceof HttpInit.HHZToastException && !TextUtils.equals("网络异常，请检查网络后重试", throwable.getMessage())) {
                            ToastUtil.show(getContext(), throwable.getMessage());

                        } else {
                            Logger.t(PublishHouseInfoFragment.class.getSimpleName())
                                    .d("编辑头部信息失败" + throwable.getMessage());
                        }
                    }
                });

        publishHouseInfoViewModel.uploadCoverFailedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        if (throwable instanceof HttpInit.HHZToastException) {
                            // Shows a fixed retry message rather than the exception text.
                            ToastUtil.show(getContext(), "封面图上传失败,请重试");
                        }
                    }
                });

    }

    @OnClick({R.id.llEditCover, R.id.ivCover, R.id.rlTitle, R.id.rlPreSay, R.id.rlConstruction, R.id
            .rlLocation, R.id.rlSpend, R.id.rlSize})
    public void onClick(View view) {
        // Cover taps open the photo wall with request code 2. Title and intro open the text editor
        // with codes 3 and 4. The four house rows open InitHouseInfoActivity with code 1, passing
        // 0, 1, 2 or 3 depending on the row.
        switch (view.getId()) {
            case R.id.llEditCover:
            case R.id.ivCover:
                PhotoWallActivity.LaunchActivityForResult(this, 2, "articleCover");
                break;
            case R.id.rlTitle:
                EditTextActivity.LaunchEditTextActivity(this, false, "标题", houseHeadInfo.title, "", "整屋标题", 30, 3);
                break;
            case R.id.rlPreSay:
                EditTextActivity.LaunchEditTextActivity(this, true, "说在前面", houseHeadInfo.description, "", "说在前面", 500, 4);
                break;
            case R.id.rlConstruction:
                InitHouseInfoActivity.LaunchActivityForResult(this, houseInfo, 0, 1);
                break;
            case R.id.rlSize:
                InitHouseInfoActivity.LaunchActivityForResult(this, houseInfo, 1, 1);
                break;
            case R.id.rlLocation:
                InitHouseInfoActivity.LaunchActivityForResult(this, houseInfo, 2, 1);
                break;
            case R.id.rlSpend:
                InitHouseInfoActivity.LaunchActivityForResult(this, houseInfo, 3, 1);
                break;
        }
    }


    public void changeCoverResult(Intent data) {
        // The picture is only chosen locally at this point and is shown at once from its local
        // path. Setting isSavedHouseCover to false makes syncData upload it, but only after the
        // house info is saved.
        HhzImageLoader.clearMemoryCaches();
        uploadPicInfo = data.getParcelableExtra("result_cover_info");
        tvAddCover.setText("修改封面");
        HhzImageLoader.loadImagePathTo(ivCover, uploadPicInfo.corpPath, true);
        isSavedHouseCover = false;
        syncData();
    }

    public void changeTitleResult(Intent data) {
        // A title change only clears isSavedHouseHead. It is sent after any pending house info
        // save or cover upload.
        houseHeadInfo.title = data.getStringExtra("resultContent");
        isSavedHouseHead = false;
        tvTitleContent.setText(houseHeadInfo.title);
        syncData();
    }

    public void changeDescriptionResult(Intent data) {
        houseHeadInfo.description = data.getStringExtra("resultContent");
        // An empty description hides the intro text view instead of showing a blank line.
        tvPreSayContent.setVisibility(TextUtils.isEmpty(houseHeadInfo.description) ? View.GONE : View.VISIBLE);
        tvPreSayContent.setText(houseHeadInfo.description);
        isSavedHouseHead = false;
        syncData();
    }

    public void changeHouseInfoResult(Intent data) {
        // The whole houseInfo object is replaced rather than edited in place. This is what lets
        // the create success handler notice a change made while a create was in flight.
        houseInfo = data.getParcelableExtra("houseInfo");
        isSavedHouseInfo = false;
        setHouseInfo();
        syncData();
    }

    /**
     * 同步数据到服务器
     */
    public synchronized void syncData() {
        // Sends at most one request per call, in fixed order. House info goes first, since the
        // head edit needs the aid it returns. The cover upload comes next, and then the head,
        // which carries the cover id. Example: a new article with a chosen cover goes create, then
        // upload, then head edit, each step started from the previous success handler.
        if (!isSavedHouseInfo) {
            if (creatingHouseInfo == null) {
                // Only a create, meaning the aid is empty, is recorded as in flight. An update
                // leaves creatingHouseInfo null, so repeated calls may each send an update.
                creatingHouseInfo = TextUtils.isEmpty(houseInfo.aid) ? houseInfo : null;
                publishHouseInfoViewModel.create(houseInfo);
            }
        } else if (!isSavedHouseCover) {
            publishHouseInfoViewModel.upLoadImg(uploadPicInfo);
        } else if (!isSavedHouseHead) {
            publishHouseInfoViewModel.editHouseHead(houseInfo.aid, houseHeadInfo.title, houseHeadInfo.description,
                    houseHeadInfo.cover_pic_id);

        }
    }


    /**
     * 初始化整屋信息并显示
     */
    private void setHouseInfo() {
        tvConstructionContent.setText(MTextUtils.getHouseConstruction(houseInfo.house_construction));
        tvLocationContent.setText(DialogUtil.getArea(houseInfo.area));
        tvSizeContent.setText(PriceUtils.getPriceOrSize(houseInfo.house_size) + "平米");
        // house_stuff is divided by 10000 and then rounded to two decimal places with rounding
        // mode 4, which is BigDecimal's ROUND_HALF_UP. Example: 123456 becomes about 12.3456,
        // which rounds to 12.35.
        BigDecimal b = new BigDecimal(houseInfo.house_stuff / 10000f);
        float mStuff = Float.parseFloat(b.setScale(2, 4).toString());
        tvSpendContent.setText(PriceUtils.getPriceOrSize(mStuff) + "万元");
        tvTitleContent.setText(houseHeadInfo.title);
        tvPreSayContent.setVisibility(TextUtils.isEmpty(houseHeadInfo.description) ? View.GONE : View.VISIBLE);
        tvPreSayContent.setText(houseHeadInfo.description);

        // The cover view is updated only when the head has a server cover url, so a new article
        // keeps its add-cover label.
        if (!TextUtils.isEmpty(houseHeadInfo.cover_pic_url)) {
            tvAddCover.setText("修改封面");
            HhzImageLoader.loadImageUrlTo(ivCover, houseHeadInfo.cover_pic_url);
        }
    }

    /**
     * A false result also starts syncing the unsaved parts, so each false answer pushes the next
     * pending part.
     */
    public boolean isSaved() {
        if (isSavedHouseCover && isSavedHouseHead && isSavedHouseInfo) {
            return true;

        } else {
            syncData();
            return false;
        }
    }

    /**
     * True once the head holds a cover id, either from a finished upload or from the loaded
     * article. False while houseHeadInfo is null or has no cover id.
     */
    public boolean upLoadCover() {
        return houseHeadInfo != null && !TextUtils.isEmpty(houseHeadInfo.cover_pic_id);
    }

    /**
     * Host activity callback. It is called after each successful create or update of the house
     * info, with the object now carrying its aid.
     */
    public interface OnCreatedArticleListener {
        void onCreateArticle(HouseInfo houseInfo);
    }

    public interface OnGetArticleDetailListener {
        void onGetArticleDetail(HouseDetailInfo detailInfo);
    }


}
