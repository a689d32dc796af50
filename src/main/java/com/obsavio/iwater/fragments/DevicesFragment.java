/*
 * Shows the user's devices in a list, reloads it through the presenter, and keeps each row's
 * status colour current from a device subscriber. Device data comes from the presenter into
 * showDevices, which fills the adapter, toggles the empty-state layout and then starts or updates
 * the subscriber. Subscriber callbacks become Messages for a main-looper Handler, which saves the
 * new colour through the presenter and redraws the row. Pausing stops the subscriber and drops
 * queued messages. Row taps, renames and deletes arrive through DeviceClickInterface and lead to
 * the detail screen, dialogs or presenter calls, whose results come back through the success and
 * failure callbacks.
 */
package com.obsavio.iwater.fragments;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.AddNewDeviceActivity;
import com.obsavio.iwater.activities.NotifiDetailActivity;
import com.obsavio.iwater.adapters.DeviceAdapter;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.base.widget.MovableActionButton;
import com.obsavio.iwater.connector.DeviceSubscribler;
import com.obsavio.iwater.contract.DevicesContract;
import com.obsavio.iwater.dialog.ChangeNameDeviceDialog;
import com.obsavio.iwater.helper.ItemTouchHelperExtension;
import com.obsavio.iwater.listeners.DeviceClickInterface;
import com.obsavio.iwater.listeners.OnListernerSelected;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.models.request.ReDeleteDevice;
import com.obsavio.iwater.models.responseDevice.ResCheckStatusDevice;
import com.obsavio.iwater.presenter.DevicesImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.log.TLog;

import java.util.ArrayList;
import java.util.List;

public class DevicesFragment extends TBaseFragment<DevicesImpl> implements DeviceClickInterface, DevicesContract.view {

    @BindView(R.id.layout_list_devices)
    RecyclerView mListDeviceLayout;

