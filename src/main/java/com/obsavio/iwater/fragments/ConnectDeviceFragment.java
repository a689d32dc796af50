/*
 * Runs the step that sends the current Wi-Fi credentials to a new device and then scans for it.
 * The connect button asks the presenter to send. The presenter calls
 * startSendPassWifiToDeviceAndScan, which starts the radar animation and, after 1 s, a countdown.
 * When the countdown ends without being cancelled, the send is stopped and a device scan begins.
 * Scan results arrive through the callbacks, which update the texts, open the list of found
 * devices, or offer a retry. A broadcast receiver, registered in onResume and removed in onPause,
 * keeps the Wi-Fi header current.
 */
package com.obsavio.iwater.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.AddNewDeviceActivity;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.ConnectNewDeviceContract;
import com.obsavio.iwater.dialog.InputPassDeviceDialog;
import com.obsavio.iwater.listeners.OnListernerSelected;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.presenter.ConnectNewDeviceImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.utils.NetworkUtil;
import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.TextViewPlus;
import com.kishan.askpermission.AskPermission;
import com.kishan.askpermission.PermissionCallback;

import java.util.ArrayList;

public class ConnectDeviceFragment extends TBaseFragment<ConnectNewDeviceImpl>
        implements ConnectNewDeviceContract.view {
    /**
     * Key shared by newInstance and fillData for the Wi-Fi password argument.
     */
    private static final String KEY_WIFI_PASS = "passWifi";
    @BindView(R.id.tvConnect)
    TextViewPlus tvConnect;
    @BindView(R.id.radarScan)
    View radarScan;
    @BindView(R.id.tvResult)
    TextViewPlus tvResult;
    @BindView(R.id.btnCancel)
    ButtonPlus btnCancel;
    @BindView(R.id.btnConnect)
    ButtonPlus btnConnect;
    @BindView(R.id.containerButtom)
    LinearLayout containerButtom;
    View itemHelp;
    private CountDownTimer mCountDownTimer;
    private Animation mRadarRotateAnimation;
    private String passWifi;
    private BroadcastReceiver broadcastReceiver;
    private final Handler mStartHandler = new Handler();
    /**
     * Posted by startSendPassWifiToDeviceAndScan and removed by cancelCountDown. The null check
     * covers a post that runs before init has created the timer.
     */
    private final Runnable mStartCountDown = () -> {
        if (mCountDownTimer != null)
            mCountDownTimer.start();
    };

    public ConnectDeviceFragment() {

    }

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        // The countdown is stopped first so its onFinish cannot start a scan while the presenter
        // is being cancelled and the activity is closing.
        cancelCountDown();
        mPresenter.cancelSendPassWifi();
        mPresenter.cancelScan();
        mContext.finish();
    }

    @OnClick(R.id.btnConnect)
    void onClickConnect() {
        // Sends the name of the Wi-Fi network currently connected together with the password
        // passed in through the arguments.
        mPresenter.sendWifiToDevice(mContext, NetworkUtil.getWifiName(mContext), passWifi);
    }

    public static ConnectDeviceFragment newInstance(String passWifi) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WIFI_PASS, passWifi);
        ConnectDeviceFragment fragment = new ConnectDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mContext.hideBack();
        updateWifiConnect();
        mContext.setToolbarTitle(R.string.str_title_connect);
    }

    @Override
    public void updateWifiConnect() {
        if (NetworkUtil.isWifiConnected(getActivity())) {
            String wifiName = NetworkUtil.getWifiName(getActivity());
            // While the presenter reports that the scan is not done, the header reads as
            // connecting to the network; afterwards it uses the connect wording. Both use the same
            // network name.
            @StringRes int contentResId = !mPresenter.isScanDone() ? R.string.connecting_title : R.string.connect_title;
            tvConnect.setText(getString(contentResId, wifiName));
            tvConnect.setDefaultColor();
        } else {
            tvConnect.setText(R.string.connect_wifi_disconnected);
            // Without Wi-Fi, the header shows a fixed message in red instead of a network name.
            tvConnect.setTextColor(ContextCompat.getColor(mContext, R.color.red_A200));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater) {
        paramMenuInflater.inflate(R.menu.help_menu, paramMenu);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press unconsumed by this fragment.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        if (paramMenuItem.getItemId() == R.id.action_help) {
            DialogUtils.getInstance().showDialogHelp(mContext, R.string.str_title_help, R.string.connect_device_help);
        }
        // Returns false even after showing help, so the selection is not reported as consumed.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume; onPause unregisters it and sets the field to null, so a
        // receiver is never registered twice.
        registerChangeWifiStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (broadcastReceiver != null) {
            // Unregistered in onPause to match the registration in onResume.
            mContext.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        passWifi = bundle.getString(KEY_WIFI_PASS);
    }

    @Override
    protected void init() {
        updateWifiConnect();
        // On timeout, stop sending the wifi password and scan for devices instead
        mCountDownTimer = new CountDownTimer(KangarooUtils.DEVICE_TIME_OUT, 5) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // onTick is empty, so only the end matters. After KangarooUtils.DEVICE_TIME_OUT ms
                // the scan starts first, and then the send is cancelled.
                TLog.d(TAG, "onFinish");
                mPresenter.scanDevice();

                mPresenter.cancelSendPassWifi();
            }
        };

        btnConnect.setText(R.string.connect_wifi_btn_accept);

        // This local lookup searches the activity's views; it may return null, for example before
        // the menu is inflated, hence the check.
        View itemHelp = getActivity().findViewById(R.id.action_help);
        if (itemHelp != null)
            itemHelp.setVisibility(View.VISIBLE);

        mRadarRotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.radar_rotate);
    }

    @Override
    protected void showCase() {
        super.showCase();
    }

    @Override
    public void startSendPassWifiToDeviceAndScan() {
        radarScan.startAnimation(mRadarRotateAnimation);
        containerButtom.setVisibility(View.GONE);
        tvConnect.setText(getString(R.string.connecting_title, NetworkUtil.getWifiName(mContext)));
        tvConnect.setDefaultColor();
        tvResult.setText("");
        // Removing before posting keeps at most one pending start. For example, two calls 300 ms
        // apart start the timer 1000 ms after the second call.
        mStartHandler.removeCallbacks(mStartCountDown);
        mStartHandler.postDelayed(mStartCountDown, 1000);
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_connect_device;
    }

    @Override
    public void requestOpenGPRS() {
        // Uses request code 103. Only a grant retries the send with the same network name and
        // password; a denial just logs.
        new AskPermission.Builder(this).setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .setCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        mPresenter.sendWifiToDevice(mContext, NetworkUtil.getWifiName(mContext), passWifi);
                        TLog.d("ok ACCESS_COARSE_LOCATION");
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode) {
                        TLog.d("ok ACCESS_COARSE_LOCATION");
                    }
                }).request(103);
    }

    @Override
    public void showListDeviceNew(ArrayList<DeviceModel> listDeviceNew) {
        // Stops the countdown before switching to the list of found devices, so a later onFinish
        // cannot start another scan.
        cancelCountDown();
        ((AddNewDeviceActivity) mContext).addContent(DevicesFoundFragment.newInstance(listDeviceNew), true);
    }

    @Override
    public void onSendPassWifiDone() {
        // Once the presenter reports the send done, the timeout is dropped and the send is
        // cancelled, so onFinish never runs for this attempt.
        cancelCountDown();
        mPresenter.cancelSendPassWifi();
    }

    @Override
    public void updateTotalDeviceScaned(int total) {
        tvResult.setText(getString(R.string.scan_devices_looked, total));
    }

    @Override
    public void scanDeviceDone() {
        // Stops any pending countdown, relabels the connect button as retry, and shows the buttons
        // again so the user can resend or cancel.
        showRetry();
        radarScan.clearAnimation();
        containerButtom.setVisibility(View.VISIBLE);
        tvConnect.setText(getString(R.string.connect_title, NetworkUtil.getWifiName(mContext)));
    }

    @Override
    public void notFoundDevice() {
        tvResult.setText(getString(R.string.add_new_device_connect_not_found_device, NetworkUtil.getWifiName(getActivity())));
    }

    @Override
    public void cancelCountDown() {
        mStartHandler.removeCallbacks(mStartCountDown);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onResultAdd(int totalAdded, boolean isShowDialog) {
        // With isShowDialog, a dialog shows the count and closing it finishes the activity.
        // Otherwise the text changes only when totalAdded > 0, so a result of 0 leaves the
        // previous text as it was.
        if (isShowDialog) {
            DialogUtils.getInstance().showDialogListenerDismiss(mContext, getString(R.string.scan_added_device_success, totalAdded), () -> mContext.finish());
            tvResult.setText("");
        } else if (totalAdded > 0) {
            tvResult.setText(getString(R.string.scan_added_device_success, totalAdded));
        }
    }

    @Override
    public void addDeviceFail() {
        showNoti(R.string.scan_added_device_Fail);
    }

    @Override
    public void deviceAlreadyAddFromOtherUser() {
        showNoti(R.string.scan_add_device_added_from_other_user);
    }

    @Override
    public void addManually(DeviceModel deviceModel, String sync) {
        InputPassDeviceDialog.showDialogFragment(getChildFragmentManager(), InputPassDeviceDialog
                .newInstance(getString(R.string.scan_devices_dialog_sync, deviceModel.getName()), sync)
                .setOnListernerSelected(new OnListernerSelected() {
                    @Override
                    public void onValuesSelected(String value) {
                        mPresenter.requestConnectDevice(deviceModel, value, false);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling marks this device to be skipped and reports an empty value to
                        // the presenter through onResult.
                        deviceModel.setIgnoreAdd(true);
                        mPresenter.onResult("");
                    }
                }));
    }

    private void showRetry() {
        cancelCountDown();
        btnConnect.setText(R.string.str_retry);
    }

    private void registerChangeWifiStatus() {
        // The receiver is created only when the field is null; after onPause it always is, so each
        // resume builds a new one.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    TLog.d("onReceive CHANGED...");
                    updateWifiConnect();
                }
            };
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The custom "connected" action also triggers a header refresh, alongside the two
        // WifiManager actions.
        filter.addAction("connected");

        mContext.registerReceiver(broadcastReceiver, filter);
    }
}
