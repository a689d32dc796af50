/*
 * Declares websocket-based counterparts of the device commands, with listeners typed as
 * WebSocketImpl.WSListener. Every method except closeWS takes a topic and a listener. Most of them
 * also take a request JSON that the caller has already built, plus any extra values a command
 * needs.
 */
package com.obsavio.iwater.models.http.Exception;

import com.obsavio.iwater.models.requestDevice.ReControlDevice;

public interface WebSocketHelper {
    /**
     * request alone takes both a username and a request JSON, plus an isGetMQTT flag that it
     * shares with getInforDeviceOffline.
     */
    void request(String topic, String requestJSON, String username, boolean isGetMQTT, WebSocketImpl.WSListener wsListener);

    void connectDevice(String topic, String username, WebSocketImpl.WSListener wsListener);

    void getInforDeviceOffline(String topic, String requestJSON, boolean isGetMQTT, WebSocketImpl.WSListener wsListener);

    void offIHeaterOffline(String topic, String requestJSON, WebSocketImpl.WSListener wsListener);

    void alwayOnIHeaterOffline(String topic, String requestJSON, WebSocketImpl.WSListener wsListener);

    void permanentTempIHeaterOffline(String topic, String requestJSON, String temp, WebSocketImpl.WSListener wsListener);

    void runScheduleIHeaterOffline(String topic, String requestJSON, WebSocketImpl.WSListener wsListener);

    void changePassDeviceOffline(String oldPass, String topic, String requestJSON, WebSocketImpl.WSListener wsListener);

    /**
     * The only method that takes both the request JSON and a ReControlDevice, plus an
     * isStopHandler flag.
     */
    void updateScheduleIHeaterOffline(String topic, String requestJSON, ReControlDevice reControlDevice, boolean isStopHandler, WebSocketImpl.WSListener wsListener);

    void getScheduleIHeaterOffline(String topic, String requestJSON, WebSocketImpl.WSListener wsListener);

    void resetStatisticsOffline(String topic, String requestJSON, WebSocketImpl.WSListener wsListener);

    /**
     * The only method with no topic or listener.
     */
    void closeWS();
}
