/*
 * Declares the found-devices screen. The presenter sends a password to one device and can close
 * its web socket, and the view is asked for input and shown per-row updates.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.DeviceModel;

public interface DevicesFoundContract {

    interface view extends TBaseView {
        void showInputPassDivice(DeviceModel model, int position);
        void updateDevice(int position, DeviceModel deviceUpdate);
        void syncDeviceSuccess(boolean success);
    }

    interface presenter extends TBasePresenter<view> {
        /**
         * The position travels with the request, and both showInputPassDivice and updateDevice
         * take a position.
         */
        void sendPassToDevice(DeviceModel deviceModel, int position, String pass);
        void closeWebSocket();
    }

}
