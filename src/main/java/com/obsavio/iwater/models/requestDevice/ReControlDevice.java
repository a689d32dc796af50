/*
 * Mutable device control request with five string fields: type, state, etmp, chsum and DAT. Gson
 * maps each field to the key of the same name. Only the implicit no-argument constructor exists,
 * so callers fill the fields through setters and then call json to get the payload from JsonUtils.
 */
package com.obsavio.iwater.models.requestDevice;

import com.google.gson.annotations.SerializedName;
import com.obsavio.iwater.utils.JsonUtils;

public class ReControlDevice extends BaseReDevice {
    @SerializedName("type")
    String type;
    @SerializedName("state")
    String state;
    @SerializedName("etmp")
    String etmp;
    @SerializedName("chsum")
    String chsum;
    @SerializedName("DAT")
    String DAT;

    public void setType(String type) {
        this.type = type;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setEtmp(String etmp) {
        this.etmp = etmp;
    }

    public void setChsum(String chsum) {
        this.chsum = chsum;
    }

    public void setDAT(String DAT) {
        this.DAT = DAT;
    }

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public String getEtmp() {
        return etmp;
    }

    public String getChsum() {
        return chsum;
    }

    public String getDAT() {
        return DAT;
    }
    /**
     * Fields that were never set are still null when handed to JsonUtils.
     */
    public String json(){
        return JsonUtils.ObjectToJson(this);
    }


}
