/*
 * Connects the status dialog to its layout: it assigns the checkbox and routes OK clicks to
 * onSubmit. The checkbox's change listener is attached by the dialog itself, so binding does not
 * add it and unbind does not clear it.
 */
package com.obsavio.iwater.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;

public class ConfirmStatusDeviceDialog_ViewBinding implements Unbinder {
  private ConfirmStatusDeviceDialog target;

  private View btnOkView;

  @UiThread
  public ConfirmStatusDeviceDialog_ViewBinding(final ConfirmStatusDeviceDialog target,
      View source) {
    this.target = target;

    View view;
    target.cbAlwayLight = Utils.findRequiredViewAsType(source, R.id.cbAlwayLight, "field 'cbAlwayLight'", CheckBox.class);
    // The OK view is kept only so unbind can detach its debounced listener.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onSubmit'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmStatusDeviceDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAlwayLight = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
