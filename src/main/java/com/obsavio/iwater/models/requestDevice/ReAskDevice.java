package com.obsavio.iwater.models.requestDevice;

import com.google.gson.annotations.SerializedName;

/**
 * A read request, e.g. type RDAT (status) or RSCH (schedules) with value "1".
 */
public class ReAskDevice extends BaseReDevice {
    @SerializedName("type")
    String type;

    @SerializedName("value")
    String value;

    public ReAskDevice() {
    }

    public ReAskDevice(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
