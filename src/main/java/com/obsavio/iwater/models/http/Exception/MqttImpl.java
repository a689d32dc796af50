/*
 * Wraps one Paho MqttAndroidClient that talks to devices through a TLS-secured MQTT broker.
 * connect builds a fresh client, and once the broker accepts it, registers this object as the
 * message callback, subscribes to the device's sub topic and tells the caller. Each device command
 * method fills a request object, serializes it to JSON and hands it to the credentialed publish,
 * which sends at once when connected or else connects first and publishes on success. Incoming
 * messages, delivery receipts and lost connections go to the MqttCallbackCustom given at connect,
 * but only while a client exists and is connected. The client, topic, callback and error tracker
 * are shared fields, so each connect or disconnect replaces what earlier calls set up.
 */
package com.obsavio.iwater.models.http.Exception;

import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.connector.ConnectDeviceError;
import com.obsavio.iwater.listeners.MqttCallbackCustom;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;
import com.obsavio.iwater.models.requestDevice.ReAskDevice;
import com.obsavio.iwater.models.requestDevice.ReBuyFilters;
import com.obsavio.iwater.models.requestDevice.ReChangeFilterDevice;
import com.obsavio.iwater.models.requestDevice.ReChangeModel;
import com.obsavio.iwater.models.requestDevice.ReChangePassDevice;
import com.obsavio.iwater.models.requestDevice.ReControlDevice;
import com.obsavio.iwater.models.requestDevice.ReResetStatisticsIWater;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.EncryptUtil;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.TLSSocketFactory;
import com.obsavio.iwater.utils.log.TLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.inject.Inject;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

/**
 * Acts as both the outward helper and the Paho callback, so the same instance receives broker
 * events for the client it created.
 */
public class MqttImpl implements MqttHelper, MqttCallback {
    /**
     * Field initializers run before this body, so mqttMessage already exists here; QoS 0 and no
     * retain are set once because every publish reuses this single message and only replaces its
     * payload.
     */
    @Inject
    public MqttImpl() {
        mqttMessage.setQos(0);
        mqttMessage.setRetained(false);
        mConnectDeviceError = new ConnectDeviceError();
    }

    /**
     * Listener for the current connection; a full disconnect sets it to null, after which broker
     * events are dropped.
     */
    private MqttCallbackCustom mqttCallbackCustom;
    /**
     * Null until connect and again after disconnect; the publish overload without credentials
     * needs it non-null.
     */
    private MqttAndroidClient mQttClient;
    private MqttMessage mqttMessage = new MqttMessage();
    /**
     * Topic of the latest connect, reused by subscribe and disconnect to derive the sub topic.
     */
    private String topic;
    private String TAG = "MqttImpl";
    /**
     * Records lost connections so a duplicate-account loss can be told from an ordinary one; a
     * full disconnect sets it to null and connect recreates it.
     */
    private ConnectDeviceError mConnectDeviceError;


