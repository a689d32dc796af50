/*
 * Declares setting a new password after recovery. The presenter takes the account fields with a
 * password and its confirmation, and the view gets a mismatch callback, success and failure.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface ForgetPassCreatePassContract {

    interface view extends TBaseView {
        void confirmPassFail();
        void changePassSuccess();
        void changePassFail();
    }

    interface presenter extends TBasePresenter<view> {
        /**
         * cc and phone arrive together with both password strings in a single call.
         */
        void createPass(String cc, String phone, String pass, String confirm);
    }

}
