package com.obsavio.iwater.dialog;

import android.os.Bundle;

import com.obsavio.iwater.fragments.offline.iheater.ScheduleIHeaterOfflineFragment;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.iheater.HeaterHistoryModel;

/**
 * Offline twin of the schedule frame: the same title bar and container, first holding
 * ScheduleIHeaterOfflineFragment, which talks to the device on the LAN and needs its last readings
 * to restore the mode on cancel.
 */
public class IHeaterContainerScheduleOfflineDialog extends IHeaterContainerScheduleDialog {
    private static final String KEY_DEVICE = "DEVICE";
    private static final String KEY_INFOR = "INFOR";

    private DeviceModel mDeviceModel;
    private HeaterHistoryModel mHeaterHistoryModel;

    public static IHeaterContainerScheduleOfflineDialog newInstance(DeviceModel deviceModel, HeaterHistoryModel infor) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DEVICE, deviceModel);
        bundle.putParcelable(KEY_INFOR, infor);
        IHeaterContainerScheduleOfflineDialog myFragment = new IHeaterContainerScheduleOfflineDialog();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected void fillData(Bundle bundle) {
        mDeviceModel = bundle.getParcelable(KEY_DEVICE);
        mHeaterHistoryModel = bundle.getParcelable(KEY_INFOR);
    }

    @Override
    protected void init() {
        addFragmentContent(ScheduleIHeaterOfflineFragment.newInstance(mDeviceModel, mHeaterHistoryModel), false);
    }
}
