/*
 * Start screen with a banner ad and one button that opens MainHackingActivity. onClick maps the
 * clicked view's id to an intent.
 */
package com.mivora.wifihackerpassword.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mivora.wifihackerpassword.R;
import com.mivora.wifihackerpassword.util.AdsHelper;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener{

    private Button wifiHackButton;
    private Toolbar toolbar;

    @Override
    public void onClick(View v) {

        // Stays null for any id the switch does not handle, so such clicks start nothing.
        Intent act = null;

        switch(v.getId()) {

            case R.id.btn_wifi_hack:
                act = new Intent(this,MainHackingActivity.class);
                break;

        }

        if(act != null) {
            startActivity(act);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.layout_adview);
        // Loads the banner into the layout's ad container before the toolbar and button are set
        // up.
        AdsHelper.loadBanner(this, adLayout);

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        try {
            // Any Throwable from setSupportActionBar is printed and swallowed, so the button below
            // is still wired.
            setSupportActionBar(toolbar);
        }
        catch(Throwable th) {
            th.printStackTrace();
        }

        wifiHackButton = (Button)findViewById(R.id.btn_wifi_hack);
        wifiHackButton.setOnClickListener(this);
    }
}
