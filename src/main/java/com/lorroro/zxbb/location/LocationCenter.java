/*
 * Keeps one shared Baidu LocationClient running only while listeners are registered, and maps each
 * fix to a LocationInfo by matching the reported province and city against
 * JApplication.jsonAreaEntity. Registering the first listener starts the client, and every
 * registration requests a fix; removing the last one stops it. Each callback updates lastLocation
 * on a successful match and passes the result, null on failure, to every registered listener.
 */
package com.lorroro.zxbb.location;

import com.annimon.stream.Stream;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.AreaInfo;
import com.lorroro.zxbb.entity.JsonAreaEntity;
import com.lorroro.zxbb.ui.bean.LocationInfo;
import com.orhanobut.logger.Logger;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationCenter {
    /**
     * Five minutes in milliseconds, 300000, used as the scan span between periodic fixes.
     */
    public static final int MIN_TIME = 5 * 60 * 1000;

    public interface LocationUpdateListener {
        void onUpdate(LocationInfo locationInfo);
    }

    private static LocationCenter locationCenter;

    private BDLocationListener hhzLocationListener = new BDLocationListener() {
        LocationInfo currentLocation;

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only these three loc types are matched and reported; any other type just asks the
            // client for another fix.
            int index = bdLocation.getLocType();
            currentLocation = null;
            if (index == 61 || index == 161 || index == 66) {
                Location location = new Location(index + "");
                location.setAccuracy(bdLocation.getRadius());
                try {
                    String province = bdLocation.getProvince();
                    String cityStr = bdLocation.getCity();
                    String districtStr = bdLocation.getDistrict();
                    List<JsonAreaEntity.AreasInfo> cityInfos = JApplication.jsonAreaEntity.data;
                    // Names match as substrings in either direction, e.g. 广东省 against 广东; single()
                    // throws unless exactly one province matches, and the catch turns that into a
                    // log line.
                    JsonAreaEntity.AreasInfo provinceInfo = Stream.of(cityInfos)
                            .filter(info -> info.province.contains(province) || province.contains(info.province))
                            .single();

                    List<AreaInfo> areaInfos = provinceInfo.city;
                    // The area entry may match either the city or the district name, in either
                    // direction, and it must also be unique.
                    AreaInfo areaInfo = Stream.of(areaInfos)
                            .filter(info -> info.name.contains(cityStr) || cityStr.contains(info.name) || info.name.contains(districtStr) || districtStr.contains(info.name))
                            .single();
                    // For example, province lid 10 and area lid 101 give "10,101".
                    String location_id = provinceInfo.lid + "," + areaInfo.lid;
                    currentLocation = new LocationInfo(provinceInfo.province, areaInfo.name, location_id);
                    // After the first fix the same object is passed to setLocationInfo instead of
                    // being replaced; a failed match leaves lastLocation unchanged.
                    if (lastLocation == null) {
                        lastLocation = new LocationInfo(provinceInfo.province, areaInfo.name, location_id);
                    } else {
                        lastLocation.setLocationInfo(provinceInfo.province, areaInfo.name, location_id);
                    }
                } catch (Exception e) {
                    Logger.d("定位信息与assets文件无法配对");
                }
                // Runs even when matching threw, because currentLocation was reset to null above,
                // so listeners must handle null.
                Stream.of(locationUpdateListeners)
                        .forEach(updateListener -> updateListener.onUpdate(currentLocation));
            } else {
                locationClient.requestLocation();
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };


    LocationClient locationClient;
    LocationInfo lastLocation;
    List<LocationUpdateListener> locationUpdateListeners;

    private LocationCenter() {
        locationClient = new LocationClient(JApplication.getInstance().getApplicationContext());
        locationClient.registerLocationListener(hhzLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("gcj02");
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setScanSpan(MIN_TIME);
        locationClient.setLocOption(option);
        locationUpdateListeners = new ArrayList<>();
    }


    public static LocationCenter getInstance() {
        if (locationCenter == null) {
            locationCenter = new LocationCenter();
        }

        return locationCenter;
    }

    public LocationInfo getLastLocation() {
        return lastLocation;
    }

    /**
     * Starts the client on the first listener, then requests a fix on every call, even for a
     * listener already present, which is not added twice.
     */
    public synchronized void registLocationUpdateListener(LocationUpdateListener locationUpdateListener) {
        if (locationUpdateListeners.size() == 0) {
            locationClient.start();
        }
        locationClient.requestLocation();
        if (!locationUpdateListeners.contains(locationUpdateListener)) {
            locationUpdateListeners.add(locationUpdateListener);
        }
    }

    /**
     * Stops the client whenever the list is empty afterwards, even if this listener was never
     * registered.
     */
    public synchronized void unRegistLocationUpdateListener(LocationUpdateListener locationUpdateListener) {
        if (locationUpdateListeners.size() > 0) {
            locationUpdateListeners.remove(locationUpdateListener);
        }
        if (locationUpdateListeners.size() == 0) {
            locationClient.stop();
        }
    }

    /**
     * With no listeners the client is stopped, so this does nothing.
     */
    public synchronized void reloadLocation() {
        if (locationClient.isStarted()) {
            locationClient.requestLocation();
        }
    }
}
