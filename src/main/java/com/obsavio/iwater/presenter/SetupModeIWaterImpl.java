/*
 * Lets the user pick a model for a water device. getAllModelIWater loads the available models
 * through an Rx stream and shows them. changeModel sends the choice over MQTT on the topic given
 * by setTopic, which must be called first. The device's reply arrives in messageArrived. An "RSPC"
 * reply with value "OK" reports success with the remembered model and saves it against the
 * device's origin topic. Any other RSPC value reports failure, and both outcomes close the
 * connection.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.contract.SetupModeIWaterContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.devicemodels.ModelData;
import com.obsavio.iwater.models.devicemodels.SetTypeDeviceModel;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class SetupModeIWaterImpl extends TBaseImpl<SetupModeIWaterContract.view> implements SetupModeIWaterContract.presenter {

    private String topic;
    /**
     * Remembered because the device's reply carries only the result, not the model it applies to.
     */
    private String modelSet;

    @Inject
    public SetupModeIWaterImpl(DataManager mDataManger) {
        super(mDataManger);
    }

    @Override
  public void getAllModelIWater(){
        addSubcribe(mDataManager.getAllModelIWater().compose(RxUtil.rxSchedulerHelper())
        .subscribeWith(new TBaseSubscriber<List<ModelData>>(mView) {
            @Override
            protected void onSuccess(List<ModelData> modelData) {
                mView.showModel(modelData);
            }

            @Override
            protected void onFail(List<ModelData> modelData, int errorCode) {

            }
        }));
    }

    @Override
    public void changeModel(String serial,String model){
        // Stored before sending so it is set when the reply arrives.
        this.modelSet = model;
        // A delivery failure is reported to the view; otherwise success or failure is decided in messageArrived.
        mDataManager.changeModel(topic, serial, model, this, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {

            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                mView.changeModelFail();
            }
        });
    }

    @Override
    public void setTopic(String topic) {
        this.topic = topic;
    }


    @Override
    public void messageArrived(String topic, MqttMessage message) {
        super.messageArrived(topic, message);
        SetTypeDeviceModel setTypeDeviceModel = JsonUtils.jsonToObject(message.toString(), SetTypeDeviceModel.class);
        if (setTypeDeviceModel != null) {
            // Replies of any other type are ignored and leave the connection open.
            if (setTypeDeviceModel.getType().equals("RSPC")) {
                if ("OK".equals(setTypeDeviceModel.getValue())) {
                    mView.changeModelSuccess(modelSet);
                    // The model is saved under the origin topic that KangarooUtils derives from
                    // the control topic, not under the control topic itself.
                    mDataManager.updateModelIWater(KangarooUtils.getTopicOriginIWater(this.topic),modelSet);
                }else{
                    mView.changeModelFail();
                }
                mDataManager.disconnect();
            }
        }
    }
}
