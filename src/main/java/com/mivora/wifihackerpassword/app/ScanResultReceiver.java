/*
 * Handles scan-result broadcasts for MainHackingActivity. It writes the latest results into the
 * activity's scanResults, hands them to the adapter, and redraws the list.
 */
package com.mivora.wifihackerpassword.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mivora.wifihackerpassword.adapter.WifiListAdapter;

class ScanResultReceiver extends BroadcastReceiver {

    final MainHackingActivity activity;

    ScanResultReceiver(MainHackingActivity a)
    {
        this.activity = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("MainWifiHackActivity", "onReceive Called " + activity.wifiManager.getScanResults().size());

        // Replaces the activity's list reference, so later clear() calls in refreshScan act on
        // this new list.
        activity.scanResults = activity.wifiManager.getScanResults();

        Log.d("MainWifiHackActivity", "onNotifyDataSetChanged : size : " + activity.scanResults.size());

        // Builds an adapter only when none exists; otherwise the existing one is pointed at the
        // new list.
        if(activity.adapter == null) {
            activity.adapter = new WifiListAdapter(activity, activity.wifiManager, activity.scanResults);
        }
        else
        {
            activity.adapter.setResults(activity.scanResults);
        }

        if(activity.listView != null) {
            // Setting the adapter again makes the list view show it even if a new adapter was just
            // created.
            activity.listView.setAdapter(activity.adapter);
        }
        else
        {
            Log.d("MainWifiHackActivity", "listview is null");
        }

        activity.adapter.notifyDataSetChanged();

    }
}
