/*
 * Connects the activation-code fragment's annotated fields to views in its inflated layout and
 * routes OK taps to onClickNext. The constructor looks up each view by id and fails if one is
 * absent or of the wrong type, keeping the OK button so its listener can be removed later. unbind
 * clears the fields and that listener, and may run only once per binding.
 */
package com.obsavio.iwater.fragments.forgetpass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;

public class ForgetPassConfirmActivationCodeFragment_ViewBinding implements Unbinder {
  private ForgetPassConfirmActivationCodeFragment target;

  /**
   * Holds the OK button only so unbind can detach its click listener.
   */
  private View view7f0a00a3;

  public ForgetPassConfirmActivationCodeFragment_ViewBinding(final ForgetPassConfirmActivationCodeFragment target,
                                                             View source) {
    this.target = target;

    View view;
    target.tvNotiSend = Utils.findRequiredViewAsType(source, R.id.tvNotiSend, "field 'tvNotiSend'", TextViewPlus.class);
    target.edtActiveCodeFirt =
        Utils.findRequiredViewAsType(source, R.id.edtActiveCodeFirt, "field 'edtActiveCodeFirt'", EditTextPlus.class);
    target.edtActiveCodeSecond =
        Utils.findRequiredViewAsType(source, R.id.edtActiveCodeSecond, "field 'edtActiveCodeSecond'", EditTextPlus.class);
    target.edtActiveCodeThreeTh =
        Utils.findRequiredViewAsType(source, R.id.edtActiveCodeThreeTh, "field 'edtActiveCodeThreeTh'",
            EditTextPlus.class);
    target.edtActiveCodeFourTH =
        Utils.findRequiredViewAsType(source, R.id.edtActiveCodeFourTH, "field 'edtActiveCodeFourTH'", EditTextPlus.class);
    target.edtActiveCodeFiveTH =
        Utils.findRequiredViewAsType(source, R.id.edtActiveCodeFiveTH, "field 'edtActiveCodeFiveTH'", EditTextPlus.class);
    // The button is found as a plain View first so the same reference can be cast into the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClickNext'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", ButtonPlus.class);
    view7f0a00a3 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one is handled, so a fast
    // double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassConfirmActivationCodeFragment target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotiSend = null;
    target.edtActiveCodeFirt = null;
    target.edtActiveCodeSecond = null;
    target.edtActiveCodeThreeTh = null;
    target.edtActiveCodeFourTH = null;
    target.edtActiveCodeFiveTH = null;
    target.btnOk = null;

    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
  }
}
