/*
 * Keeps devices, the user profile, notifications, purifier, heater and freezer status, and heater
 * schedules in a Realm database behind the DaoHelper interface. Most methods open a Realm through
 * getRealm, query by id and often by username, change the managed rows inside a transaction and
 * then close the Realm through closeRealm. Most reads copy the managed rows field by field into
 * new plain objects before closing, so callers get detached values. The purifier, heater and
 * freezer reads and writes run as LoadingAsyncTask jobs. Those reads pass their result to a
 * ResultListener from onPostExecute, and pass null when no row has the given id.
 */
package com.obsavio.iwater.models.http.dao;

import android.text.TextUtils;

import com.obsavio.iwater.base.dao.TBaseRealmDao;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.FSTModel;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.models.PAModel;
import com.obsavio.iwater.models.UserModelV2;
import com.obsavio.iwater.models.ifreezer.Freezer;
import com.obsavio.iwater.models.iheater.HeaterHistoryModel;
import com.obsavio.iwater.models.iheater.HeaterHistoryRealm;
import com.obsavio.iwater.models.iheater.HeaterPAModel;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;
import com.obsavio.iwater.models.iwater.WaterHistoryRealm;
import com.obsavio.iwater.models.responseDevice.ResSchedule;
import com.obsavio.iwater.utils.LoadingAsyncTask;
import com.obsavio.iwater.utils.log.TLog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Declares no fields. Each data method reaches storage through getRealm, closeRealm or
 * copyToRealmOrUpdate, all inherited from TBaseRealmDao.
 */
public class DBHelperImpl extends TBaseRealmDao implements DaoHelper {

    /**
     * The injector builds this DAO through this constructor, which does nothing beyond the
     * superclass constructor.
     */
    @Inject
    public DBHelperImpl() {
        super();
    }

    /**
     * Upserts a device by id. The existing row's color is copied onto the incoming model first, so
     * a refresh from the server does not overwrite it. The lookup matches on id alone, whatever
     * the username.
     */
    @Override
    public void saveDevice(DeviceModel deviceModel) {
        DeviceModel model = getRealm().where(DeviceModel.class).equalTo("id", deviceModel.getId()).findFirst();
        if (model != null) {
            deviceModel.setColor(model.getColor()); // keep color local
        }
        // The incoming object itself is passed to the inherited helper, so the color copied above
        // is part of what gets written.
        copyToRealmOrUpdate(deviceModel);
    }

    /**
     * Returns a new detached DeviceModel for the row that matches both userName and id, or null if
     * there is none. Only the IP address, name, custom name, token, model, username and list index
     * are copied. Id, color, filter count and the added and edit flags keep their defaults in the
     * result, unlike in fetchDeviceInLocal.
     */
    @Override
    public DeviceModel fetchDeviceInLocalById(String userName, String id) {
        DeviceModel deviceModel = getRealm().where(DeviceModel.class).equalTo("userName", userName).equalTo("id", id).findFirst();
        DeviceModel deviceResult = null;
        if (deviceModel != null) {
            deviceResult = new DeviceModel();
            deviceResult.setIpAddress(deviceModel.getIpAddress());
            deviceResult.setName(deviceModel.getName());
            deviceResult.setCustomName(deviceModel.getCustomName());
            deviceResult.setToken(deviceModel.getToken());
            deviceResult.setModel(deviceModel.getModel());
            deviceResult.setUserName(deviceModel.getUserName());
            deviceResult.setIndexInList(deviceModel.getIndexInList());
        }
        return deviceResult;
    }

    /**
     * Copies the color to every DeviceModel row with this id, for all users, and then sets
     * connectInternet on the history row that matches the device type. The flag is the inverse of
     * isDisconnect, so a device reported as disconnected is stored as not connected.
     */
    @Override
    public void updateStatusDevice(String id, DeviceModel deviceModel) {
        Realm realm = getRealm();

        RealmResults<DeviceModel> results = realm.where(DeviceModel.class).equalTo("id", id).findAll();
        // Opening the transaction only when none is running lets the color updates and the history
        // update below commit together.
        if (!realm.isInTransaction()) realm.beginTransaction();
        for (DeviceModel item : results) {
            item.setColor(deviceModel.getColor());
        }

        // Each known type commits in its own case after its history update. If the history row is
        // missing, only the color changes are committed.
        switch (deviceModel.getTypeDevice()) {
            case WATER_HEATER:
                HeaterHistoryRealm heaterHistoryRealm = realm.where(HeaterHistoryRealm.class).equalTo("id", id).findFirst();
                if (heaterHistoryRealm != null) {
                    heaterHistoryRealm.setConnectInternet(!deviceModel.isDisconnect());
                }
                realm.commitTransaction();
                break;
            case WATER_PURIFIER:
                WaterHistoryRealm waterHistoryRealm = realm.where(WaterHistoryRealm.class).equalTo("id", id).findFirst();
                if (waterHistoryRealm != null) {
                    waterHistoryRealm.setConnectInternet(!deviceModel.isDisconnect());
                }
                realm.commitTransaction();
                break;
            case FREEZER:
                Freezer freezer = realm.where(Freezer.class).equalTo("id", id).findFirst();
                if (freezer != null) {
                    freezer.setConnectInternet(!deviceModel.isDisconnect());
                }
                realm.commitTransaction();
                break;
            default:
                break;
        }

        closeRealm(realm);
    }

