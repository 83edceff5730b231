/*
 * Shows a paged, pull-to-refresh list of users loaded with Volley, where the launch intent's type,
 * keyword and area id pick the title, endpoint URL and row adapter. onCreateBody reads those
 * extras, sets mUrl and mAdapter, then requests page 1. request posts the filters plus the page
 * number, and on success initListData appends to mData, which is shared with the adapter, adds the
 * area header and footer at most once, and toggles the empty view. isLastRequest is true while a
 * request is pending and holds back both refresh and scroll paging. The static launch helpers
 * build the intents this screen reads.
 */
package com.lorroro.zxbb;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lorroro.zxbb.adapter.BrandListAdapter;
import com.lorroro.zxbb.adapter.DayAdminAdapter;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ArticleListEntity;
import com.lorroro.zxbb.entity.DayAdminEntity;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.volley.FastJsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发现屋主
 */
public class DayAdminActivity extends BaseActivity {
	/**
	 * Endpoint chosen once in onCreateBody and reused by scroll paging and by refresh.
	 */
	private String mUrl;
	private ListView listView;
	private SwipeRefreshLayout swipeLayout;
	private BaseAdapter mAdapter;
	private RequestQueue mQueue;
	private ArticleListEntity.ArticlesInfo articlesInfo;

	private View noData;
	private ImageView vh_iv_note;
	private int padding;

	/**
	 * Set by request before posting and cleared by initListData or either failure path, so at most
	 * one page request is pending at a time.
	 */
	protected boolean isLastRequest = false;

	/**
	 * Same list instance handed to the adapter, so appending and then calling notifyDataSetChanged
	 * is enough to redraw; refresh clears it in place.
	 */
	private List<HZUserInfo> mData = new ArrayList<HZUserInfo>();// 内容Items
	/**
	 * Stays null unless the intent carries a keyword; scroll paging only runs when it is non-null.
	 */
	private String keyword = null; // 搜索关键字
	/**
	 * When non-empty, request sends only area_id and page, dropping type and keyword.
	 */
	private String mAreaId; //区ID
	/**
	 * "0", "1" and "2" select the search or auth-list modes; any other value, including this empty
	 * default, falls to the recommend endpoint.
	 */
	private String mType = "";
	/**
	 * One-based page counter, raised by scroll paging and reset to 1 by refresh.
	 */
	private int mPage = 1;
	private static final String PARAM_KEYWORD = "keyword";
	private static final String PARAM_AREA_ID = "area_id";
	private static final String PARAM_TYPE = "type";
	private static final String PARAM_FROMTOPIC = "from_topic";


	private Context mContext = this;

	/**
	 * The keyword is put only when non-empty, so an empty keyword leaves keyword null in the new
	 * screen and scroll paging off.
	 */
	public static void LaunchActivity(Context context, String type, String keyword, boolean isFromTopic) {
		Intent intent = new Intent(context, DayAdminActivity.class);
		intent.putExtra("pre_page", context.getClass().getSimpleName());
		if (!TextUtils.isEmpty(keyword)) {
			intent.putExtra(PARAM_KEYWORD, keyword);
		}
		intent.putExtra(PARAM_TYPE, type);
		intent.putExtra(PARAM_FROMTOPIC, isFromTopic);
		context.startActivity(intent);
	}

	/**
	 * No area_name extra is put, so for type "2" the title stays "找设计师" while the list still uses
	 * the by-area endpoint.
	 */
	public static void LaunchActivityForAreaId(Context context, String type, String area_id) {
		Intent intent = new Intent(context, DayAdminActivity.class);
		intent.putExtra("pre_page", context.getClass().getSimpleName());
		if (!TextUtils.isEmpty(area_id)) {
			intent.putExtra(PARAM_AREA_ID, area_id);
		}
		intent.putExtra(PARAM_TYPE, type);
		context.startActivity(intent);
	}

	public static void LaunchActivityBrand(Context context, String type) {
		Intent intent = new Intent(context, DayAdminActivity.class);
		intent.putExtra("pre_page", context.getClass().getSimpleName());
		intent.putExtra(PARAM_TYPE, type);
		context.startActivity(intent);
	}

