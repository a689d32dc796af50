/*
 * Declares registration. The presenter checks four inputs, and the view gets one callback for each
 * rejected field, for a duplicate account, and for success.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface RegisterContract {

    interface view extends TBaseView {
        void passIsEmpty();
        void rePassIsEmpty();
        void rePassFail();
        void phoneInvalid();
        void phoneOrEmailAlready();
        /**
         * The phone number is passed back on success.
         */
        void registerSuccess(String phoneNumber);
    }

    interface presenter extends TBasePresenter<view> {
        void register(String countryCode, String phoneNumber, String password, String rePass);
    }

}