    /**
     * Lists every device of userName as a detached copy, in Realm result order. An unknown user
     * gives an empty list rather than null. Each copy carries the id, token, color, names, filter
     * count, username, the added and edit flags, IP address, model and list index.
     */
    @Override
    public List<DeviceModel> fetchDeviceInLocal(String userName) {
        List<DeviceModel> list = new ArrayList<>();
        Realm realm = getRealm();
        DeviceModel deviceModel;
        RealmResults<DeviceModel> results = realm.where(DeviceModel.class).equalTo("userName", userName).findAll();
        for (DeviceModel item : results) {
            deviceModel = new DeviceModel();
            deviceModel.setId(item.getId());
            deviceModel.setToken(item.getToken());
            deviceModel.setColor(item.getColor());
            deviceModel.setName(item.getName());
            deviceModel.setCustomName(item.getCustomName());
            deviceModel.setNumberFilter(item.getNumberFilter());
            deviceModel.setUserName(item.getUserName());
            deviceModel.setAdded(item.isAdded());
            deviceModel.setIpAddress(item.getIpAddress());
            deviceModel.setModel(item.getModel());
            deviceModel.setShowEditAndDelete(item.isShowEditAndDelete());
            deviceModel.setIndexInList(item.getIndexInList());
            list.add(deviceModel);
        }
        // Closing comes after the loop because managed results can no longer be read once their
        // Realm is closed, and every field has already been copied out.
        closeRealm(realm);
        return list;
    }

    /**
     * Deletes the one device row that matches both userName and id. When nothing matches, the
     * method only opens and closes the Realm and writes nothing.
     */
    @Override
    public void deleteDeviceInLocal(String userName, String id) {
        Realm realm = getRealm();
        RealmResults<DeviceModel> results = realm.where(DeviceModel.class).findAll();
        // The username and id filter runs on the full DeviceModel result set. The first row with
        // both values equal is the one removed.
        DeviceModel deviceModel = results.where().equalTo("userName", userName).equalTo("id", id).findFirst();
        if (deviceModel != null) {
            if (!realm.isInTransaction()) realm.beginTransaction();
            deviceModel.deleteFromRealm();
            realm.commitTransaction();
        }
        closeRealm(realm);
    }

    /**
     * Removes every device of userName in one transaction. With no matches, the transaction
     * commits without deleting anything. Other users' devices and all history rows are left as
     * they are.
     */
    @Override
    public void deleteAllDevice(String userName) {
        Realm realm = getRealm();
        RealmResults<DeviceModel> results = realm.where(DeviceModel.class).equalTo("userName", userName).findAll();
        if (!realm.isInTransaction()) realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();
        closeRealm(realm);
    }

    /**
     * Changes only the custom name of the row that matches both id and userName. Every other field
     * of the passed model is ignored.
     */
    @Override
    public void changeNameDeviceInLocal(DeviceModel deviceModel) {
        Realm realm = getRealm();
        realm.beginTransaction();
        DeviceModel device = realm.where(DeviceModel.class).equalTo("id", deviceModel.getId()).equalTo("userName", deviceModel.getUserName()).findFirst();
        if (device != null) {
            device.setCustomName(deviceModel.getCustomName());
        }
        realm.commitTransaction();
        closeRealm(realm);
    }

    /**
     * Updates the stored profile in place when a user with the same username exists. Otherwise the
     * whole incoming object goes through copyToRealmOrUpdate.
     */
    @Override
    public void saveUser(UserModelV2 user) {
        Realm realm = getRealm();

        if (!realm.isInTransaction()) realm.beginTransaction();

        UserModelV2 userModel = realm.where(UserModelV2.class)
                .equalTo("username", user.getUsername()).findFirst();
        // The in-place path keeps the stored id and username and overwrites the profile fields
        // below from user, including latestNotificationId.
        if (userModel != null) {
            userModel.setId(userModel.getId());
            userModel.setFirstName(user.getFirstName());
            userModel.setLastName(user.getLastName());
            userModel.setEmail(user.getEmail());
            userModel.setActivated(user.getActivated());
            userModel.setLangKey(user.getLangKey());
            userModel.setImageUrl(user.getImageUrl());
            userModel.setResetDate(user.getResetDate());
            userModel.setFullname(user.getFullname());
            userModel.setStatus(user.getStatus());
            userModel.setPhonenumber(user.getPhonenumber());
            userModel.setAddress(user.getAddress());
            userModel.setGender(user.getGender());
            userModel.setBirthday(user.getBirthday());
            userModel.setLatestNotificationId(user.getLatestNotificationId());
            realm.commitTransaction();
            closeRealm(realm);
        } else {
            // A username not yet stored is written as a new row through the inherited helper.
            copyToRealmOrUpdate(user);
        }
    }

