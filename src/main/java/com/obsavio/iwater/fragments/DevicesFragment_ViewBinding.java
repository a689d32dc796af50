/*
 * Looks up DevicesFragment's device list, empty-state layout, pull-to-refresh container, progress
 * bar and floating add button from the inflated layout, and nulls them again in unbind. No click
 * listeners are bound here. The fragment attaches its own in init, so unbind has no listeners to
 * remove.
 */
package com.obsavio.iwater.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.widget.MovableActionButton;

public class DevicesFragment_ViewBinding implements Unbinder {
  private DevicesFragment target;

  public DevicesFragment_ViewBinding(DevicesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the layout and
    // the fragment's fields must match.
    target.mListDeviceLayout = Utils.findRequiredViewAsType(source, R.id.layout_list_devices, "field 'mListDeviceLayout'", RecyclerView.class);
    target.mNoDeviceAddedLayout = Utils.findRequiredViewAsType(source, R.id.devices_no_added_layout, "field 'mNoDeviceAddedLayout'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.btnAddNewDevice = Utils.findRequiredViewAsType(source, R.id.btnAddNewDevice, "field 'btnAddNewDevice'", MovableActionButton.class);
  }

  @Override
  public void unbind() {
    DevicesFragment target = this.target;
    // A second unbind fails because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListDeviceLayout = null;
    target.mNoDeviceAddedLayout = null;
    target.swipeRefresh = null;
    target.pbLoading = null;
    target.btnAddNewDevice = null;
  }
}
