/*
 * Collects the Wi-Fi password in the add-device flow and moves on to the guide pages only when the
 * phone is on Wi-Fi that is not on 5 GHz. At init it asks for fine location permission, closing
 * the activity if refused, and shows the current network name. While resumed and visible, a
 * broadcast receiver refreshes that name on signal and network state changes. The receiver is
 * registered in onResume and dropped in onPause or onSupportInvisible. The presenter can fill the
 * password field through updateOldPass.
 */
package com.obsavio.iwater.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.AddNewDeviceActivity;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.InputPassWifiContract;
import com.obsavio.iwater.presenter.InputPassWifiImpl;
import com.obsavio.iwater.utils.NetworkUtil;
import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;
import com.kishan.askpermission.AskPermission;
import com.kishan.askpermission.PermissionCallback;

public class InputPassWifiFragment extends TBaseFragment<InputPassWifiImpl> implements InputPassWifiContract.view {

    @BindView(R.id.edtPassWifi)
    EditTextPlus edtPassWifi;

    @BindView(R.id.imgShowHidePass)
    AppCompatImageView imgShowHidePass;
    @BindView(R.id.tvWifi)
    TextViewPlus tvWifi;
    /**
     * Non-null only while registered with mContext; unregisterBroardcast relies on this to
     * unregister at most once.
     */
    private BroadcastReceiver broadcastReceiver;


    @OnClick(R.id.imgShowHidePass)
    void onClickShowHidePass() {
        // Any input type other than a visible password switches to one, and a visible password
        // switches back to a hidden one. The eye icon follows the state.
        if (edtPassWifi.getInputType() == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            edtPassWifi.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imgShowHidePass.setImageResource(R.drawable.ic_eye_light);
        } else {
            edtPassWifi.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imgShowHidePass.setImageResource(R.drawable.ic_eye_dark);
        }
        // Switching to a password input type changes the field's typeface, so it is reset to keep
        // the same font in both states.
        edtPassWifi.setTypeface(Typeface.DEFAULT);
    }


    public static InputPassWifiFragment newInstance() {
        return new InputPassWifiFragment();
    }

    @Override
    protected void init() {
        // Starts the field in the default font, the same one the show/hide toggle restores.
        edtPassWifi.setTypeface(Typeface.DEFAULT);
        // Request code 103 tags this request; a denial finishes the host activity.
        new AskPermission.Builder(this)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .setCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        TLog.d("ok ACCESS_COARSE_LOCATION");
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode) {
                        TLog.d("ok ACCESS_COARSE_LOCATION");
                        mContext.finish();
                    }
                }).request(103);
        // Shows the network state right away; the receiver only reports later changes.
        updateWifiConnect();

    }

    @OnClick(R.id.btnSubmit)
    void onClickSubmit() {
        // Checks run in order: no Wi-Fi shows the lost-Wi-Fi notice, a 5 GHz connection shows the
        // frequency notice, and only otherwise is the typed password passed to the guide step.
        mContext.closeKeyboard();
        if (!NetworkUtil.isWifiConnected(mContext)) {
            showNoti(R.string.str_a_lost_wifi);
            return;
        }
        if (NetworkUtil.is5GHzWifiConnected(mContext)) {
            showNoti(R.string.alert_select_wifi_freq);
        } else
            ((AddNewDeviceActivity) mContext).addContent(GuidAddDeviceFragment.newInstance(edtPassWifi.getValue()), true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so the network line updates only while the
        // screen is in the foreground.
        registerChangeWifiStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterBroardcast();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Also unregisters when the fragment is hidden while the activity stays resumed; the null
        // check makes a later onPause call harmless.
        unregisterBroardcast();

    }

    private void unregisterBroardcast() {
        if (broadcastReceiver != null) {
            // Nulling the field keeps the two unregister paths from unregistering the same
            // receiver twice, which Android rejects with an exception.
            mContext.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    protected void inject() {
        // The presenter is supplied through the fragment component.
        getFragComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_input_pass_wifi_add_new_device;
    }

    @Override
    public void updateOldPass(String pass) {
        edtPassWifi.setText(pass);
    }

    private void registerChangeWifiStatus() {

        // A receiver left over from an earlier registration is reused; a fresh one is built only
        // after unregisterBroardcast has nulled it.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context arg0, Intent intent) {
                    TLog.d("onReceive change wifi....");
                    updateWifiConnect();
                }
            };
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Besides the two WifiManager actions, a broadcast with the custom "connected" action also
        // triggers a refresh.
        filter.addAction("connected");
        mContext.registerReceiver(broadcastReceiver, filter);
    }

    private void updateWifiConnect() {
        // Connected: shows the network name through the connect_title format in the default
        // colour; otherwise shows the disconnected text in red.
        if (NetworkUtil.isWifiConnected(getActivity())) {
            String wifiName = NetworkUtil.getWifiName(getActivity());
            tvWifi.setText(getString(R.string.connect_title, wifiName));
            tvWifi.setDefaultColor();
        } else {
            tvWifi.setText(R.string.connect_wifi_disconnected);
            tvWifi.setTextColor(ContextCompat.getColor(mContext, R.color.red_A200));
        }
    }

}