    /**
     * fetch user info in local by username.
     *
     * @param username username.
     * @return a detached copy of the stored UserModelV2.
     */
    @Override
    public UserModelV2 getInforUser(String username) {
        // The lookup is by exact username. The fields below are copied into a new object before
        // the Realm is closed, so the caller never holds a managed row.
        Realm realm = getRealm();
        UserModelV2 model = realm.where(UserModelV2.class).equalTo("username", username).findFirst();
        UserModelV2 m = new UserModelV2();
        m.setId(model.getId());
        m.setActivated(model.getActivated());
        m.setFirstName(model.getFirstName());
        m.setImageUrl(model.getImageUrl());
        m.setLangKey(model.getLangKey());
        m.setLatestNotificationId(model.getLatestNotificationId());
        m.setResetDate(model.getResetDate());
        m.setUsername(model.getUsername());
        m.setStatus(model.getStatus());
        m.setFullname(model.getFullname());
        m.setGender(model.getGender());
        m.setEmail(model.getEmail());
        m.setBirthday(model.getBirthday());
        m.setAddress(model.getAddress());
        m.setPhonenumber(model.getPhonenumber());
        closeRealm(realm);

        return m;
    }

    /**
     * Sets the model string on the first device whose token matches. With no match, the
     * transaction commits with no change.
     */
    @Override
    public void updateModelIWater(String token, String model) {
        Realm realm = getRealm();

        if (!realm.isInTransaction()) realm.beginTransaction();
        DeviceModel deviceModel = realm.where(DeviceModel.class).equalTo("token", token).findFirst();
        if (deviceModel != null) deviceModel.setModel(model);

        realm.commitTransaction();
        closeRealm(realm);
    }

    /**
     * Stores a notification under userName. An existing row with the same userName and id has
     * every listed field overwritten from notiModel. Otherwise notiModel itself is upserted. A
     * null notification is ignored.
     */
    @Override
    public void updateNoti(String userName, NotiDetailModel notiModel) {
        if (notiModel == null) return;

        // The username is stamped on the incoming model first, so the new-row branch stores it
        // under userName, and the update branch copies the same value back in setUserName.
        notiModel.setUserName(userName);

        Realm realm = getRealm();
        NotiDetailModel notiModelControl = realm.where(NotiDetailModel.class)
                .equalTo("userName", userName).equalTo("id", notiModel.getId()).findFirst();
        if (!realm.isInTransaction()) realm.beginTransaction();
        if (notiModelControl != null) {
            notiModelControl.setTitle(notiModel.getTitle());
            notiModelControl.setContent(notiModel.getContent());
            notiModelControl.setCreateAt(notiModel.getCreateAt());
            notiModelControl.setUpdateAt(notiModel.getUpdateAt());
            notiModelControl.setName(notiModel.getName());
            notiModelControl.setEpoch(notiModel.getEpoch());
            notiModelControl.setWasRead(notiModel.isWasRead());
            notiModelControl.setWasDelete(notiModel.isWasDelete());
            notiModelControl.setUserName(notiModel.getUserName());
            notiModelControl.setFCM(notiModel.isFCM());
            notiModelControl.setType(notiModel.getType());
            notiModelControl.setDve(notiModel.getDve());
            notiModelControl.setIdDev(notiModel.getIdDev());
            // The setters above already change the managed row inside the open transaction. This
            // call passes that same managed object back in.
            realm.copyToRealmOrUpdate(notiModelControl);
        } else realm.copyToRealmOrUpdate(notiModel);

        realm.commitTransaction();
        closeRealm(realm);
    }

    /**
     * Returns detached copies of userName's notifications that are not soft-deleted, read and
     * unread alike. The username on each copy comes from the argument.
     */
    @Override
    public List<NotiDetailModel> fetchNoti(String userName) {
        List<NotiDetailModel> list = new ArrayList<>();
        Realm realm = getRealm();
        NotiDetailModel notiDetailModelItem;
        RealmResults<NotiDetailModel> results = realm.where(NotiDetailModel.class)
                .equalTo("userName", userName)
                .equalTo("wasDelete", false)
                .findAll();
        for (NotiDetailModel item : results) {
            notiDetailModelItem = new NotiDetailModel();
            notiDetailModelItem.setId(item.getId());
            notiDetailModelItem.setTitle(item.getTitle());
            notiDetailModelItem.setContent(item.getContent());
            notiDetailModelItem.setCreateAt(item.getCreateAt());
            notiDetailModelItem.setUpdateAt(item.getUpdateAt());
            notiDetailModelItem.setName(item.getName());
            notiDetailModelItem.setEpoch(item.getEpoch());
            notiDetailModelItem.setWasRead(item.isWasRead());
            notiDetailModelItem.setWasDelete(item.isWasDelete());
            notiDetailModelItem.setUserName(userName);
            notiDetailModelItem.setFCM(item.isFCM());
            notiDetailModelItem.setType(item.getType());
            notiDetailModelItem.setDve(item.getDve());
            notiDetailModelItem.setIdDev(item.getIdDev());

            list.add(notiDetailModelItem);
        }
        closeRealm(realm);
        // The detached list is reversed after the Realm is closed. For example, if the query
        // yields ids 1, 2 and 3, the caller gets 3, 2 and 1.
        Collections.reverse(list);

        return list;
    }

