package com.obsavio.iwater.models.requestDevice;

import com.google.gson.annotations.SerializedName;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;

/**
 * Filter order (type ORDER) for a purifier: the buyer's name and phone plus the device's last
 * status, so the seller sees which filters are worn.
 */
public class ReBuyFilters extends BaseReDevice {
    @SerializedName("type")
    String type;

    @SerializedName("deviceId")
    String deviceId;

    @SerializedName("name")
    String name;

    @SerializedName("phone")
    String phone;

    @SerializedName("waterHistoryModel")
    WaterHistoryModel waterHistoryModel;

    public void setType(String type) {
        this.type = type;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWaterHistoryModel(WaterHistoryModel waterHistoryModel) {
        this.waterHistoryModel = waterHistoryModel;
    }
}
