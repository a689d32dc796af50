package com.obsavio.iwater.models.http.Exception;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.models.requestDevice.ReAskDevice;
import com.obsavio.iwater.models.requestDevice.ReChangePassDevice;
import com.obsavio.iwater.models.requestDevice.ReControlDevice;
import com.obsavio.iwater.models.requestDevice.ReResetStatisticsIWater;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.log.TLog;

import java.net.NoRouteToHostException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketImpl implements WebSocketHelper {

    private final int PORT = 7658;
    private final String WS_ADDRESS_RANGE = "ws://";
    /**
     * Passed to WebSocketClient as the connect timeout in milliseconds, so an unreachable device
     * fails after six seconds.
     */
    private static final int CONNECT_TIMEOUT = 6000;
    private WSListener mListener;
    private CountDownTimer mCountDownTimer;

    /**
     * Used in checkAuthenSuccess as both the length and the tick interval of the CountDownTimer,
     * in milliseconds, so the wait is one second.
     */
    private static final int TOTAL_SECONDS_UNTIL_SUCCESS = 1000;

    //Response
    private static final int RES_FAIL_AUTHEN = 1;
    /**
     * Carried in Message.arg1 from the socket callbacks to mHandler, which turns them into the
     * WSListener error codes or a result.
     */
    private static final int RES_AUTHEN_SUCCESS = 2;
    private static final int RES_CLOSE = 3;
    private static final int RES_ERROR = 4;
    private static final int RES_NOROTURE_TO_HOST = 5;


    @Inject
    public WebSocketImpl() {
    }

    /**
     * Bound to the main looper because the socket callbacks run on the client's own thread, while
     * the dialog and the listener must be touched on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every code, errors included, so any reply or failure that reaches the
            // handler hides the loading dialog.
            DialogUtils.getInstance().dismissDialogLoading();
            super.handleMessage(msg);
            if (mListener != null) {
                switch (msg.arg1){
                    case RES_AUTHEN_SUCCESS:
                        mListener.onMessage((String) msg.obj);
                        break;
                    case RES_FAIL_AUTHEN:
                        mListener.onError(WSListener.ERR_AUTHEN);
                        // Stops a pending delayed send or success from checkAuthenSuccess once the
                        // device has refused the passcode.
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        TLog.d("RES_FAIL_AUTHEN");
                        break;
                    case RES_CLOSE:
                        mListener.onError(WSListener.ERR_CLOSE);
                        break;
                    case RES_ERROR:
                        mListener.onError(WSListener.ERR);
                        break;
                    case RES_NOROTURE_TO_HOST:
                        mListener.onError(WSListener.ERR_NOROTURE_TO_HOST);
                        break;
                }
            }
        }
    };


    @Override
    public void request(String ip, String pass, String msg, boolean isShowLoading, WSListener listener) {
        // The message may carry passcodes, so only the event is logged
        TLog.d("request");
        if (isShowLoading) {
            DialogUtils.getInstance().showLoading(KIOTApplication.getInstance().getActivity());
        }
        // Replacing the one listener means any reply still due for an earlier request is delivered
        // to this caller instead.
        mListener = listener;
        String address = WS_ADDRESS_RANGE + ip + ":" + PORT;
        try {
            // An open socket is reused as is: the command goes out at once without a new passcode,
            // and its callbacks still hold the pass, msg and listener captured when that client
            // was built.
            if (mClient != null && mClient.isOpen()) {
                mClient.send(msg);
            } else {
                // Draft_6455 selects the RFC 6455 protocol, and the null argument means no extra
                // handshake headers.
                mClient = new WebSocketClient(new URI(address), new Draft_6455(), null, CONNECT_TIMEOUT) {
                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        // The command is held back until the device answers this passcode with a
                        // detection reply.
                        send("{\"passcode\":\"" + pass + "\"}");
                    }

                    @Override
                    public void onMessage(String response) {
                        Message message = new Message();
                        if (response != null) {
                            TLog.d("onMessage response: " + response);
                            /************* CASE 1: detect a device *************/
                            // The message goes once the device has let the link in. A request made
                            // meanwhile has taken the one listener, so this message is dropped then:
                            // its answer would reach that other listener.
                            if (KangarooUtils.detectDevice(response) && response.length() <= 20) {
                                // The command is sent from the UI thread one second after the
                                // detection reply, not from this socket thread.
                                checkAuthenSuccess(() -> {
                                    if (mListener == listener) send(msg);
                                });
                            } else {
                                message.obj = response;
                                /************* CASE 2: Fail authentication *************/
                                if("Authenticate Fail".equals(response)){
                                    // Only the exact text counts as a refusal; any other short
                                    // reply falls through to the length test below.
                                    message.arg1 = RES_FAIL_AUTHEN;
                                    mHandler.sendMessage(message);
                                }else{
                                    // A reply of 20 characters or fewer that is neither a
                                    // detection reply nor the refusal posts nothing, so the
                                    // listener hears nothing about it.
                                    if (response.length() > 20) {
                                        message.arg1 = RES_AUTHEN_SUCCESS;
                                        mHandler.sendMessage(message);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        TLog.d("onClose: " + reason);
                        Message message = new Message();
                        message.arg1 = RES_CLOSE;
                        // Every close, local or remote, posts RES_CLOSE; the handler ignores it
                        // when closeWS has already cleared mListener.
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Exception ex) {
                        Message message = new Message();
                        ex.printStackTrace();
                        // Split out so the caller can tell a device that cannot be reached on the
                        // network apart from other socket failures.
                        if (ex instanceof NoRouteToHostException) {
                            message.arg1 = RES_NOROTURE_TO_HOST;
                        } else {
                            message.arg1 = RES_ERROR;
                        }
                        message.obj = ex;
                        mHandler.sendMessage(message);
                    }
                };

                // connect returns at once; the library opens the socket on its own thread and the
                // callbacks above fire there later.
                mClient.connect();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param ip means an IP device
     * @param msg is content an Json
     * @param listener is callback listener
     */

    public void sendMsg(String ip, String msg, boolean isShowLoading,WSListener listener) {
        // Unlike request, this always builds a new client and sends msg as the very first frame,
        // so it suits the passcode-only connectDevice call.
        if (isShowLoading) {
            DialogUtils.getInstance().showLoading(KIOTApplication.getInstance().getActivity());
        }
        mListener = listener;
        String address = WS_ADDRESS_RANGE + ip + ":" + PORT;
        try {
            // Replaces mClient without closing a client already held in the field.
            mClient = new WebSocketClient(new URI(address), new Draft_6455(), null, CONNECT_TIMEOUT) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    send(msg);
                }

                @Override
                public void onMessage(String response) {
                    if (response != null) {
                        Message message = new Message();
                        message.obj = response;
                        /************* CASE 1: detect a device *************/
                        if (KangarooUtils.detectDevice(response)) {
                            checkAuthenSuccess(() -> {
                                message.arg1 = RES_AUTHEN_SUCCESS;
                                mHandler.sendMessage(message);
                            });
                        }else{
                            if("Authenticate Fail".equals(response)){
                                message.arg1 = RES_FAIL_AUTHEN;
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Message message = new Message();
                    message.arg1 = RES_CLOSE;
                    mHandler.sendMessage(message);
                }

                @Override
                public void onError(Exception ex) {
                    Message message = new Message();
                    ex.printStackTrace();
                    if (ex instanceof NoRouteToHostException) {
                        message.arg1 = RES_NOROTURE_TO_HOST;
                    } else {
                        message.arg1 = RES_ERROR;
                    }
                    message.obj = ex;
                    mHandler.sendMessage(message);
                }
            };

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        mClient.connect();
    }

    @Override
    public void closeWS() {
        // Closing before clearing the listener lets a close callback that arrives later be dropped
        // by the handler's null check.
        if (mClient != null) {
            mClient.close();
            mClient = null;
        }
        if (mListener != null) {
            mListener = null;
        }

        // Cancelling the timer stops a delayed send or success from firing after teardown; in
        // request the mListener == listener check also fails once the listener is null.
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Shared by request, sendMsg and closeWS; null before the first call and after closeWS.
     */
    private WebSocketClient mClient;


    @Override
    public void getInforDeviceOffline(String ip, String pass,boolean isLoading, WSListener listener) {
        ReAskDevice reAskDevice = new ReAskDevice("RDAT", "1");
        // The query model is serialised to JSON by JsonUtils and sent through the passcode-first
        // flow of request.
        request(ip, pass, JsonUtils.ObjectToJson(reAskDevice), isLoading, listener);
    }

    @Override
    public void offIHeaterOffline(String ip, String pass, WSListener listener) {
        // This and the next three methods each send a SCHD control model and differ only in the
        // state value and, for two of them, Etmp.
        ReControlDevice deviceModel = new ReControlDevice();
        deviceModel.setState("1");
        deviceModel.setType("SCHD");
        request(ip, pass, deviceModel.json(), true, listener);
    }

    @Override
    public void alwayOnIHeaterOffline(String ip, String pass, WSListener listener) {
        ReControlDevice deviceModel = new ReControlDevice();
        deviceModel.setState("2");
        // Etmp is fixed at "80" here, while permanentTempIHeaterOffline passes the caller's tempF
        // string through unchanged.
        deviceModel.setEtmp("80");
        deviceModel.setType("SCHD");
        request(ip, pass, deviceModel.json(), true, listener);
    }

    @Override
    public void permanentTempIHeaterOffline(String ip, String pass, String tempF, WSListener listener) {
        ReControlDevice deviceModel = new ReControlDevice();
        deviceModel.setState("3");
        deviceModel.setEtmp(tempF);
        deviceModel.setType("SCHD");
        request(ip, pass, deviceModel.json(), true, listener);
    }

    @Override
    public void runScheduleIHeaterOffline(String ip, String pass, WSListener listener) {
        ReControlDevice deviceModel = new ReControlDevice();
        deviceModel.setState("4");
        deviceModel.setType("SCHD");
        request(ip, pass, deviceModel.json(), true, listener);
    }

    @Override
    public void getScheduleIHeaterOffline(String ip, String pass, WSListener listener) {
        ReAskDevice reAskDevice = new ReAskDevice("RSCH", "1");
        // No loading dialog is shown for this query.
        request(ip, pass, JsonUtils.ObjectToJson(reAskDevice), false, listener);
    }

    @Override
    public void updateScheduleIHeaterOffline(String ip, String pass, ReControlDevice schedule, boolean isShowLoadign, WSListener listener) {
        request(ip, pass, JsonUtils.ObjectToJson(schedule), isShowLoadign, listener);
    }

    @Override
    public void changePassDeviceOffline(String ip, String oldPass, String newPass, WSListener listener) {
        ReChangePassDevice model = new ReChangePassDevice();
        model.setType("PSCD");
        model.setOld(oldPass);
        model.setValue(newPass);
        // oldPass does double duty: it authenticates the socket and fills the model's old field.
        request(ip, oldPass, JsonUtils.ObjectToJson(model), true, listener);
    }

    @Override
    public void resetStatisticsOffline(String ip, String pass, WSListener listener) {
        ReResetStatisticsIWater reStatistics = new ReResetStatisticsIWater();
        request(ip, pass, JsonUtils.ObjectToJson(reStatistics), true, listener);
    }

    @Override
    public void connectDevice(String ip, String pass, WSListener listener) {
        // The passcode is the whole message; success is reported when the device's detection reply
        // arrives, after the one-second delay.
        sendMsg(ip, "{\"passcode\":\"" + pass + "\"}", true,listener);
    }

    /**
     * onMessage receives the device's reply text; onError receives one of these codes, mapped from
     * the RES_ codes in mHandler.
     */
    public interface WSListener {
        int ERR = 0;
        int ERR_AUTHEN = 1;
        int ERR_CLOSE = 2;
        int ERR_NOROTURE_TO_HOST = 3;

        void onError(int code);

        void onMessage(String msg);
    }

    private interface AuthenSuccessListener{
        void onSuccess();
    }

    /**
     * The timer is created on the activity's UI thread because CountDownTimer needs a Looper
     * thread, and the socket thread that calls this has none.
     */
    private void checkAuthenSuccess(AuthenSuccessListener successListener) {
        KIOTApplication.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the newest timer is kept in the field, so closeWS and the refusal path
                // cancel only that one.
                mCountDownTimer = new CountDownTimer(TOTAL_SECONDS_UNTIL_SUCCESS, TOTAL_SECONDS_UNTIL_SUCCESS) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        TLog.d("onFinish check ===> true");
                        if (successListener != null) {
                            successListener.onSuccess();
                        }
                    }
                };
                mCountDownTimer.start();
            }
        });
    }
}
