/*
 * Device request whose type is always FRST and whose value is always 10, with no setters to change
 * either.
 */
package com.obsavio.iwater.models.requestDevice;

import com.google.gson.annotations.SerializedName;

public class ReResetStatisticsIWater extends BaseReDevice {

    @SerializedName("type")
    String type = "FRST";

    @SerializedName("value")
    int value = 10;
}
