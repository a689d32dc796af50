/*
 * Binds the activity's title view on top of the base binding and clears it again on unbind; the
 * one-argument constructor binds against the window's decor view, so the activity's content must
 * already be set.
 */
package com.obsavio.iwater.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseActivity_ViewBinding;
import com.obsavio.iwater.views.TextViewPlus;

public class AddNewDeviceActivity_ViewBinding extends TBaseActivity_ViewBinding {
  private AddNewDeviceActivity target;

  public AddNewDeviceActivity_ViewBinding(AddNewDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewDeviceActivity_ViewBinding(AddNewDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    AddNewDeviceActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    super.unbind();
  }
}
