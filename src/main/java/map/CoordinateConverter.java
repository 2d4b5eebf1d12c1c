/*
 * Converts an AMap search-service LatLonPoint into a map LatLng, copying latitude and longitude
 * unchanged.
 */
package map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class CoordinateConverter {
    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
