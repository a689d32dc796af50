package com.obsavio.iwater.listeners;

import org.eclipse.paho.client.mqttv3.MqttCallback;

/**
 * Paho's callback plus the case MqttImpl tells apart from a plain connection loss: the account
 * was logged in on another phone.
 */
public interface MqttCallbackCustom extends MqttCallback {
    void duplicateAccount();
}
