/*
 * Polls a water-heater device over the local connection and keeps its dashboard up to date.
 * updateInfor starts a single-thread scheduler, and each tick hops to the UI thread to request
 * device info, then requests schedules one second later. This class is the listener for those
 * requests and for the off, always-on and permanent-temperature commands, so every reply passes
 * through showInfor. showInfor shares two pieces of state: the schedule list, which is also
 * replaced by SchedulesBus events, and the last "SHW" reply. setDeviceModel must precede any
 * request, and detachView stops polling, closes the socket and unregisters from the bus.
 */
package com.obsavio.iwater.presenter.offline;

import android.os.Handler;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.screen.TBaseActivity;
import com.obsavio.iwater.contract.DashboardIHeaterContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.bus.SchedulesBus;
import com.obsavio.iwater.models.http.Exception.WebSocketImpl;
import com.obsavio.iwater.models.iheater.HeaterHistoryModel;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.models.responseDevice.ResSchedule;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.log.TLog;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardIHeaterOfflineImpl extends TBaseImpl<DashboardIHeaterContract.view> implements DashboardIHeaterContract.presenter, WebSocketImpl.WSListener {

    private DeviceModel mDeviceModel;
    private ScheduledExecutorService mPoolExecutor;
    /**
     * Replaced whole either by a SchedulesBus event or by a parsed "RSPS" reply; showInfor reads
     * it to pick the nearest schedule.
     */
    private ArrayList<ScheduleModel> scheduleModels;
    /**
     * Keeps the latest "SHW" reply, so schedule replies that arrive later can still check the
     * device state.
     */
    private HeaterHistoryModel lastHistoryModel;

    @Override
    public void setTopic(String mTopic) {

    }

    @Inject
    public DashboardIHeaterOfflineImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once, and EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchedulesBus schedulesBus) {
        scheduleModels = schedulesBus.getScheduleModels();
    }

    @Override
    public void setDeviceModel(DeviceModel deviceModel) {
        mDeviceModel = deviceModel;
    }

    @Override
    public void updateInfor() {
        mPoolExecutor = Executors.newScheduledThreadPool(1);
        mPoolExecutor.scheduleAtFixedRate(() -> {
            ((TBaseActivity) mContext).runOnUiThread(() -> {
                getInforDevice();
                Handler handler = new Handler();
                // The Handler is built on the UI thread here, so getSchedule also runs there, 1000
                // ms after the info request.
                handler.postDelayed(this::getSchedule, 1000);
            });
        }, 0L, KangarooUtils.OFFLINE_TOTAL_SECONDS_UPDATE_DATA_OF_DEVICE, TimeUnit.SECONDS);
    }

    @Override
    public void offDevice() {
        // Passing this as listener sends the command's reply through onMessage and showInfor, just
        // like poll replies.
        mDataManager.offIHeaterOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), this);
    }

    @Override
    public void alwayOn() {
        mDataManager.alwayOnIHeaterOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), this);
    }

    @Override
    public void permanentTemp(String temp) {
        mDataManager.permanentTempIHeaterOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), temp, this);
    }

    @Override
    public void getInforDevice() {
        TLog.d("updateInfor");
        mDataManager.getInforDeviceOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), false, this);
    }

    @Override
    public void onMessage(String message) {
        showInfor(message);
    }

    @Override
    public void onError(int code) {
        // The boolean from handleErrOffline is ignored here, so the view gets no extra failure
        // callback.
        handleErrOffline(code);
    }

    @Override
    public void disconnectDevice() {
        if (mPoolExecutor != null) {
            // shutdownNow cancels the periodic task. Nulling the field makes a repeat call do
            // nothing.
            mPoolExecutor.shutdownNow();
            mPoolExecutor = null;
        }
    }

    @Override
    public void getSchedule() {
        mDataManager.getScheduleIHeaterOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), this);
    }

    @Override
    public void detachView() {
        super.detachView();
        disconnectDevice();
        mDataManager.closeWS();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    private void showInfor(String message) {
        // Each message is parsed both as a history reply and as a schedule reply; only the one
        // whose type matches takes effect.
        HeaterHistoryModel historyModel = JsonUtils.jsonToObject(message, HeaterHistoryModel.class);
        if (historyModel != null) {
            if (historyModel.getType().equals("SHW")) {
                lastHistoryModel = historyModel;
                mView.showInfor(historyModel);
            }
        }

        ResSchedule response = JsonUtils.jsonToObject(message, ResSchedule.class);
        if (response != null) {
            if (response.getType().equals("RSPS")) {
                scheduleModels = KangarooUtils.parseSchedule(response);
            }
        }

        // Runs for every message, not only schedule replies. For example, with two schedules
        // stored and a last state of "4", each poll's "SHW" reply also re-shows the nearest
        // schedule.
        if (scheduleModels != null && scheduleModels.size() > 0) {
            if (lastHistoryModel != null && lastHistoryModel.getState().equals("4")) {
                ScheduleModel scheduleModel = KangarooUtils.getNearestSchedule(scheduleModels);
                mView.showNearestSchedule(scheduleModel);
            }
        }
    }

    @Override
    public ArrayList<ScheduleModel> getScheduleExistInLoacal() {
        return null;
    }
}
