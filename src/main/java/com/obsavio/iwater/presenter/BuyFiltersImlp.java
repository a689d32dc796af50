/*
 * Presenter for ordering filters for one device over MQTT. onCreate fills the form with the cached
 * user's name and phone. sendInforBuy validates the buyer, normalizes the phone with the dial code
 * and publishes an ORDER request through the data manager, with this presenter as the message
 * callback. Replies come back in messageArrived, which reports success only when the reply names
 * the same device and the current username. setDeviceId must be called before sending and before
 * any reply arrives, since both read deviceId.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.BuyFiltersContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.UserModelV2;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;
import com.obsavio.iwater.models.requestDevice.ReBuyFilters;
import com.obsavio.iwater.models.responseDevice.ResBuyFilters;
import com.obsavio.iwater.models.responseDevice.ResBuyFiltersData;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.ValidateUtils;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class BuyFiltersImlp extends TBaseImpl<BuyFiltersContract.view> implements BuyFiltersContract.presenter {
    private String deviceId;

    @Inject
    public BuyFiltersImlp(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Prefills the form from the locally cached user, not from a server call.
        UserModelV2 userModel = mDataManager.getInforUser();
        mView.showName(userModel.getFullname());
        mView.showPhone(userModel.getPhonenumber());
    }

    @Override
    public void sendInforBuy(String nameBuyer, String dailCode, String phoneBuyer, WaterHistoryModel waterHistoryModel) {
        // Checks run in the order name, empty phone, phone format, so only the first problem
        // reaches the view.
        if (nameBuyer == null || nameBuyer.isEmpty()) {
            mView.nameIsEmpty();
            return;
        }
        if (phoneBuyer == null || phoneBuyer.isEmpty()) {
            mView.phoneIsEmpty();
            return;
        }
        // The format check runs on the number as typed, before the dial code is added.
        if (!ValidateUtils.isPhoneNumber(phoneBuyer)) {
            mView.phoneFail();
            return;
        }
        // One leading zero is replaced by the dial code, and whitespace is not stripped here:
        // dialCode "+1" with "0123" gives "+1123".
        phoneBuyer = dailCode + (phoneBuyer.startsWith("0") ? phoneBuyer.substring(1, phoneBuyer.length()) : phoneBuyer);
        ReBuyFilters reBuyFilters = new ReBuyFilters();
        // ORDER marks the request type; the device id, buyer details and water history travel in
        // the same object.
        reBuyFilters.setType("ORDER");
        reBuyFilters.setDeviceId(deviceId);
        reBuyFilters.setName(nameBuyer);
        reBuyFilters.setPhone(phoneBuyer);
        reBuyFilters.setWaterHistoryModel(waterHistoryModel);
        // Success is reported through messageArrived once the device answers
        mDataManager.sendInforOrdersFilterIwater(reBuyFilters, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {

            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                mView.sendInforFail();
            }
        });

    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void disconnect() {
        mDataManager.disconnect();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        super.messageArrived(topic, message);
        // The raw payload is parsed as ResBuyFilters, and a null result is ignored.
        ResBuyFilters resBuyFilters = JsonUtils.jsonToObject(message.toString(), ResBuyFilters.class);
        if (resBuyFilters != null) {
            ResBuyFiltersData data = resBuyFilters.getData();
            // Replies for other devices or other usernames are ignored, so only a matching order
            // triggers sendInforSuccess.
            if (data != null && deviceId.equals(data.getDeviceId()) && mDataManager.getUserNameCurrent().equals(data.getUsername())) {
                mView.sendInforSuccess();
            }
        }
    }
}