    @BindView(R.id.devices_no_added_layout)
    RelativeLayout mNoDeviceAddedLayout;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.btnAddNewDevice)
    MovableActionButton btnAddNewDevice;

    public ItemTouchHelperExtension mItemTouchHelper;
    public ItemTouchHelperExtension.Callback mCallback;
    private DeviceAdapter mDeviceAdapter;
    /**
     * Created by the first checkStatusDevice call that finds adapter data, and kept after that.
     * Later calls only refresh its device list.
     */
    private DeviceSubscribler mDeviceSuscribler;
    /**
     * Message.what codes for mHandler. Their values only need to differ from each other.
     */
    private static final int UPDATE_STATUS_DEVICE_CONNECTED = 2;
    private static final int UPDATE_POS_DISCONECTION = 3;

    private void startAddDeviceActivity() {
        AddNewDeviceActivity.start(getActivity());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads the locally stored devices every time the fragment becomes visible, on top of
        // the getAllDevice call made in init.
        mPresenter.fetchDeviceInLocal();
    }

    public static DevicesFragment newInstance() {
        return new DevicesFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_devices;
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }
    @Override
    protected void init() {
        // This request is made before the adapter below exists, so showDevices must not be called
        // until init has returned.
        mPresenter.getAllDevice(false);

        // The adapter starts without data and is filled later by showDevices.
        mDeviceAdapter = new DeviceAdapter(getActivity(), null);
        mDeviceAdapter.setDeviceClickListener(this);
        mListDeviceLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mListDeviceLayout.setAdapter(mDeviceAdapter);
        removeRecycleViewAnimatorItemChange();
        // Pull-to-refresh calls getAllDevice(true). The spinner is turned off again by
        // showDevices, enableRefreshDevices or lostConnectInternet.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(true);
            mPresenter.getAllDevice(true);
        });
        // While the floating button is held, pull-to-refresh is disabled so that dragging the
        // button cannot start a refresh.
        btnAddNewDevice.setHolderListener(isHolding -> swipeRefresh.setEnabled(! isHolding));
        btnAddNewDevice.setOnClickListener(() -> startAddDeviceActivity());
        mPresenter.handlerTargetFCM();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the subscriber and clears queued status messages so no updates reach the rows
        // while paused.
        stopAllSubscribe();
    }

    /**
     * Turns off change animations so a status update through updateItem redraws the row in place.
     * Any failure here is only logged.
     */
    private void removeRecycleViewAnimatorItemChange() {
        try {
            RecyclerView.ItemAnimator animator = mListDeviceLayout.getItemAnimator();
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        } catch (Exception e) {
            TLog.e(TAG, "Exception", e);
        }
    }

    private void listIsEmpty() {
        if (mDeviceAdapter.getDataResource() == null || mDeviceAdapter.getDataResource().size() == 0) {
            mNoDeviceAddedLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the empty-state layout but keeps the space it takes in the layout.
            mNoDeviceAddedLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void checkStatusDevice() {
        // Without adapter data there is nothing to watch, so no subscriber is made or updated.
        if (mDeviceAdapter.getDataResource() != null) {
            if (mDeviceSuscribler == null) {
                // The subscriber gets the adapter's current list and the user name and password
                // from the presenter. Its callbacks report positions in that list.
                mDeviceSuscribler = new DeviceSubscribler(getActivity(),
                        (ArrayList<DeviceModel>) mDeviceAdapter.getDataResource(), mPresenter.getUserNameCurrent(), mPresenter.getPassUser(), new DeviceSubscribler.IMessageRecieveListener() {

                    @Override
                    public void updateWaterQuantity(int position, ResCheckStatusDevice message) {
                        // Only messages of type "SHW" change a row. The colour is set on the model
                        // right away, and the row refresh is posted to the main thread.
                        if (message.getType().equalsIgnoreCase("SHW")) {
                            DeviceModel device = mDeviceAdapter.getItem(position);
                            device.setColor(message.getColorStatus());
                            Message msgDevice = new Message();
                            msgDevice.what = UPDATE_STATUS_DEVICE_CONNECTED;
                            msgDevice.obj = device;
                            msgDevice.arg1 = position;
                            mHandler.sendMessage(msgDevice);
                        }
                    }
                    @Override
                    public void updateDeviceConnectFail(int posError) {
                        // A failed connection is reported with only the row position, and the
                        // handler clears that row's colour.
                        Message msgDevice = new Message();
                        msgDevice.arg1 = posError;
                        msgDevice.what = UPDATE_POS_DISCONECTION;
                        mHandler.sendMessage(msgDevice);
                    }
                });
                // handleCheck runs only when the subscriber is first built. After that, new data
                // reaches it through updateListDevice.
                mDeviceSuscribler.handleCheck();
            } else {
                // stopAllSubscribe does not clear mDeviceSuscribler, so calls after a pause also
                // take this branch instead of building a new subscriber.
                mDeviceSuscribler.updateListDevice(this.mDeviceAdapter.getResource());
            }
        }

    }

    @Override
    public void enableRefreshDevices() {
        swipeRefresh.setRefreshing(false);
    }


    @Override
    public void showDetailNotiSystem(NotiDetailModel notiDetailModel) {
        NotifiDetailActivity.start(mContext, notiDetailModel);
    }

    @Override
    public void lostConnectInternet() {
        super.lostConnectInternet();
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Bound to the main looper, so adapter and presenter updates from subscriber callbacks run on
     * the UI thread whichever thread sent the message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            TLog.d(TAG, "Recieve handle message");
            switch (msg.what) {
                case UPDATE_STATUS_DEVICE_CONNECTED:
                    // Messages that arrive after the presenter is gone are dropped.
                    if (mPresenter == null) return;
                    int pos = msg.arg1;
                    TLog.d("update connection: ", "connected: " + pos);
                    DeviceModel deviceModelConnected = (DeviceModel) msg.obj;
                    mPresenter.updateSatusDevice(deviceModelConnected);
                    mDeviceAdapter.updateItem(deviceModelConnected, pos);
                    break;
                case UPDATE_POS_DISCONECTION:
                    if (mPresenter == null) return;
                    int posDis = msg.arg1;
                    TLog.d("update connection: ", "disconnect: " + posDis);
                    DeviceModel deviceModel = mDeviceAdapter.getItem(posDis);
                    // The position may no longer match an item, for example after the list was
                    // replaced. In that case the message is ignored.
                    if (deviceModel == null) return;
                    // A disconnection sets an empty colour string before the device is saved
                    // through the presenter and its row is redrawn.
                    deviceModel.setColor("");
                    mPresenter.updateSatusDevice(deviceModel);
                    mDeviceAdapter.updateItem(deviceModel, posDis);
                    break;
            }
        }
    };

    private void stopAllSubscribe() {
        if (mDeviceSuscribler != null) {
            mDeviceSuscribler.stopSubscribe();
        }
        // Removing both codes stops messages queued before the pause from updating rows
        // afterwards.
        mHandler.removeMessages(UPDATE_POS_DISCONECTION);
        mHandler.removeMessages(UPDATE_STATUS_DEVICE_CONNECTED);
    }

    @Override
    public void OnDeleteClick(final int pos) {
        DialogUtils.getInstance().showDialogConfirm(getActivity(), R.string.device_confirm_delete, new DialogUtils.OnConfirm() {
            @Override
            public void onOk() {
                // The item is read when the user confirms, using the position captured at tap
                // time. The request carries the device token as its id, together with the device
                // name.
                DeviceModel deviceModel = mDeviceAdapter.getItem(pos);
                ReDeleteDevice reDeleteDevice = new ReDeleteDevice();
                reDeleteDevice.setId(deviceModel.getToken());
                reDeleteDevice.setName(deviceModel.getName());
                mPresenter.removeDevice(reDeleteDevice);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void OnEditClick(final int pos) {
        final DeviceModel deviceModel = mDeviceAdapter.getItem(pos);
        // The rename dialog opens prefilled with the name the row currently shows.
        ChangeNameDeviceDialog.showDialogFragment(getChildFragmentManager(), ChangeNameDeviceDialog.newInstance(  deviceModel.getCustomNameShow(mContext)).setOnListernerSelected(new OnListernerSelected() {
            @Override
            public void onValuesSelected(String s) {
                // The new name is set on the adapter's model before the presenter call. Nothing
                // shown here sets it back if the rename fails.
                deviceModel.setCustomName(s);
                mPresenter.changeNameDevice(deviceModel);
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    @Override
    public void OnClick(int pos) {
        mDeviceAdapter.getItem(pos).startDetailActivity(mContext);
    }

    @Override
    public void showDevices(List<DeviceModel> deviceModels) {
        TLog.d("size: " + deviceModels.size());
        swipeRefresh.setRefreshing(false);
        // checkStatusDevice below reads the adapter's data, so it must run after updateData.
        mDeviceAdapter.updateData(deviceModels);
        pbLoading.setVisibility(View.GONE);
        listIsEmpty();
        checkStatusDevice();
    }

    @Override
    public void deleteDeviceSuccess() {
        showNotiSuccess(R.string.scan_remove_device_to_server);
    }

    @Override
    public void deleteDeviceFail() {
        showNoti(R.string.scan_remove_device_to_server_fail);
    }

    @Override
    public void changeNameDeviceSuccess() {
        showNotiSuccess(R.string.scan_rename_device_to_server);
    }

    @Override
    public void changeNameDeviceFail() {
        showNoti(R.string.scan_rename_device_to_server_fail);
    }
}
