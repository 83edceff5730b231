/*
 * Shows a user's collected photos in a three-column grid, filtered by tag tabs, with an edit mode
 * for selecting photos to remove or to add to another ideabook. onViewCreated sets up the grid,
 * the load-more helper and the view-model subscriptions, then requests the tags. Those tags become
 * tabs, and selecting a tab resets the list and requests the first page for that tab's text. Each
 * page appends rows, advances the lastId cursor and broadcasts a refresh on an action tied to the
 * host activity. Selection state lives in three places that must stay in step: the per-photo
 * isSelected flags, the selectedPhoto list shared with the adapter, and the selectPhotoCount
 * counter.
 */
package com.lorroro.zxbb.ui.activity.ideabook.allCollectPhoto;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.flipImage.FlipImageActivity;
import com.lorroro.zxbb.ui.activity.mapdepot.HotTagInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentGridLayoutManager;
import com.lorroro.zxbb.ui.viewModel.AllCollectPhotoViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.PhotoItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class AllCollectPhotoFragment extends BaseLifeCycleSupportFragment {
    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    public static final String ARG_PHOTO_COUNT = "photo_count";
    public static final String ARG_UID = "uid";
    public static final int REQUEST_ADD_TO_OTHER_IDEABOOK = 1;

    /**
     * Total photo count kept as a decimal string. Each page response replaces it, and removals
     * decrement it through Integer.parseInt, so it has to stay a parseable number.
     */
    private   String       photoCount;
    /**
     * Owner of the collection being shown. onViewCreated compares it with the current user to
     * decide whether the edit button stays visible.
     */
    private   String       uid;
    @BindView(R.id.ivClose)
    ImageView         ivClose;
    @BindView(R.id.ivLeft)
    ImageView         ivLeft;//返回

    private AllCollectPhotoAdapter  allCollectPhotoAdapter;
    @BindView(R.id.recycleView)
    HhzRecyclerView mRecycleView;
    @BindView(R.id.loadingView)
    HHZLoadingView           loadingView;
    private AllCollectPhotoViewModel allCollectPhotoViewModel;
    @BindView(R.id.tvTitle)
    TextView                 tvTitle;
    @BindView(R.id.tvRight)
    TextView                 tvRight;
    @BindView(R.id.tvDelete)
    TextView                 tvDelete;
    @BindView(R.id.tabLayout)
    TabLayout                mTabLayout;
    @BindView(R.id.tvAddToOtherIdeabook)
    TextView                 tvAddToOtherIdeabook;
    @BindView(R.id.rlEditMode)
    RelativeLayout           rlEditMode;
    @BindView(R.id.tvSelectPhotoCount)
    TextView                 tvSelectPhotoCount;

    /**
     * Photos confirmed in the remove dialog. They are taken out of photoList once the server
     * confirms the removal, and the list is cleared whenever edit mode is left.
     */
    private List<RowsInfo>                   deletePhotoList             = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged redraws the grid.
     */
    private List<RowsInfo>                   photoList        = new ArrayList<>();
    private ArrayList<String> mTitleData     = new ArrayList<>();
    private WrapContentGridLayoutManager layoutManager;
    /**
     * Paging cursor: empty means the first page, and each response sets it from last_id. The
     * load-error handler uses this emptiness to choose between a full retry view and a toast.
     */
    private String                   lastId                      = "";
    /**
     * Incremented and decremented as photos are toggled. It is reset to 0 only when edit mode is
     * left.
     */
    private int                      selectPhotoCount;//选中的个数
    /**
     * Text of the selected tab, sent with every page request including load-more requests.
     */
    private String mKeyword      = "";

    /**
     * TabLayout selects the first tab added when none is selected yet, so adding the tag tabs
     * fires this listener and starts the first photo load.
     */
    TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            resetData();
            mKeyword = tab.getText().toString();
            // resetData has just emptied lastId, so this call asks for page one of the newly
            // chosen tab.
            allCollectPhotoViewModel.getAllCollectPhoto(JApplication.getInstance().getCurrentUserToken(), mKeyword,lastId);
        }


        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * The deleted-source photo whose single removal is in flight. The success handler removes
     * exactly this object from photoList and then clears the field.
     */
    private RowsInfo deletePhotoInfo;

    /**
     * Passed to the adapter. dealWithAction appends a photo on select and removes it by id on
     * deselect.
     */
    private ArrayList<RowsInfo> selectedPhoto = new ArrayList<>();

    public static AllCollectPhotoFragment newInstance(String photoCount,String uid) {
        AllCollectPhotoFragment fragment = new AllCollectPhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHOTO_COUNT, photoCount);
        args.putString(ARG_UID, uid);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only if the fragment was built without newInstance, which leaves
        // photoCount and uid null.
        if (getArguments() != null) {
            photoCount = getArguments().getString(ARG_PHOTO_COUNT);
            uid = getArguments().getString(ARG_UID);
        }
    }

    /**
     * Empties the list and the cursor, redraws the now-empty grid, shows loading and resets the
     * load-more helper, leaving the caller to send the new first-page request. The adapter and the
     * helper must already exist, so this can run only after onViewCreated.
     */
    private void resetData(){
        loadingView.loadingComplete();
        lastId = "";
        photoList.clear();
        loadingView.loadingComplete();
        allCollectPhotoAdapter.notifyDataSetChanged();
        loadingView.showLoading();
        loadMorePageHelper.refreshPage();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // The host activity's hashCode is appended to the action so that only broadcasts aimed at
        // this activity instance arrive. The page handler sends on the same action.
        intentFilter.addAction("com.zhuqu.m.flip.rceiver"+ getActivity().hashCode());
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setOnTabSelectedListener(tabListener);
        // When the collection belongs to someone else, the edit button is hidden, so edit mode
        // cannot be entered.
        if(!uid.equals(JApplication.getInstance().getCurrentUserUid())){
            tvRight.setVisibility(View.GONE);
        }

        // Three columns, with 3dp spacing converted to pixels for the item decoration.
        layoutManager = new WrapContentGridLayoutManager(getActivity(),3);
        int itemSpacing = DensityUtil.dip2px(getActivity(),3f);
        PhotoItemDecoration itemDecoration = new PhotoItemDecoration(itemSpacing,3,0,1);
        mRecycleView.addItemDecoration(itemDecoration);
        mRecycleView.setLayoutManager(layoutManager);
        allCollectPhotoAdapter = new AllCollectPhotoAdapter(getActivity(),photoList,selectedPhoto,mOnClickListener);
        mRecycleView.setAdapter(allCollectPhotoAdapter);
        mRecycleView.addOnScrollListener(onScrollListener);
        // Header and bottom items span all three columns, and each photo takes one cell. For
        // example, a header at position 0 gets span 3 and the photo at position 1 gets span 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return allCollectPhotoAdapter.isHeaderView(position) || allCollectPhotoAdapter.isBottomView(position) ?
                        layoutManager.getSpanCount() : 1;
            }
        });
        // The helper calls back with the next start cursor. It begins at "" and advances through
        // setNextStart on each page response.
        loadMorePageHelper = new
                HhzLoadMorePageHelper<String>(start -> {
            allCollectPhotoViewModel.getAllCollectPhoto(JApplication.getInstance().getCurrentUserToken(), mKeyword,start);
        }, "");
        loadMorePageHelper.attachToRecyclerView(mRecycleView);
        bindViewModle();
        // Only the tags are requested here. Photos load once the first tab is added and selected.
        allCollectPhotoViewModel.getIntelligentTag();
        loadingView.showLoading();
    }

    /**
     * In edit mode a tap toggles the photo's selection. Otherwise a photo flagged is_del is
     * removed from the collection on the spot, and any other photo opens the full-screen viewer at
     * its position.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(allCollectPhotoAdapter.isEditMode()){
                RowsInfo photo = (RowsInfo) v.getTag(R.id.tag_item);
                photo.isSelected = !photo.isSelected;
                if(photo.isSelected){
                    selectPhotoCount++;

                    tvDelete.setEnabled(true);
                    tvAddToOtherIdeabook.setEnabled(true);
                }else{
                    selectPhotoCount--;
                    if(selectPhotoCount == 0){
                        tvDelete.setEnabled(false);
                        tvAddToOtherIdeabook.setEnabled(false);
                    }
                }
                dealWithAction(photo,photo.isSelected ? 1 : -1);
                SpannableString msp = new SpannableString(getString(R.string.ideabook_select_photo_count,""+ selectPhotoCount));
                // Enlarges the count's digits: the span starts at index 4 and covers as many
                // characters as the count has digits. For example, a count of 12 spans indices 4
                // to 6. This relies on the formatted string placing the number at index 4.
                msp.setSpan(new RelativeSizeSpan(1.5f),4,(""+selectPhotoCount).length()+4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSelectPhotoCount.setText(msp);
                allCollectPhotoAdapter.notifyDataSetChanged();
            }else{

                final RowsInfo photo = (RowsInfo) v.getTag(R.id.tag_item);
                if(photo.is_del){
                    deletePhotoInfo = photo;
                    allCollectPhotoViewModel.unCollectPhotoDead(JApplication.getInstance().getCurrentUserToken(),photo.id);
                }else{
                    int position = (int) v.getTag(R.id.tag_position);
                    // The viewer reads the photo list from the application object, so the list is
                    // stored there before launching.
                    JApplication.getInstance().setPhotoList(photoList);
                    FlipImageActivity.LaunchFilpImageActivity(getActivity(),position,
                            "tag_all_collect","leftright-userCollect","uid="+uid);
                }
            }
        }
    };

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Shows the count label while scrolling down, or when scrolling up while it is hidden.
            // An idle scroll state hides it again.
            if (dy > 0 || (dy < 0 && mTvMessage.getVisibility() == View.GONE)) {
                mTvMessage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mTvMessage.getVisibility() == View.VISIBLE) {
                mTvMessage.setVisibility(View.GONE);
            }
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only load-more requests tagged with this screen's type trigger the next page.
            if (intent.hasExtra("loadMore") && intent.hasExtra("type") && intent.getStringExtra("type").equals("tag_all_collect")) {
                loadMorePageHelper.clickLoadMore();
            }
        }
    };

    /**
     * 记录选中的条目
     */
    private void dealWithAction(RowsInfo photo,int action){
        // An action of 1 appends the photo. An action of -1 removes the first entry with the same
        // id, so a different object for the same photo still matches. Any other value changes
        // nothing.
        if(action == 1){
            selectedPhoto.add(photo);
        }else if(action == -1){
            for(int i=0; i<selectedPhoto.size(); i++){
                if(TextUtils.equals(photo.id,selectedPhoto.get(i).id)){
                    selectedPhoto.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * An empty tag list means nothing has been collected, so the empty state is shown and the edit
     * button is greyed out and made unclickable. Otherwise each tag becomes a tab in server order.
     */
    private void initResponseTitleData(HotTagInfo  data){
        if(data.rows.size() == 0){
            loadingView.loadingComplete();
            loadingView.showEmpty(R.mipmap.icon_sleep, "你还没有收藏过图片");
            tvRight.setTextColor(getResources().getColor(R.color.num_color));
            tvRight.setClickable(false);
        }else{
            mTitleData.clear();
            mTitleData.addAll(data.rows);
            for(int i=0; i<mTitleData.size(); i++){
                TabLayout.Tab tabTemp = mTabLayout.newTab();
                tabTemp.setText(mTitleData.get(i));
                mTabLayout.addTab(tabTemp);
            }
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvDelete,R.id.ivClose,R.id.tvAddToOtherIdeabook})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                setIsEditMode(false);
                // Clearing every flag and the selection list keeps the adapter's view consistent.
                // The counter itself is reset by setIsEditMode(false) just above.
                Stream.of(photoList).forEach(photo -> photo.isSelected = false);
                selectedPhoto.clear();
                allCollectPhotoAdapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(0,0);
                break;
            case R.id.ivLeft:
                getActivity().onBackPressed();
                break;
            case R.id.tvAddToOtherIdeabook:
                // Joins the ids of the selected photos with commas and drops the trailing comma.
                // For example, ids 5 and 9 become "5,9".
                if(selectPhotoCount > 0) {
                    StringBuffer stringBuffer = new StringBuffer();

                    Stream.of(photoList).filter(photo -> photo.isSelected)
                    .forEach(photo -> stringBuffer.append(photo.id + ","));
                    DialogUtil.showCollect(getFragmentManager(), stringBuffer.substring(0, stringBuffer.length() - 1),1, "");
                }
                break;
            case R.id.tvDelete:
                if(selectPhotoCount > 0) {
                    AlertDialog alertDialog = new AlertDialog
                            .Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(R.string.ideabook_confirm_remove_allcollect_photo_prompt)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .setPositiveButton(R.string.remove, (dialog, which) -> {
                                // Confirming the dialog records each selected photo in
                                // deletePhotoList, so they can be removed locally after success,
                                // and sends their ids comma-joined as in the add action.
                                loadingView.showLoading();
                                //记录拼接删除的字符串
                                StringBuffer stringBuffer = new StringBuffer();
                                Stream.of(photoList).filter(photo -> photo.isSelected)
                                        .forEach(photo -> {
                                            stringBuffer.append(photo.id + ",");
                                            deletePhotoList.add(photo);
                                        });

                                allCollectPhotoViewModel.unCollectPhoto(JApplication.getInstance().getCurrentUserToken(), stringBuffer.substring(0, stringBuffer.length() - 1));
                            })
                            .create();

                    alertDialog.show();
                }
                break;
            case R.id.tvRight:
                setIsEditMode(true);
                break;
            default:
                break;
        }
    }

    /**
     * Leaves edit mode with every selection cleared, scrolls to the top and tells the host
     * activity that the collection changed.
     */
    public void setForResult(){
        HHZLOG.e("setForResult","setForResult");
        Stream.of(photoList).filter(photo -> photo.isSelected).forEach(photo -> photo.isSelected = false);
        selectedPhoto.clear();
        setIsEditMode(false);
        allCollectPhotoAdapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(0,0);
        if (onCollectPhotoChangedListener != null) {
            onCollectPhotoChangedListener.onCollectPhotoChanged(true);
        }
    }

    /**
     * Switches between browsing, which shows the tabs, back button and edit button, and editing,
     * which shows the selection bar, close button and delete button. Leaving edit mode zeroes the
     * counter, disables both action buttons and empties deletePhotoList. Entering edit mode leaves
     * existing selections untouched.
     */
    void setIsEditMode(boolean isEditMode) {
        tvDelete.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        if (isEditMode) {
            mTabLayout.setVisibility(View.GONE);
            rlEditMode.setVisibility(View.VISIBLE);
            allCollectPhotoAdapter.setEditMode(true);
            allCollectPhotoAdapter.notifyDataSetChanged();
            ivClose.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            ivLeft.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.ideabook_manage_photo));
            SpannableString msp = new SpannableString(getString(R.string.ideabook_select_photo_count,""+ selectPhotoCount));
            tvSelectPhotoCount.setText(msp);

            // Position 0 is the full-width header, so 1 is the first photo.
            layoutManager.scrollToPositionWithOffset(1,0);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            rlEditMode.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.ideabook_all_collect_photo));
            ivClose.setVisibility(View.GONE);
            allCollectPhotoAdapter.setEditMode(false);
            selectPhotoCount = 0;


            tvDelete.setEnabled(false);
            tvAddToOtherIdeabook.setEnabled(false);

            deletePhotoList.clear();
        }
    }

    /**
     * Every subscription observes on the main thread and is bound to the fragment's lifecycle.
     * Failures on the data streams are forwarded to toastExceptionObs.
     */
    private void bindViewModle() {
        allCollectPhotoViewModel = new AllCollectPhotoViewModel();

        allCollectPhotoViewModel.getIntelligentTagObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel<HotTagInfo>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    initResponseTitleData(data.data);
                }, CustomErrorAction.recordError(throwable -> {
                    allCollectPhotoViewModel.toastExceptionObs.onNext(throwable);
                })));

        allCollectPhotoViewModel.getAllCollectPhotoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel<InjoyActivityInfo>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    if (data.data != null) {
                        // An empty reply while the list is still empty means nothing is collected.
                        // An empty later page goes to the else branch and appends nothing.
                        if(photoList.size() ==0 && data.data.rows.size() == 0){
                            loadingView.showEmpty(R.mipmap.icon_sleep, "你还没有收藏过图片");
                            tvRight.setTextColor(getResources().getColor(R.color.num_color));
                            tvRight.setClickable(false);
                        }else {
                            lastId = data.data.last_id;
                            // is_over tells the helper whether another page exists, and lastId
                            // becomes the cursor for that page.
                            loadMorePageHelper.setNextStart(data.data.is_over, lastId);
                            photoList.addAll(data.data.rows);
                            loadingView.loadingComplete();
                            allCollectPhotoAdapter.notifyDataSetChanged();
                            photoCount = String.valueOf(data.data.count);
                            mTvMessage.setText("共 " +  photoCount + " 张图片");
                            // Only this page's rows go to the application object, and
                            // needRefreshVp tells the receiver on this activity's action to
                            // refresh its pager.
                            JApplication.getInstance().setPhotoList(data.data.rows);
                            Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
                            //需要刷新时添加needRefreshVp值为true
                            intent.putExtra("needRefreshVp", true);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        }
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    allCollectPhotoViewModel.toastExceptionObs.onNext(throwable);
                })));

        allCollectPhotoViewModel.unCollectPhotoDeadLoadingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Object>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(date -> {

                    photoList.remove(deletePhotoInfo);

                    // Decrements the string count by one, for example "10" becomes "9".
                    photoCount = "" + (Integer.parseInt(photoCount)-1);
                    mTvMessage.setText(photoCount);
                    allCollectPhotoAdapter.notifyDataSetChanged();
                    ToastUtil.show(getActivity(),getString(R.string.ideabook_photo_already_removed));
                    deletePhotoInfo = null;
                    if (onCollectPhotoChangedListener != null) {

                        onCollectPhotoChangedListener.onCollectPhotoChanged(true);
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    allCollectPhotoViewModel.toastExceptionObs.onNext(throwable);
                })));

        allCollectPhotoViewModel.unCollectPhotoLoadingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Object>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(suc -> {
                    loadingView.loadingComplete();
                    photoList.removeAll(deletePhotoList);
                    // This must run before setIsEditMode(false) zeroes selectPhotoCount. For
                    // example, a count of "10" with 3 photos selected becomes "7".
                    photoCount = "" + (Integer.parseInt(photoCount)- selectPhotoCount);
                    mTvMessage.setText(photoCount);
                    setIsEditMode(false);
                    allCollectPhotoAdapter.notifyDataSetChanged();
                    // Removing the last photos switches the screen to the empty state.
                    if(allCollectPhotoAdapter.getContentItemCount() <= 0){
                        loadingView.showEmpty(R.mipmap.pic_ideabook, getString(R.string.ideabook_no_collect_photo));
                    }

                    if (onCollectPhotoChangedListener != null) {

                        onCollectPhotoChangedListener.onCollectPhotoChanged(true);
                    }
                    layoutManager.scrollToPositionWithOffset(0,0);
                }, CustomErrorAction.recordError(throwable -> {
                    allCollectPhotoViewModel.toastExceptionObs.onNext(throwable);
                })));

        // Load failures first try the re-login path. If that does not apply, a message the utility
        // can show just ends loading. A failed first page, where lastId is empty, shows a retry
        // view that re-requests the first page. A failed later page shows a toast. Any failure
        // after the first page also marks load-more as failed.
        allCollectPhotoViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle()).subscribe(throwable -> {
            if(!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(throwable,getActivity())){
                if (ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                    loadingView.loadingComplete();
                } else {
                    if(TextUtils.isEmpty(lastId)) {
                        loadingView.showError(getString(R.string.error_msg), v -> allCollectPhotoViewModel.getAllCollectPhoto(JApplication.getInstance().getCurrentUserToken(), mKeyword, lastId));
                    }else{
                        ToastUtil.show(getActivity(), throwable.getMessage());
                        loadingView.loadingComplete();
                    }
                }
            }
            if (!TextUtils.isEmpty(lastId)) {
                loadMorePageHelper.setLoadMoreFailed();
            }
        });

        allCollectPhotoViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle()).subscribe(throwable -> {
            // Unless the error leads to the login screen, loading stops and the error message is
            // shown as a toast.
            if(!ReLoginUtils.LaunchLogin(throwable,getActivity())) {
                loadingView.loadingComplete();
                ToastUtil.show(getActivity(), throwable.getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in onViewCreated, so the receiver lives only as long as
        // the view.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.unregisterReceiver(mBroadcastReceiver);
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_all_collect_photo;
    }

    private AllCollectPhotoFragment.OnCollectPhotoChangedListener onCollectPhotoChangedListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is set only when the host activity implements it, and onDetach clears it,
        // so each call site checks it for null.
        if (activity instanceof AllCollectPhotoFragment.OnCollectPhotoChangedListener) {

            onCollectPhotoChangedListener = (AllCollectPhotoFragment.OnCollectPhotoChangedListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        onCollectPhotoChangedListener = null;
    }

    /**
     * Dismisses the collect dialog through the child fragment manager.
     */
    public void closeCollectDilog(){
        DialogUtil.dismissCollect(getChildFragmentManager());
    }

    /**
     * Every call in this fragment passes true, after removals and after setForResult.
     */
    public interface OnCollectPhotoChangedListener {

        void onCollectPhotoChanged(boolean refresh);
    }

    @BindView(R.id.tv_message)
    TextView mTvMessage;
    /**
     * Created in onViewCreated and then used by resetData, the broadcast receiver, page responses
     * and the load-error handler.
     */
    HhzLoadMorePageHelper<String> loadMorePageHelper;

}
