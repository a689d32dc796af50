/*
 * Declares the local storage the app reads and writes: users looked up by email, each user's
 * devices, notifications with read state and an unread count, per-device history for water, heater
 * and freezer devices, and heater schedules. Device and notification queries return their results
 * directly, while the history fetches hand them to a DBHelperImpl.ResultListener.
 */
package com.obsavio.iwater.models.http.dao;

import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.models.UserModelV2;
import com.obsavio.iwater.models.ifreezer.Freezer;
import com.obsavio.iwater.models.iheater.HeaterHistoryModel;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;
import com.obsavio.iwater.models.responseDevice.ResSchedule;

import java.util.List;

public interface DaoHelper {
    //----------------------------------model user--------------------------------------
    void saveUser(UserModelV2 userModel);

    UserModelV2 getInforUser(String email);

    //----------------------------------model deivec with local--------------------------------------
    void saveDevice(DeviceModel deviceModel);

    List<DeviceModel> fetchDeviceInLocal(String userId);

    /**
     * A single device is found by both user id and device id, so the same device id may be stored
     * under different users.
     */
    DeviceModel fetchDeviceInLocalById(String userId,String deviceId);


    void changeNameDeviceInLocal(DeviceModel deviceModel);

    void deleteDeviceInLocal(String userId,String deviceId);

    void deleteAllDevice(String userId);

    void updateStatusDevice(String userId, DeviceModel deviceModel);

    //---------------------------------Notifications---------------------------------------------
    void updateNotifiReaded(NotiDetailModel notiDetailModel);
    List<NotiDetailModel> fetchNoti(String userId);
    int totalNotiUnread(String userId);
    /**
     * Notifications are looked up by user id together with an int notification id.
     */
    NotiDetailModel fetchNotiFCMHandle(String userId, int notiId);
    void deleteNotifi(NotiDetailModel notiDetailModel);

    //---------------------------------Implements noti---------------------------------------------
    void updateNoti(String userId,NotiDetailModel notiDetailModel);

    //---------------------------------Implements Update Model IWater---------------------------------------------
    void updateModelIWater(String deviceId, String model);

    //---------------------------------Implements IWater---------------------------------------------
    void updateIWaterData(WaterHistoryModel waterHistoryModel);
    /**
     * The result arrives through the callback instead of being returned.
     */
    void fetchIWaterData(String deviceId, DBHelperImpl.ResultListener<WaterHistoryModel> resultListener);

    //---------------------------------Implements IHeater---------------------------------------------
    void updateIHeaterData(HeaterHistoryModel heaterHistoryModel);
    void fetchIHeaterData(String deviceId, DBHelperImpl.ResultListener<HeaterHistoryModel> resultListener);

    //---------------------------------Implements IFreezer---------------------------------------------
    void updateFreezer(Freezer freezer);
    /**
     * Takes the raw ResultListener type, so the element type is not checked at compile time,
     * unlike the water and heater variants.
     */
    void fetchFreezerData(String deviceId, DBHelperImpl.ResultListener resultListener);

    //------------------------------Schedule IHeater Models-------------------------------------------------
    void updateSchedulesIHeaterToDao(ResSchedule resSchedule);
    /**
     * Schedules are keyed by device id alone, with no user id.
     */
    ResSchedule fetchSchedule(String deviceId);
}
