/*
 * Presenter for adding devices found on the local network. sendPassToDevice opens a WebSocket to
 * the device's IP address, sends a password request once the socket opens and passes each reply to
 * handlerConnectDevice. That method turns replies into Messages for a main-looper Handler, which
 * registers the device with the server through addDeviceToServer, asks the view for a password or
 * shows a connection error. mDeviceModel and isPassDefault hold the latest attempt and are read
 * from the socket callbacks; onCreate must run before any attempt so that the Handler exists.
 */
package com.obsavio.iwater.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.connector.WebSocketConnector;
import com.obsavio.iwater.contract.DevicesFoundContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.ResUser;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.RxUtil;
import com.obsavio.iwater.utils.log.TLog;

import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class DevicesFoundImpl extends TBaseImpl<DevicesFoundContract.view> implements DevicesFoundContract.presenter {


    /**
     * Only one socket is kept, and a new attempt closes the previous one first.
     */
    private WebSocketClient mWebSocket;
    /**
     * Device of the latest attempt; replies fill in its name, id and token.
     */
    private DeviceModel mDeviceModel;
    private Handler mHandler;
    /**
     * Whether the latest attempt used the default password; it travels in Message.arg2.
     */
    private int isPassDefault = KangarooUtils.DEVICES_UN_PASS_DEFAULT;

    @Inject
    public DevicesFoundImpl(DataManager dataManager) {
        super(dataManager);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Bound to the main looper so that socket callbacks, which run on the WebSocket's own
        // thread, reach the view on the UI thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
                TLog.d(TAG, "Recieve handle message  what: " + what);
                // Messages that arrive after the view has detached are dropped.
                if (mView == null) return;

                switch (what) {

                    case KangarooUtils.ADD_DEVICES:   //them thanh cong
                        DeviceModel aDeviceModel = (DeviceModel) msg.obj;
                        aDeviceModel.setUserName(mDataManager.getUserNameCurrent());
                        // arg1 is the list index, and arg2 becomes a boolean that says whether the
                        // default password was used.
                        addDeviceToServer(aDeviceModel, msg.arg1, KangarooUtils.DEVICES_IS_PASS_DEFAULT == msg.arg2);
                        break;
                    case KangarooUtils.PASS_WRONG://nhap pass
                        // A rejected custom password shows an error, while a rejected default
                        // password asks the user to type one.
                        if (msg.arg2 == KangarooUtils.DEVICES_UN_PASS_DEFAULT) {
                            mView.showNoti(R.string.scan_add_device_pass_wrong);
                        } else {
                            mView.showInputPassDivice((DeviceModel) msg.obj, msg.arg1);
                        }
                        break;
                    case KangarooUtils.ERROR:
                        mView.showNoti(R.string.connect_device_fail);
                        break;
                }
            }
        };


    }

    @Override
    public void detachView() {
        super.detachView();
        // Closing the socket on detach stops its callbacks from reaching this screen.
        closeWebSocket();
    }

    @Override
    public void closeWebSocket() {
        if (mWebSocket != null) {
            mWebSocket.close();
        }
    }

    @Override
    public void sendPassToDevice(DeviceModel aDeviceModel, int index, String pass) {
        // An empty password falls back to the default and marks the attempt as default: "" sends
        // DEVICE_PASS_DEFAULT with DEVICES_IS_PASS_DEFAULT.
        if (TextUtils.isEmpty(pass)) {
            pass = KangarooUtils.DEVICE_PASS_DEFAULT;
            isPassDefault = KangarooUtils.DEVICES_IS_PASS_DEFAULT;
        } else {
            isPassDefault = KangarooUtils.DEVICES_UN_PASS_DEFAULT;
        }
        mDeviceModel = aDeviceModel;
        String uri = WebSocketConnector.getUriFollowIpAddress(aDeviceModel.getIpAddress());
        String passCusstom = CommonUtils.createRequestConnectByPass(pass);

        // The previous socket is closed before being replaced, so that two attempts do not report
        // into the same fields.
        closeWebSocket();
        Log.d(TAG, uri);
        mView.showLoading();
        try {
            // Uses the RFC 6455 draft, no extra headers and a 3000 ms connect timeout.
            mWebSocket = new WebSocketClient(new URI(uri), new Draft_6455(), null, 3000) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    Log.d(TAG, "onOpen");
                    // The password request goes out as soon as the handshake completes, and the
                    // device answers in onMessage.
                    send(passCusstom);
                }

                @Override
                public void onMessage(String msg) {
                    if (msg != null) {
                        Log.d(TAG, "onMessage: " + msg);
                        Log.d(TAG, "onMessage lenght: " + msg.length());
                        DevicesFoundImpl.this.handlerConnectDevice(msg, index, isPassDefault);
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.d(TAG, "onClose msg: " + reason);
                    if (mView != null)
                        mView.closeLoading();

                }

                @Override
                public void onError(Exception ex) {
                    TLog.d("Đã có lỗi trong quá trình tìm device mới");
                    if (mView != null)
                        mView.closeLoading();
                    // Socket errors take the same path as replies, using the literal "error", so
                    // they also reach the Handler.
                    handlerConnectDevice("error", index, isPassDefault);
                    ex.printStackTrace();
                }
            };
            // connect returns at once and runs the connection on its own thread.
            mWebSocket.connect();
        } catch (URISyntaxException e) {
            closeWebSocket();
            e.printStackTrace();
        }
    }

    /**
     * @param msg
     * @param index
     * @param isPassDefault kiểm tra xem device đang dùng pass mặc định hay là khách hàng tự config
     */
    private void handlerConnectDevice(String msg, int index, int isPassDefault) {
        // The exact text "Authenticate Fail" means the password was rejected; it is posted and no
        // other check runs.
        if ("Authenticate Fail".equals(msg)) {
            // mat khau khong khop
            Message mmsg = new Message();
            mmsg.what = KangarooUtils.PASS_WRONG; //passs in correct
            mmsg.obj = mDeviceModel; // device found
            mmsg.arg1 = index; // index in list devices view
            mmsg.arg2 = isPassDefault;
            mHandler.sendMessage(mmsg);
            TLog.d("mật khẩu mặc định không khớp");
            return;
        }
        if ("error".equals(msg)) {
            Message mmsg = new Message();
            mmsg.what = KangarooUtils.ERROR; //connect fail
            mHandler.sendMessage(mmsg);
        }

        // A reply accepted by detectDevice is taken as both the device name and its custom name.
        if (KangarooUtils.detectDevice(msg)) {
            mDeviceModel.setName(msg);
            mDeviceModel.setCustomName(msg);
        }

        // A reply of exactly 48 characters counts as success, and its first 8 characters become
        // both id and token: a reply starting "AB12CD34" gives id "AB12CD34".
        if (msg.length() == 48) {
            String idDevice = msg.substring(0, 8);
            mDeviceModel.setId(idDevice);
            mDeviceModel.setToken(idDevice);
            mDeviceModel.setUserName(mDataManager.getUserNameCurrent());
            mDeviceModel.setAdded(true);
            Message mmsg = new Message();
            mmsg.what = KangarooUtils.ADD_DEVICES; //connect success
            mmsg.obj = mDeviceModel; // device found
            mmsg.arg1 = index; // index in list devices view
            mmsg.arg2 = isPassDefault;
            mHandler.sendMessage(mmsg);

        }
    }


    private void addDeviceToServer(DeviceModel device, int index, boolean isPassDefault) {
        // The server call is scheduled through rxSchedulerHelper and registered with addSubcribe.
        addSubcribe(mDataManager.addDevice(device)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TBaseSubscriber<ResUser>(mView) {
                    @Override
                    protected void onSuccess(ResUser data) {
                        // The device is saved locally only after the server accepts it; its realm
                        // id is the user name followed by the device id, so "user1" and "AB12CD34"
                        // give "user1AB12CD34".
                        device.setAdded(true);
                        mView.updateDevice(index, device);
                        device.setIdRealm(mDataManager.getUserNameCurrent() + device.getId());
                        mDataManager.saveDevice(device);
                        mView.syncDeviceSuccess(isPassDefault);
                    }

                    @Override
                    protected void onFail(ResUser data, int errorCode) {

                        // On failure the device is neither updated in the view nor saved locally.
                        mView.showNoti(R.string.scan_added_device_to_server_fail);

                    }
                }));

    }


}
