/*
 * Shows the splash layout and leaves navigation to a SplashTimer; nothing else runs on this
 * screen.
 */
package com.mivora.wifihackerpassword.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mivora.wifihackerpassword.R;

/**
 * Launcher screen. SplashTimer opens MenuActivity after 3000 ms.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // StartAndAdsTest sees no next screen at 2900 ms and MenuActivity at 3000 ms, so the first
        // argument is the delay.
        new SplashTimer(this, 3000, 1000).start();
    }
}
