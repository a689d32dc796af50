/*
 * Handles a single notification. Deleting it or marking it read updates DataManager, then sets the
 * launcher icon badge to the new unread count through ShortcutBadger. Marking it read also posts
 * the model on the default EventBus so that registered presenters can refresh.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.NotifiDetailContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.utils.log.TLog;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class NotifiDetailImpl extends TBaseImpl<NotifiDetailContract.view> implements NotifiDetailContract.presenter {

    @Inject
    public NotifiDetailImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void deleteNotifi(NotiDetailModel model) {
        mDataManager.deleteNotifi(model);
        // Deleting here posts no event, so subscribers only see the new count when they next read
        // it.
        ShortcutBadger.applyCount(mContext, mDataManager.totalNotiUnread());
    }

    @Override
    public void updateNotifiReaded(NotiDetailModel model) {
        mDataManager.updateNotifiReaded(model);


        TLog.d("FCM post readed noti");

        // The post comes after the update, so subscribers that read the count again see the new
        // state.
        EventBus.getDefault().post(model);

        ShortcutBadger.applyCount(mContext, mDataManager.totalNotiUnread());
    }
}
