/*
 * Stand-in for AMap's location SDK (com.amap.api.location): a location client with no device
 * behind it. Each start reports one fixed position to the listener on the main thread once a first
 * fix would be in (FIRST_FIX_MS), and keeps reporting it at the option's interval unless the option
 * asks for a single fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    static final double FIXED_LATITUDE = 31.230416;
    static final double FIXED_LONGITUDE = 121.473701;
    static final String FIXED_CITY = "上海市";
    static final String FIXED_ADDRESS = "上海市黄浦区人民大道200号";
    static final long FIRST_FIX_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = this::report;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.postDelayed(report, FIRST_FIX_MS);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Each report carries the same fixed point, city and address, unlike AMap's client, which
     * reports the device's measured position.
     */
    private void report() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(FIXED_LATITUDE);
        location.setLongitude(FIXED_LONGITUDE);
        location.setCity(FIXED_CITY);
        location.setAddress(FIXED_ADDRESS);
        location.setTime(System.currentTimeMillis());
        if (!option.isOnceLocation()) {
            handler.postDelayed(report, option.getInterval());
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