    /**
     * Soft delete. The row stays in Realm with wasDelete set, which hides it from fetchNoti and
     * totalNotiUnread. wasRead is also set, so the row cannot count as unread. Both the username
     * and the id of noti must match a stored row, otherwise nothing changes.
     */
    @Override
    public void deleteNotifi(NotiDetailModel noti) {
        Realm realm = getRealm();
        NotiDetailModel model = realm.where(NotiDetailModel.class)
                .equalTo("userName", noti.getUserName()).equalTo("id", noti.getId()).findFirst();
        if (model != null) {
            if (!realm.isInTransaction()) realm.beginTransaction();
            model.setWasDelete(true);
            model.setWasRead(true);
            realm.copyToRealmOrUpdate(model);
            realm.commitTransaction();
        }
        closeRealm(realm);
    }

    /**
     * Marks the matching notification as read. If it was unread and not deleted, totalNotiUnread
     * drops by one. A missing row changes nothing.
     */
    @Override
    public void updateNotifiReaded(NotiDetailModel notiDetailModel) {
        Realm realm = getRealm();
        NotiDetailModel notiDetailModelControl = realm.where(NotiDetailModel.class)
                .equalTo("userName", notiDetailModel.getUserName()).equalTo("id", notiDetailModel.getId()).findFirst();
        if (notiDetailModelControl != null) {
            if (!realm.isInTransaction()) realm.beginTransaction();
            notiDetailModelControl.setWasRead(true);
            realm.copyToRealmOrUpdate(notiDetailModelControl);
            realm.commitTransaction();
        }
        closeRealm(realm);
    }

