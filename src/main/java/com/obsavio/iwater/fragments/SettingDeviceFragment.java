/*
 * Device settings screen for one device, which is passed in through the arguments bundle.
 * newInstance stores the device under "device" and fillData reads it back. The change-password
 * card opens a ChangePassDeviceFragment for that device, and init hides the filter card.
 */
package com.obsavio.iwater.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.base.screen.TBaseHeaderContentActivity;
import com.obsavio.iwater.models.DeviceModel;

public class SettingDeviceFragment extends TBaseFragment {

    @BindView(R.id.cvSettingFilter)
    CardView cvSettingFilter;

    /**
     * Null until fillData runs; the change-password click passes it on as it is.
     */
    DeviceModel mDeviceModel;

    /**
     * Casts the host to TBaseHeaderContentActivity, so this screen must be shown inside one.
     */
    @OnClick(R.id.setting_change_pass_cv)
    void onClickChangePass() {
        ((TBaseHeaderContentActivity) mContext).addContent(ChangePassDeviceFragment.newInstance(mDeviceModel), true);
    }

    public static SettingDeviceFragment newInstance(DeviceModel deviceModel) {

        Bundle args = new Bundle();
        args.putParcelable("device", deviceModel);
        SettingDeviceFragment fragment = new SettingDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        // The key must match the one written in newInstance, or the device is null.
        mDeviceModel = bundle.getParcelable("device");
    }


    @Override
    protected void init() {
      cvSettingFilter.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_fragment;
    }

    @Override
    protected void inject() {

    }

    @OnClick(R.id.cvSettingFilter)
    void onClickSettingFilter() {

    }
}
