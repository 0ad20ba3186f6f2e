/*
 * Checks the network list screen: once built it switches Wi-Fi on if off, shows a scanning toast
 * and a loading overlay, then fills a list from scan results; refresh empties the list until the
 * next scan-results broadcast, and tapping a row opens the hacking screen with a slide animation.
 * Scan results go on the shadow Wi-Fi manager before the activity is built, and idle() moves the
 * main looper's virtual clock.
 */
package com.mivora.wifihackerpassword.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivora.wifihackerpassword.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainHackingActivityTest {

    /**
     * Results set on this manager's shadow are the ones the activity's scan reads, as the tests
     * show.
     */
    private final WifiManager wifiManager =
            (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);

    private static ScanResult network(String ssid, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        return result;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Affects the next scan the activity reads; a list already shown changes only after the
     * scan-results broadcast.
     */
    private void scanFinds(ScanResult... results) {
        shadowOf(wifiManager).setScanResults(new ArrayList<>(List.of(results)));
    }

    private static String rowName(ListView list, int row) {
        // getChildAt counts laid-out row views, so this works only once the list is drawn, and the
        // index equals the position only while it is unscrolled.
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_wifi_name)).getText().toString();
    }

    @Test
    public void scanListsNetworksAfterLoadingOverlay() {
        scanFinds(network("Home", "[WPA2-PSK-CCMP][ESS]"));
        MainHackingActivity activity = Robolectric.buildActivity(MainHackingActivity.class).setup().get();
        View loading = activity.findViewById(R.id.layout_loading);

        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals("Scanning WiFi networks…", ShadowToast.getTextOfLatestToast());

        // 2800 ms of virtual time lets the overlay hide and the rows lay out; the other tests wait
        // the same.
        idle(2800);

        assertEquals(View.GONE, loading.getVisibility());
        ListView list = (ListView) activity.findViewById(R.id.list_wifis);
        assertEquals(1, list.getChildCount());
        assertEquals("Home", rowName(list, 0));
        // Worked example: WPA2 from the first entry's part before its hyphen, joined to the second
        // entry, ESS.
        assertEquals("Secured by WPA2-ESS",
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_wifi_security_type)).getText().toString());
    }

    @Test
    public void wifiThatIsOffIsSwitchedOn() {
        // Done before the build, so the activity finds Wi-Fi off.
        wifiManager.setWifiEnabled(false);

        Robolectric.buildActivity(MainHackingActivity.class).setup();

        assertTrue(wifiManager.isWifiEnabled());
        assertTrue(ShadowToast.showedToast("WiFi is not enabled"));
        assertTrue(ShadowToast.showedToast("Enabling WiFi…"));
    }

    @Test
    public void refreshEmptiesListAndShowsNextScan() {
        scanFinds(network("Home", "[WPA2-PSK-CCMP][ESS]"), network("Cafe", "[ESS][WPS]"));
        MainHackingActivity activity = Robolectric.buildActivity(MainHackingActivity.class).setup().get();
        idle(2800);
        ListView list = (ListView) activity.findViewById(R.id.list_wifis);
        assertEquals(2, list.getChildCount());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.app_bar);
        // Runs the refresh item as a tap would; 100 ms later the list is empty although scan
        // results are still set.
        toolbar.getMenu().performIdentifierAction(R.id.action_refresh, 0);
        idle(100);
        assertEquals(0, list.getChildCount());

        scanFinds(network("Office", "[WEP][ESS]"));
        // The list takes the new scan only when this broadcast arrives.
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle(100);
        assertEquals(1, list.getChildCount());
        assertEquals("Office", rowName(list, 0));
    }

    @Test
    public void tapOpensHackingScreenThroughInterstitial() {
        scanFinds(network("Home", "[WPA2-PSK-CCMP][ESS]"));
        MainHackingActivity activity = Robolectric.buildActivity(MainHackingActivity.class).setup().get();
        idle(2800);
        ListView list = (ListView) activity.findViewById(R.id.list_wifis);

        // The interstitial is loaded, and InterstitialAd.show() reports onAdClosed() at once, so
        // the next screen has started by the time performItemClick returns.
        list.performItemClick(list.getChildAt(0), 0, 0);

        assertEquals(HackingPrankActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.slide_in_from_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
