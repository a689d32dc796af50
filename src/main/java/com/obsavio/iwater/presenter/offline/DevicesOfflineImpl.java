/*
 * Finds devices on the local Wi-Fi network and opens a connection to the one the user picks.
 * findDeviceInLAN starts a self-reposting Handler loop that broadcasts "RQIP" over UDP to port
 * 3376, with a gap that grows up to a cap. registerReceiver starts a background task that listens
 * on port 3375, turns each JSON reply into a DeviceModel, skips names it has seen and pushes the
 * list to the view. connectDevice opens the socket connection and, once the device echoes its
 * name, sends the view to the screen for its type. unRegisterReceiver stops listening and clears
 * the list, and detachView also ends the broadcast loop.
 */
package com.obsavio.iwater.presenter.offline;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.StrictMode;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.DevicesOfflineContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.http.Exception.WebSocketImpl;
import com.obsavio.iwater.models.responseDevice.ResDevice;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.log.TLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.inject.Inject;

public class DevicesOfflineImpl extends TBaseImpl<DevicesOfflineContract.view> implements DevicesOfflineContract.presenter {

    /**
     * Listening socket, created lazily by the background task and reused until unRegisterReceiver
     * closes it.
     */
    private DatagramSocket mSocket;
    /**
     * Found devices, unique by name. It is appended on the background thread and handed to the
     * view on the UI thread.
     */
    private ArrayList<DeviceModel> mDeviceModels = new ArrayList<>();
    private AsyncTask thread;

    @Inject
    public DevicesOfflineImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    /**
     * Upper bound, in ms, on the gap between broadcasts.
     */
    private int MAX_PERIOD_SEND_BOARDCAST = 60000;
    private int PERIOD_SEND_BOARDCAST = 2000;
    /**
     * Current gap in ms. It starts at PERIOD_SEND_BOARDCAST and grows by 2000 after each run.
     */
    private int periodSendBoardCast = PERIOD_SEND_BOARDCAST;
    /**
     * Bound to the looper of the thread that builds the presenter, so sendBroadcast runs on that
     * thread.
     */
    private Handler handlerSendBroadcast = new Handler();
    /**
     * Time of the last send; it is used only to log the real gap between broadcasts.
     */
    private Long timeSendBroadcast = System.currentTimeMillis();
    private boolean enableSendBroadcast = true;
    /**
     * Always reposts itself, so while disabled the loop keeps running but sends nothing.
     */
    private Runnable runSendBroadcast = () -> {
        if (enableSendBroadcast) {
            sendBroadcast("RQIP");
        }
        updateScheduleSendBroadcast();
    };

    @Override
    public void findDeviceInLAN() {
        TLog.d("findDeviceInLAN");
        periodSendBoardCast = PERIOD_SEND_BOARDCAST;
        handlerSendBroadcast.post(runSendBroadcast);
    }

    private void updateScheduleSendBroadcast() {
        if (runSendBroadcast != null) {
            timeSendBroadcast = System.currentTimeMillis();
            // Starting from 2000, the gaps go 4000, 6000, 8000 and so on. So broadcasts go out at
            // 0, 4, 10 and 18 s, until the gap reaches 60000 and stays there.
            if (periodSendBoardCast < MAX_PERIOD_SEND_BOARDCAST) {
                periodSendBoardCast = periodSendBoardCast + 2000;
            }
            // While disabled the loop ticks every 2000 ms. When broadcasting is enabled again, the
            // next gap is 4000 and the back-off starts over.
            if (!enableSendBroadcast) {
                periodSendBoardCast = PERIOD_SEND_BOARDCAST;
            }
            handlerSendBroadcast.postDelayed(runSendBroadcast, periodSendBoardCast);

        }
    }

