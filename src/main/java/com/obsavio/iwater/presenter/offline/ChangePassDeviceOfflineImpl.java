/*
 * Changes a device's password over the local, offline connection. changePass checks the three
 * inputs in a fixed order and reports only the first problem to the view. When all checks pass, it
 * sends the old and new passwords through the data manager. The reply then drives the success or
 * failure callback. setDeviceModel must be called first, because the request reads the model's IP
 * address and a successful change writes the new password back into that model.
 */
package com.obsavio.iwater.presenter.offline;

import android.text.TextUtils;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.ChangePassDeviceContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.ResConfigDevice;
import com.obsavio.iwater.models.http.Exception.WebSocketImpl;
import com.obsavio.iwater.utils.JsonUtils;
import com.obsavio.iwater.utils.ValidateUtils;

import javax.inject.Inject;

public class ChangePassDeviceOfflineImpl extends TBaseImpl<ChangePassDeviceContract.view> implements ChangePassDeviceContract.presenter {

    private DeviceModel mDeviceModel;

    @Inject
    public ChangePassDeviceOfflineImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void setDeviceModel(DeviceModel deviceModel) {
        mDeviceModel = deviceModel;
    }

    @Override
    public void changePass(String oldPass, String newPass, String confirmPass) {
        // Checks run in order: empty old, invalid old, empty new, invalid new, empty confirm,
        // mismatch. The first one that fails returns, so the view gets exactly one error per call.
        if (TextUtils.isEmpty(oldPass)) {
            mView.oldPassIsEmpty();
            return;
        }
        if (!ValidateUtils.passDevice(oldPass)) {
            mView.oldPassFail();
            return;
        }
        if (TextUtils.isEmpty(newPass)) {
            mView.newPassIsEmpty();
            return;
        }
        if (!ValidateUtils.passDevice(newPass)) {
            mView.newPassFail();
            return;
        }
        if (TextUtils.isEmpty(confirmPass)) {
            mView.confirmPassIsEmpty();
            return;
        }
        // newPass is already known to be non-empty here, so calling equals on it cannot hit a null
        // receiver.
        if (!newPass.equals(confirmPass)) {
            mView.confirmPassFail();
            return;
        }


        mDataManager.changePassDeviceOffline(mDeviceModel.getIpAddress(), oldPass, newPass, new WebSocketImpl.WSListener() {
            @Override
            public void onMessage(String message) {
                // A reply that does not parse leaves response null and produces no view callback,
                // but the socket is still closed below.
                ResConfigDevice response = JsonUtils.jsonToObject(message, ResConfigDevice.class);
                if (response != null) {
                    // Only "RSPC" replies are acted on. Any other type falls through to the close
                    // with no view callback.
                    if (response.getType().equals("RSPC")) {
                        if ("OK".equals(response.getValue())) {
                            // The stored password is updated before the view is told, so later
                            // offline requests that use this model send the new one.
                            mDeviceModel.setPass(newPass);
                            mView.changePassDeviceSuccess();
                        } else {
                            mView.changePassDeviceFail();
                        }
                    }
                }
                // Runs for every message, whether or not it parsed, so each change request ends
                // its socket after the first reply.
                mDataManager.closeWS();
            }

            @Override
            public void onError(int code) {
                // When handleErrOffline returns false, the view gets the generic change-password
                // failure.
                if (!handleErrOffline(code)){
                    mView.changePassDeviceFail();
                }
            }
        });
    }

    @Override
    public void setTopic(String topic) {

    }
}
