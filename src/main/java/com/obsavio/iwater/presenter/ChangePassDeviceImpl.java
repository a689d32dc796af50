/*
 * Presenter that changes a device password over MQTT. changePass checks the three fields, then
 * publishes the request on the stored topic with this presenter as the message callback. The
 * device's reply reaches messageArrived, which reports success or failure and then disconnects.
 * setTopic must be called first, because changePass passes the topic through unchanged.
 */
package com.obsavio.iwater.presenter;

import android.text.TextUtils;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.ChangePassDeviceContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.ResConfigDevice;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.log.TLog;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class ChangePassDeviceImpl extends TBaseImpl<ChangePassDeviceContract.view> implements ChangePassDeviceContract.presenter, MqttCallback {
    /**
     * Device topic; null until setTopic is called.
     */
    String topic;

    @Inject
    public ChangePassDeviceImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void setTopic(String topic) {
        this.topic =   topic;
    }

    @Override
    public void changePass(String oldPass, String newPass, String newPassConfirm) {
        // Checks stop at the first problem: old password, new password, confirmation, then a
        // mismatch between the two new values.
        if (TextUtils.isEmpty(oldPass)){
            mView.oldPassIsEmpty();
            return;
        }
        if (TextUtils.isEmpty(newPass)){
            mView.newPassIsEmpty();
            return;
        }
        if (TextUtils.isEmpty(newPassConfirm)){
            mView.confirmPassIsEmpty();
            return;
        }
        // Strings are compared exactly, so differences in case or surrounding spaces count as a
        // mismatch.
        if (!newPass.equals(newPassConfirm)){
            mView.confirmPassFail();
            return;
        }
        // A failed publish is reported to the view here; otherwise the outcome arrives through messageArrived.
        mDataManager.changePassDevice(topic, oldPass, newPass,this,new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {

            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                mView.changePassDeviceFail();
            }
        });
    }

    @Override
    public void setDeviceModel(DeviceModel deviceModel) {

    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        super.messageArrived(topic, message);
        TLog.d(TAG,message.toString());
        // A payload that parses to null is ignored, and the connection stays open.
        ResConfigDevice resConfigDevice = JsonUtils.jsonToObject(message.toString(), ResConfigDevice.class);
        if (resConfigDevice == null){
            return;
        }
        // Only the password change response is handled here
        if (!resConfigDevice.getType().equals("RSPC")){
            return;
        }
        // Only the exact value OK counts as success; any other value, including null, is a
        // failure. For example, a value of "FAIL" reaches changePassDeviceFail.
        if ("OK".equals(resConfigDevice.getValue())){
            mView.changePassDeviceSuccess();
        }else {
            mView.changePassDeviceFail();
        }
        // The connection is closed only after an RSPC reply; other message types return early and
        // leave it open.
        mDataManager.disconnect();
    }
}
