/*
 * Holds one water history record, with status fields and a PA and an FST model, and passes itself
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order. PA and FST are carried as JSON strings and rebuilt through
 * JsonUtils. The color methods map WQ to a color resource and turn it into a string through the
 * application context.
 */
package com.obsavio.iwater.models.iwater;

import android.os.Parcel;
import android.os.Parcelable;

import com.obsavio.iwater.R;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.models.FSTModel;
import com.obsavio.iwater.models.PAModel;
import com.obsavio.iwater.models.devicemodels.HistoryModelParent;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.log.TLog;

public class WaterHistoryModel extends HistoryModelParent implements Parcelable {

    private long time;
    private String u;
    private String WQ;
    private int rssi;
    private String ssid;
    private int numFlt;
    private PAModel PA;
    private FSTModel FST;

    private boolean isConnectInternet;

    public WaterHistoryModel() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong value.
     */
    protected WaterHistoryModel(Parcel in) {
        time = in.readLong();
        u = in.readString();
        WQ = in.readString();
        rssi = in.readInt();
        ssid = in.readString();
        numFlt = in.readInt();
        // A nonzero byte means true, matching the 1 or 0 written for isConnectInternet.
        isConnectInternet = in.readByte() != 0;
        setId(in.readString());
        setType(in.readString());
        PA = JsonUtils.jsonToObject(in.readString(), PAModel.class);
        FST = JsonUtils.jsonToObject(in.readString(), FSTModel.class);
    }

    /**
     * Android calls createFromParcel to rebuild a record when unparceling, and newArray to make
     * typed arrays of it.
     */
    public static final Creator<WaterHistoryModel> CREATOR = new Creator<WaterHistoryModel>() {
        @Override
        public WaterHistoryModel createFromParcel(Parcel in) {
            return new WaterHistoryModel(in);
        }

        @Override
        public WaterHistoryModel[] newArray(int size) {
            return new WaterHistoryModel[size];
        }
    };

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setWQ(String WQ) {
        this.WQ = WQ;
    }

    public String getWQ() {
        return WQ;
    }

    /**
     * Matches WQ case-insensitively: red or RED gives red_500, yellow gives yellow_status, and any
     * other text falls back to colorIWater; a null WQ throws NullPointerException at toUpperCase.
     */
    public int getResColorStatus() {
        if ("RED".equals(this.WQ.toUpperCase())) {
            TLog.d("color:RED");
            return R.color.red_500;
        } else if ("YELLOW".equals(this.WQ.toUpperCase())) {
            TLog.d("color:YELLOW");
            return R.color.yellow_status;
        } else {
            TLog.d("color:BLUE");
            return R.color.colorIWater;
        }
    }

    /**
     * Same WQ matching as getResColorStatus but picks the sub colors; only getHexColorStatusSub
     * calls it.
     */
    private int getResColorStatusSub() {
        if ("RED".equals(this.WQ.toUpperCase())) {
            TLog.d("color:RED");
            return R.color.red_sub;
        } else if ("YELLOW".equals(this.WQ.toUpperCase())) {
            TLog.d("color:YELLOW");
            return R.color.yellow_sub;
        } else {
            TLog.d("color:BLUE");
            return R.color.colorIWater0;
        }
    }

    /**
     * Zero-pads the PA model's TDO value to at least three digits, so 7 becomes 007 while 1234
     * stays 1234; PA must be set first.
     */
    public String formatTDSOut() {
        return String.format("%03d", getPA().getTDO());
    }

    public String getHexColorStatusSub() {
        // Resolves the chosen color id to its resource string, upper-cases it and drops its first
        // two characters.
        return KIOTApplication.getAppContext().getResources().getString(getResColorStatusSub()).toUpperCase().substring(2);
    }

    public String getHexColorStatus() {
        return KIOTApplication.getAppContext().getResources().getString(getResColorStatus()).toUpperCase().substring(2);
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

    public int getNumFlt() {
        return numFlt;
    }

    public void setNumFlt(int numFlt) {
        this.numFlt = numFlt;
    }

    public PAModel getPA() {
        return PA;
    }

    public void setPA(PAModel PA) {
        this.PA = PA;
    }

    public FSTModel getFST() {
        return FST;
    }

    public void setFST(FSTModel FST) {
        this.FST = FST;
    }

    public boolean isConnectInternet() {
        return isConnectInternet;
    }

    public void setConnectInternet(boolean connectInternet) {
        isConnectInternet = connectInternet;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeLong(time);
        dest.writeString(u);
        dest.writeString(WQ);
        dest.writeInt(rssi);
        dest.writeString(ssid);
        dest.writeInt(numFlt);
        dest.writeByte((byte) (isConnectInternet ? 1 : 0));
        dest.writeString(getId());
        dest.writeString(getType());
        // PA and FST are plain models, so they travel as their JSON.
        dest.writeString(JsonUtils.ObjectToJson(PA));
        dest.writeString(JsonUtils.ObjectToJson(FST));
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }
}
