/*
 * Reuses the heater dashboard contract for offline screens. The view also takes on
 * TBaseOfflineView, and the presenter adds nothing new.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.models.DeviceModel;

public interface DashboardIHeaterOfflineContract {

    interface view extends TBaseOfflineView, DashboardIHeaterContract.view {

    }

    interface presenter extends DashboardIHeaterContract.presenter {

        /**
         * Restates the inherited signature without adding any new obligation.
         */
        @Override
        void setDeviceModel(DeviceModel model);

    }

}
