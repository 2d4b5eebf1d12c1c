/*
 * Launches the app through the splash, with and without a logged-in session, and checks which
 * screen it opens.
 */
package com.mineria.driver;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mineria.driver.activity.LoginActivity;
import com.mineria.driver.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The start: the splash sends a user without a session to login, and one with a session to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Reset so that each test starts from the same server state.
        Backend.reset();
    }

    @Test
    public void withoutTokenLandsOnLogin() throws Exception {
        assertTrue(Screens.launch() instanceof LoginActivity);
    }

    @Test
    public void withTokenLandsOnMainWithHomeAndMineTabs() throws Exception {
        // Logging in first stores the session the splash finds.
        Screens.logIn("13800000003", "123456");
        Activity screen = Screens.launch();
        assertTrue(screen instanceof MainActivity);
        List<String> texts = Screens.texts(screen);
        // The main screen must show both bottom tabs; on failure, the message lists every text
        // found.
        assertTrue(texts.toString(), texts.contains("首页") && texts.contains("我的"));
    }
}
