/*
 * Two-wheel province and city picker fed from the "area.txt" asset. The constructor parses the
 * asset and builds the province list. The wheels are found and wired only in onFinishInflate, so
 * the view has to be inflated from XML before setDefArea or any getter is used. Choosing a
 * province reloads the city wheel with that province's cities, and each settled selection posts
 * REFRESH_VIEW to a handler that tells the listener.
 */
package com.lorroro.zxbb.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.AreaInfo;
import com.lorroro.zxbb.entity.JsonAreaEntity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker extends LinearLayout {
    private ScrollerNumberPicker provincePicker;

    private ScrollerNumberPicker cityPicker;

    private OnSelectingListener onSelectingListener;

    private Context context;

    // 记录快速移动时，中间被选择的项
    private int tempProvinceIndex = -1;

    /**
     * Works like tempProvinceIndex but for the city wheel; both start at -1, so the first settled
     * selection counts as a change.
     */
    private int temCityIndex = -1;

    /**
     * Rebuilt on every getCity_string call.
     */
    private String city_string;

    private String city_code_string;

    /**
     * Kept in the same order as provinceData: index i in both lists is the same province, and
     * endSelect and setDefArea rely on this.
     */
    private List<JsonAreaEntity.AreasInfo> mData;

    private List<AreaInfo> provinceData = new ArrayList<AreaInfo>();

    /**
     * The what code of the only message the handler acts on.
     */
    private static final int REFRESH_VIEW = 0x001;

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getaddressinfo();
    }

    public CityPicker(Context context) {
        super(context);
        this.context = context;
        getaddressinfo();
    }

    /**
     * Copies each entry's lid and province name into an AreaInfo in the asset's order, so wheel
     * positions map straight to mData indexes.
     */
    private void getaddressinfo() {
        String area_str = FileUtil.readAssets(context, "area.txt");
        JsonAreaEntity jsonAreaEntity = JSONObject.parseObject(area_str, JsonAreaEntity.class);
        mData = jsonAreaEntity.data;
        AreaInfo areaInfo;
        int size = jsonAreaEntity.data.size();
        for (int i = 0; i < size; i++) {
            areaInfo = new AreaInfo();
            JsonAreaEntity.AreasInfo areasInfo = mData.get(i);
            areaInfo.lid = areasInfo.lid;
            areaInfo.name = areasInfo.province;
            provinceData.add(areaInfo);
        }

    }

    /**
     * Bound to the constructing thread's looper, so the listener is called on that thread after
     * the current selection callback returns.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_VIEW:
                    if (onSelectingListener != null)
                        onSelectingListener.selected(true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(R.layout.city_picker, this);
        provincePicker = (ScrollerNumberPicker) findViewById(R.id.province);
        cityPicker = (ScrollerNumberPicker) findViewById(R.id.city);

        // Starts on the first province and its second city (index 1).
        provincePicker.setData(provinceData);
        provincePicker.setDefault(0);
        cityPicker.setData(mData.get(0).city);
        cityPicker.setDefault(1);

        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Empty text means nothing is selected yet, so there is no reload and no
                // notification.
                if (text == null || text.equals(""))
                    return;
                if (tempProvinceIndex != id) {
                    String selectDay = cityPicker.getSelectedText();
                    // Returns before tempProvinceIndex is updated, so the next settle on this
                    // province is still treated as a change.
                    if (selectDay == null) {
                        return;
                    }
                    cityPicker.setData(mData.get(id).city);
                    int size = mData.get(id).city.size();
                    // Picks the second city when there is more than one; a province with a single
                    // city uses index 0.
                    if (size > 1)
                        cityPicker.setDefault(1);
                    else
                        cityPicker.setDefault(0);
                    int lastDay = provincePicker.getListSize();
                    if (id > lastDay) {
                        provincePicker.setDefault(lastDay - 1);
                    }
                }
                // Recorded and posted even when the province did not change, so settling on the
                // same province still notifies the listener.
                tempProvinceIndex = id;
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);

            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if (text == null || text.equals(""))
                    return;
                // The city wheel holds no dependent data, so a change only checks that a province
                // is selected.
                if (temCityIndex != id) {
                    String selectDay = provincePicker.getSelectedText();
                    if (selectDay == null) {
                        return;
                    }

                    int lastDay = cityPicker.getListSize();
                    if (id > lastDay) {
                        cityPicker.setDefault(lastDay - 1);
                    }

                }
                temCityIndex = id;
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);

            }

            @Override
            public void selecting(int id, String text) {
            }
        });

    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    public interface OnSelectingListener {
        void selected(boolean selected);
    }

    public String getCity_code_string() {
        return city_code_string;
    }

    public String getCity_string() {
        // No separator is added: province "P" and city "C" give "PC".
        city_string = provincePicker.getSelectedText() + cityPicker.getSelectedText();
        return city_string;
    }

    /**
     * areaId holds two comma-separated lids, province first, as in "p,c"; fewer than two parts
     * throws. Each province with a matching lid loads its cities and selects the city whose lid
     * matches. If no city matches, the city wheel keeps the newly loaded list and no city is
     * chosen here.
     */
    public void setDefArea(String areaId) {
        String ids[] = areaId.split(",");
        String province = ids[0];
        String city = ids[1];

        for (int i = 0; i < provinceData.size(); i++) {
            if (provinceData.get(i).lid.equals(province)) {
                provincePicker.setDefault(i);
                cityPicker.setData(mData.get(i).city);
                List<AreaInfo> cityList =  mData.get(i).city;
                for (int j = 0; j < cityList.size(); j++) {
                    if(cityList.get(j).lid.equals(city)){
                        cityPicker.setDefault(j);
                    }
                }
            }
        }
    }

    public AreaInfo getProvinceInfo() {
        return provincePicker.getSelectedObj();
    }

    public AreaInfo getCityInfo() {
        return cityPicker.getSelectedObj();
    }
}
