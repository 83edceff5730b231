/*
 * Shows a full-width dialog at the bottom of the screen listing the user's idea books, so the
 * object named by obj_id can be collected into one of them. onCreate reads the arguments set by
 * newInstance; onCreateDialog then builds the window, binds views, sets up the list and subscribes
 * to the view model's streams before asking it for the books. The list stream fills the adapter
 * through initData, and a row click starts collectPhotoToIdeaBook. That call's success stream
 * dismisses the dialog and asks the host activity to refresh, while errors from both streams go to
 * toastExceptionObs, which either starts a login or shows a toast.
 */
package com.lorroro.zxbb.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.ideabook.IdeaBookActivity;
import com.lorroro.zxbb.ui.activity.ideabook.allCollectPhoto.AllCollectPhotoActivity;
import com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail.IdeaBookDetailActivity;
import com.lorroro.zxbb.ui.adapter.CollectionAdapter;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.CreateAndCollectToIdeaBookViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class CollectionDialog extends RxDialogFragment {

    public static final String ARG_OBJ_ID = "obj_id";
    public static final String ARG_IDEABOOK_NAME = "idea_book_name";
    public static final String ARG_REQUEST_CODE = "request_code";
    /**
     * Backing list shared with the adapter; initData appends to it, so repeated list emissions add
     * to what is already shown.
     */
    private List<IdeaBookInfo> mList = new ArrayList<>();


    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rl_ideas)
    RecyclerView rlIdeas;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;

    CreateAndCollectToIdeaBookViewModel mViewModel;
    String obj_id;
    String mIdeaBookid;
    int requestCode = 0;

    public CollectionDialog() {
        // Required empty public constructor
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog builder = new Dialog(getActivity(), R.style.BottomDialog);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(R.layout.fragment_collect_photo);
        builder.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽度为屏宽、靠近屏幕底部。
        Window window = builder.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        ButterKnife.bind(this, builder);
        // Reset before any choice; ChoiceIdeaBookListener sets it from the clicked row, and the
        // success toast reads it back.
        ideabokName = "";
        initView();
        // Subscriptions are made before the request below, so its reply has an observer to reach.
        bindViewModel();
        mViewModel.getNewIdeaBook(JApplication.getInstance().getCurrentUserToken(), obj_id);

        return builder;
    }


    private void initView() {

        // A nonzero request code means the dialog is used to pick a book: the title becomes a
        // plain prompt and rlView is hidden. With zero, the existing title is recoloured, with
        // characters 0 to 3 grey and index 5 to the end blue, and rlView is shown.
        if (requestCode != 0) {
            textView.setText("选择灵感集");
            rlView.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
            ForegroundColorSpan greySpan = new ForegroundColorSpan(getResources().getColor(R.color.all_cont_color));
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.publish_anwser_blue));
            builder.setSpan(greySpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(blueSpan, 5, textView.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
            rlView.setVisibility(View.VISIBLE);
        }
        linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new CollectionAdapter(getContext(), mList, new AddIdeaBookListener(), new ChoiceIdeaBookListener());
        rlIdeas.setAdapter(mAdapter);
        rlIdeas.setLayoutManager(linearLayoutManager);
    }

    private void initData(ArrayList<IdeaBookInfo> data) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rlIdeas.getLayoutParams();
        final List<IdeaBookInfo> newList = new ArrayList<>();
        // Entries whose ideabook_id, as a string, equals mIdeaBookid are gathered and then removed
        // from data itself, so that book is not offered.
        Stream.of(data)
                .filter(s -> TextUtils.equals(String.valueOf(s.ideabook_id), mIdeaBookid))
                .forEach(s -> newList.add(s));
        data.removeAll(newList);
        // Example: 5 books with one match leaves 4, so the list height is fixed to the max_size
        // dimension and the rest scroll; with 2 left the height is unchanged.
        if (data.size() >= 3) {
            linearParams.height = (int) getResources().getDimension(R.dimen.max_size);
            rlIdeas.setLayoutParams(linearParams);
        }
        this.mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    private void bindViewModel() {
        mViewModel = new CreateAndCollectToIdeaBookViewModel(0);

        mViewModel
                .toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // LaunchLogin is asked first; the message is toasted only when it returns
                    // false.
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        ToastUtil.show(getActivity(), e.getMessage());
                    }
                });

        mViewModel
                .getIdeaBookListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            initData(data);

                        },
                        CustomErrorAction.recordError(e -> mViewModel.toastExceptionObs.onNext(e))));

        mViewModel
                .collectSuccessObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            dismissAllowingStateLoss();
                            ToastUtil.show(getContext(), "已添加到 「" + ideabokName + "」");
                            // Only these two host types are told to refresh; other hosts get no
                            // callback.
                            if (getActivity() instanceof AllCollectPhotoActivity) {
                                AllCollectPhotoActivity allCollectPhotoActivity = (AllCollectPhotoActivity) getActivity();
                                allCollectPhotoActivity.checkAndsetRefresh();
                            }
                            if (getActivity() instanceof IdeaBookDetailActivity) {
                                IdeaBookDetailActivity ideaBookDetailActivity = (IdeaBookDetailActivity) getActivity();
                                ideaBookDetailActivity.checkAndsetRefresh();
                            }
                            // Stores true under the same key that newInstance filled with the int
                            // request code.
                            getArguments().putBoolean(ARG_REQUEST_CODE, true);
                        },
                        CustomErrorAction.recordError(e -> mViewModel.toastExceptionObs.onNext(e))));

    }


    public static CollectionDialog newInstance(String id, int requestCode, String ideabokName) {
        Bundle args = new Bundle();
        args.putString(ARG_OBJ_ID, id);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putString(ARG_IDEABOOK_NAME, ideabokName);
        CollectionDialog fragment = new CollectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    CollectionAdapter mAdapter;
    LinearLayoutManager linearLayoutManager;
    String ideabokName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            obj_id = getArguments().getString(ARG_OBJ_ID);
            requestCode = getArguments().getInt(ARG_REQUEST_CODE);
            // The value stored under ARG_IDEABOOK_NAME becomes mIdeaBookid, the id initData leaves
            // out.
            mIdeaBookid = getArguments().getString(ARG_IDEABOOK_NAME);
        }
    }


    public class AddIdeaBookListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Both branches dismiss and open the create-book screen for obj_id; a nonzero request
            // code is passed on, otherwise 200 is used.
            if (requestCode != 0) {
                dismissAllowingStateLoss();
                RouterBase.toCreateIdeaBook(obj_id, getContext(), requestCode, null);
            } else {
                dismissAllowingStateLoss();
                RouterBase.toCreateIdeaBook(obj_id, getContext(), 200, null);
            }
        }
    }

    public class ChoiceIdeaBookListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The clicked row carries its IdeaBookInfo as the tag under R.id.iv_tag; its name is
            // kept for the success toast and its id is sent with obj_id, the last two arguments
            // left empty.
            IdeaBookInfo ideaBookInfo = (IdeaBookInfo) v.getTag(R.id.iv_tag);
            ideabokName = ideaBookInfo.name;
            mViewModel.collectPhotoToIdeaBook(JApplication.getInstance().getCurrentUserToken(), obj_id, ideaBookInfo.ideabook_id, "", "");
        }
    }

    @OnClick(R.id.textView)
    public void onViewClicked() {
        // Opens the idea book screen with an empty argument, then closes this dialog.
        IdeaBookActivity.LanuchIdeaBookActivity(getContext(),"");
        dismissAllowingStateLoss();
    }
}
