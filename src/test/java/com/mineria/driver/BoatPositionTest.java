/*
 * Logs in as a fleet account and drives the ship position screen. A ship is chosen in the search
 * screen and returned as a result, the query shows that ship's status panel, and the panel's info
 * link opens the ship's detail screen. The screen also remembers queried ships: a fresh instance
 * lists them newest first, so an earlier query can be replayed from the history.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.activity.BoatInfoActivity;
import com.mineria.driver.activity.BoatPositionActivity;
import com.mineria.driver.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Finding a ship's position: search or history, the panel, the marker's info window, the ship's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BoatPositionTest {

    @Before
    public void setUp() {
        Backend.reset();
        Screens.logIn("13800000002", "123456");
    }

    private static Activity open() throws Exception {
        // The start helper needs a context to launch from, so a bare created Activity serves;
        // follow() then returns the screen it started.
        BoatPositionActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        return Screens.follow();
    }

    @Test
    public void findsAShipThenOpensItsDetails() throws Exception {
        Activity map = open();
        RealNameTest.tap(map, R.id.et_name);
        Activity search = Screens.follow();
        assertTrue(search instanceof SearchActivity);
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("明达1");
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        assertTrue(Screens.waitFor(rows::isShown, 5000));
        Screens.tapRow(rows, 0);
        // Delivers the picked ship to the map screen as an activity result, which fills the name
        // field.
        Screens.returnResult(map, search);
        assertEquals("明达1号", RealNameTest.text(map, R.id.et_name));

        RealNameTest.tap(map, R.id.tv_query);
        List<String> texts = Screens.texts(map);
        assertTrue(texts.toString(), texts.containsAll(List.of("在航(主机推动)", "2026-12-12 10:00:00", "413000001",
                "175.0度", "6.5米", "10.2节", "NINGBO", "呼号：BQMD1", "MMSI：413000001")));
        RealNameTest.tap(map, R.id.tv_news);
        Activity info = Screens.follow();
        assertTrue(String.valueOf(info), info instanceof BoatInfoActivity);
        texts = Screens.texts(info);
        assertTrue(texts.toString(), texts.containsAll(List.of("明达1号", "BQMD1", "9000001", "散货船", "22.0/130.0m", "30.6390", "176.5度")));
    }

    @Test
    public void queryNeedsAShipAndKeepsTheLastTwoAsHistory() throws Exception {
        Activity map = open();
        RealNameTest.tap(map, R.id.tv_query);
        // Querying before any ship is chosen is refused with a toast.
        assertEquals("请输入船舶名称", Screens.toast());

        for (String name : new String[] {"明达1", "明达2"}) {
            RealNameTest.tap(map, R.id.et_name);
            Activity search = Screens.follow();
            ((EditText) search.findViewById(R.id.search_edit_text)).setText(name);
            RecyclerView rows = search.findViewById(R.id.recycler_view);
            Screens.waitFor(rows::isShown, 5000);
            Screens.tapRow(rows, 0);
            Screens.returnResult(map, search);
            RealNameTest.tap(map, R.id.tv_query);
        }
        // Each query in the loop adds to the history, and the panel now shows the second ship.
        assertTrue(Screens.texts(map).contains("靠泊"));

        Activity again = open();
        RecyclerView history = again.findViewById(R.id.rv_history);
        // Two queries give two rows. Row 1 holds the first ship queried, so the list runs newest
        // first.
        assertEquals(2, history.getAdapter().getItemCount());
        Screens.tapRow(history, 1);
        assertEquals("明达1号", RealNameTest.text(again, R.id.et_name));
        // Refresh queries the chosen ship again and shows its current status.
        RealNameTest.tap(again, R.id.tv_refresh);
        assertTrue(Screens.texts(again).contains("在航(主机推动)"));
        // Closing the panel hides the content and shows the hint again.
        RealNameTest.tap(again, R.id.iv_close_content);
        assertTrue(again.findViewById(R.id.layout_hint).isShown());
        assertTrue(!again.findViewById(R.id.layout_content).isShown());
    }
}
