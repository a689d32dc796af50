/*
 * Hosts the heater dashboard for one device, which start passes as the parcelable "device" extra
 * and fillData reads back. init titles the toolbar with the device's name, places a dashboard
 * fragment built from it, and shows the back control.
 */
package com.obsavio.iwater.activities.iheater;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseHeaderContentActivity;
import com.obsavio.iwater.fragments.iheater.DashboardIHeaterFragment;
import com.obsavio.iwater.models.DeviceModel;

public class IHeaterActivity extends TBaseHeaderContentActivity {

    private DeviceModel mDeviceModel;

    public static void start(Context context, DeviceModel deviceModel) {
        Intent intent = new Intent(context, IHeaterActivity.class);
        // The key must match the one fillData reads.
        intent.putExtra("device", deviceModel);
        context.startActivity(intent);
        showAnimation(context);
    }

    /**
     * Sends no "device" extra, so fillData leaves mDeviceModel null and init closes the screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IHeaterActivity.class);
        context.startActivity(intent);
        showAnimation(context);
    }

    @Override
    protected void fillData(Intent intent) {
        super.fillData(intent);
        // getParcelableExtra returns null when the extra is absent, and init checks for that case.
        mDeviceModel = intent.getParcelableExtra("device");
    }

    @Override
    protected void inject() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Defers entirely to the base class and adds no menu items of its own.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void init() {
        // Dereferences mDeviceModel, so this screen needs the "device" extra from the
        // two-argument start; without it the screen closes.
        if (mDeviceModel == null) {
            finish();
            // finish only schedules the close, so this return is what stops the rest of init from
            // dereferencing null.
            return;
        }
        setToolbarTitle(mDeviceModel.getNameTitle(mContext));
        addContent(DashboardIHeaterFragment.newInstance(mDeviceModel), false);
        showBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_iheater;
    }
}
