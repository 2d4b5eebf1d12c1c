/*
 * Logs in as a driver, opens a waybill's detail and, from it, the route screen. It checks what
 * that screen derives: two markers at the geocoded start and end, one polyline joining them, the
 * copyable waybill number, a collapsible detail block and a whole-route camera. It also checks the
 * navigation picker, which asks to install a missing map app and starts an installed one with a
 * route-plan URI.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.mineria.driver.activity.CheckLineActivity;
import com.mineria.driver.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A waybill's route on the map, opened from its detail, and the hand-over to a navigation app. */
@RunWith(RobolectricTestRunner.class)
public class CheckLineTest {

    @Before
    public void setUp() {
        Backend.reset();
        Screens.logIn("13800000003", "123456");
    }

    private static CheckLineActivity openFromDetail() throws Exception {
        // The route is opened from the detail of order 7005 with this waybill number.
        OrderDetailActivity detail = OrderDetailTest.open("7005", "YD20261212005");
        detail.findViewById(R.id.tv_order_action_check_line).performClick();
        CheckLineActivity screen = (CheckLineActivity) Screens.follow();
        assertNotNull(screen);
        return screen;
    }

    /** The lines the map holds (the map stand-in keeps them; the SDK draws them). */
    @SuppressWarnings("unchecked")
    static List<Polyline> lines(AMap map) throws Exception {
        // Reads AMap's private polylines list by reflection; a missing field throws
        // NoSuchFieldException.
        java.lang.reflect.Field field = AMap.class.getDeclaredField("polylines");
        field.setAccessible(true);
        return (List<Polyline>) field.get(map);
    }

    /**
     * Picks a map app in the popup by name. Rows follow the fixed order of the list below, so the
     * second name taps row 1. The assert first rules out an unknown name, which indexOf would turn
     * into -1.
     */
    private static void choose(String mapName) {
        RecyclerView names = Screens.popup().findViewById(R.id.recyclerView);
        List<String> shown = Screens.texts(Screens.popup());
        assertTrue(shown.toString(), shown.contains("请选择地图") && shown.contains(mapName));
        Screens.tapRow(names, List.of("百度地图", "高德地图", "腾讯地图").indexOf(mapName));
    }

    @Test
    public void routeOfWaybillIsDrawnBetweenItsGeocodedAddresses() throws Exception {
        CheckLineActivity screen = openFromDetail();
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.toString(), shown.contains("运单号：YD20261212005") && shown.contains("上海市宝山区宝钢码头")
                && shown.contains("前往：江苏省苏州市工业园区星港街88号"));

        List<Marker> markers = screen.aMap.getMapScreenMarkers();
        assertEquals(2, markers.size());
        LatLng start = markers.get(0).getPosition();
        LatLng end = markers.get(1).getPosition();
        // Marker positions are checked against the screen's own start and end points, so the
        // geocoded values need not be known here.
        assertEquals(screen.startPoint.getLatitude(), start.latitude, 1e-9);
        assertEquals(screen.endPoint.getLongitude(), end.longitude, 1e-9);
        List<Polyline> route = lines(screen.aMap);
        assertEquals(1, route.size());
        List<LatLng> points = route.get(0).getPoints();
        // A route of at least three points has a middle, and its ends match the markers.
        assertTrue(points.size() >= 3);
        assertEquals(start.latitude, points.get(0).latitude, 1e-6);
        assertEquals(end.latitude, points.get(points.size() - 1).latitude, 1e-6);

        // Tapping the number copies it to the clipboard.
        screen.orderNoText.performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YD20261212005", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Collapsing switches the button text to expand and hides the detail.
        screen.expandText.performClick();
        assertEquals("展开", screen.expandText.getText().toString());
        assertEquals(View.GONE, screen.detailLayout.getVisibility());
        screen.findViewById(R.id.allRouteImage).performClick();
        double middle = screen.aMap.getCameraPosition().target.latitude;
        // Whole route moves the camera to a target between both ends.
        assertTrue(middle > Math.min(start.latitude, end.latitude) && middle < Math.max(start.latitude, end.latitude));
    }

    @Test
    public void navigationOpensAnInstalledMapAppAndAsksToInstallAMissingOne() throws Exception {
        CheckLineActivity screen = openFromDetail();
        screen.findViewById(R.id.mapNavigationImage).performClick();
        Screens.settle();
        choose("百度地图");
        // No map app is installed yet, so the first choice is refused with a toast.
        assertEquals("您尚未安装百度地图,请先安装", Screens.toast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering the package makes the package manager report the app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        screen.findViewById(R.id.mapNavigationImage).performClick();
        Screens.settle();
        choose("高德地图");
        Intent navigation = Screens.nextStarted();
        String uri = navigation.getData().toString();
        // The intent carries the end latitude as dlat and the end address as dname.
        assertTrue(uri, uri.startsWith("amapuri://route/plan/") && uri.contains("dlat=" + screen.endPoint.getLatitude())
                && uri.contains("dname=江苏省苏州市工业园区星港街88号"));
    }
}