	/**
	 * No type extra is put, so mType stays "" and the recommend list is shown; the request goes
	 * through the host activity, so the RESULT_OK set on back reaches that activity's
	 * onActivityResult.
	 */
	public static void LaunchDayAdminActivityForResult(Fragment fragment, int requestCode) {
		Intent intent = new Intent(fragment.getActivity(), DayAdminActivity.class);
		intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
		fragment.getActivity().startActivityForResult(intent, requestCode);
	}

	@Override
	public int contentViewID() {
		return R.layout.activity_day_admin;
	}

	@Override
	public void initView() {
		// Ten dp in pixels, used as side padding for the brand list and as margins for the area
		// header rows.
		padding = DensityUtil.dip2px(mContext, 10);
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		if (swipeLayout != null) {
			swipeLayout.setOnRefreshListener(this);
			swipeLayout.setColorSchemeResources(R.color.main_blue_color);
		}
		vh_iv_note = (ImageView) findViewById(R.id.vh_iv_note);

		listView = (ListView) findViewById(R.id.listview);
		if (listView != null) {
			listView.setDivider(null);
			listView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
			listView.setPadding(0, 0, 0, 0);
		}
		noData = findViewById(R.id.no_data);
	}

	@Override
	public void initListener() {
		// The icon is only made visible for types "1" and "2", and each opens its own web page.
		vh_iv_note.setOnClickListener(view -> {
				Intent intent=  new Intent();
				if(mType.equals("1")){
					MutiActionWebActivity.LaunchActivity(this, Constant.ABOUT_BRAND);
				}else if(mType.equals("2")){
					MutiActionWebActivity.LaunchActivity(this, Constant.ABOUT_DESIGN);
				}
		});

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads more when scrolling stops near the end: with getCount() of 20, which
				// includes header and footer views, the last visible position must be 17 or more.
				if ((scrollState == SCROLL_STATE_IDLE) && (view.getLastVisiblePosition() >= view.getCount() - 3)) {
					// Skips while a request is pending, so repeated idle events cannot fetch the
					// same page twice.
					if(!isLastRequest && keyword!=null) {
						mPage++;
						request(mUrl, mPage);
					}
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
		});

