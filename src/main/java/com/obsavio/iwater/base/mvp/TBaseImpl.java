/*
 * Base presenter that holds the view, Context and DataManager, and collects Rx subscriptions so
 * detachView can cancel them together. It also receives MQTT callbacks and runs a periodic device
 * status check. Each tick calls askDevice and then counts a miss three seconds later. Any arriving
 * message resets the count, and too many misses in a row report a lost device to the view. It also
 * parses timestamps to decide whether newer data is due, and on reconnect compares the server's
 * FCM token with the local one to force a logout when they differ.
 */
package com.obsavio.iwater.base.mvp;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.utils.DateUtils;
import com.obsavio.iwater.connector.DeviceSubscribler;
import com.obsavio.iwater.listeners.MqttCallbackCustom;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.ResFCMToken;
import com.obsavio.iwater.models.http.Exception.WebSocketImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.RxUtil;
import com.obsavio.iwater.utils.log.TLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Subclasses supply the concrete view type T and override askDevice to send the actual status
 * query.
 */
public abstract class TBaseImpl<T extends TBaseView> implements TBasePresenter<T>, MqttCallbackCustom {
    protected final String TAG = this.getClass().getSimpleName();
    protected T mView;
    protected Context mContext;
    /**
     * Created lazily on the first add, so it stays null until something subscribes.
     */
    protected CompositeDisposable mCompositeDisposable;
    private ScheduledExecutorService mScheduleCheckStatusDevice;
    private Handler mHandler;
    private Runnable runnable;
    /**
     * Number of checks since the last device reply. It is reset by onDeviceConnected and
     * stopCheckStatus.
     */
    private int totalDeviceNotAnswer = 0;
    protected DataManager mDataManager;

    public TBaseImpl(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }

    protected void unSubscribe() {
        if (null != mCompositeDisposable) {
            // clear() disposes every held subscription but leaves the container usable for later
            // adds, unlike dispose().
            mCompositeDisposable.clear();
        }
    }

