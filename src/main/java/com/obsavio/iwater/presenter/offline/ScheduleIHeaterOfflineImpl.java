/*
 * Presenter for a water heater's schedule screen, reached directly over the local network.
 * updateSchedule polls the device's schedule at a fixed interval. Each reply is parsed into
 * ScheduleModel entries, cached in scheduleModels, shown on the view and posted on the default
 * EventBus as a SchedulesBus. deleteSchedule sends the cached list minus one entry back to the
 * device. The mode calls each send one command and report success on any reply. setDeviceModel
 * must run before any request, since all of them read the IP and password from it.
 */
package com.obsavio.iwater.presenter.offline;

import android.content.Context;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.screen.TBaseActivity;
import com.obsavio.iwater.contract.ScheduleIHeaterContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.bus.SchedulesBus;
import com.obsavio.iwater.models.http.Exception.WebSocketImpl;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.models.requestDevice.ReControlDevice;
import com.obsavio.iwater.models.responseDevice.ResSchedule;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.LoadingAsyncTask;
import com.obsavio.iwater.utils.log.TLog;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ScheduleIHeaterOfflineImpl extends TBaseImpl<ScheduleIHeaterContract.view> implements ScheduleIHeaterContract.presenter {
    private DeviceModel mDeviceModel;
    private ScheduledExecutorService mPoolExecutor;
    /**
     * Last schedule list parsed from a device reply; null until the first reply arrives, and
     * deleteSchedule copies it, so at least one reply must come first.
     */
    private ArrayList<ScheduleModel> scheduleModels;

    @Inject
    public ScheduleIHeaterOfflineImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setDeviceModel(DeviceModel deviceModel) {
        this.mDeviceModel = deviceModel;
    }

    @Override
    public void setTopic(Context context, String topic) {

    }

    @Override
    public void updateSchedule() {
        // Call disConnectDevice before calling this again: each call creates a new executor and
        // replaces the field, and only the executor held here is shut down later.
        mPoolExecutor = Executors.newScheduledThreadPool(1);
        // Runs at once, then every OFFLINE_TOTAL_SECONDS_UPDATE_DATA_OF_DEVICE seconds; each tick
        // posts getSchedule to the UI thread, so mContext must be a TBaseActivity.
        mPoolExecutor.scheduleAtFixedRate(() -> {
            ((TBaseActivity) mContext).runOnUiThread(() -> getSchedule());

        }, 0, KangarooUtils.OFFLINE_TOTAL_SECONDS_UPDATE_DATA_OF_DEVICE, TimeUnit.SECONDS);
    }

    @Override
    public void getSchedule() {
        mDataManager.getScheduleIHeaterOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), new WebSocketImpl.WSListener() {
            @Override
            public void onMessage(String text) {
                showSchedule(text);
            }

            // Errors are dropped without notifying the view.
            @Override
            public void onError(int code) {

            }
        });
    }

    private void showSchedule(String text) {
        ResSchedule deviceSchedule = JsonUtils.jsonToObject(text, ResSchedule.class);
        // A reply that does not parse as ResSchedule leaves the cached list and the view
        // unchanged.
        if (deviceSchedule != null) {
            scheduleModels = KangarooUtils.parseSchedule(deviceSchedule);
            TLog.d(TAG, "scheduleModels: " + scheduleModels.size());
            mView.showSchedule(scheduleModels);
            // Subscribers to SchedulesBus receive the same list the view was just given.
            EventBus.getDefault().post(new SchedulesBus(scheduleModels));
        }
    }

    @Override
    public void disConnectDevice() {
        if (mPoolExecutor != null) {
            mPoolExecutor.shutdownNow();
            mPoolExecutor = null;
        }
    }

    @Override
    public void deleteSchedule(ScheduleModel scheduleModel) {
        // Works on a copy so the cache stays as the device last reported it until the device's
        // reply replaces it through showSchedule.
        final ArrayList<ScheduleModel> remaining = new ArrayList<>(scheduleModels);
        new LoadingAsyncTask<Void, ReControlDevice, ReControlDevice>(mContext) {
            @Override
            protected ReControlDevice doJobInTask(Void... params) {
                // Removes the first entry equal to scheduleModel; if none matches, the full list
                // is sent unchanged.
                remaining.remove(scheduleModel);
                return KangarooUtils.genReUpdateScheduleToDevice(remaining);
            }

            @Override
            protected void onPostExecute(ReControlDevice genSchedule) {
                super.onPostExecute(genSchedule);
                // Runs after the background step with the built request. The reply is handled like
                // a poll reply, so the view shows what the device sent back.
                mDataManager.updateScheduleIHeaterOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), genSchedule, true, new WebSocketImpl.WSListener() {
                    @Override
                    public void onMessage(String text) {
                        showSchedule(text);

                    }

                    @Override
                    public void onError(int code) {

                    }
                });
            }
        }.execute();
    }

    @Override
    public void offDevice() {
        mDataManager.offIHeaterOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), new WebSocketImpl.WSListener() {
            @Override
            public void onMessage(String text) {
                // Any reply counts as success; its content is not checked.
                mView.updateModeSuccess();
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    @Override
    public void alwayOn() {
        mDataManager.alwayOnIHeaterOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), new WebSocketImpl.WSListener() {
            @Override
            public void onMessage(String text) {
                mView.updateModeSuccess();
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    @Override
    public void permanentTemp(String temp) {
        mDataManager.permanentTempIHeaterOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), temp, new WebSocketImpl.WSListener() {
            @Override
            public void onMessage(String text) {
                mView.updateModeSuccess();
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    @Override
    public void runSchedule() {
        mDataManager.runScheduleIHeaterOffline(mDeviceModel.getIpAddress(), mDeviceModel.getPass(), new WebSocketImpl.WSListener() {
            @Override
            public void onMessage(String text) {
                mView.updateModeSuccess();
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        disConnectDevice();
    }
}
