/*
 * Adapts a list of ScanResult objects for a ListView: each row shows the network name, one of
 * three signal icons and a security label built from the bracketed capabilities string. Rows are
 * recycled, with a ViewHolder kept in each view's tag so lookups happen once per inflated row.
 * setResults swaps the whole list, and the caller must then call notifyDataSetChanged itself. A
 * null list gives zero rows and null items.
 */
package com.mivora.wifihackerpassword.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivora.wifihackerpassword.R;

import java.util.List;

public class WifiListAdapter extends BaseAdapter {

    /**
     * Raw List, read back by casting each element to ScanResult; the constructor and setResults
     * keep the caller's reference rather than a copy.
     */
    private List scanResults;
    private Context context;
    private LayoutInflater inflater;
    private WifiManager wifiManager;

    public WifiListAdapter(Context c, WifiManager wifiManager, List scanResults) {
        this.context = c;
        this.scanResults = scanResults;
        this.inflater = LayoutInflater.from(this.context);
        this.wifiManager = wifiManager;
    }

    /**
     * The position is passed straight to List.get, so it must lie between 0 and getCount() - 1;
     * only a null list is turned into null.
     */
    public ScanResult getResult(int position) {
        return scanResults == null ? null : (ScanResult) scanResults.get(position);
    }

    public void setResults(List results) {
        this.scanResults = results;
    }

    @Override
    public int getCount() {
        return scanResults == null ? 0 : scanResults.size();
    }

    @Override
    public Object getItem(int position) {
        return getResult(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable once setResults replaces the list.
        return scanResults == null ? 0 : (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(convertView == null) {

            // attachToRoot is false because the ListView adds the returned row itself; the parent
            // is passed only so the layout parameters resolve.
            convertView = this.inflater.inflate(R.layout.list_item_wifi, parent, false);
            holder = new ViewHolder(this);

            holder.ssidText = (TextView) convertView.findViewById(R.id.txt_wifi_name);
            holder.securityText = (TextView) convertView.findViewById(R.id.txt_wifi_security_type);
            holder.levelIcon = (ImageView) convertView.findViewById(R.id.img_wifi_level);

            // The holder is stored here so a recycled convertView takes the else branch and skips
            // findViewById.
            convertView.setTag(holder);

        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        ScanResult result = getResult(position);
        if(result != null) {
            holder.ssidText.setText(result.SSID);

            int iconResource = 0;
            // calculateSignalLevel is a static WifiManager method that buckets the RSSI into 0, 1
            // or 2, so the call does not use the wifiManager instance. Bucket 0 maps to
            // ic_wifi_level_three and bucket 2 to ic_wifi_level_one.
            switch (wifiManager.calculateSignalLevel(result.level, 3)) {

                case 0:
                    iconResource = R.drawable.ic_wifi_level_three;
                    break;
                case 1:
                    iconResource = R.drawable.ic_wifi_level_two;
                    break;
                case 2:
                    iconResource = R.drawable.ic_wifi_level_one;
                    break;
                default:
                    iconResource = R.drawable.ic_wifi_level_one;
                    break;

            }

            holder.levelIcon.setImageResource(iconResource);

            Log.d("ListWifisAdapter", "SSID  : " + result.SSID);
            Log.d("ListWifisAdapter", "BSSID : " + result.BSSID);
            Log.d("ListWifisAdapter", "Level : " + result.level);
            Log.d("ListWifisAdapter", "Capab : " + result.capabilities);

            // strip the outer brackets, then split into the bracketed entries
            String formattedCapabilities = result.capabilities.length() < 2 ? "" : result.capabilities.substring(1, result.capabilities.length() - 1);

            // Example: "[WPA2-PSK-CCMP][ESS]" is cut to "WPA2-PSK-CCMP][ESS" and split into
            // "WPA2-PSK-CCMP" and "ESS". Capabilities shorter than two characters give no entries.
            String[] securityTable = formattedCapabilities.split("\\]\\[");
            // Cleared first because a recycled row may still show the previous network's label.
            holder.securityText.setText("");

            if(securityTable != null && securityTable.length > 1) {

                String securityTypeString = "";
                // Only the first two entries are read, hence the length > 1 check. With fewer
                // entries the security text stays empty.
                for(int j = 0; j < 2; j++) {

                    String secureString = securityTable[j];

                    Log.d("ListWifisAdapter", "secure ( " + j + ") : " + secureString);

                    //for each secure, split certificates
                    String[] certs = secureString.split("-");
                    if(certs != null && certs.length > 0) {
                        // Only the part before the first dash is kept, so "WPA2-PSK-CCMP"
                        // contributes "WPA2".
                        securityTypeString += (certs[0] + " ");
                    }

                }

                // For "[WPA2-PSK-CCMP][ESS]" the loop builds "WPA2 ESS ", which becomes "WPA2-ESS"
                // here.
                securityTypeString = securityTypeString.trim().replace(" ", "-");
                holder.securityText.setText(String.format(context.getString(R.string.secured_by), securityTypeString) );

                // A capabilities string with two or more entries but no WEP or WPA text overrides
                // the label with public_wifi. For example, "[ESS][WPS]" first gives "ESS-WPS" and
                // then is replaced. The WPA check already covers WPA2.
                if(!formattedCapabilities.toUpperCase().contains("WEP") && !formattedCapabilities.toUpperCase().contains("WPA") && !formattedCapabilities.toUpperCase().contains("WPA2") ) {
                    //public wifi
                    holder.securityText.setText( R.string.public_wifi );
                }
            }
        }

        return convertView;
    }

}
