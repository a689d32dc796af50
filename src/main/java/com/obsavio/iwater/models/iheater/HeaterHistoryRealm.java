/*
 * Stores one heater history record as a Realm database object keyed by a string id. It has the
 * same reading fields as the parcel model, plus a type string and three PA strings kept as
 * separate columns rather than a nested object.
 */
package com.obsavio.iwater.models.iheater;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class HeaterHistoryRealm extends RealmObject {

    /** 主键 **/
    @PrimaryKey
    @Required
    private String id;
    private String type;

    private long time;
    private String dsts;
    private int rssi;
    private String ssid;
    private String state;
    private String err;
    private String etmp;
    private String value;
    /**
     * These three columns hold PA values flattened into the row, one string each.
     */
    private String PaHRT;
    private String PaHST;
    private String PaT0;
    /**
     * The constructor defaults this to false; unlike in the parcel model, this flag is persisted
     * with the row.
     */
    private boolean isConnectInternet ;

    public HeaterHistoryRealm() {
        setId("");
        setType("");
        setTime(0);
        setDsts("");
        setRssi(0);
        setSsid("");
        setState("");
        setErr("");
        setEtmp("");
        setValue("");
        setPaHRT("");
        setPaHST("");
        setPaT0("");
        setConnectInternet(false) ;
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDsts() {
        return dsts;
    }

    public void setDsts(String dsts) {
        this.dsts = dsts;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public String getEtmp() {
        return etmp;
    }

    public void setEtmp(String etmp) {
        this.etmp = etmp;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPaHRT() {
        return PaHRT;
    }

    public void setPaHRT(String PaHRT) {
        this.PaHRT = PaHRT;
    }

    public String getPaHST() {
        return PaHST;
    }

    public void setPaHST(String PaHST) {
        this.PaHST = PaHST;
    }

    public String getPaT0() {
        return PaT0;
    }

    public void setPaT0(String PaT0) {
        this.PaT0 = PaT0;
    }

    public boolean isConnectInternet() {
        return isConnectInternet;
    }

    public void setConnectInternet(boolean isConnectInternet) {
        this.isConnectInternet = isConnectInternet;
    }
}
