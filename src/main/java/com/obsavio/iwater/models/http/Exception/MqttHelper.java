/*
 * Declares the MQTT operations the app uses, built on Eclipse Paho callback types. connect takes a
 * server address, credentials, a MqttConnectListener for the result of connecting, and a
 * MqttCallbackCustom. Most device commands take a uri, a device password named passOld, a device
 * id, and both a MqttCallbackCustom and a Paho IMqttActionListener, which receives the outcome of
 * the publish action.
 */
package com.obsavio.iwater.models.http.Exception;

import com.obsavio.iwater.listeners.MqttCallbackCustom;
import com.obsavio.iwater.models.requestDevice.ReBuyFilters;
import com.obsavio.iwater.models.requestDevice.ReControlDevice;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;

public interface MqttHelper {
    void connect(String server, String userName, String passWord, MqttConnectListener mqttConnectListener, MqttCallbackCustom mqttMqttCallback);

    /**
     * The raw form: the caller supplies the topic and the finished payload string.
     */
    void publish(String topic, String payload, IMqttActionListener iMqttActionListener);

    public void disconnect();

    /**
     * A callback with two outcomes for connect. connectFail carries no cause.
     */
    public interface MqttConnectListener {
        void connectSuccess();

        void connectFail();
    }

    /**
     * Takes no password. The level and number are ints, while the other commands pass their values
     * as strings.
     */
    void changeFilter(String uri, int level, int number, String id, String name, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);

    /**
     * Takes both the old and the new device password.
     */
    void changePassDevice(String uri, String passOld, String passNew, String id, String name, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);

    void updateScheduleIHeater(String uri, String passOld, String id, ReControlDevice reControlDevice, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);

    void runSchedule(String uri, String passOld, String id, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);

    /**
     * The temperature is passed as a string.
     */
    void permanentTempIHeater(String uri, String passOld, String id, String temp, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);

    void getScheduleIHeater(String uri, String passOld, String id, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);

    void alwayOnIHeater(String uri, String passOld, String id, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);

    void offIHeater(String uri, String passOld, String id, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);

    void getInforDevice(String uri, String passOld, String id, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);

    /**
     * The filter count and model id are passed as strings.
     */
    void changeModel(String uri, String passOld, String id, String numFilter, String modelID, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);

    void resetStatistics(String uri, String passOld, String id, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);

    /**
     * An overload of publish that names the device by uri, password and id and takes a topic but
     * no payload, unlike the three-argument form.
     */
    void publish(String uri, String passOld, String id, String topic, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);

    /**
     * Takes no device password. The order details travel in a ReBuyFilters request.
     */
    void sendInforOrdersFilterIwater(String uri, String id, ReBuyFilters request, MqttCallbackCustom mqttMqttCallback, IMqttActionListener iMqttActionListener);
}
