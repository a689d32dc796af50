/*
 * Extends TBaseView for offline screens by restating its inherited authenFail callback.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBaseView;

public interface TBaseOfflineView extends TBaseView {

    @Override
    void authenFail();

}
