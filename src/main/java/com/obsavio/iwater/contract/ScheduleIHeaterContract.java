/*
 * Declares heater schedule management. The presenter loads, deletes, updates and runs schedules
 * and changes modes, and the view receives the list and the outcomes.
 */
package com.obsavio.iwater.contract;

import android.content.Context;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.iheater.ScheduleModel;

import java.util.ArrayList;

public interface ScheduleIHeaterContract {

    interface view extends TBaseView {
        void showSchedule(ArrayList<ScheduleModel> models);
        void updateModeSuccess();
        void runScheduleFail();
        void restoreModeFail();
    }

    interface presenter extends TBasePresenter<view> {
        void getSchedule();
        void offDevice();
        void deleteSchedule(ScheduleModel model);
        void updateSchedule();
        void runSchedule();
        void alwayOn();
        void permanentTemp(String temp);
        /**
         * Unlike the other setTopic methods, this one also takes a Context.
         */
        void setTopic(Context mContext, String topic);
        void setDeviceModel(DeviceModel deviceModel);
        void disConnectDevice();
    }

}
