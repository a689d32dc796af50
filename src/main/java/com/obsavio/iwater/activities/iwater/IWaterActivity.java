/*
 * Opens a screen showing the water dashboard fragment for one device carried in the launching
 * Intent. Either start overload launches it and plays the transition animation. The device goes in
 * under the "device" extra and fillData reads it back into mDeviceModel. init then builds the
 * fragment, sets the toolbar title and shows the back button, so it depends on fillData having run
 * first.
 */
package com.obsavio.iwater.activities.iwater;

import android.content.Context;
import android.content.Intent;

import com.obsavio.iwater.base.screen.TBaseHeaderContentActivity;
import com.obsavio.iwater.fragments.iwater.DashboardIWaterFragment;
import com.obsavio.iwater.models.DeviceModel;

public class IWaterActivity extends TBaseHeaderContentActivity {

    private DeviceModel mDeviceModel;

    public static void start(Context mContext, DeviceModel deviceModel) {
        Intent intent = new Intent(mContext, IWaterActivity.class);
        // The key must match the one fillData reads, and the model travels as a Parcelable extra.
        intent.putExtra("device", deviceModel);
        mContext.startActivity(intent);
        showAnimation(mContext);
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, IWaterActivity.class);
        mContext.startActivity(intent);
        showAnimation(mContext);
    }

    @Override
    protected void fillData(Intent intent) {
        super.fillData(intent);
        // Stays null when the extra is absent.
        mDeviceModel = intent.getParcelableExtra("device");

    }

    @Override
    protected void inject() {
    }

    @Override
    protected void init() {
        // The fragment and the toolbar title both take the device read in fillData; without one
        // (the one-argument start) there is nothing to show.
        if (mDeviceModel == null) {
            finish();
            return;
        }
        DashboardIWaterFragment dashboardIWaterFragment = DashboardIWaterFragment.newInstance(mDeviceModel);
        addContent(dashboardIWaterFragment, false);
        setToolbarTitle(mDeviceModel.getNameTitle(mContext));
        showBack();
    }
}