    /**
     * Merges a purifier status into its WaterHistoryRealm row inside a LoadingAsyncTask job, and
     * creates the row for a new id. An incoming field overwrites the stored one only when it
     * carries a value: strings must be non-empty and numbers non-zero, so partial updates keep
     * earlier values. For example, a message with only rssi -60 and an empty ssid updates rssi and
     * leaves the stored ssid unchanged.
     */
    @Override
    public void updateIWaterData(final WaterHistoryModel water) {
        new LoadingAsyncTask<Void, Void, Void>(false) {
            @Override
            protected Void doJobInTask(Void... params) {
                Realm realm = getRealm();

                WaterHistoryRealm waterHistoryRealm = realm.where(WaterHistoryRealm.class).equalTo("id", water.getId()).findFirst();
                if (!realm.isInTransaction()) realm.beginTransaction();
                // A new unmanaged row gets only its id here. The rest is filled by the same merge
                // rules as an existing row, and copyToRealmOrUpdate writes it at the end.
                if(waterHistoryRealm == null){
                    waterHistoryRealm = new WaterHistoryRealm();
                    waterHistoryRealm.setId(water.getId());
                }

                String type = water.getType();
                if (!TextUtils.isEmpty(type)) waterHistoryRealm.setType(type);
                long time = water.getTime();
                // Zero counts as absent for time and rssi, so a reported zero leaves the stored
                // value unchanged.
                if (time != 0) waterHistoryRealm.setTime(time);
                String WQ = water.getWQ();
                if (!TextUtils.isEmpty(WQ)) waterHistoryRealm.setWQ(WQ);
                int rssi = water.getRssi();
                if (rssi != 0) waterHistoryRealm.setRssi(rssi);
                String ssid = water.getSsid();
                if (!TextUtils.isEmpty(ssid)) waterHistoryRealm.setSsid(ssid);

                // the filter count is only stored when PA or FST data came along
                boolean releaseRealm = false;
                // PA values go to the Pa-prefixed columns. A null PA leaves all of them untouched
                // and does not set releaseRealm.
                PAModel paModel = water.getPA();
                if (paModel != null) {
                    String DRT = paModel.getDRT();
                    if (!TextUtils.isEmpty(DRT)) waterHistoryRealm.setPaDRT(DRT);
                    String PRT = paModel.getPRT();
                    if (!TextUtils.isEmpty(PRT)) waterHistoryRealm.setPaPRT(PRT);
                    String PST = paModel.getPST();
                    if (!TextUtils.isEmpty(PST)) waterHistoryRealm.setPaPST(PST);
                    String F1 = paModel.getF1();
                    if (!TextUtils.isEmpty(F1)) waterHistoryRealm.setPaF1(F1);
                    String F2 = paModel.getF2();
                    if (!TextUtils.isEmpty(F2)) waterHistoryRealm.setPaF2(F2);
                    String F3 = paModel.getF3();
                    if (!TextUtils.isEmpty(F3)) waterHistoryRealm.setPaF3(F3);
                    String F5 = paModel.getF5();
                    if (!TextUtils.isEmpty(F5)) waterHistoryRealm.setPaF5(F5);
                    String F6 = paModel.getF6();
                    if (!TextUtils.isEmpty(F6)) waterHistoryRealm.setPaF6(F6);
                    String F7 = paModel.getF7();
                    if (!TextUtils.isEmpty(F7)) waterHistoryRealm.setPaF7(F7);
                    String F8 = paModel.getF8();
                    if (!TextUtils.isEmpty(F8)) waterHistoryRealm.setPaF8(F8);
                    String F9 = paModel.getF9();
                    if (!TextUtils.isEmpty(F9)) waterHistoryRealm.setPaF9(F9);
                    String RO = paModel.getRO();
                    if (!TextUtils.isEmpty(RO)) waterHistoryRealm.setPaRO(RO);
                    String FI = paModel.getFI();
                    if (!TextUtils.isEmpty(FI)) waterHistoryRealm.setPaFI(FI);
                    String FO = paModel.getFO();
                    if (!TextUtils.isEmpty(FO)) waterHistoryRealm.setPaFO(FO);
                    String FIT = paModel.getFIT();
                    if (!TextUtils.isEmpty(FIT)) waterHistoryRealm.setPaFIT(FIT);
                    String VH = paModel.getVH();
                    if (!TextUtils.isEmpty(VH)) waterHistoryRealm.setPaVH(VH);
                    String FOT = paModel.getFOT();
                    if (!TextUtils.isEmpty(FOT)) waterHistoryRealm.setPaFOT(FOT);
                    String TDO = paModel.getTDO();
                    if (!TextUtils.isEmpty(TDO)) waterHistoryRealm.setPaTDO(TDO);
                    String TPO = paModel.getTPO();
                    if (!TextUtils.isEmpty(TPO)) waterHistoryRealm.setPaTPO(TPO);
                    String FTM = paModel.getFTM();
                    if (!TextUtils.isEmpty(FTM)) waterHistoryRealm.setPaFTM(FTM);
                    String TDI = paModel.getTDI();
                    if (!TextUtils.isEmpty(TDI)) waterHistoryRealm.setPaTDI(TDI);
                    String TPI = paModel.getTPI();
                    if (!TextUtils.isEmpty(TPI)) waterHistoryRealm.setPaTPI(TPI);
                    String DVE = paModel.getDVE();
                    if (!TextUtils.isEmpty(DVE)) waterHistoryRealm.setPaDVE(DVE);

                    releaseRealm = true;
                }

                // FST values go to the Fst-prefixed columns. Either PA or FST being present is
                // enough to allow numFlt below.
                FSTModel fstModel = water.getFST();
                if (fstModel != null) {
                    String F1 = fstModel.getF1();
                    if (!TextUtils.isEmpty(F1)) waterHistoryRealm.setFstF1(F1);
                    String F2 = fstModel.getF2();
                    if (!TextUtils.isEmpty(F2)) waterHistoryRealm.setFstF2(F2);
                    String F3 = fstModel.getF3();
                    if (!TextUtils.isEmpty(F3)) waterHistoryRealm.setFstF3(F3);
                    String F5 = fstModel.getF5();
                    if (!TextUtils.isEmpty(F5)) waterHistoryRealm.setFstF5(F5);
                    String F6 = fstModel.getF6();
                    if (!TextUtils.isEmpty(F6)) waterHistoryRealm.setFstF6(F6);
                    String F7 = fstModel.getF7();
                    if (!TextUtils.isEmpty(F7)) waterHistoryRealm.setFstF7(F7);
                    String F8 = fstModel.getF8();
                    if (!TextUtils.isEmpty(F8)) waterHistoryRealm.setFstF8(F8);
                    String F9 = fstModel.getF9();
                    if (!TextUtils.isEmpty(F9)) waterHistoryRealm.setFstF9(F9);
                    String RO = fstModel.getRO();
                    if (!TextUtils.isEmpty(RO)) waterHistoryRealm.setFstRO(RO);

                    releaseRealm = true;
                }

                // Any status received through this method marks the device as online.
                // updateStatusDevice is the method that can set this flag back to false.
                waterHistoryRealm.setConnectInternet(true);

                int numFlt = water.getNumFlt();
                // For example, numFlt 5 with only FST present is stored. numFlt 5 with neither PA
                // nor FST, or numFlt 0, leaves the stored count unchanged.
                if (numFlt != 0 && releaseRealm) waterHistoryRealm.setNumFlt(numFlt);

                // The inherited helper writes the merged row, whether it was just created or
                // already managed.
                copyToRealmOrUpdate(waterHistoryRealm);

                return null;
            }
        }.execute();
    }

