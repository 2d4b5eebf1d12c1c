/*
 * Launches the whole app from its manifest on a 360 by 640 dp xhdpi screen, and reports the screen
 * it lands on as text and as a picture.
 */
package com.mineria.driver;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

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
        // launch() returns null when the splash started no screen.
        Activity screen = Screens.launch();
        if (screen == null) {
            throw new AssertionError("the splash started no screen");
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text);
        }
        // The picture is named after the screen's simple class name.
        File png = Screens.png(screen, screen.getClass().getSimpleName());
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
