/*
 * Assigns the fragment's device list and progress bar from the inflated view and clears both on
 * unbind. Unlike the activity binding, it has no parent binding to chain to.
 */
package com.obsavio.iwater.activities.iheater.offline;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;

public class DevicesOfflineFragment_ViewBinding implements Unbinder {
    private DevicesOfflineFragment target;

    public DevicesOfflineFragment_ViewBinding(DevicesOfflineFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type.
        target.rcDevices = Utils.findRequiredViewAsType(source, R.id.rcDevices, "field 'rcDevices'", RecyclerView.class);
        target.pbFindDevice = Utils.findRequiredViewAsType(source, R.id.pbFindDevice, "field 'pbFindDevice'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DevicesOfflineFragment target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcDevices = null;
        target.pbFindDevice = null;
    }
}
