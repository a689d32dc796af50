/*
 * Presenter that checks a new or edited heater schedule, merges it with the other schedules and
 * writes the whole list to the device over the local network. It reports success only if the
 * device sends back the same data and checksum. setDeviceModel must run before updateSchedule.
 */
package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.UpdateScheduleIHeaterContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.http.Exception.WebSocketImpl;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.models.requestDevice.ReControlDevice;
import com.obsavio.iwater.models.responseDevice.ResSchedule;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class UpdateScheduleIHeaterOfflineImpl extends TBaseImpl<UpdateScheduleIHeaterContract.view> implements UpdateScheduleIHeaterContract.presenter {
    private DeviceModel mDeviceModel;

    @Inject
    public UpdateScheduleIHeaterOfflineImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setDeviceModel(DeviceModel deviceModel) {
        this.mDeviceModel = deviceModel;
    }

    @Override
    public void setTopic(String topic) {

    }

    @Override
    public void updateSchedule(int position, String name, int fromTime, int toTime, ArrayList<String> selectedDays, ArrayList<ScheduleModel> holdSchedules) {
        // Rejects empty or reversed ranges: from 480 to 480 fails, just as 600 to 480 does.
        if (fromTime >= toTime) {
            mView.intervalFail();
            return;
        }
        // The check gets the position and the full holdSchedules list, before the edited entry is
        // removed below.
        if (KangarooUtils.scheduleIsDuplicate(position, fromTime, toTime, selectedDays, holdSchedules)) {
            mView.scheduleIsDuplicate();
            return;
        } else {
            // When no day is picked, the single day value 7 is added; this writes into the
            // caller's list.
            if (selectedDays.size() == 0) {
                selectedDays.add(String.valueOf(7));
            }
            ArrayList<ScheduleModel> resultSchedule = KangarooUtils.createSchedule(name, fromTime, toTime, selectedDays);
            // -1 means a new schedule; any other value is the index of the entry being replaced,
            // removed from the caller's holdSchedules list.
            if (position != -1) // edit
            {
                holdSchedules.remove(position);
            }

            // New entries come first, followed by the remaining existing ones, and the whole list
            // goes out in one request.
            resultSchedule.addAll(holdSchedules);

            ReControlDevice reSchedule = KangarooUtils.genReUpdateScheduleToDevice(resultSchedule);

            mDataManager.updateScheduleIHeaterOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(),
                    reSchedule,
                    true, new WebSocketImpl.WSListener() {
                        @Override
                        public void onMessage(String text) {
                            ResSchedule result = JsonUtils.jsonToObject(text, ResSchedule.class);
                            if (result != null) {
                                // Success needs both the DAT and the checksum of the reply to
                                // equal those sent; a reply that does not parse also counts as
                                // failure.
                                if (reSchedule.getDAT().equals(result.getDAT()) && reSchedule.getChsum().equals(result.getChsum())){
                                    mView.updateScheduleSuccess();
                                }
                                else {
                                    mView.updateScheduleFail();
                                }
                            }
                            else {
                                mView.updateScheduleFail();
                            }
                        }

                        @Override
                        public void onError(int code) {
                            mView.updateScheduleFail();
                        }
                    });
        }
    }
}
