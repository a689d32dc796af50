/*
 * Presenter for a heater dashboard. setTopic derives the device's MQTT topic, then loads the
 * stored heater record and schedule from DataManager. Commands (power off, always on, permanent
 * temperature, info and schedule requests) are published on that topic through DataManager, each
 * with a Paho action listener. Replies arrive in messageArrived, which parses each payload as both
 * a heater status (type "SHW") and a schedule reply (type "RSPS"). Schedules also come in from
 * EventBus as SchedulesBus events, and all three sources write the one scheduleModels field.
 * Success callbacks change the application-wide history model from KIOTApplication, which
 * detachView clears; setTopic must run before any command, since every publish uses its topic.
 */
package com.obsavio.iwater.presenter;

import android.os.Handler;

import com.obsavio.iwater.R;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.DashboardIHeaterContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.bus.SchedulesBus;
import com.obsavio.iwater.models.iheater.HeaterHistoryModel;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.models.responseDevice.ResSchedule;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.log.TLog;

import java.util.ArrayList;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardIHeaterImpl extends TBaseImpl<DashboardIHeaterContract.view> implements DashboardIHeaterContract.presenter {


    /**
     * MQTT topic built from the device id in setTopic; null until then, and also used to recover
     * the device id when saving replies.
     */
    private String topic;
    /**
     * Latest parsed schedule list, overwritten by setTopic's stored schedule, by SchedulesBus
     * events and by RSPS replies, whichever comes last.
     */
    private ArrayList<ScheduleModel> scheduleModels;

    @Inject
    public DashboardIHeaterImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops status checks and drops the broker connection; nothing here
        // reconnects it.
        disconnectDevice();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps repeated onStart calls from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clears the shared history model; showNearestSchedule and the control success callbacks
        // cast and read that model, so they must not run after this.
        KIOTApplication.getInstance().setInstanceHistoryModel(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and only replaces the list, so the view changes on the next
     * showNearestSchedule or getScheduleExistInLoacal call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchedulesBus schedulesBus) {
        scheduleModels = schedulesBus.getScheduleModels();
    }


    @Override
    public void setDeviceModel(DeviceModel deviceModel) {

    }


    @Override
    public void setTopic(String idDevice) {
        // The topic is set before the fetch so that the callbacks below and later commands all
        // address this device.
        topic = KangarooUtils.getTopicIheater(idDevice);
        mDataManager.fetchIHeaterData(idDevice, aHeaterHistoryModel -> {
            if (aHeaterHistoryModel != null) {
                // The stored record's connection flag decides whether the base class starts in the
                // connected or the lost state.
                if (aHeaterHistoryModel.isConnectInternet()) {
                    onDeviceConnected();
                } else {
                    onDeviceLostConnect();
                }
                mView.showInfor(aHeaterHistoryModel);
                // The stored schedule is read only when a heater record exists; a null result
                // leaves scheduleModels unchanged.
                ResSchedule resSchedule = mDataManager.fetchSchedule(idDevice);
                if (resSchedule != null) {
                    scheduleModels = KangarooUtils.parseSchedule(resSchedule);
                    showNearestSchedule();
                }
            }
        });

    }


    @Override
    public void updateInfor() {
        // Delays the schedule request one second on a Handler bound to the calling thread's
        // Looper, so the caller needs a Looper, as the main thread has.
        new Handler().postDelayed(this::getSchedule, 1000);
    }

    @Override
    public void offDevice() {
        mDataManager.offIHeater(topic, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                TLog.d(TAG, "Powoff success");
                // The shared model is updated locally to OFF and state "1" without waiting for a
                // device report, so the view shows the command at once.
                HeaterHistoryModel aHeaterHistoryModel = (HeaterHistoryModel) KIOTApplication.getInstance().getInstanceHistoryModel();
                aHeaterHistoryModel.getPA().setHST("OFF");
                aHeaterHistoryModel.setState("1");
                mView.offDeviceSuccess();

            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                mView.showNoti(R.string.str_iheater_dashboard_control_off_fail);
            }
        });

    }

    @Override
    public void alwayOn() {
        mDataManager.alwayOnIHeater(topic, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                TLog.d(TAG, "alway on success");
                // Same local update as offDevice, here to ON and state "2".
                HeaterHistoryModel aHeaterHistoryModel = (HeaterHistoryModel) KIOTApplication.getInstance().getInstanceHistoryModel();
                aHeaterHistoryModel.getPA().setHST("ON");
                aHeaterHistoryModel.setState("2");
                mView.alwayOnSuccess();
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                mView.showNoti(R.string.str_iheater_dashboard_control_alway_on_fail);
            }
        });
    }

    @Override
    public void permanentTemp(String temp) {
        mDataManager.permanentTemp(topic, temp, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                TLog.d(TAG, "permanentTempIHeater success");
                // The requested value is echoed back to the view, not a value reported by the
                // device.
                mView.permanentTempSuccess(temp);
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                TLog.d(TAG, "permanentTempIHeater Fail");

                mView.showNoti(R.string.str_iheater_dashboard_control_run_schedule_fail);
            }
        });
    }

    @Override
    protected void askDevice() {
        // Each base-class ask also publishes an info request for this heater.
        super.askDevice();
        getInforDevice();
    }

    @Override
    public void getInforDevice() {
        TLog.d("getInforDevice");
        // Only the publish result is reported here; the information itself arrives later through
        // messageArrived.
        mDataManager.getInforDevice(topic, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {

            }


            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                if (throwable != null)
                    throwable.printStackTrace();

            }
        });


    }

    @Override
    public void disconnectDevice() {
        TLog.d("disconnect in impl iheater");
        stopCheckStatus();
        mDataManager.disconnect();

    }


    @Override
    public void getSchedule() {
        // Only requests the schedule; the answer comes back as an RSPS message in messageArrived.
        mDataManager.getScheduleIHeater(topic, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                TLog.d("getScheduleIHeater onSuccess");
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                TLog.d("getScheduleIHeater onFailure");
            }
        });


    }

    @Override
    public ArrayList<ScheduleModel> getScheduleExistInLoacal() {
        return scheduleModels;
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        super.messageArrived(topic, message);
        // Any parse or null error ends processing of this message and is only printed.
        try {
            TLog.d(TAG, "MqttAndroidClient msg: " + message.toString());
            // Each payload is parsed twice, once per model type, and the type field picks the one
            // that applies; a payload matching neither still reaches showNearestSchedule.
            HeaterHistoryModel historyModel = JsonUtils.jsonToObject(message.toString(), HeaterHistoryModel.class);
            if (historyModel != null && historyModel.getType().equals("SHW")) {
                mView.showInfor(historyModel);
                // The id comes from this.topic rather than the topic parameter, so the saved
                // record belongs to the device chosen in setTopic.
                String id = KangarooUtils.getIdDevice(this.topic);
                historyModel.setId(id);
                mDataManager.updateIHeaterData(historyModel);
            }


            ResSchedule resSchedule = JsonUtils.jsonToObject(message.toString(), ResSchedule.class);
            if (resSchedule != null && resSchedule.getType().equals("RSPS")) {
                scheduleModels = KangarooUtils.parseSchedule(resSchedule);
                String id = KangarooUtils.getIdDevice(this.topic);
                resSchedule.setId(id);
                mDataManager.updateSchedulesIHeaterToDao(resSchedule);
            }
            showNearestSchedule();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showNearestSchedule() {
        // A null or empty list shows nothing, and an entry is shown only in the state checked
        // below.
        if (scheduleModels != null && scheduleModels.size() > 0) {
            // state "4": heater is running on schedule
            if (((HeaterHistoryModel) KIOTApplication.getInstance().getInstanceHistoryModel()).getState().equals("4")) {
                mView.showNearestSchedule(KangarooUtils.getNearestSchedule(scheduleModels));
            }
        }
    }
}
