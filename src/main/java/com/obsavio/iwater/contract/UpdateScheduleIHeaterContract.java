/*
 * Declares editing one heater schedule. The presenter takes the edited fields, and the view gets
 * duplicate, interval, success and failure callbacks.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.iheater.ScheduleModel;

import java.util.ArrayList;

public interface UpdateScheduleIHeaterContract {

    interface view extends TBaseView {
        void scheduleIsDuplicate();
        void updateScheduleSuccess();
        void updateScheduleFail();
        void intervalFail();
    }

    interface presenter extends TBasePresenter<view> {
        /**
         * The existing schedule list is passed alongside the edited fields. scheduleIsDuplicate
         * and intervalFail are the view's rejection callbacks for this call.
         */
        void updateSchedule(int ID, String interval, int hourStart, int hourEnd, ArrayList<String> days, ArrayList<ScheduleModel> model);
        void setTopic(String topic);
        void setDeviceModel(DeviceModel deviceModel);
    }

}
