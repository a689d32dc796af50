/*
 * Declares the forgot-password request by email. The view gets separate callbacks for a rejected
 * format, an unknown address, success and failure.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface ForgetPassContract {

    interface view extends TBaseView {
        void emailInvalidate();
        void emailNotExistsInSystem();
        void requestForgetSuccess();
        void requestForgetFail();
    }

    interface presenter extends TBasePresenter<view> {
        void requestForgetPass(String email);
    }

}
