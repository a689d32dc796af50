/*
 * Presenter that runs a local-network device scan through WSScan and passes progress and
 * completion to the view. scanDevice stops any earlier scan before starting a new one, and
 * detachView stops the current one.
 */
package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.connector.WSScan;
import com.obsavio.iwater.contract.ScanDeviceOfflineContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class ScanDeviceOfflineImpl extends TBaseImpl<ScanDeviceOfflineContract.view> implements ScanDeviceOfflineContract.presenter {

    private WSScan mWsScan;

    @Inject
    public ScanDeviceOfflineImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void scanDevice() {
        stopScanDevice();
        // One-slot array so the listener, built in the same expression, can reach the scan it
        // belongs to and stop it when done.
        final WSScan[] scan = new WSScan[1];
        scan[0] = new WSScan(mContext, new WSScan.WSScanListener() {
            @Override
            public void onScanDone() {
                scan[0].stopScan();
                mView.onScanDone();
            }

            @Override
            public void updateResult(int total, ArrayList<DeviceModel> deviceModels) {
                mView.updateResult(total, deviceModels);
            }
        });
        mWsScan = scan[0];
        mWsScan.execute();
    }

    @Override
    public void stopScanDevice() {
        if (mWsScan != null) {
            mWsScan.stopScan();
        }
    }

    @Override
    public boolean isScanning() {
        // False before any scan has been started.
        return mWsScan != null && mWsScan.isRunning();
    }

    @Override
    public void detachView() {
        super.detachView();
        stopScanDevice();
    }
}
