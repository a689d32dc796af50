/*
 * Stores a push notification as a Realm record parsed by Gson, and turns it into a title, body
 * text, icon and launch Intent. getTypeFCM maps the type string to an enum, and every rendering
 * method switches on that enum. For device notifications, those methods call getDeviceModel, which
 * looks the device up in the local database by the current user name and idDev and caches it in a
 * field Realm ignores. When no device is found, each method falls back to the stored title or
 * message, a zero icon, or SplashActivity.
 */
package com.obsavio.iwater.models.fcm;

import android.content.Context;
import android.content.Intent;

import com.google.gson.annotations.SerializedName;
import com.obsavio.iwater.activities.SplashActivity;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.http.dao.DBHelperImpl;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class Noti extends RealmObject {

    @SerializedName("id")
    private int id;

    /**
     * Starts as SYSTEM, so a record parsed without a type key still maps to an enum constant.
     */
    @SerializedName("type")
    private String type = TYPE.SYSTEM.toString();

    @SerializedName("dve")
    private String dve;

    @SerializedName("msg")
    private String msg;

    @SerializedName("idDev")
    private String idDev;

    @SerializedName("title")
    private String title;

    private String userName;


    /**
     * Local read and deleted flags, both false on a new record.
     */
    private boolean isReaded = false;

    private boolean isDeleted = false;

    /**
     * Not persisted by Realm. getDeviceModel fills it on demand.
     */
    @Ignore
    private DeviceModel mDeviceModel;

    public Noti() {
    }


    public DeviceModel getDeviceModel() {

        // Only a non-null lookup is cached, so a device that was not found is queried again on
        // each call.
        if (mDeviceModel == null) {
            PreferencesHelperImpl mPre = new PreferencesHelperImpl();
            DBHelperImpl mDbHelper = new DBHelperImpl();
            mDeviceModel = mDbHelper.fetchDeviceInLocalById(mPre.getUserNameCurrent(), getIdDev());
        }
        return mDeviceModel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public TYPE getTypeFCM() {
        // Enum.valueOf throws IllegalArgumentException for a string that matches no constant and
        // NullPointerException for null. Each constant's value equals its name, so stored strings
        // parse back.
        return TYPE.valueOf(getType());
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getDve() {
        return dve;
    }

    public void setDve(String dve) {
        this.dve = dve;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIdDev() {
        return idDev;
    }

    public void setIdDev(String idDev) {
        this.idDev = idDev;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isReaded() {
        return isReaded;
    }

    public void setReaded(boolean readed) {
        isReaded = readed;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }


    public String getTitle(Context mContext) {

        // Only DEV_NOTI and DEV_ER use the device's name. SYSTEM, LOGOUT and devices not found
        // locally return the stored title.
        switch (getTypeFCM()) {

            case SYSTEM:
                return getTitle();
            case DEV_NOTI:
            case DEV_ER:
                if (getDeviceModel() != null)
                    return getDeviceModel().getNameTitle(mContext);
                else
                    return getTitle();
            default:
                return getTitle();


        }

    }

    public String getContent(Context mContext) {

        switch (getTypeFCM()) {

            case DEV_NOTI:
                return getMsg();
            case SYSTEM:
                return getMsg();
            // For DEV_ER, dve is parsed as an integer error code for the device. A non-numeric dve
            // throws NumberFormatException, which is only reached when the device exists.
            case DEV_ER:

                if (getDeviceModel() != null)
                    return getDeviceModel().getErr(mContext, Integer.parseInt(getDve()));
                else
                    return getMsg();
            default:
                return getMsg();


        }


    }

    public int getIcon() {

        // Returns 0 in place of a resource id for SYSTEM notifications and for devices not found
        // locally.
        if (getTypeFCM() == TYPE.SYSTEM) return 0;

        if (getDeviceModel() == null) return 0;

        return getDeviceModel().resIdIcon();


    }


    public Intent getDetailIntent(Context mContext) {

        // SYSTEM notifications and devices not found locally open SplashActivity. Other
        // notifications open the device's own detail Intent.
        if (getTypeFCM() == TYPE.SYSTEM)
            return new Intent(mContext, SplashActivity.class);

        else
            return getDeviceModel() != null ? getDeviceModel().getDetailIntent(mContext) : new Intent(mContext, SplashActivity.class);
    }


    public boolean isRequestLogout() {
        return getTypeFCM() == TYPE.LOGOUT;
    }


    /**
     * Each constant's value matches its name, so toString returns the same text that valueOf
     * accepts.
     */
    public enum TYPE {
        SYSTEM("SYSTEM"),
        DEV_ER("DEV_ER"),
        DEV_NOTI("DEV_NOTI"),
        LOGOUT("LOGOUT");
        String value;

        TYPE(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
