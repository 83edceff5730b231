/*
 * A screen step where the user picks up to five tags for an article, marks it as original or not,
 * and publishes or updates it. Once the view is inflated and bound, recommended tags are fetched
 * through RichEditorViewModel. The response rebuilds a FlowLayout whose children are the
 * recommended tags, then any custom tags, with the add-tag button last; tags passed in as already
 * chosen are switched to checked. Each tag view stores its checked flag as a view tag under
 * R.id.iv_tag, and counting, toggling and building the release string all read that flag. A
 * successful save sets the activity result and finishes it.
 */
package com.lorroro.zxbb.ui.activity.injoy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.viewModel.RichEditorViewModel;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.FlowLayout;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ArticleAddTagFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.tv_normal_tag)
    TextView mTvNormalTag;
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.tv_original)
    TextView mTvOriginal;
    @BindView(R.id.cb_original)
    CheckBox mCbOriginal;
    @BindView(R.id.tv_release)
    TextView mTvRelease;

    /**
     * Holds recommended tags followed by custom ones added through addView(-2, ...), in the same
     * order as the flow layout children before the add button, so index j here is child j there.
     * The add-tag dialog also checks new input against this list to reject duplicates.
     */
    private List<String> mDataList = new ArrayList<>();
    private String mBlankId;
    private boolean mFirstEdit;
    private RichEditorViewModel mViewModel;
    private int tvColor;
    private int height;
    private int margin;
    private int paddLR;
    /**
     * A single LayoutParams instance shared by every tag view: wrap-content width, 32dp height and
     * 4dp margins on all sides, all set in initView.
     */
    private LinearLayout.LayoutParams params;
    private String mUserTag;
    /**
     * Starts as "0", but onCreate overwrites it from the arguments, so a null argument value ends
     * up here as null.
     */
    private String mIsOrigin = "0";

    /**
     * Each argument is stored even when it is null. onCreate reads them back under the same keys.
     */
    public static ArticleAddTagFragment newInstance(String blank_id, boolean firstOpen, String user_tag, String is_origin) {
        ArticleAddTagFragment fragment = new ArticleAddTagFragment();
        Bundle args = new Bundle();
        args.putString("blank_id", blank_id);
        args.putBoolean("first_edit", firstOpen);
        args.putString("user_tag", user_tag);
        args.putString("is_origin", is_origin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mBlankId = getArguments().getString("blank_id");
            mFirstEdit = getArguments().getBoolean("first_edit");
            mUserTag = getArguments().getString("user_tag");
            HHZLOG.e(getActivity(), "mUserTag----------- " + mUserTag);
            mIsOrigin = getArguments().getString("is_origin");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_add_tag;
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initView prepares the sizes and listeners that are used when tag
        // views are built. bindViewModel creates mViewModel and subscribes to its streams before
        // loadData starts the request that uses it.
        initView();
        bindViewModel();
        loadData();
    }

    private void loadData() {
        mViewModel.getRecommTag();
    }

    private void initView() {
        tvColor = getResources().getColor(R.color.comm_color);

        // Converts 32dp, 4dp and 12dp to pixels, for the tag height, the margins and the
        // horizontal padding.
        height = DensityUtil.dip2px(getContext(), 32);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        margin = DensityUtil.dip2px(getContext(), 4);
        params.setMargins(margin, margin, margin, margin);

        paddLR = DensityUtil.dip2px(getContext(), 12);

        mTvRelease.setOnClickListener(mOnClickListener);

        if (mFirstEdit) {
            mTvTitle.setText("发布");
            mTvRelease.setText("发布文章");
        } else {
            mTvTitle.setText("更新");
            mTvRelease.setText("更新文章");
        }

        webLink(mTvOriginal, "原创内容。", Constant.USER_PROTOCOL);
        // Only the exact string "0" leaves the box unchecked; "1", any other value, or null checks
        // it.
        if ("0".equals(mIsOrigin)) {
            mCbOriginal.setChecked(false);
        } else {
            mCbOriginal.setChecked(true);
        }
    }

    /**
     * Turns the keyword inside the this_is_mine string into a link to url. LinkMovementMethod is
     * needed so clicks on the span reach it, and the transparent highlight color hides the press
     * highlight on the text.
     */
    private void webLink(final TextView cb, String keyword, final String url) {
        Resources resources = getResources();
        String text = resources.getString(R.string.this_is_mine);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        MTextUtils.addClickableToWeb(ssb, keyword, url, false);
        cb.setText(ssb);
        cb.setMovementMethod(LinkMovementMethod.getInstance());
        int bg = getResources().getColor(android.R.color.transparent);
        cb.setHighlightColor(bg);
    }

    /**
     * For each previously chosen tag, a trimmed value equal to recommTags[j] checks flow layout
     * child j. This works because initResponseData adds children in list order from index 0. A tag
     * that is not found is added as a new checked custom tag. recommTags is mDataList, and
     * addView(-2, ...) appends to it, so a repeated tag matches the custom view added for its
     * first copy and no second view is created.
     */
    private void initCheckedTag(String[] checkedTags, List<String> recommTags) {
        for (int i = 0; i < checkedTags.length; i++) {
            boolean hasTag = false;

            String checkedTag = checkedTags[i].trim();
            for (int j = 0; j < recommTags.size(); j++) {
                if (checkedTag.equals(recommTags.get(j))) {
                    HHZLOG.e(getActivity(), checkedTag + " -------- " + j);
                    TextView tvView = (TextView) mFlowLayout.getChildAt(j);
                    initStatus(tvView, true);
                    hasTag = true;
                    break;
                }
            }

            if (!hasTag) {
                addView(-2, checkedTag);
            }
        }
    }

    /**
     * Shared by the add button, every tag view and the release button. checkedCount is computed
     * once per click, before the switch on the view id.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int checkedCount = getCheckedCount();

            switch (view.getId()) {
                case R.id.tv_add:
                    // Opening the dialog is refused once 5 tags are checked, because a tag added
                    // there starts out checked.
                    if (checkedCount >= 5) {
                        ToastUtil.show(view.getContext(), "最多选中5个标签");
                    } else {
                        addTagDialog(view.getContext(), mDataList);
                    }
                    break;
                case R.id.tv_tag:
                    // A checked tag can always be unchecked, but checking another one is refused
                    // once 5 are already checked.
                    boolean viewStatus = (boolean) view.getTag(R.id.iv_tag);
                    if (viewStatus) {
                        TextView normalTv = (TextView)view;
                        initStatus(normalTv, false);
                    } else {
                        if (checkedCount >= 5) {
                            ToastUtil.show(view.getContext(), "最多选择5个标签");
                        } else {
                            TextView normalTv = (TextView)view;
                            initStatus(normalTv, true);
                        }
                    }
                    break;
                case R.id.tv_release:
                    // user_tag is null when nothing is checked, and is_origin is "1" or "0"
                    // depending on the checkbox.
                    String user_tag = getCheckedStr();
                    String is_origin = mCbOriginal.isChecked() ? "1" : "0";
                    // 发布
                    mViewModel.releaseRichEditor(mBlankId, is_origin, user_tag);
                    break;
                default:
                    break;

            }
        }
    };

    // index -1: the "add tag" button; -2: a checked custom tag placed just before the add button
    private void addView(int index, String tag) {
        TextView tv = new TextView(getContext());
        tv.setPadding(paddLR, 0, paddLR, 0);
        tv.setBackgroundResource(R.drawable.sort_bg_def);

        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);

        // For the add button the insert index becomes 0. In initResponseData the layout is empty
        // at that point, and each recommended tag is then inserted at its own index, pushing the
        // button right: with tags a and b the layout goes [add], [a, add], [a, b, add]. The tag
        // argument is not displayed in this branch.
        if (index == -1) {
            index = 0;
            tv.setId(R.id.tv_add);
            tv.setText("添加标签");
            tv.setTag(R.id.iv_tag, false);
            tv.setTextColor(getResources().getColor(R.color.main_blue_color));
            tv.setBackgroundResource(R.drawable.sort_bg_def);
            tv.setPadding(paddLR, 0, paddLR / 2, 0);

            Drawable drawableRight = getResources().getDrawable(R.mipmap.article_add_tag);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        } else {
            if (index == -2) {
                mDataList.add(tag);
                // childCount - 1 is the add button's position, so inserting there places the new
                // tag just before it and the button stays last. Appending to mDataList first keeps
                // the list index equal to the child index.
                index = mFlowLayout.getChildCount() - 1;

                tv.setText(tag);
                tv.setId(R.id.tv_tag);

                initStatus(tv, true);
            } else {
                tv.setText(tag);
                tv.setId(R.id.tv_tag);

                initStatus(tv, false);

            }

        }

        tv.setOnClickListener(mOnClickListener);
        // Every view gets an iv_tag flag before this line: false for the add button, and from
        // initStatus for the others. getCheckedCount and getCheckedStr rely on that flag when they
        // unbox it.
        mFlowLayout.addView(tv, index, params);
    }

    /**
     * The checked flag and the look are always set together, so what the user sees matches what
     * counting and release read.
     */
    private void initStatus(TextView tv, boolean checked) {
        if (checked) {
            tv.setTag(R.id.iv_tag, true);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.login_focus_border);
        } else {
            tv.setTag(R.id.iv_tag, false);
            tv.setTextColor(tvColor);
            tv.setBackgroundResource(R.drawable.sort_bg_def);
        }
    }

    private int getCheckedCount() {
        int checkedCount = 0;
        // The last child is the add button, so the loop stops before it. With only the button
        // present, the count is 0.
        int tvIndex = mFlowLayout.getChildCount() - 1;

        boolean viewStatus;
        for (int i = 0; i < tvIndex; i++) {
            TextView tvView = (TextView) mFlowLayout.getChildAt(i);
            viewStatus = (boolean) tvView.getTag(R.id.iv_tag);

            if (viewStatus) {
                checkedCount++;
            }
        }

        return checkedCount;
    }

    /**
     * Joins the trimmed text of the checked tags with commas, in layout order. For example,
     * checking a and c out of a, b, c gives "a,c". Returns null, not an empty string, when nothing
     * is checked.
     */
    private String getCheckedStr() {
        StringBuilder checkedStr = null;

        int tvIndex = mFlowLayout.getChildCount() - 1;

        boolean viewStatus;
        for (int i = 0; i < tvIndex; i++) {
            TextView tvView = (TextView) mFlowLayout.getChildAt(i);
            viewStatus = (boolean) tvView.getTag(R.id.iv_tag);

            if (viewStatus) {

                if (checkedStr == null) {
                    checkedStr = new StringBuilder(tvView.getText().toString().trim());
                } else {
                    checkedStr.append(",").append(tvView.getText().toString().trim());
                }

            }
        }

        return checkedStr != null ? checkedStr.toString().trim() : null;
    }

    /**
     * Copies the response into mDataList, then clears and rebuilds the layout, so a repeated
     * response, such as one after a retry, does not stack views. Toggles made before the rebuild
     * are lost, and checked states are applied again from mUserTag.
     */
    private void initResponseData(List<String> data) {
        mDataList.clear();
        mDataList.addAll(data);

        mFlowLayout.removeAllViews();

        addView(-1, "添加标签 +");

        for (int i = 0; i < mDataList.size(); i++) {
            String info = mDataList.get(i);
            addView(i, info);
        }

        initHasCheckedTag(mUserTag, mDataList);
    }

    /**
     * A null or empty userTag checks nothing. Otherwise it is split on commas, so "a, b" gives "a"
     * and " b", and initCheckedTag trims each piece before matching.
     */
    private void initHasCheckedTag(String userTag, List<String> recommTags) {
        if (!TextUtils.isEmpty(userTag)) {
            String[] checkedTags;
            if (userTag.contains(",")) {
                checkedTags = userTag.split(",");
                initCheckedTag(checkedTags, recommTags);
            } else {
                checkedTags = new String[]{userTag};
                initCheckedTag(checkedTags, recommTags);
            }
        }
    }

    /**
     * Each stream is observed on the main thread because its handlers touch views, and each is
     * composed with bindToLifecycle() from the base fragment.
     */
    private void bindViewModel() {
        mViewModel = new RichEditorViewModel();
        mViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Action1<Throwable>() {
            @Override
            public void call(Throwable exc) {
                // If the error leads to the login screen, nothing more happens here. Otherwise,
                // when showError reports that it handled the error, the loading view simply stops.
                // If not, an error view is shown whose click calls loadData again.
                if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                    if (ShowErrorMsgUtils.showError(getActivity(), exc)) {
                        mLoadingView.loadingComplete();
                    } else {
                        mLoadingView.showError(getString(R.string.error_msg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                }
            }
        });

        mViewModel.getRecommTagObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(new Action1<ApiModel<List<String>>>() {
            @Override
            public void call(ApiModel<List<String>> data) {
                // Errors passed to the second action below go to toastExceptionObs rather than
                // loadingExceptionObs, so they show a toast, not the retry view.
                initResponseData(data.data);

                mLoadingView.loadingComplete();
            }
        }, CustomErrorAction.recordError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mViewModel.toastExceptionObs.onNext(throwable);
            }
        })));

        mViewModel.getSaveEditorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(new Action1<ApiModel<UserManagerInfo>>() {
            @Override
            public void call(ApiModel<UserManagerInfo> data) {
                // The second setResult, which carries the intent, replaces the first. The activity
                // therefore gets RESULT_OK with share_info only on a first edit, and an intent
                // without extras on an update.
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK);
                if (mFirstEdit) {
                    intent.putExtra("obj_share", data.data.share_info);
                } else {
                    ToastUtil.show(getActivity(), "更新成功");
                }
                getActivity().setResult(Activity.RESULT_OK, intent);

                getActivity().finish();
            }
        }, CustomErrorAction.recordError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mViewModel.toastExceptionObs.onNext(throwable);
            }
        })));

        mViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Action1<Throwable>() {
            @Override
            public void call(Throwable exc) {
                // Only when the error does not lead to login does this stop the loading view and
                // show the exception message as a toast.
                if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                    mLoadingView.loadingComplete();
                    ToastUtil.show(getActivity(), exc.getMessage());
                }
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Checks the input in this order: already in tags (exact match after trimming), empty, longer
     * than 10 characters, then MTextUtils.isMatchTagRule returning true. Only input that passes
     * all four becomes a checked custom tag and closes the dialog.
     */
    public void addTagDialog(Context context, final List<String> tags) {
        final EditText editText = new EditText(context);
        editText.setHintTextColor(getResources().getColor(R.color.num_color));
        editText.setHint("输入标签");
        int padding = DensityUtil.dip2px(getActivity(), 16);
        // Cancel only cancels the dialog. The dismiss listener runs however the dialog closes and
        // hides the soft keyboard, and it returns early when the fragment is no longer attached to
        // an activity.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                .setTitle(getString(R.string.add_custom_tag))
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setPositiveButton(R.string.main_confirm, null).setView(editText, padding, padding, padding, padding)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Activity activity;
                        if ((activity = getActivity()) == null) return;
                        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }
                })
                .create();

        alertDialog.show();
        // The positive button was given a null listener in the builder and gets its real one here,
        // after show(), because getButton returns null before show(). A listener set on the button
        // itself does not close the dialog, so rejected input stays open for correction.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tvTag = editText.getText().toString().trim();
                boolean isExit = false;
                for (int i = 0; i < tags.size(); i++) {
                    if (tvTag.equals(tags.get(i))) {
                        ToastUtil.show(editText.getContext(), "添加失败 该标签已存在");
                        isExit = true;
                        break;
                    }
                }

                if (!isExit) {
                    if (tvTag.length() == 0) {
                        ToastUtil.show(editText.getContext(), "请填写标签名");
                    } else if (tvTag.length() > 10) {
                        ToastUtil.show(editText.getContext(), "标签不得超过10个字");
                    } else if (MTextUtils.isMatchTagRule(tvTag)) {
                        ToastUtil.show(editText.getContext(), "添加失败，标签仅支持输入中文、英文或数字。");
                    } else {
                        addView(-2, tvTag);
                        alertDialog.cancel();
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields right after the base class inflates the layout, so they are
        // set before onViewCreated uses them.
        ButterKnife.bind(this, rootView);

        return rootView;
    }
}
