/*
 * Shows the pictures of one house space in a vertical list that supports drag gestures, loading
 * them for a_p_Id through SpacePicListViewModel. Tapping a picture opens EditReleaseActivity
 * (request code 1) and the add entry opens PhotoWallActivity (request code 0). editSpacePicResult
 * and addSpacePicResult apply the returned data to houseSpacePicInfos, which the adapter displays.
 * Every change sets isSpacePicChanged. When that flag is set on back, the whole list is returned
 * as "spacePicList" with RESULT_OK; otherwise the activity just finishes.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.PhotoInfo;
import com.lorroro.zxbb.ui.activity.EditReleaseActivity;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.bean.HouseSpacePicInfo;
import com.lorroro.zxbb.ui.bean.HouseSpaceShowPicInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.SpacePicListViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class EditSpacePicFragment extends BaseLifeCycleSupportFragment {
    /**
     * Argument keys for newInstance. PARAMS_SPACE_PIC_INFO is the key read from the result intents
     * in the two result handlers.
     */
    public static final String PARAMS_A_P_ID = "a_p_id";
    public static final String PARAMS_SPACE_NAME = "spaceName";
    public static final String PARAMS_SPACE_PIC_INFO = "spacePicInfo";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvSpacePic)
    RecyclerView rvSpacePic;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    private String a_p_Id;
    private String spaceName;

    LinearLayoutManager spacePicLinearLayoutManager;
    SpacePicAdapter spacePicAdapter;
    /**
     * The adapter receives this same list, so items added here appear once a notify call runs.
     */
    ArrayList<HouseSpacePicInfo> houseSpacePicInfos = new ArrayList<>();

    /**
     * Index into houseSpacePicInfos of the picture last opened for editing. editSpacePicResult
     * reads it back.
     */
    private int editPosition;

    SpacePicListViewModel spacePicListViewModel;

    /**
     * Set by the adapter's change callback and by both result handlers. onBackPressed uses it to
     * decide whether to return the list.
     */
    private boolean isSpacePicChanged;

    public static EditSpacePicFragment newInstance(String a_p_id, String spaceName) {
        EditSpacePicFragment fragment = new EditSpacePicFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_A_P_ID, a_p_id);
        args.putString(PARAMS_SPACE_NAME, spaceName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, both values stay null, the title is empty and no load is started.
        if (getArguments() != null) {
            a_p_Id = getArguments().getString(PARAMS_A_P_ID);
            spaceName = getArguments().getString(PARAMS_SPACE_NAME);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_space_pic;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(spaceName);

        spacePicLinearLayoutManager = new LinearLayoutManager(getActivity());
        spacePicLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSpacePic.setLayoutManager(spacePicLinearLayoutManager);
        // The last lambda is the adapter's change callback, which marks the list as changed.
        spacePicAdapter = new SpacePicAdapter(getActivity(), houseSpacePicInfos,
                onSpacePicClickListener, onAddSpacePicClickListener, () -> isSpacePicChanged = true);
        rvSpacePic.setAdapter(spacePicAdapter);

        // Gives the adapter the drag and swipe gestures handled by ItemTouchHelper.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(spacePicAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvSpacePic);

        // This has to come before getSpaceList because bindViewModel creates
        // spacePicListViewModel, which is null until then.
        bindViewModel();

        // With an empty id nothing is requested and the loading view is left as it is.
        if (!TextUtils.isEmpty(a_p_Id)) {
            loadingView.showLoading();
            spacePicListViewModel.getSpaceList(a_p_Id);
        }
    }

    View.OnClickListener onSpacePicClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the data index set by the adapter. Header rows are not counted in it;
            // that offset is added back in editSpacePicResult.
            editPosition = (int) v.getTag(R.id.tag_position);
            HouseSpacePicInfo spacePicInfo = houseSpacePicInfos.get(editPosition);
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.new_pic_url = spacePicInfo.new_pic_url;
            photoInfo.remark = spacePicInfo.remark;
            photoInfo.tags = spacePicInfo.img_tags;
            photoInfo.thumb_pic_url = spacePicInfo.thumb_pic_url;
            photoInfo.id = spacePicInfo.pic_id;
            EditReleaseActivity.LaunchActivityForResult(EditSpacePicFragment.this, true, true, photoInfo, 1);
        }
    };

    View.OnClickListener onAddSpacePicClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the current list to the photo wall.
            PhotoWallActivity.LaunchActivityForResult(EditSpacePicFragment.this, houseSpacePicInfos, 0);
        }
    };

    private void bindViewModel() {
        spacePicListViewModel = new SpacePicListViewModel();

        // Results are handled on the main thread, and bindToLifecycle ends the subscription with
        // the fragment's lifecycle.
        spacePicListViewModel.getSpacePicListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(spacePicListData -> {
                    // Appends to the list rather than replacing it.
                    houseSpacePicInfos.addAll(spacePicListData.data.show_pics);
                    spacePicAdapter.notifyDataSetChanged();
                    loadingView.loadingComplete();
                }, CustomErrorAction.recordError(throwable ->
                        spacePicListViewModel.loadingErrorObs.onNext(throwable))));

        spacePicListViewModel.loadingErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                    // When LaunchLogin returns false, an error view is shown whose retry repeats
                    // the same request for a_p_Id.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        loadingView.showError(getString(R.string.error_msg), view -> {
                            loadingView.showLoading();
                            spacePicListViewModel.getSpaceList(a_p_Id);
                        });
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    public void onBackPressed() {
        if (isSpacePicChanged) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("spacePicList", houseSpacePicInfos);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Only the remark and tags are copied onto the existing entry. The adapter position adds the
     * header count: editPosition 2 with one header refreshes item 3.
     */
    public void editSpacePicResult(Intent data) {
        ToastUtil.show(getActivity(), "保存成功");
        HouseSpacePicInfo spacePicInfo = data.getParcelableExtra(PARAMS_SPACE_PIC_INFO);
        HouseSpacePicInfo oldSpacePicInfo = houseSpacePicInfos.get(editPosition);
        oldSpacePicInfo.remark = spacePicInfo.remark;
        oldSpacePicInfo.img_tags = spacePicInfo.img_tags;
        spacePicAdapter.notifyItemChanged(editPosition + spacePicAdapter.getHeaderCount());
        isSpacePicChanged = true;
    }

    /**
     * The returned picture is appended to the end of the list, and the whole list is redrawn.
     */
    public void addSpacePicResult(Intent data) {
        ToastUtil.show(getActivity(), "保存成功");
        HouseSpacePicInfo spacePicInfo = data.getParcelableExtra(PARAMS_SPACE_PIC_INFO);
        houseSpacePicInfos.add(spacePicInfo);
        spacePicAdapter.notifyDataSetChanged();
        isSpacePicChanged = true;
    }
}
