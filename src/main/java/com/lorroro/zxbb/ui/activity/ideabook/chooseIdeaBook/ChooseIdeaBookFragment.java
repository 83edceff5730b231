/*
 * Lists the user's idea books so a photo can be collected into one, or into a new book created
 * from a dialog. The collect type argument picks the mode: type 0 carries the image URL and
 * description and requests the full list, warning on books that already include the photo. Any
 * other type carries an idea book id and requests the list without that book. onCreate reads the
 * arguments, then onViewCreated builds the adapter, subscribes to the view model's observables and
 * requests the list. Results, errors and collect success come back on the main thread, bound to
 * the fragment's lifecycle. A success is posted on RxBus as an AddToIdeaBookEvent carrying the
 * book name that was saved when the user tapped or confirmed.
 */
package com.lorroro.zxbb.ui.activity.ideabook.chooseIdeaBook;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.CreateAndCollectToIdeaBookViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.RxBus;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class ChooseIdeaBookFragment extends BaseLifeCycleFragment {
    public static final String ARG_COLLECT_IMAGE_URL = "collect_image_url";
    public static final String ARG_COLLECT_IMAGE_DESC = "collect_image_desc";
    public static final String ARG_COLLECT_PHOTO_ID = "collect_photo_id";
    public static final String ARG_COLLECT_TYPE = "collect_type";
    public static final String ARG_COLLECT_IDEABOOK_ID = "collect_ideabook_id";

    @BindView(R.id.rvIdeaBook)
    RecyclerView rvIdeaBook;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.flAddIdeaBook)
    FrameLayout flAddIdeaBook;

    private CreateAndCollectToIdeaBookViewModel createAndCollectToIdeaBookViewModel;
    private String imageUrl;
    private String imageDesc;
    private String photoId;
    private ArrayList<IdeaBookInfo> ideaBookInfos = new ArrayList<>();
    WrapContentLinearLayoutManager linearLayoutManager;
    ChooseIdeaBookAdapter chooseIdeaBookAdapter;
    RxBus _rxBus;
    private int type;
    private long ideabookId;
    String ideaBookName;
    private String actFrom;
    private String actParams;

    public ChooseIdeaBookFragment() {
    }

    /**
     * Type is fixed at 0 and no idea book id is stored, so ideabookId stays 0.
     */
    public static ChooseIdeaBookFragment newInstance(String imageUrl, String imageDesc, String imageId, String act_from, String act_params) {
        ChooseIdeaBookFragment fragment = new ChooseIdeaBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COLLECT_IMAGE_URL, imageUrl);
        args.putString(ARG_COLLECT_IMAGE_DESC, imageDesc);
        args.putString(ARG_COLLECT_PHOTO_ID, imageId);
        args.putInt(ARG_COLLECT_TYPE, 0);
        args.putString("act_from", act_from);
        args.putString("act_params", act_params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No image URL or description is stored, so type 0 here leaves imageUrl and imageDesc null.
     */
    public static ChooseIdeaBookFragment newInstance(String imageId, long ideabookId, int type, String act_from, String act_params) {
        ChooseIdeaBookFragment fragment = new ChooseIdeaBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COLLECT_PHOTO_ID, imageId);
        args.putInt(ARG_COLLECT_TYPE, type);
        args.putLong(ARG_COLLECT_IDEABOOK_ID, ideabookId);
        args.putString("act_from", act_from);
        args.putString("act_params", act_params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, type stays 0 and photoId stays null, so the fragment runs in the
        // full-list mode.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_COLLECT_TYPE, 0);
            photoId = getArguments().getString(ARG_COLLECT_PHOTO_ID);
            actFrom = getArguments().getString("act_from");
            actParams = getArguments().getString("act_params");
            if (type == 0) {
                imageUrl = getArguments().getString(ARG_COLLECT_IMAGE_URL);
                imageDesc = getArguments().getString(ARG_COLLECT_IMAGE_DESC);
            } else
                ideabookId = getArguments().getLong(ARG_COLLECT_IDEABOOK_ID);
        }
        // The bus is shared with whoever listens for AddToIdeaBookEvent, and events are sent only
        // while it has observers.
        _rxBus = RxBus.getRxBus();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choose_idea_book;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIdeaBook.setLayoutManager(linearLayoutManager);
        if (type == 0) {
            // Only this mode passes the image URL and description to the adapter, and only this
            // mode checks is_include before collecting.
            chooseIdeaBookAdapter = new ChooseIdeaBookAdapter(getActivity(), imageUrl, imageDesc, ideaBookInfos, itemView -> {
                // The row's IdeaBookInfo is read from its R.id.tag_item tag.
                IdeaBookInfo ideaBookInfo = (IdeaBookInfo) itemView.getTag(R.id.tag_item);
                if (ideaBookInfo.is_include)
                    ToastUtil.show(getActivity(), getString(R.string.ideabook_collect_to_ideabook_already_include));
                else {
                    // The name is saved before the request because the success subscriber reads it
                    // later to fill in the event.
                    ideaBookName = ideaBookInfo.name;
                    createAndCollectToIdeaBookViewModel.collectPhotoToIdeaBook(JApplication.getInstance().getCurrentUserToken(), photoId, ideaBookInfo.ideabook_id, actFrom, actParams);
                }
            });
        } else {
            // This mode has no is_include check, so a tap always sends a collect request.
            chooseIdeaBookAdapter = new ChooseIdeaBookAdapter(getActivity(), ideaBookInfos, itemView -> {
                IdeaBookInfo ideaBookInfo = (IdeaBookInfo) itemView.getTag(R.id.tag_item);
                ideaBookName = ideaBookInfo.name;
                createAndCollectToIdeaBookViewModel.collectPhotoToIdeaBook(JApplication.getInstance().getCurrentUserToken(), photoId, ideaBookInfo.ideabook_id, actFrom, actParams);
            });
        }
        rvIdeaBook.setAdapter(chooseIdeaBookAdapter);
        // This must run before the request below because it creates the view model that the
        // request and the click lambdas use.
        bindViewModel();
        // The loading state stays until the list subscriber or the loading-error subscriber
        // replaces it.
        loadingView.showLoading();
        if (type == 0)
            createAndCollectToIdeaBookViewModel.getIdeaBookList(JApplication.getInstance().getCurrentUserToken(), photoId);
        else
            createAndCollectToIdeaBookViewModel.getIdeaBookListExcludeById(JApplication.getInstance().getCurrentUserToken(), ideabookId);
    }

    private void bindViewModel() {
        // A new view model is made for each created view, and its type sets how it behaves.
        createAndCollectToIdeaBookViewModel = new CreateAndCollectToIdeaBookViewModel(type);
        createAndCollectToIdeaBookViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // When LaunchLogin returns true, nothing more happens here. Otherwise loading
                    // ends and the error message is shown as a toast.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });
        createAndCollectToIdeaBookViewModel.collectSuccessObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(id -> {
                    if (_rxBus.hasObservers()) {
                        AddToIdeaBookEvent event = new AddToIdeaBookEvent();
                        event.addSuccess = true;
                        event.ideaBookName = ideaBookName;
                        _rxBus.send(event);
                    }
                }, CustomErrorAction.recordError(throwable -> createAndCollectToIdeaBookViewModel.toastExceptionObs.onNext(throwable))));
        createAndCollectToIdeaBookViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // Unless the re-login branch takes the error, ShowErrorMsgUtils decides the
                    // outcome. If it returns true, loading just ends. If it returns false, an
                    // error view appears whose retry repeats the request for this mode.
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                        if (ShowErrorMsgUtils.showError(getActivity(), exc))
                            loadingView.loadingComplete();
                        else
                            loadingView.showError(getString(R.string.error_msg), view -> {
                                if (type == 0)
                                    createAndCollectToIdeaBookViewModel.getIdeaBookList(JApplication.getInstance().getCurrentUserToken(), photoId);
                                else
                                    createAndCollectToIdeaBookViewModel.getIdeaBookListExcludeById(JApplication.getInstance().getCurrentUserToken(), ideabookId);
                            });
                    }
                });
        createAndCollectToIdeaBookViewModel.getIdeaBookListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    // The location is filled from flAddIdeaBook, but nothing below reads it.
                    int[] createIdeaBookLocation = new int[2];
                    flAddIdeaBook.getLocationOnScreen(createIdeaBookLocation);
                    // A null or empty result shows the empty state with the idea-book picture. A
                    // non-empty result is appended to the list the adapter holds, and the adapter
                    // is refreshed.
                    if (null != data && data.size() > 0) {
                        ideaBookInfos.addAll(data);
                        loadingView.loadingComplete();
                        chooseIdeaBookAdapter.notifyDataSetChanged();
                    } else {
                        loadingView.showEmpty(R.mipmap.pic_ideabook, getString(R.string.ideabook_no_ideabook));
                    }
                });
    }

    @OnClick({R.id.ivLeft, R.id.flAddIdeaBook})
    public void onClick(View view) {
        // Both views bound to onClick are told apart by their id.
        switch (view.getId()) {
            case R.id.ivLeft:
                // The back icon closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.flAddIdeaBook:
                AlertDialog alertDialog;
                View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_create_ideabook, null);
                final EditText etIdeaBookTitle = (EditText) dialogView.findViewById(R.id.etIdeaBookTitle);
                final EditText etIdeaBookDesc = (EditText) dialogView.findViewById(R.id.etIdeaBookDesc);
                final TextView tvDescNum = (TextView) dialogView.findViewById(R.id.tvDescNum);
                TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
                TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tvConfirm);
                // Confirm stays disabled until the title holds at least one non-whitespace
                // character.
                tvConfirm.setEnabled(false);
                RxTextView.textChanges(etIdeaBookTitle)
                        .subscribe(ideabookTitle -> {
                            tvConfirm.setEnabled(ideabookTitle.toString().trim().length() > 0);
                            // The title is capped at 30 characters. Pasting 35 keeps the first 30,
                            // puts the cursor at the end and shows a toast. setText fires another
                            // change at length 30, which only recomputes the enabled state.
                            if (ideabookTitle.length() > 30) {
                                etIdeaBookTitle.setText(ideabookTitle.subSequence(0, 30));
                                etIdeaBookTitle.setSelection(30);
                                ToastUtil.show(getActivity(), getString(R.string.ideabook_reach_max_length));
                            }
                        });
                RxTextView.textChanges(etIdeaBookDesc)
                        .subscribe(ideabookDesc -> {
                            // The counter reads length/200, for example 12/200. Input over 200 is
                            // cut to 200 the same way as the title.
                            if (ideabookDesc.length() <= 200)
                                tvDescNum.setText(ideabookDesc.length() + "/200");
                            else {
                                etIdeaBookDesc.setText(ideabookDesc.subSequence(0, 200));
                                etIdeaBookDesc.setSelection(200);
                                ToastUtil.show(getActivity(), getString(R.string.ideabook_info_max_length));
                            }
                        });
                // The dialog is built before the button listeners because those lambdas capture
                // alertDialog.
                alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setView(dialogView)
                        .create();
                tvCancel.setOnClickListener(v -> alertDialog.dismiss());
                tvConfirm.setOnClickListener(v -> {
                    // An empty description is sent as an empty string. The name is saved before
                    // the request for the success event.
                    if (etIdeaBookTitle.getText().toString().length() > 0) {
                        alertDialog.dismiss();
                        ideaBookName = etIdeaBookTitle.getText().toString();
                        createAndCollectToIdeaBookViewModel.createAndCollectPhotoToIdeaBook(JApplication.getInstance().getCurrentUserToken(),
                                photoId, TextUtils.isEmpty(etIdeaBookDesc.getText().toString()) ? "" : etIdeaBookDesc.getText().toString(), etIdeaBookTitle.getText().toString(), actFrom, actParams);
                    }
                });
                // Hides the keyboard in the activity window when the dialog closes. The null check
                // covers a fragment that is no longer attached.
                alertDialog.setOnDismissListener(dialog -> {
                    if (null != getActivity())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                });
                // Asks for the keyboard to show when the dialog opens, so the title can be typed
                // at once.
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                alertDialog.show();
                break;
        }
    }
}
