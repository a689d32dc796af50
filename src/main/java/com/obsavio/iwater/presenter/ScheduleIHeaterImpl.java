/*
 * Shows and edits a water heater's schedule and switches its mode over MQTT. setTopic must run
 * first: it stores the context and derives the device topic that every request here uses.
 * getSchedule asks the device for its schedule, and the reply reaches messageArrived, which parses
 * it into the shared scheduleModels list, shows it and posts it on the EventBus. deleteSchedule
 * edits that same list and sends what remains, putting the entry back if sending fails. The off,
 * always-on and permanent-temperature commands also record the new power state in the
 * application-wide history model before telling the view.
 */
package com.obsavio.iwater.presenter;

import android.content.Context;

import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.ScheduleIHeaterContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.bus.SchedulesBus;
import com.obsavio.iwater.models.iheater.HeaterHistoryModel;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.models.responseDevice.ResSchedule;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.LoadingAsyncTask;
import com.obsavio.iwater.utils.log.TLog;

import java.util.ArrayList;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

public class ScheduleIHeaterImpl extends TBaseImpl<ScheduleIHeaterContract.view> implements ScheduleIHeaterContract.presenter {


    /**
     * Derived from the MAC address in setTopic and passed to every DataManager call in this class.
     */
    private String topic;
    /**
     * Replaced by each parsed schedule reply in messageArrived. deleteSchedule edits this list in
     * place, so a schedule reply must have arrived before an entry is deleted.
     */
    private ArrayList<ScheduleModel> scheduleModels;
    /**
     * Only used to build the loading task in deleteSchedule.
     */
    private Context mContext;

    @Inject
    public ScheduleIHeaterImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setTopic(Context mContext, String macAdress) {
        this.mContext = mContext;
        this.topic = KangarooUtils.getTopicIheater(macAdress);
    }

    @Override
    public void updateSchedule() {
        // Refreshing is just a new request; the list is replaced when the reply arrives in
        // messageArrived.
        getSchedule();
    }

    @Override
    public void getSchedule() {
        // The presenter itself is passed along, so the schedule comes back through messageArrived
        // rather than this listener.
        mDataManager.getScheduleIHeater(topic, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {

            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (exception != null) exception.printStackTrace();
            }
        });
    }

    @Override
    public void disConnectDevice() {
        mDataManager.disconnect();
    }

    @Override
    public void deleteSchedule(ScheduleModel scheduleModel) {
        // The work runs inside a loading task built with mContext, which is why setTopic must have
        // stored a context first.
        new LoadingAsyncTask<Void, Void, Void>(mContext) {
            @Override
            protected Void doJobInTask(Void... voids) {
                // The position is taken before removal so a failed send can reinsert the entry
                // where it was. For example, deleting the entry at index 2 of 5 leaves 4 entries,
                // and a failure puts it back at index 2. An entry that is not in the list gives
                // -1, removes nothing and is not reinserted.
                final int index = scheduleModels.indexOf(scheduleModel);
                scheduleModels.remove(scheduleModel);
                // The device receives the whole remaining list, not a delete command for one
                // entry.
                mDataManager.updateScheduleIHeater(topic, KangarooUtils.genReUpdateScheduleToDevice(scheduleModels), ScheduleIHeaterImpl.this,
                        new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                TLog.d(TAG, "onSuccess: ");
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                TLog.d(TAG, "onFailure: ");
                                if (index >= 0) scheduleModels.add(index, scheduleModel);
                                // The view is redrawn from the restored list, so the deleted row
                                // reappears.
                                mView.showSchedule(scheduleModels);
                            }
                        });
                return null;
            }
        }.execute();
    }

    @Override
    public void offDevice() {
        mDataManager.offIHeater(topic, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                TLog.d(TAG, "Powoff success");
                // Assumes the application's history model is a HeaterHistoryModel. Off stores HST
                // "OFF" with state "1", always-on stores "ON" with "2", and permanent temperature
                // stores "ON" with "3".
                HeaterHistoryModel heaterHistoryModel = (HeaterHistoryModel) KIOTApplication.getInstance().getInstanceHistoryModel();
                heaterHistoryModel.getPA().setHST("OFF");
                heaterHistoryModel.setState("1");
                mView.updateModeSuccess();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                mView.restoreModeFail();
            }
        });
    }

    @Override
    public void alwayOn() {
        mDataManager.alwayOnIHeater(topic, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                TLog.d(TAG, "alway on success");
                HeaterHistoryModel heaterHistoryModel = (HeaterHistoryModel) KIOTApplication.getInstance().getInstanceHistoryModel();
                heaterHistoryModel.getPA().setHST("ON");
                heaterHistoryModel.setState("2");
                mView.updateModeSuccess();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                mView.restoreModeFail();
            }
        });
    }

    @Override
    public void permanentTemp(String temp) {
        mDataManager.permanentTemp(topic, temp, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                TLog.d(TAG, "permanentTempIHeater success");
                HeaterHistoryModel heaterHistoryModel = (HeaterHistoryModel) KIOTApplication.getInstance().getInstanceHistoryModel();
                heaterHistoryModel.getPA().setHST("ON");
                heaterHistoryModel.setState("3");
                mView.updateModeSuccess();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                TLog.d(TAG, "permanentTempIHeater Fail");
                mView.restoreModeFail();
            }
        });
    }

    @Override
    public void runSchedule() {
        // Unlike the other mode commands, this one leaves the history model untouched. A failure
        // goes to runScheduleFail instead of restoreModeFail.
        mDataManager.runSchedule(topic, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                mView.updateModeSuccess();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                mView.runScheduleFail();
            }
        });
    }

    @Override
    public void connectionLost(Throwable cause) {
        // When the connection drops, the schedule is requested again.
        updateSchedule();
    }


    @Override
    public void messageArrived(String topic, MqttMessage message) {
        super.messageArrived(topic, message);
        // Messages that do not parse into a ResSchedule give null and are ignored.
        ResSchedule schedule = JsonUtils.jsonToObject(message.toString(), ResSchedule.class);
        if (schedule != null) {
            // convert the device response into schedule entries
            scheduleModels = KangarooUtils.parseSchedule(schedule);
            TLog.d(TAG, "scheduleModels: " + scheduleModels.size());
            mView.showSchedule(scheduleModels);
            // Subscribers to SchedulesBus receive the same list object this presenter keeps and
            // edits.
            EventBus.getDefault().post(new SchedulesBus(scheduleModels));
        }
    }

    @Override
    public void setDeviceModel(DeviceModel deviceModel) {

    }
}
