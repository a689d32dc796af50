/*
 * Device request that extends BaseReDevice with a type, an integer value and a redMax string, each
 * mapped to a Gson name. The two-argument constructor keeps the default type, and the
 * three-argument one replaces it. toJson passes the whole object to JsonUtils to build the
 * payload.
 */
package com.obsavio.iwater.models.requestDevice;

import com.google.gson.annotations.SerializedName;
import com.obsavio.iwater.utils.JsonUtils;

public class ReChangeFilterDevice extends BaseReDevice {
    /**
     * Defaults to FRST unless the three-argument constructor or setType replaces it.
     */
    @SerializedName("type")
    String type = "FRST";

    @SerializedName("value")
    int value;

    @SerializedName("redMax")
    String redMax;

    public ReChangeFilterDevice() {
    }

    public ReChangeFilterDevice(int value, String redMax) {
        this.value = value;
        this.redMax = redMax;
    }

    public ReChangeFilterDevice(String type, int value, String redMax) {

        this.type = type;
        this.value = value;
        this.redMax = redMax;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getRedMax() {
        return redMax;
    }

    public void setRedMax(String redMax) {
        this.redMax = redMax;
    }

    /**
     * The JSON reflects whatever the constructors and setters have set before this call.
     */
    public String toJson() {
        return JsonUtils.ObjectToJson(this);
    }
}
