/*
 * Wires the three password fields and the Submit button of the offline change-password screen to a
 * ChangePassDeviceOfflineFragment. The constructor finds each view by id in the root view, stores
 * it in the target and routes Submit clicks to onClickSubmit. unbind may be called only once and
 * clears the fields and the listener.
 */
package com.obsavio.iwater.fragments.offline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.EditTextPlus;

public class ChangePassDeviceOfflineFragment_ViewBinding implements Unbinder {
  private ChangePassDeviceOfflineFragment target;

  private View view7f0a00aa;

  public ChangePassDeviceOfflineFragment_ViewBinding(final ChangePassDeviceOfflineFragment target,
      View source) {
    this.target = target;

    View view;
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edtOldPassword, "field 'edtOldPassword'", EditTextPlus.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditTextPlus.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditTextPlus.class);
    // The button is looked up only for its listener, and the reference is kept here so that unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
    view7f0a00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassDeviceOfflineFragment target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;

    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
  }
}
