/*
 * Hosts the freezer dashboard for one device. start passes the device as the parcelable "device"
 * extra, fillData reads it back, and init shows the back control and places a dashboard fragment
 * built from that device as the content.
 */
package com.obsavio.iwater.activities.freezer;

import android.content.Context;
import android.content.Intent;

import com.obsavio.iwater.base.screen.TBaseHeaderContentActivity;
import com.obsavio.iwater.fragments.freezer.DashboardIFreezerFragment;
import com.obsavio.iwater.models.DeviceModel;

public class IFreezerActivity extends TBaseHeaderContentActivity {

    private DeviceModel mDeviceModel;

    public static void start(Context context, DeviceModel deviceModel) {
        Intent intent = new Intent(context, IFreezerActivity.class);
        intent.putExtra("device", deviceModel);
        context.startActivity(intent);
        showAnimation(context);
    }

    @Override
    protected void fillData(Intent intent) {
        super.fillData(intent);
        // This is null when the screen is started without the extra, and the fragment then
        // receives null.
        mDeviceModel = intent.getParcelableExtra("device");
    }

    @Override
    protected void inject() {

    }

    @Override
    protected void init() {
        showBack();
        addContent(DashboardIFreezerFragment.newInstance(mDeviceModel), false);
    }
}
