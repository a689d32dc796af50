/*
 * Butter Knife binding for ChangePassDeviceFragment. The constructor assigns the three password
 * fields from the inflated layout and attaches a debouncing click listener to the submit button,
 * which calls onClickSubmit. unbind clears the fields and the listener, and throws if it is called
 * twice.
 */
package com.obsavio.iwater.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.EditTextPlus;

public class ChangePassDeviceFragment_ViewBinding implements Unbinder {
  private ChangePassDeviceFragment target;

  /**
   * Holds the submit button so unbind can remove its listener.
   */
  private View view7f0a00aa;

  public ChangePassDeviceFragment_ViewBinding(final ChangePassDeviceFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of a different type; the quoted text
    // names the field in that error.
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edtOldPassword, "field 'edtOldPassword'", EditTextPlus.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditTextPlus.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditTextPlus.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
    view7f0a00aa = view;
    // Repeated taps are ignored until the listener's posted reset runs, so a burst of taps submits
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassDeviceFragment target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind fails here instead
    // of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;

    // Removing the listener drops its reference to the fragment.
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
  }
}
