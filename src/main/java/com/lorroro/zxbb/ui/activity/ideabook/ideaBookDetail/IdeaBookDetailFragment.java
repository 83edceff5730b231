/*
 * Shows one idea book: a header with its name, description and owner, then a three-column photo
 * grid that loads page by page, plus an edit mode where photos are picked to remove or to add to
 * another idea book. onViewCreated builds the grid and adapter, subscribes to the view model's
 * result streams in bindViewModle, and then requests the first page. Results come back on the main
 * thread and change photoList in place, and the adapter was handed that list. Selection lives in
 * three places that the code keeps in step by hand: each RowsInfo.isSelected flag, the
 * selectedPhoto list and the selectPhotoCount counter. A local broadcast action tied to the host
 * activity's hash code carries load-more requests in and refresh notices out.
 */
package com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.flipImage.FlipImageActivity;
import com.lorroro.zxbb.ui.activity.ideabook.editIdeaBook.EditIdeaBookActivity;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.bean.UserIdeaBookInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentGridLayoutManager;
import com.lorroro.zxbb.ui.viewModel.IdeaBookDetailViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.PhotoItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class IdeaBookDetailFragment extends BaseLifeCycleSupportFragment {
    public static final String ARG_IDEABOOK_INFO = "ideabook_info";
    public static final String ARG_USER_NAME = "user_name";
    public static final String ARG_USER_AVATAR = "user_avatar";
    private WrapContentGridLayoutManager layoutManager;
    private IdeaBookDetailViewModel ideabookDetailViewModel;
    /**
     * This is the list the adapter was given. It is changed in place by appends on each page and
     * by removals after deletes.
     */
    private List<RowsInfo> photoList = new ArrayList<>();
    /**
     * Holds photos whose removal request is in flight. The success handlers drop exactly these
     * photos from photoList, then clear this list, either directly or through
     * setIsEditMode(false).
     */
    private List<RowsInfo> deletePhotoList = new ArrayList<>();
    /**
     * This is the paging cursor: last_id from the most recent page, handed to loadMorePageHelper
     * as the next start.
     */
    private String lastId = "";
    private IdeaBookInfo ideaBookInfo;
    private UserIdeaBookInfo userIdeaBookInfo;
    /**
     * Holds the currently picked photos. The adapter also receives this list, so it must match the
     * isSelected flags.
     */
    private ArrayList<RowsInfo> selectedPhoto = new ArrayList<>();
    private String userName;
    private String userAvatar;

    @BindView(R.id.rvIdeaBook)
    HhzRecyclerView rvIdeaBook;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.rlEditMode)
    RelativeLayout rlEditMode;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSelectPhotoCount)
    TextView tvSelectPhotoCount;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Handles taps on share-board items. Each item carries its icon resource id under tag_item,
     * and that id picks the action: the edit icon opens the edit screen for a result, and the
     * picture icon enters edit mode.
     */
    View.OnClickListener onOtherOperationClickListener = otherOperationItemView -> {
        switch ((int) otherOperationItemView.getTag(R.id.tag_item)) {
            case R.mipmap.share_edit_ideabook:
                EditIdeaBookActivity.LaunchEditIdeaBookActivityForResult(this, ideaBookInfo.ideabook_id, IdeaBookDetailActivity.REQUEST_EDIT_IDEABOOK);
                break;
            case R.mipmap.share_edit_ideabook_pic:
                setIsEditMode(true);
                break;
        }
    };

    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvIdeaBookName)
    TextView tvIdeaBookName;
    @BindView(R.id.tvPhotoCount)
    TextView tvPhotoCount;
    @BindView(R.id.tvIdeaBookDesc)
    TextView tvIdeaBookDesc;

    @BindView(R.id.tvDelete)
    TextView tvDelete;

    @BindView(R.id.tvAddToOtherIdeabook)
    TextView tvAddToOtherIdeabook;

    @BindView(R.id.viewHead)
    View viewHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;

    /**
     * Counts the selected photos. It goes up or down by one on each toggle in edit mode and is
     * reset to 0 only by setIsEditMode(false).
     */
    private int selectPhotoCount;
    IdeaBookPhotoAdapter ideaBookPhotoAdapter;
    HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment IdeaBookDetailFragment.
     */
    public static IdeaBookDetailFragment newInstance(IdeaBookInfo ideaBookInfo, String userName, String userAvatar) {
        // The arguments go into a Bundle so that onCreate can read them back, including when the
        // system recreates the fragment.
        IdeaBookDetailFragment fragment = new IdeaBookDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IDEABOOK_INFO, ideaBookInfo);
        args.putString(ARG_USER_NAME, userName);
        args.putString(ARG_USER_AVATAR, userAvatar);
        fragment.setArguments(args);
        return fragment;
    }

    public IdeaBookDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, ideaBookInfo, userName and userAvatar stay null.
        if (getArguments() != null) {
            ideaBookInfo = getArguments().getParcelable(ARG_IDEABOOK_INFO);
            userName = getArguments().getString(ARG_USER_NAME);
            userAvatar = getArguments().getString(ARG_USER_AVATAR);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_idea_book_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // The action name ends with the host activity's hashCode, so only senders and receivers of
        // this same activity instance match. The same string is rebuilt for the broadcast sent
        // after a page loads.
        intentFilter.addAction("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
        localBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

        // The description row is hidden when the description is null or empty, and its text is set
        // only when there is something to show.
        tvIdeaBookDesc.setVisibility(TextUtils.isEmpty(ideaBookInfo.description) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(ideaBookInfo.description)) {
            tvIdeaBookDesc.setText(ideaBookInfo.description);
        }
        tvIdeaBookName.setText(ideaBookInfo.name);
        tvUserName.setText(userName);

        // viewHead starts hidden and is never made visible again anywhere in this class.
        viewHead.setVisibility(View.INVISIBLE);
        layoutManager = new WrapContentGridLayoutManager(getActivity(), 3);
        // This is a 3 dp gap converted to pixels for a 3-column grid, matching the span count
        // given to the layout manager.
        PhotoItemDecoration discoverItemDecoration = new PhotoItemDecoration(DensityUtil.dip2px(getActivity(), 3.0f), 3, 1, 1);
        rvIdeaBook.addItemDecoration(discoverItemDecoration);
        rvIdeaBook.setLayoutManager(layoutManager);
        // In edit mode a tap toggles selection. Otherwise a photo flagged is_del is queued for
        // removal, and a live photo opens the image flipper at that position.
        ideaBookPhotoAdapter = new IdeaBookPhotoAdapter(getActivity(), photoList, userName, userAvatar, selectedPhoto, ideaBookInfo, itemView -> {
            if (ideaBookPhotoAdapter.isEditMode()) {
                RowsInfo photoInfo = (RowsInfo) itemView.getTag(R.id.tag_item);
                photoInfo.isSelected = !photoInfo.isSelected;
                // The buttons are enabled on every selection but disabled only when the counter
                // drops to 0. For example, selecting two photos and then unselecting one leaves
                // them enabled with a count of 1.
                if (photoInfo.isSelected) {
                    ++selectPhotoCount;
                    tvDelete.setEnabled(true);
                    tvAddToOtherIdeabook.setEnabled(true);
                } else {
                    --selectPhotoCount;
                    if (selectPhotoCount == 0) {
                        tvDelete.setEnabled(false);
                        tvAddToOtherIdeabook.setEnabled(false);
                    }
                }
                // Selecting passes 1 and unselecting passes -1, so selectedPhoto gains or loses
                // this photo in step with its flag.
                dealWithAction(photoInfo, photoInfo.isSelected ? 1 : -1);
                SpannableString msp = new SpannableString(getString(R.string.ideabook_select_photo_count, "" + selectPhotoCount));
                // The span enlarges 1.5 times the characters starting at index 4, for as many
                // characters as the count has digits. For example, a count of 12 has length 2, so
                // the span covers indexes 4 to 6.
                msp.setSpan(new RelativeSizeSpan(1.5f), 4, String.valueOf(selectPhotoCount).length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSelectPhotoCount.setText(msp);
                ideaBookPhotoAdapter.notifyDataSetChanged();
            } else {
                RowsInfo photoInfo = (RowsInfo) itemView.getTag(R.id.tag_item);
                if (photoInfo.is_del) {
                    deletePhotoList.add(photoInfo);
                    // Only this one photo is sent for removal. deletePhotoList holds it until
                    // unCollectPhotoDeadLoadingObs succeeds.
                    ideabookDetailViewModel.unCollectPhotoDead(JApplication.getInstance().getCurrentUserToken(), photoInfo.id);
                } else {
                    int itemPosition = (Integer) itemView.getTag(R.id.tag_position);
                    // The flipper reads the photos from the application object, and itemPosition
                    // indexes photoList. For example, tag_position 4 opens at the fifth photo and
                    // reads that photo's uid for act_params.
                    JApplication.getInstance().setPhotoList(photoList);
                    String act_params = "uid=" + photoList.get(itemPosition).user_info.uid + "&ideabook_id=" + ideaBookInfo.id;
                    FlipImageActivity.LaunchFilpImageActivity(getActivity(), itemPosition, "tag_ideabook", "leftright-folderCollect", act_params);
                }
            }
        }, avatarView -> {
            // This does nothing until the detail response has set userIdeaBookInfo, so the avatar
            // opens the owner's user center only after the first load.
            if (userIdeaBookInfo != null && userIdeaBookInfo.userInfo != null) {
                RouterBase.toUserCenter(userIdeaBookInfo.userInfo.getUid(), getActivity().getClass().getSimpleName(), userIdeaBookInfo.ideaBookInfo.id,
                        "collection");
            }
        });
        rvIdeaBook.setAdapter(ideaBookPhotoAdapter);
        // Header and bottom views take all 3 columns, and each photo takes 1, giving three photos
        // per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return !ideaBookPhotoAdapter.isHeaderView(position) &&
                        !ideaBookPhotoAdapter.isBottomView(position) ?
                        1 : layoutManager.getSpanCount();
            }
        });

        // The subscriptions are made before the first request is sent, so the detail result and
        // any error have a handler when they are emitted.
        bindViewModle();
        // The helper calls this loader with the cursor for the next page. The empty string is its
        // start value until setNextStart replaces it with last_id.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(nextPage ->
                ideabookDetailViewModel.getMoreIdeaBookPhoto(JApplication.getInstance().getCurrentUserToken(),
                        ideaBookInfo.ideabook_id, nextPage), "");
        loadMorePageHelper.attachToRecyclerView(rvIdeaBook);

        loadingView.showLoading();
        ideabookDetailViewModel.getIdeaBookDetail(JApplication.getInstance().getCurrentUserToken(), ideaBookInfo.ideabook_id);
    }

    /**
     * The action is 1 to add and -1 to remove the first entry with an equal id. Any other value
     * changes nothing.
     */
    private void dealWithAction(RowsInfo photoInfo, int action) {
        if (action == 1) {
            selectedPhoto.add(photoInfo);
        } else if (action == -1) {
            for (int i = 0; i < selectedPhoto.size(); i++) {
                if (TextUtils.equals(photoInfo.id, selectedPhoto.get(i).id)) {
                    selectedPhoto.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Subscribes on the main thread and bound to the fragment's lifecycle to each view model
     * stream. Each handler updates photoList, selection state, the adapter and the loading view.
     */
    private void bindViewModle() {
        ideabookDetailViewModel = new IdeaBookDetailViewModel();
        ideabookDetailViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // A session error hands control to the login screen and closes this activity.
                    // Otherwise the error is either shown as a message, ending the loading state,
                    // or shown as a retry view that re-requests the detail.
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                        if (ShowErrorMsgUtils.showError(getActivity(), exc)) {
                            loadingView.loadingComplete();
                        } else {
                            loadingView.showError(getString(R.string.error_msg), retryView -> {
                                ideabookDetailViewModel.getIdeaBookDetail(JApplication.getInstance().getCurrentUserToken(), ideaBookInfo.ideabook_id);
                            });
                        }
                    }
                });
        ideabookDetailViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });
        ideabookDetailViewModel.loadMoreExcptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // A failed page only marks the helper as failed, and it leaves already loaded
                    // photos in place.
                    loadMorePageHelper.setLoadMoreFailed();
                });
        /** 批量删除图片 */
        ideabookDetailViewModel.unCollectPhotoLoadingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(suc -> {
                    loadingView.loadingComplete();
                    // removeAll uses equals on RowsInfo. The same objects sit in both lists, so
                    // the removed entries are exactly the ones queued on confirm.
                    photoList.removeAll(deletePhotoList);
                    selectedPhoto.removeAll(deletePhotoList);
                    // This reads selectPhotoCount before setIsEditMode(false) resets it to 0.
                    // Reversing these two lines would subtract nothing.
                    ideaBookPhotoAdapter.deletePhotoCount(selectPhotoCount);

                    setIsEditMode(false);
                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    if (ideaBookPhotoAdapter.getContentItemCount() <= 0) { // 当删除了所有的照片，显示为空页面
                        loadingView.showEmpty(R.mipmap.icon_sleep, getString(R.string.ideabook_is_empty));
                    }
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                    }
                    // The grid returns to the top, including the header, after leaving edit mode.
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }, CustomErrorAction.recordError(throwable -> {
                    ideabookDetailViewModel.toastExceptionObs.onNext(throwable);
                })));
        /** 获取图集详情 */
        ideabookDetailViewModel.ideaBookDetailObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((ideabookDetail) -> {
                    // A response without data changes nothing, so the loading view stays as it
                    // was.
                    if (ideabookDetail.data != null) {
                        lastId = ideabookDetail.data.collectPhotos.last_id;
                        loadMorePageHelper.setNextStart(ideabookDetail.data.collectPhotos.is_over, lastId);
                        userIdeaBookInfo = ideabookDetail.data.userIdeaBookInfo;
                        photoList.addAll(ideabookDetail.data.collectPhotos.rows);
                        loadingView.loadingComplete();
                        // The server's copy replaces the info passed in arguments, and from then
                        // on the owner's type is stored on it for the adapter.
                        ideaBookInfo = userIdeaBookInfo.ideaBookInfo;
                        ideaBookInfo.user_type = userIdeaBookInfo.userInfo.getType();
                        ideaBookPhotoAdapter.setIdeaBookInfo(ideaBookInfo);
                        ideaBookPhotoAdapter.setUserInfo(userIdeaBookInfo.userInfo.getNick(), userIdeaBookInfo.userInfo.getAvatar());
                        ideaBookPhotoAdapter.notifyDataSetChanged();
                        tvIdeaBookDesc.setText(ideaBookInfo.description);
                        tvIdeaBookDesc.setVisibility(TextUtils.isEmpty(ideaBookInfo.description) ? View.GONE : View.VISIBLE);
                        if (ideaBookPhotoAdapter.getContentItemCount() <= 0) {
                            loadingView.showEmpty(R.mipmap.icon_sleep, getString(R.string.ideabook_is_empty));
                        }
                    }
                });
        /** 删除已经死亡图片 */
        ideabookDetailViewModel.unCollectPhotoDeadLoadingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(date -> {
                    photoList.removeAll(deletePhotoList);
                    // Exactly one is subtracted because a dead photo is removed on its own tap.
                    // deletePhotoList is cleared afterwards, ready for the next tap.
                    ideaBookPhotoAdapter.deletePhotoCount(1);

                    ideaBookPhotoAdapter.notifyDataSetChanged();
                    ToastUtil.show(getActivity(),  getString(R.string.ideabook_photo_already_removed));
                    deletePhotoList.clear();
                    if (ideaBookPhotoAdapter.getContentItemCount() <= 0) { // 当删除了所有的照片，显示为空页面
                        loadingView.showEmpty(R.mipmap.icon_sleep, getString(R.string.ideabook_is_empty));
                    }
                    if (onIdeaBookInfoChangedListener != null) {
                        onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    ideabookDetailViewModel.toastExceptionObs.onNext(throwable);
                })));
        /** 加载更多图集图片 */
        ideabookDetailViewModel.ideaBookPhotoLoadMoreObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<InjoyActivityInfo>>(data -> {
                            // The cursor advances before the helper is told whether more pages
                            // exist (is_over).
                            lastId = data.data.last_id;
                            loadMorePageHelper.setNextStart(data.data.is_over, lastId);

                            photoList.addAll(data.data.rows);
                            ideaBookPhotoAdapter.notifyDataSetChanged();
                            // The application's photo list is set to only the new rows, not the
                            // whole photoList. Then the same per-activity action is broadcast with
                            // needRefreshVp.
                            JApplication.getInstance().setPhotoList(data.data.rows);
                            Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
                            intent.putExtra("needRefreshVp", true);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        }, CustomErrorAction.recordError(throwable -> {
                            ideabookDetailViewModel.toastExceptionObs.onNext(throwable);
                        })));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is set only when the host activity implements the interface. Otherwise
        // change notices are skipped by the null checks.
        if (activity instanceof OnIdeaBookInfoChangedListener) {
            onIdeaBookInfoChangedListener = (OnIdeaBookInfoChangedListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onIdeaBookInfoChangedListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // This unregisters the receiver that onViewCreated registered on the same
        // LocalBroadcastManager.
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.tvDelete, R.id.ivClose, R.id.tvAddToOtherIdeabook})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // All flags and the selectedPhoto list are cleared here, and setIsEditMode(false)
                // then resets the counter and deletePhotoList.
                Stream.of(photoList).forEach(photo -> photo.isSelected = false);
                selectedPhoto.clear();
                setIsEditMode(false);

                ideaBookPhotoAdapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(0, 0);
                break;
            case R.id.ivLeft:
                getActivity().onBackPressed();
                break;
            case R.id.ivRight:
                // The share board offers edit actions only to the idea book's owner. When share
                // data exists, ownership is checked against JApplication.userDataInfo.uid. Without
                // share data it is checked against the current user uid, and a non-owner then gets
                // nothing.
                if (userIdeaBookInfo != null) {
                    if (userIdeaBookInfo.share != null) {
                        userIdeaBookInfo.share.context = getActivity();
                        userIdeaBookInfo.share.type = "ideabook";
                        userIdeaBookInfo.share.value = String.valueOf(ideaBookInfo.ideabook_id);
                        if (userIdeaBookInfo.userInfo != null &&
                                userIdeaBookInfo.userInfo.getUid() != null &&
                                userIdeaBookInfo.userInfo.getUid().equals(JApplication.userDataInfo.uid)) {
                            ArrayList<Integer> picList= new ArrayList<>();
                            ArrayList<String> titleList = new ArrayList<>();
                            titleList.add(getActivity().getResources().getString(R.string.ideabook_edit_ideabook));
                            picList.add(R.mipmap.share_edit_ideabook);
                            // The manage-photos option is offered only when at least one photo has
                            // loaded.
                            if (photoList.size() > 0) {
                                titleList.add(getActivity().getResources().getString(R.string.ideabook_manage_photo));
                                picList.add(R.mipmap.share_edit_ideabook_pic);
                            }
                            ShareChangeableUtil.showShareBoardWithOperation(userIdeaBookInfo.share, titleList, picList, onOtherOperationClickListener, false);
                        } else {
                            ShareChangeableUtil.showShareBoard(userIdeaBookInfo.share, false);
                        }
                    } else if (userIdeaBookInfo.userInfo != null &&
                            userIdeaBookInfo.userInfo.getUid() != null &&
                            userIdeaBookInfo.userInfo.getUid().equals(JApplication.getInstance().getCurrentUserUid())) {
                        ArrayList<Integer> picList= new ArrayList<>();
                        ArrayList<String> titleList = new ArrayList<>();
                        titleList.add(getActivity().getResources().getString(R.string.ideabook_edit_ideabook));
                        picList.add(R.mipmap.share_edit_ideabook);
                        if (photoList.size() > 0) {
                            titleList.add(getActivity().getResources().getString(R.string.ideabook_manage_photo));
                            picList.add(R.mipmap.share_edit_ideabook_pic);
                        }
                        ShareChangeableUtil.showShareBoardWithOperation(getActivity(), titleList, picList, onOtherOperationClickListener, false);
                    }
                }
                break;
            case R.id.tvDelete:
                /** 编辑模式下删除所选图片 */
                if (selectPhotoCount > 0) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(R.string.ideabook_confirm_remove_photo_prompt)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                dialog.dismiss();
                            }).setPositiveButton(R.string.sure, (dialog, which) -> {
                                loadingView.showLoading();
                                StringBuffer stringBuffer = new StringBuffer();
                                Stream.of(photoList)
                                        .filter(photo -> photo.isSelected)
                                        .forEach(photo -> {
                                            stringBuffer.append(photo.id + ",");
                                            deletePhotoList.add(photo);
                                        });
                                ideabookDetailViewModel.unCollectPhoto(JApplication.getInstance().getCurrentUserToken(), ideaBookInfo.ideabook_id,
                                        stringBuffer.substring(0, stringBuffer.length() - 1));
                            }).create();
                    alertDialog.show();
                }
                break;
            case R.id.tvAddToOtherIdeabook:
                /** 编辑模式下把所选图片添加到其他图集 */
                if (selectPhotoCount > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    Stream.of(photoList)
                            .filter(photo -> photo.isSelected)
                            .forEach(photo -> stringBuffer.append(photo.id + ","));
                    DialogUtil.showCollect(getFragmentManager(), stringBuffer.substring(0, stringBuffer.length() - 1), 1, String.valueOf(ideaBookInfo.ideabook_id));
                }
                break;
            default:
                break;
        }
    }

    /**
     * RESULT_DELETE_SUCCESS closes the host with RESULT_OK. RESULT_EDIT_SUCCESS copies only the
     * name and description from the returned ideabook_info and refreshes the header.
     */
    public void editIdeabookResult(int resultCode, Intent data) {
        if (resultCode == RESULT_DELETE_SUCCESS) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (resultCode == RESULT_EDIT_SUCCESS) {
            IdeaBookInfo updateIdeabookInfo = data.getParcelableExtra("ideabook_info");
            ideaBookInfo.name = updateIdeabookInfo.name;
            ideaBookInfo.description = updateIdeabookInfo.description;
            tvIdeaBookDesc.setText(ideaBookInfo.description);
            tvIdeaBookName.setText(ideaBookInfo.name);
            tvIdeaBookDesc.setVisibility(TextUtils.isEmpty(ideaBookInfo.description) ? View.GONE : View.VISIBLE);
            ideaBookPhotoAdapter.notifyDataSetChanged();
            if (onIdeaBookInfoChangedListener != null) {
                onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
            }
        }
    }

    /**
     * Dismisses the collect dialog, then clears every selection flag and the selectedPhoto list,
     * leaves edit mode and scrolls to the top. Finally it tells the host that the idea book
     * changed.
     */
    public void setResultOk() {
        DialogUtil.dismissCollect(getChildFragmentManager());
        Stream.of(photoList)
                .filter(photo -> photo.isSelected)
                .forEach(photo -> photo.isSelected = false);
        selectedPhoto.clear();

        setIsEditMode(false);
        ideaBookPhotoAdapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(0, 0);

        if (onIdeaBookInfoChangedListener != null) {
            onIdeaBookInfoChangedListener.onIdeaBookInfoChanged(true);
        }
    }

    public interface OnIdeaBookInfoChangedListener {
        void onIdeaBookInfoChanged(boolean isNeedRefreshIdeaBookInfo);
    }

    /**
     * This is set in onAttach and cleared in onDetach, so callers null-check it before use.
     */
    private OnIdeaBookInfoChangedListener onIdeaBookInfoChangedListener;

    /**
     * These result codes are compared in editIdeabookResult.
     */
    public static final int RESULT_DELETE_SUCCESS = 2;
    public static final int RESULT_EDIT_SUCCESS = 3;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Load-more fires only when the intent has a loadMore extra and its type is
            // tag_ideabook. The new page then arrives through ideaBookPhotoLoadMoreObs.
            if (intent.hasExtra("loadMore") &&
                    intent.hasExtra("type") &&
                    intent.getStringExtra("type").equals("tag_ideabook")) {
                loadMorePageHelper.clickLoadMore();
            }
        }
    };

    /**
     * Entering edit mode swaps the toolbar buttons and scrolls to position 1, just past the
     * header. Leaving it resets the counter, disables both action buttons and clears
     * deletePhotoList. isSelected flags and selectedPhoto are left to the caller.
     */
    void setIsEditMode(boolean isEditMode) {
        if (isEditMode) {
            rlEditMode.setVisibility(View.VISIBLE);
            ideaBookPhotoAdapter.setEditMode(true);
            ideaBookPhotoAdapter.notifyDataSetChanged();
            ivClose.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.GONE);
            ivLeft.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.ideabook_manage_photo));
            // Unlike the item click handler, this sets the count text without the enlarged span.
            SpannableString msp = new SpannableString(getString(R.string.ideabook_select_photo_count, "" + selectPhotoCount));
            tvSelectPhotoCount.setText(msp);

            layoutManager.scrollToPositionWithOffset(1, 0);
        } else {
            rlEditMode.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
            ideaBookPhotoAdapter.setEditMode(false);
            selectPhotoCount = 0;
            ivLeft.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.ideabook_ideabook));
            tvDelete.setEnabled(false);
            tvAddToOtherIdeabook.setEnabled(false);
            deletePhotoList.clear();
        }
    }

    /**
     * This dismisses the collect dialog through the child fragment manager, the same one
     * setResultOk uses.
     */
    public void closeCollectDilog() {
        DialogUtil.dismissCollect(getChildFragmentManager());
    }
}
