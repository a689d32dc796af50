/*
 * Device request carrying a filter count and a model string under the type MODEL, with each field
 * mapped to a Gson name. Neither constructor touches the type, so it changes only through setType.
 */
package com.obsavio.iwater.models.requestDevice;

import com.google.gson.annotations.SerializedName;

public class ReChangeModel extends BaseReDevice {

    /**
     * Fixed to MODEL by the field initializer.
     */
    @SerializedName("type")
    String type = "MODEL";

    @SerializedName("numFilter")
    int numFilter;

    @SerializedName("model")
    String model;

    public ReChangeModel() {
    }

    public ReChangeModel(int numFilter, String model) {
        this.numFilter = numFilter;
        this.model = model;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNumFilter() {
        return numFilter;
    }

    public void setNumFilter(int numFilter) {
        this.numFilter = numFilter;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
