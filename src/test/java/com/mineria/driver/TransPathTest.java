/*
 * Drives the waybill track screen through its real entry point, the track action on the detail
 * screen, with a backend reset before each test and an account logged in. The tests check visible
 * texts, map markers, routePoints and trackPolyline, so TransPathActivity must keep those fields
 * readable from the test package. The refresh test posts a dynamic through the API before pressing
 * refresh, so the redraw has to fetch again rather than reuse the points it drew first.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.maps.model.Marker;
import com.mineria.driver.activity.OrderDetailActivity;
import com.mineria.driver.activity.TransPathActivity;
import com.mineria.driver.bean.AddCarDynamicBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The track of a waybill, opened from its detail: the car's live position, the satellite track
 * and the line of its dynamics on the map, the summary of the dynamics, the refresh and toggles.
 */
@RunWith(RobolectricTestRunner.class)
public class TransPathTest {

    @Before
    public void setUp() {
        // The backend is reset before logging in, so every test sees the same waybills and
        // dynamics, and the dynamic posted by the refresh test does not reach the others.
        Backend.reset();
        Screens.logIn("13800000003", "123456");
    }

    /**
     * Opens the detail of the given waybill and presses its track action, so the track screen gets
     * its extras the way the app passes them. It fails at once if the click started no activity.
     */
    private static TransPathActivity openFromDetail(String printOrderId, String driverNo) throws Exception {
        OrderDetailActivity detail = OrderDetailTest.open(printOrderId, driverNo);
        detail.findViewById(R.id.tv_order_action_print_trans_path).performClick();
        TransPathActivity screen = (TransPathActivity) Screens.follow();
        assertNotNull(screen);
        return screen;
    }

    @Test
    public void trackOfWaybillInTransitShowsCarTrackAndDynamics() throws Exception {
        TransPathActivity screen = openFromDetail("7005", "YD20261212005");
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.toString(), shown.contains("运单号：YD20261212005") && shown.contains("在途中")
                && shown.contains("派发时间：2026-12-12 08:30") && shown.contains("沪A12345") && shown.contains("行驶")
                && shown.contains("2026-12-12 11:40:00") && shown.contains("江苏省苏州市相城区G2京沪高速")
                && shown.contains("62km/h") && shown.contains("126354.00km")
                && shown.contains("60.0km") && shown.contains("2.3h"));

        // the car where it is, beside the start and end of the waybill
        List<Marker> markers = screen.aMap.getMapScreenMarkers();
        // One marker sits at the car's reported position. It is compared with a tolerance because
        // the value passes through parsed doubles. The start and end markers are compared exactly
        // with the points the screen holds.
        assertTrue(markers.stream().anyMatch(m -> Math.abs(m.getPosition().latitude - 31.2989) < 1e-9));
        assertTrue(markers.stream().anyMatch(m -> m.getPosition().latitude == screen.startPoint.getLatitude()));
        assertTrue(markers.stream().anyMatch(m -> m.getPosition().latitude == screen.endPoint.getLatitude()));
        // the line of the dynamics (oldest first), the satellite track of their time span, the driving route
        assertEquals(3, screen.routePoints.size());
        assertEquals(31.4046, screen.routePoints.get(0).latitude, 1e-9);
        assertNotNull(screen.trackPolyline);
        assertEquals(31.4046, screen.trackPolyline.getPoints().get(0).latitude, 1e-9);
        assertEquals(31.339, screen.trackPolyline.getPoints().get(screen.trackPolyline.getPoints().size() - 1).latitude, 1e-9);
        // Three lines in all: the dynamics line, the satellite track and the driving route.
        assertEquals(3, CheckLineTest.lines(screen.aMap).size());

        // The panel must be visible again after two clicks, so the expand text flips the state
        // rather than only hiding the panel.
        screen.findViewById(R.id.pathExpandText).performClick();
        assertEquals("展开", screen.expandText.getText().toString());
        assertEquals(View.GONE, screen.bottomPanel.getVisibility());
        screen.findViewById(R.id.pathExpandText).performClick();
        assertEquals(View.VISIBLE, screen.bottomPanel.getVisibility());
        screen.findViewById(R.id.pathDetailToggleText).performClick();
        assertEquals("展开", screen.detailToggleText.getText().toString());
        assertEquals(View.GONE, screen.detailPanelOne.getVisibility());

        // each toggle greys its button and redraws the map: the dynamics line and the track again
        for (int id : new int[] {R.id.startIconToggleText, R.id.endIconToggleText, R.id.trafficToggleText}) {
            // Screens.settle lets the redraw finish before the map is read. The lines are compared
            // as lists of points, so the redrawn lines must hold the very points of routePoints
            // and the track, not only the same number of them.
            screen.findViewById(id).performClick();
            Screens.settle();
            assertEquals(screen.getResources().getColor(R.color.colorAccent_gray),
                    ((android.widget.TextView) screen.findViewById(id)).getCurrentTextColor());
            List<List<com.amap.api.maps.model.LatLng>> lines = new java.util.ArrayList<>();
            CheckLineTest.lines(screen.aMap).forEach(line -> lines.add(line.getPoints()));
            assertTrue(lines.contains(screen.routePoints) && lines.contains(screen.trackPolyline.getPoints()));
        }
    }

    @Test
    public void refreshRedrawsWithTheNewDynamic() throws Exception {
        TransPathActivity screen = openFromDetail("7005", "YD20261212005");
        // A fourth dynamic for the same waybill is posted straight through the API, so the open
        // screen can only learn of it by refreshing.
        AddCarDynamicBean dynamic = new AddCarDynamicBean();
        dynamic.setDriverNo("YD20261212005");
        dynamic.setTitleId("4003");
        dynamic.setTransportTime("2026-12-12 11:00:00");
        dynamic.setLocation("江苏省苏州市相城区");
        dynamic.setLatitude("31.312");
        dynamic.setLongitude("120.7702");
        dynamic.setMileage("1263530");
        dynamic.setMedias("[]");
        app.network.ApiManager.getService().postCarDynamic("blade-workorder/printCarOrderApp/addCarDynamic", dynamic).blockingFirst();

        screen.findViewById(R.id.pathRefreshImage).performClick();
        Screens.settle();
        // After refresh, routePoints and the track both end at the posted latitude. The new
        // dynamic is placed last, and the track is fetched again to cover it.
        assertEquals(4, screen.routePoints.size());
        assertEquals(31.312, screen.routePoints.get(3).latitude, 1e-9);
        assertEquals(31.312, screen.trackPolyline.getPoints().get(screen.trackPolyline.getPoints().size() - 1).latitude, 1e-9);
    }

    @Test
    public void waybillWaitingForTransportHasNoCarPositionNorTrack() throws Exception {
        // This waybill has not started transport. A toast reports that there is no satellite data,
        // the bottom panel and its expand text are hidden, and trackPolyline stays null. Only two
        // markers are drawn, the start and the end.
        TransPathActivity screen = openFromDetail("7004", "YD20261211003");
        assertTrue(Screens.texts(screen).contains("待运输"));
        assertEquals("暂无北斗数据", Screens.toast());
        assertEquals(View.GONE, screen.bottomPanel.getVisibility());
        assertEquals(View.GONE, screen.expandText.getVisibility());
        assertNull(screen.trackPolyline);
        assertEquals(2, screen.aMap.getMapScreenMarkers().size());
    }
}
