/*
 * Connects the scan screen's button, result text, radar indicator and Wi-Fi label to a
 * ScanDeviceOfflineFragment and routes Scan clicks to onClickScan. Views are looked up by id in
 * the root view and stored in the target's fields. unbind may be called only once and nulls those
 * fields and detaches the listener.
 */
package com.obsavio.iwater.fragments.offline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.ArcView;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.TextViewPlus;

public class ScanDeviceOfflineFragment_ViewBinding implements Unbinder {
  private ScanDeviceOfflineFragment target;

  private View view7f0a00a8;

  public ScanDeviceOfflineFragment_ViewBinding(final ScanDeviceOfflineFragment target, View source) {
    this.target = target;

    View view;
    // The Scan button is both a field and a click target, so it is found once, then cast, and the
    // same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'onClickScan'");
    // Throws an exception naming the field if the view found is not a ButtonPlus.
    target.btnScan = Utils.castView(view, R.id.btnScan, "field 'btnScan'", ButtonPlus.class);
    view7f0a00a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScan();
      }
    });
    target.tvResultScan = Utils.findRequiredViewAsType(source, R.id.tvResultScan, "field 'tvResultScan'", TextViewPlus.class);
    target.scanRadarIndicator = Utils.findRequiredViewAsType(source, R.id.scanRadarIndicator, "field 'scanRadarIndicator'", ArcView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tvWifi, "field 'tvWifi'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    ScanDeviceOfflineFragment target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnScan = null;
    target.tvResultScan = null;
    target.scanRadarIndicator = null;
    target.tvWifi = null;

    view7f0a00a8.setOnClickListener(null);
    view7f0a00a8 = null;
  }
}
