/*
 * Declares the check of an entered activation code. Failure and success are separate callbacks,
 * and on success the code is handed back.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface ForgetPassConfirmActivationCodeContract {

    interface view extends TBaseView {
        void ActivationCodeInvalid();
        void ActivationCodeCorrect(String currentCode);
    }

    interface presenter extends TBasePresenter<view> {
        /**
         * Both the current code and the old code are passed in, so the check needs no other input
         * from this contract.
         */
        void confirmActivationCode(String currentCode, String oldCode);
    }

}
