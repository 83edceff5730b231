/*
 * Lets the user pick photos from local albums and returns the chosen image paths to the host
 * activity as its result. onCreate reads the arguments written by newInstance. onViewCreated sets
 * up the photo grid and the album list over shared collections (albumList, photoPathList,
 * selectPhotoList, folderMap) that both adapters read, then starts LoadPhotoHandler, which polls
 * LocalImageHelper until loading is finished and then fills those collections. A new-photo stream
 * adds photos taken in the meantime to the same collections. Photo clicks change selectPhotoList
 * within a limit that depends on the caller, and tvComplete packs the selection into an Intent and
 * finishes the activity.
 */
package com.lorroro.zxbb.ui.activity.publishAnswer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.localalbum.common.LocalImageHelper;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.view.WrapContentGridLayoutManager;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.permission.RxNewPhotoDetector;
import com.lorroro.zxbb.widget.PhotoItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChoosePhotoFragment extends BaseLifeCycleSupportFragment {

    /**
     * Argument keys read in onCreate; the RESULT_ keys name extras in the Intent returned through
     * setResult.
     */
    public static final String ARG_ALREADY_SELECT_COUNT = "arg_already_select_count";
    public static final String ARG_SINGLE_CHOOSE = "single_choose";
    public static final String ARG_ALREADY_SELECT_IMGS = "arg_already_select_imgs";
    public static final String ARG_NEED_OLD_PHOTO = "arg_need_old_photo";
    public static final String RESULT_SINGLE_PHOTO = "result_single_photo";
    public static final String FROM_WHERE = "from_where";
    public static final String RESULT_WEB_PHOTO_ID = "result_web_photo_id";
    public static final String RESULT_WEB_PHOTO_URL = "result_web_photo_url";
    public static final String RESULT_WEB_PHOTO_REMARK = "result_web_photo_remark";

    /**
     * Values for the FROM_WHERE argument; only FEEDBACK_ACTIVITY changes behaviour here, setting
     * the send label and a cap of 3 photos.
     */
    public final static String ANSWER_ACTIVITY = "answer_activity";
    public final static String FEEDBACK_ACTIVITY = "feedback_activity";
    public final static String BLANK_ACTIVITY = "blank_activity";
    public final static String OTHER_ACTIVITY = "other_activity";
    /**
     * Folder names in album-list order; a position in the album list, including chooseAlbumIndex,
     * indexes into this list.
     */
    ArrayList<String> albumList = new ArrayList<>();

    /**
     * Photos of the album currently shown in the grid; it is cleared and refilled on each album
     * switch.
     */
    ArrayList<LocalImageHelper.LocalFile> photoPathList = new ArrayList<>();

    /**
     * Chosen photos in click order. It is not cleared on an album switch, so a selection can span
     * several albums.
     */
    ArrayList<LocalImageHelper.LocalFile> selectPhotoList = new ArrayList<>();
    /**
     * Maps each folder name to its photos, copied from LocalImageHelper once loading has finished.
     */
    Map<String, ArrayList<LocalImageHelper.LocalFile>> folderMap = new HashMap<>();

    @BindView(R.id.rvPhotoList)
    RecyclerView rvPhotoList;

    @BindView(R.id.rvAlbumList)
    RecyclerView rvAlbumList;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvComplete)
    TextView tvComplete;

    @BindView(R.id.ib_triangle)
    ImageButton ibTriangle;


    ChoosePhotoAdapter choosePhotoAdapter;
    ChooseAlbumAdapter chooseAlbumAdapter;
    LocalImageHelper localImageHelper;

    PhotoItemDecoration photoItemDecoration;
    ProgressDialog mLoadPhotoDialog;
    String fromWhere;

    /**
     * Packs the caller's settings into arguments so that they are restored along with the
     * fragment; selectImgs is later passed on to the screen for older photos.
     */
    public static ChoosePhotoFragment newInstance(int selectCount, boolean isSingle, boolean needOld, String fromWhere, ArrayList<String> selectImgs) {
        ChoosePhotoFragment fragment = new ChoosePhotoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ALREADY_SELECT_COUNT, selectCount);
        args.putBoolean(ARG_SINGLE_CHOOSE, isSingle);
        args.putBoolean(ARG_NEED_OLD_PHOTO, needOld);
        args.putString(FROM_WHERE, fromWhere);
        args.putStringArrayList(ARG_ALREADY_SELECT_IMGS, selectImgs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choose_photo;
    }

    /**
     * Stays -1 until LoadPhotoHandler has loaded the albums; the new-photo subscriber treats -1 as
     * "lists not filled yet".
     */
    int chooseAlbumIndex = -1;
    /**
     * Created together with the fragment; it holds the fragment only through a weak reference.
     */
    final private LoadPhotoHandler loadPhotoHandler = new LoadPhotoHandler(this);
    /**
     * The number of photos the caller already holds; it lowers the cap of 9, so with 4 already
     * held the user can add 5.
     */
    int selectedCount = 0;
    boolean singleChoose = false;
    boolean needOld = false;
    private ArrayList<String> secondEditSelectPhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, every field keeps its default: no photos already held, multi-select,
        // no older-photo entry.
        if (getArguments() != null) {
            selectedCount = getArguments().getInt(ARG_ALREADY_SELECT_COUNT);
            singleChoose = getArguments().getBoolean(ARG_SINGLE_CHOOSE, false);
            needOld = getArguments().getBoolean(ARG_NEED_OLD_PHOTO, false);
            fromWhere = getArguments().getString(FROM_WHERE);
            secondEditSelectPhoto = getArguments().getStringArrayList(ARG_ALREADY_SELECT_IMGS);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial label depends on the caller: a send label for feedback, a fixed string
        // otherwise.
        if (FEEDBACK_ACTIVITY.equals(fromWhere)) {
            tvComplete.setText(getString(R.string.send));
        } else {
            tvComplete.setText("完成");
        }
        // Adds photos taken while this screen is open
        RxNewPhotoDetector.start(getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<LocalImageHelper.LocalFile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LocalImageHelper.LocalFile localFile) {
                        // Runs on the main thread because of observeOn, and bindToLifecycle ends
                        // the stream with the fragment. The helper is always updated, so a photo
                        // arriving before the first load is included when the handler later copies
                        // from it.
                        localImageHelper.addNewPhoto(localFile);
                        if (chooseAlbumIndex == -1) {
                            return;
                        }
                        // Index 0 is the album selected after loading, which is filled from the
                        // folder that holds all images. A new photo goes to the front of the grid
                        // when that album is shown or when the shown album is the photo's parent
                        // folder, for example chooseAlbumIndex 2 with albumList[2] equal to
                        // getParentFolder().
                        if (chooseAlbumIndex == 0 || chooseAlbumIndex == albumList.indexOf(localFile.getParentFolder())) {
                            photoPathList.add(0, localFile);
                        }
                        // When the helper reports more folders than albumList holds, the names are
                        // recopied, but only the last name's photos are added to folderMap.
                        if (localImageHelper.getFolderNames().size() > albumList.size()) {
                            albumList.clear();
                            albumList.addAll(localImageHelper.getFolderNames());
                            folderMap.put(albumList.get(albumList.size() - 1), localImageHelper.getFolderMap().get(albumList.get(albumList.size() - 1)));
                        }
                        choosePhotoAdapter.notifyDataSetChanged();
                        chooseAlbumAdapter.notifyDataSetChanged();
                    }
                });
        localImageHelper = LocalImageHelper.getInstance();
        // The 3dp gap and the 3 passed to the decoration match the 3-column grid span.
        int padding = DensityUtil.dip2px(getActivity(), 3f);
        photoItemDecoration = new PhotoItemDecoration(padding, 3, 0, 0);
        WrapContentGridLayoutManager photoLayoutManager = new WrapContentGridLayoutManager(getActivity(), 3);
        WrapContentLinearLayoutManager albumLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        albumLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPhotoList.setLayoutManager(photoLayoutManager);
        rvPhotoList.addItemDecoration(photoItemDecoration);
        rvAlbumList.setLayoutManager(albumLayoutManager);
        // The adapters get the same collection instances, so changes made elsewhere appear after
        // notifyDataSetChanged without handing over the data again.
        chooseAlbumAdapter = new ChooseAlbumAdapter(getActivity(), albumList, folderMap, onAlbumClickListener);
        choosePhotoAdapter = new ChoosePhotoAdapter(getActivity(), singleChoose, photoPathList, selectPhotoList, folderMap, needOld, onPhotoClickListener, chooseOldListener);
        rvPhotoList.setAdapter(choosePhotoAdapter);
        rvAlbumList.setAdapter(chooseAlbumAdapter);
        // The first poll runs at once; LoadPhotoHandler schedules the later ones itself.
        loadPhotoHandler.sendEmptyMessage(0);
        // After 500 ms the adapter's layout can report the guide position. The guide is shown only
        // when the stored preference is true (true by default) and needOld is set.
        rvPhotoList.postDelayed(() -> {
            if (SharedPrefenceUtil.getBoolean(getActivity(), SharedPrefenceUtil.SHOW_ANOTHER_OLD_PHOTO_GUIDE, true)) {
                if (needOld) {
                    ((BaseBlueLifyCycleActivity) (getActivity())).addUserGuideFragment(14, choosePhotoAdapter.getUserGuideLocationInfo()[0], choosePhotoAdapter.getUserGuideLocationInfo()[1]);
                }
            }
        }, 500);
    }

    /**
     * Sets the start angle without animation, then animates to the end angle over 250 ms; -180 is
     * used while the album list is open and 0 while it is closed.
     */
    private void rotateTriangle(float start, float end) {
        ViewCompat.setRotation(ibTriangle, start);
        ViewCompat.animate(ibTriangle)
                .rotation(end)
                .setDuration(250)
                .start();
    }

    /**
     * The tag holds the photo's position in photoPathList. A chosen photo is removed from the
     * selection. Otherwise single-choice mode replaces the selection, feedback mode allows up to
     * 3, and other callers allow up to 9 minus selectedCount. With selectedCount 4, the sixth pick
     * shows a dialog instead of being added.
     */
    View.OnClickListener onPhotoClickListener = photoItemView -> {
        int index = (int) photoItemView.getTag(R.id.tag_position);
        // contains and remove compare through LocalFile's equals, so the same photo reached from
        // another album counts as already chosen.
        if (selectPhotoList.contains(photoPathList.get(index))) {
            selectPhotoList.remove(photoPathList.get(index));
        } else {
            if (singleChoose) {
                selectPhotoList.clear();
                selectPhotoList.add(photoPathList.get(index));
            } else {
                if (FEEDBACK_ACTIVITY.equals(fromWhere)) {
                    if (selectPhotoList.size() < 3) {
                        selectPhotoList.add(photoPathList.get(index));
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage(R.string.alert_choose_photo_max2)
                                .setPositiveButton(R.string.i_know, (dialog, which) -> {
                                    dialog.dismiss();
                                }).create();
                        alertDialog.show();
                    }

                } else {
                    if (selectPhotoList.size() < 9 - selectedCount) {
                        selectPhotoList.add(photoPathList.get(index));
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage(R.string.alert_choose_photo_max)
                                .setPositiveButton(R.string.i_know, (dialog, which) -> {
                                    dialog.dismiss();
                                }).create();
                        alertDialog.show();
                    }
                }
            }
        }
        // The grid is refreshed so that the selection marks match. tvComplete is enabled only
        // while something is chosen. In multi-choose mode it shows the count and the limit, for
        // example 2 and 5 when selectedCount is 4; in single-choose mode its text is left as it
        // was.
        choosePhotoAdapter.notifyDataSetChanged();
        if (selectPhotoList.size() > 0) {
            tvComplete.setEnabled(true);
            if (!singleChoose) {
                if (FEEDBACK_ACTIVITY.equals(fromWhere)) {
                    tvComplete.setText(getString(R.string.choose_photo_send, "" + selectPhotoList.size(), "3"));
                } else {
                    tvComplete.setText(getString(R.string.choose_photo_count, "" + selectPhotoList.size(), "" + (9 - selectedCount)));
                }

            }
        } else {
            tvComplete.setEnabled(false);
            if (FEEDBACK_ACTIVITY.equals(fromWhere)) {
                tvComplete.setText(getString(R.string.send));
            } else {
                tvComplete.setText(getString(R.string.ok));
            }

        }
    };

    /**
     * Reloads the grid only when a different album is tapped; either way the album list is closed
     * and the triangle rotated back.
     */
    View.OnClickListener onAlbumClickListener = albumItemVIew -> {
        int position = (int) albumItemVIew.getTag(R.id.tag_position);
        if (position != chooseAlbumIndex) {
            photoPathList.clear();
            // folderMap must hold an entry for every name in albumList, or the addAll call here
            // fails.
            photoPathList.addAll(folderMap.get(albumList.get(position)));
            choosePhotoAdapter.notifyDataSetChanged();
            tvTitle.setText(albumList.get(position));
            chooseAlbumIndex = position;
            chooseAlbumAdapter.setChooseAlbumIndex(chooseAlbumIndex);
            chooseAlbumAdapter.notifyDataSetChanged();
        }
        rvAlbumList.setVisibility(View.GONE);
        rotateTriangle(-180, 0);
    };

    /**
     * Opens the screen of already released photos, passing on the caller, selectedCount and the
     * photos chosen earlier, with 999 as the request code.
     */
    View.OnClickListener chooseOldListener = chooseOldView -> {
        RouterBase.toReleasedPhotoActivity(getActivity(), 999, null, null, null, fromWhere, selectedCount, secondEditSelectPhoto);
    };

    @OnClick({R.id.ivBack, R.id.tvTitle, R.id.tvComplete, R.id.ib_triangle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                break;
            // The title and the triangle both toggle the album list, and the triangle's rotation
            // follows its visibility.
            case R.id.tvTitle:
            case R.id.ib_triangle:
                if (rvAlbumList.getVisibility() == View.VISIBLE) {
                    rvAlbumList.setVisibility(View.GONE);
                    rotateTriangle(-180, 0);
                } else {
                    rvAlbumList.setVisibility(View.VISIBLE);
                    rotateTriangle(0, -180);
                }
                break;
            case R.id.tvComplete:
                // With an empty selection the activity finishes without setResult, so the caller
                // receives RESULT_CANCELED.
                if (selectPhotoList.size() > 0) {
                    if (singleChoose) {
                        Intent data = new Intent();
                        // Single-choose mode returns one path; multi-choose mode returns every
                        // path in click order under a separate key.
                        data.putExtra(RESULT_SINGLE_PHOTO, selectPhotoList.get(0).getImagePath());
                        getActivity().setResult(Activity.RESULT_OK, data);
                    } else {
                        Intent data = new Intent();
                        ArrayList<String> selectPhotoPathList = new ArrayList<>();
                        for (int i = 0; i < selectPhotoList.size(); i++) {
                            selectPhotoPathList.add(selectPhotoList.get(i).getImagePath());
                        }
                        data.putStringArrayListExtra("result_data_photolist", selectPhotoPathList);
                        getActivity().setResult(Activity.RESULT_OK, data);
                    }
                }
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removing pending messages stops the polling loop, and dismissing the dialog keeps it
        // from staying up once the view is gone.
        loadPhotoHandler.removeCallbacksAndMessages(null);
        if (mLoadPhotoDialog != null && mLoadPhotoDialog.isShowing()) {
            mLoadPhotoDialog.dismiss();
        }
        mLoadPhotoDialog = null;
        super.onDestroyView();
    }

    /**
     * Returns true when this call handled back by closing an open album list; false means nothing
     * here handled it.
     */
    public boolean onBackPressed() {
        if (rvAlbumList.getVisibility() == View.VISIBLE) {
            rotateTriangle(-180, 0);
            rvAlbumList.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    // Polls until the local images are loaded, showing a progress dialog meanwhile
    private static class LoadPhotoHandler extends Handler {
        /**
         * The weak reference lets a delayed message wait without keeping the fragment in memory;
         * once it is cleared, handling stops.
         */
        private final WeakReference<ChoosePhotoFragment> mChoosePhotoFragment;

        public LoadPhotoHandler(ChoosePhotoFragment choosePhotoFragment) {
            mChoosePhotoFragment = new WeakReference<>(choosePhotoFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final ChoosePhotoFragment choosePhotoFragment = mChoosePhotoFragment.get();
            if (choosePhotoFragment == null) {
                return;
            }

            // Once loading is finished, the handler copies the folders, fills the grid from the
            // folder that holds all images, selects album 0 and closes the dialog. No further
            // message is sent after that.
            if (choosePhotoFragment.localImageHelper.isInitFinished()) {
                choosePhotoFragment.folderMap.putAll(choosePhotoFragment.localImageHelper.getFolderMap());
                choosePhotoFragment.photoPathList.addAll(choosePhotoFragment.localImageHelper.getFolder("所有图片"));
                choosePhotoFragment.albumList.addAll(choosePhotoFragment.localImageHelper.getFolderNames());
                choosePhotoFragment.chooseAlbumIndex = 0;
                choosePhotoFragment.chooseAlbumAdapter.setChooseAlbumIndex(choosePhotoFragment.chooseAlbumIndex);
                choosePhotoFragment.choosePhotoAdapter.notifyDataSetChanged();
                choosePhotoFragment.chooseAlbumAdapter.notifyDataSetChanged();
                if (choosePhotoFragment.mLoadPhotoDialog != null && choosePhotoFragment.mLoadPhotoDialog.isShowing()) {
                    choosePhotoFragment.mLoadPhotoDialog.dismiss();
                }
            } else {
                // While loading continues, the dialog is created once (indeterminate and not
                // cancelable), shown again if hidden, and the check repeats every 500 ms.
                if (choosePhotoFragment.mLoadPhotoDialog == null) {
                    choosePhotoFragment.mLoadPhotoDialog = ProgressDialog.show(choosePhotoFragment.getActivity(), "", "正在读取本地图片，请稍等...", true, false);
                }
                if (!choosePhotoFragment.mLoadPhotoDialog.isShowing()) {
                    choosePhotoFragment.mLoadPhotoDialog.show();
                }
                choosePhotoFragment.loadPhotoHandler.sendEmptyMessageDelayed(0, 500);
            }
        }
    }

}
