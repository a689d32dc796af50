/*
 * Runs the main screen. onCreate shows the stored user info and the unread notification count,
 * then registers with the default EventBus, and detachView unregisters. While registered, any
 * NotiDetailModel posted by the notification presenters refreshes the unread count on the main
 * thread. logout calls the server and, on success, clears the token and turns auto-login off.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.contract.MainContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.utils.RxUtil;
import com.obsavio.iwater.utils.log.TLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainImpl extends TBaseImpl<MainContract.view> implements MainContract.presenter {

    @Inject
    public MainImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.showInfor(mDataManager.getInforUser());
        mView.showHasNewNotify(mDataManager.totalNotiUnread());
        // This registration must be paired with the unregister in detachView, or EventBus keeps a
        // reference to the presenter and keeps sending it events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void logout() {

        addSubcribe(mDataManager.logout()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TBaseSubscriber<String>(mView) {
                    @Override
                    protected void onSuccess(String s) {
                        // Local state is cleared only after the server confirms; on failure the
                        // token and the auto-login flag stay as they were.
                        mDataManager.saveTokenUser("");
                        mDataManager.setAutoLogin(false);
                        mView.logoutSuccess();
                    }

                    @Override
                    protected void onFail(String s, int code) {
                        mView.logoutFail();
                    }
                }));
    }

    @Override
    public String getLanguageSelected() {
        return mDataManager.getLanguageSelected();
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotiDetailModel model) {
        TLog.d("FCM onMessageEvent readed noti");
        mView.showHasNewNotify(mDataManager.totalNotiUnread());
    }
}
