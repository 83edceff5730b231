/*
 * Shows a dialog with two snapping wheels, one of provinces and one of the cities of the selected
 * province, and reports the pair to the host activity on confirm. Both lists are padded with two
 * blank entries at each end, so the selection is the entry at first visible position + 2, and
 * every index below relies on that offset. Scrolling the province wheel rebuilds the city list,
 * scrolling either wheel rewrites currentChooseLocation, and a confirm click hands that object to
 * the LocationChoosedListener. An optional "provinceLid,cityLid" argument preselects both wheels
 * after setup.
 */
package com.lorroro.zxbb.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.AreaInfo;
import com.lorroro.zxbb.entity.JsonAreaEntity;
import com.lorroro.zxbb.entity.JsonAreaEntity.AreasInfo;
import com.lorroro.zxbb.ui.activity.publishArticle.LocationCityAdapter;
import com.lorroro.zxbb.ui.activity.publishArticle.LocationProvinceAdapter;
import com.lorroro.zxbb.ui.bean.LocationInfo;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChooseLocationFragment extends RxDialogFragment {

    private static final String ARGS_AREA = "area";

    @BindView(R.id.rvProvince)
    RecyclerView rvProvince;

    @BindView(R.id.rvCity)
    RecyclerView rvCity;

    LinearLayoutManager provinceLayoutManager;
    LinearLayoutManager cityLayoutManager;

    LocationProvinceAdapter provinceAdapter;
    LocationCityAdapter cityAdapter;

    List<AreasInfo> provinceInfos = new ArrayList<>();
    List<AreaInfo> cityInfos = new ArrayList<>();

    /**
     * Holds the last first-visible province position seen, so the province listener reloads cities
     * only when the centred province really changes.
     */
    int currentFirstPosition;

    LocationChoosedListener locationChoosedListener;
    LocationInfo currentChooseLocation;
    String area;

    RecyclerView.OnScrollListener provinceOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // onScrolled fires many times per drag, so the city list is rebuilt only when the
            // first visible province moves. For example, a move from 3 to 4 selects padded entry
            // 6, which is data item 4.
            if (provinceLayoutManager.findFirstVisibleItemPosition() != currentFirstPosition) {
                currentFirstPosition = provinceLayoutManager.findFirstVisibleItemPosition();
                cityInfos.clear();
                cityInfos.addAll
                        (provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 2).city);

                // The two blanks at each end are added again so the +2 offset still holds for the
                // new city list.
                cityInfos.add(0, new AreaInfo());
                cityInfos.add(0, new AreaInfo());
                cityInfos.add(new AreaInfo());
                cityInfos.add(new AreaInfo());
                cityAdapter.notifyDataSetChanged();

                // Jumps back to the top so the new province's first real city, at index 2, is
                // centred, matching the city read below.
                cityLayoutManager.scrollToPositionWithOffset(0, 0);

                AreasInfo province = provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 2);
                AreaInfo city = cityInfos.get(2);
                // The id string is the province lid and the city lid joined by a comma, the same
                // form initLocationWeel parses.
                currentChooseLocation.setLocationInfo(province.province, city.name, province.lid + "," + city.lid);
            }
        }
    };

    RecyclerView.OnScrollListener cityOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // There is no change check here, so every scroll step re-reads both centred entries
            // and overwrites the current choice.
            AreasInfo province = provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 2);
            AreaInfo city = cityInfos.get(cityLayoutManager.findFirstVisibleItemPosition() + 2);
            currentChooseLocation.setLocationInfo(province.province, city.name, province.lid + "," + city.lid);
        }
    };

    /**
     * Stores the preselection in the arguments bundle; area may be null, which leaves the first
     * province and city selected.
     */
    public static ChooseLocationFragment getInstance(String area) {
        ChooseLocationFragment chooseLocationFragment = new ChooseLocationFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_AREA, area);
        chooseLocationFragment.setArguments(args);
        return chooseLocationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            area = getArguments().getString(ARGS_AREA);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is requested before the view is returned, so the dialog shows no title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_choose_location, container, false);
        ButterKnife.bind(this, view);
        return view;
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

        // Two empty entries at each end, so the selected item sits at first visible position + 2
        provinceInfos.addAll(JApplication.jsonAreaEntity.data);
        // The city wheel starts with the cities of the first province, since the province wheel
        // starts at data item 0.
        cityInfos.addAll(JApplication.jsonAreaEntity.data.get(0).city);
        provinceInfos.add(0, new AreasInfo());
        provinceInfos.add(0, new AreasInfo());
        provinceInfos.add(new AreasInfo());
        provinceInfos.add(new AreasInfo());

        cityInfos.add(0, new AreaInfo());
        cityInfos.add(0, new AreaInfo());
        cityInfos.add(new AreaInfo());
        cityInfos.add(new AreaInfo());

        provinceAdapter = new LocationProvinceAdapter(provinceInfos);
        cityAdapter = new LocationCityAdapter(cityInfos);
        rvProvince.setAdapter(provinceAdapter);
        rvProvince.addOnScrollListener(provinceOnScrollListener);
        rvCity.addOnScrollListener(cityOnScrollListener);
        rvCity.setAdapter(cityAdapter);

        // Each LinearSnapHelper settles its wheel so an item comes to rest at the centre after a
        // fling.
        SnapHelper provinceSnapHelper = new LinearSnapHelper();
        provinceSnapHelper.attachToRecyclerView(rvProvince);
        SnapHelper citySnapHelper = new LinearSnapHelper();
        citySnapHelper.attachToRecyclerView(rvCity);

        // Index 2 on both lists is the first real entry, which stays the choice until the user
        // scrolls or initLocationWeel finds a match.
        currentChooseLocation = new LocationInfo(provinceInfos.get(2).province, cityInfos.get(2).name, provinceInfos.get(2).lid + "," + cityInfos.get(2).lid);
        initLocationWeel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a host activity that implements LocationChoosedListener gets the result; otherwise
        // confirm just closes the dialog.
        if (activity instanceof LocationChoosedListener) {
            locationChoosedListener = (LocationChoosedListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        locationChoosedListener = null;
    }

    @OnClick({R.id.tvCancle, R.id.tvConfrim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancle:
                dismiss();
                break;

            case R.id.tvConfrim:
                if (locationChoosedListener != null) {
                    locationChoosedListener.chooseLocation(currentChooseLocation);
                }
                // The dialog closes on confirm whether or not a listener is attached.
                dismiss();
                break;
        }
    }

    /**
     * Preselects the wheels from area, for example "p,c": it searches data for a province with lid
     * p and, within it, a city with lid c. Nothing changes if area is null, has no comma or
     * matches nothing.
     */
    public void initLocationWeel() {
        if (area != null && area.contains(",")) {
            List<AreasInfo> data = JApplication.jsonAreaEntity.data;
            String[] areas = area.split(",");
            int provinceCount = data.size();
            for (int i = 0; i < provinceCount; i++) {
                if (data.get(i).lid.equals(areas[0])) {
                    AreasInfo areasInfo = data.get(i);
                    int cityCount = areasInfo.city.size();
                    for (int j = 0; j < cityCount; j++) {
                        if (areasInfo.city.get(j).lid.equals(areas[1])) {
                            // Data index i is padded index i + 2, so making position i the first
                            // visible one centres that province.
                            provinceLayoutManager.scrollToPositionWithOffset(i, 0);
                            // Recording i stops the province scroll listener from rebuilding the
                            // cities and resetting the city wheel to the top when this scroll
                            // lands.
                            currentFirstPosition = i;

                            cityInfos.clear();
                            cityInfos.addAll
                                    (provinceInfos.get(i + 2).city);

                            cityInfos.add(0, new AreaInfo());
                            cityInfos.add(0, new AreaInfo());
                            cityInfos.add(new AreaInfo());
                            cityInfos.add(new AreaInfo());
                            cityAdapter.notifyDataSetChanged();

                            cityLayoutManager.scrollToPositionWithOffset(j, 0);

                            // Unlike in the scroll listeners, the id string is taken directly from
                            // area instead of being rebuilt from the lids.
                            currentChooseLocation.setLocationInfo(provinceInfos.get(i + 2).province, cityInfos.get(j + 2).name, area);
                        }
                    }
                }
            }
        }
    }


    /**
     * Implemented by the host activity to receive the confirmed province and city.
     */
    public interface LocationChoosedListener {
        void chooseLocation(LocationInfo location);
    }
}
