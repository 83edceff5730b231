/*
 * Lists the current user's earlier photos in a three-column grid, pages through them with a view
 * model, and handles taps in one of three modes chosen by the "type" intent extra. onCreate reads
 * the intent extras. onViewCreated builds the grid, adapter and load-more helper, subscribes to
 * the view model, then requests page 1. Each response passes through initListData, which drops
 * photos already uploaded or already chosen before handing the rows to the adapter. Errors arrive
 * on a separate stream and end in a login redirect, a toast or an error screen.
 */
package com.lorroro.zxbb.ui.activity.releasedPhoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.PhotoInfo;
import com.lorroro.zxbb.entity.ReleasedPhotoEntity;
import com.lorroro.zxbb.entity.ReleasedPhotoEntity.ReleasedPhotoInfo.RPInfo;
import com.lorroro.zxbb.ui.activity.EditReleaseActivity;
import com.lorroro.zxbb.ui.bean.HouseSpacePicInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentGridLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.GetOldPhotoViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.PhotoItemDecoration;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class NewReleasedPhotoFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String PARAM_ACTIVITY_TXT = "activityTxt";
    public static final String PARAM_ACTIVITY_ID = "activity_id";
    public static final int REQUEST_EDIT_SPACE_PIC = 0;
    public static final String PARAM_UPLOADED_PHOTOS = "uploadedPhotos";
    public static final String PARAM_TYPE = "type";

    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;
    @BindView(R.id.recycler_view)
    HhzRecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.vh_tv_title)
    TextView titleView;
    @BindView(R.id.vh_tv_right)
    TextView mVhTvRright;

    private GetOldPhotoViewModel getOldPhotoViewModel;
    private WrapContentGridLayoutManager gridLayoutManager;
    private ReleasedPhotoAdapter releasedPhotoAdapter;
    private boolean isNeedClear;
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    private String activityId;
    private String activityTxt;
    /**
     * Photos passed in under uploadedPhotos; any row with a matching photo_id is hidden from every
     * page loaded.
     */
    private ArrayList<HouseSpacePicInfo> houseSpacePicInfos;
    private String mType = "";
    /**
     * Next page number to request; it starts at 1 and is advanced once per response in
     * initListData.
     */
    private int page = 1;
    /**
     * Keys of the form "url,id" chosen before this screen opened; the list is replaced by the
     * intent's list when that extra is present, and matching rows are hidden in answer mode.
     */
    private ArrayList<String> oldSelectPhoto;
    /**
     * Count of photos already chosen elsewhere; it lowers the selection cap from 9 to 9 minus this
     * value.
     */
    private int selectedCount = 0;
    /**
     * Keys chosen on this screen, in the same "url,id" form; this same list object is handed to
     * the adapter and returned as the result in answer mode.
     */
    private ArrayList<String> newSelectPhoto = new ArrayList<>();

    public NewReleasedPhotoFragment() {
        oldSelectPhoto = new ArrayList<>();
    }

    public static NewReleasedPhotoFragment newInstance() {
        return new NewReleasedPhotoFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_released_photo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras come from the host activity's intent, and missing string extras come back null. A
        // null type matches none of the literal equals checks, so taps fall through to the
        // edit-screen branch.
        Intent intent = getActivity().getIntent();
        mType = intent.getStringExtra(PARAM_TYPE);
        activityId = intent.getStringExtra(PARAM_ACTIVITY_ID);
        activityTxt = intent.getStringExtra(PARAM_ACTIVITY_TXT);
        houseSpacePicInfos = intent.getParcelableArrayListExtra(PARAM_UPLOADED_PHOTOS);

        selectedCount = intent.getIntExtra("arg_already_select_count", 0);
        if (intent.hasExtra("arg_already_select_imgs")) {
            this.oldSelectPhoto = intent.getStringArrayListExtra("arg_already_select_imgs");
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 清除内存中的图片缓存
        HhzImageLoader.clearMemoryCaches();

        titleView.setText("选择图片");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.main_blue_color);
        gridLayoutManager = new WrapContentGridLayoutManager(getActivity(), 3);
        // Header and footer rows span all 3 columns while each photo takes one, giving three
        // photos per row; the lookup reads releasedPhotoAdapter, which is assigned just below.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return releasedPhotoAdapter.isHeaderView(position) || releasedPhotoAdapter.isBottomView(position) ?
                        gridLayoutManager.getSpanCount() : 1;
            }
        });
        releasedPhotoAdapter = new ReleasedPhotoAdapter(getActivity(), newSelectPhoto, activityId, this.mType, photoOnClickListener);
        recyclerView.setAdapter(releasedPhotoAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new PhotoItemDecoration(DensityUtil.dip2px(getActivity(), 3.0F), 3, 0, 0));

        // In answer mode the right title button starts disabled and is enabled once a photo is
        // chosen; tapping it returns newSelectPhoto as result_data_photolist and closes the
        // activity.
        if ("answer_activity".equals(this.mType)) {
            mVhTvRright.setVisibility(View.VISIBLE);
            mVhTvRright.setEnabled(false);
            mVhTvRright.setText("完成");
            mVhTvRright.setOnClickListener(v1 -> {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("result_data_photolist", newSelectPhoto);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            });
        }
        // Must run before the requests below, since it creates getOldPhotoViewModel and subscribes
        // to its result and error streams.
        bindViewModel();

        loadingView.showLoading();
        // The helper calls this lambda with a page index to fetch more rows; every request asks
        // for 30 rows, and the helper starts from page, which is 1 here.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(index -> {
            getOldPhotoViewModel.getOldPhoto(this.mType, 30,
                    this.activityId, String.valueOf(index),
                    JApplication.getInstance().getCurrentUserUid());

        }, page);
        loadMorePageHelper.attachToRecyclerView(recyclerView);
        // The first page is requested directly; its result reaches initListData through the
        // subscription made in bindViewModel.
        getOldPhotoViewModel.getOldPhoto(this.mType, 30, this.activityId, String.valueOf(page),
                JApplication.getInstance().getCurrentUserUid());

    }

    // 点击图片
    private View.OnClickListener photoOnClickListener = v -> {
        // The row's RPInfo is read back from the clicked view's iv_tag tag and copied into a
        // PhotoInfo for the edit screen.
        RPInfo info = (RPInfo) v.getTag(R.id.iv_tag);
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.new_pic_url = info.new_pic_url;
        photoInfo.remark = info.remark;
        photoInfo.tags = info.tags;
        photoInfo.id = info.photo_id;
        photoInfo.thumb_pic_url = info.thumb_pic_url;
        if ("answer_activity".equals(this.mType)) {
            String selectionKey = photoInfo.new_pic_url + "," + photoInfo.id;
            if (newSelectPhoto.contains(selectionKey)) {
                newSelectPhoto.remove(selectionKey);
            } else {
                // 此处应该不超过9
                if (newSelectPhoto.size() >= (9 - selectedCount)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt).setMessage(R.string.alert_choose_photo_max)
                            .setPositiveButton(R.string.i_know, (dialog1, which) -> dialog1.dismiss()).create();
                    alertDialog.show();
                    return;
                } else {
                    newSelectPhoto.add(selectionKey);
                }
            }
            releasedPhotoAdapter.notifyDataSetChanged();

            if (newSelectPhoto.size() > 0) {
                mVhTvRright.setEnabled(true);
            } else {
                mVhTvRright.setEnabled(false);
            }
            // The label shows the chosen count against the remaining cap, for example "2" and "5"
            // when selectedCount is 4.
            mVhTvRright.setText(getString(R.string.choose_photo_count, "" + newSelectPhoto.size(), "" + (9 - selectedCount)));

        } else if ("blank_activity".equals(this.mType)) {
            photoInfo.new_pic_url = info.pic_jpg_url;
            // Blank mode returns the tapped photo's url, id and remark to the caller and closes
            // the screen at once.
            Intent data = new Intent();
            data.putExtra("result_web_photo_url", info.new_pic_url);
            data.putExtra("result_web_photo_id", info.photo_id);
            data.putExtra("result_web_photo_remark", info.remark);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();

        } else {
            // When an activity id is set, a photo with is_join_activity equal to 1 is refused with
            // a toast. Otherwise the edit screen opens with REQUEST_EDIT_SPACE_PIC, and the
            // activity id and text are passed only when an id exists.
            if (!TextUtils.isEmpty(activityId) && info.is_join_activity == 1) {
                ToastUtil.show(v.getContext(), "该图已参加活动");
                return;
            }
            if (TextUtils.isEmpty(activityId)) {
                EditReleaseActivity.LaunchActivityForResult(getActivity(), true, true, photoInfo, REQUEST_EDIT_SPACE_PIC);
            } else {
                EditReleaseActivity.LaunchActivityForResult(getActivity(), true, false, photoInfo, activityId, activityTxt, REQUEST_EDIT_SPACE_PIC);
            }
        }


    };

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; no request is made here.
        swipeLayout.setRefreshing(false);
    }

    private void bindViewModel() {
        getOldPhotoViewModel = new GetOldPhotoViewModel();
        // Results are delivered on the main thread and the subscription ends with the fragment's
        // lifecycle. The error callback built by recordError forwards into loadingExceptionObs, so
        // both streams end in the handler below.
        getOldPhotoViewModel.getOldPhotoObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(data -> {
            swipeLayout.setRefreshing(false);
            initListData(data.data);
        }, CustomErrorAction.recordError(o -> getOldPhotoViewModel.loadingExceptionObs.onNext(o))));

        getOldPhotoViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            // When LaunchLogin returns false, the error is shown: a toast plus a failed load-more
            // if rows are already listed, otherwise the full error view.
            if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                swipeLayout.setRefreshing(false);
                if (releasedPhotoAdapter.getContentItemCount() > 0) {
                    ToastUtil.show(getActivity(), throwable.getMessage());
                    loadMorePageHelper.setLoadMoreFailed();
                } else
                    loadingView.showError(getString(R.string.error_msg), retry -> onRefresh());
            }
        });

    }

    private void initListData(ReleasedPhotoEntity.ReleasedPhotoInfo data) {
        // 隐藏已经用过图片
        if (houseSpacePicInfos != null && data != null && data.rows != null && data.rows.size() > 0 && houseSpacePicInfos.size() > 0) {
            ArrayList<RPInfo> removeRows = new ArrayList<>();
            for (int i = 0; i < houseSpacePicInfos.size(); i++) {
                for (int j = 0; j < data.rows.size(); j++) {
                    if (TextUtils.equals(data.rows.get(j).photo_id, houseSpacePicInfos.get(i).photo_id)) {
                        removeRows.add(data.rows.get(j));
                        break;
                    }
                }
            }
            data.rows.removeAll(removeRows);
        }


        if ("answer_activity".equals(this.mType)) {

            assert data != null;
            // Indices are collected first, then removed from highest to lowest so each removal
            // leaves the pending indices in place; for indices [1, 3], row 3 goes before row 1.
            // index is an int, so remove deletes by position, not by value.
            ArrayList<Integer> delItems = new ArrayList<>();

            for (int i = 0; i < data.rows.size(); i++) {
                RPInfo info = data.rows.get(i);
                String selectionKey = info.new_pic_url + "," + info.photo_id;
                if (oldSelectPhoto.contains(selectionKey)) {
                    delItems.add(i);
                }

            }
            for (int i = delItems.size() - 1; i >= 0; i--) {
                int index = delItems.get(i);
                data.rows.remove(index);
            }
            mVhTvRright.setText(getString(R.string.choose_photo_count, String.valueOf(newSelectPhoto.size()), String.valueOf(9 - selectedCount)));
        }
        assert data != null;
        // The flag tells the adapter whether to replace its rows; it is set to false below after
        // the first non-empty result.
        releasedPhotoAdapter.updateData(data.rows, isNeedClear);
        // The helper receives page before the increment: the first response passes 1 and leaves
        // page at 2.
        loadMorePageHelper.setNextStart(data.is_over, page++);
        // The empty view appears only when the adapter holds no items and this page also had no
        // rows left after filtering.
        if ((releasedPhotoAdapter.getItemCount() <= 0) && data.rows.size() <= 0) {
            loadingView.showEmpty(R.mipmap.icon_sleep, "还没有发布过图片");
        } else {
            isNeedClear = false;
            loadingView.loadingComplete();
        }
    }
}
