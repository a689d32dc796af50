package com.obsavio.iwater.models.responseDevice;

/**
 * Confirmation of a filter order: the device and the user it was placed for.
 */
public class ResBuyFiltersData {
    private String deviceId;
    private String username;

    public String getDeviceId() {
        return deviceId;
    }

    public String getUsername() {
        return username;
    }
}
