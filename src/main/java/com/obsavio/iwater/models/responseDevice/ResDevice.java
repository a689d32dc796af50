package com.obsavio.iwater.models.responseDevice;

/**
 * A device's answer to the LAN discovery broadcast: its name (e.g. "iwater_XXXX") and IP address.
 */
public class ResDevice {
    private String name;
    private String ip;

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }
}
