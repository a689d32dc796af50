/*
 * The presenter adds nothing beyond TBasePresenter, and the view only receives a stored password
 * string.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface InputPassWifiContract {

    interface view extends TBaseView {
        void updateOldPass(String oldPass);
    }

    interface presenter extends TBasePresenter<view> {

    }

}
