/*
 * Keeps one MQTT connection over TLS for a list of devices, subscribes to one status topic per
 * device and polls each device on a fixed period. run() opens the async client, and once it
 * connects the client gets this object as its callback, subscribes and sends a first status
 * request. handleCheck starts a single-thread scheduler. Every PERIOD_CHECK_STATUS_DEVICE seconds
 * it publishes the request again, reconnecting if needed, and on the activity's UI thread it
 * updates each device's unanswered count. Replies reach messageArrived, which maps the topic back
 * to the device's list index, passes the parsed status to the listener and calls setConnecting on
 * that device.
 */
package com.obsavio.iwater.connector;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.obsavio.iwater.R;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;
import com.obsavio.iwater.models.responseDevice.ResCheckStatusDevice;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.TLSSocketFactory;
import com.obsavio.iwater.utils.log.TLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class DeviceSubscribler extends Thread implements MqttCallback {
    private static final String TAG = "DeviceSubscribler";
    private Context mContext;
    private MqttAsyncClient clientAsync;
    private String userName;
    private String pass;
    private String[] topics;
    private IMessageRecieveListener listener;
    private ArrayList<DeviceModel> mDeviceModels;
    /**
     * The period in seconds is read each time handleCheck schedules, so a change applies only from
     * the next call.
     */
    public static int PERIOD_CHECK_STATUS_DEVICE = 5;
    private ScheduledExecutorService mScheduleCheckStatusDevice;
    private int[] qos;
    private String url;

    public interface IMessageRecieveListener {

        public void updateWaterQuantity(int position, ResCheckStatusDevice resCheckStatusDevice);

        public void updateDeviceConnectFail(int position);
    }

    public DeviceSubscribler(Context context, ArrayList<DeviceModel> devices, String userName, String pass, IMessageRecieveListener listener) {
        this.userName = userName;
        this.pass = pass;
        this.mContext = context;
        this.mDeviceModels = devices;
        this.listener = listener;
        PreferencesHelperImpl mPreferencesHelper = new PreferencesHelperImpl();
        // The broker URL is read from preferences only once, here, so every later reconnect uses
        // the same address.
        url = mPreferencesHelper.getUrlMQTT();

    }

    public void updateListDevice(ArrayList<DeviceModel> devices) {
        this.mDeviceModels = devices;
        // Both steps need the new list. subscribe rebuilds the topic array that messageArrived's
        // index lookup depends on, and handleCheck shuts down the previous scheduler before
        // starting a new one.
        subscribe();
        handleCheck();
    }

    @Override
    public void run() {
        doConnect();
    }

    private void doConnect() {
        TLog.d(TAG, "Do Connect");
        // The time suffix gives each attempt its own client id, so a reconnect doesn't reuse the
        // id of the previous client.
        String clientId = userName + "_" + System.currentTimeMillis();
        MemoryPersistence persistence = new MemoryPersistence();
        TLog.d("url: " + url);
        try {
            clientAsync = new MqttAsyncClient(url, clientId, persistence);
        } catch (MqttException e) {
            e.printStackTrace();
            return;
        }
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(userName);
        // pass must be non-null here, or toCharArray throws before the connect is attempted.
        options.setPassword(pass.toCharArray());
        try {
            // If the TLS factory can't be built, the error is logged and the connect goes ahead
            // without a custom socket factory.
            TLSSocketFactory tlsSocketFactory = new TLSSocketFactory(mContext, "ca.crt", "<KEYSTORE_PASSWORD>");
            options.setSocketFactory(tlsSocketFactory);
        } catch (Exception e) {
            TLog.e(TAG, "Exception:", e);
        }

        try {
            clientAsync.connect(options, null, new IMqttActionListener() {

                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    TLog.d(TAG, "Connect success");
                    // Two ticks can each start a client: one that a newer client (or a stop) replaced is left alone.
                    if (asyncActionToken.getClient() != clientAsync) return;
                    // The callback is set only after a successful connect. subscribe is repeated
                    // here because any earlier call returned before subscribing while the client
                    // was not yet connected.
                    clientAsync.setCallback(DeviceSubscribler.this);
                    subscribe();
                    sendMsgCheckStatusDevice();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    exception.printStackTrace();
                }
            });

        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    private void sendMsgCheckStatusDevice() {

        // When not connected, this closes the old client and starts a new connect attempt with a
        // fresh one, and sends nothing; the next scheduled tick sends again. A client that is still
        // connecting cannot be closed, and is left to finish.
        if (clientAsync == null || !clientAsync.isConnected()) {
            if (clientAsync != null) {
                try {
                    clientAsync.close();
                } catch (MqttException e) {
                    e.printStackTrace();
                    return;
                }
            }
            doConnect();
            return;
        }
        TLog.d("Checkstatus", "send msg check isSuccess");
        for (int i = 0; i < mDeviceModels.size(); i++) {
            DeviceModel deviceModel = mDeviceModels.get(i);
            TLog.d(TAG, "send msg check isSuccess name: " + deviceModel.getName());
            String topicPub = "";
            // Requests go to the device's ".../sub" topic for water and heater types and to
            // "sub/<token>" for freezers. Replies come back on the topics built in subscribe.
            switch (deviceModel.getTypeDevice()) {
                case WATER_PURIFIER:
                    topicPub = mContext.getResources().getString(R.string.id_water) + "/" + deviceModel.getToken() + "/sub";
                    break;
                case WATER_HEATER:
                    topicPub = mContext.getResources().getString(R.string.id_heater) + "/" + deviceModel.getToken() + "/sub";
                    break;
                case FREEZER:
                    topicPub = "sub/" + deviceModel.getToken();
                    break;
                default:
                    break;
            }

            // A device type with no topic ends the whole pass, so devices later in the list get no
            // request on this tick.
            if (TextUtils.isEmpty(topicPub)) {
                return;
            }
            String msgPub = "{\"type\":\"RDAT\",\"value\":1}";
            TLog.d(TAG, "Message to sent:" + msgPub);
            TLog.d(TAG, "topic pub: " + topicPub);
            MqttMessage mqttMessage = new MqttMessage();
            // QoS 1 makes the broker acknowledge delivery, and with retained off the broker
            // doesn't store the request for clients that subscribe later.
            mqttMessage.setQos(1);
            mqttMessage.setRetained(false);
            try {
                mqttMessage.setPayload(msgPub.getBytes("UTF-8"));
                // The connection is checked again for each device because it can drop while the
                // loop is running.
                if (!clientAsync.isConnected()) {
                    return;
                }
                clientAsync.publish(topicPub, mqttMessage, null, new IMqttActionListener() {

                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        TLog.d(TAG, "publish success");

                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        TLog.d(TAG, "publish fail");
                    }
                });
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (MqttPersistenceException e) {
                e.printStackTrace();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

    }


    private void subscribe() {

        // The arrays are rebuilt at the list's size, so index i of topics matches device i. A type
        // with no match leaves a null topic at its index.
        topics = new String[mDeviceModels.size()];
        qos = new int[mDeviceModels.size()];
        for (int i = 0; i < mDeviceModels.size(); i++) {
            DeviceModel deviceModel = mDeviceModels.get(i);
            switch (deviceModel.getTypeDevice()) {
                case WATER_PURIFIER:
                    topics[i] = mContext.getResources().getString(R.string.id_water) + "/" + deviceModel.getToken();
                    break;
                case WATER_HEATER:
                    topics[i] = mContext.getResources().getString(R.string.id_heater) + "/" + deviceModel.getToken();
                    break;
                case FREEZER:
                    topics[i] = "show/" + deviceModel.getToken();
                    break;
                default:
                    break;
            }

            qos[i] = 0;
        }

        // An empty device list gives arrays of length 0. The toast is posted to the main looper
        // because this method can run off the main thread, for example from the connect callback.
        if (topics == null || topics.length <= 0) {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(mContext, "Don't has topic", Toast.LENGTH_SHORT).show());
            return;
        }
        // Before the client is connected only the arrays are refreshed, and the connect callback
        // later subscribes with them.
        if (clientAsync == null || !clientAsync.isConnected()) {
            return;
        }
        try {
            // All topics go in one call, each at QoS 0, so the broker delivers status messages at
            // most once.
            clientAsync.subscribe(topics, qos, this, new IMqttActionListener() {

                @Override
                public void onSuccess(IMqttToken asyncActionToken) {

                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    TLog.d("start onFailure");
                    String[] topics = asyncActionToken.getTopics();
                    for (String string : topics) {
                        TLog.d(string);
                    }
                    TLog.d("end onFailure");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        TLog.d("msg: ", message.toString());
        TLog.d(TAG, "QOS:" + message.getQos());
        TLog.d(TAG, "Topic:" + topic);
        // The first path segment names the message family. For water and heater it is the
        // configured id, and for freezers it is "show".
        String dataType = topic.split("/")[0];
        TLog.d("dataType:" + dataType);
        // Example: with topics [w/A, w/B], a message on w/B gives 1. A topic that isn't in the
        // array gives 0, so the message is credited to the first device.
        int position = getPositionFromTopics(topic);
        TLog.d("msg: ", String.valueOf(position));
        ResCheckStatusDevice resCheck = JsonUtils.jsonToObject(message.toString(), ResCheckStatusDevice.class);
        // A payload that doesn't parse skips the listener, but the device is still passed to
        // setConnecting below.
        if (resCheck != null) {
            if (dataType.equalsIgnoreCase(mContext.getResources().getString(R.string.id_water))
                    || dataType.equalsIgnoreCase(mContext.getResources().getString(R.string.id_heater))) {
                resCheck.setAbbrName(dataType);

            }
            // The listener call is wrapped so that an exception from it doesn't leave
            // messageArrived, since the MQTT client shuts the connection down when this callback
            // throws.
            try {
                listener.updateWaterQuantity(position, resCheck);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TLog.d("Checkstatus", "connected " + position);
        // position comes from the current topics array, so the device list and the topics must
        // stay the same length, which updateListDevice ensures by calling subscribe.
        mDeviceModels.get(position).setConnecting();

    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    public void stopSubscribe() {

        // Unsubscribing and closing happen only while connected. The field is cleared in every
        // case, which makes the connect callback of any client still in flight return early.
        if (clientAsync != null) {
            if (clientAsync.isConnected()) {
                try {
                    clientAsync.unsubscribe(topics);
                    clientAsync.disconnectForcibly();
                    clientAsync.close();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
            clientAsync = null;
        }
        stopScheduleCheck();

    }

    private int getPositionFromTopics(String topic) {
        if (topics != null) {

            for (int i = 0; i < topics.length; i++) {
                if (topic.equals(topics[i])) {
                    return i;
                }

            }
        }

        return 0;

    }

    public void handleCheck() {
        TLog.d("Checkstatus", "handleCheck");
        stopScheduleCheck();
        if (isAlive()) {
            start();
        }
        // Each call replaces the running scheduler. The first tick runs at once, and each tick
        // posts updateDevice to the current activity's UI thread.
        mScheduleCheckStatusDevice = Executors.newScheduledThreadPool(1);
        mScheduleCheckStatusDevice.scheduleAtFixedRate(() -> {
            sendMsgCheckStatusDevice();
            KIOTApplication.getInstance().getActivity().runOnUiThread(() -> {
                updateDevice();
            });
        }, 0, PERIOD_CHECK_STATUS_DEVICE, TimeUnit.SECONDS);
    }

    private void stopScheduleCheck() {
        if (mScheduleCheckStatusDevice != null) {
            // shutdownNow interrupts a tick in progress and drops the pending ones. A null
            // scheduler means none was started yet.
            mScheduleCheckStatusDevice.shutdownNow();
        }
    }

    private void updateDevice() {
        for (int i = 0; i < mDeviceModels.size(); i++) {
            DeviceModel deviceModel = mDeviceModels.get(i);
            // Every tick calls increaseTotalNotAnswer on every device, whether or not a reply
            // arrived, and DeviceModel's own state decides when isDisconnect becomes true.
            deviceModel.increaseTotalNotAnswer();
            if (deviceModel.isDisconnect() && listener != null) {
                TLog.d("Checkstatus", "disconnect " + i);
                listener.updateDeviceConnectFail(i);
            }
        }

    }
}
