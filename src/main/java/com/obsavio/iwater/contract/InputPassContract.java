/*
 * Declares a single password check. The view gets an empty, success or failure callback for each
 * confirmPass call.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface InputPassContract {

    interface view extends TBaseView {
        void passIsEmpty();
        void passSuccess();
        void passFail();
    }

    interface presenter extends TBasePresenter<view> {
        void confirmPass(String pass);
    }

}
