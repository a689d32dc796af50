/*
 * Adds new devices in two stages: an Esptouch task sends the phone's Wi-Fi name and password to
 * nearby devices, then a WebSocketConnector scan reports devices whose names are not yet known.
 * The scan listener posts each find and the scan end to a main-looper Handler, which opens one
 * connect request per device with the default password. A request registers the device through the
 * DataManager and saves it locally once the device replies with a 48-character token.
 * connectingDevices and the connector's scan-done state decide whether the scan-done message or
 * the last request to finish calls onResult.
 */
package com.obsavio.iwater.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.obsavio.iwater.R;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.connector.WebSocketConnector;
import com.obsavio.iwater.contract.ConnectNewDeviceContract;
import com.obsavio.iwater.esp.EspWifiAdminSimple;
import com.obsavio.iwater.esp.EsptouchTask;
import com.obsavio.iwater.esp.IEsptouchResult;
import com.obsavio.iwater.esp.IEsptouchTask;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.ResUser;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.LoadingAsyncTask;
import com.obsavio.iwater.utils.NetworkUtil;
import com.obsavio.iwater.utils.RxUtil;
import com.obsavio.iwater.utils.log.TLog;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class ConnectNewDeviceImpl extends TBaseImpl<ConnectNewDeviceContract.view> implements ConnectNewDeviceContract.presenter {
    /**
     * Devices seen in the current scan whose name is in neither this list nor the local store; it
     * is created on the first scanDevice and cleared at each later one, so onResult needs a scan
     * to have started.
     */
    private ArrayList<DeviceModel> mDeviceModels;
    /**
     * The connect and add requests in flight (every device found is connected at once). While
     * any is, the scan-done message skips onResult and the last one to end reports instead.
     */
    private int connectingDevices = 0;

    /**
     * Devices from the local store, reloaded on each scanDevice call, even one that finds a scan
     * already running, and used only to skip names already saved.
     */
    private ArrayList<DeviceModel> mDeviceModelConnected;
    private EspWifiAdminSimple mWifiAdmin;
    /**
     * The running scan; detachView nulls it, which makes connect replies still pending take the
     * early-return path in their handler.
     */
    private WebSocketConnector mWebSocketConnector;
    /**
     * Built on the background thread inside doJobInTask and read on the main thread by
     * cancelSendPassWifi and detachView, so it can still be null while a send is starting.
     */
    private IEsptouchTask mEsptouchTask;
    private LoadingAsyncTask<String, String, List<IEsptouchResult>> mConnectNewDevice;

    /**
     * Built in onCreate; the scan listener posts to it, so onCreate must run before scanDevice.
     */
    private Handler mHandler;
    /**
     * True until sendWifiToDevice starts a send, and true again only when onResult runs;
     * scanDevice alone does not clear it.
     */
    private boolean isScanDone = true;

    @Inject
    public ConnectNewDeviceImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mWifiAdmin = new EspWifiAdminSimple(KIOTApplication.getAppContext());
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                TLog.d(TAG, "Recieve handle message");
                // Messages that arrive after the view has detached are dropped here.
                if(mView == null){
                    return;
                }
                switch (msg.what) {
                    case KangarooUtils.UPDATE_DEVICES:
                        // device found
                        TLog.d("UPDATE_DEVICES");
                        // Each device the scan reports is tried at once with the default password
                        // as an automatic request, so a rejection there brings no error text.
                        requestConnectDevice((DeviceModel) msg.obj, KangarooUtils.DEVICE_PASS_DEFAULT, true);
                        break;
                    case KangarooUtils.SCAN_DONE:
                        // scan done
                        TLog.d("SCAN_DONE");
                        TLog.d(TAG, "find " + mDeviceModels.size() + " device");
                        // If connect requests are still pending, onResult is left to the last of
                        // them to finish.
                        if (connectingDevices == 0) {
                            TLog.d("onResult SCAN_DONE");
                            onResult("");
                        }
                }
            }
        };
    }

    /**
     * Ends a scan round: it marks the scan done, then reports either that nothing was found or how
     * many found devices are already added, and offers one device that is not yet added for manual
     * adding, with rcError as its message.
     */
    @Override
    public void onResult(String rcError) {
        TLog.d("onResult");
        isScanDone = true;
        mView.scanDeviceDone();
        if(mDeviceModels.size() == 0){
            mView.notFoundDevice();
        }else {
            int count = 0;
            // number of devices already added
            DeviceModel deviceConnectNow = null;

            // Each pass overwrites deviceConnectNow, so it ends as the last device in the list
            // that is neither added nor ignored; with A added, B new, C ignored and D new, count
            // is 1 and D is offered.
            for (DeviceModel deviceModel : mDeviceModels){
                if(deviceModel.isAdded()){
                    count ++;
                    continue;
                }

                if(deviceModel.isIgnoreAdd()){
                    continue;
                }
                deviceConnectNow = deviceModel;
            }

            if(deviceConnectNow != null){
                mView.addManually(deviceConnectNow, rcError);
                mView.onResultAdd(count, false);
            }else {
                // has no device requet manual connect
                mView.onResultAdd(count, true);
            }
        }
    }

    @Override
    public boolean isScanDone(){
        return isScanDone;
    }

    @Override
    public void sendWifiToDevice(Context context, final String nameWifi, final String passWifi) {
        // A second call while the send task is running starts nothing; it only tells the view the
        // send is done.
        if (mConnectNewDevice != null && mConnectNewDevice.getStatus().equals(AsyncTask.Status.RUNNING)) {
            mView.onSendPassWifiDone();
            return;
        }
        // Without coarse location permission the view is asked to request it and no send starts;
        // the permission is checked against the passed context, while the Wi-Fi check below uses
        // mContext.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mView.requestOpenGPRS();
        } else {
            if (!NetworkUtil.isWifiConnected(mContext)) {
                mView.showNoti(R.string.str_a_lost_wifi);
                return;
            }
            mView.startSendPassWifiToDeviceAndScan();
            // Cleared here and set again only in onResult, so isScanDone reports false from now
            // until a whole scan round ends.
            isScanDone = false;
            mConnectNewDevice = new LoadingAsyncTask<String, String, List<IEsptouchResult>>(context) {
                private final Object mLock = new Object();

                @Override
                protected List<IEsptouchResult> doJobInTask(String... params) {
                    // mLock belongs to this task object alone, and it covers only building the
                    // Esptouch task; executeForResults runs outside it.
                    synchronized (mLock) {
                        // The params follow the execute call below: Wi-Fi name, BSSID, password,
                        // result count.
                        String apSsid = mWifiAdmin.getWifiConnectedSsidAscii(params[0]);
                        String apBssid = params[1];
                        String apPassword = params[2];
                        mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, mReference.get());
                    }
                    // params[3] is the string "1" passed to execute, so one result is requested.
                    int taskResultCount = Integer.parseInt(params[3]);
                    return mEsptouchTask.executeForResults(taskResultCount);
                }

                @Override
                protected void onPostExecute(List<IEsptouchResult> result) {
                    super.onPostExecute(result);
                    mView.onSendPassWifiDone();
                    // The Wi-Fi credentials are saved only when the first result reports success,
                    // but the scan below starts either way.
                    if (result != null && result.size() > 0 && result.get(0).isSuc()) {
                        mDataManager.savePassWifi(nameWifi, passWifi);
                    }
                    scanDevice();
                }
            };
            TLog.d("wifi name: " + nameWifi);
            mConnectNewDevice.execute(nameWifi, mWifiAdmin.getWifiConnectedBssid(), passWifi, "1");
        }
    }

    @Override
    public void scanDevice() {
        TLog.d("scanDevice...");
        // The local list is refreshed before the alive check, so a repeat call during a running
        // scan only reloads it.
        mDeviceModelConnected = (ArrayList<DeviceModel>) mDataManager.fetchDeviceInLocal();

        // A scan that is still alive is left running and no second connector is built.
        if(mWebSocketConnector != null && mWebSocketConnector.isAlive()){
            return;
        }
        mView.cancelCountDown();

        if (mDeviceModels == null) {
            mDeviceModels = new ArrayList<>();
        } else {
            mDeviceModels.clear();
        }

        mWebSocketConnector = new WebSocketConnector(new WebSocketConnector.WSListener() {
            @Override
            public void onRecieveMessage(String name, String ipAdd, int recieveIndex) {
                TLog.d(TAG, "Recieved message scan:" + name + " recieveIndex " + recieveIndex);
                // Only messages with recieveIndex 0 create a device; the others are only logged.
                if(recieveIndex == 0){
                    DeviceModel deviceModel = new DeviceModel();
                    deviceModel.setIpAddress(ipAdd);
                    deviceModel.setName(name);
                    deviceModel.setCustomName(name);

                    boolean isExist = false;
                    // Duplicates are matched by name alone, first against this scan's finds and
                    // then against the local store.
                    for(DeviceModel deviceModel1 : mDeviceModels){
                        if(deviceModel1.getName().equals(deviceModel.getName())){
                            TLog.d(TAG, name + " added");
                            isExist = true;
                            break;
                        }
                    }

                    for(DeviceModel deviceModel1 : mDeviceModelConnected){
                        if(deviceModel1.getName().equals(deviceModel.getName())){
                            TLog.d(TAG, name + " is exist db");
                            isExist = true;
                            break;
                        }
                    }
                    TLog.d(TAG, "exist " + isExist);
                    // if device isnt connected
                    if(!isExist) {
                        // The device is added before the message is built, so arg1 holds the list
                        // size including it.
                        mDeviceModels.add(deviceModel);
                        Message message = new Message();
                        message.what = KangarooUtils.UPDATE_DEVICES;
                        message.obj = deviceModel;
                        message.arg1 = mDeviceModels.size();
                        mHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onScanDone() {
                TLog.d(TAG, "Scan done");
                // This goes through mHandler so the pending-request count is checked on the main
                // thread.
                Message message = new Message();
                message.what = KangarooUtils.SCAN_DONE;
                mHandler.sendMessage(message);
            }

            @Override
            public void onScaning(int processScan) {
                TLog.d(TAG, "onScaning:" + processScan);
                Message message = new Message();
                message.what = KangarooUtils.UPDATE_PERCENT;
                message.arg1 = processScan;
                mHandler.sendMessage(message);
            }
        });
        mWebSocketConnector.start();
    }

    @Override
    public void cancelSendPassWifi() {
        // The async task is cancelled with interruption, and the Esptouch task it runs is
        // interrupted as well.
        if (mConnectNewDevice != null && !mConnectNewDevice.isCancelled()) {
            mConnectNewDevice.cancel(true);
        }

        if (mEsptouchTask != null) {
            mEsptouchTask.interrupt();
        }
    }

    @Override
    public void cancelScan() {
        if (mWebSocketConnector != null) {
            // This only stops the scan and keeps the connector object, so scanDevice's isAlive
            // check decides whether a new one starts.
            mWebSocketConnector.stopScan();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Each resource is stopped and nulled; once mWebSocketConnector is null, connect replies
        // still pending decrement connectingDevices and return without touching the view.
        mWifiAdmin = null;

        if (mEsptouchTask != null) {
            mEsptouchTask.interrupt();
            mEsptouchTask = null;
        }

        if (mConnectNewDevice != null) {
            mConnectNewDevice.cancel(true);
            mConnectNewDevice = null;
        }

        if (mWebSocketConnector != null) {
            mWebSocketConnector.interrupt();
            mWebSocketConnector = null;
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void requestConnectDevice(final DeviceModel deviceModel, final String pass, final boolean isAutoRequest) {
        // Counted before any socket opens; each branch of the handler below decrements it once for
        // each message it handles.
        connectingDevices++;
        // A new handler for each request keeps deviceModel, pass and isAutoRequest bound to the
        // replies of this one socket.
        final Handler handlerConnectDevice = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The view can detach before the reply arrives.
                if (mView == null || mWebSocketConnector == null) {
                    connectingDevices--;
                    return;
                }
                switch (msg.what) {
                    case KangarooUtils.ADD_DEVICES:
                        // device connected
                        // The device is marked added and saved locally in doOnNext, before
                        // onSuccess runs. The realm id is the user name followed by the device id,
                        // for example "user1" + "1a2b3c4d" gives "user11a2b3c4d".
                        mDataManager.addDevice(deviceModel)
                                .compose(RxUtil.<ResUser>rxSchedulerHelper())
                                .doOnNext(responseBody -> {
                                    deviceModel.setAdded(true);
                                    deviceModel.setIdRealm(mDataManager.getUserNameCurrent() + deviceModel.getId());
                                    mDataManager.saveDevice(deviceModel);
                                })
                                .subscribeWith(new TBaseSubscriber<ResUser>(mView) {
                                    @Override
                                    protected void onSuccess(ResUser response) {
                                        // Pre-decrement: onResult runs only if this was the last
                                        // pending request and the connector reports its scan done;
                                        // otherwise the scan-done message or a later request
                                        // reports.
                                        if(--connectingDevices == 0 && mWebSocketConnector != null && mWebSocketConnector.isScanDone()){
                                            TLog.d("onResult requestConnectDevice");
                                            onResult("");
                                        }
                                    }

                                    @Override
                                    protected void onFail(ResUser error, int codeError) {
                                        if(--connectingDevices == 0 && mWebSocketConnector != null && mWebSocketConnector.isScanDone()){
                                            TLog.d("onResult requestConnectDevice fail");
                                            onResult("");
                                        }
                                    }
                                });
                        break;
                    case KangarooUtils.ERROR:
                        // connect error
                        // Errors are reported only once the scan and the other requests are done. The wrong-password text
                        // is shown only for manual requests; auto requests with the default
                        // password fail silently.
                        if(--connectingDevices == 0 && mWebSocketConnector.isScanDone()){
                            TLog.d("onResult ERROR");
                            String rcError = !isAutoRequest ? mContext.getString(R.string.scan_add_device_pass_wrong) : "";
                            onResult(rcError);
                        }
                        break;
                }
            }
        };

        // Each device gets its own WebSocket, addressed by its IP address, and its password
        // request is built from pass.
        final String uri = WebSocketConnector.getUriFollowIpAddress(deviceModel.getIpAddress());
        final String passCusstom = CommonUtils.createRequestConnectByPass(pass);
        try {
            // Uses Draft_6455, no extra HTTP headers and a connect timeout of 3000 ms.
            WebSocketClient mWebsocketClient = new WebSocketClient(new URI(uri), new Draft_6455(), null, 3000) {

                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    // The password request is sent as soon as the handshake completes.
                    send(passCusstom);
                }

                @Override
                public void onMessage(String s) {
                    TLog.d("requestConnectDevice response msg: " + s);
                    // An error reply posts ERROR and closes the socket; the checks below still run
                    // on the same string.
                    if("error".equals(s) || "Authenticate Fail".equals(s)){
                        Message msg = new Message();
                        msg.what = KangarooUtils.ERROR;
                        handlerConnectDevice.sendMessage(msg);
                        close();
                    }
                    // A reply that detectDevice accepts becomes the device's name and custom name.
                    if (KangarooUtils.detectDevice(s)) {
                        deviceModel.setName(s);
                        deviceModel.setCustomName(s);
                    }

                    // check device msg response hvsstoken
                    if (s.length() == 48) {
                        String hvsstToken = s.substring(0, 8);
                        deviceModel.setId(hvsstToken);
                        deviceModel.setToken(hvsstToken);
                        deviceModel.setUserName(mDataManager.getUserNameCurrent());

                        Message msg = new Message();
                        msg.what = KangarooUtils.ADD_DEVICES;
                        msg.obj = deviceModel;
                        handlerConnectDevice.sendMessage(msg);
                        close();
                    }
                }

                @Override
                public void onClose(int i, String s, boolean b) {

                }

                @Override
                public void onError(Exception e) {
                    // A socket error, including a connect that fails within the timeout, is
                    // reported as ERROR and the socket is closed.
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = KangarooUtils.ERROR;
                    handlerConnectDevice.sendMessage(msg);
                    close();
                }
            };

            mWebsocketClient.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // A URI that does not parse still posts ERROR, so the request is counted out of
            // connectingDevices.
            Message msg = new Message();
            msg.what = KangarooUtils.ERROR;
            handlerConnectDevice.sendMessage(msg);
        }
    }

}
