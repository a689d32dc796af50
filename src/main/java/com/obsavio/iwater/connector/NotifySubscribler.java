/*
 * Receives messages on the single MQTT topic iwater/advertising through an Android MQTT client.
 * Each message whose text parses into a history model is forwarded to a listener as raw text. The
 * instance is both the client's message callback and the subscribe action listener, so subscribe
 * results only reach the log. subscribe and stopSubscribe act only once a client has been
 * assigned.
 */
package com.obsavio.iwater.connector;

import android.content.Context;

import com.google.gson.Gson;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;
import com.obsavio.iwater.utils.log.TLog;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class NotifySubscribler extends Thread implements MqttCallback, IMqttActionListener {
    private static final String TAG = "NotifySubscribler";
    private final static String TOPIC = "iwater/advertising";

    private Context mContext;
    private MqttAndroidClient client;
    private IMqttActionListener mMqttActionListener;

    private IMessageRecieveListener listener;

    public interface IMessageRecieveListener {

        public void updateNotify(String message);
    }

    public NotifySubscribler(Context context, IMessageRecieveListener listener) {

        this.mContext = context;
        this.listener = listener;

    }

    @Override
    public void run() {
        doConnect();
    }

    private void doConnect() {
    }

    private void subscribe() {
        TLog.d(TAG, "TOPIC send:" + TOPIC);
        if (client != null) {
            try {
                // this is passed as both the user context and the action listener, so onSuccess
                // and onFailure below report the outcome. QoS 0 gives at-most-once delivery.
                client.subscribe(TOPIC, 0, this,
                        this);
            } catch (Exception e) {
                TLog.e(TAG, "Exception", e);
            }
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        if (message != null) {
            TLog.d(TAG, message.toString());

            // Parsing only decides whether to forward, and the listener gets the original string,
            // not the model. Gson returns null for an empty payload, which skips the listener. A
            // malformed payload throws out of this method, because only the listener call is
            // inside the try.
            WaterHistoryModel historyModel = (new Gson()).fromJson(message.toString(), WaterHistoryModel.class);
            boolean isSuccess = historyModel != null;
            if (isSuccess) {
                try {
                    listener.updateNotify(message.toString());
                } catch (Exception e) {
                    TLog.e(TAG, "Exception", e);
                }
            }

        }

    }

    public void stopSubscribe() {
        if (client != null) {
            try {
                // Unsubscribe and unregisterResources share one try, so if unsubscribe fails the
                // client's registered resources are not released.
                client.unsubscribe(TOPIC);
                client.unregisterResources();
                mMqttActionListener = null;
            } catch (Exception e) {
                TLog.e(TAG, "Disconnect exception", e);
            }
        }
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        TLog.d(TAG, "Subscribe success");

    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        TLog.d(TAG, "Subscribe fail");

    }

}