    /**
     * Reads the purifier row for idDevice in a LoadingAsyncTask job and passes a detached
     * WaterHistoryModel to listener.onResult from onPostExecute. A null listener returns before
     * any task starts, but the timing line is still logged first.
     */
    @Override
    public void fetchIWaterData(final String idDevice, final ResultListener listener) {
        TLog.d("fetchIWaterData time: " + System.currentTimeMillis());
        if (listener == null) return;
        new LoadingAsyncTask<Void, Void, WaterHistoryModel>(false) {
            @Override
            protected WaterHistoryModel doJobInTask(Void... voids) {
                Realm realm = getRealm();
                // now return data from local
                WaterHistoryRealm waterHistoryRealm = realm.where(WaterHistoryRealm.class).equalTo("id", idDevice).findFirst();
                // The Realm is also closed on this early return, and null is what the listener
                // then receives.
                if (waterHistoryRealm == null) {
                    closeRealm(realm);
                    return null;
                }

                WaterHistoryModel history = new WaterHistoryModel();
                history.setId(waterHistoryRealm.getId());
                history.setType(waterHistoryRealm.getType());
                history.setTime(waterHistoryRealm.getTime());
                history.setWQ(waterHistoryRealm.getWQ());
                history.setRssi(waterHistoryRealm.getRssi());
                history.setSsid(waterHistoryRealm.getSsid());
                history.setNumFlt(waterHistoryRealm.getNumFlt());

                // The PA and FST objects are built every time, even for a row that never received
                // that data. The listener therefore always sees non-null PA and FST holding
                // whatever the columns contain.
                PAModel paModel = new PAModel();
                paModel.setDRT(waterHistoryRealm.getPaDRT());
                paModel.setPRT(waterHistoryRealm.getPaPRT());
                paModel.setPST(waterHistoryRealm.getPaPST());
                paModel.setF1(waterHistoryRealm.getPaF1());
                paModel.setF2(waterHistoryRealm.getPaF2());
                paModel.setF3(waterHistoryRealm.getPaF3());
                paModel.setF5(waterHistoryRealm.getPaF5());
                paModel.setF6(waterHistoryRealm.getPaF6());
                paModel.setF7(waterHistoryRealm.getPaF7());
                paModel.setF8(waterHistoryRealm.getPaF8());
                paModel.setF9(waterHistoryRealm.getPaF9());
                paModel.setRO(waterHistoryRealm.getPaRO());
                paModel.setFI(waterHistoryRealm.getPaFI());
                paModel.setFO(waterHistoryRealm.getPaFO());
                paModel.setFIT(waterHistoryRealm.getPaFIT());
                paModel.setVH(waterHistoryRealm.getPaVH());
                paModel.setFOT(waterHistoryRealm.getPaFOT());
                paModel.setTDO(waterHistoryRealm.getPaTDO());
                paModel.setTPO(waterHistoryRealm.getPaTPO());
                paModel.setFTM(waterHistoryRealm.getPaFTM());
                paModel.setTDI(waterHistoryRealm.getPaTDI());
                paModel.setTPI(waterHistoryRealm.getPaTPI());
                paModel.setDVE(waterHistoryRealm.getPaDVE());

                history.setPA(paModel);

                // fst model
                FSTModel fstModel = new FSTModel();
                fstModel.setF1(waterHistoryRealm.getFstF1());
                fstModel.setF2(waterHistoryRealm.getFstF2());
                fstModel.setF3(waterHistoryRealm.getFstF3());
                fstModel.setF5(waterHistoryRealm.getFstF5());
                fstModel.setF6(waterHistoryRealm.getFstF6());
                fstModel.setF7(waterHistoryRealm.getFstF7());
                fstModel.setF8(waterHistoryRealm.getFstF8());
                fstModel.setF9(waterHistoryRealm.getFstF9());
                fstModel.setRO(waterHistoryRealm.getFstRO());

                history.setFST(fstModel);

                // connectInternet reflects the last write: true after updateIWaterData, or
                // whatever updateStatusDevice set.
                history.setConnectInternet(waterHistoryRealm.isConnectInternet());

                closeRealm(realm);

                return history;
            }

            @Override
            protected void onPostExecute(WaterHistoryModel history) {
                super.onPostExecute(history);
                listener.onResult(history);
            }
        }.execute();
    }

