/*
 * Declares the notification detail screen. The view adds nothing to TBaseView, and the presenter
 * deletes a notification or marks it as read.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.NotiDetailModel;

public interface NotifiDetailContract {

    interface view extends TBaseView {

    }

    interface presenter extends TBasePresenter<view> {
        void deleteNotifi(NotiDetailModel model);
        void updateNotifiReaded(NotiDetailModel model);
    }

}
