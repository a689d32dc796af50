/*
 * Runs a WebSocketConnector on the task's background thread and waits for it to end, collecting
 * each device it reports into a list kept unique by name. Each new device and each progress step
 * calls publishProgress, and onProgressUpdate gives the listener the percent with a copy of the
 * list. stopScan flags the connector and cancels the task, so AsyncTask calls onCancelled instead
 * of onPostExecute.
 */
package com.obsavio.iwater.connector;

import android.content.Context;
import android.os.AsyncTask;

import com.obsavio.iwater.models.DeviceModel;

import java.util.ArrayList;

/**
 * The offline scan screen's LAN scan: the WebSocketConnector scan run as a task, whose progress and
 * found devices reach the listener on the main thread. The scan reads the Wi-Fi through the
 * application context.
 */
public class WSScan extends AsyncTask<Void, Integer, Void> {
    private final WSScanListener mListener;
    private final ArrayList<DeviceModel> mDeviceModels = new ArrayList<>();
    private final WebSocketConnector mConnector;
    /**
     * Last percent from onScaning, sent again when a device is found so that update keeps the
     * progress shown.
     */
    private int mPercent = 0;

    public WSScan(Context context, WSScanListener listener) {
        mListener = listener;
        mConnector = new WebSocketConnector(new WebSocketConnector.WSListener() {
            @Override
            public void onRecieveMessage(String name, String ipAdd, int recieveIndex) {
                // A name already in the list is ignored, so a device answering twice appears once.
                for (DeviceModel deviceModel : mDeviceModels) {
                    if (deviceModel.getName().equals(name)) {
                        return;
                    }
                }
                DeviceModel deviceModel = new DeviceModel();
                deviceModel.setIpAddress(ipAdd);
                deviceModel.setName(name);
                deviceModel.setCustomName(name);
                synchronized (mDeviceModels) {
                    mDeviceModels.add(deviceModel);
                }
                publishProgress(mPercent);
            }

            @Override
            public void onScanDone() {
            }

            @Override
            public void onScaning(int processScan) {
                mPercent = processScan;
                publishProgress(processScan);
            }
        });
    }

    @Override
    protected Void doInBackground(Void... voids) {
        mConnector.start();
        try {
            // Blocks until run ends; an interrupt here stops the connector's loop instead.
            mConnector.join();
        } catch (InterruptedException e) {
            mConnector.stopScan();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        synchronized (mDeviceModels) {
            // A copy is passed so the listener can keep it while scan threads go on adding.
            mListener.updateResult(values[0], new ArrayList<>(mDeviceModels));
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        mListener.onScanDone();
    }

    /** Stops the scan; a stopped scan reports no end. */
    public void stopScan() {
        mConnector.stopScan();
        cancel(false);
    }

    public boolean isRunning() {
        return getStatus() == Status.RUNNING && !isCancelled();
    }

    public interface WSScanListener {
        void onScanDone();

        void updateResult(int total, ArrayList<DeviceModel> deviceModels);
    }
}
