/*
 * Maps a JSON reply holding platform version strings, an id and an updated date, each bound by
 * Gson through @SerializedName and @Expose.
 */
package com.obsavio.iwater.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResInforAppData {

    @SerializedName("androidVersion")
    @Expose
    private String androidVersion;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("iosVersion")
    @Expose
    private String iosVersion;
    /**
     * Kept as a raw String; nothing here parses it.
     */
    @SerializedName("updatedDate")
    @Expose
    private String updatedDate;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
