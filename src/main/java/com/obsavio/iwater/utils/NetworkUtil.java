/*
 * Reads the phone's current connection: whether the active network is Wi-Fi, which band the joined
 * Wi-Fi uses and its name. The last two ask WifiManager through the application context and look
 * only at the current connection info.
 */
package com.obsavio.iwater.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetworkUtil {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // False when no network is active, and also while a mobile network is the active one.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The devices join 2.4 GHz only; 5 GHz channels lie from 4900 to 5900 MHz.
     */
    public static boolean is5GHzWifiConnected(Context context) {
        int frequency = wifiManager(context).getConnectionInfo().getFrequency();
        // Both bounds are exclusive: 2437 MHz (2.4 GHz channel 6) gives false, 5180 MHz gives
        // true.
        return frequency > 4900 && frequency < 5900;
    }

    /**
     * The SSID without the quotes Android puts around a UTF-8 name.
     */
    public static String getWifiName(Context context) {
        String ssid = wifiManager(context).getConnectionInfo().getSSID();
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            // For example "Home" with quotes becomes Home; a name without surrounding quotes is
            // returned unchanged.
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
