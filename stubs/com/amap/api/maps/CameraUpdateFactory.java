/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): camera moves. Zoom follows the web-map scale,
 * where the world is 256 * 2^zoom pixels wide.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(current.target, clamp(zoom)));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(target, clamp(zoom)));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingPx) {
        return new CameraUpdate((current, w, h) -> {
            LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            if (w <= 0 || h <= 0) {
                // Not laid out yet: there is no size to fit the box into.
                return new CameraPosition(center, current.zoom);
            }
            double fitW = Math.max(1, w - 2 * paddingPx);
            double fitH = Math.max(1, h - 2 * paddingPx);
            double lonSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
            double latSpan = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
            double zoom = MAX_ZOOM;
            if (lonSpan > 0) {
                zoom = Math.min(zoom, log2(fitW / 256.0 / lonSpan));
            }
            if (latSpan > 0) {
                zoom = Math.min(zoom, log2(fitH / 256.0 / latSpan));
            }
            return new CameraPosition(center, clamp((float) zoom));
        });
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
