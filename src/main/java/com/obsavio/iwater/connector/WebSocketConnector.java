/*
 * run builds the subnet prefix from the DHCP address, submits one ask per host to a 32-thread
 * pool, then waits on the tries in order and reports the percent done. Each ask opens a WebSocket,
 * sends the request and waits for a reply, close or error, then closes. The volatile isStop, set
 * by stopScan or by an interrupt, makes pending asks return at once and ends the wait loop.
 * onScanDone is called only when the scan was not stopped.
 */
package com.obsavio.iwater.connector;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.models.responseDevice.ResDevice;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.log.TLog;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The LAN scan after smart-config: every host address of the phone's Wi-Fi /24 is tried on the
 * device port, and each device that answers is asked who it is with the discovery request "RQIP",
 * as the UDP discovery does. Callbacks run on the scan's threads.
 */
public class WebSocketConnector extends Thread {
    private static final int PORT = 7658;
    private static final int CONNECT_TIMEOUT = 1000;
    /**
     * With the connect timeout, a host that connects but stays silent costs about 3 s.
     */
    private static final int ANSWER_TIMEOUT = 2000;
    /**
     * Hosts 1 to 254: on a /24 the .0 network and .255 broadcast addresses are skipped.
     */
    private static final int HOSTS = 254;
    private final WSListener mListener;
    private volatile boolean isStop = false;
    private volatile boolean isScanDone = false;

    public WebSocketConnector(WSListener listener) {
        mListener = listener;
    }

    public static String getUriFollowIpAddress(String ip) {
        return "ws://" + ip + ":" + PORT;
    }

    public boolean isScanDone() {
        return isScanDone;
    }

    public void stopScan() {
        isStop = true;
    }

    @Override
    public void run() {
        WifiManager wifiManager = (WifiManager) KIOTApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // DhcpInfo keeps the first octet in the low byte
        int ip = wifiManager.getDhcpInfo().ipAddress;
        String subnet = (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + ".";
        // Addresses are tried in parallel, as a silent one costs the whole connect timeout
        ExecutorService pool = Executors.newFixedThreadPool(32);
        List<Future<?>> tries = new ArrayList<>();
        for (int host = 1; host <= HOSTS; host++) {
            String address = subnet + host;
            tries.add(pool.submit(() -> ask(address)));
        }
        try {
            // Waiting in submission order, the percent only rises once earlier addresses are done:
            // after the 127th it is 127*100/254 = 50, after the last 100.
            for (int i = 0; i < HOSTS && !isStop; i++) {
                tries.get(i).get();
                mListener.onScaning((i + 1) * 100 / HOSTS);
            }
        } catch (InterruptedException | ExecutionException e) {
            // A try that threw ends the whole scan as if it had been stopped.
            isStop = true;
        }
        // Interrupts asks still running and drops queued ones.
        pool.shutdownNow();
        isScanDone = true;
        if (!isStop) {
            mListener.onScanDone();
        }
    }

    private void ask(String address) {
        // Queued asks that start after a stop return without connecting.
        if (isStop) {
            return;
        }
        CountDownLatch answered = new CountDownLatch(1);
        WebSocketClient client = new WebSocketClient(URI.create(getUriFollowIpAddress(address)), new Draft_6455(), null, CONNECT_TIMEOUT) {
            // Counts messages on this one connection, from 0.
            private int index = 0;

            @Override
            public void onOpen(ServerHandshake handshake) {
                send(KangarooUtils.KEY_MSG_BROADCAST_FIND_DEVICE);
            }

            @Override
            public void onMessage(String message) {
                ResDevice device = JsonUtils.jsonToObject(message, ResDevice.class);
                if (device != null && device.getName() != null) {
                    TLog.d("WebSocketConnector", "found " + device.getName() + " at " + address);
                    // one listener call at a time: the callers keep plain lists
                    synchronized (WebSocketConnector.this) {
                        mListener.onRecieveMessage(device.getName(), address, index++);
                    }
                }
                // Any message, even one that doesn't parse or has no name, ends the wait.
                answered.countDown();
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                answered.countDown();
            }

            @Override
            public void onError(Exception e) {
                answered.countDown();
            }
        };
        try {
            if (client.connectBlocking(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)) {
                // Only a connected client waits, at most ANSWER_TIMEOUT, for its first message,
                // close or error.
                answered.await(ANSWER_TIMEOUT, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            isStop = true;
        } finally {
            // Closed on every path, including a failed connect or an interrupt.
            client.close();
        }
    }

    public interface WSListener {
        void onRecieveMessage(String name, String ipAdd, int recieveIndex);

        void onScanDone();

        void onScaning(int processScan);
    }
}
