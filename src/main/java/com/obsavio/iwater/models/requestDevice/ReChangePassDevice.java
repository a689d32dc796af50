package com.obsavio.iwater.models.requestDevice;

import com.google.gson.annotations.SerializedName;

/**
 * Device password change (type PSCD): the current password and the new one in value.
 */
public class ReChangePassDevice extends BaseReDevice {
    @SerializedName("type")
    String type;

    @SerializedName("old")
    String old;

    @SerializedName("value")
    String value;

    public void setType(String type) {
        this.type = type;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
