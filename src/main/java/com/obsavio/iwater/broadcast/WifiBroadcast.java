/*
 * Reacts to Wi-Fi state broadcasts. It logs and shows a toast when Wi-Fi is turned off, and on the
 * same broadcast it reports the current SSID whenever the active network is connected or
 * connecting.
 */
package com.obsavio.iwater.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.obsavio.iwater.utils.log.TLog;

public class WifiBroadcast extends BroadcastReceiver {

	String TAG = getClass().getSimpleName();
	private Context mContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		mContext = context;
		if (intent.getAction().equalsIgnoreCase(WifiManager.WIFI_STATE_CHANGED_ACTION)) {

			int wifiStateExtra = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
			// Only the disabled state is announced. The enabling, enabled and unknown states go
			// straight to the connectivity check below.
			if (wifiStateExtra == WifiManager.WIFI_STATE_DISABLED) {
				TLog.e(TAG, " ----- Wifi  Disconnected -----  ");
				Toast.makeText(mContext, "----- Wifi  Disconnected -----", Toast.LENGTH_SHORT).show();
			}

			ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWifi = connManager.getActiveNetworkInfo();
			// The active network counts here whatever its transport, and the SSID is then read
			// from the Wi-Fi manager's current connection info.
			boolean connect = (mWifi != null && mWifi.isConnectedOrConnecting());
			if (connect) {
				WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				String wifiSsid = wifiManager.getConnectionInfo().getSSID();
				TLog.e(TAG, " -- Wifi connected ---  SSID " + wifiSsid);
				Toast.makeText(mContext, " -- Wifi connected ---  SSID " + wifiSsid, Toast.LENGTH_SHORT).show();
			}

		}
	}
}
