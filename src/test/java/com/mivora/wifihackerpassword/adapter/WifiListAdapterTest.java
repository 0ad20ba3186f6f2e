/*
 * Checks the row views WifiListAdapter builds from scan results: the security label drawn from the
 * capabilities string, its reset on a recycled row, and the signal icon chosen from the level.
 * Each row comes from a fresh adapter over a one-item list, with the shadow Wi-Fi manager's signal
 * level fixed first.
 */
package com.mivora.wifihackerpassword.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivora.wifihackerpassword.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiListAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private View row(String capabilities, float levelInPercent) {
        // Static shadow setting, set before the adapter is built so getView sees this level when
        // it chooses the icon; it stays for later rows too.
        ShadowWifiManager.setSignalLevelInPercent(levelInPercent);
        ScanResult result = new ScanResult();
        result.SSID = "Net";
        result.capabilities = capabilities;
        List<ScanResult> results = new ArrayList<>(List.of(result));
        WifiListAdapter adapter = new WifiListAdapter(context,
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE), results);
        // A null convertView makes the adapter inflate a new row; the FrameLayout only serves as
        // parent.
        return adapter.getView(0, null, new FrameLayout(context));
    }

    private static String security(View row) {
        return ((TextView) row.findViewById(R.id.txt_wifi_security_type)).getText().toString();
    }

    /**
     * A Drawable does not tell its resource id, so Robolectric's shadow reports the id it was
     * created from.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.img_wifi_level)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void securityTextJoinsFirstPartsOfTwoEntriesOrSaysPublic() {
        // Worked example: entries WEP-40, ESS and WPS give the first entry's part before its
        // hyphen, WEP, joined to the second entry, ESS.
        assertEquals("Secured by WEP-ESS", security(row("[WEP-40][ESS][WPS]", 1f)));
        // The same two-entry shape starting with ESS gives Public WiFi instead.
        assertEquals("Public WiFi", security(row("[ESS][WPS]", 1f)));
    }

    @Test
    public void recycledRowWithEmptyOrSingleCapabilityShowsNoSecurityText() {
        View recycled = row("[WPA2-PSK-CCMP][ESS]", 1f);
        ScanResult open = new ScanResult();
        open.SSID = "Open";
        open.capabilities = "";
        ScanResult single = new ScanResult();
        single.SSID = "Single";
        single.capabilities = "[ESS]";
        WifiListAdapter adapter = new WifiListAdapter(context,
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE), List.of(open, single));
        // The reused row first showed Secured by WPA2-ESS, so an empty label shows the adapter
        // clears the text for empty capabilities rather than leaving the old one.
        assertEquals("", security(adapter.getView(0, recycled, new FrameLayout(context))));
        // Built again because the previous getView call rewrote the first row.
        recycled = row("[WPA2-PSK-CCMP][ESS]", 1f);
        assertEquals("", security(adapter.getView(1, recycled, new FrameLayout(context))));
    }

    @Test
    public void signalLevelPicksIcon() {
        // Icons run opposite to the percentage: 0 gives level three, 0.5 level two, 1 level one.
        assertEquals(R.drawable.ic_wifi_level_three, icon(row("[ESS][WPS]", 0f)));
        assertEquals(R.drawable.ic_wifi_level_two, icon(row("[ESS][WPS]", 0.5f)));
        assertEquals(R.drawable.ic_wifi_level_one, icon(row("[ESS][WPS]", 1f)));
    }
}
