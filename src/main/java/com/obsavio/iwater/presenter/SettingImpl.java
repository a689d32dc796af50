/*
 * Presenter for the settings screen. It passes the fingerprint on/off preference straight to
 * DataManager to store and read, and keeps no state of its own.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.SettingContract;
import com.obsavio.iwater.models.DataManager;

import javax.inject.Inject;

public class SettingImpl extends TBaseImpl<SettingContract.view> implements SettingContract.presenter {

    @Inject
    public SettingImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void setActiveFingerprint(boolean active) {
        // No checks are made here; DataManager decides how the flag is stored.
        mDataManager.setActiveFingerprint(active);
    }

    @Override
    public boolean isActiveFingerprint() {
        return mDataManager.isActiveFingerprint();
    }
}
