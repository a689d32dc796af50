/*
 * Declares the fingerprint setting. The presenter reads the flag synchronously and sets it, and
 * the view is told the current state.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface SettingContract {

    interface view extends TBaseView {
        void updateStatusActiveFingerprint(boolean isActive);
    }

    interface presenter extends TBasePresenter<view> {
        boolean isActiveFingerprint();
        void setActiveFingerprint(boolean isActive);
    }

}
