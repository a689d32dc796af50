/*
 * Holds one heater history record: reading strings, a timestamp, a network name and signal
 * strength, plus a PA sub-record and an internet flag. It is Parcelable, so writeToParcel and the
 * Parcel constructor must handle the same eight fields in the same order. PA and the internet flag
 * are not written, so a copy rebuilt from a parcel has PA null and the flag false.
 */
package com.obsavio.iwater.models.iheater;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsavio.iwater.models.devicemodels.HistoryModelParent;

public class HeaterHistoryModel extends HistoryModelParent implements Parcelable {
    private String value;
    private String state;
    private String err;
    private String etmp;
    private String dsts;

    private long time;
    private String ssid;
    private int rssi;

    /**
     * Kept only in memory; neither the parcel constructor nor writeToParcel touches it.
     */
    private HeaterPAModel PA;

    private boolean isConnectInternet = false;

    public HeaterHistoryModel() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * getError/setError and getErr/setErr read and write the same err field, so either pair can be
     * used.
     */
    public String getError() {
        return err;
    }

    public void setError(String err) {
        this.err = err;
    }

    public String getEtmp() {
        return etmp;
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

    public HeaterPAModel getPA() {
        return PA;
    }

    public void setPA(HeaterPAModel PA) {
        this.PA = PA;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setEtmp(String etmp) {
        this.etmp = etmp;
    }

    public boolean isConnectInternet() {
        return isConnectInternet;
    }

    public void setConnectInternet(boolean connectInternet) {
        isConnectInternet = connectInternet;
    }

    public static Parcelable.Creator<HeaterHistoryModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads a long, a string, an int, then five strings, mirroring writeToParcel; reordering one
     * side without the other would shift values into the wrong fields.
     */
    protected HeaterHistoryModel(Parcel in) {
        time = in.readLong();
        dsts = in.readString();
        rssi = in.readInt();
        ssid = in.readString();
        state = in.readString();
        err = in.readString();
        etmp = in.readString();
        value = in.readString();
    }

    /**
     * Android uses this to rebuild the object from a parcel through the protected constructor, and
     * to allocate typed arrays.
     */
    public static final Creator<HeaterHistoryModel> CREATOR = new Creator<HeaterHistoryModel>() {
        @Override
        public HeaterHistoryModel createFromParcel(Parcel in) {
            return new HeaterHistoryModel(in);
        }

        @Override
        public HeaterHistoryModel[] newArray(int size) {
            return new HeaterHistoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
        dest.writeString(dsts);
        dest.writeInt(rssi);
        dest.writeString(ssid);
        dest.writeString(state);
        dest.writeString(err);
        dest.writeString(etmp);
        dest.writeString(value);
    }
}
