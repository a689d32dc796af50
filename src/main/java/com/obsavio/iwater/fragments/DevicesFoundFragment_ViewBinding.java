/*
 * Looks up DevicesFoundFragment's recycler view and Wi-Fi header text, and routes taps on the
 * submit button to onClickSubmit. unbind reverses this once. The submit button has no field on the
 * fragment, so the binding keeps the view itself only to remove its listener.
 */
package com.obsavio.iwater.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

public class DevicesFoundFragment_ViewBinding implements Unbinder {
  private DevicesFoundFragment target;

  private View btnSubmitView;

  public DevicesFoundFragment_ViewBinding(final DevicesFoundFragment target, View source) {
    this.target = target;

    View view;
    target.rcDevice = Utils.findRequiredViewAsType(source, R.id.rcDevice, "field 'rcDevice'", RecyclerView.class);
    target.tvDevicesInWifi = Utils.findRequiredViewAsType(source, R.id.tvDevicesInWifi, "field 'tvDevicesInWifi'", TextViewPlus.class);
    // Throws if the layout has no btnSubmit, since the click method needs it.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    DevicesFoundFragment target = this.target;
    // A cleared target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcDevice = null;
    target.tvDevicesInWifi = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