		// 点击内容区域回到列表顶部
		View contentView = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
		contentView.setOnClickListener(view -> listView.setSelection(0));
	}

	@Override
	public void onCreateBody() {
		initNoData();
		mQueue = JApplication.getInstance().getRequestQueue();

		Intent intent = getIntent();
		// Without a type extra mType keeps "", which selects the recommend branch below.
		if (intent.hasExtra(PARAM_TYPE)) {
			mType = intent.getStringExtra(PARAM_TYPE);
		}

		if (mType.equals("0") || mType.equals("1") || mType.equals("2")) {
			mUrl = Constant.URL_MAIN + "Search/users";
			// For types "1" and "2" a keyword keeps the Search/users endpoint; without one the
			// endpoint switches to member/authUserList.
			boolean hasExtra = intent.hasExtra(PARAM_KEYWORD);
			if (hasExtra) {
				keyword = intent.getStringExtra(PARAM_KEYWORD);
			}
			switch (mType) {
			case "0":
				titleText.setText("发现屋主");
				mAdapter = new DayAdminAdapter(mContext, mData, mQueue, "findHomeOwner", null);
				break;
			case "1":
				titleText.setText("发现品牌");
				vh_iv_note.setVisibility(View.VISIBLE);
				listView.setPadding(padding, 0, padding, 0);
				if (!hasExtra) {
					mUrl = Constant.URL_MAIN + "member/authUserList";
				}
				mAdapter = new BrandListAdapter(mContext, mData);
				break;
			case "2":
				titleText.setText("找设计师");
				vh_iv_note.setVisibility(View.VISIBLE);
				if (!hasExtra) {
					mUrl = Constant.URL_MAIN + "member/authUserList";
				}
				// An area id overrides the URL chosen above, and because mAreaId is now set,
				// request sends no type or keyword.
				if (intent.hasExtra(PARAM_AREA_ID)) {
					mAreaId = intent.getStringExtra(PARAM_AREA_ID);
					mUrl = Constant.URL_MAIN + "member/authUserListByArea";
					if (intent.hasExtra("area_name")) {
						titleText.setText(intent.getStringExtra("area_name"));
					}
				}
				// The adapter tag differs only by whether the launch came with the topic flag.
				if (getIntent().getBooleanExtra(PARAM_FROMTOPIC, false)) {
					mAdapter = new DayAdminAdapter(mContext, mData, mQueue, "topic_findDesignerList", null);
				} else {
					mAdapter = new DayAdminAdapter(mContext, mData, mQueue, "findDesignerList", null);
				}
				break;
			}
		} else {
			titleText.setText("发现屋主");
			mUrl = Constant.URL_MAIN + "Recommend/recommendUser";
			mAdapter = new DayAdminAdapter(mContext, mData, mQueue, "findHomeOwner", null);
		}

		// The adapter is attached before the first request so the response can append rows to it.
		listView.setAdapter(mAdapter);
		/**
		 * 开始进入加载第一页
		 */
		request(mUrl, mPage);

		NetRequestUtil.addPageStatic(intent, this);
	}

	private void initheadViewMore() {
		if (keyword == null) {
			AbsListView.LayoutParams linparams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 50));
			LinearLayout container = new LinearLayout(mContext);
			container.setLayoutParams(linparams);
			container.setOrientation(LinearLayout.VERTICAL);
			container.setGravity(Gravity.CENTER);
			container.setBackgroundColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * Adds a non-selectable search box header only when no keyword was given, so result screens do
	 * not show it again.
	 */
	private void initSearchLayout() {
		if (keyword == null) {
			FrameLayout roll_frame_layout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.edit_layout, null);
			roll_frame_layout.setVisibility(View.VISIBLE);
			AutoCompleteTextView roll_et_search = (AutoCompleteTextView) roll_frame_layout.findViewById(R.id.et_search);
			roll_et_search.setHint("搜索屋主");
			roll_et_search.setOnEditorActionListener(editorActionListener);
			listView.addHeaderView(roll_frame_layout, null, false);
		}
	}

	/**
	 * On the search action this hides the keyboard and opens a new instance with only a keyword;
	 * with no type extra that instance uses the recommend URL and, since its keyword is non-null,
	 * reads data.rows. Returning true consumes the action.
	 */
	TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
		boolean flag = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			Intent intent = new Intent(mContext, DayAdminActivity.class);
			intent.putExtra(PARAM_KEYWORD, v.getText().toString().trim());
			startActivity(intent);
			flag = true;
		}
		return flag;
	};

	/**
	 * Sets the empty-state text and hides its action button before any data arrives.
	 */
	private void initNoData() {
		ImageView view = (ImageView) findViewById(R.id.iv_icon_user);
		TextView tv_descrip = (TextView) findViewById(R.id.tv_descrip);
		TextView tv_action = (TextView) findViewById(R.id.tv_action);
		tv_descrip.setText("搜索结果已被外星人屏蔽");
		tv_action.setVisibility(View.GONE);

		// 调整被挡住的布局
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.setMargins(0, DensityUtil.dip2px(mContext, 50), 0, 0);
		noData.setLayoutParams(params);
	}

	/**
	 * Recommend mode without a keyword reads userlist and always gets a footer; every other mode
	 * reads rows. Each footer add is guarded by the footer count, so at most one footer is
	 * attached.
	 */
	private void initListData(DayAdminEntity.DayAdminInfo data) {
		initDesigner(data.areas);
		if (mType.equals("") && keyword == null) {
			mData.addAll(data.userlist);
			if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footView);
			}
		} else {
			mData.addAll(data.rows);
		}
		// Area-filtered lists opened from an area header row get a footer on the first page.
		if (getIntent().hasExtra(PARAM_AREA_ID) && getIntent().hasExtra("area_name") && listView.getFooterViewsCount() == 0) {
			listView.addFooterView(footView);
		}
		// is_over equal to 1 marks the last page, so the footer is added then.
		if (data.is_over == 1 && listView.getFooterViewsCount() == 0) {
			listView.addFooterView(footView);
		}
		mAdapter.notifyDataSetChanged();
		// Checks the total accumulated size, so once any page has rows the empty view stays
		// hidden.
		if (mData.size() == 0) {
			noData.setVisibility(View.VISIBLE);
		} else {
			noData.setVisibility(View.GONE);
		}
		loadComplete();
		isLastRequest = false;
	}

	/**
	 * Builds the area rows only if the list has no header yet and areas is non-empty, so later
	 * pages do not add them again. Each row opens this screen as type "2" with that area's id and
	 * name.
	 */
	private void initDesigner(List<DayAdminEntity.DayAdminInfo.AreaDesignerInfo> areas) {
		if (listView.getHeaderViewsCount() <= 0 && areas != null && areas.size() > 0) {
			LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			linparams.setMargins(padding, padding, padding, 0);
			LinearLayout container = new LinearLayout(mContext);
			container.setOrientation(LinearLayout.VERTICAL);
			container.setGravity(Gravity.CENTER);

			for (int i = 0;i<areas.size();i++) {
				View view = LayoutInflater.from(this).inflate(R.layout.recomm_user_header, null, false);
				TextView tv_find_owner = (TextView) view.findViewById(R.id.tv_find_owner);
				TextView tv_find_area = (TextView) view.findViewById(R.id.tv_find_area);
				DayAdminEntity.DayAdminInfo.AreaDesignerInfo info = areas.get(i);
				tv_find_owner.setText(info.area_name);
				tv_find_area.setText(info.remark);
				// The listener captures this iteration's info, so each row launches its own area.
				view.setOnClickListener(v -> {
						Intent intent = new Intent(view.getContext(), DayAdminActivity.class);
						intent.putExtra("area_name", info.area_name);
						intent.putExtra(PARAM_AREA_ID, info.id);
						intent.putExtra(PARAM_TYPE, "2");
						startActivity(intent);
				});
				view.setLayoutParams(linparams);
				container.addView(view);
			}
			listView.addHeaderView(container, null, false);

		}
	}

	/**
	 * Fills the map passed to FastJsonRequest: for example, type "2" with keyword "x" on page 3
	 * sends type=2, keyword=x, user_type=2, act_from=findDesignerSearchList and page=3.
	 */
	void request(String url, int page) {
		isLastRequest = true;
		HashMap<String, String> headers = new HashMap<>();
		if (!TextUtils.isEmpty(mAreaId)) {
			headers.put(PARAM_AREA_ID, mAreaId);
		}else {
			if (!TextUtils.isEmpty(mType)) {
				headers.put(PARAM_TYPE, mType);
			}
			if (!TextUtils.isEmpty(keyword)) {
				headers.put(PARAM_KEYWORD, keyword);
				headers.put("user_type", mType);
				if ("2".equals(mType)) {
					headers.put("act_from", "findDesignerSearchList");
				} else if ("0".equals(mType)) {
					headers.put("act_from", "userSearchList");
				}
			}
		}
		headers.put("page", String.valueOf(page));
		// A response code of 1 counts as success; every path first stops the refresh spinner.
		FastJsonRequest<DayAdminEntity> fastJson = new FastJsonRequest<DayAdminEntity>(Request.Method.POST, url, DayAdminEntity.class, headers, response -> {
			swipeLayout.setRefreshing(false);
			if (response.code == 1) {
				initListData(response.data);
				loadComplete();
			} else {
				// Clearing the flag on failure lets the next scroll or pull try again.
				isLastRequest = false;
				loadError();
			}
		}, error -> {
			swipeLayout.setRefreshing(false);
			error.printStackTrace();
			isLastRequest = false;
			loadError();
		});
		mQueue.add(fastJson);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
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

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
	}

}
