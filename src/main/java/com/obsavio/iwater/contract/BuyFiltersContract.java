/*
 * Declares both sides of a buy-information form. The view shows a name and a phone, and gets a
 * callback for each rejected field and for the result of sending. The presenter sends the form and
 * manages the device link.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.iwater.WaterHistoryModel;

public interface BuyFiltersContract {

    interface view extends TBaseView {
        void showName(String name);
        void showPhone(String phone);
        void nameIsEmpty();
        void phoneIsEmpty();
        void phoneFail();
        void sendInforSuccess();
        void sendInforFail();
    }

    interface presenter extends TBasePresenter<view> {
        void sendInforBuy(String name, String phone, String location, WaterHistoryModel history);
        /**
         * sendInforBuy takes no device argument, so the device is supplied only through this
         * separate setter.
         */
        void setDeviceId(String mac);
        void disconnect();
    }

}
