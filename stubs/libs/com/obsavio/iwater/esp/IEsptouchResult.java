// Stand-in for IEsptouchResult of Espressif's EsptouchForAndroid smart-config library (copied into the app and
// missing): whether a device took the Wi-Fi settings.
package com.obsavio.iwater.esp;

public interface IEsptouchResult {
    boolean isSuc();
}
