package com.obsavio.iwater.models;

/**
 * A device's answer to a configuration command: type "RSPC" with value "OK" on success.
 */
public class ResConfigDevice {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSuccess() {
        return "OK".equals(value);
    }
}
