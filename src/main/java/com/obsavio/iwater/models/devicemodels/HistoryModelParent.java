package com.obsavio.iwater.models.devicemodels;

/**
 * What every device status message has: the device id (its token) and the message type, e.g.
 * "SHW".
 */
public class HistoryModelParent {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
