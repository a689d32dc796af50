/*
 * Base presenter for offline screens whose view can report an authentication failure; handleErr
 * acts only on code 1.
 */
package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.TBaseOfflineView;
import com.obsavio.iwater.models.DataManager;

public abstract class TBaseOfflineImpl<T extends TBaseOfflineView> extends TBaseImpl<T> {

    public TBaseOfflineImpl(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Every code other than 1 is ignored here.
     */
    protected void handleErr(int code) {
        // 1: authentication with the device failed
        if (code == 1) {
            mView.authenFail();
        }
    }
}
