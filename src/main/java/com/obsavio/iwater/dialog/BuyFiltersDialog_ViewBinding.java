/*
 * Connects the buy-filters dialog to its layout with ButterKnife: it assigns the three input
 * fields and routes the OK and Cancel clicks to the dialog's handlers. Each lookup is a required
 * one, so a missing id fails at bind time instead of later. unbind undoes every assignment and
 * listener, and it may run only once.
 */
package com.obsavio.iwater.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.obsavio.iwater.R;
import com.obsavio.iwater.views.EditTextPlus;

public class BuyFiltersDialog_ViewBinding implements Unbinder {
  private BuyFiltersDialog target;

  /**
   * Button views are kept only so that unbind can detach their listeners.
   */
  private View btnOkView;
  private View btnCancelView;

  @UiThread
  public BuyFiltersDialog_ViewBinding(final BuyFiltersDialog target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditTextPlus.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditTextPlus.class);
    target.ctCodePicker = Utils.findRequiredViewAsType(source, R.id.ctCodePicker, "field 'ctCodePicker'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClickSubmit'");
    btnOkView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps submits once.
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
    BuyFiltersDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields and the button listeners drops the references between views and
    // dialog in both directions.
    target.edtName = null;
    target.edtPhone = null;
    target.ctCodePicker = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
