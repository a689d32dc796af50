/*
 * Pairs a view that receives a UserModelV2 and the results of an update with a presenter bound to
 * that view through TBasePresenter. The presenter takes requests to load the user or to change the
 * user's fields.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.UserModelV2;

public interface AccountContract {

    interface view extends TBaseView {
        void showUserInfo(UserModelV2 user);

        void nameIsEmpty();

        void updateFail();

        void updateSuccess();
    }

    interface presenter extends TBasePresenter<view> {
        /**
         * sexType is a plain int, and this interface does not limit which values are allowed.
         */
        void updateUser(String name, String address, String avartarUrl, int sexType);
        void getInforUser();
    }

}