    //region connect device
    @Override
    public void connect(String topic, String username, String pass, MqttConnectListener connectListener, MqttCallbackCustom mqttCallbackCustom) {
        TLog.d("user: " + username);
        // Releases any earlier client first, so only one client at a time owns the fields below.
        disconnect();
        // Needed because disconnecting a connected client sets the tracker to null.
        if (mConnectDeviceError == null) mConnectDeviceError = new ConnectDeviceError();
        this.mqttCallbackCustom = mqttCallbackCustom;
        this.topic = topic;
        // The time suffix gives each connect a new client id, e.g. user "u1" at millisecond 1234
        // becomes "u1_1234", so a reconnect does not reuse an earlier session's id.
        String clientId = username + "_" + (System.currentTimeMillis());
        mQttClient = new MqttAndroidClient(KIOTApplication.getAppContext(),
                new PreferencesHelperImpl().getUrlMQTT(),
                clientId);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(username);
        options.setPassword(pass.toCharArray());
        options.setConnectionTimeout(30);
        try {
            // Building the TLS socket factory inside the try routes its key, certificate and I/O
            // exceptions to the same connectFail handling as MqttException.
            options.setSocketFactory(new TLSSocketFactory(KIOTApplication.getAppContext(), "ca.crt", "KEYSTORE_PASSWORD"));
            IMqttActionListener listener = new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    TLog.d(TAG, "Connect success");
                    // Registering the callback before subscribing means messages from the new
                    // subscription are routed to messageArrived.
                    if (mQttClient != null)
                        mQttClient.setCallback(MqttImpl.this);
                    // subscribe is asynchronous, so connectSuccess fires before the broker has
                    // confirmed the subscription.
                    subscribe();
                    if (connectListener != null)
                        connectListener.connectSuccess();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    exception.printStackTrace();
                    if (connectListener != null)
                        connectListener.connectFail();
                }
            };
            // Returns at once; the outcome arrives later through the listener above.
            mQttClient.connect(options, null, listener);
        } catch (KeyManagementException e) {
            e.printStackTrace();
            connectListener.connectFail();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            connectListener.connectFail();
        } catch (CertificateException e) {
            e.printStackTrace();
            connectListener.connectFail();
        } catch (IOException e) {
            e.printStackTrace();
            connectListener.connectFail();
        } catch (KeyStoreException e) {
            e.printStackTrace();
            connectListener.connectFail();
        } catch (MqttException e) {
            e.printStackTrace();
            connectListener.connectFail();
        }
    }

    /**
     * Subscribes at QoS 0 to the sub topic derived from the stored topic; a failure is only
     * logged, so callers are not told when the subscription fails.
     */
    private void subscribe() {
        TLog.d(TAG, "TOPIC send:" + topic);
        if (mQttClient != null) {
            try {
                TLog.d("mQttClient: " + mQttClient);
                TLog.d("KIOTApplication.getAppContext(): " + KIOTApplication.getAppContext());
                mQttClient.subscribe(KangarooUtils.getTopicSub(topic),
                        0,
                        KIOTApplication.getAppContext(),
                        new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                TLog.d(TAG, "Subscribe success: " + topic);
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                TLog.d(TAG, "Subscribe fail: " + topic);
                                if (exception != null)
                                    exception.printStackTrace();
                            }
                        });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }
    //endregion

    //region publish

    @Override
    public void publish(String mTopic, String user, String pass, String msg, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listenerMqttAction) {
        // With a live client the message goes out right away; otherwise a full connect runs with
        // mTopic as the new stored topic, replacing the current callback, and the message is sent
        // only after the broker accepts.
        if (mQttClient != null && mQttClient.isConnected()) {
            publish(mTopic, msg, listenerMqttAction);
        } else connect(mTopic, user, pass, new MqttConnectListener() {
            @Override
            public void connectSuccess() {
                TLog.d(TAG, "connectSuccess");
                publish(mTopic, msg, listenerMqttAction);
            }

            @Override
            public void connectFail() {
                // On connect failure the action listener gets onFailure with a null token and a
                // null exception, so it must handle both being null.
                if (listenerMqttAction != null)
                    listenerMqttAction.onFailure(null, null);
            }
        }, mqttCallbackCustom);
    }

    /**
     * Sends on the current client without checking it, so it must only run when mQttClient is
     * non-null; each call overwrites the shared message's payload with the UTF-8 bytes of msg.
     */
    @Override
    public void publish(String mTopic, String msg, IMqttActionListener listender) {
        try {
            // the payload may carry device passwords, so it is not logged
            TLog.d(TAG, "msg request");
            TLog.d(TAG, "pub: " + KangarooUtils.getTopicPublish(mTopic));
            mqttMessage.setPayload(msg.getBytes("UTF-8"));
            // The publish topic is derived by getTopicPublish, not by the getTopicSub used when
            // subscribing.
            mQttClient.publish(KangarooUtils.getTopicPublish(mTopic), mqttMessage, null, listender);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Failures reach the listener only while the client is still connected; otherwise they
            // are just printed.
            if (listender != null && isConnecting())
                listender.onFailure(null, e);
        } catch (MqttPersistenceException e) {
            e.printStackTrace();
            if (listender != null && isConnecting())
                listender.onFailure(null, e);
        } catch (MqttException e) {
            e.printStackTrace();
            if (listender != null && isConnecting())
                listender.onFailure(null, e);
        }
    }
    //endregion

    //region callback
    @Override
    public void connectionLost(Throwable cause) {
        // Forwarded only while both a callback and a tracker exist, so a loss after a full
        // disconnect is ignored.
        if (mqttCallbackCustom != null && mConnectDeviceError != null) {
            mConnectDeviceError.connectionLost();
            // After recording this loss, the tracker decides whether the caller hears
            // duplicateAccount or connectionLost with the cause.
            if (mConnectDeviceError.isConnectionLostResasonDuplicateAccount())
                mqttCallbackCustom.duplicateAccount();
            else mqttCallbackCustom.connectionLost(cause);
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        // Messages and delivery receipts are dropped once the client is gone or no longer
        // connected.
        if (mqttCallbackCustom != null && isConnecting())
            mqttCallbackCustom.messageArrived(topic, message);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        if (mqttCallbackCustom != null && isConnecting())
            mqttCallbackCustom.deliveryComplete(token);
    }
    //endregion

    private boolean isConnecting() {
        // True only for an existing client that reports connected; a client that is still
        // connecting counts as false.
        if (mQttClient == null) return false;
        return mQttClient.isConnected();
    }

    @Override
    public void disconnect() {
        TLog.d("disconnect: " + topic);
        // Only a connected client is unsubscribed, and only in that case are the callback and
        // tracker cleared too.
        if (mQttClient != null && mQttClient.isConnected()) {
            try {
                // Errors from unsubscribe or unregisterResources are caught, so close and the
                // field resets below still run.
                mQttClient.unsubscribe(KangarooUtils.getTopicSub(topic));
                mQttClient.unregisterResources();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mQttClient.close();
            mQttClient = null;
            mqttCallbackCustom = null;
            mConnectDeviceError = null;
        } else if (mQttClient != null) {
            // A client that is still connecting or failed to is released too, before a new one
            // takes its place; the loss history stays for the next connect.
            mQttClient.unregisterResources();
            mQttClient.close();
            mQttClient = null;
        }

    }

    /**
     * The command methods below share one path: fill a request with the user name and fixed type
     * and value fields, serialize it and pass it to the credentialed publish, so each of them may
     * trigger a connect.
     */
    @Override
    public void getInforDevice(String topic, String user, String password, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listender) {
        TLog.d("getInforDevice");
        ReAskDevice request = new ReAskDevice();
        request.setUsername(user);
        request.setType("RDAT");
        request.setValue("1");
        publish(topic, user, password, JsonUtils.ObjectToJson(request), mqttCallbackCustom, listender);
    }

    /**
     * The four SCHD controls differ only in the state string and whether Etmp is set;
     * permanentTempIHeater passes the caller's temperature through unchanged.
     */
    @Override
    public void offIHeater(String topic, String user, String password, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listender) {
        TLog.d("offIHeater");
        ReControlDevice controlDevice = new ReControlDevice();
        controlDevice.setUsername(user);
        controlDevice.setState("1");
        controlDevice.setType("SCHD");
        publish(topic, user, password, controlDevice.json(), mqttCallbackCustom, listender);
    }

    @Override
    public void alwayOnIHeater(String topic, String user, String password, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listender) {
        TLog.d("alwayOnIHeater");
        ReControlDevice controlDevice = new ReControlDevice();
        controlDevice.setUsername(user);
        controlDevice.setState("2");
        controlDevice.setEtmp("80");
        controlDevice.setType("SCHD");
        publish(topic, user, password, controlDevice.json(), mqttCallbackCustom, listender);
    }

    @Override
    public void permanentTempIHeater(String topic, String valueTemp, String user, String password, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listender) {
        TLog.d("permanentTempIHeater");
        ReControlDevice controlDevice = new ReControlDevice();
        controlDevice.setUsername(user);
        controlDevice.setState("3");
        controlDevice.setEtmp(valueTemp);
        controlDevice.setType("SCHD");
        publish(topic, user, password, controlDevice.json(), mqttCallbackCustom, listender);
    }

    @Override
    public void runSchedule(String topic, String user, String password, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listender) {
        TLog.d("runSchedule");
        ReControlDevice controlDevice = new ReControlDevice();
        controlDevice.setUsername(user);
        controlDevice.setState("4");
        controlDevice.setType("SCHD");
        // Unlike the other SCHD controls, this one is serialized with JsonUtils.ObjectToJson
        // rather than the object's own json method.
        publish(topic, user, password, JsonUtils.ObjectToJson(controlDevice), mqttCallbackCustom, listender);
    }

    @Override
    public void changeFilter(String topic, int status, int valueSliderdefault, String user, String password, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listender) {
        TLog.d("changeFilter");
        ReChangeFilterDevice changeFilterDevice = new ReChangeFilterDevice();
        changeFilterDevice.setUsername(user);
        changeFilterDevice.setType("FRST");
        // The int slider value is widened to float before conversion, e.g. 100 becomes 100.0f; the
        // bytes then pass through reserverByte and EncryptUtil.encode, and the resulting string
        // becomes RedMax.
        byte[] rawFloatMaxVolume = CommonUtils.float2ByteArray(valueSliderdefault);
        byte[] mergeRawByte = CommonUtils.reserverByte(rawFloatMaxVolume);
        String mergeBytes = EncryptUtil.encode(mergeRawByte);
        changeFilterDevice.setRedMax(mergeBytes);
        changeFilterDevice.setValue(status);
        publish(topic, user, password, changeFilterDevice.toJson(), mqttCallbackCustom, listender);
    }

    @Override
    public void resetStatistics(String topic, String user, String password, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listender) {
        TLog.d("resetStatistics");
        ReResetStatisticsIWater reset = new ReResetStatisticsIWater();
        reset.setUsername(user);
        publish(topic, user, password, JsonUtils.ObjectToJson(reset), mqttCallbackCustom, listender);
    }

    @Override
    public void changePassDevice(String topic, String user, String password, String pass, String newPass, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listender) {
        TLog.d("changePassDevice");
        ReChangePassDevice changePassDevice = new ReChangePassDevice();
        changePassDevice.setUsername(user);
        changePassDevice.setType("PSCD");
        // The request carries both the current device password and the new one; the connection
        // itself uses the separate password argument.
        changePassDevice.setOld(pass);
        changePassDevice.setValue(newPass);
        publish(topic, user, password, JsonUtils.ObjectToJson(changePassDevice), mqttCallbackCustom, listender);
    }

    @Override
    public void changeModel(String topic, String user, String password, String numFile, String type, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listender) {
        TLog.d("changeModel");
        ReChangeModel changeModel = new ReChangeModel();
        changeModel.setUsername(user);
        // parseInt throws NumberFormatException for an empty or non-numeric numFile, before
        // anything is published.
        changeModel.setNumFilter(Integer.parseInt(numFile));
        changeModel.setModel(type);
        publish(topic, user, password, JsonUtils.ObjectToJson(changeModel), mqttCallbackCustom, listender);
    }

    @Override
    public void getScheduleIHeater(String topic, String user, String password, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listender) {
        TLog.d("getScheduleIHeater");
        ReAskDevice controlDevice = new ReAskDevice();
        controlDevice.setUsername(user);
        controlDevice.setType("RSCH");
        controlDevice.setValue("1");
        publish(topic, user, password, JsonUtils.ObjectToJson(controlDevice), mqttCallbackCustom, listender);
    }

    @Override
    public void updateScheduleIHeater(String topic, String user, String password, ReControlDevice body, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listender) {
        TLog.d("updateScheduleIHeater");
        // Sets the user name on the caller's own object, so this call changes the passed body.
        body.setUsername(user);
        publish(topic, user, password, JsonUtils.ObjectToJson(body), mqttCallbackCustom, listender);
    }


    @Override
    public void sendInforOrdersFilterIwater(String user, String password, ReBuyFilters orderFilter, MqttCallbackCustom mqttCallbackCustom, IMqttActionListener listender) {
        TLog.d("sendInforOrdersFilterIwater");
        // Also changes the caller's object; the topic is the fixed IWATER_ORDERS_FILTER constant,
        // so a connect made from here stores that constant as the current topic.
        orderFilter.setUsername(user);
        publish(KangarooUtils.IWATER_ORDERS_FILTER, user, password, JsonUtils.ObjectToJson(orderFilter), mqttCallbackCustom, listender);
    }
}
