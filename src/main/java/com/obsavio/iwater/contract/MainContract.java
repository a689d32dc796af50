/*
 * Declares the main screen. The presenter logs out and reports the language, and the view receives
 * the logout outcome, a notification count and user info.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.UserModelV2;

public interface MainContract {

    interface view extends TBaseView {
        void logoutSuccess();
        void logoutFail();
        void showHasNewNotify(int totalNotify);
        void showInfor(UserModelV2 infor);
    }

    interface presenter extends TBasePresenter<view> {
        void logout();
        String getLanguageSelected();
    }

}
