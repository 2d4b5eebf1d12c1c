/*
 * Builds one map polyline and a set of markers for a driving path, and records everything it adds
 * so that removeFromMap can take all of it off again. The constructor converts start and end to
 * map coordinates once. The visibility and colour setters only store flags that addToMap reads, so
 * they must be called before addToMap to take effect. Calling addToMap twice draws a second copy
 * and appends to the same lists, and one removeFromMap clears both copies.
 */
package map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws a driving route found by RouteSearch on a map: one line from the start through the points
 * of every step to the end, a marker at the start and end (node icons) and one at each through
 * point. The line wears the texture when one is given, else a plain colour; a colourful line shows
 * the route in the free-flow traffic colour, since the route carries no congestion data.
 */
public class DriveRouteOverlay {
    public Context context;
    public AMap map;
    public DrivePath drivePath;
    /**
     * Already converted from the search result's LatLonPoint by the constructor, because both are
     * used at each addToMap.
     */
    public LatLng startPoint, endPoint;
    public List<LatLonPoint> throughPoints;
    public BitmapDescriptor texture;
    public int trafficColorMode;
    public boolean nodeIconVisible = true;
    public boolean throughPointIconVisible = true;
    public boolean colorfulLine;
    /**
     * Everything this overlay has placed on the map. removeFromMap removes each item and then
     * empties these lists, so a later removal does nothing.
     */
    public List<Marker> markers = new ArrayList<>();
    public List<Polyline> polylines = new ArrayList<>();

    public DriveRouteOverlay(Context context, AMap map, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                             List<LatLonPoint> throughPoints, BitmapDescriptor texture, int trafficColorMode) {
        this.context = context;
        this.map = map;
        this.drivePath = drivePath;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPoints = throughPoints;
        this.texture = texture;
        this.trafficColorMode = trafficColorMode;
    }

    /**
     * Copies latitude and longitude unchanged. A null point fails here, so start and end must be
     * non-null when the overlay is built.
     */
    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setThroughPointIconVisibility(boolean visible) {
        throughPointIconVisible = visible;
    }

    public void setColorfulLine(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        // The order is start, then every step's points in step order, then end, so the line joins
        // the given start and end to the path's own geometry even where they are not its first and
        // last points.
        List<LatLng> points = new ArrayList<>();
        points.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(toLatLng(point));
            }
        }
        points.add(endPoint);
        PolylineOptions options = new PolylineOptions().addAll(points).width(18f);
        // When a texture is given, the plain colour is skipped and colorfulLine has no effect. The
        // single index 0 refers to the only entry in the one-element texture list.
        if (texture != null) {
            options.setCustomTextureList(Collections.singletonList(texture))
                    .setCustomTextureIndex(Collections.singletonList(0));
        } else {
            options.color(colorfulLine ? Color.parseColor("#1AAD19") : Color.parseColor("#537edc"));
        }
        polylines.add(map.addPolyline(options));
        if (nodeIconVisible) {
            markers.add(map.addMarker(new MarkerOptions().position(startPoint)));
            markers.add(map.addMarker(new MarkerOptions().position(endPoint)));
        }
        // Through points are optional. A null list just adds no markers, while the start and end
        // markers are controlled separately by nodeIconVisible.
        if (throughPointIconVisible && throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                markers.add(map.addMarker(new MarkerOptions().position(toLatLng(point))));
            }
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
    }
}
