/*
 * Declares the water dashboard. The presenter loads, refreshes and resets data and changes filter
 * values for a device set by topic and model. The view receives a WaterHistoryModel and the
 * validation and reset outcomes.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;

public interface DashboardIWaterContract {

    interface view extends TBaseView {
        void showInfor(WaterHistoryModel history);
        void isReMaxLowThanMinimum();
        void isReMaxEmpty();
        void resetStatisticsSuccess();
        void resetStatisticsFail();
    }

    interface presenter extends TBasePresenter<view> {
        void getInfo();
        void updateInfor();
        /**
         * Returns the model directly, so callers can read it without waiting for showInfor.
         */
        WaterHistoryModel getHistoryModel();
        /**
         * The filter is picked by an int index and its value arrives as a string. This interface
         * does not bound the index.
         */
        void changeFilter(int filterIndex, String value);
        void setTopic(String topic);
        void setDeviceModel(DeviceModel model);
        void resetStatistics();
        void disconnectDevice();
    }

}
