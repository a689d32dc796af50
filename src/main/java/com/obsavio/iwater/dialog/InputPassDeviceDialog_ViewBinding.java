/*
 * Finds each required view in source, throwing if one is missing or of the wrong type, assigns the
 * three fields and wires both buttons; unbind clears them again.
 */
package com.obsavio.iwater.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;

/**
 * Binds the title, error line and passcode field, and routes the OK and Cancel buttons to the
 * dialog.
 */
public class InputPassDeviceDialog_ViewBinding implements Unbinder {
  private InputPassDeviceDialog target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View btnOkView;
  private View btnCancelView;

  @UiThread
  public InputPassDeviceDialog_ViewBinding(final InputPassDeviceDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewPlus.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextViewPlus.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditTextPlus.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClickSubmit'");
    btnOkView = view;
    // The debouncing listener ignores a click that comes before the main thread re-enables it, so
    // a double tap can't submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPassDeviceDialog target = this.target;
    // Unbinding twice fails here, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the dialog holds no views once its layout is destroyed.
    target.tvTitle = null;
    target.tvError = null;
    target.edtPassword = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
