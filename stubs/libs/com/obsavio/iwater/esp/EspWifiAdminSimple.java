// Stand-in for EspWifiAdminSimple of Espressif's EsptouchForAndroid smart-config library: the connected Wi-Fi's
// name and BSSID.
package com.obsavio.iwater.esp;

import android.content.Context;
import android.net.wifi.WifiManager;

public class EspWifiAdminSimple {

    private final Context context;

    public EspWifiAdminSimple(Context context) {
        this.context = context;
    }

    // Espressif looks a non-ASCII name up in the scan results for its raw bytes; the name here is sent as UTF-8 text.
    public String getWifiConnectedSsidAscii(String ssid) {
        return ssid;
    }

    public String getWifiConnectedBssid() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getBSSID();
    }
}
