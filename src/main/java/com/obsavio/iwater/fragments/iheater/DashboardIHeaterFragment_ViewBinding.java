/*
 * Connects the dashboard fragment's view fields to the widgets of an inflated layout, and later
 * clears them. The constructor looks up each of the eleven views by its resource id, checks its
 * type and stores it on the fragment, so the fragment's fields can be used as soon as the
 * constructor returns. unbind sets every one of them back to null.
 */
package com.obsavio.iwater.fragments.iheater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.widgets.ItemMenuInfor;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DashboardIHeaterFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks the binding as
   * already cleared.
   */
  private DashboardIHeaterFragment target;

  public DashboardIHeaterFragment_ViewBinding(DashboardIHeaterFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from source or the
    // view has another type. A layout change that drops or retypes one of these views therefore
    // fails here rather than later.
    target.tvValueTemperature = Utils.findRequiredViewAsType(source, R.id.tvValueTemperature, "field 'tvValueTemperature'", TextViewPlus.class);
    target.tvDisconnect = Utils.findRequiredViewAsType(source, R.id.tvDisconnect, "field 'tvDisconnect'", TextViewPlus.class);
    target.tvEstimateTimeHeat = Utils.findRequiredViewAsType(source, R.id.tvEstimateTimeHeat, "field 'tvEstimateTimeHeat'", TextViewPlus.class);
    target.itemWifiName = Utils.findRequiredViewAsType(source, R.id.itemWifiName, "field 'itemWifiName'", ItemMenuInfor.class);
    target.itemTimeUpdate = Utils.findRequiredViewAsType(source, R.id.itemTimeUpdate, "field 'itemTimeUpdate'", ItemMenuInfor.class);
    target.itemTotalHeat = Utils.findRequiredViewAsType(source, R.id.itemTotalHeat, "field 'itemTotalHeat'", ItemMenuInfor.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.itemStatus, "field 'itemStatus'", ItemMenuInfor.class);
    target.exControl = Utils.findRequiredViewAsType(source, R.id.exControl, "field 'exControl'", ExpandableLayout.class);
    target.containerTemperature = Utils.findRequiredViewAsType(source, R.id.containerTemperature, "field 'containerTemperature'", RelativeLayout.class);
    target.containerDisconnect = Utils.findRequiredViewAsType(source, R.id.containerDisconnect, "field 'containerDisconnect'", LinearLayout.class);
    target.tbControl = Utils.findRequiredViewAsType(source, R.id.tbControl, "field 'tbControl'", TabLayout.class);
  }

  @Override
  public void unbind() {
    DashboardIHeaterFragment target = this.target;
    // A second unbind call throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment let go of the old view tree.
    target.tvValueTemperature = null;
    target.tvDisconnect = null;
    target.tvEstimateTimeHeat = null;
    target.itemWifiName = null;
    target.itemTimeUpdate = null;
    target.itemTotalHeat = null;
    target.itemStatus = null;
    target.exControl = null;
    target.containerTemperature = null;
    target.containerDisconnect = null;
    target.tbControl = null;
  }
}
