/*
 * Butter Knife binding for ActiveAccountFragment. The constructor finds the three input views in
 * the inflated layout and assigns them to the fragment's fields. It also attaches click listeners
 * to the two buttons that call onClickResend and onClickActive. unbind undoes all of this once and
 * clears every reference.
 */
package com.obsavio.iwater.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.obsavio.iwater.R;
import com.obsavio.iwater.views.EditTextPlus;

public class ActiveAccountFragment_ViewBinding implements Unbinder {
  private ActiveAccountFragment target;

  /**
   * The button views are kept only so that unbind can detach their listeners.
   */
  private View view7f0a00a4;

  private View view7f0a0098;

  public ActiveAccountFragment_ViewBinding(final ActiveAccountFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has another type; the string names the field
    // in that message.
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edtUser, "field 'edtUser'", EditTextPlus.class);
    target.edtActiveCode = Utils.findRequiredViewAsType(source, R.id.edtActiveCode, "field 'edtActiveCode'", EditTextPlus.class);
    target.ctCodePicker = Utils.findRequiredViewAsType(source, R.id.ctCodePicker, "field 'ctCodePicker'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.btnResend, "method 'onClickResend'");
    view7f0a00a4 = view;
    // The debouncing listener ignores further clicks until a posted reset runs, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnActive, "method 'onClickActive'");
    view7f0a0098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActive();
      }
    });
  }

  @Override
  public void unbind() {
    ActiveAccountFragment target = this.target;
    // A second call to unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUser = null;
    target.edtActiveCode = null;
    target.ctCodePicker = null;

    // Detaching the listeners drops the anonymous classes that still point at the fragment.
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
  }
}