    /**
     * Heater version of updateIWaterData. It creates the row by id if missing, copies only
     * non-empty strings and non-zero numbers, marks the device connected, then upserts. The heater
     * PA block has three values and there is no filter count, so no flag like releaseRealm is
     * used.
     */
    @Override
    public void updateIHeaterData(final HeaterHistoryModel heater) {
        new LoadingAsyncTask<Void, Void, Void>(false) {
            @Override
            protected Void doJobInTask(Void... params) {
                Realm realm = getRealm();

                HeaterHistoryRealm heaterHistoryRealm = realm.where(HeaterHistoryRealm.class)
                        .equalTo("id", heater.getId()).findFirst();
                if (!realm.isInTransaction()) realm.beginTransaction();
                if(heaterHistoryRealm == null){
                    heaterHistoryRealm = new HeaterHistoryRealm();
                    heaterHistoryRealm.setId(heater.getId());
                }

                String type = heater.getType();
                if (!TextUtils.isEmpty(type)) heaterHistoryRealm.setType(type);
                long time = heater.getTime();
                if (time != 0) heaterHistoryRealm.setTime(time);
                String Dsts = heater.getDsts();
                if (!TextUtils.isEmpty(Dsts)) heaterHistoryRealm.setDsts(Dsts);
                int rssi = heater.getRssi();
                if (rssi != 0) heaterHistoryRealm.setRssi(rssi);
                String ssid = heater.getSsid();
                if (!TextUtils.isEmpty(ssid)) heaterHistoryRealm.setSsid(ssid);
                String state = heater.getState();
                if (!TextUtils.isEmpty(state)) heaterHistoryRealm.setState(state);
                String err = heater.getError();
                // The model's error value is stored in the Err column.
                if (!TextUtils.isEmpty(err)) heaterHistoryRealm.setErr(err);
                String etmp = heater.getEtmp();
                if (!TextUtils.isEmpty(etmp)) heaterHistoryRealm.setEtmp(etmp);
                String value = heater.getValue();
                if (!TextUtils.isEmpty(value)) heaterHistoryRealm.setValue(value);

                HeaterPAModel paModel = heater.getPA();
                if (paModel != null) {
                    String hrt = paModel.getHRT();
                    if (!TextUtils.isEmpty(hrt)) heaterHistoryRealm.setPaHRT(hrt);
                    String hst = paModel.getHST();
                    if (!TextUtils.isEmpty(hst)) heaterHistoryRealm.setPaHST(hst);
                    String t0 = paModel.getT0();
                    if (!TextUtils.isEmpty(t0)) heaterHistoryRealm.setPaT0(t0);
                }
                // As with the purifier, receiving any heater status marks the device as online.
                heaterHistoryRealm.setConnectInternet(true);

                copyToRealmOrUpdate(heaterHistoryRealm);
                return null;
            }
        }.execute();
    }

    /**
     * Heater version of fetchIWaterData. A null listener returns before any work, and an unknown
     * id gives null in onResult. Otherwise the listener gets a detached HeaterHistoryModel whose
     * PA object is always present.
     */
    @Override
    public void fetchIHeaterData(final String idDevice, final ResultListener listener) {
        if (listener == null) return;
        new LoadingAsyncTask<Void, Void, HeaterHistoryModel>(false) {
            @Override
            protected HeaterHistoryModel doJobInTask(Void... voids) {

                // now return data from local
                Realm realm = getRealm();
                HeaterHistoryRealm heaterHistoryRealm = realm.where(HeaterHistoryRealm.class).equalTo("id", idDevice).findFirst();
                if (heaterHistoryRealm == null) {
                    closeRealm(realm);
                    return null;
                }

                HeaterHistoryModel history = new HeaterHistoryModel();
                // The id comes from the argument rather than the row. The query matched on it, so
                // the two are equal.
                history.setId(idDevice);
                history.setType(heaterHistoryRealm.getType());
                history.setTime(heaterHistoryRealm.getTime());
                history.setDsts(heaterHistoryRealm.getDsts());
                history.setRssi(heaterHistoryRealm.getRssi());
                history.setSsid(heaterHistoryRealm.getSsid());
                history.setState(heaterHistoryRealm.getState());
                history.setError(heaterHistoryRealm.getErr());
                history.setEtmp(heaterHistoryRealm.getEtmp());
                history.setValue(heaterHistoryRealm.getValue());

                HeaterPAModel paModel = new HeaterPAModel();
                paModel.setHRT(heaterHistoryRealm.getPaHRT());
                paModel.setHST(heaterHistoryRealm.getPaHST());
                paModel.setT0(heaterHistoryRealm.getPaT0());
                history.setPA(paModel);

                history.setConnectInternet(heaterHistoryRealm.isConnectInternet());

                closeRealm(realm);
                return history;
            }

            @Override
            protected void onPostExecute(HeaterHistoryModel history) {
                super.onPostExecute(history);
                listener.onResult(history);
            }
        }.execute();
    }

    /**
     * Upserts the whole schedule object through the inherited helper, on the calling thread rather
     * than in a task.
     */
    @Override
    public void updateSchedulesIHeaterToDao(ResSchedule schedule) {
        copyToRealmOrUpdate(schedule);
    }

    /**
     * Returns a detached copy of the schedule stored under idDevice, or null. copyFromRealm copies
     * the object and the objects it links to, so nested schedule data is still readable after
     * closeRealm.
     */
    @Override
    public ResSchedule fetchSchedule(String idDevice) {
        Realm realm = getRealm();
        ResSchedule data = realm.where(ResSchedule.class).equalTo("id", idDevice).findFirst();
        if (data != null) data = realm.copyFromRealm(data);
        closeRealm(realm);
        return data;
    }

