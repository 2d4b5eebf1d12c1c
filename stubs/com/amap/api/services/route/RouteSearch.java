/*
 * Stand-in for AMap's search SDK (com.amap.api.services): route planning with no server behind
 * it. A driving route runs from the start through any given waypoints to the end; each leg goes
 * through its great-circle midpoint, and lengths are great-circle distances. Results reach the
 * listener on the main thread, as the SDK's do.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;

        /**
         * The mode, avoid polygons and avoid road are ignored in this stub, where AMap's service
         * uses the mode as the driving strategy and routes around the given polygons and road.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
        }
    }

    private static final double EARTH_RADIUS_M = 6378137.0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        DriveRouteResult result = drive(query);
        handler.post(() -> {
            if (listener != null) {
                // Every route search reports success here, where AMap's service returns an error
                // code when planning fails.
                listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static DriveRouteResult drive(DriveRouteQuery query) {
        LatLonPoint start = query.fromAndTo.getFrom();
        LatLonPoint end = query.fromAndTo.getTo();
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(start);
        if (query.passedByPoints != null) {
            stops.addAll(query.passedByPoints);
        }
        stops.add(end);
        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        for (int i = 0; i + 1 < stops.size(); i++) {
            LatLonPoint a = stops.get(i);
            LatLonPoint b = stops.get(i + 1);
            float length = (float) distance(a, b);
            steps.add(new DriveStep(Arrays.asList(a, midpoint(a, b), b)));
            total += length;
        }
        return new DriveRouteResult(start, end, Collections.singletonList(new DrivePath(steps, total)));
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static LatLonPoint midpoint(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lon1 = Math.toRadians(a.getLongitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLon = Math.toRadians(b.getLongitude()) - lon1;
        double bx = Math.cos(lat2) * Math.cos(dLon);
        double by = Math.cos(lat2) * Math.sin(dLon);
        double lat = Math.atan2(Math.sin(lat1) + Math.sin(lat2), Math.sqrt((Math.cos(lat1) + bx) * (Math.cos(lat1) + bx) + by * by));
        double lon = lon1 + Math.atan2(by, Math.cos(lat1) + bx);
        return new LatLonPoint(Math.toDegrees(lat), Math.toDegrees(lon));
    }
}
