/*
 * Splash screen that shows its layout under a transparent status bar, then after two seconds opens
 * the main screen if a user token is stored, or the login screen if not.
 */
package com.mineria.driver.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.mineria.driver.R;

import com.gyf.immersionbar.ImmersionBar;
import app.util.UserSession;

public class LauncherActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.init();
        // The no-argument Handler posts to the main thread here, running the check 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserSession.getUserToken() != null) {
                    MainActivity.launch(LauncherActivity.this);
                } else {
                    LoginActivity.launch(LauncherActivity.this);
                }
               // Finishing removes the splash from the back stack, so Back from the next screen
               // does not return here.
               finish();
            }
        }, 2000);
    }
}
