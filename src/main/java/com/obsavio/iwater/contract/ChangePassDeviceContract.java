/*
 * Declares the password-change flow for a device rather than a user. The presenter takes the same
 * three strings, and the view has a failure callback for each field plus overall success and
 * failure.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.DeviceModel;

public interface ChangePassDeviceContract {

    interface view extends TBaseView {
        void changePassDeviceSuccess();
        void changePassDeviceFail();
        void oldPassIsEmpty();
        void newPassIsEmpty();
        void confirmPassIsEmpty();
        void oldPassFail();
        void newPassFail();
        void confirmPassFail();
    }

    interface presenter extends TBasePresenter<view> {
        void changePass(String oldPass, String newPass, String confirmPass);
        /**
         * changePass takes no topic or device argument, so these two setters are this contract's
         * only way to supply them.
         */
        void setTopic(String topic);
        void setDeviceModel(DeviceModel model);
    }

}
