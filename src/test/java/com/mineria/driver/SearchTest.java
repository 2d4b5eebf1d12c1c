/*
 * Opens SearchActivity through its startWithIdentity entry from a bare host activity after logging
 * in, and checks how the list reacts to a pull and to typed keywords. The identity string chooses
 * what the screen searches. The tests compare visible texts read through RealNameTest.see.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.mineria.driver.activity.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The search of companies, fleets and ships: its pull without a keyword, a search that finds nothing, an identity it doesn't search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SearchTest {

    private Activity host;

    @Before
    public void setUp() {
        Backend.reset();
        Screens.logIn("13800000003", "123456");
        // A plain Activity serves only as the context startWithIdentity starts from; follow then
        // opens the search screen it started.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Activity search(String identity) throws Exception {
        SearchActivity.startWithIdentity(host, identity);
        return Screens.follow();
    }

    private static void type(Activity search, String text) {
        ((EditText) search.findViewById(R.id.search_edit_text)).setText(text);
        // Setting the text starts the search, and settle gives its reply time to fill the rows.
        Screens.settle();
    }

    @Test
    public void pullNeedsAKeywordAndAMissEmptiesTheRows() throws Exception {
        Activity fleets = search("3");
        ((SmartRefreshLayout) fleets.findViewById(R.id.refresh_layout)).autoRefresh();
        // autoRefresh needs looper time to fire its callback; 2 s lets the pull run while the
        // field is still empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("请输入关键字", Screens.toast());
        type(fleets, "明达");
        assertTrue(RealNameTest.see(fleets).contains("明达物流有限公司"));
        type(fleets, "不存在的车队");
        // A keyword with no match leaves no earlier row behind.
        assertFalse(RealNameTest.see(fleets).contains("明达物流有限公司"));
    }

    @Test
    public void identitySixSearchesNothing() throws Exception {
        Activity other = search("6");
        type(other, "明达");
        List<String> texts = RealNameTest.see(other);
        // For identity 6 only the search button's text is expected, and the matching company must
        // not appear.
        assertTrue(texts.toString(), texts.contains("搜索") && !texts.contains("明达物流有限公司"));
    }
}
