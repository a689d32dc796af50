/*
 * Carries one JSON object with two- and three-letter keys, each bound by Gson to a private String
 * field whose name matches its key. Every value stays as text, so any numeric use needs parsing by
 * the caller, and a key absent from the JSON leaves its field null. Each field has a plain getter
 * and setter that touch no other state.
 */
package com.obsavio.iwater.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor and then writes the fields
 * directly, skipping the setters.
 */
public class PAModel {

    @SerializedName("RO")
    private String RO;

    @SerializedName("F1")
    private String F1;

    @SerializedName("F2")
    private String F2;

    @SerializedName("F3")
    private String F3;

    @SerializedName("F5")
    private String F5;

    @SerializedName("F6")
    private String F6;

    @SerializedName("F7")
    private String F7;

    @SerializedName("F8")
    private String F8;

    @SerializedName("F9")
    private String F9;

    @SerializedName("PST")
    private String PST;

    @SerializedName("FI")
    private String FI;

    @SerializedName("FO")
    private String FO;

    @SerializedName("WK")
    private String WK;

    @SerializedName("VH")
    private String VH;

    @SerializedName("VL")
    private String VL;

    @SerializedName("TDO")
    private String TDO;

    @SerializedName("TPO")
    private String TPO;

    @SerializedName("TDI")
    private String TDI;

    @SerializedName("TPI")
    private String TPI;

    /**
     * DVE, like every other field here, is typed String, so Gson stores a JSON number under this
     * key as its text form.
     */
    @SerializedName("DVE")
    private String DVE;

    @SerializedName("DRT")
    private String DRT;

    @SerializedName("PRT")
    private String PRT;

    @SerializedName("FIT")
    private String FIT;

    @SerializedName("FOT")
    private String FOT;

    @SerializedName("FTM")
    private String FTM;

    /**
     * Getters return the stored String unchanged, with no trimming, parsing or default, so a field
     * never filled by Gson or a setter yields null.
     */
    public String getDRT() {
        return DRT;
    }

    /**
     * Setters accept any String, including null or an empty string, without checking it.
     */
    public void setDRT(String DRT) {
        this.DRT = DRT;
    }

    public String getPRT() {
        return PRT;
    }

    public void setPRT(String PRT) {
        this.PRT = PRT;
    }

    public String getF1() {
        return F1;
    }

    public void setF1(String F1) {
        this.F1 = F1;
    }

    public String getF2() {
        return F2;
    }

    public void setF2(String F2) {
        this.F2 = F2;
    }

    public String getF3() {
        return F3;
    }

    public void setF3(String F3) {
        this.F3 = F3;
    }

    public String getF5() {
        return F5;
    }

    public void setF5(String F5) {
        this.F5 = F5;
    }

    public String getF6() {
        return F6;
    }

    public void setF6(String F6) {
        this.F6 = F6;
    }

    public String getF7() {
        return F7;
    }

    public void setF7(String F7) {
        this.F7 = F7;
    }

    public String getF8() {
        return F8;
    }

    public void setF8(String F8) {
        this.F8 = F8;
    }

    public String getF9() {
        return F9;
    }

    public void setF9(String F9) {
        this.F9 = F9;
    }

    public String getRO() {
        return RO;
    }

    public void setRO(String RO) {
        this.RO = RO;
    }

    public String getPST() {
        return PST;
    }

    public void setPST(String PST) {
        this.PST = PST;
    }

    public String getFI() {
        return FI;
    }

    public void setFI(String FI) {
        this.FI = FI;
    }

    public String getFO() {
        return FO;
    }

    public void setFO(String FO) {
        this.FO = FO;
    }

    public String getWK() {
        return WK;
    }

    public void setWK(String WK) {
        this.WK = WK;
    }

    public String getVH() {
        return VH;
    }

    public void setVH(String VH) {
        this.VH = VH;
    }

    public String getVL() {
        return VL;
    }

    public void setVL(String VL) {
        this.VL = VL;
    }

    public String getTDO() {
        return TDO;
    }

    public void setTDO(String TDO) {
        this.TDO = TDO;
    }

    public String getTPO() {
        return TPO;
    }

    public void setTPO(String TPO) {
        this.TPO = TPO;
    }

    public String getTDI() {
        return TDI;
    }

    public void setTDI(String TDI) {
        this.TDI = TDI;
    }

    public String getTPI() {
        return TPI;
    }

    public void setTPI(String TPI) {
        this.TPI = TPI;
    }

    public String getDVE() {
        return DVE;
    }

    public void setDVE(String DVE) {
        this.DVE = DVE;
    }

    /**
     * FIT, FOT and FTM are read here and written by the setters below; where they sit in the class
     * has no effect on Gson, which maps by annotation.
     */
    public String getFIT() {
        return FIT;
    }

    public String getFOT() {
        return FOT;
    }

    public String getFTM() {
        return FTM;
    }

    public void setFIT(String FIT) {
        this.FIT = FIT;
    }

    public void setFOT(String FOT) {
        this.FOT = FOT;
    }

    public void setFTM(String FTM) {
        this.FTM = FTM;
    }
}
