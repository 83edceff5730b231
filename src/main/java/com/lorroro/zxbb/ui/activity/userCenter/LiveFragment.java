/*
 * Shows a user's profile: cover and avatar images, follow and fan counts, name, gender and area,
 * bio and a follow button, above tabbed pages in a ViewPager, with a toolbar title that appears
 * only when the app bar collapses. newInstance puts the user and a back-button flag into
 * arguments. onCreate reads them, onCreateView binds views, and onViewCreated fills the header,
 * sets up tabs, subscribes to the view model streams and posts a message that tints the collapsed
 * toolbar from the cover image. Follow, unfollow, blacklist and un-blacklist requests go through
 * UserOperationViewModel, whose result streams update the shared mUserInfo and redraw the counts
 * and button on the main thread.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.BlackListActivity;
import com.lorroro.zxbb.ImgActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ReportActivity;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.userCenter.fans.FansActivity;
import com.lorroro.zxbb.ui.adapter.SpecialTabAdapter;
import com.lorroro.zxbb.ui.bean.QuestionInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.UserNameTextView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.QuestionViewModel;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class LiveFragment extends BaseLifeCycleSupportFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_100_center;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills every @BindView field and wires the @OnClick views from rootView;
        // onViewCreated runs after this and reads those fields directly.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * These fields are set by bind and nulled again by the binder's unbind, so they are only
     * usable between those two calls.
     */
    @BindView(R.id.iv_bg)
    HhzImageView mIvBg;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.iv_avatar)
    HhzImageView mIvAvatar;
    @BindView(R.id.tv_be_followed)
    TextView mTvBeFollowed;
    @BindView(R.id.tv_name)
    UserNameTextView mTvName;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_attent)
    TextView mTvAttent;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Declared as a CollapsingToolbarLayout; the cover-image handler sets its content scrim
     * colour.
     */
    @BindView(R.id.coordinator)
    CollapsingToolbarLayout mCoordinator;
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;

    @BindView(R.id.rlTitleBar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.rl_base)
    CoordinatorLayout mRlBase;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    private SpecialTabAdapter adapter;
    private List<QuestionInfo> mlist = new ArrayList<>();
    private String mStartid = "";
    private QuestionViewModel viewModel;
    private LinearLayoutManager manager;
    private HZUserInfo mUserInfo;
    /**
     * Copied from the argument user in onCreate and compared with the logged-in uid in
     * onViewCreated to decide the back button's visibility.
     */
    private String uid;
    private boolean canReturn;
    private FragmentManager fragmentManager;
    /**
     * Decided in onViewCreated; it chooses between the plain share board and the one with report
     * and blacklist items.
     */
    private boolean isMe = false;
    private PublishSubject<String> pageLoadObs = PublishSubject.create();
    private UserOperationViewModel userOperationViewModel;

    /**
     * userInfo should be non-null: onCreate reads its uid and onViewCreated reads it at once.
     */
    public static LiveFragment newInstance(HZUserInfo userInfo, boolean canReturn) {
        LiveFragment fragment = new LiveFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", userInfo);
        args.putBoolean("canReturn", canReturn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same host check as the setSupportActionBar call in onViewCreated, so menu callbacks are
        // requested only where an action bar is installed.
        if (getActivity() instanceof AppCompatActivity) {
            setHasOptionsMenu(true);
        }
        // Create the fragment through newInstance: without arguments mUserInfo stays null, and
        // onViewCreated dereferences it.
        if (getArguments() != null) {
            mUserInfo = getArguments().getParcelable("userInfo");
            // Each instance keeps its own value, which onViewCreated reads.
            canReturn = getArguments().getBoolean("canReturn");
            uid = mUserInfo.uid;
        }

    }

    /**
     * Replaces the shared user object and redraws only the header views; the tab adapter and
     * toolbar title keep the old data. The views must already be bound.
     */
    public void refreshUserInfo(HZUserInfo userInfo) {
        this.mUserInfo = userInfo;
        initUserInfoViews(mUserInfo);
    }

    private void initUserInfoViews(HZUserInfo userInfo) {
        HhzImageLoader.loadImageUrlTo(mIvBg, userInfo.cover_img);
        HhzImageLoader.loadImageUrlTo(mIvAvatar, userInfo.avatar);
        // Counts are rendered as number, newline, label. The span runs from the digit count to the
        // end, so for follow = 25 the text is "25\n关注" (length 5) and the span covers characters 2
        // to 5, the newline and label.
        SpannableStringBuilder follow = new SpannableStringBuilder(userInfo.follow + "\n关注");
        MTextUtils.addFontSpan(mTvFollow, follow, String.valueOf(userInfo.follow).length(), follow.length(), 0, 13);
        // Fan count is capped for display
        if (userInfo.fans > 99999) {
            // The cap writes into userInfo itself, so the stored mUserInfo keeps 99999. For
            // example 150000 becomes 99999, and later follow or unfollow results leave that value
            // unchanged.
            userInfo.fans = 99999;
        }
        SpannableStringBuilder befollow = new SpannableStringBuilder(userInfo.fans + "\n被关注");
        MTextUtils.addFontSpan(mTvBeFollowed, befollow, String.valueOf(userInfo.fans).length(), befollow.length(), 0, 13);

        mTvName.setText(userInfo.nick);
        DialogUtil.initUserSign(mTvName, userInfo.type);
        // The user is attached under the R.id.iv_tag key, but addAttentionClickListener itself
        // reads mUserInfo rather than this tag.
        mTvAttent.setTag(R.id.iv_tag, userInfo);
        mTvAttent.setOnClickListener(addAttentionClickListener);

        mTvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Any gender other than "1" shows 女, and a null gender throws here.
        String subTitle = (userInfo.gender.equals("1") ? "男" : "女") + " . " + DialogUtil.getArea(userInfo.area);
        mTvSubtitle.setText(subTitle);
        mTvContent.setText(userInfo.profile);


        // Draws the follow button for this uid from is_follow; the follow and unfollow handlers
        // call it again after each change.
        DialogUtil.initAttent(mTvAttent, userInfo.uid, userInfo.is_follow);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        }
        fragmentManager = getChildFragmentManager();
        // TextUtils.equals is null-safe, so a missing current uid simply makes isMe false.
        isMe = TextUtils.equals(JApplication.getInstance().getCurrentUserUid(), mUserInfo.uid);
        initUserInfoViews(mUserInfo);
        adapter = new SpecialTabAdapter(fragmentManager, mUserInfo);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Selecting tab 0 assumes the adapter supplies at least one page; getTabAt returns null on
        // an empty adapter.
        mTabLayout.getTabAt(0).select();
        // Only on the user's own profile is the back button shown or hidden from canReturn; on
        // other profiles it keeps the layout's visibility.
        if (JApplication.getInstance().getCurrentUserUid().equals(uid)) {
            if (canReturn) {
                mVhIvBack.setVisibility(View.VISIBLE);
            } else {
                mVhIvBack.setVisibility(View.GONE);
            }
        }
        // This creates userOperationViewModel, which the follow and share-board listeners call, so
        // it has to run before the user can tap anything.
        bindViewModel();
        // Sent through the handler so the cover download starts after this method returns;
        // handleMessage ignores msg.what.
        handler.sendEmptyMessage(1);
        mVhTvTitle.setText(mUserInfo.nick);
        // Show the title only while the app bar is fully collapsed
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                HHZLOG.e("STATE", state.name());
                if (state == State.EXPANDED) {
                    mVhTvTitle.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    mVhTvTitle.setVisibility(View.VISIBLE);
                } else {
                    mVhTvTitle.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Every stream is observed on the main thread and tied to the fragment's lifecycle through
     * compose(bindToLifecycle()). The four result streams push their errors into
     * toastExceptionObs, so one subscriber handles all failures.
     */
    private void bindViewModel() {
        userOperationViewModel = new UserOperationViewModel();
        userOperationViewModel
                .toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // If LaunchLogin returns true, it has taken care of the error; otherwise the
                    // exception message is shown as a toast.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });
        userOperationViewModel.followPhotoUserObs.
                observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(data -> {
                    // Follow succeeded: fans 41 becomes 42, while a capped 99999 stays as it is.
                    if (mUserInfo.fans != 99999) {
                        mUserInfo.fans += 1;
                    }
                    mUserInfo.is_follow = 1;
                    DialogUtil.initAttent(mTvAttent, mUserInfo.uid, mUserInfo.is_follow);

                    SpannableStringBuilder befollow = new SpannableStringBuilder(mUserInfo.fans + "\n被关注");
                    MTextUtils.addFontSpan(mTvBeFollowed, befollow, String.valueOf(mUserInfo.fans).length(), befollow.length(), 0, 13);

                    // Records the follow app-wide together with how it was made; the unfollow
                    // branch records it with the unfollow source.
                    JApplication.getInstance().addFollowUserId(mUserInfo.uid, UserOperationViewModel.FollowFrom.follow_from_other);
                }, CustomErrorAction.recordError(throwable -> {
                    userOperationViewModel.toastExceptionObs.onNext(throwable);
                })));
        userOperationViewModel.unFollowPhotoUserObs.
                observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(data -> {
                    // Mirror of the follow branch: 42 becomes 41, and a capped 99999 is left
                    // unchanged.
                    if (mUserInfo.fans != 99999) {
                        mUserInfo.fans -= 1;
                    }
                    mUserInfo.is_follow = 0;
                    DialogUtil.initAttent(mTvAttent, mUserInfo.uid, mUserInfo.is_follow);

                    SpannableStringBuilder befollow = new SpannableStringBuilder(mUserInfo.fans + "\n被关注");
                    MTextUtils.addFontSpan(mTvBeFollowed, befollow, String.valueOf(mUserInfo.fans).length(), befollow.length(), 0, 13);
                    JApplication.getInstance().addFollowUserId(mUserInfo.uid, UserOperationViewModel.FollowFrom.unfollow);
                }, CustomErrorAction.recordError(throwable -> {
                    userOperationViewModel.toastExceptionObs.onNext(throwable);
                })));
        userOperationViewModel.pullBlackUserObs.
                observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(data -> {
                    // Blacklisting also ends the follow, so is_follow is cleared, the fan count
                    // drops as on unfollow and the follow button is redrawn. data must be a Pair
                    // whose second element is a String.
                    mUserInfo.is_ban = 1;
                    // Fans drop only if this user was following, so blacklisting someone not
                    // followed keeps the count.
                    if (mUserInfo.is_follow == 1 && mUserInfo.fans != 99999) {
                        mUserInfo.fans -= 1;
                    }
                    mUserInfo.is_follow = 0;
                    DialogUtil.initAttent(mTvAttent, mUserInfo.uid, mUserInfo.is_follow);
                    SpannableStringBuilder befollow = new SpannableStringBuilder(mUserInfo.fans + "\n被关注");
                    MTextUtils.addFontSpan(mTvBeFollowed, befollow, String.valueOf(mUserInfo.fans).length(), befollow.length(), 0, 13);
                    BlackListActivity.sycnData(getActivity(), mUserInfo.is_ban, (String) ((Pair) data).second);
                }, CustomErrorAction.recordError(throwable -> {
                    userOperationViewModel.toastExceptionObs.onNext(throwable);
                })));
        userOperationViewModel.cancleBlackUserObs.
                observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(data -> {
                    // Un-blacklisting leaves the follow state and counts alone; it only syncs the
                    // ban flag.
                    mUserInfo.is_ban = 0;
                    BlackListActivity.sycnData(getActivity(), mUserInfo.is_ban, (String) ((Pair) data).second);
                }, CustomErrorAction.recordError(throwable -> {
                    userOperationViewModel.toastExceptionObs.onNext(throwable);
                })));


    }


    @OnClick({R.id.vh_iv_right, R.id.iv_avatar, R.id.vh_iv_back, R.id.tv_follow, R.id.tv_be_followed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vh_iv_back:
                getActivity().finish();
                break;
            case R.id.iv_avatar:
                ImgActivity.LaunchImgActivity(view.getContext(), mUserInfo.big_avatar);
                break;
            case R.id.vh_iv_right:
                // Without share_info the button does nothing. Otherwise the shared object is
                // filled in place with the context, the "user" type and this uid before a board is
                // shown.
                if (mUserInfo.share_info != null) {
                    mUserInfo.share_info.context = getActivity();
                    mUserInfo.share_info.type = "user";
                    mUserInfo.share_info.value = mUserInfo.uid;
                    mUserInfo.share_info.isMe = isMe;
                    if (isMe) {
                        ShareChangeableUtil.showShareBoard(mUserInfo.share_info, false);
                    } else {
                        // picList and titleList are parallel: index 0 is report and index 1 is
                        // blacklist. The second title follows is_ban, so an already banned user is
                        // offered removal.
                        ArrayList<Integer> picList = new ArrayList<>();
                        ArrayList<String> titleList = new ArrayList<>();
                        titleList.add("举报");
                        picList.add(R.mipmap.share_report);

                        picList.add(R.mipmap.share_blacklist);

                        if (mUserInfo.is_ban == 0) {
                            titleList.add("加入黑名单");
                        } else {
                            titleList.add("解除黑名单");
                        }
                        ShareChangeableUtil.showShareBoardWithOperation(mUserInfo.share_info, titleList, picList, onOtherOperationClickListener, false);
                    }
                }
                break;
            case R.id.tv_follow:
                FansActivity.LaunchActivity(view.getContext(), mUserInfo, true);

                break;
            case R.id.tv_be_followed:

                break;
        }
    }

    /**
     * When already following, a confirm dialog appears: tv_one cancels it and unfollows, tv_two
     * just cancels. When not following, the follow request goes out at once with the "userHome"
     * source.
     */
    View.OnClickListener addAttentionClickListener = view -> {
        if (mUserInfo.is_follow == 1) {
            View v = View.inflate(view.getContext(), R.layout.dialog_fonfirm_title, null);
            Dialog dialog = DialogUtil.getDialog(view.getContext(), v);
            TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
            TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
            tv_one.setOnClickListener(confirmView -> {
                dialog.cancel();
                userOperationViewModel.unFollowPhotoUser(JApplication.getInstance().getCurrentUserToken(), mUserInfo.uid);

            });
            tv_two.setOnClickListener(cancelView -> dialog.cancel());
            dialog.show();


        } else {
            userOperationViewModel.followPhotoUser(JApplication.getInstance().getCurrentUserToken(), mUserInfo.uid, "userHome", "");
        }
    };
    /**
     * Created when the fragment is constructed, so it is bound to that thread's looper, normally
     * the main thread.
     */
    private HhzHandler handler = new HhzHandler(this);
    View.OnClickListener onOtherOperationClickListener = otherOperationItemView -> {
        // The item's R.id.tag_item tag holds the drawable id from picList, which identifies the
        // item. The int cast unboxes it, so an item without that tag throws.
        switch ((int) otherOperationItemView.getTag(R.id.tag_item)) {
            case R.mipmap.share_blacklist:
                // Removal from the blacklist needs no confirmation; adding to it goes through
                // pullBlackDialog first.
                if (mUserInfo.is_ban == 1) {
                    userOperationViewModel.cancleUserBlack(JApplication.getInstance().getCurrentUserToken(), mUserInfo.uid);
                } else {
                    pullBlackDialog(mUserInfo.uid, otherOperationItemView.getContext());
                }
                break;
            case R.mipmap.share_report:
                ReportActivity.LaunchActivity(getActivity(), "uid:" + mUserInfo.uid);
                break;
        }
    };
    private String is_over="0";

    class HhzHandler extends Handler {

        /**
         * Holds the fragment weakly, although handleMessage reads the outer fragment's fields
         * directly.
         */
        private WeakReference<LiveFragment> tempActivity;

        HhzHandler(LiveFragment activity) {
            tempActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (tempActivity != null) {
                // Tint the collapsed toolbar with the cover image's vibrant colour
                HhzImageLoader.downloadImgBitmap(mIvBg, mUserInfo.cover_img, new HhzImageLoader.DownLoadImageFinishedListener() {
                    @Override
                    public void onFinish(Bitmap bitmap) {
                        if (bitmap != null) {
                            // Palette.generate runs synchronously on the bitmap inside this
                            // callback.
                            Palette palette = Palette.generate(bitmap);
                            Palette.Swatch proSwatch = palette.getVibrantSwatch();
                            // If the image has no vibrant swatch, the scrim keeps its current
                            // colour.
                            if (proSwatch != null) {
                                int color = proSwatch.getRgb();
                                // The scrim colour is applied one second later through the view's
                                // message queue, not at once.
                                mCoordinator.postDelayed(() -> mCoordinator.setContentScrimColor(color), 1000);
                            }

                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });


            }
        }
    }

    /**
     * Reuses the unfollow confirm layout with a smaller, rewritten title. tv_one cancels the
     * dialog and sends the blacklist request for the given uid, and tv_two only cancels.
     */
    private void pullBlackDialog(final String uid, Context mContext) {
        View v = View.inflate(mContext, R.layout.dialog_fonfirm_title, null);
        Dialog dialog = DialogUtil.getDialog(mContext, v);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
        tv_title.setTextSize(12);
        tv_title.setText("你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta");
        tv_one.setText("加入黑名单");
        tv_one.setOnClickListener(confirmView -> {
            dialog.cancel();
            userOperationViewModel.pullUserBlack(JApplication.getInstance().getCurrentUserToken(), uid);
        });
        tv_two.setOnClickListener(cancelView -> dialog.cancel());
        dialog.show();
    }

    /**
     * States that AppBarStateChangeListener reports; IDLE means partly collapsed.
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }


    /**
     * Turns raw app bar offsets into the three states and calls onStateChanged only when the state
     * changes. It starts as IDLE, so the first offset of 0 reports EXPANDED, while a first partial
     * offset reports nothing.
     */
    public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Offsets run from 0 down to minus the scroll range. With getTotalScrollRange() of
            // 300, i = 0 gives EXPANDED, i = -300 gives COLLAPSED and i = -120 gives IDLE.
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }
}
