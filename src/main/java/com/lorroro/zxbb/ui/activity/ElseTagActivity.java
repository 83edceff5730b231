/*
 * Lets the user pick tags for a post. It receives the caller's tag text and an optional
 * already-selected activity. Through TagsViewModel it loads popular tags, plus ongoing activities
 * when show_activity is true, and renders each list as tappable TextViews inside an inflated
 * item_tag section. Popular tags toggle independently and are gathered in checkedTag, while
 * activities act as a single choice stored in injoyActivity. Results and errors are observed on
 * the main thread and tied to the lifecycle, and confirm returns the tags and the chosen activity
 * to the caller through setResult.
 */
package com.lorroro.zxbb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivity;
import com.lorroro.zxbb.ui.bean.ZoneTagEntity;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.TagsViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.FlowLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ElseTagActivity extends BaseActivity {
    private static final String PARAM_TAGS = "tags";
    private static final String PARAM_ACTIVITY = "activity";
    private static final String PARAM_SHOW_ACTIVITY = "show_activity";
    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.base_layout)
    FrameLayout baseLayout;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.lin_container)
    LinearLayout linContainer;
    TagsViewModel tagsViewModel;
    String tagsText;
    private InjoyActivity injoyActivity;
    /**
     * Tags sent back on confirm, filled first from tagsText matches and then by taps. An entry
     * stays here after it is unchecked, with its check flag set to false, and is never removed.
     */
    private ArrayList<ZoneTagEntity.TagsBean> checkedTag = new ArrayList<>();
    private LayoutInflater mInflater;
    LinearLayout llActivityTag;
    LinearLayout llElseTag;
    private List<ZoneTagEntity.TagsBean> mData = new ArrayList<>();
    private List<InjoyActivity> mDataActivity = new ArrayList<>();
    private int focus_color;
    private int unfocus_color;
    /**
     * Activity TextViews from the latest render, used to reset all of them to the unfocused style
     * before one is highlighted.
     */
    private ArrayList<TextView> activityTextViews = new ArrayList<>();
    private boolean showActivity;

    /**
     * Starts the screen for a result. The activity extra is added only when it is non-null, which
     * is how initView tells an absent activity from a present one.
     */
    public static void LaunchActivityForResult(Activity context, int requestCode, ZoneTagEntity tags, InjoyActivity activity, boolean show_activity) {
        Intent intent = new Intent(context, ElseTagActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        if (activity != null)
            intent.putExtra(PARAM_ACTIVITY, activity);
        intent.putExtra(PARAM_TAGS, tags);
        intent.putExtra(PARAM_SHOW_ACTIVITY, show_activity);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_else_tag);
        // Binding has to come before initView, which writes to vhTvTitle and linContainer.
        ButterKnife.bind(this);
        initView();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void initView() {
        vhTvTitle.setText("添加标签");
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_TAGS)) {
            ZoneTagEntity zoneTagEntity = intent.getParcelableExtra(PARAM_TAGS);
            tagsText = zoneTagEntity.getTagText();
        }

        if (intent.hasExtra(PARAM_ACTIVITY)) {
            injoyActivity = intent.getParcelableExtra(PARAM_ACTIVITY);
        } else {
            injoyActivity = null;
        }

        // Defaults to true when the extra is missing, so the activity section shows unless the
        // caller turns it off.
        showActivity = intent.getBooleanExtra(PARAM_SHOW_ACTIVITY, true);

        mInflater = LayoutInflater.from(this);
        // Resolved once here because both the tag and the activity click handlers reuse these
        // colors.
        focus_color = context.getResources().getColor(R.color.white);
        unfocus_color = context.getResources().getColor(R.color.all_cont_color);

        // Must run before the requests start, because the response handlers fill llActivityTag and
        // llElseTag, which are created here.
        initTagView();

        bindViewModel();
        // Both branches load popular tags. Only the activity request depends on showActivity,
        // matching initTagView, which creates llActivityTag only in that case.
        if (showActivity) {
            tagsViewModel.getTagOfActivitys();
            tagsViewModel.getElseTags();
        } else {
            tagsViewModel.getElseTags();
        }
    }

    private void bindViewModel() {
        tagsViewModel = new TagsViewModel();
        tagsViewModel.getTagOfActivitysObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<ApiModel<AllTagEntity.AllTagInfo>>(data -> {
                    // Appends rather than replaces, then renders the whole list into
                    // llActivityTag.
                    mDataActivity.addAll(data.data.activitys);
                    initResponseActivity();
                }, CustomErrorAction.recordError(throwable -> {
                    // Failures from either request are routed into toastExceptionObs, so a single
                    // handler below deals with them.
                    tagsViewModel.toastExceptionObs.onNext(throwable);
                })));
        tagsViewModel.getElseTagObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<ApiModel<ZoneTagEntity>>(data -> {
                    // initResponseTag reads mData, so the list must be filled before it runs;
                    // loadComplete follows rendering.
                    mData.addAll(data.data.getTags());
                    initResponseTag();
                    loadComplete();
                }, CustomErrorAction.recordError(throwable -> {
                    tagsViewModel.toastExceptionObs.onNext(throwable);
                })));
        tagsViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribeOn(Schedulers.newThread())
                .subscribe(exc -> {
                    // The loading state is ended and the message shown only when
                    // ReLoginUtils.LaunchLogin returns false.
                    if (!ReLoginUtils.LaunchLogin(exc, this)) {
                        loadComplete();
                        ToastUtil.show(this, exc.getMessage());
                    }
                });
    }

    private void initResponseTag() {
        // Preselection must run before the loop, so each new TextView is styled from the check
        // flags it sets.
        initChekcedTag();
        // 赋值标签
        TextView tvName = (TextView) llElseTag.findViewById(R.id.tv_name_user);
        ImageView tvIcon = (ImageView) llElseTag.findViewById(R.id.tv_icon);
        RelativeLayout layout = (RelativeLayout) llElseTag.findViewById(R.id.rela_layout);
        FlowLayout flowLayout = (FlowLayout) llElseTag.findViewById(R.id.flow_layout);
        tvName.setText("热门标签");
        tvIcon.setVisibility(View.INVISIBLE);

        // A single LayoutParams instance is shared by every tag view, giving each one a 7dp margin
        // on all sides.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(context, 7);
        params.setMargins(margin, margin, margin, margin);
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            final ZoneTagEntity.TagsBean info = mData.get(i);
            TextView tv = new TextView(context);
            tv.setText("#" + info.getTag());
            // The bean is stored as the view's tag, so the click handler reads back the same
            // object it toggles.
            tv.setTag(info);

            // 给标签条目添加点击事件
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZoneTagEntity.TagsBean info = (ZoneTagEntity.TagsBean) v.getTag();
                    // Flips the bean's check flag and restyles the view. For example, an unchecked
                    // tag turns focused with focus_color, and a second tap reverts it to the
                    // unfocused border.
                    if (info.check) {
                        info.check = false;
                        v.setBackgroundResource(R.drawable.share_unfocus_border);
                        ((TextView) v).setTextColor(unfocus_color);
                    } else {
                        info.check = true;
                        v.setBackgroundResource(R.drawable.share_focus_border);
                        ((TextView) v).setTextColor(focus_color);
                    }
                    // hasThisTag matches by tag text and copies the new flag onto an existing
                    // entry, so a tag preselected from tagsText is not added twice. Only a tag
                    // tapped for the first time is appended.
                    boolean hasTag = hasThisTag(info);
                    if (!hasTag) {
                        checkedTag.add(info);
                    }

                }
            });
            initTagView(tv, info);
            flowLayout.addView(tv, params);
        }
        // The popular section is attached only after it is filled. llActivityTag was already added
        // by initTagView, so this section sits below the activity section whatever order the
        // responses arrive in.
        linContainer.addView(llElseTag);
    }

    // 动态添加标签
    private void initTagView() {
        // With showActivity, the activity section is attached to linContainer at once, which fixes
        // it as the first child. llElseTag is only inflated here and is attached later by
        // initResponseTag. Both sections get 10dp horizontal padding.
        if (showActivity) {
            llActivityTag = (LinearLayout) mInflater.inflate(R.layout.item_tag, null);
            int llActivityTagPadd = DensityUtil.dip2px(context, 10);
            llActivityTag.setPadding(llActivityTagPadd, 0, llActivityTagPadd, 0);
            linContainer.addView(llActivityTag);
            llElseTag = (LinearLayout) mInflater.inflate(R.layout.item_tag, null);
            int llElseTagPadd = DensityUtil.dip2px(context, 10);
            llElseTag.setPadding(llElseTagPadd, 0, llElseTagPadd, 0);
        } else {
            llElseTag = (LinearLayout) mInflater.inflate(R.layout.item_tag, null);
            int padd = DensityUtil.dip2px(context, 10);
            llElseTag.setPadding(padd, 0, padd, 0);
        }
    }

    private void initResponseActivity() {
        // 赋值标签
        TextView tvName = (TextView) llActivityTag.findViewById(R.id.tv_name_user);
        ImageView tvIcon = (ImageView) llActivityTag.findViewById(R.id.tv_icon);
        RelativeLayout layout = (RelativeLayout) llActivityTag.findViewById(R.id.rela_layout);
        FlowLayout flowLayout = (FlowLayout) llActivityTag.findViewById(R.id.flow_layout);
        tvName.setText("正在征集");
        tvIcon.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(context, 7);
        params.setMargins(margin, margin, margin, margin);
        int size = mDataActivity.size();
        // Cleared so resetActivityTextViews walks only the views from this render.
        activityTextViews.clear();
        for (int i = 0; i < size; i++) {
            final InjoyActivity info = mDataActivity.get(i);
            TextView tv = new TextView(context);
            tv.setText("#" + info.title);
            tv.setTag(info);
            // 给标签条目添加点击事件
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice: every activity view is reset first, then only the tapped one
                    // is highlighted and becomes injoyActivity, replacing any previous choice.
                    resetActivityTextViews();
                    InjoyActivity info = (InjoyActivity) v.getTag();
                    v.setBackgroundResource(R.drawable.share_focus_border);
                    ((TextView) v).setTextColor(focus_color);
                    injoyActivity = info;
                }
            });
            activityTextViews.add(tv);
            // Highlights the activity passed in by the caller, matched by activity_id rather than
            // by object identity. With no preselected activity, all of them start unfocused.
            if (injoyActivity != null && info.activity_id.equals(injoyActivity.activity_id)) {
                tv.setBackgroundResource(R.drawable.share_focus_border);
                tv.setTextColor(focus_color);
            } else {
                tv.setBackgroundResource(R.drawable.share_unfocus_border);
                tv.setTextColor(unfocus_color);
            }
            flowLayout.addView(tv, params);

        }
    }

    private void resetActivityTextViews() {
        for (int i = 0; i < activityTextViews.size(); i++) {
            activityTextViews.get(i).setBackgroundResource(R.drawable.share_unfocus_border);
            activityTextViews.get(i).setTextColor(unfocus_color);
        }
    }

    /**
     * Styles a tag view from its check flag when it is created; after that, the click handler
     * keeps the style in step with the flag.
     */
    private void initTagView(TextView tv, ZoneTagEntity.TagsBean info) {
        if (info.check) {
            tv.setBackgroundResource(R.drawable.share_focus_border);
            tv.setTextColor(focus_color);
        } else {
            tv.setBackgroundResource(R.drawable.share_unfocus_border);
            tv.setTextColor(unfocus_color);
        }
    }


    /**
     * A tag counts as already chosen only when "#", its text and a space occur in tagsText, the
     * form EditReleaseActivity writes it in. For example, "#sofa #lamp " checks both, while
     * "#sofa #lamp" checks only sofa, and "#floorlamp " does not check lamp.
     */
    private void initChekcedTag() {
        int sizeAll = mData.size();
        if (!TextUtils.isEmpty(tagsText))
            for (int j = 0; j < sizeAll; j++) {
                if (tagsText.contains("#" + mData.get(j).getTag() + " ")) {
                    mData.get(j).check = true;
                    checkedTag.add(mData.get(j));
                }
            }
    }

    /**
     * Linear search by tag text that returns true at the first match, after copying info.check
     * onto that entry. An empty list returns false.
     */
    private boolean hasThisTag(ZoneTagEntity.TagsBean info) {
        boolean has = false;
        int size = checkedTag.size();
        for (int i = 0; i < size; i++) {
            ZoneTagEntity.TagsBean tagsBean = checkedTag.get(i);
            if (tagsBean.getTag().equals(info.getTag())) {
                tagsBean.check = info.check;
                has = true;
                break;
            }
        }
        return has;
    }


    /**
     * The generated binder attaches this to both the title and the confirm views. Only tv_confirm
     * has an action; a tap on the title falls to default and does nothing.
     */
    @OnClick({R.id.vh_tv_title, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                Logger.t(context.getClass().getSimpleName()).e(checkedTag.toString());
                Intent intent = new Intent(context, EditReleaseActivity.class);
                ZoneTagEntity zoneTagEntity = new ZoneTagEntity();
                // The whole checkedTag list is sent, including entries that were later unchecked,
                // which carry check set to false.
                zoneTagEntity.setTags(checkedTag);
                intent.putExtra(PARAM_TAGS, zoneTagEntity);
                // The activity extra is present only when an activity was preselected or tapped.
                if (injoyActivity != null) {
                    intent.putExtra(PARAM_ACTIVITY, injoyActivity);
                    Logger.t(context.getClass().getSimpleName()).e(injoyActivity.toString());
                }
                // The caller receives result code 57. The intent is never started; it only carries
                // the result data, even though its component names EditReleaseActivity.
                setResult(57, intent);
                finish();
                break;
            default:
                break;
        }
    }

}
