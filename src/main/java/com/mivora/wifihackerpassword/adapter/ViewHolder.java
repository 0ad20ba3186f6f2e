/*
 * Holds one Wi-Fi row's three views; getView stores it as the row's tag for reuse.
 */
package com.mivora.wifihackerpassword.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

    TextView ssidText;
    TextView securityText;
    ImageView levelIcon;

    final WifiListAdapter adapter;

    ViewHolder(WifiListAdapter a)
    {
        adapter = a;
    }

}
