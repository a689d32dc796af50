/*
 * Presenter for a water device dashboard. setTopic builds the device's MQTT topic and shows the
 * stored water record. Commands (info request, filter change, statistics reset) are published
 * through DataManager on that topic, and replies come back through messageArrived. A reply of type
 * RSPC settles a statistics reset; any other payload that parses as a WaterHistoryModel becomes
 * the current model and is shown and saved.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.DashboardIWaterContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.ResConfigDevice;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.log.TLog;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class DashboardIWaterImpl extends TBaseImpl<DashboardIWaterContract.view> implements DashboardIWaterContract.presenter {


    /**
     * Last model received over MQTT; null until the first non-RSPC message, since the stored
     * record loaded in setTopic is not kept here.
     */
    private WaterHistoryModel mWaterHistoryModel;
    private String topic;


    @Inject
    public DashboardIWaterImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setTopic(String idDevice) {
        // The topic is set first so the fetch callback and all later commands address this device.
        topic = KangarooUtils.getTopicIWater(idDevice);
        mDataManager.fetchIWaterData(idDevice, aWaterHistoryModel -> {
            if (aWaterHistoryModel != null) {
                if (aWaterHistoryModel.isConnectInternet()) {
                    onDeviceConnected();
                } else {
                    onDeviceLostConnect();
                }
                mView.showInfor(aWaterHistoryModel);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops status checks and drops the broker connection.
        disconnectDevice();
    }

    @Override
    public void setDeviceModel(DeviceModel deviceModel) {


    }

    @Override
    public void askDevice() {
        super.askDevice();
        // Only the publish result is logged; the device's answer comes through messageArrived.
        mDataManager.getInforDevice(topic, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                TLog.d("push getInforDevice successs");
            }


            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                TLog.d("push getInforDevice fail");
            }
        });


    }

    @Override
    public void getInfo() {

    }

    @Override
    public void updateInfor() {
        TLog.d("startCheckStatus updateInfor");
        // Starts the base-class status checks, which disconnectDevice stops again.
        startCheckStatus();
    }


    @Override
    public void changeFilter(int id, String maxRe) {
        // Empty input is rejected before parsing, because Integer.parseInt throws
        // NumberFormatException on an empty string.
        if (maxRe.isEmpty()) {
            mView.isReMaxEmpty();
            return;
        }
        int mMaxRe = Integer.parseInt(maxRe);
        // Values below 1000 are refused: "999" stops here, while "1000" is published.
        if (mMaxRe < 1000) {
            mView.isReMaxLowThanMinimum();
            return;
        }
        mDataManager.changeFilter(topic, id, mMaxRe, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                mView.showNotiSuccess(mContext.getString(R.string.history_replace_filter_success, id));
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                mView.showNoti(mContext.getString(R.string.history_replace_filter_fail, id));

            }
        });

    }

    @Override
    public void resetStatistics() {
        // A successful publish does nothing here; the reset result arrives as an RSPC reply in
        // messageArrived, and only a failed publish is reported.
        mDataManager.resetStatistics(topic, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {

            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                mView.resetStatisticsFail();
            }
        });

    }

    @Override
    public void disconnectDevice() {
        stopCheckStatus();
        mDataManager.disconnect();

    }

    @Override
    public WaterHistoryModel getHistoryModel() {
        return mWaterHistoryModel;
    }


    @Override
    public void messageArrived(String topic, MqttMessage message) {
        super.messageArrived(topic, message);
        if (message != null) {
            TLog.d(TAG, message.toString());
            ResConfigDevice resConfigDevice = JsonUtils.jsonToObject(message.toString(), ResConfigDevice.class);
            // The constant is on the left so that a null type does not throw, and an RSPC reply
            // returns before the water-model parse.
            if (resConfigDevice != null && "RSPC".equals(resConfigDevice.getType())) {
                if (resConfigDevice.isSuccess()) {
                    mView.resetStatisticsSuccess();
                } else {
                    mView.resetStatisticsFail();
                }
                return;
            }

            WaterHistoryModel model = JsonUtils.jsonToObject(message.toString(), WaterHistoryModel.class);
            if (model != null) {
                // The id comes from this.topic so the saved record matches the device chosen in
                // setTopic.
                String id = KangarooUtils.getIdDevice(this.topic);
                model.setId(id);
                this.mWaterHistoryModel = model;
                mView.showInfor(model);
                mDataManager.updateIWaterData(model);

            }

        }
    }


}
