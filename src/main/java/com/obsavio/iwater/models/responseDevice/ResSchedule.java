/*
 * Realm-persisted schedule record keyed by id, with type, chsum and DAT read from JSON through
 * Gson names. Realm uses the public no-argument constructor to create instances.
 */
package com.obsavio.iwater.models.responseDevice;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class ResSchedule extends RealmObject {
    public ResSchedule() {
    }

    /**
     * As primary key and a required field, id must be non-null and unique among stored schedules.
     */
    @PrimaryKey
    @Required
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("chsum")
    private String chsum;

    @SerializedName("DAT")
    private String DAT;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChsum() {
        return chsum;
    }

    public void setChsum(String chsum) {
        this.chsum = chsum;
    }

    public String getDAT() {
        return DAT;
    }

    public void setDAT(String DAT) {
        this.DAT = DAT;
    }
}
