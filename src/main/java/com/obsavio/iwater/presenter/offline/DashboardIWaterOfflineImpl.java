/*
 * Polls a water-purifier device over the local connection and pushes each parsed reply to the
 * dashboard view. updateInfor runs getInfo on the UI thread at a fixed period from a single-thread
 * scheduler. Each request has its own listener that forwards replies to showInfor and errors to
 * handleErrOffline. resetStatistics is a one-off request whose "RSPC" reply selects the success or
 * failure callback. setDeviceModel must come first, since every request reads the model's IP and
 * password, and detachView stops the scheduler and closes the socket.
 */
package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.screen.TBaseActivity;
import com.obsavio.iwater.contract.DashboardIWaterContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.ResConfigDevice;
import com.obsavio.iwater.models.http.Exception.WebSocketImpl;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DashboardIWaterOfflineImpl extends TBaseImpl<DashboardIWaterContract.view> implements DashboardIWaterContract.presenter {

    private DeviceModel mDeviceModel;
    /**
     * Holds the running poll scheduler; it is null when stopped, which lets disconnectDevice run
     * safely any number of times.
     */
    private ScheduledExecutorService mSchedule;


    @Inject
    public DashboardIWaterOfflineImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void setTopic(String mTopic) {

    }

    @Override
    public void setDeviceModel(DeviceModel deviceModel) {
        mDeviceModel = deviceModel;
    }

    @Override
    public void updateInfor() {
        // The fragment calls this each time it becomes visible, so the earlier pool is stopped first.
        disconnectDevice();
        mSchedule = Executors.newScheduledThreadPool(1);
        // The pool thread only posts to the UI thread, so mContext must be a TBaseActivity and the
        // request is made from the UI thread.
        mSchedule.scheduleAtFixedRate(() -> ((TBaseActivity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInfo();
            }
        }), 0L, KangarooUtils.OFFLINE_TOTAL_SECONDS_UPDATE_DATA_OF_DEVICE, TimeUnit.SECONDS);
    }

    @Override
    public void changeFilter(int filterType, String month) {
    }


    @Override
    public void resetStatistics() {
        mDataManager.resetStatisticsOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), new WebSocketImpl.WSListener() {
            @Override
            public void onMessage(String message) {
                ResConfigDevice configDevice = JsonUtils.jsonToObject(message, ResConfigDevice.class);
                if (configDevice != null) {
                    // Comparing from the literal side keeps a reply with no type from throwing;
                    // such a reply is ignored.
                    if ("RSPC".equals(configDevice.getType())) {
                        if (configDevice.isSuccess()) {
                            mView.resetStatisticsSuccess();
                        } else {
                            mView.resetStatisticsFail();
                        }
                    }
                }
            }

            @Override
            public void onError(int code) {
                if (!handleErrOffline(code)) {
                    // A reply error can arrive after the view is detached, so the view is checked
                    // for null before use.
                    if (mView != null) {
                        mView.resetStatisticsFail();
                    }
                }
            }
        });
    }


    @Override
    public void disconnectDevice() {
        if (mSchedule != null) {
            mSchedule.shutdownNow();
            mSchedule = null;
        }
    }

    @Override
    public void getInfo() {
        // A new listener is made on each poll, so every reply goes through showInfor no matter
        // which request it answers.
        mDataManager.getInforDeviceOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), false, new WebSocketImpl.WSListener() {
            @Override
            public void onMessage(String message) {
                showInfor(message);
            }

            @Override
            public void onError(int code) {
                handleErrOffline(code);
            }
        });
    }

    private void showInfor(String message) {
        WaterHistoryModel historyModel = JsonUtils.jsonToObject(message, WaterHistoryModel.class);
        if (historyModel != null) {
            // Replies can land after detachView, so a null view just drops the parsed data.
            if (mView != null) {
                mView.showInfor(historyModel);
            }
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        disconnectDevice();
        // The scheduler is stopped before the socket is closed, so no new poll starts on a closed
        // connection.
        mDataManager.closeWS();
    }

    @Override
    public WaterHistoryModel getHistoryModel() {
        return null;
    }
}
