/*
 * Binds the register fragment's country picker and its three input fields from the layout, and
 * routes submit-button clicks to onClickSubmit. unbind undoes both: it clears the fields and
 * detaches the click listener.
 */
package com.obsavio.iwater.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.obsavio.iwater.R;
import com.obsavio.iwater.views.EditTextPlus;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Kept only so that unbind can detach the listener; the button is not a field on the fragment.
   */
  private View btnSubmitView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.ctCodePicker = Utils.findRequiredViewAsType(source, R.id.ctCodePicker, "field 'ctCodePicker'", CountryCodePicker.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditTextPlus.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edtPass, "field 'edtPass'", EditTextPlus.class);
    target.edtRePass = Utils.findRequiredViewAsType(source, R.id.edtRePass, "field 'edtRePass'", EditTextPlus.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
    btnSubmitView = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so a double tap does not send two register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctCodePicker = null;
    target.edtPhone = null;
    target.edtPass = null;
    target.edtRePass = null;

    // Detaching the listener stops late clicks from reaching a fragment whose views are gone.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
