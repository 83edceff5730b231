/*
 * Shows one recommended photo full-size with its author, description, activity label and like,
 * favorite, comment and share counters, and logs statistics when the photo is shown or a
 * screenshot is taken. onActivityCreated runs onCreateBody, which first subscribes to the
 * BehaviorViewModel result streams, then reads the RowsInfo argument into mData and binds it to
 * the views in itemView. Taps go through one shared listener that either routes elsewhere or calls
 * a view-model action. The matching stream handler then updates mData's flags and counters and
 * redraws the counter view. The isCurrentFragment and isShowActivity flags together decide whether
 * a detected screenshot is reported.
 */
package com.lorroro.zxbb.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorroro.zxbb.IBaseActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.InjoyActivity;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.SearchTag;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.permission.RxScreenshotDetector;
import com.lorroro.zxbb.widget.ImgRecommendView;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lifecycle-bound Rx subscriptions come from RxFragment through bindToLifecycle, so every stream
 * below stops with the fragment instead of outliving it.
 */
public class RecommBigFragment extends RxFragment implements IBaseActivity {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(contentViewID() , container , false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Detection runs on the io scheduler, and events are delivered on the main thread, where
        // the counters and views are read.
        RxScreenshotDetector.start(getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String path) {
                        // A screenshot counts only while this fragment is both the page the user
                        // sees and resumed. isShowActivity turns true only in onResume, which
                        // comes after onActivityCreated has set mData, so mData is non-null here.
                        if (isCurrentFragment && isShowActivity) {
                            HashMap<String, String> param = new HashMap<String, String>();
                            param.put("uid", mData.user_info.uid);
                            param.put("photo_id", mData.id);
                            param.put("viewController", RecommBigFragment.class.getSimpleName());
                            param.put("type", "normal");
                            DialogUtil.clickStaticWithUid("screenShot", "1", param);
                        }
                    }
                });
    }

    /**
     * Set in onActivityCreated and used by the like handlers, itemView and the long-click dialog,
     * so it is null before that callback.
     */
    private Activity mContext;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // initView and initListener are empty. onCreateBody needs getView() to be non-null, which
        // holds because this callback follows onCreateView.
        initView();
        initListener();
        onCreateBody();
    }

    @Override
    public int contentViewID() {
        return R.layout.item_flip_photo;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Favorite counter view, assigned in itemView and redrawn by the favorite and unfavorite
     * handlers.
     */
    ImgRecommendView tv_private;

    @Override
    public void onCreateBody() {
        // The streams are wired before mData is set, which is safe because their handlers read
        // mData only when a result arrives, and results follow taps made after itemView.
        bindViewModel();
        // The "info" argument must hold a RowsInfo. Without it mData is null and itemView fails on
        // its first field access.
        mData = getArguments().getParcelable("info");
        itemView(getView());
        HashMap<String, String> param = new HashMap<>();
        param.put("photo_id", mData.id);
        // Records one show event per body creation, keyed by photo id.
        DialogUtil.clickStatic("todaybest-showpic", "1", param);
    }

    /**
     * A new instance is created on each bindViewModel call and is used by both the handlers and
     * the click listener.
     */
    private BehaviorViewModel behaviorViewModel;

    private void bindViewModel() {
        behaviorViewModel = new BehaviorViewModel();
        // On a successful unlike, the view is reset to the unliked style and the count drops by
        // one. Errors are pushed into toastExceptions, so all failures reach the single handler
        // below.
        behaviorViewModel.disLikeObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // The style argument matches the new is_liked value. For example, a liked
                    // photo with 12 likes becomes unliked with 11 shown.
                    DialogUtil.initPraiseWhite(mContext, 0, tv_collect_num);
                    mData.photo_info.is_liked = 0;
                    mData.counter.like--;
                    DialogUtil.initPraise(mData.counter.like, tv_collect_num);

                }, CustomErrorAction.recordError(throwable -> behaviorViewModel.toastExceptions.onNext(throwable))));
        behaviorViewModel.likeObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    DialogUtil.initPraiseWhite(mContext, 1, tv_collect_num);
                    mData.photo_info.is_liked = 1;
                    mData.counter.like++;
                    DialogUtil.initPraise(mData.counter.like, tv_collect_num);

                }, CustomErrorAction.recordError(throwable -> behaviorViewModel.toastExceptions.onNext(throwable))));
        behaviorViewModel.toastExceptions
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // The message is shown as a toast only when LaunchLogin returns false for this
                    // error.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });
        behaviorViewModel.likePhotoObj.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // data.second is the photo id of the result. Flags and counters change only
                    // when it matches this photo, but the counter view and the collect dialog are
                    // refreshed either way.
                    if (TextUtils.equals(mData.id, data.second)) {
                        mData.photo_info.is_favorited = 1;
                        mData.counter.favorite++;
                    }
                    DialogUtil.initRecommendImgNum(getActivity(), 1, mData.counter.favorite, tv_private);
                    DialogUtil.showCollect(getChildFragmentManager(), data.second);
                }, CustomErrorAction.recordError(throwable -> behaviorViewModel.toastExceptions.onNext(throwable))));
        behaviorViewModel.disLikePhotoObj.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    if (TextUtils.equals(mData.id, data.second)) {
                        mData.photo_info.is_favorited = 0;
                        mData.counter.favorite--;
                    }
                    // The fixed toast text confirms that the favorite was removed.
                    ToastUtil.show(getContext(), "取消收藏成功");
                    DialogUtil.initRecommendImgNum(getActivity(), 0, mData.counter.favorite, tv_private);
                }, CustomErrorAction.recordError(throwable -> behaviorViewModel.toastExceptions.onNext(throwable))));
    }

    /**
     * Like counter view, which also carries the liked or unliked style, assigned in itemView.
     */
    private TextView tv_collect_num;

    /**
     * Looks up every view, routes all taps to the shared listener, fills the views from mData and
     * returns the same view it was given.
     */
    public View itemView(View view) {
        HhzImageView iv_u_icon = (HhzImageView) view.findViewById(R.id.iv_u_icon);
        HhzImageView iv_photo = (HhzImageView) view.findViewById(R.id.iv_photo);
        SearchTag iv_tag = (SearchTag) view.findViewById(R.id.tag);

        TextView tv_u_name = (TextView) view.findViewById(R.id.tv_u_name);
        TextView tv_u_area = (TextView) view.findViewById(R.id.tv_u_area);
        TextView tv_photo_describe = (TextView) view.findViewById(R.id.tv_photo_describe);


        tv_collect_num = (TextView) view.findViewById(R.id.tv_collect_num);
        TextView tv_share_num = (TextView) view.findViewById(R.id.tv_share_num);
        TextView tv_comm_num = (TextView) view.findViewById(R.id.tv_comm_num);
        TextView tvActivityName = (TextView) view.findViewById(R.id.tvActivityName);
        tv_private = (ImgRecommendView) view.findViewById(R.id.tv_private_num);
        tv_collect_num.setOnClickListener(listener);
        tv_private.setOnClickListener(listener);
        tv_comm_num.setOnClickListener(listener);
        tv_share_num.setOnClickListener(listener);
        iv_photo.setOnClickListener(listener);
        iv_u_icon.setOnClickListener(listener);
        tv_u_name.setOnClickListener(listener);
        tvActivityName.setOnClickListener(listener);
        tv_photo_describe.setOnLongClickListener(LongClick);
        DensityUtil.fitViewForDisplayPart(iv_photo, 1, 1, 1);
        HhzImageLoader.loadImageUrlTo(iv_u_icon,
                mData.user_info.avatar);
        HhzImageLoader.loadImageUrlTo(iv_photo, mData.photo_info.pic_url);
        // The photo view's tag holds the original picture url. The activity label's tag holds the
        // whole RowsInfo, which the click handler reads back to open the activity.
        iv_photo.setTag(mData.photo_info.ori_pic_url);
        tvActivityName.setTag(R.id.tag_item, mData);
        DialogUtil.initPraiseWhite(mContext, mData.photo_info.is_liked, tv_collect_num);

        tv_u_name.setText(mData.user_info.nick);
        DialogUtil.initUserSignNoAction(tv_u_name, mData.user_info.type);

        tv_u_area.setText(DialogUtil.getArea(mData.user_info.area));

        // LinkMovementMethod is needed so that the clickable spans built from the remark respond
        // to taps.
        tv_photo_describe.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder ssb = MTextUtils.addClickablePart(mContext, mData.photo_info.remark);

        // The activity label is shown only when an activity id exists, with a collecting prefix
        // added when isActivityCollect is true for that id.
        if (mData.activity.activity_id != null) {
            boolean isDoing = NetRequestUtil.isActivityCollect(mData.activity.activity_id);
            tvActivityName.setVisibility(View.VISIBLE);
            if (isDoing) {
                tvActivityName.setText("正在征集" + " | " + mData.activity.title);
            } else {
                tvActivityName.setText(mData.activity.title);
            }
        } else {
            tvActivityName.setVisibility(View.GONE);
        }
        // tags must be non-null. An empty list hides the tag view.
        if (mData.photo_info.tags.size() != 0) {
            iv_tag.setVisibility(View.VISIBLE);
        } else {
            iv_tag.setVisibility(View.GONE);
        }
        tv_photo_describe.setText(ssb, TextView.BufferType.SPANNABLE);
        // For id "123" the tag becomes "photo_id:123".
        tv_photo_describe.setTag(R.id.tag_item, "photo_id:" + mData.id);
        DialogUtil.initPraise(mData.counter.like, tv_collect_num);
        // Only is_favorited equal to 1 draws the favorited state. Any other value is drawn as not
        // favorited.
        if (mData.photo_info.is_favorited == 1) {
            DialogUtil.initRecommendImgNum(getActivity(), 1, mData.counter.favorite, tv_private);
        }else {
            DialogUtil.initRecommendImgNum(getActivity(), 0, mData.counter.favorite, tv_private);
        }
        DialogUtil.initComment(mData.counter.comment, tv_comm_num);

        return view;
    }

    /**
     * Long-pressing the description opens the dialog. Returning true consumes the press, so no
     * click fires after it.
     */
    View.OnLongClickListener LongClick = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            DialogUtil.showLongClickDialog(mContext, (TextView) v);
            return true;
        }
    };
    private RowsInfo mData;
    /**
     * isCurrentFragment follows setUserVisibleHint and isShowActivity follows onResume and
     * onPause. Screenshot reporting needs both to be true.
     */
    boolean isCurrentFragment, isShowActivity;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isCurrentFragment = true;
        } else {
            isCurrentFragment = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowActivity = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowActivity = false;
    }

    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Views are told apart by resource id, so a view given this listener without a
            // matching case does nothing.
            switch (v.getId()) {
                case R.id.iv_u_icon:
                case R.id.tv_u_name:// 进入用户中心
                    // The source passed on is the simple class name of the tapped view's context.
                    RouterBase.toUserCenter(
                            mData.user_info.uid, v.getContext().getClass().getSimpleName(),
                            mData.photo_info.id, "photo");
                    break;
                case R.id.iv_photo:
                    // The third argument is false here and true in the comment case below, which
                    // otherwise uses the same route.
                    RouterBase.toPhoto(mData.id, null, false, v.getContext().getClass().getSimpleName());
                    break;
                case R.id.tvActivityName:// 去活动
                    RowsInfo data = (RowsInfo) v.getTag(R.id.tag_item);
                    InjoyActivity info = data.activity;
                    InjoyTabActivity.LaunchActivity(v.getContext(),info);
                    break;
                case R.id.tv_collect_num:// 喜欢
                    // The action is chosen from is_liked, but that flag changes only when a result
                    // arrives. Two quick taps therefore send the same action twice.
                    if (mData.photo_info.is_liked == 1)
                        behaviorViewModel.dislike(JApplication.getInstance().getCurrentUserToken(), "1", mData.id, "", "feature", "");
                    else
                        behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), "1", mData.id, "", "feature", "");
                    break;
                case R.id.tv_private_num:
                    // Only is_favorited equal to 0 favorites the photo. Any other value sends the
                    // unfavorite request.
                    if(mData.photo_info.is_favorited == 0) {
                        behaviorViewModel.likePhoto(mData.id);
                    }else {
                        behaviorViewModel.disLikePhoto(mData.id);
                    }
                    break;
                case R.id.tv_comm_num: // 评论
                    RouterBase.toPhoto(mData.id, null, true, v.getContext().getClass().getSimpleName());
                    break;
                case R.id.tv_share_num: // 分享
                    // Share is skipped when share_info is null. Otherwise the object is filled in
                    // place with the current activity, type "photo" and this photo id before the
                    // board opens.
                    if (mData.share_info != null) {
                        mData.share_info.context = getActivity();
                        mData.share_info.type = "photo";
                        mData.share_info.value = mData.id;
                        ShareChangeableUtil.showShareBoard(mData.share_info, false);
                    }
                    break;

            }
        }
    };

    /**
     * Dismisses, through the same child fragment manager, the collect dialog opened after a
     * successful favorite.
     */
    public void closeDialog() {
        DialogUtil.dismissCollect(getChildFragmentManager());
    }

}
