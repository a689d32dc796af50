/*
 * Declares the notification list. The presenter fetches remotely or locally and deletes entries,
 * and the view receives the whole list at once.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.NotiDetailModel;

import java.util.List;

public interface NotifiContract {

    interface view extends TBaseView {
        void showNotifi(List<NotiDetailModel> notifis);
    }

    interface presenter extends TBasePresenter<view> {
        /**
         * loadmore is the only paging input for this fetch.
         */
        void getNotifi(boolean loadmore);
        void deleteNotifi(NotiDetailModel model);
        void fetchNotiLocal();
    }

}
