/*
 * Shows a swipeable pager of photo detail pages, one BrowseImgFragment per RowsInfo, starting from
 * a list copied out of the application object and a start position taken from the launch intent.
 * As the user nears the end of the list, it sends a local broadcast asking for more items; the
 * matching receiver appends the application's list again and refreshes the adapter. Both
 * broadcasts use an action suffixed with the contextId extra, so each launching screen has its own
 * channel. The left arrow closes the screen, and the right arrow opens the current fragment's more
 * board.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlipImageActivity extends BaseLifyCycleActivity implements BrowseImgFragment.OnPhotoDeleteListener {
    public static final String ARG_FRONT_PAGE_CONTEXT_ID = "contextId";
    private static final String ARG_FRONT_PAGE_TYPE = "type";
    private static final String ARG_IMAGE_POSITION = "selectedPosition";
    public static final String LIST_LOADMORE_BROARDCAST_ACTION = "com.zhuqu.m.flip.rceiver";
    public static final String NEED_REFRESH_VP = "needRefreshVp";
    public static final String TAG_All_COLLECT = "tag_all_collect";
    public static final String TAG_HOT_ACTIVITY = "tag_search";
    public static final String TAG_IDEABOOK = "tag_ideabook";
    public static final String TAG_LAST_ACTIVITY = "tag_search";
    public static final String TAG_MY_PHOTO = "tag_my_photo";
    public static final String TAG_SEARCH = "tag_search";
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only runs while the activity
     * exists; the isFinishing check also skips updates during shutdown.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (!FlipImageActivity.this.isFinishing() && intent.getBooleanExtra(FlipImageActivity.NEED_REFRESH_VP, false)) {
                // The adapter holds this same list object, so the added items show up through its
                // getCount once notifyDataSetChanged runs.
                FlipImageActivity.this.photoList.addAll(JApplication.getInstance().getPhotoList());
                FlipImageActivity.this.vPAdapter.notifyDataSetChanged();
                Logger.t(getClass().getSimpleName()).e("得到更多图片", new Object[0]);
            }
        }
    };
    /**
     * Defaults to the search tag when the intent has no type extra, which keeps the load-more
     * check active.
     */
    private String mType = "tag_search";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private FlipViewPagerAdapter vPAdapter;
    @BindView(R.id.vpImageDetail)
    ViewPager vpImageDetail;
    private List<RowsInfo> photoList = new ArrayList<>();
    private int selectedPosition = 0;

    /**
     * Uses the caller's hashCode as contextId, so the load-more broadcast action becomes
     * LIST_LOADMORE_BROARDCAST_ACTION followed by that number.
     */
    public static void LaunchFilpImageActivity(Context mContext, int position, String type, String act_from, String act_params) {
        Intent intent = new Intent(mContext, FlipImageActivity.class);
        intent.putExtra("pre_page", mContext.getClass().getSimpleName());
        intent.putExtra("act_params", act_params);
        intent.putExtra("act_from", act_from);
        intent.putExtra(ARG_IMAGE_POSITION, position);
        intent.putExtra("type", type);
        intent.putExtra("contextId", mContext.hashCode());
        mContext.startActivity(intent);
        Logger.t(mContext.getClass().getSimpleName()).e("LaunchFilpImageActivity " + mContext.hashCode(), new Object[0]);
    }

    /**
     * Same as the overload above, except the caller supplies contextId directly instead of having
     * the launching context's hashCode used.
     */
    public static void LaunchFilpImageActivity(Context mContext, int contextHashCode, int position, String type, String act_from, String act_params) {
        Intent intent = new Intent(mContext, FlipImageActivity.class);
        intent.putExtra("pre_page", mContext.getClass().getSimpleName());
        intent.putExtra("act_params", act_params);
        intent.putExtra("act_from", act_from);
        intent.putExtra(ARG_IMAGE_POSITION, position);
        intent.putExtra("type", type);
        intent.putExtra("contextId", contextHashCode);
        mContext.startActivity(intent);
        Logger.t(mContext.getClass().getSimpleName()).e("LaunchFilpImageActivity " + mContext.hashCode(), new Object[0]);
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flipimage);
        // Copied rather than referenced, so later changes to the application's list reach this
        // screen only through the receiver.
        if (JApplication.getInstance().getPhotoList() != null) {
            this.photoList.addAll(JApplication.getInstance().getPhotoList());
        }
        Intent intent = getIntent();
        // Falls back to 0 when absent; the value is appended to the broadcast action for both
        // sending and receiving.
        int contextId = intent.getIntExtra("contextId", 0);
        this.selectedPosition = intent.getIntExtra(ARG_IMAGE_POSITION, 0);
        if (intent.hasExtra("type")) {
            this.mType = intent.getStringExtra("type");
        }
        String act_from = intent.getStringExtra("act_from");
        String act_params = intent.getStringExtra("act_params");
        this.tvTitle.setText("图片详情");
        this.vPAdapter = new FlipViewPagerAdapter(getSupportFragmentManager(), this.photoList, act_from, act_params);
        this.vpImageDetail.setAdapter(this.vPAdapter);
        // Must run after setAdapter, since the pager has no pages to select before then.
        this.vpImageDetail.setCurrentItem(this.selectedPosition);
        this.vpImageDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                HashMap<String, String> param = new HashMap<>();
                // Throws if position is outside photoList, so the adapter and list must stay in
                // step.
                param.put("photo_id", FlipImageActivity.this.photoList.get(position).id);
                param.put("from", "userGrid");
                // selectedPosition still holds the previous page here; moving from 3 to 4 records
                // "left" and from 4 to 3 records "right".
                if (FlipImageActivity.this.selectedPosition < position) {
                    param.put("direction", "left");
                } else {
                    param.put("direction", "right");
                }
                DialogUtil.clickStatic("photo-leftright", "0", param);
                FlipImageActivity.this.selectedPosition = position;
                // Asks for more only for the listed types and when fewer than five items remain
                // from this position, e.g. with 20 photos, position 16 gives 20 - 16 = 4 and
                // triggers a request, while position 15 gives 5 and does not.
                if ((FlipImageActivity.this.mType.equals(FlipImageActivity.TAG_SEARCH) || FlipImageActivity.this.mType.equals(FlipImageActivity.TAG_SEARCH) || FlipImageActivity.this.mType.equals(FlipImageActivity.TAG_SEARCH) || FlipImageActivity.this.mType.equals(FlipImageActivity.TAG_All_COLLECT) || FlipImageActivity.this.mType.equals(FlipImageActivity.TAG_IDEABOOK) || FlipImageActivity.this.mType.equals(FlipImageActivity.TAG_MY_PHOTO)) && FlipImageActivity.this.photoList.size() - position < 5) {
                    // The intent filter below uses the same suffixed action, so only receivers
                    // registered under the same contextId see this request.
                    Intent intent = new Intent(FlipImageActivity.LIST_LOADMORE_BROARDCAST_ACTION + contextId);
                    intent.putExtra("loadMore", true);
                    intent.putExtra("type", FlipImageActivity.this.mType);
                    LocalBroadcastManager.getInstance(FlipImageActivity.this).sendBroadcast(intent);
                    Logger.t(getClass().getSimpleName()).e("LaunchFilpImageActivity ----- SENDSEND ", new Object[0]);
                }
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mBroadcastReceiver, new IntentFilter(LIST_LOADMORE_BROARDCAST_ACTION + contextId));
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it, the local broadcast manager would
        // keep this activity alive through its receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mBroadcastReceiver);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                InputMethodUtil.ifKeyBoardOpenThenClose(view);
                onBackPressed();
                return;
            case R.id.ivRight:
                // The lookup returns null when the adapter has not kept a fragment for this
                // position, in which case the tap does nothing.
                BrowseImgFragment browseImgFragment = this.vPAdapter.registeredFragments.get(this.selectedPosition);
                if (browseImgFragment != null) {
                    browseImgFragment.showMoreBoard();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Sends a global (not local) broadcast with should_refresh set, then closes this screen.
     */
    public void onDelete() {
        Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
        intent.putExtra("should_refresh", true);
        sendBroadcast(intent);
        finish();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 200, shows a toast with the returned ideaBook_name if there is one,
        // then asks the current page's fragment to close its collect dialog.
        if (requestCode == 200) {
            if (data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            BrowseImgFragment browseImgFragment = this.vPAdapter.registeredFragments.get(this.selectedPosition);
            if (browseImgFragment != null) {
                browseImgFragment.closeCollectDilog();
            }
        }
    }
}
