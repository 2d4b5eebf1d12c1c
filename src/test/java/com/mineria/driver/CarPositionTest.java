/*
 * Logs in as a fleet account, opens the car position screen from home and searches for a car. The
 * plate is either typed in full or built from province and letter buttons, a typed suffix and a
 * colour button. A found car fills the detail panel below the map and places one marker with an
 * info window; the zoom buttons are then checked. A short or unknown plate shows a toast and
 * leaves the panel hidden.
 */
package com.mineria.driver;

import static com.mineria.driver.DispatchListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.MapView;
import com.mineria.driver.activity.CarPositionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fleet manager finds a car's live position, by plate text or by province, city, suffix and plate colour. */
@RunWith(RobolectricTestRunner.class)
public class CarPositionTest {

    @Before
    public void setUp() {
        Backend.reset();
        Screens.logIn("13800000002", "123456");
    }

    private static Activity openFromHome() throws Exception {
        Activity main = DispatchListTest.startMain();
        // This home entry opens the car position screen, as the assertion confirms.
        main.findViewById(R.id.layout_dire_ship).performClick();
        Activity position = Screens.follow();
        assertTrue(String.valueOf(position), position instanceof CarPositionActivity);
        return position;
    }

    /** A text of the car's panel below the map (the info window on the map has views of the same ids). */
    private static String panel(Activity activity, int id) {
        // Scoping the lookup to the panel keeps the info window's views with the same ids from
        // being found first.
        return text(activity.findViewById(R.id.layout_map_car_detail), id);
    }

    private static void tap(Activity activity, int id) {
        // Settling after the click lets the search answer and the views update before they are
        // read.
        activity.findViewById(id).performClick();
        Screens.settle();
    }

    @Test
    public void plateTextShowsMarkerAndPanelAndZooms() throws Exception {
        Activity position = openFromHome();
        ((EditText) position.findViewById(R.id.et_plate_or_chassis)).setText("沪A12345");
        tap(position, R.id.btn_search1);

        assertEquals(View.VISIBLE, position.findViewById(R.id.layout_map_car_detail).getVisibility());
        assertEquals("沪A12345", panel(position, R.id.tv_plate));
        assertEquals("行驶", panel(position, R.id.tv_status));
        assertEquals("2026-12-12 11:40:00", panel(position, R.id.tv_time1));
        assertEquals("江苏省苏州市相城区G2京沪高速", panel(position, R.id.tv_address));
        assertEquals("62km/h", panel(position, R.id.tv_speed1));
        assertEquals("126354.0km", panel(position, R.id.tv_mileage));

        MapView mapView = position.findViewById(R.id.mapview);
        assertEquals(1, mapView.getMap().getMapScreenMarkers().size());
        // The single marker sits at the car's latitude from the seed.
        assertEquals(31.2989, mapView.getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        // The info window is added as the map view's last child.
        View info = mapView.getChildAt(mapView.getChildCount() - 1);
        assertTrue(Screens.texts(info).toString(), Screens.texts(info).contains("状态：行驶"));
        assertTrue(Screens.texts(info).contains("速度：62km/h"));

        tap(position, R.id.btn_max);
        // The max button sets zoom 14. Twelve taps of the min button from 14 end at 4, so zoom
        // holds at 4 at its low end.
        assertEquals(14f, mapView.getMap().getCameraPosition().zoom, 0.01);
        for (int i = 0; i < 12; i++) {
            position.findViewById(R.id.btn_min).performClick();
        }
        assertEquals(4f, mapView.getMap().getCameraPosition().zoom, 0.01);
        tap(position, R.id.btn_back1);
        assertEquals(View.GONE, position.findViewById(R.id.layout_map_car_detail).getVisibility());
    }

    @Test
    public void provinceCitySuffixAndColourFindTheCar() throws Exception {
        Activity position = openFromHome();
        // The second tab switches to the province form. The province popup's buttons compose the
        // prefix, here the second province and the first letter.
        tap(position, R.id.btn_chassis_tab);
        tap(position, R.id.btn_province);
        tap(position, R.id.rb_province_2);
        tap(position, R.id.rb_letter_1);
        assertEquals("沪B", text(position, R.id.btn_province));
        ((EditText) position.findViewById(R.id.et_plate_suffix)).setText("67890");
        // Picks the second plate colour; confirm then runs the search with the composed plate.
        tap(position, R.id.btn_type_two);
        tap(position, R.id.btn_confirm_pop);
        assertEquals("沪B67890", panel(position, R.id.tv_plate));
        assertEquals("停驶", panel(position, R.id.tv_status));
    }

    @Test
    public void shortOrUnknownPlateIsRefused() throws Exception {
        Activity position = openFromHome();
        ((EditText) position.findViewById(R.id.et_plate_or_chassis)).setText("沪A");
        tap(position, R.id.btn_search1);
        assertEquals("请输入车牌号", Screens.toast());
        ((EditText) position.findViewById(R.id.et_plate_or_chassis)).setText("沪A99999");
        tap(position, R.id.btn_search1);
        // The not-found toast comes only after the server answers, so the test waits for it.
        Screens.waitFor(() -> "未查询到该车辆的位置信息".equals(Screens.toast()), 3000);
        assertEquals("未查询到该车辆的位置信息", Screens.toast());
        assertEquals(View.GONE, position.findViewById(R.id.layout_map_car_detail).getVisibility());

    }
}
