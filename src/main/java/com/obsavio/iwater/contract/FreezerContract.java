/*
 * Declares the freezer dashboard. The presenter loads, refreshes and resets data for a device set
 * by model and token, and the view receives a Freezer and the reset outcomes.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.ifreezer.Freezer;

public interface FreezerContract {

    interface view extends TBaseView {

        void showInfor(Freezer freezer);
        void resetStatisticsSuccess();
        void resetStatisticsFail();
    }

    interface presenter extends TBasePresenter<view> {

        void getInfo();
        void updateInfor();
        void resetStatistics();
        void disconnectDevice();
        void setDeviceModel(DeviceModel deviceModel);
        /**
         * Where other dashboard contracts take setTopic, this one takes a token.
         */
        void setToken(String token);

    }

}
