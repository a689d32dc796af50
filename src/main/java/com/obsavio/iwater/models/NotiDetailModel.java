/*
 * Persists a notification in Realm, built either empty or from a push Noti, which marks it as FCM.
 * For FCM entries of device types, getTitle and getContent look up the matching device in the
 * local database. The lookup uses the current user and idDev, and the device text replaces the
 * stored text. The device reference is cleared after each use, so every call fetches fresh device
 * data. Fields marked Ignore are not stored.
 */
package com.obsavio.iwater.models;

import android.content.Context;

import com.obsavio.iwater.models.fcm.Noti;
import com.obsavio.iwater.models.http.dao.DBHelperImpl;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class NotiDetailModel extends RealmObject implements Serializable {
    @PrimaryKey
    private int id;
    private String title;
    private String content;
    private String createAt;
    private String updateAt;
    private String name;
    private String epoch;
    private boolean wasRead;
    private boolean wasDelete;
    private String userName;
    /**
     * Set true only by the Noti constructor or setFCM; only FCM entries trigger device lookups and
     * text substitution.
     */
    private boolean isFCM;
    private String type;
    private String dve;
    private String idDev;
    /**
     * Cache for the device lookup, not stored in Realm and cleared after each title or content
     * call.
     */
    @Ignore
    private DeviceModel mDeviceModel;

    /**
     * UI menu state only, not stored in Realm.
     */
    @Ignore
    private boolean isOpenMenu;

    public NotiDetailModel() {
        this.isFCM = false;
        this.isOpenMenu = false;
    }

    /**
     * Creation and update times start blank, name repeats the title, and epoch stays unset.
     */
    public NotiDetailModel(Noti data) {
        this.isFCM = false;
        this.isOpenMenu = false;
        setId(data.getId());
        setTitle(data.getTitle());
        setContent(data.getMsg());
        setCreateAt("");
        setUpdateAt("");
        setName(data.getTitle());
        setWasRead(data.isReaded());
        setWasDelete(data.isDeleted());
        setUserName(data.getUserName());

        setType(data.getType());
        setDve(data.getDve());
        setIdDev(data.getIdDev());
        setFCM(true);

        setDeviceModel(data.getDeviceModel());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * For FCM entries, type must name a Noti.TYPE constant, or valueOf throws; DEV_NOTI and DEV_ER
     * show the device's numbered title such as "2.Heater", falling back to the stored title when
     * no device is found.
     */
    public String getTitle(Context context) {
        if (isFCM) {
            switch (Noti.TYPE.valueOf(getType())) {
                case DEV_NOTI:
                case DEV_ER:
                    String title = getDeviceModel() != null ? getDeviceModel().getNameTitle(context) : this.title;
                    releaseDeviceModel();
                    return title;
            }
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only DEV_ER substitutes text: dve is parsed as an integer error code and turned into the
     * device's error message, so for those entries dve must be numeric.
     */
    public String getContent(Context context) {
        if (isFCM) {
            switch (Noti.TYPE.valueOf(getType())) {
                case DEV_ER:
                    String content = getDeviceModel() != null ? getDeviceModel().getErr(context, Integer.parseInt(dve)) : this.content;
                    releaseDeviceModel();
                    return content;
            }
        }
        return content;
    }

    /**
     * Stored title without any device substitution, unlike getTitle(Context).
     */
    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEpoch() {
        return epoch;
    }

    public void setEpoch(String epoch) {
        this.epoch = epoch;
    }

    public boolean isWasRead() {
        return wasRead;
    }

    public void setWasRead(boolean wasRead) {
        this.wasRead = wasRead;
    }

    public boolean isWasDelete() {
        return wasDelete;
    }

    public void setWasDelete(boolean wasDelete) {
        this.wasDelete = wasDelete;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isFCM() {
        return isFCM;
    }

    public void setFCM(boolean FCM) {
        isFCM = FCM;
    }

    public String getType() {
        return type;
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

    public String getIdDev() {
        return idDev;
    }

    public void setIdDev(String idDev) {
        this.idDev = idDev;
    }

    /**
     * Runs the database lookup only for FCM entries with no cached device, creating new helpers
     * each time; whatever the lookup returns is kept until releaseDeviceModel clears it.
     */
    public DeviceModel getDeviceModel() {
        if (mDeviceModel == null && isFCM) {
            PreferencesHelperImpl preferencesHelper = new PreferencesHelperImpl();
            DBHelperImpl dbHelper = new DBHelperImpl();
            mDeviceModel = dbHelper.fetchDeviceInLocalById(preferencesHelper.getUserNameCurrent(), idDev);
        }
        return mDeviceModel;
    }

    /**
     * Dropping the cache makes the next call fetch again, so renames or index changes to the
     * device show up.
     */
    private void releaseDeviceModel() {
        mDeviceModel = null;
    }

    /**
     * A device set here is used by the next getTitle or getContent call and then dropped.
     */
    public void setDeviceModel(DeviceModel mDeviceModel) {
        this.mDeviceModel = mDeviceModel;
    }

    public boolean isOpenMenu() {
        return isOpenMenu;
    }

    public void setOpenMenu(boolean openMenu) {
        isOpenMenu = openMenu;
    }
}
