/*
 * Declares device discovery and pairing. The presenter scans, cancels, sends a Wi-Fi password with
 * a BSSID, and connects a chosen DeviceModel. It also accepts a raw result string through
 * onResult. The view receives scan counts, the found list, each terminal outcome and requests such
 * as opening location services or adding a device manually.
 */
package com.obsavio.iwater.contract;

import android.content.Context;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.DeviceModel;

import java.util.ArrayList;

public interface ConnectNewDeviceContract {

    interface view extends TBaseView {
        void showListDeviceNew(ArrayList<DeviceModel> models);
        void updateTotalDeviceScaned(int totalDevice);
        void scanDeviceDone();
        void cancelCountDown();
        void deviceAlreadyAddFromOtherUser();
        void addDeviceFail();
        void onSendPassWifiDone();
        void startSendPassWifiToDeviceAndScan();
        void updateWifiConnect();
        /**
         * Reports an int together with a flag, and the view gets both from one call.
         */
        void onResultAdd(int lastUseId, boolean isAlready);
        void notFoundDevice();
        void requestOpenGPRS();
        void addManually(DeviceModel model, String ssid);
    }
    interface presenter extends TBasePresenter<view> {
        void scanDevice();
        void cancelSendPassWifi();
        /**
         * This is the only query in the presenter. The other presenter methods return nothing, so
         * their effects can reach the screen only through the view callbacks.
         */
        boolean isScanDone();
        void requestConnectDevice(DeviceModel model, String passwordWifi, boolean isHeaderBar);
        /**
         * Only this method takes an Android Context, and the caller must provide it.
         */
        void sendWifiToDevice(Context context, String passWifi, String bssid);
        void cancelScan();
        void onResult(String result);
    }

}
