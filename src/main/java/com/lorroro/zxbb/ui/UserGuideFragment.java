/*
 * Shows a one-time guide overlay that points at a place on the host screen. newInstance packs a
 * guide type and an anchor position into arguments and keeps a removal listener on the instance;
 * onCreate reads them back. onViewCreated sets up the background, shadow and image for the type,
 * keeps the image hidden and posts changeGuideLocation, which positions the image from the anchor
 * and then shows it. The overlay is dismissed through onBackPressed, which notifies the listener
 * once, stores a preference flag for most types so the guide is not shown again, and removes the
 * fragment. The type field drives three switch statements that must be kept in step when a type is
 * added.
 */
package com.lorroro.zxbb.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.eventbus.DoSearchEvent;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.widget.UserGuideView;

import org.greenrobot.eventbus.EventBus;

/**
 * 新用户操作引导Fragment
 */
public class UserGuideFragment extends BaseLifeCycleSupportFragment {

    /**
     * Bundle keys used by newInstance and read back in onCreate.
     */
    private static final String PARAMS_TYPE = "type";
    private static final String PARAMS_LEFT = "left";
    private static final String PARAMS_TOP = "top";

    /**
     * Guide type codes. They are not contiguous and there is no 1; an unknown type, including the
     * default 0, matches no case in any switch below.
     */
    public static final int GUIDE_TYPE_BLANK = 4;
    public static final int GUIDE_TYPE_PHOTOWALL = 2;
    public static final int GUIDE_TYPE_TOPIC = 3;
    public static final int GUIDE_TYPE_JOIN_ACTIVITY = 5;
    public static final int GUIDE_TYPE_TOPIC_COLLECT = 6;
    public static final int GUIDE_TYPE_ALLHOUSE_COLLECT = 7;
    public static final int GUIDE_TYPE_ALLHOUSE_ATTENTION = 8;
    public static final int GUIDE_TYPE_LIKE = 9;
    public static final int GUIDE_TYPE_SEARCH = 10;
    public static final int GUIDE_TYPE_TAB4 = 11;
    public static final int GUIDE_TYPE_ASK_LINK = 12;
    public static final int GUIDE_TYPE_ARTICLE = 13;
    public static final int GUIDE_TYPE_OLD_PHOTO = 14;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.ivGuide)
    UserGuideView ivGuide;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rlShadow)
    RelativeLayout rlShadow;
    @BindView(R.id.cardGuide)
    LinearLayout cardGuide;
    @BindView(R.id.ivCardGuide)
    ImageView ivCardGuide;
    @BindView(R.id.tvCardGuidTitle)
    TextView tvCardGuidTitle;
    @BindView(R.id.tvCardGuidContent)
    TextView tvCardGuidContent;
    @BindView(R.id.tvCartClose)
    TextView tvCartClose;
    /**
     * Anchor values are in pixels. Depending on the type they act as left, right, top or bottom
     * offsets, so their meaning must be read from the switch in changeGuideLocation.
     */
    int type, leftOrRight, topOrBottom;

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_guide;
    }

    /**
     * Only type, left and top go into the Bundle; the listener lives only on this instance, so a
     * fragment re-created from its arguments alone would have a null listener.
     */
    public static UserGuideFragment newInstance(int type, int left, int top, UserGuideView.OnRemoveUserGuideListener listener) {
        Bundle args = new Bundle();
        args.putInt(PARAMS_TYPE, type);
        args.putInt(PARAMS_LEFT, left);
        args.putInt(PARAMS_TOP, top);

        UserGuideFragment fragment = new UserGuideFragment();
        fragment.setArguments(args);
        fragment.addRemoveUserGuideFragmentListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to 0, which leaves the type matching no guide.
        type = getArguments().getInt(PARAMS_TYPE, 0);
        leftOrRight = getArguments().getInt(PARAMS_LEFT, 0);
        topOrBottom = getArguments().getInt(PARAMS_TOP, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Five types start with the guide_bg colour. The switch below then turns rlGuide
        // transparent for BLANK, ARTICLE and SEARCH, so only TAB4 and ASK_LINK keep that colour on
        // rlGuide; rlShadow keeps it for all five.
        if (type == GUIDE_TYPE_SEARCH || type == GUIDE_TYPE_TAB4 || type == GUIDE_TYPE_ASK_LINK || type == GUIDE_TYPE_BLANK
                || type == GUIDE_TYPE_ARTICLE) {
            rlGuide.setBackgroundColor(getResources().getColor(R.color.guide_bg));
            rlShadow.setBackgroundColor(getResources().getColor(R.color.guide_bg));
        }
        // The listener is attached for every type, but etSearch is made visible only for
        // GUIDE_TYPE_SEARCH.
        etSearch.setOnEditorActionListener(editorActionListener);
        // Stays invisible until changeGuideLocation has moved it, so it never shows at its layout
        // default position.
        ivGuide.setVisibility(View.INVISIBLE);

        // Tapping the image's hot area dismisses the guide exactly as a back press would.
        ivGuide.setOnClickHotView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        switch (type) {
            case GUIDE_TYPE_PHOTOWALL:
                ivGuide.setImageResource(R.mipmap.guide_first_use_old);
                break;

            case GUIDE_TYPE_BLANK:
                rlGuide.setBackgroundColor(getResources().getColor(R.color.transparent));
                // The shadow's top edge is pushed down to the anchor's y value, so the part of the
                // screen above it stays uncovered.
                rlShadow.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParamsPhotoWall = (RelativeLayout.LayoutParams) rlShadow.getLayoutParams();
                layoutParamsPhotoWall.topMargin = topOrBottom;
                rlShadow.setLayoutParams(layoutParamsPhotoWall);
                ivGuide.setImageResource(R.mipmap.guide_first_edit_blank);
                break;

            case GUIDE_TYPE_TOPIC:
                ivGuide.setImageResource(R.mipmap.guide_first_in_question);
                break;

            case GUIDE_TYPE_SEARCH:
                ivGuide.setImageResource(R.mipmap.guide_search);
                etSearch.setVisibility(View.VISIBLE);
                rlShadow.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParamsSearch = (RelativeLayout.LayoutParams) rlShadow.getLayoutParams();
                // dip2px turns 56dp into pixels for the current screen density; the image in
                // changeGuideLocation is placed at the same 56dp top offset.
                layoutParamsSearch.topMargin = DensityUtil.dip2px(getContext(), 56);
                rlShadow.setLayoutParams(layoutParamsSearch);
                rlGuide.setBackgroundResource(R.color.transparent);
                break;

            case GUIDE_TYPE_JOIN_ACTIVITY:
                ivGuide.setImageResource(R.mipmap.tip_picture_release);
                break;

            case GUIDE_TYPE_TOPIC_COLLECT:
                ivGuide.setImageResource(R.mipmap.tip_star);
                break;

            case GUIDE_TYPE_ALLHOUSE_COLLECT:
                ivGuide.setImageResource(R.mipmap.tip_star);
                rlShadow.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlShadow.getLayoutParams();
                // For this type the shadow is offset from the bottom by 48dp rather than from the
                // top.
                layoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 48);
                rlShadow.setLayoutParams(layoutParams);
                rlGuide.setBackgroundResource(R.color.transparent);
                break;

            case GUIDE_TYPE_ALLHOUSE_ATTENTION:
                ivGuide.setImageResource(R.mipmap.tip_article_follow);
                break;

            case GUIDE_TYPE_LIKE:
                ivGuide.setImageResource(R.mipmap.tip_feed_star);
                break;

            // These two types set no image; changeGuideLocation shows the card views for them
            // instead.
            case GUIDE_TYPE_TAB4:
            case GUIDE_TYPE_ASK_LINK:
                break;
            case GUIDE_TYPE_OLD_PHOTO:
                ivGuide.setImageResource(R.mipmap.guide_another_first_use_old);
                break;
            case GUIDE_TYPE_ARTICLE:
                rlGuide.setBackgroundColor(getResources().getColor(R.color.transparent));
                ivGuide.setImageResource(R.mipmap.guide_first_edit_blank);
                rlShadow.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParamsArticle = (RelativeLayout.LayoutParams) rlShadow.getLayoutParams();
                layoutParamsArticle.topMargin = topOrBottom;
                rlShadow.setLayoutParams(layoutParamsArticle);
                break;
        }
        // Position the guide after the views have been laid out
        ivGuide.postDelayed(runnable, 100);
    }

    /**
     * Enter arrives as IME_NULL. The search event is posted on key-down, or when there is no key
     * event, and true is returned for both down and up. For example, a hardware Enter gives a down
     * event, which searches and dismisses, and then an up event, which is consumed without a
     * second search.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean isSearch = false;
            if (actionId == EditorInfo.IME_NULL) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    EventBus.getDefault().post(new DoSearchEvent());
                    onBackPressed();
                }
                isSearch = true;
            }
            return isSearch;
        }
    };

    /**
     * Runs changeGuideLocation after the 100 ms delay, when ivGuide has a measured height.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            changeGuideLocation();
        }
    };

    private void addRemoveUserGuideFragmentListener(UserGuideView.OnRemoveUserGuideListener listener) {
        onRemoveUserGuideListener = listener;
    }

    /**
     * Works out ivGuide's margins from the anchor values and the screen position of rlGuide, then
     * applies them and makes the image visible.
     */
    private void changeGuideLocation() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivGuide.getLayoutParams();
        int[] fragmentLocation = {0, 0};
        // fragmentLocation[1] becomes rlGuide's top y on screen. Subtracting it turns a screen y
        // anchor into a margin measured from rlGuide's top.
        rlGuide.getLocationOnScreen(fragmentLocation);

        switch (type) {
            case GUIDE_TYPE_PHOTOWALL:
                layoutParams.leftMargin = leftOrRight;
                // The image ends just above the anchor. For example, top 800, rlGuide at screen y
                // 75 and image height 200 give a margin of 800 - 75 - 200 = 525, which puts the
                // bottom edge at screen y 800.
                layoutParams.topMargin = topOrBottom - fragmentLocation[1] - ivGuide.getHeight();
                break;

            case GUIDE_TYPE_BLANK:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Right-aligned, so the right edge sits 35dp to the right of x = leftOrRight. For
                // example, width 1080, left 900 and 35dp = 105px at density 3 give 1080 - 900 -
                // 105 = 75.
                layoutParams.rightMargin = JApplication.displayWidth - leftOrRight - DensityUtil.dip2px(getContext(), 35);
                layoutParams.topMargin = topOrBottom;
                break;

            case GUIDE_TYPE_TOPIC:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.rightMargin = DensityUtil.dip2px(getContext(), 5);
                // Unlike BLANK, the top anchor here is converted from screen coordinates using
                // rlGuide's y.
                layoutParams.topMargin = topOrBottom - fragmentLocation[1];
                break;

            case GUIDE_TYPE_SEARCH:
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 56);
                layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 48);
                tvSearch.setVisibility(View.VISIBLE);
                break;

            case GUIDE_TYPE_JOIN_ACTIVITY:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // With bottom alignment, the image's bottom lands at the anchor's y value. For
                // example, a display height of 1920 and top 1500 give a bottom margin of 420.
                layoutParams.bottomMargin = JApplication.displayHeight - topOrBottom;
                break;

            case GUIDE_TYPE_TOPIC_COLLECT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 50);
                // Starts 10dp left of the anchor x; its vertical position is a fixed 50dp from the
                // bottom.
                layoutParams.leftMargin = leftOrRight - DensityUtil.dip2px(getContext(), 10);
                break;

            case GUIDE_TYPE_ALLHOUSE_COLLECT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 35);
                layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 13);
                break;

            case GUIDE_TYPE_ALLHOUSE_ATTENTION:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // leftOrRight is used as a right margin here, and the image's bottom sits 8dp
                // below the anchor y.
                layoutParams.topMargin = topOrBottom - ivGuide.getHeight() + DensityUtil.dip2px(getContext(), 8);
                layoutParams.rightMargin = leftOrRight;
                break;

            case GUIDE_TYPE_LIKE:
                // Shifted 40dp left of the anchor and ending just above it, with the same
                // screen-to-local conversion as PHOTOWALL.
                layoutParams.leftMargin = leftOrRight - DensityUtil.dip2px(getContext(), 40);
                layoutParams.topMargin = topOrBottom - fragmentLocation[1] - ivGuide.getHeight();
                break;

            case GUIDE_TYPE_TAB4:
                // Shows the card instead of a pointing image and fills in a fixed icon, title and
                // body text.
                cardGuide.setVisibility(View.VISIBLE);
                ivCardGuide.setImageResource(R.mipmap.icon_guide_tab4);
                tvCardGuidTitle.setText("收藏图片更简单");
                tvCardGuidContent.setText("在图片列表就可以对图片进行收藏");
                break;

            case GUIDE_TYPE_ASK_LINK:
                cardGuide.setVisibility(View.VISIBLE);
                ivCardGuide.setImageResource(R.mipmap.icon_asklink_head);
                tvCardGuidTitle.setText("看上了哪件美物？");
                tvCardGuidContent.setText("先去看看图说或翻翻评论区吧！说不定屋主已经留下了购买方式呢");
                // Only this type also replaces the close button's label.
                tvCartClose.setText("好，我先去找找");
                break;

            case GUIDE_TYPE_ARTICLE:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // The right edge lines up with x = leftOrRight; the top uses the anchor y
                // unconverted.
                layoutParams.rightMargin = JApplication.displayWidth - leftOrRight;
                layoutParams.topMargin = topOrBottom;
                break;

            case GUIDE_TYPE_OLD_PHOTO:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // Sits 56dp below the anchor y, left-aligned at the anchor x.
                layoutParams.topMargin = topOrBottom + DensityUtil.dip2px(getContext(), 56);
                layoutParams.leftMargin = leftOrRight;
                break;
        }
        ivGuide.setLayoutParams(layoutParams);
        ivGuide.setVisibility(View.VISIBLE);
    }

    /**
     * Only tvSearch and tvCartClose lead to an action. Taps on rl_guide and ivGuide reach no
     * dismiss code here; ivGuide's hot area dismisses through its own listener.
     */
    @OnClick({R.id.rl_guide, R.id.tvSearch, R.id.tvCartClose, R.id.ivGuide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_guide:
                if (type != GUIDE_TYPE_TAB4) {
                }
                break;
            case R.id.tvSearch:
                // The search event is posted before the fragment removes itself.
                EventBus.getDefault().post(new DoSearchEvent());
                onBackPressed();
                break;
            case R.id.tvCartClose:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Set once by newInstance and cleared in onBackPressed after its first call.
     */
    private UserGuideView.OnRemoveUserGuideListener onRemoveUserGuideListener;

    /**
     * The listener is notified at most once, because it is nulled after firing. Each known type
     * then stores false under its own preference key and removes this fragment. ASK_LINK stores no
     * flag, so that guide can appear again, and a type outside the cases neither stores a flag nor
     * removes the fragment.
     */
    public void onBackPressed() {
        if (onRemoveUserGuideListener != null) {
            onRemoveUserGuideListener.onRemove();
            onRemoveUserGuideListener = null;
        }
        switch (type) {
            case GUIDE_TYPE_PHOTOWALL:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_OLD_PHOTO_GUIDE, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

            case GUIDE_TYPE_BLANK:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_EDIT_BLANK_FIRST, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

            case GUIDE_TYPE_TOPIC:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_QUESTION_GUIDE, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

            case GUIDE_TYPE_SEARCH:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_SEARCH_GUIDE, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

            case GUIDE_TYPE_JOIN_ACTIVITY:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_JOIN_ACTIVITY_FIRST, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

            case GUIDE_TYPE_TOPIC_COLLECT:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_QUESTION_COLLECT, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

            case GUIDE_TYPE_ALLHOUSE_COLLECT:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_ALLHOUSE_COLLECT, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

            case GUIDE_TYPE_ALLHOUSE_ATTENTION:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_ALLHOUSE_ATTENTION, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

            case GUIDE_TYPE_LIKE:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_LIKE_FIRST, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

            case GUIDE_TYPE_TAB4:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_TAB4_GUIDE, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

            case GUIDE_TYPE_ASK_LINK:
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

            case GUIDE_TYPE_ARTICLE:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_EDIT_ARTICLE_FIRST, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

            case GUIDE_TYPE_OLD_PHOTO:
                SharedPrefenceUtil.insertBoolean(getContext(), SharedPrefenceUtil.SHOW_ANOTHER_OLD_PHOTO_GUIDE, false);
                getFragmentManager().beginTransaction().remove(this).commit();
                break;

        }
    }

}
