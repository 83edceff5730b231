/*
 * Shows a paged list of recommended or searched users, chosen by a "type" extra, with a
 * pull-to-refresh gesture and a load-more footer. onCreateBody picks the endpoint, the title and
 * the adapter from the type, then sends the first page request. request posts the page number and
 * passes a successful response to initListData, which appends rows to the shared mData list and
 * adds a one-time area header and an end-of-list footer. The isLastRequest, isChange and mPage
 * fields connect refresh, load-more and failure handling so that only one request runs at a time.
 */
package com.lorroro.zxbb;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.lorroro.zxbb.adapter.BrandListAdapter;
import com.lorroro.zxbb.adapter.DayAdminAdapter;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.DayAdminEntity;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.volley.FastJsonRequest;
import com.lorroro.zxbb.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 推荐的达人
 */
public class DayAdminDefActivity extends BaseActivity {

    private Context mContext = this ;
    private RequestQueue mQueue ;
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_EXIT = "exit";
    private XListView listView;
    /**
     * Set to true when a request is queued and back to false on any outcome, so refresh and
     * load-more ignore gestures while a page is in flight.
     */
    protected boolean isLastRequest = false ;
    private List<HZUserInfo> mData = new ArrayList<>();
    /**
     * Marks the in-flight request as a load-more, so that success stops the footer spinner and
     * failure rolls mPage back.
     */
    private boolean isChange = false;
    private int padding;
    private BaseAdapter mAdapter;
    /**
     * Stays empty when no type extra was passed, and that empty value selects the recommendation
     * endpoint and the userlist field of the response.
     */
    private String mType = "";
    /**
     * One-based page number sent to the server, reset to 1 by onRefresh.
     */
    private int mPage = 1;
    private String mUrl;
    private SwipeRefreshLayout swipeLayout;

    /**
     * Types "0", "1" and "2" open search modes, and any other string falls back to the
     * recommendation list.
     */
    public static void LaunchActivity(Context context, String type) {
        Intent i = new Intent(context, DayAdminDefActivity.class);
        i.putExtra("pre_page", context.getClass().getSimpleName());
        i.putExtra(PARAM_TYPE, type);
        context.startActivity(i);
    }

    public static void LaunchActivity(Context context, boolean exit) {
        Intent i = new Intent(context, DayAdminDefActivity.class);
        i.putExtra("pre_page", context.getClass().getSimpleName());
        i.putExtra(PARAM_EXIT, exit);
        context.startActivity(i);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_defday_admin;
    }

    @Override
    public void initView() {
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(this);
            swipeLayout.setColorSchemeResources(R.color.main_blue_color);
        }
        listView = (XListView) findViewById(R.id.listview);

        if (listView != null) {
            listView.setDivider(null);
            listView.setPullLoadEnable(true);
            listView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
            padding = DensityUtil.dip2px(mContext, 10);
            listView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void initListener() {
        // A tap on the root content view scrolls the list back to the first row.
        ViewGroup vg = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View view = vg.getChildAt(0);
        view.setOnClickListener(v->listView.setSelection(0));
        // Load-more clears the shown rows before it asks for the next page, so each page replaces
        // the list instead of extending it. The page is incremented first, for example from 1 to
        // 2, and onLoadFailed puts it back to 1 if that request fails.
        listView.setXListViewListener(() -> {
            if (!isLastRequest) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
                isChange = true;
                request(mUrl, ++mPage);
            }
        });
    }

    @Override
    public void onCreateBody() {
        mQueue = JApplication.getInstance().getRequestQueue();
        Intent i = getIntent() ;
        if (i.hasExtra(PARAM_TYPE)) {
            mType = i.getStringExtra(PARAM_TYPE);
        }
        // Type "0" searches Search/users. Types "1" and "2" override that URL with
        // member/authUserList and differ only in title and adapter.
        if (mType.equals("0") || mType.equals("1") || mType.equals("2")) {
            mUrl = Constant.URL_MAIN + "Search/users";
            switch (mType) {
                case "0":
                    titleText.setText("发现屋主");
                    mAdapter = new DayAdminAdapter(mContext, mData, mQueue, "findHomeOwner", null);
                    break;
                case "1":
                    titleText.setText("发现品牌");
                    // Only the brand list gets side padding, 10dp converted to pixels in initView.
                    listView.setPadding(padding, 0, padding, 0);
                    mUrl = Constant.URL_MAIN + "member/authUserList";
                    mAdapter = new BrandListAdapter(mContext, mData);
                    break;
                case "2":
                    titleText.setText("发现设计师");
                    mUrl = Constant.URL_MAIN + "member/authUserList";
                    mAdapter = new DayAdminAdapter(mContext, mData, mQueue, "findDesignerList", null);
                    break;
            }
        } else {
            titleText.setText("发现屋主");
            mUrl = Constant.URL_MAIN + "Recommend/recommendUser";
            mAdapter = new DayAdminAdapter(mContext, mData, mQueue, "findHomeOwner", null);
        }
        // The adapter must be attached before the first request, because the response handler
        // calls notifyDataSetChanged on it.
        listView.setAdapter(mAdapter);
        request(mUrl, mPage);
        NetRequestUtil.addPageStatic(i, this);
    }

