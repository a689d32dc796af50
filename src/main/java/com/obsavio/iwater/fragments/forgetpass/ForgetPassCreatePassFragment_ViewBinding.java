/*
 * Connects the create-password fragment's fields to views in its layout and routes taps on the OK
 * button and the eye icon to onClickSubmit and showHidePass. Both clickable views are kept in
 * fields so unbind can remove their listeners after clearing the fragment's view references. A
 * missing or wrongly typed view makes the constructor fail, and a second unbind call throws.
 */
package com.obsavio.iwater.fragments.forgetpass;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.EditTextPlus;

public class ForgetPassCreatePassFragment_ViewBinding implements Unbinder {
  private ForgetPassCreatePassFragment target;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  private View view7f0a00a3;

  /**
   * Kept only so unbind can detach the eye icon's listener.
   */
  private View view7f0a0182;

  public ForgetPassCreatePassFragment_ViewBinding(final ForgetPassCreatePassFragment target, View source) {
    this.target = target;

    View view;
    target.edtNewPassword =
        Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditTextPlus.class);
    target.edtConfirmPassword =
        Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditTextPlus.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClickSubmit'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", ButtonPlus.class);
    view7f0a00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShowHidePass, "field 'imgShowHidePass' and method 'showHidePass'");
    target.imgShowHidePass = Utils.castView(view, R.id.imgShowHidePass, "field 'imgShowHidePass'", AppCompatImageView.class);
    view7f0a0182 = view;
    // The debounced listener ignores a second tap in quick succession, so a double tap toggles
    // visibility only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHidePass();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassCreatePassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewPassword = null;
    target.edtConfirmPassword = null;
    target.btnOk = null;
    target.imgShowHidePass = null;

    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
  }
}
