/*
 * Declares login. The presenter logs in with a password or a fingerprint, switches the language
 * and saves credentials. The view gets a callback for each failure kind, flag updates, and stored
 * credentials to fill in.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface LoginContract {

    interface view extends TBaseView {

        void loginSuccess();

        void loginFail();
        void userNameIsEmpty();
        void passIsEmpty();
        void accontNotActive();
        void showFlagVI();
        void showFlagEN();
        void updateUser(String user, String pass);
        void accontNotExist();
        void failDialCodeOrUserOrPass();
        void requestUpdateApp();
    }

    interface presenter extends TBasePresenter<view> {
        void login(String dialcode, String userName, String pass, boolean remember);
        /**
         * Unlike login, this takes no dial code.
         */
        void loginByFingerPrint(String userName, String pass, boolean remember);

        void changeLanguage();

        String getLanguageSelected();

        void saveInforLogin(boolean remember);

        /**
         * Returns its answer synchronously for the given credentials instead of through a view
         * callback.
         */
        boolean isActiveFingerprint(String userName, String pass);
    }

}
