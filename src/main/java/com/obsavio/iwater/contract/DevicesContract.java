/*
 * Declares the device list screen. The presenter loads devices remotely or locally, removes,
 * renames and updates them, and handles a notification target. The view gets the list, success and
 * failure callbacks, and a notification detail to show.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.models.request.ReDeleteDevice;

import java.util.List;

public interface DevicesContract {

    interface view extends TBaseView {
        void showDevices(List<DeviceModel> models);
        void checkStatusDevice();
        void deleteDeviceSuccess();
        void deleteDeviceFail();
        void enableRefreshDevices();
        void changeNameDeviceSuccess();
        void changeNameDeviceFail();
        void showDetailNotiSystem(NotiDetailModel model);
    }

    interface presenter extends TBasePresenter<view> {
        void getAllDevice(boolean isRefresh);
        void fetchDeviceInLocal();
        void handlerTargetFCM();
        /**
         * Removal takes a ReDeleteDevice request, while renaming and status updates take a
         * DeviceModel.
         */
        void removeDevice(ReDeleteDevice model);
        void changeNameDevice(DeviceModel model);
        void updateSatusDevice(DeviceModel model);
        /**
         * These two getters return values synchronously instead of through view callbacks.
         */
        String getPassUser();
        String getUserNameCurrent();
    }

}
