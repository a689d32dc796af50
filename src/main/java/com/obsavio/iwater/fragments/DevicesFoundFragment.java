/*
 * Shows the devices a scan found on the current Wi-Fi, lets the user send each one a password
 * through the presenter, and closes the screen once the devices are synced or the user chooses to
 * leave. The device list arrives as a serializable fragment argument. fillData reads it and init
 * hands it to the adapter, and the same list is indexed by position when a row is tapped and when
 * a password is entered. Presenter callbacks update rows by position and report sync results. Each
 * path that finishes the host activity has closed the presenter's web socket first.
 */
package com.obsavio.iwater.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.adapters.DeviceAddAdapter;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.DevicesFoundContract;
import com.obsavio.iwater.dialog.InputPassDeviceDialog;
import com.obsavio.iwater.listeners.OnListernerSelected;
import com.obsavio.iwater.listeners.RecyclerItemClickListener;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.presenter.DevicesFoundImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.NetworkUtil;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.ArrayList;

public class DevicesFoundFragment extends TBaseFragment<DevicesFoundImpl> implements DevicesFoundContract.view{

    @BindView(R.id.rcDevice)
    RecyclerView rcDevice;
    @BindView(R.id.tvDevicesInWifi)
    TextViewPlus tvDevicesInWifi;
    /**
     * Bundle key shared by newInstance and fillData, so both must use it for the list to
     * round-trip.
     */
    private static String DEVICES = "devices";
    private DeviceAddAdapter mAdapter;
    private ArrayList<DeviceModel> deviceModels;

    public static DevicesFoundFragment  newInstance(ArrayList<DeviceModel> devices){
        Bundle args = new Bundle();
        args.putSerializable(DEVICES, devices);
        DevicesFoundFragment fragment = new DevicesFoundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btnSubmit)
    void onClickSubmit(){
        mPresenter.closeWebSocket();
        // Counts the adapter's devices not yet added. If any are left, leaving now would skip
        // them, so the user must confirm before the activity finishes.
        int totalDeviceUnAdd = mAdapter.getTotalDeviceUnAdd();
        if (totalDeviceUnAdd > 0){
            DialogUtils.getInstance().showDialogConfirm(mContext, getString(R.string.connect_device_confirm_finish_connect, totalDeviceUnAdd), new DialogUtils.OnConfirm() {
                @Override
                public void onOk() {
                    mContext.finish();
                }

                @Override
                public void onCancel() {

                }
            });
        }else{
            mPresenter.closeWebSocket();
            // Finishes 1000 ms later, using a new Handler bound to the calling thread's looper.
            new Handler().postDelayed(() -> mContext.finish(), 1000);
        }
    }


    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        // Unchecked cast of whatever newInstance stored. If the argument is missing this is null,
        // and init then gives the adapter a null list.
        deviceModels = (ArrayList<DeviceModel>) bundle.getSerializable(DEVICES);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mContext.setToolbarTitle(R.string.str_title_device_finded);
    }

    @Override
    protected void init() {
        tvDevicesInWifi.setText(getString(R.string.connect_device_suggest_list_in_wifi, NetworkUtil.getWifiName(mContext)));
        // init relies on fillData having set deviceModels, because the adapter is built from that
        // list.
        mAdapter = new DeviceAddAdapter(mContext, deviceModels );
        LinearLayoutManager ll = new LinearLayoutManager(mContext);
        ll.setOrientation(RecyclerView.VERTICAL);
        rcDevice.setLayoutManager(ll);
        rcDevice.setAdapter(mAdapter);
        rcDevice.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rcDevice, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The touch listener's position indexes deviceModels directly, so the list and the
                // adapter rows must stay in the same order.
                DeviceModel deviceModel = deviceModels.get(position);
                if (deviceModel.isAdded()) {
                    showNoti(R.string.add_device_exist);
                }else {
                    // An already-added device only shows a notice. Otherwise the presenter is
                    // first called with an empty password string.
                    mPresenter.sendPassToDevice(deviceModels.get(position), position, "");
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }

            @Override
            public void onEditViewClick(View view, int position) {

            }

            @Override
            public void onDeleteViewClick(View view, int position) {

            }

            @Override
            public void onSwipLeftToRight(View view, int position) {

            }

            @Override
            public void onSwipRightToLeft(View view, int position) {

            }
        }));
    }

    @Override
    public void showInputPassDivice(DeviceModel deviceModel, final int pos) {
        // The dialog sits in the child fragment manager, so it is tied to this fragment's
        // lifetime.
        InputPassDeviceDialog.showDialogFragment(getChildFragmentManager(), InputPassDeviceDialog.newInstance().setOnListernerSelected(new OnListernerSelected() {
            @Override
            public void onValuesSelected(String s) {
                // Sends again to the device at the row that asked for the password, this time with
                // the text the user typed.
                mPresenter.sendPassToDevice(deviceModels.get(pos), pos, s);
            }

            @Override
            public void onCancel() {

            }
        }));
    }
    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_devices_found;
    }

    @Override
    public void updateDevice(int position, DeviceModel deviceModel) {
        mAdapter.updateItem(position, deviceModel);
    }

    @Override
    public void syncDeviceSuccess(boolean success) {
        if (success){
            // On success the finish check runs only when the dialog is dismissed. If no device is
            // left unadded, the screen then closes.
            DialogUtils.getInstance().showDialogListenerDismiss(mContext, R.string.add_new_device_connect_success_with_pass_default_title, R.string.add_new_device_connect_success_with_pass_default_content, () -> {
                if (mAdapter.getTotalDeviceUnAdd() == 0){
                    finishScreenWhenSyncAllDevice();
                }
            });
        }else{
            // Without success, the screen still closes when no devices remain unadded. Otherwise a
            // success notice is shown and the screen stays open for the rest.
            if (mAdapter.getTotalDeviceUnAdd() > 0){
                showNotiSuccess(R.string.scan_added_device_to_server);
            }else {
                finishScreenWhenSyncAllDevice();
            }

        }
    }

    /**
     * Closes the web socket, shows the all-synced notice and finishes the host activity 1000 ms
     * later.
     */
    public void finishScreenWhenSyncAllDevice(){
        mPresenter.closeWebSocket();
        showNotiSuccess(R.string.connect_device_sync_all_device);
        new Handler().postDelayed(() -> mContext.finish(), 1000);
    }
}
