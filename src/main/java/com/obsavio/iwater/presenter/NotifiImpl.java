/*
 * Backs the notification list. getNotifi fetches from the server, writes each item to local
 * storage with updateNoti, then shows the whole local list from fetchNoti, so the screen shows
 * stored notifications rather than only the response. The presenter registers with the default
 * EventBus in onResume and unregisters in onPause, and while registered any posted NotiDetailModel
 * reloads the list. Refreshing and deleting also post an event, which MainImpl uses to update its
 * unread count.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.contract.NotifiContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.utils.RxUtil;
import com.obsavio.iwater.utils.log.TLog;

import java.util.List;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotifiImpl extends TBaseImpl<NotifiContract.view> implements NotifiContract.presenter {

    @Inject
    public NotifiImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getNotifi(boolean isRefresh) {

        addSubcribe(mDataManager.getNotification()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TBaseSubscriber<List<NotiDetailModel>>(mView) {
                    @Override
                    protected void onSuccess(List<NotiDetailModel> notis) {
                        // An empty response still reaches the redisplay and the event below.
                        for (NotiDetailModel notiDetailModel : notis) {
                            mDataManager.updateNoti(notiDetailModel);
                        }
                        mView.showNotifi(mDataManager.fetchNoti());
                        if(isRefresh) {
                            mView.showNotiSuccess(R.string.str_refresh_data_success);
                        }


                        TLog.d("FCM post readed noti");

                        // The empty NotiDetailModel is only a signal, because subscribers reload
                        // from DataManager instead of reading it. If this screen is resumed, its
                        // own onMessageEvent reloads the list again.
                        EventBus.getDefault().post(new NotiDetailModel());
                    }

                    @Override
                    protected void onFail(List<NotiDetailModel> notis, int code) {

                    }
                }));
    }

    @Override
    public void deleteNotifi(NotiDetailModel model) {
        mDataManager.deleteNotifi(model);


        TLog.d("FCM post readed noti");

        // Unlike NotifiDetailImpl.deleteNotifi, this delete posts an event, so MainImpl updates
        // its count at once.
        EventBus.getDefault().post(model);
        ShortcutBadger.applyCount(mContext, mDataManager.totalNotiUnread());
    }

    @Override
    public void fetchNotiLocal() {
        mView.showNotifi(mDataManager.fetchNoti());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is paired with the unregister in onPause, so only a resumed screen reacts to
        // events.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotiDetailModel model) {
        mView.showNotifi(mDataManager.fetchNoti());
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
