/*
 * Declares the heater dashboard. The presenter sets the device through setTopic and
 * setDeviceModel, reads and refreshes state, switches modes, and fetches schedules. The view
 * receives a HeaterHistoryModel, a success callback for each mode change, and schedule display
 * triggers.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.iheater.HeaterHistoryModel;
import com.obsavio.iwater.models.iheater.ScheduleModel;

import java.util.ArrayList;

public interface DashboardIHeaterContract {

    interface view extends TBaseView {
        void showInfor(HeaterHistoryModel heaterModel);
        void updateMode();
        void offDeviceSuccess();
        void permanentTempSuccess(String temp);
        void alwayOnSuccess();
        void showSchedule();
        void showNearestSchedule(ScheduleModel model);
        void runScheduleSuccess();
    }

    interface presenter extends TBasePresenter<view> {
        void updateInfor();
        void offDevice();
        void permanentTemp(String temp);
        void alwayOn();
        void getSchedule();
        /**
         * getSchedule returns nothing and can answer only through view callbacks, whereas this
         * method hands the list straight back to its caller.
         */
        ArrayList<ScheduleModel> getScheduleExistInLoacal();
        void setTopic(String topic);
        void setDeviceModel(DeviceModel model);
        void getInforDevice();
        void disconnectDevice();

    }

}
