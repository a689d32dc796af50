/*
 * Declares offline scanning. The presenter starts, stops and reports the scan state, and the view
 * receives progress and a done signal.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.DeviceModel;

import java.util.ArrayList;

public interface ScanDeviceOfflineContract {

    interface view extends TBaseView {
        /**
         * The count is passed beside the list, and nothing in this contract ties it to the list's
         * size.
         */
        void updateResult(int count, ArrayList<DeviceModel> devices);
        void onScanDone();
    }

    interface presenter extends TBasePresenter<view> {
        void stopScanDevice();
        void scanDevice();
        boolean isScanning();
    }

}
