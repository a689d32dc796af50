/*
 * Callbacks that presenters and TBaseSubscriber invoke on a screen: notices, loading display,
 * device connection state, account and session events, and access to its Context.
 */
package com.obsavio.iwater.base.mvp;

import android.content.Context;

public interface TBaseView {
    void showNoti(int resId);

    void showNoti(String msg);

    void showNotiSuccess(int resId);

    void showNotiSuccess(String msg);

    void showLoading();

    void closeLoading();

    void connectDeviceFail();

    void authenFail();

    void onDeviceLostConnect();

    void onDeviceConnected();

    void duplicateAccount();

    void requestLogOut();

    void lostConnectInternet();

    Context getContext();
}
