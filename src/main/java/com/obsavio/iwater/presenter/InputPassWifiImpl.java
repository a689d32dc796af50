/*
 * Shows the saved password for the Wi-Fi network the device is on. On each onResume, after the
 * base class runs, it reads the current Wi-Fi name from the application context and passes the
 * password stored for that name to view.updateOldPass.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.InputPassWifiContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.utils.NetworkUtil;

import javax.inject.Inject;

public class InputPassWifiImpl extends TBaseImpl<InputPassWifiContract.view> implements InputPassWifiContract.presenter {

    @Inject
    public InputPassWifiImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        mView.updateOldPass(mDataManager.getPassWifi(NetworkUtil.getWifiName(KIOTApplication.getAppContext())));

    }
}
