package com.obsavio.iwater.models.requestDevice;

import com.google.gson.annotations.SerializedName;

/**
 * Every command sent over MQTT also names the user who sends it.
 */
public class BaseReDevice {
    @SerializedName("username")
    String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