    protected void addSubcribeNonProgress(Disposable disposable) {
        if (null == mCompositeDisposable) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected void addSubcribe(Disposable disposable) {
        addSubcribe(true, disposable);
    }

    /**
     * When showLoading is true, mView must already be attached or this throws. The loading
     * indicator is expected to be closed by TBaseSubscriber on completion or error.
     */
    protected void addSubcribe(boolean showLoading, Disposable disposable) {
        if (showLoading)
            mView.showLoading();
        if (null == mCompositeDisposable) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }


    @Override
    public void detachView() {
        TLog.d("detachView " + this.getClass().getSimpleName());
        // Subscriptions are cancelled first, then both dialogs held by the DialogUtils singleton
        // are dismissed, whichever screen opened them.
        unSubscribe();
        DialogUtils.getInstance().dismissDialogLoading();
        DialogUtils.getInstance().dismissDialog();
    }

    @Override
    public void onCreate() {
        TLog.d("onCreate: " + this.getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        TLog.d("onStart: " + this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        TLog.d("onResume: " + this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        TLog.d("onPause: " + this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        TLog.d("onStop: " + this.getClass().getSimpleName());
    }

    @Override
    public void connectionLost(Throwable cause) {
        TLog.d(TAG, "connectionLost");
        if (cause != null)
            cause.printStackTrace();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // Any message on any topic counts as a device reply. It resets the miss counter before the
        // payload is logged.
        onDeviceConnected();
        TLog.d(TAG, "response Device: " + message.toString());
    }

    @Override
    public void duplicateAccount() {
        TLog.d(TAG, "duplicateAccount");
        mView.duplicateAccount();
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        TLog.d(TAG, "deliveryComplete");
    }

    /**
     * Forwards an offline error code to the view.
     *
     * @return true if the code was handled
     */
    protected boolean handleErrOffline(int errCode) {
        if (null == mView) {
            return false;
        }
        // ERR and ERR_NOROTURE_TO_HOST both report a device connection failure, and ERR_AUTHEN
        // reports an authentication failure. ERR_CLOSE and unknown codes return false so the
        // caller can handle them.
        switch (errCode) {
            case WebSocketImpl.WSListener.ERR:
            case WebSocketImpl.WSListener.ERR_NOROTURE_TO_HOST:
                mView.connectDeviceFail();
                return true;
            case WebSocketImpl.WSListener.ERR_AUTHEN:
                mView.authenFail();
                return true;
            case WebSocketImpl.WSListener.ERR_CLOSE:
            default:
                return false;
        }
    }

    protected void onDeviceLostConnect() {
        mView.onDeviceLostConnect();
    }

    protected void onDeviceConnected() {
        // Clearing the counter here is what stops a pending check from reporting the device as
        // lost.
        totalDeviceNotAnswer = 0;
        mView.onDeviceConnected();
    }


    public void startCheckStatus() {
        // Stopping first means repeated calls never leave two schedulers or stale delayed
        // runnables running.
        stopCheckStatus();
        // Runs three seconds after each ask. If the limit is L, the (L+1)th unanswered check in a
        // row reports a lost connection, and every later miss reports it again until a message
        // arrives.
        runnable = () -> {
            TLog.d("totalDeviceNotAnswer: " + totalDeviceNotAnswer);
            totalDeviceNotAnswer++;
            if (totalDeviceNotAnswer > DeviceModel.TOTAL_NOT_ANSWER_IS_DISCONNECT) {
                onDeviceLostConnect();
            }
        };
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread.
        mHandler = new Handler();
        mScheduleCheckStatusDevice = Executors.newScheduledThreadPool(1);
        // The first tick fires immediately and then repeats every PERIOD_CHECK_STATUS_DEVICE
        // seconds. Each tick hops onto the UI thread of the activity held by KIOTApplication, so
        // it needs a current activity.
        mScheduleCheckStatusDevice.scheduleAtFixedRate(
                () -> KIOTApplication.getInstance().getActivity().runOnUiThread(
                        () -> {
                            askDevice();
                            mHandler.postDelayed(runnable, 3000);
                        }
                ), 0, DeviceSubscribler.PERIOD_CHECK_STATUS_DEVICE, TimeUnit.SECONDS);
    }

    protected void stopCheckStatus() {
        totalDeviceNotAnswer = 0;
        if (mScheduleCheckStatusDevice != null) {
            // shutdownNow stops future ticks. Runnables already posted to the handler are removed
            // separately below.
            mScheduleCheckStatusDevice.shutdownNow();
            mScheduleCheckStatusDevice = null;
        }
        if (mHandler != null) {
            // Removes every pending post of the current runnable. This must run before
            // startCheckStatus replaces the runnable field.
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Only logs here; subclasses override it to send the real status request.
     */
    protected void askDevice() {
        TLog.d("askDevice");
    }

    /**
     * So sánh datetime từ api với datetime cache device
     *
     * @return true: apiTime > deviceTime. false: apiTime <= deviceTime
     */
    protected boolean isRequestUpdate(String deviceTime, String apiTime) {
        // Empty or unparseable input returns false, meaning no update is requested.
        if (TextUtils.isEmpty(deviceTime) || TextUtils.isEmpty(apiTime))
            return false;
        Calendar deviceTimeCd = DateUtils.strStamp2Calendar(deviceTime);
        // The device time is parsed as a stamp string, while the API time uses an ISO-like pattern
        // with milliseconds and a zone offset.
        Calendar apiTimeCd = DateUtils.str2Calendaer(apiTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        if (deviceTimeCd == null || apiTimeCd == null)
            return false;
        // Only year, then month, then day of month are compared, so time of day is ignored. For
        // example, API day 11 against device day 10 of the same month gives true, while two times
        // on the same day give false.
        int deviceYear = deviceTimeCd.get(Calendar.YEAR);
        int apiYear = apiTimeCd.get(Calendar.YEAR);
        if (apiYear > deviceYear) {
            return true;
        } else if (apiYear < deviceYear) {
            return false;
        } else {
            int deviceMonth = deviceTimeCd.get(Calendar.MONTH);
            int apiMonth = apiTimeCd.get(Calendar.MONTH);
            if (apiMonth > deviceMonth) {
                return true;
            } else if (apiMonth < deviceMonth) {
                return false;
            } else {
                int deviceDay = deviceTimeCd.get(Calendar.DAY_OF_MONTH);
                int apiDay = apiTimeCd.get(Calendar.DAY_OF_MONTH);
                return apiDay > deviceDay;
            }
        }
    }

    @Override
    public void reconnectIntenet() {
        //check tokent fcm
        String tokenUser = mDataManager.getTokenUser();
        TLog.d("check login");
        TLog.d("check tokenUser: " + tokenUser);
        // Without a saved user token there is no session to check, so nothing is requested.
        if (TextUtils.isEmpty(tokenUser)) {
            return;
        }
        // No loading indicator is shown. debounce drops any response that is followed by another
        // within three seconds.
        addSubcribe(false, mDataManager.getCurrentTokenFCMInServer().debounce(3, TimeUnit.SECONDS)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TBaseSubscriber<ResFCMToken>(mView) {
                    @Override
                    protected void onSuccess(ResFCMToken resFCMToken) {
                        // A server token that differs from the local FCM token clears the saved
                        // user token, disables auto-login and asks the view to log out.
                        if (!resFCMToken.getTokenFCM().equals(mDataManager.getTokentFCM())) {
                            mDataManager.saveTokenUser("");
                            mDataManager.setAutoLogin(false);
                            mView.requestLogOut();
                        }
                    }

                    @Override
                    protected void onFail(ResFCMToken resFCMToken, int typeError) {

                    }

                }));
    }
}
