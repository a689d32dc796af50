/*
 * Presents one freezer device, identified by a token and fed by MQTT messages. setToken must run
 * first: it sets the token used by every device request, loads the stored Freezer, and sets the
 * connection state from it. Each incoming message is merged into that Freezer, shown, and written
 * back to the store; a statistics reset is confirmed by a message of type RSPC. Detaching calls
 * stopCheckStatus, disconnects through DataManager, and calls closeWS.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.FreezerContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.ResConfigDevice;
import com.obsavio.iwater.models.http.dao.DBHelperImpl;
import com.obsavio.iwater.models.ifreezer.Freezer;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.log.TLog;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class IFreezerImpl extends TBaseImpl<FreezerContract.view> implements FreezerContract.presenter {
    /**
     * Null until setToken runs; it is passed to every device request.
     */
    private String token;
    /**
     * Starts as an empty Freezer carrying only the id and is replaced by the stored one if the
     * lookup finds it.
     */
    private Freezer mFreezer;

    @Inject
    public IFreezerImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void setToken(String token) {
        this.token = token;
        mFreezer = new Freezer();
        mFreezer.setId(token);
        // The lambda's parameter shadows the field, hence this.mFreezer for the field. If nothing
        // is stored, the placeholder stays and nothing is shown.
        mDataManager.fetchFreezerData(token, (DBHelperImpl.ResultListener<Freezer>) mFreezer -> {
            if (mFreezer != null) {
                this.mFreezer = mFreezer;
                if (this.mFreezer.isConnectInternet())
                    onDeviceConnected();
                else onDeviceLostConnect();
                mView.showInfor(this.mFreezer);
            }
        });
    }

    @Override
    public void setDeviceModel(DeviceModel model) {

    }

    @Override
    public void getInfo() {

    }

    @Override
    public void updateInfor() {

    }

    @Override
    public void resetStatistics() {
        // A successful publish only logs; the view learns the outcome when the RSPC reply reaches
        // messageArrived. A failed publish is reported to the view at once.
        mDataManager.resetStatistics(token, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                TLog.d("request statistics Success");
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                TLog.d("request statistics Failure");
                mView.resetStatisticsFail();
            }
        });
    }

    @Override
    public void disconnectDevice() {
        TLog.d("disconnect in impl ifreezer");
        stopCheckStatus();
        mDataManager.disconnect();
    }

    @Override
    protected void askDevice() {
        // Runs the base class's step first, then requests the device's current info under the same
        // token.
        super.askDevice();
        mDataManager.getInforDevice(token, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                TLog.d("getInforDevice onSuccess");
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                TLog.d("getInforDevice onFailure");
            }
        });
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        super.messageArrived(topic, message);
        // Every message is first parsed as ResConfigDevice. If parsing yields null, the RSPC check
        // is skipped, but the message is still merged below.
        ResConfigDevice configDevice = JsonUtils.jsonToObject(message.toString(), ResConfigDevice.class);
        if (configDevice != null) {
            if ("RSPC".equals(configDevice.getType())) {
                // A failed reset returns early, so neither the view nor the store is updated for
                // that message. A successful one calls resetStatisticsSuccess on mFreezer before
                // the merge.
                if (!configDevice.isSuccess()) {
                    mView.resetStatisticsFail();
                    return;
                } else {
                    mView.resetStatisticsSuccess();
                    this.mFreezer.resetStatisticsSuccess();
                }
            }
        }

        // The view is shown mapJson's result, while the field mFreezer is what gets saved.
        mView.showInfor(mFreezer.mapJson(message.toString()));
        mDataManager.updateFreezer(this.mFreezer);
    }

    @Override
    public void detachView() {
        // Teardown order: the base detach runs first, then status checks stop and the device
        // disconnects, and closeWS runs last.
        super.detachView();
        disconnectDevice();
        mDataManager.closeWS();
    }
}
