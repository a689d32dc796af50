/*
 * Declares offline device handling. The presenter registers and unregisters a receiver, searches
 * the LAN and connects with a password, and the view opens one screen for each device kind or
 * reports failures.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.DeviceModel;

import java.util.ArrayList;

public interface DevicesOfflineContract {

    interface view extends TBaseView {
        /**
         * There are three show callbacks, one for each device kind, and each takes the chosen
         * DeviceModel.
         */
        void showIHeater(DeviceModel model);
        void showIWater(DeviceModel model);
        void showIFreezer(DeviceModel model);
        void updateDeviceFound(ArrayList<DeviceModel> models);
        void failAuthen();
        void connectDecviceFail();
    }

    interface presenter extends TBasePresenter<view> {
        void registerReceiver();
        void unRegisterReceiver();
        void findDeviceInLAN();
        void connectDevice(DeviceModel model, String pass);
    }

}
