/*
 * Stand-in for AMap's search SDK (com.amap.api.services): a geocoder with no server behind it.
 * Each address gets one deterministic point inside China's mainland box, taken from a checksum of
 * the city and address, so the same address always lands on the same point and different ones
 * spread apart. Results reach the listener on the main thread, as the SDK's do.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static final double SOUTH = 22.0;
    private static final double NORTH = 41.0;
    private static final double WEST = 100.0;
    private static final double EAST = 122.0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        GeocodeResult result = new GeocodeResult(geocode(query));
        handler.post(() -> {
            if (listener != null) {
                // Every search reports success here; AMap's service returns an error code when a
                // query fails.
                listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static List<GeocodeAddress> geocode(GeocodeQuery query) {
        List<GeocodeAddress> list = new ArrayList<>();
        String name = query.getLocationName();
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            return list;
        }
        String key = (query.getCity() == null ? "" : query.getCity()) + "|" + name.trim();
        CRC32 crc = new CRC32();
        crc.update(key.getBytes(StandardCharsets.UTF_8));
        long hash = crc.getValue();
        double latFraction = (hash & 0xFFFF) / 65535.0;
        double lonFraction = ((hash >>> 16) & 0xFFFF) / 65535.0;
        LatLonPoint point = new LatLonPoint(round6(SOUTH + latFraction * (NORTH - SOUTH)),
                round6(WEST + lonFraction * (EAST - WEST)));
        // A non-blank name here always yields exactly one match, where AMap's server may return
        // several matches or none.
        list.add(new GeocodeAddress(point));
        return list;
    }

    private static double round6(double value) {
        return Math.round(value * 1e6) / 1e6;
    }
}
