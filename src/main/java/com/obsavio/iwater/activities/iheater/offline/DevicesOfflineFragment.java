/*
 * Lists devices found on the local network in offline mode and connects to the one the user picks.
 * init starts the presenter's LAN search and sets up the list. The presenter reports results
 * through updateDeviceFound. After connectDevice is called with the entered password, the
 * presenter answers through a failure callback or through the show method for the device kind,
 * which opens that dashboard in the host activity. The presenter's receiver is registered while
 * the fragment is visible and is unregistered when the fragment is hidden or opens a dashboard.
 */
package com.obsavio.iwater.activities.iheater.offline;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.adapters.DevicesOfflineAdapter;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.DevicesOfflineContract;
import com.obsavio.iwater.dialog.InputPassDeviceDialog;
import com.obsavio.iwater.fragments.offline.freezer.DashboardIFreezerOfflineFragment;
import com.obsavio.iwater.fragments.offline.iheater.DashboardIHeaterOfflineFragment;
import com.obsavio.iwater.fragments.offline.iwater.DashboardIWaterOfflineFragment;
import com.obsavio.iwater.listeners.OnListernerSelected;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.presenter.offline.DevicesOfflineImpl;

import java.util.ArrayList;

public class DevicesOfflineFragment extends TBaseFragment<DevicesOfflineImpl> implements DevicesOfflineContract.view {

    @BindView(R.id.rcDevices)
    RecyclerView rcDevices;
    @BindView(R.id.pbFindDevice)
    ProgressBar pbFindDevice;
    private DevicesOfflineAdapter mAdapter;

    public static DevicesOfflineFragment newInstance() {

        Bundle args = new Bundle();

        DevicesOfflineFragment fragment = new DevicesOfflineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs every time the fragment becomes visible, including on return from a dashboard, so the
     * toolbar style and the receiver are applied again each time.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mContext.setToolbarColor(R.color.colorMainButtonDefault);
        mContext.setToolbarTitle(R.string.str_offline_device_list);
        mContext.setToolbarTitleColor(R.color.white);
        mContext.setBackIcon(R.drawable.ic_arrow_back_white);
        mContext.showBack();

        // Paired with unRegisterReceiver in onSupportInvisible and in the show methods, so the
        // receiver stays registered only while this list is showing.
        mPresenter.registerReceiver();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mPresenter.unRegisterReceiver();
    }

    @Override
    protected void inject() {
        // Fills mPresenter, which init and onSupportVisible both use.
        getFragComponent().inject(this);
    }

    @Override
    protected void init() {
        mPresenter.findDeviceInLAN();

        // The adapter starts with no data until the presenter reports devices.
        mAdapter = new DevicesOfflineAdapter(mContext, null);
        rcDevices.setLayoutManager(new LinearLayoutManager(mContext));
        rcDevices.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, model) -> {
            // Tapping a device opens a password dialog titled with the device's name and an empty
            // initial value. The entered text goes to connectDevice, and cancelling does nothing.
            InputPassDeviceDialog.showDialogFragment(getChildFragmentManager(), InputPassDeviceDialog.newInstance(getString(R.string.scan_devices_dialog_access_title, model.getName()), "").setOnListernerSelected(new OnListernerSelected() {
                @Override
                public void onValuesSelected(String values) {
                    mPresenter.connectDevice(model, values);
                }

                @Override
                public void onCancel() {
                }
            }));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_devices_offline;
    }

    @Override
    public void updateDeviceFound(ArrayList<DeviceModel> deviceModels) {
        mAdapter.updateData(deviceModels);

        // Keeps the spinner visible while the list is null or empty and hides it once at least one
        // device is listed. INVISIBLE keeps the spinner's layout space.
        if (deviceModels == null || deviceModels.size() == 0) {
            pbFindDevice.setVisibility(View.VISIBLE);
        } else {
            pbFindDevice.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void connectDecviceFail() {
        showNoti(R.string.connect_device_fail);
    }

    @Override
    public void failAuthen() {
        showNoti(R.string.scan_add_device_pass_wrong);
    }

    @Override
    public void showIHeater(DeviceModel model) {
        // Unregisters the receiver before switching so the list stops receiving while the
        // dashboard is on top. The cast requires the host activity to be ModeOfflineActivity, and
        // the same holds for the other two show methods.
        mPresenter.unRegisterReceiver();
        ((ModeOfflineActivity) mContext).addContent(DashboardIHeaterOfflineFragment.newInstance(model), true);
    }

    @Override
    public void showIWater(DeviceModel model) {
        mPresenter.unRegisterReceiver();
        ((ModeOfflineActivity) mContext).addContent(DashboardIWaterOfflineFragment.newInstance(model), true);
    }

    @Override
    public void showIFreezer(DeviceModel model) {
        mPresenter.unRegisterReceiver();
        ((ModeOfflineActivity) mContext).addContent(DashboardIFreezerOfflineFragment.newInstance(model), true);
    }

    @Override
    public void authenFail() {
        // Shows the same wrong-password message as failAuthen.
        showNoti(R.string.scan_add_device_pass_wrong);
    }
}
