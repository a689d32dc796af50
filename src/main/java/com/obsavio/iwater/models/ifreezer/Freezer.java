/*
 * Holds one freezer device's latest state as a Realm object. mapJson copies the top-level fields
 * and the nested PA block of a JSON status message onto this instance. The fault checks and
 * getError then decode the DVE value as a bitmask into booleans and localized text. Stored fields
 * are reached through realmGet$/realmSet$ accessors so a Realm proxy can redirect them, but PaDVE
 * is read and written directly. The fault checks see nothing until mapJson or setPaDVE has given
 * PaDVE a value; with it empty or null, each reports no fault.
 */
package com.obsavio.iwater.models.ifreezer;

import android.content.Context;
import android.text.TextUtils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.LanguageUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_obsavio_iwater_models_ifreezer_FreezerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class Freezer extends RealmObject implements com_obsavio_iwater_models_ifreezer_FreezerRealmProxyInterface {
    //Constant
    private static String DEVICE_FREEZING = "1";
    // Fault connect sensor
    private static int DEVICE_ERROR_SENSOR_LOST = 1;

    // Fault connect module gsm
    private static int DEVICE_ERROR_GSM_LOST = 2;

    // Fault high temperature freezer compartment
    private static int DEVICE_ERROR_TEMPT1_HIGH = 4;

    // Fault high temperature fridge compartment
    private static int DEVICE_ERROR_TEMPT2_HIGH = 8;

    // Fault high temperature compressor
    private static int DEVICE_ERROR_PUMP_TEMPT_HIGH = 16;

    // Fault high current intesity
    private static int DEVICE_ERROR_IRMS_HIGH = 32;

    // Sensor error temperature sensor freezer compartment
    private static int DEVICE_ERROR_TEMPT1_ERROR = 64;

    // Sensor error temperature sensor fridge compartment
    private static int DEVICE_ERROR_TEMPT2_ERROR = 128;

    // Sensor error temperature compressor
    private static int DEVICE_ERROR_PUMP_TEMPT_ERROR = 256;

    // Overtime of power cut
    private static int DEVICE_ERROR_POWER_CUT_ERROR = 512;

    /**
     * A reachability flag, set only through setConnectInternet. mapJson never touches it.
     */
    private boolean isConnectInternet;

    /**
     * The primary key is required, so it must be non-null. mapJson never assigns it; only setId
     * does.
     */
    @PrimaryKey
    @Required
    private String id;
    private String type;
    private String time;
    private String abbrName;
    private String ssid;
    private String rssi;
    /**
     * Each Pa-prefixed field holds the raw string of the same-named key inside the PA object, for
     * example PaT1 from PA.T1. No numeric conversion happens on parse.
     */
    private String PaDRT;
    private String PaPRT;
    private String PaPST;
    private String PaD1;
    private String PaD2;
    private String PaT1;
    private String PaT2;
    private String PaPT;
    private String PaIRM;
    private String PaPW;
    private String PaPWT;
    private String PaPTM;
    private String PaDVE;
    /**
     * FQ comes from the top level of the message, not from PA.
     */
    private String FQ;
    private String PaCP;

    /**
     * When the instance is a Realm-generated proxy, this binds its object context during
     * construction. A plain new Freezer() skips the step.
     */
    public Freezer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * This merges a status message into the object rather than replacing it. A key missing from
     * the message leaves the old value in place, except DVE, which is cleared first. The method
     * returns this for chaining.
     */
    public Freezer mapJson(String data) {
        // This runs before parsing, so a message without DVE clears the previous fault mask
        // instead of letting old faults linger.
        PaDVE = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("type"))
                realmSet$type(jsonObject.getString("type"));
            if (jsonObject.has("abbrName"))
                realmSet$abbrName(jsonObject.getString("abbrName"));
            if (jsonObject.has("FQ"))
                realmSet$FQ(jsonObject.getString("FQ"));
            if (jsonObject.has("time"))
                realmSet$time(jsonObject.getString("time"));
            if (jsonObject.has("ssid"))
                realmSet$ssid(jsonObject.getString("ssid"));
            if (jsonObject.has("rssi"))
                realmSet$rssi(jsonObject.getString("rssi"));
            if (jsonObject.has("PA")) {
                // The PA value is read as text and parsed again as its own JSONObject, whose keys
                // are copied below.
                JSONObject paObject = new JSONObject(jsonObject.getString("PA"));
                if (paObject.has("DRT"))
                    realmSet$PaDRT(paObject.getString("DRT"));
                if (paObject.has("PRT"))
                    realmSet$PaPRT(paObject.getString("PRT"));
                if (paObject.has("PST")) {
                    realmSet$PaPST(paObject.getString("PST"));
                }
                if (paObject.has("D1"))
                    realmSet$PaD1(paObject.getString("D1"));
                if (paObject.has("D2"))
                    realmSet$PaD2(paObject.getString("D2"));
                if (paObject.has("T1"))
                    realmSet$PaT1(paObject.getString("T1"));
                if (paObject.has("T2"))
                    realmSet$PaT2(paObject.getString("T2"));
                if (paObject.has("PT"))
                    realmSet$PaPT(paObject.getString("PT"));
                if (paObject.has("IRM"))
                    realmSet$PaIRM(paObject.getString("IRM"));
                if (paObject.has("CP"))
                    realmSet$PaCP(paObject.getString("CP"));
                if (paObject.has("PW"))
                    realmSet$PaPW(paObject.getString("PW"));
                if (paObject.has("PWT"))
                    realmSet$PaPWT(paObject.getString("PWT"));
                if (paObject.has("PTM")) {
                    realmSet$PaPTM(paObject.getString("PTM"));
                }
                if (paObject.has("DVE")) {
                    // DVE is assigned straight to the field rather than through a realmSet$
                    // accessor, unlike every other key here.
                    PaDVE = paObject.getString("DVE");
                }
            }
        } catch (JSONException e) {
            // On a parse failure, the fields already assigned stay set, the rest keep their old
            // values, and the partly updated object is still returned.
            e.printStackTrace();
        }
        return this;
    }


    /**
     * The public getters and setters delegate to realmGet$/realmSet$ instead of the fields, so a
     * Realm proxy's overrides serve them when the object is managed.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getAbbrName() {
        return realmGet$abbrName();
    }

    public void setAbbrName(String abbrName) {
        realmSet$abbrName(abbrName);
    }

    public String getFQ() {
        return realmGet$FQ();
    }

    public void setFQ(String FQ) {
        realmSet$FQ(FQ);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public String getSsid() {
        return realmGet$ssid();
    }

    public void setSsid(String ssid) {
        realmSet$ssid(ssid);
    }

    public String getRssi() {
        return realmGet$rssi();
    }

    public void setRssi(String rssi) {
        realmSet$rssi(rssi);
    }

    public String getPaDRT() {
        return realmGet$PaDRT();
    }

    public void setPaDRT(String paDRT) {
        realmSet$PaDRT(paDRT);
    }

    public String getPaPRT() {
        return realmGet$PaPRT();
    }

    public void setPaPRT(String paPRT) {
        realmSet$PaPRT(paPRT);
    }

    public String getPaPST() {
        return realmGet$PaPST();
    }

    public void setPaPST(String paPST) {
        realmSet$PaPST(paPST);
    }

    public String getPaD1() {
        return realmGet$PaD1();
    }

    public void setPaD1(String paD1) {
        realmSet$PaD1(paD1);
    }

    public String getPaD2() {
        return realmGet$PaD2();
    }

    public void setPaD2(String paD2) {
        realmSet$PaD2(paD2);
    }

    public String getPaT1() {
        return realmGet$PaT1();
    }

    public void setPaT1(String paT1) {
        realmSet$PaT1(paT1);
    }

    public String getPaT2() {
        return realmGet$PaT2();
    }

    public void setPaT2(String paT2) {
        realmSet$PaT2(paT2);
    }

    public String getPaPT() {
        return realmGet$PaPT();
    }

    public void setPaPT(String paPT) {
        realmSet$PaPT(paPT);
    }

    public String getPaIRM() {
        return realmGet$PaIRM();
    }

    public void setPaIRM(String paIRM) {
        realmSet$PaIRM(paIRM);
    }

    public String getPaCP() {
        // A value equal to KangarooUtils.ZERO is rewritten as "0.0" through the setter before
        // returning. Reading therefore changes the stored value, and on a managed object that
        // needs a write transaction.
        if (KangarooUtils.ZERO.equals(realmGet$PaCP()))
            realmSet$PaCP("0.0");
        return realmGet$PaCP();
    }

    public void setPaCP(String paCP) {
        realmSet$PaCP(paCP);
    }

    public String getPaPW() {
        // This applies the same rewrite of KangarooUtils.ZERO to "0.0" as getPaCP.
        if (KangarooUtils.ZERO.equals(realmGet$PaPW()))
            realmSet$PaPW("0.0");
        return realmGet$PaPW();
    }

    public void setPaPW(String paPW) {
        realmSet$PaPW(paPW);
    }

    public void resetStatisticsSuccess() {
        // The reset stores "0.0", the same text getPaPWT produces for a zero value.
        realmSet$PaPWT("0.0");
    }

    public String getPaPWT() {
        if (KangarooUtils.ZERO.equals(realmGet$PaPWT()))
            realmSet$PaPWT("0.0");
        return realmGet$PaPWT();
    }

    public void setPaPWT(String paPWT) {
        realmSet$PaPWT(paPWT);
    }

    public String getPaPTM() {
        return realmGet$PaPTM();
    }

    public void setPaPTM(String paPTM) {
        realmSet$PaPTM(paPTM);
    }

    public String getPaDVE() {
        // This returns null on a new object before mapJson runs, and "" after a message that had
        // no DVE.
        return PaDVE;
    }

    public void setPaDVE(String paDVE) {
        PaDVE = paDVE;
    }

    /**
     * This is true only when PST equals DEVICE_FREEZING ("1") exactly. A null, empty or any other
     * value is false.
     */
    public boolean isFreezing() {
        if (TextUtils.isEmpty(realmGet$PaPST()))
            return false;
        return realmGet$PaPST().equals(DEVICE_FREEZING);
    }

    /**
     * This is true if any of the ten fault bits from 1 to 512 is set. For example, DVE "12" sets
     * bits 4 and 8, so the result is true. DVE "1024" sets none of the ten, so the result is
     * false.
     */
    public boolean isError() {
        if (TextUtils.isEmpty(PaDVE))
            return false;
        // A non-numeric DVE makes parseInt throw NumberFormatException, and nothing here catches
        // it.
        int error = Integer.parseInt(PaDVE);
        return (error & DEVICE_ERROR_SENSOR_LOST) != 0
                || (error & DEVICE_ERROR_GSM_LOST) != 0
                || (error & DEVICE_ERROR_TEMPT1_HIGH) != 0
                || (error & DEVICE_ERROR_TEMPT2_HIGH) != 0
                || (error & DEVICE_ERROR_PUMP_TEMPT_HIGH) != 0
                || (error & DEVICE_ERROR_IRMS_HIGH) != 0
                || (error & DEVICE_ERROR_TEMPT1_ERROR) != 0
                || (error & DEVICE_ERROR_TEMPT2_ERROR) != 0
                || (error & DEVICE_ERROR_PUMP_TEMPT_ERROR) != 0
                || (error & DEVICE_ERROR_POWER_CUT_ERROR) != 0;
    }

    /**
     * This tests only bit 4. For example, "12" gives true and "8" gives false.
     */
    public boolean isTempFreezerHigh() {
        if (TextUtils.isEmpty(PaDVE))
            return false;
        int error = Integer.parseInt(PaDVE);
        return (error & DEVICE_ERROR_TEMPT1_HIGH) != 0;
    }

    /**
     * This tests only bit 8. For example, "12" gives true and "4" gives false.
     */
    public boolean isTempFridgeHigh() {
        if (TextUtils.isEmpty(PaDVE))
            return false;
        int error = Integer.parseInt(PaDVE);
        return (error & DEVICE_ERROR_TEMPT2_HIGH) != 0;
    }

    /**
     * This tests only bit 16. The same parseInt failure applies as in isError.
     */
    public boolean isTempCompresserHigh() {
        if (TextUtils.isEmpty(PaDVE))
            return false;
        int error = Integer.parseInt(PaDVE);
        return (error & DEVICE_ERROR_PUMP_TEMPT_HIGH) != 0;
    }

    /**
     * This decodes the mask most recently stored in PaDVE.
     */
    public String getError(Context context) {
        return getError(context, PaDVE);
    }

    /**
     * This builds one localized line per set bit, in ascending bit order, using the context's
     * current resources. For example, "12" yields the tempt1-high message, a newline, then the
     * tempt2-high message. An empty or null mask returns "".
     */
    public static String getError(Context context, String deviceError) {
        if (TextUtils.isEmpty(deviceError))
            return "";
        // Each matched message is appended with a leading newline, so the text starts with one
        // extra newline until it is trimmed.
        String message = "";
        int error = Integer.parseInt(deviceError);
        if ((error & DEVICE_ERROR_SENSOR_LOST) != 0)
            message += "\n" + LanguageUtil.currentResources(context).getString(R.string.str_freezer_error_sensor_lost);
        if ((error & DEVICE_ERROR_GSM_LOST) != 0)
            message += "\n" + LanguageUtil.currentResources(context).getString(R.string.str_freezer_error_gsm_lost);
        if ((error & DEVICE_ERROR_TEMPT1_HIGH) != 0)
            message += "\n" + LanguageUtil.currentResources(context).getString(R.string.str_freezer_error_tempt1_high);
        if ((error & DEVICE_ERROR_TEMPT2_HIGH) != 0)
            message += "\n" + LanguageUtil.currentResources(context).getString(R.string.str_freezer_error_tempt2_high);
        if ((error & DEVICE_ERROR_PUMP_TEMPT_HIGH) != 0)
            message += "\n" + LanguageUtil.currentResources(context).getString(R.string.str_freezer_error_compressor_temp_high);
        if ((error & DEVICE_ERROR_IRMS_HIGH) != 0)
            message += "\n" + LanguageUtil.currentResources(context).getString(R.string.str_freezer_error_irms_high);
        if ((error & DEVICE_ERROR_TEMPT1_ERROR) != 0)
            message += "\n" + LanguageUtil.currentResources(context).getString(R.string.str_freezer_error_tempt1_error);
        if ((error & DEVICE_ERROR_TEMPT2_ERROR) != 0)
            message += "\n" + LanguageUtil.currentResources(context).getString(R.string.str_freezer_error_tempt2_error);
        if ((error & DEVICE_ERROR_PUMP_TEMPT_ERROR) != 0)
            message += "\n" + LanguageUtil.currentResources(context).getString(R.string.str_freezer_error_compressor_tempt_error);
        if ((error & DEVICE_ERROR_POWER_CUT_ERROR) != 0)
            message += "\n" + LanguageUtil.currentResources(context).getString(R.string.str_freezer_error_power_cut_error);
        // trim() drops the leading newline, and it also drops any edge whitespace in the first or
        // last message.
        return message.trim();
    }

    /**
     * This reads through the accessor so that a managed proxy supplies the value.
     */
    public boolean isConnectInternet() {
        return realmGet$isConnectInternet();
    }

    public void setConnectInternet(boolean connectInternet) {
        realmSet$isConnectInternet(connectInternet);
    }

    /**
     * These plain accessors just read and write the fields. A Realm proxy subclass overrides them
     * to go to the database instead.
     */
    @Override
    public String realmGet$FQ() {
        return FQ;
    }

    @Override
    public String realmGet$PaCP() {
        return PaCP;
    }

    @Override
    public String realmGet$PaD1() {
        return PaD1;
    }

    @Override
    public String realmGet$PaD2() {
        return PaD2;
    }

    @Override
    public String realmGet$PaDRT() {
        return PaDRT;
    }

    @Override
    public String realmGet$PaIRM() {
        return PaIRM;
    }

    @Override
    public String realmGet$PaPRT() {
        return PaPRT;
    }

    @Override
    public String realmGet$PaPST() {
        return PaPST;
    }

    @Override
    public String realmGet$PaPT() {
        return PaPT;
    }

    @Override
    public String realmGet$PaPTM() {
        return PaPTM;
    }

    @Override
    public String realmGet$PaPW() {
        return PaPW;
    }

    @Override
    public String realmGet$PaPWT() {
        return PaPWT;
    }

    @Override
    public String realmGet$PaT1() {
        return PaT1;
    }

    @Override
    public String realmGet$PaT2() {
        return PaT2;
    }

    @Override
    public String realmGet$abbrName() {
        return abbrName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isConnectInternet() {
        return isConnectInternet;
    }

    @Override
    public String realmGet$rssi() {
        return rssi;
    }

    @Override
    public String realmGet$ssid() {
        return ssid;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$FQ(String value) {
        this.FQ = value;
    }

    @Override
    public void realmSet$PaCP(String value) {
        this.PaCP = value;
    }

    @Override
    public void realmSet$PaD1(String value) {
        this.PaD1 = value;
    }

    @Override
    public void realmSet$PaD2(String value) {
        this.PaD2 = value;
    }

    @Override
    public void realmSet$PaDRT(String value) {
        this.PaDRT = value;
    }

    @Override
    public void realmSet$PaIRM(String value) {
        this.PaIRM = value;
    }

    @Override
    public void realmSet$PaPRT(String value) {
        this.PaPRT = value;
    }

    @Override
    public void realmSet$PaPST(String value) {
        this.PaPST = value;
    }

    @Override
    public void realmSet$PaPT(String value) {
        this.PaPT = value;
    }

    @Override
    public void realmSet$PaPTM(String value) {
        this.PaPTM = value;
    }

    @Override
    public void realmSet$PaPW(String value) {
        this.PaPW = value;
    }

    @Override
    public void realmSet$PaPWT(String value) {
        this.PaPWT = value;
    }

    @Override
    public void realmSet$PaT1(String value) {
        this.PaT1 = value;
    }

    @Override
    public void realmSet$PaT2(String value) {
        this.PaT2 = value;
    }

    @Override
    public void realmSet$abbrName(String value) {
        this.abbrName = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$isConnectInternet(boolean value) {
        this.isConnectInternet = value;
    }

    @Override
    public void realmSet$rssi(String value) {
        this.rssi = value;
    }

    @Override
    public void realmSet$ssid(String value) {
        this.ssid = value;
    }

    @Override
    public void realmSet$time(String value) {
        this.time = value;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }
}
