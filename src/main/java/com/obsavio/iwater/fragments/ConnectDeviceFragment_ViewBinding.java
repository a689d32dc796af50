/*
 * Binds ConnectDeviceFragment's views from an inflated layout and wires its two buttons to the
 * fragment's click handlers, then tears all of that down in unbind. The constructor fills the
 * fragment's fields and keeps the two button views itself so their listeners can be cleared later.
 * Each binding can be unbound only once.
 */
package com.obsavio.iwater.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.TextViewPlus;

public class ConnectDeviceFragment_ViewBinding implements Unbinder {
  private ConnectDeviceFragment target;

  /**
   * Held only so unbind can detach the connect button's click listener after the fragment's fields
   * are nulled.
   */
  private View btnConnectView;

  private View btnCancelView;

  public ConnectDeviceFragment_ViewBinding(final ConnectDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tvConnect, "field 'tvConnect'", TextViewPlus.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextViewPlus.class);
    target.containerButtom = Utils.findRequiredViewAsType(source, R.id.containerButtom, "field 'containerButtom'", LinearLayout.class);
    // One lookup serves both the btnConnect field and the click handler, and castView then checks
    // that this same view is a ButtonPlus.
    view = Utils.findRequiredView(source, R.id.btnConnect, "field 'btnConnect' and method 'onClickConnect'");
    target.btnConnect = Utils.castView(view, R.id.btnConnect, "field 'btnConnect'", ButtonPlus.class);
    btnConnectView = view;
    // The debouncing listener forwards a click to onClickConnect and ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConnect();
      }
    });
    // radarScan is kept as a plain View, so no type check is made on it.
    target.radarScan = Utils.findRequiredView(source, R.id.radarScan, "field 'radarScan'");
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", ButtonPlus.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectDeviceFragment target = this.target;
    // A cleared target means the binding was already unbound, so a second call fails instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConnect = null;
    target.tvResult = null;
    target.containerButtom = null;
    target.btnConnect = null;
    target.radarScan = null;
    target.btnCancel = null;

    // The listeners are removed from the views kept by the binding, because the fragment's own
    // button fields were nulled just above.
    btnConnectView.setOnClickListener(null);
    btnConnectView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
