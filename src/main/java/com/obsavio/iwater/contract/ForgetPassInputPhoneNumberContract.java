/*
 * Declares phone entry for password recovery. validateInput runs first, and
 * confirmSendActivationCode hands the dial code and phone back so the view can confirm before
 * requestSendActivationCode is called. The outcomes arrive as separate callbacks.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface ForgetPassInputPhoneNumberContract {

    interface view extends TBaseView {
        void phoneNumberIsBlank();
        void phoneNumberIsValid();
        /**
         * On success the code and number are passed back so the next step can receive them.
         */
        void sendActivationCodeSuccess(String currentCode, String cc, String phone);
        void sendActivationCodeFail();
        void limitActivationCode();
        void confirmSendActivationCode(String dialCode, String phone);
    }

    interface presenter extends TBasePresenter<view> {
        void validateInput(String phoneNumber, String dialCode);
        void requestSendActivationCode(String dialCode, String phone);
    }

}
