package com.obsavio.iwater.models.devicemodels;

/**
 * The device's answer to a model change: type "RSPC" with value "OK" on success.
 */
public class SetTypeDeviceModel {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