    private void onLoad() {
        listView.stopLoadMore();
    }

    /**
     * Does nothing unless the failed request was a load-more, so a failed first page or refresh
     * keeps mPage unchanged.
     */
    private void onLoadFailed() {
        if (isChange) {
            onLoad();
            isChange = false;
            mPage--;
        }
    }

    /**
     * An untyped list reads userlist and always gets the footer. A typed list reads rows and gets
     * the footer only when isover is 1. An is_over of 1 also adds it, and the footer count check
     * keeps it from being added twice.
     */
    private void initListData(DayAdminEntity.DayAdminInfo data) {
        initDesigner(data.areas);
        if (mType.equals("")) {
            mData.addAll(data.userlist);
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footView);
            }
        } else {
            mData.addAll(data.rows);
            int isover = data.isover;
            if (isover == 1 && listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footView);
            }
        }
        int loadMore = data.is_over;
        if (loadMore == 1) {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footView);
            }
        }
        mAdapter.notifyDataSetChanged();
        // After a load-more, the list holds only the new page, so it is scrolled to the top.
        if (isChange) {
            onLoad();
            isChange = false;
            listView.setSelection(0);
        }
        isLastRequest = false;
    }

    private void initDesigner(List<DayAdminEntity.DayAdminInfo.AreaDesignerInfo> areas) {
        // The area header is built at most once. If the first responses carry no areas, it is
        // built from the first later response that has them.
        if (listView.getHeaderViewsCount() <= 0) {
            if (areas == null || areas.size() <= 0) {
                return;
            }
            LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linparams.setMargins(padding, padding, padding, 0);
            LinearLayout outBox = new LinearLayout(mContext);
            outBox.setOrientation(LinearLayout.VERTICAL);
            outBox.setGravity(Gravity.CENTER);
            outBox.setBackgroundColor(getResources().getColor(R.color.white));
            // The loop runs only for index 0, so only the first area is rendered, which is safe
            // because the check above guarantees at least one.
            for (int i = 0; i < 1; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.recomm_user_header, null, false);
                TextView tv_find_owner = (TextView) view.findViewById(R.id.tv_find_owner);
                TextView tv_find_area = (TextView) view.findViewById(R.id.tv_find_area);
                final DayAdminEntity.DayAdminInfo.AreaDesignerInfo info = areas.get(i);
                tv_find_owner.setText(info.area_name);
                tv_find_area.setText(info.remark);
                // A tap opens DayAdminActivity for this area's id with type "2".
                view.setOnClickListener(v -> DayAdminActivity.LaunchActivityForAreaId(v.getContext(), "2", info.id));
                view.setLayoutParams(linparams);
                outBox.addView(view);
            }
            // Passing false makes the header unselectable, so list item clicks ignore it.
            listView.addHeaderView(outBox, null, false);
        }
    }

    void request(String url, int page) {
        // Set before the request is queued so that a second gesture during the network round trip
        // is ignored.
        isLastRequest = true;
        HashMap<String, String> mHashMap = new HashMap<>();
        // The type parameter is sent only when it is non-empty, so the recommendation endpoint
        // receives the page number alone.
        if (!TextUtils.isEmpty(mType)) {
            mHashMap.put(PARAM_TYPE, mType);
        }
        mHashMap.put("page", String.valueOf(page));
        FastJsonRequest<DayAdminEntity> fastJson = new FastJsonRequest<>(Request.Method.POST, url,
                DayAdminEntity.class, mHashMap,
                (DayAdminEntity response) -> {
                    swipeLayout.setRefreshing(false);
                    // Only code 1 counts as success. Any other code goes through the same reset
                    // and failure path as a network error.
                    if (response.code == 1) {
                        initListData(response.data);
                        loadComplete();
                    } else {
                        isLastRequest = false;
                        onLoadFailed();
                        loadError();
                    }
                }, (VolleyError error) -> {
            swipeLayout.setRefreshing(false);
            error.printStackTrace();
            isLastRequest = false;
            onLoadFailed();
            loadError();
        });
        mQueue.add(fastJson);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh started while a request is pending is ignored. Otherwise the list is cleared
        // and reloaded from page 1.
        if (!isLastRequest) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            mPage = 1;
            request(mUrl, mPage);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
