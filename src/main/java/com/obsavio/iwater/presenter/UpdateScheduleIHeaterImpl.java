/*
 * Validates a new or edited heater schedule entry and sends the full schedule over MQTT on the
 * topic set by setTopic. updateSchedule rejects bad intervals and duplicates. It then builds
 * entries for the new item, drops the item being edited, appends the rest, and keeps what it sent
 * in reSchedule. messageArrived compares the device's echoed DAT and checksum with reSchedule,
 * reports success or failure, and disconnects.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.UpdateScheduleIHeaterContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.models.requestDevice.ReControlDevice;
import com.obsavio.iwater.models.responseDevice.ResSchedule;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class UpdateScheduleIHeaterImpl extends TBaseImpl<UpdateScheduleIHeaterContract.view> implements UpdateScheduleIHeaterContract.presenter {

    private String topic;

    /**
     * Holds the last request sent, so messageArrived can check the device's echo against it.
     */
    private ReControlDevice reSchedule;

    @Inject
    public UpdateScheduleIHeaterImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setTopic(String macID) {
        this.topic = KangarooUtils.getTopicIheater(macID);
    }

    @Override
    public void updateSchedule(int pathLocation, String name, int start, int end, ArrayList<String> days,ArrayList<ScheduleModel> scheduleModels) {
        // Equal times are rejected as well, for example start 8 and end 8.
        if (start >= end) {
            mView.intervalFail();
            return;
        }
        if (KangarooUtils.scheduleIsDuplicate(pathLocation, start, end, days, scheduleModels)) {
            mView.scheduleIsDuplicate();
            return;
        }
        // The caller's own days list is changed here: an empty list gets the single value "7"
        // before the entries are built.
        if (days.size() == 0) days.add(String.valueOf(7));
        ArrayList<ScheduleModel> resultSchedule = KangarooUtils.createSchedule(name, start, end, days);
        // -1 means a new entry. Any other value is the index of the entry being replaced, and it
        // is removed from the caller's list.
        if (pathLocation != -1)
            scheduleModels.remove(pathLocation);
        // The new entries come first, followed by the remaining existing ones.
        resultSchedule.addAll(scheduleModels);
        reSchedule = KangarooUtils.genReUpdateScheduleToDevice(resultSchedule);
        mDataManager.updateScheduleIHeater(topic, reSchedule, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {

            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                mView.updateScheduleFail();
            }
        });
    }

    @Override
    public void setDeviceModel(DeviceModel deviceModel) {

    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        super.messageArrived(topic, message);
        ResSchedule resSchedule = JsonUtils.jsonToObject(message.toString(), ResSchedule.class);
        if (resSchedule != null) {
            // Success needs both the data and the checksum to match what was sent. Any difference,
            // or a message that does not parse, counts as failure.
            if (reSchedule.getDAT().equals(resSchedule.getDAT()) && reSchedule.getChsum().equals(resSchedule.getChsum())) {
                mView.updateScheduleSuccess();
            } else {
                mView.updateScheduleFail();
            }
        } else {
            mView.updateScheduleFail();
        }
        // The connection is closed after every reply, whatever the outcome.
        mDataManager.disconnect();
    }
}
