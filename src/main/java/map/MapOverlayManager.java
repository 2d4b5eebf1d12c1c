/*
 * Tracks the AMap overlays it adds so they can be hidden or removed together, and releases the
 * icon bitmaps it holds. The add methods put each overlay on the map and record it in markers or
 * polylines. setVisible2 walks markers only. clear removes the start and end markers and every
 * recorded overlay, then recycles the bitmaps. The map field must be assigned before any add call,
 * since both add methods dereference it.
 */
package map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.mineria.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 地图相关功能管理类
 */
public class MapOverlayManager {
    public Bitmap carIcon;
    public Bitmap markerIcon;
    public Bitmap startIcon;
    public Bitmap endIcon;
    public Bitmap arrowIcon;

    /**
     * Not set by the constructor; callers assign it directly before adding overlays.
     */
    public AMap map;
    /**
     * Only markers added through addMarker appear here; startMarker and endMarker are held
     * separately.
     */
    public List<Marker> markers = new ArrayList<>();
    public List<Polyline> polylines = new ArrayList<>();
    public boolean visible = true;

    /**
     * The context argument is not used or stored.
     */
    public MapOverlayManager(Context context) {
    }

    public void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        // A null result from the map is not recorded, so the lists hold only live overlays.
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    public void addMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = map.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    /**
     * Each bitmap is nulled after recycle, so a second call skips it instead of recycling again.
     */
    public final void recycleBitmaps() {
        if (startIcon != null) {
            startIcon.recycle();
            startIcon = null;
        }
        if (endIcon != null) {
            endIcon.recycle();
            endIcon = null;
        }
        if (carIcon != null) {
            carIcon.recycle();
            carIcon = null;
        }
        if (markerIcon != null) {
            markerIcon.recycle();
            markerIcon = null;
        }
        if (arrowIcon != null) {
            arrowIcon.recycle();
            arrowIcon = null;
        }
    }

    /**
     * Builds a new descriptor from the GPS point resource on every call.
     */
    public BitmapDescriptor createMarkerIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.gps_point);
    }

    public int getPolylineColor() {
        return Color.parseColor("#537edc");
    }

    /**
     * Removed by clear but not affected by setVisible2.
     */
    public Marker startMarker;
    public Marker endMarker;

    /**
     * Overlays are removed from the map before the bitmaps are recycled; the markers and polylines
     * lists are not emptied here.
     */
    public void clear() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        recycleBitmaps();
    }

    /**
     * The visible flag records the requested state even when markers is empty; polylines and the
     * start and end markers keep their visibility, and any exception is printed rather than
     * thrown.
     */
    public void setVisible2(boolean visi) {
        try {
            this.visible = visi;
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(visi);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
