/*
 * Lets the user pick zone tags from a fetched list and returns the picks to the caller.
 * LaunchActivity starts this screen for a result with a ZoneTagEntity whose tag text marks earlier
 * picks, and onCreate binds the views, reads that text and asks TagsViewModel for the tags. When
 * the list arrives, matching tags are flagged, each tag becomes a toggleable TextView in the
 * FlowLayout, and toggles update checkedTag. Confirm wraps checkedTag in a new ZoneTagEntity and
 * finishes with it as the result. Load errors go to a second observable that may start login or
 * show a toast.
 */
package com.lorroro.zxbb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.ZoneTagEntity;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.TagsViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZongTagActivity extends BaseActivity {

    /**
     * Extra key shared by the incoming tags and the returned result.
     */
    private static final String PARAM_TAGS = "tags";

    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.base_layout)
    FrameLayout baseLayout;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;

    /**
     * Tags the user has picked. It is filled from the incoming text and by first toggles, is
     * returned on confirm, and its entries are matched by tag text.
     */
    private ArrayList<ZoneTagEntity.TagsBean> checkedTag = new ArrayList<>();
    private List<ZoneTagEntity.TagsBean> mData = new ArrayList<>();

    /**
     * Text colors for checked and unchecked tags, resolved in initView before any tag view is
     * built.
     */
    private int focus_color;
    private int unfocus_color;

    /**
     * Tag text from the launching intent. It stays null when no "tags" extra was passed, and
     * initChekcedTag treats that as nothing checked.
     */
    String tagsText;
    private TagsViewModel tagsViewModel;

    /**
     * The caller must be an Activity so that startActivityForResult can be used; its simple class
     * name is passed as "pre_page".
     */
    public static void LaunchActivity(Activity context, int requestCode, ZoneTagEntity tags) {
        Intent intent = new Intent(context, ZongTagActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TAGS, tags);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_tag);
        ButterKnife.bind(this);
        initView();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void initView() {
        vhTvTitle.setText("选择空间");

        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_TAGS)) {
            ZoneTagEntity zoneTagEntity = intent.getParcelableExtra(PARAM_TAGS);
            tagsText = zoneTagEntity.getTagText();
        }

        focus_color = context.getResources().getColor(R.color.white);
        unfocus_color = context.getResources().getColor(R.color.all_cont_color);

        // Subscriptions are set up before the request is sent, so its result and its errors reach
        // the handlers.
        bindViewModel();
        tagsViewModel.getZoneTag("1");
    }

    private void bindViewModel() {
        tagsViewModel = new TagsViewModel();
        tagsViewModel.getZoneTagObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(data -> {
                    // Appends the fetched tags, then marks earlier picks and builds the views in
                    // initResponse before calling loadComplete.
                    mData.addAll(data.data.getTags());
                    initResponse();
                    loadComplete();
                }, CustomErrorAction.recordError(
                        throwable -> {
                            // Request errors are forwarded to toastExceptionObs, so every error is
                            // handled in one place.
                            tagsViewModel.toastExceptionObs.onNext(throwable);
                        })
                ));
        tagsViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(exc -> {
                    // When LaunchLogin returns true it has handled the error; otherwise loading is
                    // ended and the message is shown as a toast.
                    if (!ReLoginUtils.LaunchLogin(exc, this)) {
                        loadComplete();
                        ToastUtil.show(this, exc.getMessage());
                    }
                });
    }

    private void initResponse() {
        initChekcedTag();

        // One LayoutParams object with 7dp margins on every side is shared by all tag views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(context, 7);
        params.setMargins(margin, margin, margin, margin);

        int size = mData.size();
        for (int i = 0; i < size; i++) {
            ZoneTagEntity.TagsBean info = mData.get(i);
            TextView tv = new TextView(context);
            tv.setText("#" + info.getTag());
            // The bean is stored on the view so that the listener reads it back through getTag.
            tv.setTag(info);
            tv.setOnClickListener(v -> {
                ZoneTagEntity.TagsBean tag = (ZoneTagEntity.TagsBean) v.getTag();
                if (tag.check) {
                    tag.check = false;
                    v.setBackgroundResource(R.drawable.share_unfocus_border);
                    ((TextView) v).setTextColor(unfocus_color);
                } else {
                    tag.check = true;
                    v.setBackgroundResource(R.drawable.share_focus_border);
                    ((TextView) v).setTextColor(focus_color);
                }

                // Example: a tag marked from the incoming text is already in checkedTag. Clicking
                // it sets check to false, hasThisTag finds it by text and copies false onto the
                // stored entry, so nothing is added. A tag first clicked here is not found, so it
                // is appended.
                boolean hasTag = hasThisTag(tag);
                if (!hasTag) {
                    checkedTag.add(tag);
                }
            });
            initTagView(tv, info);
            flowLayout.addView(tv, params);
        }
    }

    private void initTagView(TextView tv, ZoneTagEntity.TagsBean info) {
        // Paints the starting state from the check flag that initChekcedTag may have set.
        if (info.check) {
            tv.setBackgroundResource(R.drawable.share_focus_border);
            tv.setTextColor(focus_color);
        } else {
            tv.setBackgroundResource(R.drawable.share_unfocus_border);
            tv.setTextColor(unfocus_color);
        }
    }

    // Marks the tags already contained in the passed-in tag text as checked.
    private void initChekcedTag() {
        int sizeAll = mData.size();
        if (!TextUtils.isEmpty(tagsText)) {
            for (int j = 0; j < sizeAll; j++) {
                // A tag counts as present only as "#", its text and a space, the form
                // EditReleaseActivity writes it in; "#MasterBath " does not match "Bath", and a
                // last tag with no trailing space would not match.
                if (tagsText.contains("#" + mData.get(j).getTag() + " ")) {
                    mData.get(j).check = true;
                    checkedTag.add(mData.get(j));
                }
            }
        }
    }

    /**
     * Returns true on the first entry whose tag text equals info's, after copying info's check
     * flag onto that entry. An empty list returns false.
     */
    private boolean hasThisTag(ZoneTagEntity.TagsBean info) {
        int size = checkedTag.size();
        for (int i = 0; i < size; i++) {
            ZoneTagEntity.TagsBean tagsBean = checkedTag.get(i);
            if (tagsBean.getTag().equals(info.getTag())) {
                tagsBean.check = info.check;
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.vh_tv_title, R.id.tv_confirm})
    public void onClick(View view) {
        // Only confirm acts; title clicks reach the default branch and do nothing.
        switch (view.getId()) {
            case R.id.tv_confirm:
                Intent intent = new Intent(context, EditReleaseActivity.class);
                ZoneTagEntity zoneTagEntity = new ZoneTagEntity();
                // The result carries checkedTag as it stands, with each entry's current check
                // flag.
                zoneTagEntity.setTags(checkedTag);
                intent.putExtra(PARAM_TAGS, zoneTagEntity);
                // Sets result code 56 with the entity under the same "tags" key, then closes the
                // screen.
                setResult(56, intent);
                finish();
                break;
            default:
                break;
        }
    }

}
