/*
 * Lists nearby Wi-Fi networks and leads to the prank screen. onCreate loads ads, binds
 * WifiListAdapter to scanResults, and registers ScanResultReceiver for scan-result broadcasts. It
 * also turns Wi-Fi on when it is off, shows a loading overlay, and after 2800 ms ScanRefreshTimer
 * calls refreshScan to start a scan. The receiver then replaces scanResults and the adapter's
 * list. Tapping any row shows the interstitial when it is loaded, and MainAdListener opens
 * HackingPrankActivity after it closes; otherwise the row opens that screen directly.
 */
package com.mivora.wifihackerpassword.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mivora.wifihackerpassword.R;
import com.mivora.wifihackerpassword.adapter.WifiListAdapter;
import com.mivora.wifihackerpassword.util.AdsHelper;

import java.util.ArrayList;
import java.util.List;

public class MainHackingActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Starts as an empty list shared with the adapter. ScanResultReceiver later replaces it with
     * the list from WifiManager.getScanResults.
     */
    List scanResults = new ArrayList();

    WifiListAdapter adapter;
    ListView listView;

    WifiManager wifiManager;
    private Toolbar toolbar;
    private BroadcastReceiver scanReceiver;
    private LinearLayout loadingLayout;

    final void refreshScan()
    {
        listView.setVisibility(View.VISIBLE);
        if(scanResults != null) {
            // Clears the list the field currently holds, which the adapter shares, so the visible
            // rows empty before new results arrive.
            scanResults.clear();
            adapter.notifyDataSetChanged();
        }
        // Only requests a scan; results come later through the SCAN_RESULTS_AVAILABLE_ACTION
        // broadcast handled by ScanResultReceiver.
        wifiManager.startScan();

            try {

                int i = scanResults.size() - 1;
                Log.d("MainWifiHackActivity", "notifyDataSetChanged called : " + scanResults.size());
                while(i >= 0) {
                    i--;
                    Log.d("MainWifiHackActivity", "notifyDataSetChanged called : " + scanResults.size());
                    adapter.notifyDataSetChanged();
                }

                // Hides the overlay shown in onCreate as soon as refreshScan returns, not when
                // scan results are received.
                loadingLayout.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private InterstitialAd interstitialAd;

    /**
     * Replaces interstitialAd with a new instance on each call. MainAdListener calls this again after
     * onAdClosed() and on some errors.
     */
    final void loadAds()
    {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId( AdsHelper.decode("@&<&xx<xw(<48872f#09+910#19V090#212f7#") );
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd( adRequest );
        interstitialAd.setAdListener(new MainAdListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_hacking);

        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.layout_adview);
        AdsHelper.loadBanner(this, adLayout);
        loadAds();

        listView = (ListView) findViewById(R.id.list_wifis);
        loadingLayout = (LinearLayout) findViewById(R.id.layout_loading);
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        try {
            setSupportActionBar(toolbar);
        }
        catch(Throwable th) {
            th.printStackTrace();
        }

        // The adapter keeps the same scanResults reference, so clear() in refreshScan empties what
        // it displays.
        adapter = new WifiListAdapter(this, wifiManager, scanResults);

        // The adapter is still built when the list view is missing; ScanResultReceiver also checks
        // for that case.
        if(listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }

        scanReceiver = new ScanResultReceiver(this);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
        if( !wifiManager.isWifiEnabled() )
        {
            Toast.makeText(this, R.string.error_wifi_not_enabled, Toast.LENGTH_SHORT).show();
            Toast.makeText(this, R.string.enabling_wifi, Toast.LENGTH_SHORT).show();
            // Requests Wi-Fi be switched on; the two toasts above announce it.
            wifiManager.setWifiEnabled(true);
        }

        loadingLayout.setVisibility(View.VISIBLE);
        // Raised above the list until refreshScan sets it to GONE.
        loadingLayout.bringToFront();

        Toast.makeText(this, R.string.scanning_wifi, Toast.LENGTH_SHORT).show();
        // Ticks do nothing, so the only effect is one refreshScan call after 2800 ms.
        new ScanRefreshTimer(this, 2800, 1000).start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(scanReceiver != null) {
            // The null check skips unregistering when onCreate never reached registerReceiver.
            unregisterReceiver(scanReceiver);
        }

        if(interstitialAd != null) {
            // Detaching the listener stops a late ad callback from reaching MainAdListener, which
            // would start an activity and build a new ad.
            interstitialAd.setAdListener(null);
            interstitialAd = null;
        }


    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        // position and id are unused, so every row leads to the same screen. It is started
        // directly or, after interstitialAd.show(), by MainAdListener.onAdClosed().
        if(interstitialAd != null && interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            startActivity( new Intent(MainHackingActivity.this, HackingPrankActivity.class) );
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // A scan is started for the refresh item, and the item is still passed on to the
        // superclass.
        if (id == R.id.action_refresh) {
            refreshScan();
        }

        return super.onOptionsItemSelected(item);
    }
}
