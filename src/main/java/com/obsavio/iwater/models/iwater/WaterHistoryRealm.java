/*
 * Defines the Realm database record for one water history entry, keyed by id. It holds the scalar
 * fields of WaterHistoryModel other than u, with the PA and FST values flattened into individual
 * string columns. The constructor gives every string column a non-null starting value, so unset
 * columns are not stored as null. Everything else is plain get and set access to the stored
 * columns.
 */
package com.obsavio.iwater.models.iwater;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * Realm needs this class to extend RealmObject and keep a public no-argument constructor. Each
 * field becomes a stored column, so renaming, adding or removing one changes the schema and needs
 * a Realm migration for existing databases.
 */
public class WaterHistoryRealm extends RealmObject {

    /**
     * id must be non-null and unique across stored records; every new object starts with the same
     * id, so it has to be set to a distinct value before another record is saved.
     */
    @Required
    @PrimaryKey
    private String id;
    private String type;
    /**
     * time and isConnectInternet are not set by the constructor and keep Java's defaults of 0 and
     * false.
     */
    private long time;
    private String WQ;
    private boolean isConnectInternet;
    private int rssi;
    private String ssid;
    private int numFlt;

    // begin PA Model
    private String PaDRT;
    private String PaPRT;
    private String PaPST;
    private String PaF1;
    private String PaF2;
    private String PaF3;
    private String PaF5;
    private String PaF6;
    private String PaF7;
    private String PaF8;
    private String PaF9;
    private String PaRO;
    private String PaFI;
    private String PaFO;
    private String PaFIT;
    private String PaVH;
    private String PaFOT;
    private String PaTDO;
    private String PaTPO;
    private String PaFTM;
    private String PaTDI;
    private String PaTPI;
    private String PaDVE;
    // end PA Model

    private String FstF1;
    private String FstF2;
    private String FstF3;
    private String FstF5;
    private String FstF6;
    private String FstF7;
    private String FstF8;
    private String FstF9;
    private String FstRO;

    /**
     * Sets each string column and the two int columns explicitly; leaving a string out here would
     * let that column stay null when the object is saved.
     */
    public WaterHistoryRealm() {
        this.id = "";
        this.type = "";
        this.WQ = "";
        this.rssi = 0;
        this.ssid = "";
        this.numFlt = 0 ;
        this.PaDRT = "";
        this.PaPRT = "";
        this.PaPST = "";
        this.PaF1 = "";
        this.PaF2 = "";
        this.PaF3 = "";
        this.PaF5 = "";
        this.PaF6 = "";
        this.PaF7 = "";
        this.PaF8 = "";
        this.PaF9 = "";
        this.PaRO = "";
        this.PaFI =  "";
        this.PaFO =  "";
        this.PaFIT =  "";
        this.PaVH =  "";
        this.PaFOT =  "";
        this.PaTDO =  "";
        this.PaTPO =  "";
        this.PaFTM =  "";
        this.PaTDI =  "";
        this.PaTPI =  "";
        this.PaDVE =  "";
        this.FstF1 =  "";
        this.FstF2 =  "";
        this.FstF3 =  "";
        this.FstF5 =  "";
        this.FstF6 =  "";
        this.FstF7 =  "";
        this.FstF8 =  "";
        this.FstF9 =  "";
        this.FstRO =  "";
    }

    /**
     * On an object read from Realm, these accessors go through the database, so they must be used
     * on the thread the object came from.
     */
    public String getId() {
        return id;
    }

    /**
     * Realm does not allow changing the primary key of an object already stored, so set the id
     * before the object is first saved.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    /**
     * Like every setter here, calling it on a stored object requires an open Realm write
     * transaction; on an unmanaged object it only sets the field.
     */
    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * WQ is stored exactly as given, with no case change, so any case handling happens where it is
     * read.
     */
    public String getWQ() {
        return WQ;
    }

