/*
 * Presenter for a freezer reached directly on the local network. It polls the device over a
 * WebSocket, parses each reply into mFreezer and shows it, and can ask the device to reset its
 * statistics. setDeviceModel must run first, because every request reads the IP address and
 * password from mDeviceModel. detachView stops polling and closes the WebSocket.
 */
package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.screen.TBaseActivity;
import com.obsavio.iwater.contract.FreezerContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.ResConfigDevice;
import com.obsavio.iwater.models.http.Exception.WebSocketImpl;
import com.obsavio.iwater.models.ifreezer.Freezer;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.log.TLog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class IFreezerOfflineImpl extends TBaseImpl<FreezerContract.view> implements FreezerContract.presenter {
    private DeviceModel mDeviceModel;
    /**
     * Replaced by an empty Freezer on each setDeviceModel call, then filled in by each info reply
     * and reused to show the reset result.
     */
    private Freezer mFreezer;
    /**
     * Null while no polling runs; set by updateInfor and cleared by disconnectDevice.
     */
    private ScheduledExecutorService mSchedule;

    @Inject
    public IFreezerOfflineImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setToken(String token) {

    }

    @Override
    public void setDeviceModel(DeviceModel deviceModel) {
        mFreezer = new Freezer();
        this.mDeviceModel = deviceModel;
    }

    @Override
    public void updateInfor() {
        TLog.d("updateInfor: start " + System.currentTimeMillis());
        // Call disconnectDevice before starting again: each call creates a new executor and
        // replaces the field, and only the executor held here is stopped later.
        mSchedule = Executors.newScheduledThreadPool(1);
        // First tick runs at once (initial delay 0), then every
        // OFFLINE_TOTAL_SECONDS_UPDATE_DATA_OF_DEVICE seconds; each request is posted to the UI
        // thread, so mContext must be a TBaseActivity.
        mSchedule.scheduleAtFixedRate(() -> {
            ((TBaseActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TLog.d("updateInfor: request " + System.currentTimeMillis());
                    getInfo();
                }
            });

        }, 0, KangarooUtils.OFFLINE_TOTAL_SECONDS_UPDATE_DATA_OF_DEVICE, TimeUnit.SECONDS);
    }

    @Override
    public void resetStatistics() {
        mDataManager.resetStatisticsOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), new WebSocketImpl.WSListener() {
            @Override
            public void onMessage(String text) {
                ResConfigDevice mConfigDevice = JsonUtils.jsonToObject(text, ResConfigDevice.class);
                if (mConfigDevice != null) {
                    // Only replies whose type is RSPC are acted on; other messages and text that
                    // does not parse are ignored.
                    if ("RSPC".equals(mConfigDevice.getType())) {
                        if (mConfigDevice.isSuccess()) {
                            mView.resetStatisticsSuccess();
                            mFreezer.resetStatisticsSuccess();
                            mView.showInfor(mFreezer);
                        } else {
                            mView.resetStatisticsFail();
                        }
                    }
                }
            }

            @Override
            public void onError(int code) {
                // The view gets a failure callback only when handleErrOffline returns false.
                boolean b = handleErrOffline(code);
                if (!b) {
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
            // shutdownNow cancels pending ticks; clearing the field makes a later call do nothing.
            mSchedule.shutdownNow();
            mSchedule = null;
        }
    }

    @Override
    public void getInfo() {
        mDataManager.getInforDeviceOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), false, new WebSocketImpl.WSListener() {
            @Override
            public void onMessage(String text) {
                showInfor(text);
            }

            @Override
            public void onError(int code) {
                handleErrOffline(code);
            }
        });
    }

    private void showInfor(String text) {
        mFreezer.mapJson(text);
        if (mFreezer != null) {
            if (mView != null) {
                mView.showInfor(mFreezer);
            }
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        disconnectDevice();
        mDataManager.closeWS();
    }
}
