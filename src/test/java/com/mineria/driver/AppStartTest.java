package com.mineria.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mineria.driver.activity.LauncherActivity;
import com.mineria.driver.activity.LoginActivity;
import com.mineria.driver.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The start: the splash sends a user without a session to login, and one with a session to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    private Activity start() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Screens.follow();
    }

    @Test
    public void withoutTokenLandsOnLogin() throws Exception {
        assertTrue(start() instanceof LoginActivity);
    }

    @Test
    public void withTokenLandsOnMainWithHomeAndMineTabs() throws Exception {
        Screens.logIn("13800000003", "123456");
        Activity screen = start();
        assertTrue(screen instanceof MainActivity);
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("首页") && texts.contains("我的"));
    }
}