    public void setWQ(String WQ) {
        this.WQ = WQ;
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

    /**
     * The Pa accessors read and write the flattened PA columns one by one; each value is a string,
     * so any numeric use needs parsing by the caller.
     */
    public String getPaDRT() {
        return PaDRT;
    }

    public void setPaDRT(String paDRT) {
        PaDRT = paDRT;
    }

    public String getPaPRT() {
        return PaPRT;
    }

    public void setPaPRT(String paPRT) {
        PaPRT = paPRT;
    }

    public String getPaPST() {
        return PaPST;
    }

    public void setPaPST(String paPST) {
        PaPST = paPST;
    }


    public String getPaF1() {
        return PaF1;
    }

    public void setPaF1(String paF1) {
        PaF1 = paF1;
    }

    public String getPaF2() {
        return PaF2;
    }

    public void setPaF2(String paF2) {
        PaF2 = paF2;
    }

    public String getPaF3() {
        return PaF3;
    }

    public void setPaF3(String paF3) {
        PaF3 = paF3;
    }

    public String getPaF5() {
        return PaF5;
    }

    public void setPaF5(String paF5) {
        PaF5 = paF5;
    }

    public String getPaF6() {
        return PaF6;
    }

    public void setPaF6(String paF6) {
        PaF6 = paF6;
    }

    public String getPaF7() {
        return PaF7;
    }

    public void setPaF7(String paF7) {
        PaF7 = paF7;
    }

    public String getPaF8() {
        return PaF8;
    }

    public void setPaF8(String paF8) {
        PaF8 = paF8;
    }

    public String getPaF9() {
        return PaF9;
    }

    public void setPaF9(String paF9) {
        PaF9 = paF9;
    }

    public String getPaRO() {
        return PaRO;
    }

    public void setPaRO(String paRO) {
        PaRO = paRO;
    }

    public String getPaFI() {
        return PaFI;
    }

    public void setPaFI(String paFI) {
        PaFI = paFI;
    }

    public String getPaFO() {
        return PaFO;
    }

    public void setPaFO(String paFO) {
        PaFO = paFO;
    }

    public String getPaFIT() {
        return PaFIT;
    }

    public void setPaFIT(String paFIT) {
        PaFIT = paFIT;
    }

    public String getPaVH() {
        return PaVH;
    }

    public void setPaVH(String paVH) {
        PaVH = paVH;
    }

    public String getPaFOT() {
        return PaFOT;
    }

    public void setPaFOT(String paFOT) {
        PaFOT = paFOT;
    }

    public String getPaTDO() {
        return PaTDO;
    }

    public void setPaTDO(String paTDO) {
        PaTDO = paTDO;
    }

    public String getPaTPO() {
        return PaTPO;
    }

    public void setPaTPO(String paTPO) {
        PaTPO = paTPO;
    }

    public String getPaFTM() {
        return PaFTM;
    }

    public void setPaFTM(String paFTM) {
        PaFTM = paFTM;
    }

    public String getPaTDI() {
        return PaTDI;
    }

    public void setPaTDI(String paTDI) {
        PaTDI = paTDI;
    }

    public String getPaTPI() {
        return PaTPI;
    }

    public void setPaTPI(String paTPI) {
        PaTPI = paTPI;
    }

    public String getPaDVE() {
        return PaDVE;
    }

    public void setPaDVE(String paDVE) {
        PaDVE = paDVE;
    }

    /**
     * The Fst accessors mirror the Pa ones for the FST columns and do no conversion or validation.
     */
    public String getFstF1() {
        return FstF1;
    }

    public void setFstF1(String fstF1) {
        FstF1 = fstF1;
    }

    public String getFstF2() {
        return FstF2;
    }

    public void setFstF2(String fstF2) {
        FstF2 = fstF2;
    }

    public String getFstF3() {
        return FstF3;
    }

    public void setFstF3(String fstF3) {
        FstF3 = fstF3;
    }

    public String getFstF5() {
        return FstF5;
    }

    public void setFstF5(String fstF5) {
        FstF5 = fstF5;
    }

    public String getFstF6() {
        return FstF6;
    }

    public void setFstF6(String fstF6) {
        FstF6 = fstF6;
    }

    public String getFstF7() {
        return FstF7;
    }

    public void setFstF7(String fstF7) {
        FstF7 = fstF7;
    }

    public String getFstF8() {
        return FstF8;
    }

    public void setFstF8(String fstF8) {
        FstF8 = fstF8;
    }

    public String getFstF9() {
        return FstF9;
    }

    public void setFstF9(String fstF9) {
        FstF9 = fstF9;
    }

    public String getFstRO() {
        return FstRO;
    }

    public void setFstRO(String fstRO) {
        FstRO = fstRO;
    }

    /**
     * isConnectInternet is stored as a plain boolean column, so a record saved without setting it
     * reads back as false.
     */
    public boolean isConnectInternet() {
        return isConnectInternet;
    }

    public void setConnectInternet(boolean connectInternet) {
        isConnectInternet = connectInternet;
    }
}
