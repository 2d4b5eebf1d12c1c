package com.mineria.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mineria.driver.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start command (README): mvn -B -ntp test -Dtest=AppStart. Starts the backend stand-in on
 * this machine, lets Robolectric create MyApp from the manifest, launches LauncherActivity, lets
 * the 2 s splash pass, and prints the screen the app lands on; its picture goes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity screen = Screens.follow();
        if (screen == null) {
            throw new AssertionError("the splash started no screen");
        }
        File png = Screens.png(screen, screen.getClass().getSimpleName());
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
