/*
 * Couples a password-change view with its presenter. changePass takes three raw strings, and the
 * view gets a separate callback for each check and each outcome.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface ChangePassContract {

    interface view extends TBaseView {
        void oldPassIsEmpty();
        void newPassIsEmpty();
        void passInvalid();
        void confirmPassIsEmpty();
        void confirmPassFail();
        void oldPassFail();
        void changePassSuccess();
        void changePassFail();
    }

    interface presenter extends TBasePresenter<view> {
        /**
         * Each view callback above is a distinct outcome of this one call.
         */
        void changePass(String oldPass, String newPass, String confirmPass);
    }

}
