/*
 * Location step of registration: two snapping lists show provinces and the selected province's
 * cities, and a label shows the current pick. The area data comes from
 * JApplication.jsonAreaEntity. Each list is padded with a blank entry at both ends, and the row
 * after the first visible one counts as the selection. Once location permission is granted, a
 * location update that arrives while the label still shows its placeholder sets the selection and
 * scrolls both lists to it through initLocationWeel. A user scroll rewrites the selection instead.
 * Next passes the selection's "provinceLid,cityLid" code to the host activity.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.AreaInfo;
import com.lorroro.zxbb.entity.JsonAreaEntity;
import com.lorroro.zxbb.location.LocationCenter;
import com.lorroro.zxbb.ui.activity.publishArticle.LocationCityAdapter;
import com.lorroro.zxbb.ui.activity.publishArticle.LocationProvinceAdapter;
import com.lorroro.zxbb.ui.bean.LocationInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class SetUserLocantionFragment extends BaseLifeCycleSupportFragment {
	@BindView(R.id.rvProvince)
	RecyclerView rvProvince;
	@BindView(R.id.rvCity)
	RecyclerView rvCity;
	@BindView(R.id.tvGpsLocation)
	TextView tvGpsLocation;

	/**
	 * Both lists hold a blank entry at each end, so a data index i appears at list index i + 1.
	 */
	List<JsonAreaEntity.AreasInfo> provinceInfos = new ArrayList<>();
	List<AreaInfo> cityInfos = new ArrayList<>();
	LocationProvinceAdapter provinceAdapter;
	LocationCityAdapter cityAdapter;

	LinearLayoutManager provinceLayoutManager;
	LinearLayoutManager cityLayoutManager;
	/**
	 * Last first-visible province position seen by the scroll listener; the city list is rebuilt
	 * only when this changes.
	 */
	int currentFirstPosition;
	SetUserInfoListener setUserInfoListener;
	LocationInfo currentChooseLocation;
	/**
	 * Holds the code as "provinceLid,cityLid"; for example, lids 12 and 34 give "12,34".
	 */
	String area;

	public static SetUserLocantionFragment newInstance() {
		SetUserLocantionFragment fragment = new SetUserLocantionFragment();
		return fragment;
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_set_user_location;
	}

	@OnClick({R.id.ivBack, R.id.tvNext})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ivBack:
				getActivity().onBackPressed();
				break;
			case R.id.tvNext:
				// currentChooseLocation is assigned in onViewCreated and updated by location and
				// scrolling, and its areaCode supplies the code sent on.
				if (currentChooseLocation != null) {
					area = currentChooseLocation.areaCode;
				} else {
					area = provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 2).lid + "," + cityInfos.get(cityLayoutManager.findFirstVisibleItemPosition() + 2).lid;
				}
				if (setUserInfoListener != null) {
					setUserInfoListener.setLocation(area);
				}
				break;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		provinceLayoutManager = new LinearLayoutManager(getActivity());
		provinceLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvProvince.setLayoutManager(provinceLayoutManager);
		cityLayoutManager = new LinearLayoutManager(getActivity());
		cityLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvCity.setLayoutManager(cityLayoutManager);

		// The city list starts with the cities of the first province, matching the province list's
		// initial scroll position.
		provinceInfos.clear();
		provinceInfos.addAll(JApplication.jsonAreaEntity.data);
		cityInfos.clear();
		cityInfos.addAll(JApplication.jsonAreaEntity.data.get(0).city);
		// The blank at the front lets the first real entry sit in the second visible row, the one
		// the listeners read as selected; the blank at the end gives the last entry a row below
		// it.
		provinceInfos.add(0, new JsonAreaEntity.AreasInfo());
		provinceInfos.add(new JsonAreaEntity.AreasInfo());
		cityInfos.add(0, new AreaInfo());
		cityInfos.add(new AreaInfo());
		provinceAdapter = new LocationProvinceAdapter(provinceInfos);
		cityAdapter = new LocationCityAdapter(cityInfos);
		rvProvince.setAdapter(provinceAdapter);
		rvProvince.addOnScrollListener(provinceOnScrollListener);
		rvCity.addOnScrollListener(cityOnScrollListener);
		rvCity.setAdapter(cityAdapter);
		SnapHelper provinceSnapHelper = new LinearSnapHelper();
		provinceSnapHelper.attachToRecyclerView(rvProvince);
		SnapHelper citySnapHelper = new LinearSnapHelper();
		citySnapHelper.attachToRecyclerView(rvCity);

		// This placeholder text is the flag onLocationUpdated checks before it applies a location.
		tvGpsLocation.setTextColor(getResources().getColor(R.color.num_color));
		tvGpsLocation.setText("定位中");
		RxPermissions rxPermissions = new RxPermissions(getActivity());
		rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
			.subscribe(this::onPermissionResult);

		// Initial selection is list index 1 in both lists, which is the first real province and
		// its first city, with the code built as "lid,lid".
		currentChooseLocation = new LocationInfo(provinceInfos.get(1).province,cityInfos.get(1).name, provinceInfos.get(1).lid+","+cityInfos.get(1).lid);
	}

	final void onPermissionResult(Boolean aBoolean) {
		// The permission result can arrive after the view is destroyed; the view fields are then
		// unusable, so it returns early.
		if (getView() == null) {
			return;
		}
		if (aBoolean) {
			// Registered here only on grant, and unregistered in onDestroyView.
			LocationCenter.getInstance().registLocationUpdateListener(locationUpdateListener);
		} else {
			ToastUtil.show(getActivity(), "如需定位功能，请在设置中开启权限");
			tvGpsLocation.setText("定位失败");
		}
	}

	LocationCenter.LocationUpdateListener locationUpdateListener = this::onLocationUpdated;

	final void onLocationUpdated(LocationInfo locationInfo) {
		// Updates may arrive off the main thread, so the label and lists are touched inside
		// runOnUiThread.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only acts while the label still shows the placeholder. After the first result, a
				// failure, or a user scroll changes the text, later updates are ignored.
				if (TextUtils.equals("定位中", tvGpsLocation.getText().toString())) {
					if (locationInfo != null) {
						currentChooseLocation = locationInfo;
						tvGpsLocation.setTextColor(getResources().getColor(R.color.all_cont_color));
						tvGpsLocation.setText(currentChooseLocation.province + ", " + currentChooseLocation.city);
						area = currentChooseLocation.areaCode;
						initLocationWeel();
					} else {
						tvGpsLocation.setTextColor(getResources().getColor(R.color.num_color));
						tvGpsLocation.setText("定位失败");
					}
				}
			}
		});

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LocationCenter.getInstance().unRegistLocationUpdateListener(locationUpdateListener);
	}

	/**
	 * For example, if the first visible position moves from 0 to 3, the selected province is
	 * provinceInfos[4]. Its cities replace the city list, and the list returns to the top so its
	 * index 1, the first city, becomes selected.
	 */
	RecyclerView.OnScrollListener provinceOnScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			if (provinceLayoutManager.findFirstVisibleItemPosition() != currentFirstPosition) {
				currentFirstPosition = provinceLayoutManager.findFirstVisibleItemPosition();

				//根据滚动位置判断有哪些省市Item被选中
				cityInfos.clear();
				cityInfos.addAll(provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 1).city);
				cityInfos.add(0, new AreaInfo());
				cityInfos.add(new AreaInfo());
				cityAdapter.notifyDataSetChanged();
				cityLayoutManager.scrollToPositionWithOffset(0, 0);
				// onScrolled also fires with dy 0 after a layout change, such as the scrolls in
				// initLocationWeel; the label and selection are rewritten only on real movement.
				if (Math.abs(dy) > 0) {
					tvGpsLocation.setTextColor(getResources().getColor(R.color.all_cont_color));
					JsonAreaEntity.AreasInfo province = provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 1);
					AreaInfo city = cityInfos.get(1);
					tvGpsLocation.setText(province.province + ", " + city.name);
					currentChooseLocation.setLocationInfo(province.province, city.name, province.lid + "," + city.lid);
				}
			}
		}
	};

	/**
	 * The selected city is at the first visible city position + 1, paired with the province
	 * selected at that moment.
	 */
	RecyclerView.OnScrollListener cityOnScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			if (Math.abs(dy) > 0) {
				tvGpsLocation.setTextColor(getResources().getColor(R.color.all_cont_color));
				JsonAreaEntity.AreasInfo province = provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 1);
				AreaInfo city = cityInfos.get(cityLayoutManager.findFirstVisibleItemPosition() + 1);
				tvGpsLocation.setText(province.province + ", " + city.name);
				currentChooseLocation.setLocationInfo(province.province, city.name, province.lid + "," + city.lid);
			}
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof SetUserInfoListener)
			setUserInfoListener = (SetUserInfoListener) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		setUserInfoListener = null;
	}

	/**
	 * Finds the province index i and city index j in the unpadded data. Scrolling padded index i
	 * to the top puts data[i] in the selected second row. For example, with i = 2 and j = 0,
	 * province list index 3 and city list index 1 are selected. Nothing changes if area has no
	 * comma or no match is found.
	 */
	public void initLocationWeel() {
		if (area != null && area.contains(",")) {
			List<JsonAreaEntity.AreasInfo> jsonAreaEntity = JApplication.jsonAreaEntity.data;
			String[] largePlaceId = area.split(",");
			int size = jsonAreaEntity.size();
			for (int i = 0; i < size; i++) {
				if (jsonAreaEntity.get(i).lid.equals(largePlaceId[0])) {
					JsonAreaEntity.AreasInfo provinceInfo = jsonAreaEntity.get(i);
					int citySize = provinceInfo.city.size();
					for (int j = 0; j < citySize; j++) {
						if (provinceInfo.city.get(j).lid.equals(largePlaceId[1])) {
							rvProvince.stopScroll();
							rvCity.stopScroll();
							provinceLayoutManager.scrollToPositionWithOffset(i, 0);
							// Setting currentFirstPosition to i first means the province scroll
							// listener sees no change and does not reset the city list scrolled
							// below.
							currentFirstPosition = i;
							cityInfos.clear();
							cityInfos.addAll(provinceInfos.get(i + 1).city);
							cityInfos.add(0, new AreaInfo());
							cityInfos.add(new AreaInfo());
							cityAdapter.notifyDataSetChanged();
							cityLayoutManager.scrollToPositionWithOffset(j, 0);
							currentChooseLocation.setLocationInfo(provinceInfos.get(i + 1).province, cityInfos.get(j + 1).name, area);
						}
					}
				}
			}
		}
	}
}
