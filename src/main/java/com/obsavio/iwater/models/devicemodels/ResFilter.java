/*
 * Gson maps one filter entry from a JSON response into this class, using the key in each
 * SerializedName. All five fields are strings and can only be read through getters. A field stays
 * null when its key is absent.
 */
package com.obsavio.iwater.models.devicemodels;

import com.google.gson.annotations.SerializedName;

public class ResFilter {

    @SerializedName("name")
    private String name;


    @SerializedName("fullname")
    private String fullname;

    @SerializedName("feature")
    private String feature;

    @SerializedName("value")
    private String value;

    @SerializedName("unit")
    private String unit;

    public String getName() {
        return name;
    }

    public String getFullname() {
        return fullname;
    }

    public String getFeature() {
        return feature;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