    @Override
    public void registerReceiver() {
        enableSendBroadcast = true;
        TLog.d("registerReceiver");
        thread = new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] objects) {
                try {
                    if (mSocket == null) {
                        // Binds port 3375 on all interfaces to receive device replies to the
                        // broadcast.
                        mSocket = new DatagramSocket(3375, InetAddress.getByName("0.0.0.0"));
                        mSocket.setBroadcast(true);
                    }
                    // Ends only when receive throws, for example when unRegisterReceiver closes
                    // mSocket; the exception is caught and the task returns.
                    while (true) {
                        // A reply longer than 15000 bytes is cut off to fit the buffer.
                        byte[] buffer = new byte[15000];
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        mSocket.receive(packet);
                        // The whole buffer is decoded, not just the packet length; trim strips the
                        // trailing zero bytes left after a short reply.
                        String data = new String(packet.getData()).trim();
                        TLog.i(TAG, "Packet received data: " + data);

                        ResDevice device = JsonUtils.jsonToObject(data, ResDevice.class);
                        if (device != null) {
                            boolean isContain = false;
                            // Matching is by name only, so a device seen again at a new IP keeps
                            // the first IP recorded.
                            for (DeviceModel deviceModel : mDeviceModels) {
                                if (deviceModel.getName().equals(device.getName())) {
                                    isContain = true;
                                    break;
                                }
                            }
                            if (!isContain) {
                                DeviceModel deviceModel = new DeviceModel();
                                deviceModel.setIpAddress(device.getIp());
                                deviceModel.setName(device.getName());
                                deviceModel.setCustomName(device.getName());

                                mDeviceModels.add(deviceModel);
                                // Triggers onProgressUpdate on the UI thread, once per newly added
                                // device.
                                publishProgress();
                            }
                        }

                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onProgressUpdate(Object[] values) {
                mView.updateDeviceFound(mDeviceModels);
            }
        };
        thread.execute();
    }


    @Override
    public void connectDevice(DeviceModel deviceModel, String pass) {
        mDataManager.connectDevice(deviceModel.getIpAddress(), pass, new WebSocketImpl.WSListener() {
            @Override
            public void onMessage(String message) {
                TLog.d("onMessage offline");
                // The connection counts as accepted only when the device replies with exactly its
                // own name; only then is the password stored.
                if (deviceModel.getName().equals(message)) {
                    deviceModel.setPass(pass);
                    // Types other than the three listed get no navigation.
                    switch (deviceModel.getTypeDevice()) {
                        case WATER_PURIFIER:
                            mView.showIWater(deviceModel);
                            break;
                        case WATER_HEATER:
                            mView.showIHeater(deviceModel);
                            break;
                        case FREEZER:
                            mView.showIFreezer(deviceModel);
                            break;
                    }
                }
            }

            @Override
            public void onError(int code) {
                handleErrOffline(code);
            }
        });
    }


    @Override
    public void unRegisterReceiver() {
        TLog.d("unRegisterReceiver");
        if (thread != null) {
            thread.cancel(true);
        }
        enableSendBroadcast = false;
        if (mDeviceModels != null) {
            mDeviceModels.clear();
        }
        if (mSocket != null) {
            // Closing the socket unblocks the pending receive, which is what actually ends the
            // background loop.
            mSocket.close();
            mSocket = null;
        }
        mDataManager.closeWS();
    }

    private void sendBroadcast(String content) {
        TLog.d("send broadcast");
        TLog.d("broadcast period: " + (System.currentTimeMillis() - timeSendBroadcast));
        timeSendBroadcast = System.currentTimeMillis();
        // The loop runs on the Handler's looper thread, and this relaxed policy lets the network
        // send go ahead there.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // A fresh socket is opened for each broadcast and closed by try-with-resources.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            byte[] sendData = content.getBytes();
            DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, getBroadcastAddress(), 3376);
            socket.send(sendPacket);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Broadcast address of the current Wi-Fi subnet, built from the DHCP ip and netmask
    private InetAddress getBroadcastAddress() throws IOException {

        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

        int broadcast = (dhcpInfo.ipAddress & dhcpInfo.netmask) | ~dhcpInfo.netmask;
        byte[] quads = new byte[4];
        // Takes the low byte first (k = 0), so quads comes out in the normal dotted order.
        for (int k = 0; k < 4; k++)
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        return InetAddress.getByAddress(quads);
    }

    @Override
    public void detachView() {
        super.detachView();
        // This stops the listener before the broadcast loop is torn down below.
        unRegisterReceiver();
        handlerSendBroadcast.removeCallbacks(runSendBroadcast);
        // Nulling both fields makes a run already in progress skip its repost, since
        // updateScheduleSendBroadcast checks runSendBroadcast first.
        handlerSendBroadcast = null;
        runSendBroadcast = null;
    }
}
