/*
 * A step screen for picking a house's province and city from two snapping vertical wheels.
 * onViewCreated fills both lists from the app-wide area data with one empty entry added at each
 * end, so a data index i sits at list index i + 1 and the item read as chosen is
 * findFirstVisibleItemPosition() + 1. The chosen pair lives in currentChooseLocation. It is preset
 * from houseInfo.area by initLocationWeel, or else from a GPS fix once location permission is
 * granted, and the scroll listeners then keep it updated. Scrolling the province wheel reloads the
 * city list. Confirm writes the "provinceLid,cityLid" code into houseInfo and hands it to the host
 * activity's listener.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lorroro.zxbb.ui.bean.HouseInfo;
import com.lorroro.zxbb.ui.bean.LocationInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class EditHouseLocationFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.rvProvince)
    RecyclerView rvProvince;
    @BindView(R.id.rvCity)
    RecyclerView rvCity;
    @BindView(R.id.tvGpsLocation)
    TextView tvGpsLocation;

    LocationProvinceAdapter provinceAdapter;
    LinearLayoutManager provinceLayoutManager;
    /**
     * Padded copy of the province data; the first and last entries are empty placeholders.
     */
    List<JsonAreaEntity.AreasInfo> provinceInfos = new ArrayList<>();

    LocationCityAdapter cityAdapter;
    LinearLayoutManager cityLayoutManager;
    /**
     * Cities of the province in focus, padded the same way; replaced wholesale whenever the
     * focused province changes.
     */
    List<AreaInfo> cityInfos = new ArrayList<>();

    HouseInfo houseInfo;

    /**
     * The pick that confirm saves. It is created in onViewCreated, and initLocationWeel and both
     * scroll listeners call setLocationInfo on it, so they rely on onViewCreated having run.
     */
    LocationInfo currentChooseLocation;
    /**
     * Last first-visible province position seen. The province listener compares against it so the
     * city list is rebuilt only when the province actually changes, not on every scrolled pixel.
     */
    int currentFirstPosition;

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_edit_house_location;
    }

    /**
     * houseInfo is passed through the arguments bundle so it is restored when the fragment is
     * recreated.
     */
    public static EditHouseLocationFragment newInstance(HouseInfo houseInfo) {
        EditHouseLocationFragment fragment = new EditHouseLocationFragment();
        Bundle args = new Bundle();
        args.putParcelable("houseInfo", houseInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseInfo = getArguments().getParcelable("houseInfo");
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /** 【省】 */
        // 第1步：创建LinearLayoutManager 对象
        provinceLayoutManager = new LinearLayoutManager(getActivity());
        provinceLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);         // 设置RecyclerView 布局方式为纵向布局
        rvProvince.setLayoutManager(provinceLayoutManager);                    // 设置recyclerView的布局方式

        /** 【市】 */
        // 第1步：创建LinearLayoutManager 对象
        cityLayoutManager = new LinearLayoutManager(getActivity());
        cityLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);         // 设置RecyclerView 布局方式为纵向布局
        rvCity.setLayoutManager(cityLayoutManager);                    // 设置recyclerView的布局方式

        // The lists are fields that outlive the view, so they are cleared first; otherwise a
        // recreated view would append a second copy of the data.
        provinceInfos.clear();
        provinceInfos.addAll(JApplication.jsonAreaEntity.data);
        cityInfos.clear();
        // Starts with the first province's cities, which matches the province wheel starting at
        // the top.
        cityInfos.addAll(JApplication.jsonAreaEntity.data.get(0).city);
        //最前、最后加两条空数据，让第一条和最后一条数据可以滚到中间显示
        provinceInfos.add(0, new JsonAreaEntity.AreasInfo());
        provinceInfos.add(new JsonAreaEntity.AreasInfo());
        cityInfos.add(0, new AreaInfo());
        cityInfos.add(new AreaInfo());

        provinceAdapter = new LocationProvinceAdapter(provinceInfos);
        cityAdapter = new LocationCityAdapter(cityInfos);

        // 第3步：为recyclerView设置适配器
        rvProvince.setAdapter(provinceAdapter);
        rvProvince.addOnScrollListener(provinceOnScrollListener);
        rvCity.addOnScrollListener(cityOnScrollListener);
        rvCity.setAdapter(cityAdapter);

        // Each wheel snaps so one item settles in the centre; with the padding entries, the first
        // and last real items can reach that spot.
        SnapHelper provinceSnapHelper = new LinearSnapHelper();
        provinceSnapHelper.attachToRecyclerView(rvProvince);

        SnapHelper citySnapHelper = new LinearSnapHelper();
        citySnapHelper.attachToRecyclerView(rvCity);

        // Default pick is index 1 in both lists: the first real province and its first city. The
        // area code joins the two lids with a comma, e.g. "11" and "1101" give "11,1101".
        currentChooseLocation = new LocationInfo(provinceInfos.get(1).province, cityInfos.get(1).name, provinceInfos.get(1).lid + "," + cityInfos.get(1).lid);

        // Location is requested only when houseInfo has no saved area that matches. The text "定位中"
        // also serves as a flag: locationUpdateListener applies a fix only while that text is
        // still shown.
        if (!initLocationWeel()) {
            tvGpsLocation.setTextColor(getResources().getColor(R.color.num_color));
            tvGpsLocation.setText("定位中");
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // RxPermissions emits true only when every requested permission is granted.
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                                  Manifest.permission.ACCESS_COARSE_LOCATION)
                         .subscribe(aBoolean -> {
                             if (aBoolean) {
                                 LocationCenter.getInstance().registLocationUpdateListener(locationUpdateListener);
                             } else {
                                 ToastUtil.show(getActivity(), "如需定位功能，请在设置中开启权限");
                                 tvGpsLocation.setText("定位失败");
                             }
                         });
        }
    }

    @OnClick({R.id.iv_back, R.id.tvConfirm})
    public void onClick(View view) {
        // Each id is matched to its action: back leaves the screen, confirm saves the pick.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.tvConfirm:
                nextStep();
                break;
        }
    }

    /**
     * currentChooseLocation is set in onViewCreated, so the first branch is the usual one. The
     * fallback reads the item one past the first visible row of each wheel.
     */
    public void nextStep() {
        if (currentChooseLocation != null) {
            houseInfo.area = currentChooseLocation.areaCode;
        } else {
            houseInfo.area = provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 1).lid + ","
                             + cityInfos.get(cityLayoutManager.findFirstVisibleItemPosition() + 1).lid;
        }

        // The listener is null when the host activity does not implement the interface; houseInfo
        // is still updated, but nothing moves on.
        if (initHouseLocationListener != null) {
            initHouseLocationListener.initHouseLocation(houseInfo);
        }
    }

    /**
     * 以已填写或定位到的地区为默认值滚动省市列表，匹配成功返回true
     */
    public boolean initLocationWeel() {

        // Expects "provinceLid,cityLid"; only the first two parts of the split are compared.
        if (houseInfo.area != null && houseInfo.area.contains(",")) {

            List<JsonAreaEntity.AreasInfo> areaJsonData = JApplication.jsonAreaEntity.data;
            String[] area = houseInfo.area.split(",");
            // Searches the unpadded global list, so i and j are data indexes; in the padded lists
            // the same entries are at i + 1 and j + 1.
            for (int i = 0, size = areaJsonData.size(); i < size; i++) {
                if (areaJsonData.get(i).lid.equals(area[0])) {
                    JsonAreaEntity.AreasInfo province = areaJsonData.get(i);
                    for (int j = 0, size2 = province.city.size(); j < size2; j++) {
                        if (province.city.get(j).lid.equals(area[1])) {
                            rvProvince.stopScroll();
                            rvCity.stopScroll();

                            // Putting list index i at the top leaves padded item i + 1, which is
                            // province i, in the chosen slot. Example: i = 2 puts the
                            // placeholder-shifted data item 1 at the top and data item 2 at the
                            // middle.
                            provinceLayoutManager.scrollToPositionWithOffset(i, 0);
                            // Setting this to i beforehand makes the province listener see no
                            // change for this jump, so it does not reset the city wheel to its
                            // first city.
                            currentFirstPosition = i;

                            // The city list is rebuilt here directly, because the listener skips
                            // the rebuild after the step above.
                            cityInfos.clear();
                            cityInfos.addAll(provinceInfos.get(i + 1).city);
                            cityInfos.add(0, new AreaInfo());
                            cityInfos.add(new AreaInfo());
                            cityAdapter.notifyDataSetChanged();
                            cityLayoutManager.scrollToPositionWithOffset(j, 0);

                            // Stores the matched names with the original area string as the code.
                            currentChooseLocation.setLocationInfo(provinceInfos.get(i + 1).province, cityInfos.get(j + 1).name, houseInfo.area);
                            tvGpsLocation.setText(provinceInfos.get(i + 1).province + ", " + cityInfos.get(j + 1).name);
                            return true;
                        }
                    }
                }
            }
        }

        // Reached when the area is null, has no comma, or no province and city lid pair matches.
        return false;
    }

    InitHouseLocationListener initHouseLocationListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host becomes the confirm listener only if it implements InitHouseLocationListener.
        if (activity instanceof InitHouseLocationListener) {
            initHouseLocationListener = (InitHouseLocationListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        initHouseLocationListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered with the view because the listener writes to tvGpsLocation, which belongs
        // to that view.
        LocationCenter.getInstance().unRegistLocationUpdateListener(locationUpdateListener);
    }

    public interface InitHouseLocationListener {
        void initHouseLocation(HouseInfo houseInfo);
    }

    /**
     * The update is posted to the UI thread because it changes views. It only acts while "定位中" is
     * still shown, so a fix that comes after the user has scrolled or after a failure is ignored.
     * A null fix shows the failure text. A real fix sets houseInfo.area, then initLocationWeel
     * turns both wheels to that area.
     */
    LocationCenter.LocationUpdateListener locationUpdateListener = locationInfo -> {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("定位中", tvGpsLocation.getText()
                                                         .toString())) {
                    if (locationInfo != null) {
                        currentChooseLocation = locationInfo;
                        tvGpsLocation.setTextColor(getResources().getColor(R.color.main_blue_color));
                        tvGpsLocation.setText(currentChooseLocation.province + ", " + currentChooseLocation.city);
                        houseInfo.area = currentChooseLocation.areaCode;
                        initLocationWeel();
                    } else {
                        tvGpsLocation.setTextColor(getResources().getColor(R.color.num_color));
                        tvGpsLocation.setText("定位失败");
                    }
                }
            }
        });
    };

    /**
     * When the first visible province changes, the city list is reloaded for the new middle
     * province and the city wheel is moved back to its top.
     */
    RecyclerView.OnScrollListener provinceOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (provinceLayoutManager.findFirstVisibleItemPosition() != currentFirstPosition) {
                currentFirstPosition = provinceLayoutManager.findFirstVisibleItemPosition();

                cityInfos.clear();
                cityInfos.addAll(provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 1).city);
                cityInfos.add(0, new AreaInfo());
                cityInfos.add(new AreaInfo());
                cityAdapter.notifyDataSetChanged();
                cityLayoutManager.scrollToPositionWithOffset(0, 0);

                // RecyclerView also calls onScrolled with dy 0 after layout changes. Only real
                // scroll movement updates the pick, which becomes the new province with its first
                // city at index 1.
                if (Math.abs(dy) > 0) {
                    tvGpsLocation.setTextColor(getResources().getColor(R.color.main_blue_color));
                    JsonAreaEntity.AreasInfo province = provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 1);
                    AreaInfo city = cityInfos.get(1);
                    tvGpsLocation.setText(province.province + ", " + city.name);
                    currentChooseLocation.setLocationInfo(province.province, city.name, province.lid + "," + city.lid);
                }
            }
        }
    };

    /**
     * Any real vertical movement of the city wheel makes the middle province and middle city the
     * new pick.
     */
    RecyclerView.OnScrollListener cityOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (Math.abs(dy) > 0) {
                tvGpsLocation.setTextColor(getResources().getColor(R.color.main_blue_color));
                JsonAreaEntity.AreasInfo province = provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 1);
                AreaInfo city = cityInfos.get(cityLayoutManager.findFirstVisibleItemPosition() + 1);
                tvGpsLocation.setText(province.province + ", " + city.name);
                currentChooseLocation.setLocationInfo(province.province, city.name, province.lid + "," + city.lid);
            }
        }
    };
}