    /**
     * The freezer object is passed whole to copyToRealmOrUpdate inside a task. There are no
     * per-field empty checks and no connectInternet marking, unlike the purifier and heater
     * updates.
     */
    @Override
    public void updateFreezer(final Freezer freezer) {
        new LoadingAsyncTask<Void, Void, Void>(false) {
            @Override
            protected Void doJobInTask(Void... params) {
                copyToRealmOrUpdate(freezer);
                return null;
            }
        }.execute();
    }

    /**
     * Same listener flow as fetchIWaterData, for freezer rows. Only the fields copied below are
     * set on the result; every other Freezer field keeps its default.
     */
    @Override
    public void fetchFreezerData(final String id, final ResultListener listener) {
        if (listener == null) return;
        new LoadingAsyncTask<Void, Void, Freezer>(false) {
            @Override
            protected Freezer doJobInTask(Void... voids) {
                // now return data from local
                Realm realm = getRealm();
                Freezer freezerLocal = realm.where(Freezer.class).equalTo("id", id).findFirst();
                if (freezerLocal == null) {
                    closeRealm(realm);
                    return null;
                }

                Freezer freezer = new Freezer();
                freezer.setId(freezerLocal.getId());
                freezer.setAbbrName(freezerLocal.getAbbrName());
                freezer.setFQ(freezerLocal.getFQ());

                freezer.setPaD1(freezerLocal.getPaD1());
                freezer.setPaD2(freezerLocal.getPaD2());
                freezer.setPaDRT(freezerLocal.getPaDRT());
                freezer.setPaDVE(freezerLocal.getPaDVE());
                freezer.setPaIRM(freezerLocal.getPaIRM());
                freezer.setPaCP(freezerLocal.getPaCP());
                freezer.setPaPRT(freezerLocal.getPaPRT());
                freezer.setPaPST(freezerLocal.getPaPST());
                freezer.setPaPT(freezerLocal.getPaPT());
                freezer.setPaPTM(freezerLocal.getPaPTM());
                freezer.setPaPW(freezerLocal.getPaPW());
                freezer.setPaPWT(freezerLocal.getPaPWT());
                freezer.setPaT1(freezerLocal.getPaT1());
                freezer.setPaT2(freezerLocal.getPaT2());

                freezer.setRssi(freezerLocal.getRssi());
                freezer.setTime(freezerLocal.getTime());
                freezer.setSsid(freezerLocal.getSsid());
                freezer.setType(freezerLocal.getType());

                closeRealm(realm);
                return freezer;
            }

            @Override
            protected void onPostExecute(Freezer freezer) {
                super.onPostExecute(freezer);
                listener.onResult(freezer);
            }
        }.execute();
    }

    /**
     * Counts userName's notifications that are neither read nor soft-deleted. For example, five
     * stored rows with two read and one deleted through deleteNotifi give 2, because deleteNotifi
     * also marks its row as read.
     */
    @Override
    public int totalNotiUnread(String userName) {
        Realm realm = getRealm();
        RealmResults<NotiDetailModel> unreadNoties = realm.where(NotiDetailModel.class)
                .equalTo("userName", userName).equalTo("wasRead", false).equalTo("wasDelete", false).findAll();
        // Realm's findAll returns an empty result rather than null when nothing matches, so no
        // matches gives 0 through size().
        int total = unreadNoties != null ? unreadNoties.size() : 0;
        closeRealm(realm);
        return total;
    }

    /**
     * Looks up one notification by userName and numeric id and returns a detached copy, or null
     * when it is absent. wasRead, wasDelete and userName are not copied, so they keep
     * NotiDetailModel's defaults in the result.
     */
    @Override
    public NotiDetailModel fetchNotiFCMHandle(String userName, int id) {
        Realm realm = getRealm();
        NotiDetailModel model = realm.where(NotiDetailModel.class)
                .equalTo("userName", userName).equalTo("id", id).findFirst();

        if(model != null){
            NotiDetailModel modelToSave = new NotiDetailModel();
            modelToSave.setId(model.getId());
            modelToSave.setTitle(model.getTitle());
            modelToSave.setContent(model.getContent());
            modelToSave.setCreateAt(model.getCreateAt());
            modelToSave.setUpdateAt(model.getUpdateAt());
            modelToSave.setName(model.getName());
            modelToSave.setEpoch(model.getEpoch());

            modelToSave.setFCM(model.isFCM());
            modelToSave.setType(model.getType());
            modelToSave.setDve(model.getDve());
            modelToSave.setIdDev(model.getIdDev());

            // Each return path closes the Realm itself. This one does so only after the copy has
            // been filled.
            closeRealm(realm);
            return modelToSave;
        }
        closeRealm(realm);
        return null;
    }

    /**
     * Callback for the async fetches. The fetch methods take it as a raw type, so onResult gets
     * the model as an untyped value, or null, and the receiver must cast it.
     */
    public interface ResultListener<T> {
        void onResult(T data);
    }
}
