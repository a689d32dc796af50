/*
 * Declares both sides of account activation. The presenter takes activation and SMS-sending
 * requests. The view gets one callback for each rejected input and one for each outcome of those
 * requests.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface ActiveAccountContract {

    interface view extends TBaseView {
        void userNameIsEmpty();
        void activeCodeIsEmpty();
        void activeAccountSuccess();
        /**
         * The int error is passed through as given, and this contract does not list its possible
         * values.
         */
        void activeAccountFail(int error);
        void limitActivationCode();
        void sendActiveCodeSuccess();
        void sendActiveCodeFail();
        void phoneInvalid();
    }

    interface presenter extends TBasePresenter<view> {
        void activeAccount(String userName, String password, String activeCode);
        void sendSMS(String countryCode, String phoneNumber);
    }

}
