/*
 * Builds the signed-in user's personal page: profile header, content and collection counters,
 * notification dots, and an app-update entry. onViewCreated creates the view model and subscribes
 * to its user-info, app-info and error streams. After that, onResume asks the view model for fresh
 * data each time the page shows. Results reach setData and the version label on the main thread.
 * Failures are funnelled into a single error stream that either goes to login or shows a retry
 * view. Scrolling fades the title bar in over the height of a blue header block. Each clickable
 * row opens another screen, and update confirmation is handed to a host activity that implements
 * UpdateAppListener.
 */
package com.lorroro.zxbb.ui.activity.homepage.userCenter;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.ImgActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.PersonalDotBean;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.activity.SetDecorateActivity;
import com.lorroro.zxbb.ui.activity.SettingActivity;
import com.lorroro.zxbb.ui.activity.article.ArticleActivity;
import com.lorroro.zxbb.ui.activity.collection.CollectionActivity;
import com.lorroro.zxbb.ui.activity.example.favoriteList.FavoriteListActivity;
import com.lorroro.zxbb.ui.activity.example.userAnswer.UserAnswerActivity;
import com.lorroro.zxbb.ui.activity.example.userFollow.UserFollowActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.ideabook.IdeaBookActivity;
import com.lorroro.zxbb.ui.activity.photo.PhotoActivity;
import com.lorroro.zxbb.ui.activity.qrCode.ScanZebarActivity;
import com.lorroro.zxbb.ui.activity.subscribeTag.SubTagActivity;
import com.lorroro.zxbb.ui.activity.userCenter.fans.FansActivity;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.AppInfoUtils;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.UserManagerViewModel;
import com.lorroro.zxbb.utils.AnimUtils;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.ObservableScrollView;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserManagerFragment extends BaseLifeCycleSupportFragment {

    /**
     * Passed as the request code when opening SettingActivity, so a matching result comes back
     * with this code.
     */
    public static final int IMPROVE_USERONFO = 0x21;
    /**
     * 1 × 60 × 1000 = 60,000 milliseconds, one minute.
     */
    public static final long PERIOD_TIME = 1 * 60 * 1000;

    @BindView(R.id.ivAvatar)
    HhzImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvAttens)
    TextView tvAttens;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rlUpdate)
    RelativeLayout rlUpdate;
    @BindView(R.id.tvPhotoNum)
    TextView tvPhotoNum;
    @BindView(R.id.tvArticleNum)
    TextView tvArticleNum;
    @BindView(R.id.tvAnswerNum)
    TextView tvAnswerNum;
    @BindView(R.id.tvDraftNum)
    TextView tvDraftNum;
    @BindView(R.id.tvCollectPhotoNum)
    TextView tvCollectPhotoNum;
    @BindView(R.id.tvCollectArticleNum)
    TextView tvCollectArticleNum;
    @BindView(R.id.tvCollectAnswerNum)
    TextView tvCollectAnswerNum;
    @BindView(R.id.tvAttentionTopicNum)
    TextView tvAttentionTopicNum;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.llBlueSpace)
    LinearLayout llBlueSpace;
    /**
     * The *Notify views are small dots. They are shown or hidden through setNotify, where state 1
     * means visible.
     */
    @BindView(R.id.iv_set_notify)
    View ivSetNotify;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_status_notify)
    View tvStatusNotify;
    @BindView(R.id.tv_feedback_notify)
    View tvFeedbackNotify;
    @BindView(R.id.tv_subcribe_notify)
    View tvSubscribNotify;
    @BindView(R.id.viewShadow)
    View viewShadow;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.rela_status)
    RelativeLayout mRelaStatus;
    @BindView(R.id.tv_scan)
    TextView mTvScan;

    /**
     * The most recent personal dot data. It is passed to SettingActivity and stays null until
     * initUserDotResponse runs with feedback 0.
     */
    private PersonalDotBean mPersonalDotBean;
    /**
     * The measured height of the blue header in pixels. It stays 0 until the delayed measurement
     * in onViewCreated runs, and until then every scroll offset counts as past the header.
     */
    private int blueSpaceHeight = 0;

    /**
     * These color animators are never started. The scroll listener sets their play time by hand,
     * using them to interpolate ARGB colors.
     */
    private ValueAnimator titleBgTransparentAnim, titleTextAnim;
    /**
     * The last feedback flag received. A value of 1 means there is unread feedback, which decides
     * where the feedback row leads.
     */
    private int feedbackRedPoint;

    /**
     * Requests fresh user info and app info on every resume. viewModel already exists here because
     * onViewCreated, which creates it, runs before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.getInfo(JApplication.getInstance().getCurrentUserToken(),
                JApplication.getInstance().getCurrentUserUid());
        viewModel.getAppInfo(JApplication.getInstance().getCurrentUserToken());
    }

    /**
     * Created in bindViewModel. Nothing may call it before onViewCreated.
     */
    UserManagerViewModel viewModel;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity is optional. If it does not implement the listener, confirming the
        // update dialog does nothing.
        if (activity instanceof UpdateAppListener) {
            updateAppListener = (UpdateAppListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so that the fragment no longer references the departed activity.
        updateAppListener = null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_usermanager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // This has to come before anything that uses viewModel, because it is what creates the
        // view model and its subscriptions.
        bindViewModel();
        // The loading state stays until the first user-info result arrives or an error is shown.
        loadingView.showLoading();

        // The 200 ms delay gives layout time to measure the header. The posted code runs after the
        // animators below have been assigned, so they are not null by then.
        llBlueSpace.postDelayed(new Runnable() {
            @Override
            public void run() {
                blueSpaceHeight = llBlueSpace.getHeight();
                // Setting the duration to the height in pixels makes play time equal to scroll
                // offset. With a height of 300, t = 150 gives fraction 0.5, a color halfway from
                // transparent to white.
                titleBgTransparentAnim.setDuration(blueSpaceHeight);
                titleTextAnim.setDuration(blueSpaceHeight);
            }
        }, 200);

        titleBgTransparentAnim = AnimUtils.ofArgb(getActivity()
                .getResources().getColor(R.color.white_transparent), getActivity()
                .getResources().getColor(R.color.white));

        titleTextAnim = AnimUtils.ofArgb(getActivity()
                .getResources().getColor(R.color.tran_all_cont_color), getActivity()
                .getResources().getColor(R.color.all_cont_color));

        scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {

                // The offset is capped at the header height. With a height of 300, any t of 300 or
                // more pins both colors at their end values.
                titleBgTransparentAnim.setCurrentPlayTime(t < blueSpaceHeight ? t : blueSpaceHeight);
                titleTextAnim.setCurrentPlayTime(t < blueSpaceHeight ? t : blueSpaceHeight);

                rlTitle.setBackgroundColor((int) titleBgTransparentAnim.getAnimatedValue());
                vhTvTitle.setTextColor((int) titleTextAnim.getAnimatedValue());

                // The cog icon switches to the dark variant once the page has scrolled past half
                // the header. With a height of 300, that happens from t = 151.
                if (t > blueSpaceHeight / 2) {
                    ivSet.setBackgroundResource(R.mipmap.icon_black_cog);
                } else {
                    ivSet.setBackgroundResource(R.mipmap.icon_white_cog);
                }

                // The shadow appears only after the header has scrolled fully out of view, that
                // is, when t exceeds the height.
                if (t > blueSpaceHeight) {
                    viewShadow.setVisibility(View.VISIBLE);
                } else {
                    viewShadow.setVisibility(View.GONE);
                }
            }
        });

        // Requests app info at view creation. onResume requests it again right afterwards.
        viewModel.getAppInfo(JApplication.getInstance().getCurrentUserToken());
        // Dot data cached on the application object is applied straight away. Mode 0 is the
        // personal dot set and mode 1 is the feedback dot set.
        if (JApplication.getInstance().getPerInfoDotData() != null)
            initUserDotResponse(JApplication.getInstance().getPerInfoDotData(), 0);
        if (JApplication.getInstance().getFeedbackInfoDotData() != null)
            initUserDotResponse(JApplication.getInstance().getFeedbackInfoDotData(), 1);
    }

    /**
     * Lets the host activity show or hide the subscription dot, with 1 meaning visible.
     */
    public void setSubscribNotify(int state) {
        setNotify(tvSubscribNotify, state);
    }

    /**
     * With feedback == 0, updates the stored personal dots, the tab badge count, the settings dot
     * and the status dot. In every mode it then updates the feedback dot and the subscription dot.
     * Nothing happens while the fragment is detached.
     */
    public void initUserDotResponse(PersonalDotBean data, int feedback) {
        if (getActivity() != null) {
            if (feedback == 0) {
                mPersonalDotBean = data;
                // The tab badge gets the total number of raised flags, as counted by
                // initUserDotCount.
                int msg = initUserDotCount(data);
                if (getActivity() instanceof HomepageActivity) {
                    ((HomepageActivity) getActivity()).setTab5Notify(msg);
                }
                // The settings dot reflects only the five profile-related flags. The decoration
                // flag drives the status row's own dot on the next line instead.
                if ((data.nick == 1 || data.birthday == 1 || data.avatar == 1 || data.area == 1 || data.safe == 1) && ivSetNotify != null) {
                    ivSetNotify.setVisibility(View.VISIBLE);
                } else if (ivSetNotify != null) {
                    ivSetNotify.setVisibility(View.GONE);
                }
                setNotify(tvStatusNotify, data.decoration);
            }
            // This runs in both modes. A feedback flag of 1 forces the tab badge to 1, replacing
            // any count set just above.
            if(data.feedback == 1){
                ((HomepageActivity) getActivity()).setTab5Notify(1);
            }
            setNotify(tvFeedbackNotify, data.feedback);
            feedbackRedPoint = data.feedback;
            // The subscription state comes from the host activity. Only 1 shows the dot; any other
            // value leaves the dot as it is.
            int state = ((HomepageActivity) getActivity()).subScribState;

            if (state == 1) {
                setNotify(tvSubscribNotify, state);
                ((HomepageActivity) getActivity()).setTab5Notify(1);
            }
        }
    }

    /**
     * A state of 1 shows the view and any other value hides it. A null view, meaning one not yet
     * bound or already unbound, is skipped.
     */
    private void setNotify(View view, int state) {
        if (view != null) {
            if (state == 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts how many of seven flags equal 1. For example, nick = 1, safe = 1 and feedback = 1
     * with the rest 0 gives 3.
     */
    private int initUserDotCount(PersonalDotBean data) {
        int msg = 0;
        if (data.nick == 1) {
            msg = msg + 1;
        }
        if (data.birthday == 1) {
            msg = msg + 1;
        }
        if (data.avatar == 1) {
            msg = msg + 1;
        }
        if (data.area == 1) {
            msg = msg + 1;
        }
        if (data.decoration == 1) {
            msg = msg + 1;
        }
        if (data.safe == 1) {
            msg = msg + 1;
        }
        if (data.feedback == 1) {
            msg = msg + 1;
        }
        return msg;
    }

    private void bindViewModel() {
        viewModel = new UserManagerViewModel();

        // Errors from the user-info request are recorded, then pushed into loadingExceptionObs, so
        // that a single subscriber decides between login and the retry view.
        Action1<Throwable> managerThrowable = CustomErrorAction.recordError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                viewModel.loadingExceptionObs.onNext(throwable);
            }
        });

        Action1<ApiModel<UserManagerInfo>> managerAction = new Action1<ApiModel<UserManagerInfo>>() {
            @Override
            public void call(ApiModel<UserManagerInfo> userManagerInfoApiModel) {
                // A successful result ends the loading state before the page is filled.
                loadingView.loadingComplete();
                setData(userManagerInfoApiModel.getData());
            }
        };

        // Results are delivered on the main thread. The subscription is tied to the fragment
        // lifecycle, so it ends with the fragment, and work is subscribed on a new thread.
        viewModel.getManager.
                observeOn(AndroidSchedulers.mainThread()).
                compose(this.<ApiModel<UserManagerInfo>>bindToLifecycle()).
                subscribeOn(Schedulers.newThread()).
                subscribe(new CustomErrorAction(managerAction, managerThrowable));

        viewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.newThread()).
                compose(this.<Throwable>bindToLifecycle()).
                subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error view with retry appears only when ReLoginUtils.LaunchLogin
                        // returns false for this error.
                        if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                            loadingView.showError(getString(R.string.error_msg), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading();
                                    // Retrying asks for user info only. App info is not requested
                                    // again here.
                                    viewModel.getInfo(JApplication.getInstance().getCurrentUserToken(),
                                            JApplication.getInstance().getCurrentUserUid());
                                }
                            });
                        }
                    }
                });

        Action1<ApiModel<AppInfo>> appInfoAction = new Action1<ApiModel<AppInfo>>() {
            @Override
            public void call(ApiModel<AppInfo> appInfoApiModel) {
                // The result is stored so that a later tap on the update row can compare versions
                // without another request.
                appInfo = appInfoApiModel.data;
                int oldVerCode = AppInfoUtils.getLocalVersionCode();
                int newVerCode = appInfoApiModel.data.getAndroid().getVer_code();
                // The label is shown only when the server's version code is higher than the
                // installed one, for example local 12 and remote 13. Equal or lower codes hide it.
                if (oldVerCode < newVerCode) {
                    tvVersion.setText(getString(R.string.no_update));
                    tvVersion.setVisibility(View.VISIBLE);
                    tvVersion.setTextColor(getResources().getColor(R.color.update));
                } else {
                    tvVersion.setVisibility(View.GONE);
                }
            }
        };
        Action1<Throwable> appInfoThrowable = CustomErrorAction.recordError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                viewModel.loadingExceptionObs.onNext(throwable);
            }
        });
        // Unlike the user-info stream, this subscription sets no subscribeOn. Its errors are still
        // routed to the shared error stream.
        viewModel.appInfoObs.observeOn(AndroidSchedulers.mainThread()).
                compose(this.<ApiModel<AppInfo>>bindToLifecycle()).subscribe(new CustomErrorAction(appInfoAction, appInfoThrowable));

    }

    /**
     * Null until the first successful user-info result. Most click branches check it before
     * navigating.
     */
    UserManagerInfo mUserManagerInfo;

    /**
     * Fills the header and counters from a user-info response. It also records the user's profile,
     * with the current token and uid, through ReLoginUtils.
     */
    void setData(UserManagerInfo userManagerInfo) {
        mUserManagerInfo = userManagerInfo;
        HhzImageLoader.loadImageUrlTo(ivAvatar, userManagerInfo.user_info.avatar);

        tvName.setText(userManagerInfo.user_info.nick);

        DialogUtil.initUserSignNoAction(tvName, userManagerInfo.user_info.type);

        tvFans.setText(getString(R.string.tv_fans, "" + userManagerInfo.user_info.follow));
        tvAttens.setText(getString(R.string.tv_attens, "" + userManagerInfo.user_info.fans));

        // The profile object from the response is stamped with the session's token and uid before
        // it is stored. userInfo then becomes non-null, which enables the rlUser click.
        userInfo = userManagerInfo.user_info;
        userInfo.hhz_token = JApplication.getInstance().getCurrentUserToken();
        userInfo.uid = JApplication.getInstance().getCurrentUserUid();
        ReLoginUtils.updateUserInfo(userInfo);

        // The counters are passed straight to setText as text values. The click handlers later
        // parse some of the same fields with Integer.parseInt.
        tvPhotoNum.setText(mUserManagerInfo.counter.photo);
        tvArticleNum.setText(mUserManagerInfo.counter.article);
        tvAnswerNum.setText(mUserManagerInfo.counter.answer);

        tvDraftNum.setText(mUserManagerInfo.counter.draft_article);

        tvCollectAnswerNum.setText(mUserManagerInfo.counter.favorite_answer);
        tvCollectArticleNum.setText(mUserManagerInfo.counter.collected_article);
        tvCollectPhotoNum.setText(mUserManagerInfo.counter.favorite_photo);

        tvAttentionTopicNum.setText(mUserManagerInfo.counter.follow_question);
        // The decoration-status row is hidden for user type "1" or "2" and shown for every other
        // type.
        if (!TextUtils.equals("1", userInfo.type) && !TextUtils.equals("2", userInfo.type)) {
            mRelaStatus.setVisibility(View.VISIBLE);
            int status = -1;
            //1 准备中 2 装修中 3 已入住 4 无
            switch (JApplication.userDataInfo.decoration_status) {
                case "1":
                    status = 1;
                    break;
                case "2":
                    status = 2;
                    break;
                case "3":
                    status = 3;
                    break;
                case "4":
                    status = 0;
                    break;
            }
            switch (status) {
                case 0:
                    mTvStatus.setText(R.string.state_none);
                    break;
                case 1:
                    mTvStatus.setText(R.string.state_prepare);
                    break;
                case 2:
                    mTvStatus.setText(R.string.state_ing);
                    break;
                case 3:
                    mTvStatus.setText(R.string.state_living);
                    break;
            }
        } else {
            mRelaStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Setting the status text also clears the status dot, since the pending decoration prompt
     * counts as handled.
     */
    public void setStatusText(String status) {
        if (tvStatusNotify.getVisibility() == View.VISIBLE) {
            tvStatusNotify.setVisibility(View.GONE);
        }
        mTvStatus.setText(status);
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE, not the 0/1 flags used
     * by setNotify.
     */
    public void setSettingStatus(int visible) {
        ivSetNotify.setVisibility(visible);
    }

    @OnClick({R.id.ivAvatar, R.id.llPhoto, R.id.llArticle, R.id.llAnswer, R.id.rlUser,
            R.id.tvFans, R.id.tvAttens, R.id.rlDraft, R.id.rlCollectPhoto, R.id.rlCollectArticle,
            R.id.rlCollectAnswer, R.id.rlAttentionTopic, R.id.rela_Subcribe, R.id.rela_status,
            R.id.tv_scan, R.id.tv_recommend, R.id.rela_feedback, R.id.rlUpdate, R.id.rela_set
    })
    public void onClick(View view) {
        // A single handler for all 19 click ids, dispatched on the view id. Branches that need
        // counters or profile data do nothing until setData has run.
        switch (view.getId()) {
            case R.id.ivAvatar://大头像
                ImgActivity.LaunchImgActivity(view.getContext(), JApplication.userDataInfo.big_avatar);
                break;
            case R.id.llPhoto://我的灵感
                if (mUserManagerInfo != null)
                    PhotoActivity.LanuchPhotoActivity(view.getContext(), mUserManagerInfo.counter.photo);
                break;
            case R.id.llArticle://我的文章
                if (mUserManagerInfo != null)
                    ArticleActivity.LaunchArticleActivity(view.getContext(),
                            mUserManagerInfo.counter.article, false, false);
                break;
            case R.id.llAnswer:
                if (mUserManagerInfo != null)
                    UserAnswerActivity.LaunchUserAnswerActivity(view.getContext(),
                            JApplication.getInstance().getCurrentUserToken(),
                            JApplication.getInstance().getCurrentUserUid(),
                            Integer.parseInt(mUserManagerInfo.counter.answer));
                break;
            case R.id.rlUser://头像
                if (userInfo != null)
                    RouterBase.toUserCenter(userInfo.uid, null, null, null);
                break;
            case R.id.tvFans: //粉丝
                if (mUserManagerInfo != null)
                    FansActivity.LaunchActivity(view.getContext(), mUserManagerInfo.user_info, true);
                break;
            case R.id.tvAttens: //关注
                if (mUserManagerInfo != null)
                    FansActivity.LaunchActivity(view.getContext(), mUserManagerInfo.user_info, false);
                break;
            case R.id.rlDraft://草稿
                if (mUserManagerInfo != null)
                    ArticleActivity.LaunchArticleActivityForResult(getActivity(),
                            mUserManagerInfo.counter.draft_article, true, true, 13);
                break;
            case R.id.rlCollectPhoto://收藏 图片
                if (mUserManagerInfo != null)
                    IdeaBookActivity.LanuchIdeaBookActivity(view.getContext(), mUserManagerInfo.counter.photo);
                break;
            case R.id.rlCollectArticle://收藏 文章
                if (mUserManagerInfo != null)
                    CollectionActivity.LanuchCollectionActivity(view.getContext(),
                            mUserManagerInfo.counter.collected_article);
                break;
            case R.id.rlCollectAnswer://收藏 回答
                if (mUserManagerInfo != null)
                    FavoriteListActivity.LaunchFavoriteListActivity(view.getContext(),
                            JApplication.getInstance().getCurrentUserToken(),
                            JApplication.getInstance().getCurrentUserUid(), "4",
                            Integer.parseInt(mUserManagerInfo.counter.favorite_answer));
                break;
            case R.id.rlAttentionTopic://关注 话题
                if (mUserManagerInfo != null)
                    UserFollowActivity.LaunchUserFollowActivity(view.getContext(),
                            JApplication.getInstance().getCurrentUserToken(),
                            JApplication.getInstance().getCurrentUserUid(),
                            Integer.parseInt(mUserManagerInfo.counter.follow_question));
                break;
            case R.id.rela_Subcribe://订阅标签
                // Opening subscription tags clears the pending dot through the host activity, but
                // only when the dot is currently shown.
                if (tvSubscribNotify.getVisibility() == View.VISIBLE) {
                    if (getActivity() instanceof HomepageActivity) {
                        HomepageActivity activity = (HomepageActivity) getActivity();
                        activity.initSubscribNotify(0);
                    }
                }
                SubTagActivity.LanuchSubTagActivity(this);
                break;
            case R.id.rela_status:
                // The result of this screen returns to the host activity, because the activity
                // rather than the fragment is what gets passed in.
                SetDecorateActivity.LaunchActivityForResult(getActivity(),
                        81, JApplication.userDataInfo.decoration_status);
                break;
            case R.id.tv_scan:
                //记录埋点
                AnalysisFactory.create(AnalysisAPI.class).clickTab5Scan(JApplication.getInstance().getCurrentUserUid());

                // The camera permission is requested at tap time. The scanner opens only if
                // permission is granted, and any exception thrown while launching it is printed
                // rather than propagated.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            try {
                                ScanZebarActivity.LaunchActivity(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.show(getActivity(), "请开启相机权限");
                        }
                    }
                });
                break;
            case R.id.tv_recommend: //推荐给朋友
                if (mUserManagerInfo != null && mUserManagerInfo.share_info != null) {
                    // The share info from the response is modified in place, setting context, type
                    // and the user's id, before the share board is shown.
                    mUserManagerInfo.share_info.context = getActivity();
                    mUserManagerInfo.share_info.type = "photo";
                    mUserManagerInfo.share_info.value = mUserManagerInfo.user_info.id;
                    ShareChangeableUtil.showShareBoard(mUserManagerInfo.share_info, false);
                }
                break;
            case R.id.rela_feedback://意见反馈
                ((HomepageActivity) getActivity()).setTab5Notify(0);
                tvFeedbackNotify.setVisibility(View.GONE);


                // With unread feedback the user goes to the feedback page once, and the flag is
                // reset. Any later tap goes to the feedback list instead.
                if (feedbackRedPoint == 1) {
                    feedbackRedPoint = 0;
                    RouterBase.toFeedbackActivity(view.getContext().getClass().getSimpleName());
                } else {
                    RouterBase.toFeedbackListActivity(view.getContext().getClass().getSimpleName());
                }
                break;
            case R.id.rlUpdate:
                // Missing app info, or app info with no Android section, is treated the same as
                // being up to date.
                if (appInfo != null && appInfo.getAndroid() != null) {
                    int oldVerCode = AppInfoUtils.getLocalVersionCode();
                    int newVer = appInfo.getAndroid().getVer_code();
                    if (oldVerCode < newVer) {
                        showUpdateDialog(view.getContext(), appInfo);
                    } else {
                        showNoUpdateDialog(view.getContext());
                    }
                } else {
                    showNoUpdateDialog(view.getContext());
                }
                break;
            case R.id.rela_set:
                SettingActivity.LauncActivityForResult(getActivity(), mPersonalDotBean, IMPROVE_USERONFO);
                break;
        }
    }

    AppInfo appInfo;

    /**
     * The title combines the new version name with a prompt, and the message shows the update
     * notes. Confirming passes appInfo to the host listener if one is attached; cancel has no
     * listener and simply closes the dialog.
     */
    private void showUpdateDialog(Context context, final AppInfo appInfo) {
        String title = JApplication.getInstance().getResources().getString(R.string.will_install_new_version);
        title += appInfo.getAndroid().getVer_name() + ",是否下载";

        String msg = JApplication.getInstance().getResources().getString(R.string.new_version_can_download) + ":\n "
                + appInfo.getAndroid().getUpdate_info();
        AlertDialog mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(JApplication.getInstance().getResources().getString(R.string
                                .sure),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (updateAppListener != null) {
                                    updateAppListener.onUpdate(appInfo);
                                }
                            }
                        })
                .setNegativeButton(JApplication.getInstance().getResources().getString(R.string.cancel), null).create();
        mDialog.show();
    }

    /**
     * A one-button dialog telling the user the app is current. The button only dismisses it.
     */
    private void showNoUpdateDialog(Context context) {
        String msg = JApplication.getInstance().getResources().getString(R.string.is_new);
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(msg)
                .setNegativeButton(R.string.i_know, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Implemented by the host activity to carry out the download or install once the user confirms
     * the update dialog.
     */
    public interface UpdateAppListener {
        void onUpdate(AppInfo appInfo);
    }

    /**
     * Set in onAttach when the host implements the interface, and cleared in onDetach.
     */
    UpdateAppListener updateAppListener;
    /**
     * Set by setData and used by the rlUser click to open the user's own center.
     */
    HZUserInfo userInfo;
}
