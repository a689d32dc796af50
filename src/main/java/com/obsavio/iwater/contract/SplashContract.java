/*
 * Declares the startup screen. The presenter logs in, updates settings and app info, and the view
 * routes to login or to the main screen.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface SplashContract {

    interface view extends TBaseView {
        void showLogin();
        void showMain();
    }

    interface presenter extends TBasePresenter<view> {
        void login();
        void updateUrlMqtt();
        void updateNotiHandle(int target);
        void fetchInforApp();
        void passLastVersion();
    }

}
