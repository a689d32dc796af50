/*
 * Presents the user's device list. getAllDevice pulls the list from the server, rewrites the local
 * device store from it, and then shows the view what the store holds, so the screen is always
 * drawn from stored records rather than from the raw response. Remove and rename go to the server
 * first and change the local store only after the server accepts them; the list is then redrawn
 * from the store. The DataManager inherited from TBaseImpl holds both the network calls and the
 * local store. handlerTargetFCM routes a pending push notification to the matching screen.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.base.mvp.TBaseSubscriber;
import com.obsavio.iwater.contract.DevicesContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.models.ResUser;
import com.obsavio.iwater.models.UserDeviceModelV2;
import com.obsavio.iwater.models.fcm.Noti;
import com.obsavio.iwater.models.request.ReChangeNameDevice;
import com.obsavio.iwater.models.request.ReDeleteDevice;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.RxUtil;
import com.obsavio.iwater.utils.log.TLog;

import java.util.List;

import javax.inject.Inject;

public class DevicesImpl extends TBaseImpl<DevicesContract.view> implements DevicesContract.presenter {

    @Inject
    public DevicesImpl(DataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void getAllDevice(boolean isRefresh) {
        TLog.d("getAllDevice");
        // doOnNext handles each response before the subscriber receives it, so the store is
        // already rewritten when onSuccess reads it back.
        addSubcribe(mDataManager.getAllDevice().compose(RxUtil.rxSchedulerHelper())
                .doOnNext(response -> {
                    // Only a successful response replaces the stored devices for the list; a
                    // failed one leaves them.
                    if (CommonUtils.requestSuccess(response.code())) {
                        // Old records are cleared before the body is checked, so a successful
                        // response with a null body leaves the store empty.
                        mDataManager.deleteAllDevice();
                        List<UserDeviceModelV2> lst = response.body();

                        if (lst == null) {
                            return;
                        }
                        // Each record's idRealm is the current user name followed by the device
                        // id: user "u1" and id "42" give "u142". The same server id also fills
                        // token and id.
                        String user = mDataManager.getUserNameCurrent();
                        for (int i = 0; i < lst.size(); i++) {
                            UserDeviceModelV2 userDeviceModel = lst.get(i);
                            DeviceModel deviceModel = new DeviceModel();
                            // indexInList keeps the server's ordering, with 0 for the first device
                            // in the response.
                            deviceModel.setIndexInList(i);
                            deviceModel.setToken(userDeviceModel.getId());
                            deviceModel.setIdRealm(user + userDeviceModel.getId());
                            // name comes from the nested device's abbreviated name, while
                            // customName comes from the name on the outer UserDeviceModelV2.
                            deviceModel.setName(userDeviceModel.getDevice().getAbbrName());
                            deviceModel.setCustomName(userDeviceModel.getName());
                            deviceModel.setUserName(user);
                            deviceModel.setModel(userDeviceModel.getDevice().getModel());
                            deviceModel.setId(userDeviceModel.getId());
                            mDataManager.saveDevice(deviceModel);
                        }
                    }
                }).subscribeWith(new TBaseSubscriber<List<UserDeviceModelV2>>(mView) {
                    @Override
                    protected void onSuccess(List<UserDeviceModelV2> userDeviceModels) {
                        // The success notice appears only when the caller asked for a refresh; the
                        // list is shown either way, read from the local store.
                        if (isRefresh) {
                            mView.showNotiSuccess(R.string.str_refresh_data_success);
                        }
                        mView.showDevices(mDataManager.fetchDeviceInLocal());
                    }

                    @Override
                    protected void onFail(List<UserDeviceModelV2> userDeviceModels, int code) {
                        // The refresh control is re-enabled on failure, on completion and on
                        // error, so it becomes usable again however the request ends.
                        mView.enableRefreshDevices();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.enableRefreshDevices();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.enableRefreshDevices();
                    }
                }));
    }

    @Override
    public void fetchDeviceInLocal() {
        TLog.d("fetchDeviceInLocal");
        // Shows the stored devices without any network call.
        mView.showDevices(mDataManager.fetchDeviceInLocal());
    }

    @Override
    public void updateSatusDevice(DeviceModel deviceModel) {
        // Writes the device's status into the local store under its id; nothing is sent to the
        // server.
        mDataManager.updateStatusDevice(deviceModel.getId(), deviceModel);
    }

    @Override
    public void removeDevice(ReDeleteDevice deleteDevice) {
        addSubcribe(mDataManager.removeDevice(deleteDevice).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new TBaseSubscriber<ResUser>(mView) {
                    @Override
                    protected void onSuccess(ResUser resUser) {
                        // The local record is deleted only after the server confirms the removal.
                        // The list is then redrawn from the store before the view is told of
                        // success.
                        mDataManager.deleteDeviceInLocal(deleteDevice.getId());
                        mView.showDevices(mDataManager.fetchDeviceInLocal());
                        mView.deleteDeviceSuccess();
                    }

                    @Override
                    protected void onFail(ResUser resUser, int code) {
                        mView.deleteDeviceFail();
                    }
                }));
    }

    @Override
    public void changeNameDevice(DeviceModel deviceModel) {
        // The request carries only the id and the custom name already set on deviceModel by the
        // caller.
        ReChangeNameDevice reChangeNameDevice = new ReChangeNameDevice();
        reChangeNameDevice.setId(deviceModel.getId());
        reChangeNameDevice.setName(deviceModel.getCustomName());
        addSubcribe(mDataManager.changeNameDevice(reChangeNameDevice)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext(response -> {
                    // The store is renamed here when the HTTP code counts as success, before
                    // onSuccess redraws the list from it.
                    if (CommonUtils.requestSuccess(response.code())) {
                        mDataManager.changeNameDeviceInLocal(deviceModel);
                    }
                })
                .subscribeWith(new TBaseSubscriber<ResUser>(mView) {
                    @Override
                    protected void onSuccess(ResUser resUser) {
                        mView.showDevices(mDataManager.fetchDeviceInLocal());
                        mView.changeNameDeviceSuccess();
                    }

                    @Override
                    protected void onFail(ResUser resUser, int code) {
                        mView.changeNameDeviceFail();
                    }
                }));
    }

    @Override
    public String getPassUser() {
        // Both getters read the stored credentials through DataManager without any network call.
        return mDataManager.getPassUser();
    }

    @Override
    public String getUserNameCurrent() {
        return mDataManager.getUserNameCurrent();
    }

    @Override
    public void handlerTargetFCM() {
        // Reads the pending notification detail held by DataManager; when there is none, nothing
        // happens.
        NotiDetailModel notiDetailModel = mDataManager.fetchNotiFCMHandle();
        if (notiDetailModel != null) {
            // valueOf throws IllegalArgumentException if the stored type string matches no
            // Noti.TYPE constant; types without a case here do nothing.
            Noti.TYPE type = Noti.TYPE.valueOf(notiDetailModel.getType());
            switch (type) {
                case SYSTEM:
                    mView.showDetailNotiSystem(notiDetailModel);
                    break;
                case DEV_ER:
                case DEV_NOTI:
                    // Device notifications open the detail screen for their device, using the
                    // presenter's context, but only when a device is attached.
                    if (notiDetailModel.getDeviceModel() != null) {
                        notiDetailModel.getDeviceModel().startDetailActivity(mContext);
                    }
                    break;
            }
        }
    }
}
