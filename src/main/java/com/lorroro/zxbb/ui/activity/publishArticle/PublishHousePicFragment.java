/*
 * Shows an article's list of house spaces, which the user can reorder and add to, and pushes local
 * edits back through PublishHouseSpaceViewModel. bindViewModel subscribes on the main thread, tied
 * to the lifecycle, to the view model's result subjects; errors on each result stream are
 * re-emitted on a matching failure subject. Two kinds of unsaved state are tracked: isSavedSort
 * for the order, and each HouseSpaceInfo.isSaved for its pictures. syncData sends whatever is
 * unsaved, but only once articleId is set. Tapping or adding a space opens EditSpacePicActivity
 * for the space at editPosition, and editSpacePicResult stores the pictures it returns there.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.HouseSpaceInfo;
import com.lorroro.zxbb.ui.bean.HouseSpacePicInfo;
import com.lorroro.zxbb.ui.bean.UpLoadHouseSpacePicInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.PublishHouseSpaceViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class PublishHousePicFragment extends BaseLifeCycleSupportFragment {

    private static final String PARAMS_IS_INIT = "isInit";
    private static final String PARAMS_ARTICLE_ID = "articleId";
    /**
     * Intent extra key read by editSpacePicResult for the returned picture list.
     */
    public static final String PARAMS_SPACE_PIC_LIST = "spacePicList";
    @BindView(R.id.rvSpace)
    RecyclerView rvSpace;
    /**
     * Created in bindViewModel, so that must run before getSpaceList or syncData use it.
     */
    PublishHouseSpaceViewModel publishHouseSpaceViewModel;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    private String articleId;
    private boolean isInit;
    ArticleSpaceAdapter articleSpaceAdapter;
    LinearLayoutManager spaceLinearLayoutManager;
    ArrayList<HouseSpaceInfo> spaceInfos = new ArrayList<>();
    /**
     * Index into spaceInfos, not an adapter position, of the space being edited; set before
     * launching the editor and read when its result comes back.
     */
    int editPosition;

    /**
     * True while the server holds the current order; cleared by a reorder callback, by adding a
     * space or by isInit, and set again only when a sort request succeeds.
     */
    boolean isSavedSort = true;

    public static PublishHousePicFragment newInstance(boolean isInit, String articleId) {
        PublishHousePicFragment fragment = new PublishHousePicFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_ARTICLE_ID, articleId);
        args.putBoolean(PARAMS_IS_INIT, isInit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to true when the arguments lack the key.
            isInit = getArguments().getBoolean(PARAMS_IS_INIT, true);
            articleId = getArguments().getString(PARAMS_ARTICLE_ID);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publish_house_pic;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spaceLinearLayoutManager = new LinearLayoutManager(getActivity());
        spaceLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Whenever the adapter invokes the last callback, the order counts as unsaved and is
        // pushed at once through syncData.
        articleSpaceAdapter = new ArticleSpaceAdapter(getActivity(), spaceInfos, onSpaceClickListener, onAddSpaceListener, () -> {
            isSavedSort = false;
            syncData();
        });
        rvSpace.setLayoutManager(spaceLinearLayoutManager);
        rvSpace.setAdapter(articleSpaceAdapter);
        // Must come before getSpaceList so the view model exists and the subscriptions are in
        // place for its result.
        bindViewModel();
        loadingView.showLoading();
        publishHouseSpaceViewModel.getSpaceList(isInit, articleId);
        // An initial page has never sent its order. The list result is handled in a later
        // main-thread post, so the syncData after loading already sees this flag and sends the
        // order.
        if (isInit) {
            isSavedSort = false;
        }

        // Lets the list rows be dragged through SimpleItemTouchHelperCallback, which wraps the
        // adapter.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(articleSpaceAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvSpace);
    }

    private void bindViewModel() {
        publishHouseSpaceViewModel = new PublishHouseSpaceViewModel();
        publishHouseSpaceViewModel.getSpaceListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    ApiModel<ArrayList<HouseSpaceInfo>> spaceListData = (ApiModel<ArrayList<HouseSpaceInfo>>) o;
                    // Replaces the existing entries, so a reload does not duplicate them.
                    spaceInfos.clear();
                    spaceInfos.addAll(spaceListData.data);
                    articleSpaceAdapter.notifyDataSetChanged();
                    loadingView.loadingComplete();
                    // Once the list is loaded, any pending order or picture changes are sent.
                    syncData();
                }, CustomErrorAction.recordError(e -> {
                    // Failures are forwarded to loadingErrorObs so one subscriber handles every
                    // load error.
                    publishHouseSpaceViewModel.loadingErrorObs.onNext(e);
                })));

        publishHouseSpaceViewModel.loadingErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> {
                    // Unless ReLoginUtils handles the error by launching login, an error view is
                    // shown whose retry repeats the same request with the same isInit and
                    // articleId.
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        loadingView.showError(getString(R.string.error_msg), o -> {
                            loadingView.showLoading();
                            publishHouseSpaceViewModel.getSpaceList(isInit, articleId);
                        });
                    }
                });

        publishHouseSpaceViewModel.editSpacePicObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(houseSpaceInfoPair-> {
                    // The pair's first item is the response and the second the local space;
                    // copying the server's a_p_id lets later edits refer to the saved space.
                    houseSpaceInfoPair.second.a_p_id = houseSpaceInfoPair.first.data.a_p_id;
                    houseSpaceInfoPair.second.isSaved = true;
                }, CustomErrorAction.recordError(e -> {
                    publishHouseSpaceViewModel.editSpacePicFailedObs.onNext(e);
                })));

        publishHouseSpaceViewModel.editSpacePicFailedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> {
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        // The space stays unsaved, so the next syncData sends it again.
                        Logger.t(PublishHousePicFragment.class.getSimpleName()).d(e.getMessage());
                    }
                });

        publishHouseSpaceViewModel.sortSpaceObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(o-> {
                    isSavedSort = true;
                }, CustomErrorAction.recordError(e -> {
                    publishHouseSpaceViewModel.sortSpaceFailedObs.onNext(e);
                })));

        publishHouseSpaceViewModel.sortSpaceFailedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> {
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        // isSavedSort stays false, so the next syncData resends the order.
                        Logger.t(PublishHousePicFragment.class.getSimpleName()).d(e.getMessage());
                    }
                });
    }

    View.OnClickListener onSpaceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter stores each row's index into spaceInfos under R.id.tag_position; the
            // editor is opened with request code 6.
            editPosition = (int) v.getTag(R.id.tag_position);
            EditSpacePicActivity.LaunchActivityForResult(PublishHousePicFragment.this, spaceInfos.get(editPosition).a_p_id, spaceInfos.get(editPosition).name, 6);
        }
    };

    View.OnClickListener onAddSpaceListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EditText editText = new EditText(getActivity());
            editText.setHintTextColor(getResources().getColor(R.color.num_color));
            editText.setHint("限填5字");
            int padding16 = DensityUtil.dip2px(getActivity(), 16);
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(getString(R.string.publish_article_add_space))
                    .setMessage(R.string.publish_article_add_space_message)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.main_confirm, (dialog, which) -> {
                        // Blank or whitespace-only input just closes the dialog.
                        if (editText.getText().toString().trim().length() > 0) {
                            HouseSpaceInfo houseSpaceInfo = new HouseSpaceInfo();
                            houseSpaceInfo.name = editText.getText().toString();

                            boolean haveThisSpace = false;
                            // Names must match exactly for a space to count as a duplicate.
                            for (int i=0; i<spaceInfos.size(); i++) {
                                if (TextUtils.equals(spaceInfos.get(i).name, houseSpaceInfo.name)) {
                                    haveThisSpace = true;
                                }
                            }
                            if (!haveThisSpace) {
                                // Marked saved so syncData skips the empty space;
                                // editSpacePicResult marks it unsaved once pictures come back.
                                houseSpaceInfo.isSaved = true;
                                spaceInfos.add(houseSpaceInfo);
                                articleSpaceAdapter.notifyDataSetChanged();
                                // The new space is last, so the editor result will apply to it.
                                editPosition = spaceInfos.size() - 1;
                                dialog.dismiss();
                                EditSpacePicActivity.LaunchActivityForResult(PublishHousePicFragment.this, spaceInfos.get(editPosition).a_p_id, spaceInfos.get(editPosition).name, 6);
                                isSavedSort = false;
                                syncData();
                            } else {
                                ToastUtil.show(getActivity(), "空间列表中已包含此空间,请勿重复添加");
                            }
                        } else {
                            dialog.dismiss();
                        }
                    })
                    .setView(editText, padding16, padding16, padding16, padding16)
                    .setOnDismissListener(dialog -> {
                        // Hides the soft keyboard after closing; getActivity is null once the
                        // fragment is detached.
                        if (getActivity() != null) {
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    }).create();
            alertDialog.show();
            InputMethodUtil.show(editText);
            // Cut the space name down to five characters while typing
            RxTextView.textChanges(editText).subscribe(spaceName -> {
                if (spaceName.length() > 5) {
                    editText.setText(spaceName.subSequence(0, 5));
                    editText.setSelection(5);
                    ToastUtil.show(getActivity(), getString(R.string.publish_article_space_max_length));
                }
            });
        }
    };

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Sends the order when isSavedSort is false, then one editSpacePic request per unsaved space.
     * Nothing is marked saved here, only in the success handlers, so calling again before a reply
     * arrives sends the same requests again.
     */
    public synchronized void syncData() {
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        if (isSavedSort == false) {
            publishHouseSpaceViewModel.sortSpace(articleId, spaceInfos);
        }
        for (int i=0; i<spaceInfos.size(); i++) {
            if (!spaceInfos.get(i).isSaved) {
                publishHouseSpaceViewModel.editSpacePic(spaceInfos.get(i), articleId);
            }
        }
    }

    public void editSpacePicResult(Intent data) {
        ArrayList<UpLoadHouseSpacePicInfo> spacePicInfos = new ArrayList<>();
        // Each returned picture is converted to the upload form kept on the space.
        ArrayList<HouseSpacePicInfo> showSpacePicInfos = data.getParcelableArrayListExtra(PARAMS_SPACE_PIC_LIST);
        for (int i=0; i<showSpacePicInfos.size(); i++) {
            UpLoadHouseSpacePicInfo upLoadHouseSpacePicInfo = new UpLoadHouseSpacePicInfo(showSpacePicInfos.get(i));
            spacePicInfos.add(upLoadHouseSpacePicInfo);
        }
        // editPosition was set when the editor was launched.
        HouseSpaceInfo houseSpaceInfo = spaceInfos.get(editPosition);
        houseSpaceInfo.photo_list = spacePicInfos;
        houseSpaceInfo.photo_count = spacePicInfos.size();
        if(spacePicInfos.size() > 0) {
            // The first picture becomes the row thumbnail; with no pictures the thumbnail is an
            // empty string.
            houseSpaceInfo.thumb_pic_url = showSpacePicInfos.get(0).thumb_pic_url;
        } else {
            houseSpaceInfo.thumb_pic_url = "";
        }
        // Adapter positions are shifted by the header rows, so list index 2 with one header is row
        // 3.
        articleSpaceAdapter.notifyItemChanged(editPosition + articleSpaceAdapter.getHeaderCount());
        // Marking the space unsaved makes the following syncData upload its new pictures.
        houseSpaceInfo.isSaved = false;
        syncData();
    }

    /**
     * Returns true only when the order and every space are saved; an empty list with a saved order
     * counts as saved. Otherwise it starts syncData and returns false, so the caller can check
     * again later.
     */
    public boolean isSaved() {
        if (isSavedSort) {
            boolean isSavedSpacePic = true;
            for (int i=0; i<spaceInfos.size(); i++) {
                if (!spaceInfos.get(i).isSaved) {
                    isSavedSpacePic = false;
                    break;
                }
            }
            if (isSavedSpacePic) {
                return true;
            }
        }
        syncData();
        return false;
    }

    /**
     * Counts pictures over all spaces; spaces with 2 and 4 photos give 6, which meets the minimum.
     */
    public boolean upLoadMinPicCount() {
        int picCount = 0;
        for (int i=0; i<spaceInfos.size(); i++) {
            picCount += spaceInfos.get(i).photo_count;
        }
        return picCount >= 6;
    }
}
