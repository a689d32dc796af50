/*
 * Wires the fragment's ButterKnife-annotated view fields to views in the inflated layout by id,
 * and clears them again on unbind. The constructor looks up each view once. findRequiredViewAsType
 * throws if a view is absent or of another type, so the layout must contain all ten ids.
 */
package com.obsavio.iwater.fragments.offline.iheater;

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

public class DashboardIHeaterOfflineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were set. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private DashboardIHeaterOfflineFragment target;

    public DashboardIHeaterOfflineFragment_ViewBinding(DashboardIHeaterOfflineFragment target, View source) {
        this.target = target;

        // Each lookup passes a field description that ButterKnife puts only in the exception
        // message when the view is missing or has the wrong type.
        target.tvValueTemperature = Utils.findRequiredViewAsType(source, R.id.tvValueTemperature, "field 'tvValueTemperature'", TextViewPlus.class);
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
        DashboardIHeaterOfflineFragment target = this.target;
        // Clearing the target before the fields makes a second unbind throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views, so they cannot be
        // reached through it after its view is gone.
        target.tvValueTemperature = null;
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
