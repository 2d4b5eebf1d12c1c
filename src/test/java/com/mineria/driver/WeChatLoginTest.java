/*
 * Checks that tapping the WeChat login entry on a device without the WeChat client shows the
 * not-installed toast and starts no further screen.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mineria.driver.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The WeChat button of the login screen, on a device without WeChat (the sign-in service is not rebuilt).
 * The SDK's class files carry no stack map frames, which Android does not need and the JVM's verifier
 * does: run through Robolectric's instrumentation, they get them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class WeChatLoginTest {

    @Test
    public void withoutWeChatTheLoginSaysSo() {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the click.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_login_type).performClick();
        Screens.settle();
        assertEquals("您的设备未安装微信客户端", Screens.toast());
        assertNull(Screens.nextStarted());
    }
}
