/*
 * Shows one user's profile page: the user arrives through newInstance arguments, the first page
 * (header "hot content" plus feed) is loaded through MergeDetailsViewModel, and later pages are
 * fetched by HhzLoadMorePageHelper using the last feed_id as a cursor. The click listeners
 * declared as fields are handed to PersonalDynamicAdapter. Follow, like, favorite, block and cover
 * actions go to view models. Their result streams, subscribed in bindViewModel on the main thread
 * for the fragment's lifecycle, patch mHZUserInfo or mDataList and refresh the adapter. A scroll
 * listener fades the title bar using the color the adapter reports through getColor. The required
 * order is onCreate reading the arguments, then onViewCreated binding the view models, then the
 * first response creating mAdapter, which later handlers rely on.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.ImgActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ReportActivity;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.FeedNewInfo;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.PersonHotContentEntity;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.entity.UploadPicInfo;
import com.lorroro.zxbb.ui.OnLikePhotoListener;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.activity.userCenter.answer.AnswerActivity;
import com.lorroro.zxbb.ui.activity.userCenter.article.UserArticleActivity;
import com.lorroro.zxbb.ui.activity.userCenter.fans.FansActivity;
import com.lorroro.zxbb.ui.activity.userCenter.photo.PhotoActivity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.zxbb.ui.viewModel.PublishSinglePhotoViewModel;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.WebViewUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class PersonalFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener,
    PersonalDynamicAdapter.OnGetColorListener {

    /**
     * Dismisses the collect dialog that the favorite-success handler opens with
     * DialogUtil.showCollect. Both calls go through getChildFragmentManager, so they address the
     * same manager.
     */
    public void closeCollectDilog() {
        DialogUtil.dismissCollect(getChildFragmentManager());
    }

    /**
     * The user is stored in the arguments Bundle rather than a field, so it is restored with the
     * fragment; onCreate reads it back under PARAM_USER_INFO.
     */
    public static PersonalFragment newInstance(HZUserInfo userInfo) {
        PersonalFragment fragment = new PersonalFragment();
        Bundle               args     = new Bundle();
        args.putParcelable(PARAM_USER_INFO, userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags are computed once here. isMe compares the logged-in uid with the profile uid.
        // isShowFollowIcon is true unless is_follow is exactly 1, and the scroll listener later
        // reads it to decide whether the floating follow button may appear.
        if (getArguments() != null) {
            mHZUserInfo = getArguments().getParcelable(PARAM_USER_INFO);
            isMe = TextUtils.equals(JApplication.getInstance().getCurrentUserUid(), mHZUserInfo.uid);
            isShowFollowIcon = mHZUserInfo.is_follow != 1;
        }
    }

    /**
     * Key used both for the newInstance arguments and for the Intent extra read in changeUserInfo.
     */
    public static final String PARAM_USER_INFO = "user_info";

    /**
     * ButterKnife fills these views in onCreateView, so they are null until then and must not be
     * touched in onCreate.
     */
    @BindView(R.id.swipe_refresh)   BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.vh_iv_back)      ImageView                mVhIvBack;
    @BindView(R.id.vh_iv_right)     ImageView                mVhIvRight;
    @BindView(R.id.vh_tv_title)     TextView                 mVhTvTitle;
    @BindView(R.id.rl_title)        RelativeLayout           mRlTitle;
    @BindView(R.id.loadingView)     HHZLoadingView           mLoadingView;
    @BindView(R.id.recycleView)     BetterRecyclerView       mRecycleView;
    @BindView(R.id.rlTitleBar)      RelativeLayout           mRlTitleBar;
    @BindView(R.id.tv_follow)       TextView                 followView;

    private HZUserInfo                  mHZUserInfo;
    /**
     * mDataList is the same list instance the adapter renders. Both response paths append to it in
     * place and onRefresh clears it, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<FeedNewInfo>      mDataList        = new ArrayList<>();
    /**
     * Pixels the header item has scrolled up. Only checkNeedShowTitle writes it, and only while
     * adapter position 0 is the first visible item.
     */
    private int                         mDistanceY       = 0;
    /**
     * feed_id of the last loaded item, used as the paging cursor; onRefresh resets it to empty.
     */
    private String                      mStartId         = "";
    private boolean                     isMe             = false;
    /**
     * Time in milliseconds when the call was confirmed in initPhoneDialog; zero means no call is
     * pending a duration report.
     */
    private long                        beginTime        = 0;

    private NpaLinearLayoutManager listManager;
    private PersonalDynamicAdapter mAdapter;

    private BehaviorViewModel behaviorViewModel;
    private MergeDetailsViewModel mMergeDetailsViewModel;
    private UserOperationViewModel userOperationViewModel;
    private PublishSinglePhotoViewModel publishSinglePhotoViewModel;

    /**
     * Fades the title bar in while the header scrolls away. For example, at a density of 2, 122dp
     * is 244 px, so mDistanceY of 122 gives alpha 122/244*255 = 127 (half opaque), and anything
     * past 244 px uses the full color. The title text shows once the header has moved more than
     * that same distance.
     */
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // When the header is off screen, nothing is updated, so the bar keeps whatever state
            // it had last.
            if (checkNeedShowTitle()) {
                //标题渐变
                int  maxDistanceY    = DensityUtil.dip2px(recyclerView.getContext(), 122);
                int  nameMaxDistanceY    = DensityUtil.dip2px(recyclerView.getContext(), 122);
                // -1 is the "no color reported yet" value; until the adapter calls getColor, the
                // bar, title and follow button are left as they are.
                if (mRgbColor != -1){
                    if (mDistanceY <= maxDistanceY) {
                        float alpha = (((float) mDistanceY) / maxDistanceY) * 255;
                        mRlTitle.setBackgroundColor(Color.argb((int) alpha, Color.red(mRgbColor), Color.green(mRgbColor), Color.blue(mRgbColor)));
                    } else {
                        mRlTitle.setBackgroundColor(mRgbColor);
                    }

                    if(mDistanceY > nameMaxDistanceY){
                        mVhTvTitle.setVisibility(View.VISIBLE);
                    }else{
                        mVhTvTitle.setVisibility(View.GONE);
                    }

                    // A non-positive icon top means the adapter has not measured the header follow
                    // icon, so the floating button stays hidden.
                    if(mAdapter.getAttentionIconTop()>0){
                        // The floating button is considered once the scroll passes the header
                        // icon's top minus 56dp. It is shown only for someone else's profile with
                        // isShowFollowIcon set; otherwise its visibility is left unchanged, and
                        // scrolling back above the threshold hides it.
                        if(mDistanceY > (mAdapter.getAttentionIconTop()-DensityUtil.dip2px(getContext(),56))){
                            if( !TextUtils.equals(JApplication.getInstance().getCurrentUserUid(), mHZUserInfo.uid)){
                                if (isShowFollowIcon){
                                    followView.setVisibility(View.VISIBLE);
                                }
                            }
                        }else{
                            followView.setVisibility(View.GONE);
                        }
                    }else{
                        followView.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Set only in onCreate from is_follow; the follow and unfollow handlers do not change it.
     */
    private boolean isShowFollowIcon;
    /**
     * Holds -1 until PersonalDynamicAdapter reports the header color through getColor.
     */
    private int mRgbColor = -1;

    /**
     * OnGetColorListener callback from the adapter; the stored color is the target of the
     * title-bar fade.
     */
    public void getColor(int dm){
        mRgbColor = dm;
    }

    /**
     * 标题栏背景 是否渐变
     */
    private boolean checkNeedShowTitle() {
        // Returns true only when adapter position 0 is the first visible item, and as a side
        // effect sets mDistanceY to minus that child's top. For example, a top of -80 px gives
        // mDistanceY 80.
        boolean            needShowTitle;
        int                position = listManager.findFirstVisibleItemPosition();
        View               topChildView;
        if (position == 0) {
            needShowTitle = true;
            topChildView = listManager.findViewByPosition(position);
            int top = topChildView.getTop();
            mDistanceY = -top;
        } else {
            needShowTitle = false;
        }
        return needShowTitle;
    }

    /**
     * Wires the share icon to headViewListener (its vh_iv_right case) and the refresh callback.
     * onViewCreated disables the swipe layout just before calling this.
     */
    private void initView() {
        mVhIvRight.setOnClickListener(headViewListener);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
    }

    /**
     * Handles a first-page response, both on initial load and after onRefresh. It sets the
     * floating follow button's text and enabled state from is_follow, and tags the button with the
     * user under iv_tag so addAttentionClickListener can find the user when no row is attached.
     */
    private void initHotContentResponseData(PersonHotContentEntity data) {

        mSwipeRefresh.setRefreshing(false);
        followView.setTag(R.id.iv_tag,mHZUserInfo);
        if (1 == mHZUserInfo.is_follow) {
            followView.setText("已关注");
            followView.setEnabled(false);
        } else {
            followView.setText("关注");
            followView.setEnabled(true);
        }

        mDataList.addAll(data.feed_data);

        // The adapter is built only once, with the profile user placed on the response entity for
        // the header. On later calls, such as after a refresh, the existing adapter is just
        // notified of the refilled list.
        if(mAdapter == null){

            data.user_info = mHZUserInfo;
            mAdapter = new PersonalDynamicAdapter(getActivity(),mDataList, data,
                    addAttentionClickListener, collectToIdeaBookListClickListener, likePhotoClickListener,
                    openPhotoDetailClickListener, userClickListener, shareClickListener, openArticleDetailClickListener,
                    openBlankDetailClickListener, lableClickListener, onLikePhotoListener, descLongClickListener,
                    loadMoreListener, headViewListener,this);
            mRecycleView.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }


        mAdapter.setIs_over(data.is_over);

        // The cursor becomes the last item's feed_id. If the list is empty, mStartId keeps its
        // previous value, which is empty after onRefresh. is_over tells the helper whether another
        // page exists.
        if (mDataList.size() > 0) {
            mStartId = mDataList.get(mDataList.size() - 1).feed_id;
        }
        loadMorePageHelper.setNextStart(data.is_over, mStartId);

        // The floating button is hidden after every load; the scroll listener decides when to show
        // it again.
        followView.setVisibility(View.GONE);
    }

    /**
     * Handles later pages from getUserDynamicObs. It reads rows rather than feed_data and assumes
     * the first page already created mAdapter.
     */
    private void initResponseData(PersonHotContentEntity data) {
        mDataList.addAll(data.rows);
        mAdapter.notifyDataSetChanged();
        mAdapter.setIs_over(data.is_over);
        if (mDataList.size() > 0) {
            mStartId = mDataList.get(mDataList.size() - 1).feed_id;
        }
        loadMorePageHelper.setNextStart(data.is_over, mStartId);
    }

    /**
     * Created in onViewCreated; its loader receives the next cursor and requests that page from
     * MergeDetailsViewModel.
     */
    HhzLoadMorePageHelper<String> loadMorePageHelper;

    //拨打电话返回后上报通话时长
    @Override public void onResume() {
        super.onResume();
        // beginTime is only non-zero after the consult dialog's confirm button launched the
        // dialer. The elapsed time from TimeUtil.getSubtractSeconds is sent with both uids, and
        // beginTime is reset so later resumes do not report the same call again.
        if (beginTime != 0) {
            long callTime = TimeUtil.getSubtractSeconds(beginTime, System.currentTimeMillis());
            HashMap<String, String> param = new HashMap<>();
            param.put("uid", JApplication.getInstance().getCurrentUserUid());
            param.put("designer_uid", mHZUserInfo.uid);
            param.put("callTime", String.valueOf(callTime));
            DialogUtil.clickStatic("person-designer-call-len", "1", param);
            beginTime = 0;
        }
        HHZLOG.e("onResume","onResume ");
    }

    //咨询设计师确认弹窗
    private void initPhoneDialog(Context context, String phone) {

        // The builder's callbacks capture context and phone, which stay effectively final.
        // Confirming records a statistic, stamps beginTime for the duration report in onResume,
        // and then starts the phone call. Cancelling, tapping outside or pressing back just closes
        // the dialog.
        String title = "确定要向该设计师咨询？";
        String msg = "*电话接通后将按照正常通讯资费收取费用。\n*示例家居仅提供相互交流的平台，对设计师与平台用户个人决策所产生的一切法律问题和纠纷不承担责任。";

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("uid", JApplication.getInstance().getCurrentUserUid());
                        param.put("designer_uid", mHZUserInfo.uid);
                        DialogUtil.clickStatic("person-designer-call-confirm", "1", param);
                        beginTime = System.currentTimeMillis();
                        WebViewUtil.startTel(context, phone);
                    }
                })
                .setNegativeButton("取消", null).create();

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Layout resource handed to the base fragment, which creates the root view that onCreateView
     * then binds.
     */
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_personal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the views come from the root it returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh starts disabled. The loading view is shown until the first response or
        // error calls loadingComplete or showError.
        mSwipeRefresh.setEnabled(false);
        initView();
        mRecycleView.setPadding(0, 0, 0, 0);
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        mRecycleView.addOnScrollListener(mOnScrollListener);
        mLoadingView.showLoading();
        // The view models and their subscriptions are set up before the first getHotContent call,
        // so the result subscribers exist when data is requested.
        bindViewModel();

        // The helper calls getUserDynamic with its current cursor, starting from an empty string.
        // Results come back through getUserDynamicObs into initResponseData, and failures through
        // toastExceptionObs, which marks the load as failed.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(nextPage ->
            mMergeDetailsViewModel.getUserDynamic(mHZUserInfo.uid, nextPage),"");
        loadMorePageHelper.attachToRecyclerView(mRecycleView);
        mMergeDetailsViewModel.getHotContent(mHZUserInfo.uid);

        mVhTvTitle.setText(mHZUserInfo.nick);

        // The floating follow button shares the adapter's follow listener. It carries no tag_item
        // row, so the listener falls back to the user stored under iv_tag.
        followView.setOnClickListener(addAttentionClickListener);
    }


    /**
     * Resolves the target user from a feed row's tag_item or, failing that, from iv_tag. An
     * already followed user gets a confirm dialog whose tv_one unfollows and tv_two just closes.
     * Otherwise the follow request is sent at once with the source "personalCenter". The UI
     * changes only when the result streams in bindViewModel emit.
     */
    View.OnClickListener addAttentionClickListener = view -> {
        RowsInfo rowsInfo = (RowsInfo) view.getTag(R.id.tag_item);
        final HZUserInfo user_info;
        if (rowsInfo == null) {
            user_info = (HZUserInfo) view.getTag(R.id.iv_tag);
        } else {
            user_info = rowsInfo.user_info;
        }

        if (user_info.is_follow == 1) {

            final View v = View.inflate(view.getContext(), R.layout.dialog_fonfirm_title, null);
            final Dialog dialog = DialogUtil.getDialog(view.getContext(), v);

            TextView    tv_one   = (TextView) dialog.findViewById(R.id.tv_one);
            TextView    tv_two   = (TextView) dialog.findViewById(R.id.tv_two);

            tv_one.setOnClickListener(v1 -> {
                dialog.cancel();
                userOperationViewModel.unFollowPhotoUser(JApplication.getInstance().getCurrentUserToken(), user_info.uid);
            });
            tv_two.setOnClickListener(v12 -> dialog.cancel());
            dialog.show();

        } else {
            userOperationViewModel.followPhotoUser(JApplication.getInstance().getCurrentUserToken(), user_info.uid, "personalCenter", "");
        }
    };

    /**
     * Screen position and width of the tapped collect button, overwritten on every collect click.
     */
    int[] collectLocation = new int[2];
    int   collectWidth;

    /**
     * Favorite toggle. It calls likePhoto when is_favorited is 0 and disLikePhoto otherwise; the
     * likePhotoObj and disLikePhotoObj handlers then update the matching feed item.
     */
    View.OnClickListener collectToIdeaBookListClickListener = view -> {
        RowsInfo rows = (RowsInfo) view.getTag(R.id.tag_item);
        view.getLocationOnScreen(collectLocation);
        collectWidth = view.getWidth();
        if (rows.photo_info.is_favorited == 0) { // 收藏
            behaviorViewModel.likePhoto(rows.id);
        } else {
            behaviorViewModel.disLikePhoto(rows.id);
        }
    };

    /**
    * 点赞晒图
    */
    View.OnClickListener likePhotoClickListener = view -> {
        // Toggles on is_liked: 0 sends like, anything else sends dislike. The counters change only
        // in the likeObj and disLikeObj handlers.
        RowsInfo rowsInfo = (RowsInfo) view.getTag(R.id.tag_item);
        if(rowsInfo.photo_info.is_liked==0){ //判断 是否点赞
            behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), "1", rowsInfo.id, "","personalCenter","");
        }else{ //已经点赞 取消点赞操作
            behaviorViewModel.dislike(JApplication.getInstance().getCurrentUserToken(), "1", rowsInfo.id, "","personalCenter","");
        }
    };

    /**   点赞（仅未点赞时） */
    OnLikePhotoListener onLikePhotoListener = new OnLikePhotoListener() {
        @Override
        public void onLike(View view) {
            // Unlike the click listener, this one never removes a like; an already liked photo is
            // left alone.
            RowsInfo rowsInfo = (RowsInfo) view.getTag(R.id.tag_item);

            if(rowsInfo.photo_info.is_liked==0){
                behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), "1", rowsInfo.id, "","personalCenter","");
            }
        }
    };


    /**
    * 打开晒图详情
    */
    View.OnClickListener openPhotoDetailClickListener = view -> {
        // The profile user is attached to the row before routing. The third toPhoto argument is
        // true only when the tapped view is tv_comm_num, and the caller's context class name is
        // passed along.
        RowsInfo rowsInfo = (RowsInfo) view.getTag(R.id.tag_item);
        rowsInfo.user_info = mHZUserInfo;
        if(view.getId() == R.id.tv_comm_num){
            RouterBase.toPhoto(null,rowsInfo,true,view.getContext().getClass().getSimpleName());
        }else{
            RouterBase.toPhoto(null,rowsInfo,false,view.getContext().getClass().getSimpleName());
        }
    };

    /**
    * 打开文章详情
    */
    View.OnClickListener openArticleDetailClickListener = view -> {
        FeedNewInfo rowsInfo = (FeedNewInfo) view.getTag(R.id.tag_item);
        // The profile user is attached to the tagged entity, but only article_id is passed to the
        // launched activity.
        rowsInfo.article_data.user_info = mHZUserInfo;

        ArticleDetailsActivity.LaunchActivity(view.getContext(), rowsInfo.article_id);
    };

    /**
    * 打开日记详情
    */
    View.OnClickListener openBlankDetailClickListener = view -> {
        FeedNewInfo rowsInfo = (FeedNewInfo) view.getTag(R.id.tag_item);
        // As with articles, only blank_id reaches RichEditorDetailsActivity; here the fragment's
        // activity is the launch context.
        rowsInfo.blank_data.user_info = mHZUserInfo;

        RichEditorDetailsActivity.LaunchActivity(getActivity(),rowsInfo.blank_id);
    };

    /**
    * 点击作者头像
    */
    View.OnClickListener userClickListener = view -> {
        // The author view's tag_item holds an HZUserInfo, not a feed row.
        HZUserInfo user_info = (HZUserInfo) view.getTag(R.id.tag_item);
        UserCenterActivity.LaunchUserCenterActivity(view.getContext(),user_info.uid);
    };

    /**
    * 点击标签
    */
    View.OnClickListener lableClickListener = view -> {
        FeedNewInfo rowsInfo = (FeedNewInfo) view.getTag(R.id.tag_item);
        if(rowsInfo.photo_type == 3){
        }
    };

    View.OnLongClickListener descLongClickListener = view -> {
        // The cast requires the long-pressed view to be a TextView. Returning true consumes the
        // event so no click fires after the dialog opens.
        DialogUtil.showLongClickDialog(view.getContext(),(TextView)view);
        return true;
    };

    /**
     * Retry and next-page footer tap; the helper decides which cursor to request.
     */
    View.OnClickListener loadMoreListener = view -> loadMorePageHelper.clickLoadMore();

    /**
    * 分享
    */
    View.OnClickListener shareClickListener = view -> {
        // Without share_info nothing happens. Otherwise the share info gets the activity, the type
        // "photo" and the row id before the board opens.
        RowsInfo rowsInfo = (RowsInfo) view.getTag(R.id.tag_item);
        if(rowsInfo.share_info!=null){
            rowsInfo.share_info.context = getActivity();
            rowsInfo.share_info.type = "photo";
            rowsInfo.share_info.value = rowsInfo.id;
            ShareChangeableUtil.showShareBoard(rowsInfo.share_info, false);
        }
    };

    /**
     * Dispatches header and title-bar taps by view id. The tv_follow case runs for any tv_follow
     * view given this listener; followView itself is wired to addAttentionClickListener in
     * onViewCreated instead.
     */
    View.OnClickListener headViewListener = new View.OnClickListener() {
        @Override public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.iv_avatar:
                    String url = (String) v.getTag(R.id.iv_tag);
                    if (!TextUtils.isEmpty(url)) {
                        ImgActivity.LaunchImgActivity(v.getContext(), url);
                    }
                    break;
                case R.id.vh_iv_right:
                    if (mHZUserInfo.share_info != null) {
                        mHZUserInfo.share_info.context = getActivity();
                        mHZUserInfo.share_info.type = "user";
                        mHZUserInfo.share_info.value = mHZUserInfo.uid;
                        mHZUserInfo.share_info.isMe = isMe;
                        // Your own profile gets a plain share board. Any other profile gets two
                        // extra operations, report and block, with titleList and picList kept in
                        // the same order. The block label follows is_ban.
                        // onOtherOperationClickListener expects each item's tag_item to be its
                        // picture resource id.
                        if (isMe) {
                            ShareChangeableUtil.showShareBoard(mHZUserInfo.share_info, false);
                        } else {
                            ArrayList<Integer> picList = new ArrayList<>();
                            ArrayList<String> titleList = new ArrayList<>();
                            titleList.add("举报");
                            picList.add(R.mipmap.share_report);
                            picList.add(R.mipmap.share_blacklist);
                            if (mHZUserInfo.is_ban == 0) {
                                titleList.add("加入黑名单");
                            }else{
                                titleList.add("解除黑名单");
                            }
                            ShareChangeableUtil.showShareBoardWithOperation(mHZUserInfo.share_info, titleList, picList, onOtherOperationClickListener, false);
                        }
                    }
                    break;
                case R.id.tv_edit:
                    //进入编辑用户资料
                    RouterBase.toUserInfoSettingForResult(getActivity(), UserCenterActivity.CHANGE_USER_INFO);
                    break;
                case R.id.tv_consult://咨询设计师
                    // The consult statistic is recorded before the phone check, so a tap is
                    // counted even when no number is tagged and no dialog opens.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("uid", JApplication.getInstance().getCurrentUserUid());
                    map.put("designer_uid", mHZUserInfo.uid);
                    DialogUtil.clickStatic("person-designer-call", "1", map);
                    String phone = (String) v.getTag(R.id.iv_tag);
                    if (!TextUtils.isEmpty(phone)) {
                        initPhoneDialog(v.getContext(), phone);
                    }
                    break;
                case R.id.llPhoto://照片
                    // Each counter tab passes the matching count from mHZUserInfo.counter plus the
                    // constant 2; counter must be non-null here.
                    PhotoActivity.LaunchActivity(v.getContext(), mHZUserInfo, mHZUserInfo.counter.photo, 2);
                    break;
                case R.id.llArticle://文章
                    UserArticleActivity.LaunchActivity(v.getContext(), mHZUserInfo, mHZUserInfo.counter.article, 2);
                    break;
                case R.id.llAnswer://问答
                    AnswerActivity.LaunchActivity(v.getContext(), mHZUserInfo, mHZUserInfo.counter.answer, 2);
                    break;
                case R.id.llIdeaBook:
                    RouterBase.toIdeabookList(getActivity(), PersonalFragment.class.getSimpleName(),
                        mHZUserInfo.counter.ideabook, mHZUserInfo);
                    break;
                case R.id.tv_personal_intro:
                    PersonalIntroduceActivity.LaunchActivity(v.getContext(),mHZUserInfo);
                    break;
                case R.id.tv_see_intro:
                    PersonalIntroduceActivity.LaunchActivity(v.getContext(),mHZUserInfo);
                    break;
                case R.id.tv_follow:
                    FansActivity.LaunchActivity(v.getContext(), mHZUserInfo, true);
                    break;
                case R.id.tv_be_followed:
                    FansActivity.LaunchActivity(v.getContext(), mHZUserInfo, false);
                    break;
                case R.id.tv_content:
                    PersonalIntroduceActivity.LaunchActivity(v.getContext(),mHZUserInfo);
                    break;
                case R.id.tv_show_cover:
                    // Only the profile owner can change the cover; for anyone else the tap is
                    // ignored.
                    if(isMe) {
                        // CHANGE_COVER is also used by showDialog for the same cover picker.
                        PhotoWallActivity.LaunchActivityForResult(getActivity(), UserCenterActivity.CHANGE_COVER, "userCover");
                    }
                    break;
            }
        }
    };
    
    View.OnClickListener onOtherOperationClickListener = otherOperationItemView -> {
        // The tag is the picture resource id of the tapped board item. Unblocking is sent at once,
        // while blocking first asks for confirmation in pullBlackDialog.
        int tag = (Integer) otherOperationItemView.getTag(R.id.tag_item);
        switch (tag) {
            case R.mipmap.share_report://举报
                ReportActivity.LaunchActivity(getActivity(), "uid:"+mHZUserInfo.uid);
                break;
            case R.mipmap.share_blacklist: //加入或者取消黑名单
                if (mHZUserInfo.is_ban == 1) {
                    userOperationViewModel.cancleUserBlack(JApplication.getInstance().getCurrentUserToken(), mHZUserInfo.uid);
                } else {
                    pullBlackDialog(mHZUserInfo.uid, otherOperationItemView.getContext());
                }
                break;
            default:
                break;
        }
    };
    
    /**
     * Reuses the generic confirm layout with a smaller, longer title. Only tv_one sends
     * pullUserBlack; the pullBlackUserObs handler then updates the state.
     */
    private void pullBlackDialog(final String uid,Context mContext) {

        final View v = View.inflate(mContext, R.layout.dialog_fonfirm_title, null);
        final Dialog dialog = DialogUtil.getDialog(mContext, v);

        TextView    tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView    tv_one   = (TextView) dialog.findViewById(R.id.tv_one);
        TextView    tv_two   = (TextView) dialog.findViewById(R.id.tv_two);
        tv_title.setTextSize(12);
        tv_title.setText("你们将自动解除关注关系，Ta不能再关注你或给你发评论\n你也不能再关注、评论Ta");
        tv_one.setText("加入黑名单");
        tv_one.setOnClickListener(v1 -> {
            dialog.cancel();
            userOperationViewModel.pullUserBlack(JApplication.getInstance().getCurrentUserToken(), uid);
        });
        tv_two.setOnClickListener(v12 -> dialog.cancel());
        dialog.show();
    }

     /**
      * Creates the four view models and subscribes to their streams. Every subscription observes
      * on the main thread and is bound to the fragment lifecycle. Success handlers route errors
      * into each view model's toast-exception subject, and the two subscribers at the end turn
      * those into toasts.
      */
     private void bindViewModel() {
        mMergeDetailsViewModel = new MergeDetailsViewModel();
        userOperationViewModel = new UserOperationViewModel();
        behaviorViewModel = new BehaviorViewModel();
        publishSinglePhotoViewModel = new PublishSinglePhotoViewModel();
        mMergeDetailsViewModel.loadingExceptionObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(e -> {
                // Login expiry comes first. If showError handles the error itself, the loading
                // view is just closed; otherwise an error view offers a retry that reloads the
                // first page.
                if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(e, getActivity())) {
                    if (ShowErrorMsgUtils.showError(getActivity(), e)) {
                        mLoadingView.loadingComplete();
                    } else {
                        mLoadingView.showError(getString(R.string.error_msg),
                            retryView -> mMergeDetailsViewModel.getHotContent(mHZUserInfo.uid));
                    }
                }
            });

        mMergeDetailsViewModel.getHotContentObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(data -> {
                mLoadingView.loadingComplete();
                // loadingComplete runs before the data is applied, so the list is revealed on the
                // first page.
                initHotContentResponseData(data.data);
            }, CustomErrorAction.recordError(throwable -> {
                mMergeDetailsViewModel.toastExceptionObs.onNext(throwable);
            })));

        mMergeDetailsViewModel.getUserDynamicObs
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(data -> {
                mLoadingView.loadingComplete();
                // Next-page errors also go to toastExceptionObs, whose subscriber marks the
                // load-more as failed so the footer can retry.
                initResponseData(data.data);
            }, CustomErrorAction.recordError(throwable -> {
                mMergeDetailsViewModel.toastExceptionObs.onNext(throwable);
            })));
        //关注
        userOperationViewModel.followPhotoUserObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(data -> {
                // Follow success: fans rises by one (10 becomes 11), the floating button is
                // disabled, and the app records the followed uid from data.second. The adapter
                // refresh redraws the header counters.
                mHZUserInfo.is_follow = 1;
                mHZUserInfo.fans++;
                followView.setText("已关注");
                followView.setEnabled(false);
                JApplication.getInstance().addFollowUserId(data.second, UserOperationViewModel.FollowFrom.follow_from_feed);
                mAdapter.notifyDataSetChanged();
            }, CustomErrorAction.recordError(throwable -> {
                userOperationViewModel.toastExceptionObs.onNext(throwable);
            })));
        //取消关注
        userOperationViewModel.unFollowPhotoUserObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(data -> {
                mHZUserInfo.is_follow = 0;
                mHZUserInfo.fans--;
                followView.setText("关注");
                followView.setEnabled(true);
                JApplication.getInstance().addFollowUserId(data.second, UserOperationViewModel.FollowFrom.unfollow);
                mAdapter.notifyDataSetChanged();
            }, CustomErrorAction.recordError(throwable -> {
                userOperationViewModel.toastExceptionObs.onNext(throwable);
            })));
        //拉黑、解除拉黑: the menu's entry follows is_ban; a block also ends the follow, as in LiveFragment
        userOperationViewModel.pullBlackUserObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(data -> {
                // A block clears the follow. fans drops only if the user was being followed, so 11
                // while following becomes 10, while a user not followed keeps the count. is_follow
                // is then forced to 0.
                mHZUserInfo.is_ban = 1;
                if (mHZUserInfo.is_follow == 1) {
                    mHZUserInfo.fans--;
                }
                mHZUserInfo.is_follow = 0;
                followView.setText("关注");
                followView.setEnabled(true);
                mAdapter.notifyDataSetChanged();
            }, userOperationViewModel.toastExceptionObs::onNext));
        userOperationViewModel.cancleBlackUserObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(data -> mHZUserInfo.is_ban = 0, userOperationViewModel.toastExceptionObs::onNext));

        //晒单点赞
        behaviorViewModel.likeObj.observeOn(AndroidSchedulers.mainThread())
           .compose(bindToLifecycle())
           .subscribe(new CustomErrorAction<>(data -> {
                    // The like handler marks and counts only the first type-11 item whose
                    // photo_data.id equals the returned id, for example a like count of 5 becoming
                    // 6. With no match nothing changes, but the adapter is still notified.
                    for (int i = 0; i < mDataList.size(); i++) {
                        FeedNewInfo feedNewInfo = mDataList.get(i);
                        if (feedNewInfo.type == 11 && TextUtils.equals(feedNewInfo.photo_data.id,data.second)) {
                            feedNewInfo.photo_data.photo_info.is_liked = 1;
                            feedNewInfo.photo_data.counter.like += 1;
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                },CustomErrorAction.recordError(throwable ->
                    behaviorViewModel.toastExceptions.onNext(throwable)
           )));

        //取消晒单点赞
        behaviorViewModel.disLikeObj.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(data -> {
                // Mirror of the like handler: the first matching type-11 item loses its liked flag
                // and one like.
                for (int i = 0; i < mDataList.size(); i++) {
                    FeedNewInfo feedNewInfo = mDataList.get(i);
                    if (feedNewInfo.type == 11 && TextUtils.equals(feedNewInfo.photo_data.id,data.second)) {
                        feedNewInfo.photo_data.photo_info.is_liked = 0;
                        feedNewInfo.photo_data.counter.like -= 1;
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            },CustomErrorAction.recordError(throwable ->
                behaviorViewModel.toastExceptions.onNext(throwable)
            )));

        publishSinglePhotoViewModel.uploadCoverImgObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(upLoadPicData -> {
                if (upLoadPicData.data == null || TextUtils.isEmpty(upLoadPicData.data.pic_url)){
                    mAdapter.setBgCover("file://"+uploadPicInfo.corpPath);
                }else{
                    mHZUserInfo.cover_img = upLoadPicData.data.pic_url;
                    mAdapter.setBgCover(upLoadPicData.data.pic_url);
                }
                mAdapter.notifyDataSetChanged();
            }, CustomErrorAction.recordError(throwable -> {
                publishSinglePhotoViewModel.publishPhotoExcObs.onNext(throwable);
            })));

        //晒单收藏
        behaviorViewModel.likePhotoObj.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(data -> {

                    // Favorites match on the feed item's photo_id, not photo_data.id as likes do.
                    // After the counter update, the collect dialog opens for that id and
                    // closeCollectDilog can dismiss it.
                    for (int i = 0; i < mDataList.size(); i++) {
                        FeedNewInfo feedNewInfo = mDataList.get(i);
                        if (feedNewInfo.type == 11 && TextUtils.equals(feedNewInfo.photo_id,data.second)) {
                            feedNewInfo.photo_data.photo_info.is_favorited = 1;
                            feedNewInfo.photo_data.counter.favorite += 1;
                            break;
                        }
                    }

                    mAdapter.notifyDataSetChanged();

                    DialogUtil.showCollect(getChildFragmentManager(), data.second);

                },CustomErrorAction.recordError(throwable ->
                        behaviorViewModel.toastExceptions.onNext(throwable)
                )));
        //取消晒单收藏
        behaviorViewModel.disLikePhotoObj.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new CustomErrorAction<>(data -> {
                for (int i = 0; i < mDataList.size(); i++) {
                    FeedNewInfo feedNewInfo = mDataList.get(i);
                    if (feedNewInfo.type == 11 && TextUtils.equals(feedNewInfo.photo_id,data.second)) {
                        feedNewInfo.photo_data.photo_info.is_favorited = 0;
                        feedNewInfo.photo_data.counter.favorite -= 1;
                        break;
                    }
                }
                // Unlike the favorite path, no dialog follows; a toast confirms the removal.
                ToastUtil.show(getContext(), "取消收藏成功");
                mAdapter.notifyDataSetChanged();
            },CustomErrorAction.recordError(throwable ->
                behaviorViewModel.toastExceptions.onNext(throwable)
            )));

        // Errors from the user, behavior and publish view models share one handler. A login
        // redirect takes priority; otherwise loading stops and the exception message is shown.
        Observable
            .merge(userOperationViewModel.toastExceptionObs, behaviorViewModel.toastExceptions, publishSinglePhotoViewModel.publishPhotoExcObs)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(e -> {
                if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                    mLoadingView.loadingComplete();
                    ToastUtil.show(getActivity(), e.getMessage());
                }
            });
        // Kept separate from the merged handler because feed errors must also mark the pending
        // load-more as failed.
        mMergeDetailsViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(e -> {
                if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                    mLoadingView.loadingComplete();
                    ToastUtil.show(getActivity(), e.getMessage());
                    loadMorePageHelper.setLoadMoreFailed();
                }
            });
    }

    /**
     * Offers the cover picker in a two-button dialog. tv_one starts PhotoWallActivity with this
     * fragment as the caller, while tv_two only closes the dialog.
     */
    private void showDialog(final Activity activity) {
        View v = View.inflate(activity, R.layout.dialog_change_cover, null);
        final Dialog dialog = DialogUtil.getDialog(activity, v);

        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);

        tv_one.setOnClickListener(v1 -> {
            dialog.cancel();
            PhotoWallActivity.LaunchActivityForResult(PersonalFragment.this, UserCenterActivity.CHANGE_COVER, "userCover");
        });

        tv_two.setOnClickListener(v12 -> dialog.cancel());

        dialog.show();
    }

    @Override
    public void onRefresh() {
        // Reset order: spinner off, cursor and helper back to the first page, list emptied and
        // adapter told at once so it never shows removed rows. getHotContent then refills the list
        // through initHotContentResponseData. mAdapter must already exist.
        mSwipeRefresh.setRefreshing(false);
        mStartId = "";
        loadMorePageHelper.refreshPage();
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        mMergeDetailsViewModel.getHotContent(mHZUserInfo.uid);
    }



    private UploadPicInfo uploadPicInfo;
    public void changeCoverResult(Intent data){

        // The image loader's memory cache is cleared before the new cover is uploaded.
        HhzImageLoader.clearMemoryCaches();

        // The picker result is kept in a field because the upload handler falls back to its crop
        // path when the server returns no URL.
        uploadPicInfo = data.getParcelableExtra("result_cover_info");
        publishSinglePhotoViewModel.uploadCoverImg(uploadPicInfo);
    }

    public void changeUserInfo(Intent data){
        // A missing extra is ignored. Only the adapter receives the new user; mHZUserInfo keeps
        // the object this fragment started with.
        HZUserInfo userInfo = data.getParcelableExtra(PARAM_USER_INFO);
        if(userInfo!=null){
            mAdapter.setUserInfo(userInfo);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
