/*
 * Binds AccountFragment's three edit fields and two text views, and wires the birthday, gender and
 * update views to their click handlers through DebouncingOnClickListener. Each clickable view is
 * kept in a field so that unbind can detach its listener. unbind also nulls the fragment's bound
 * fields and may run only once.
 */
package com.obsavio.iwater.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View view7f0a02e3;

  private View view7f0a02fa;

  private View view7f0a00ac;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditTextPlus.class);
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edtFullName, "field 'edtFullName'", EditTextPlus.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditTextPlus.class);
    // The birthday and gender views are both fields and click targets, so each is found once, cast
    // into its field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tvBirthDay, "field 'tvBirthDay' and method 'onClickSelectBirthDay'");
    target.tvBirthDay = Utils.castView(view, R.id.tvBirthDay, "field 'tvBirthDay'", TextViewPlus.class);
    view7f0a02e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectBirthDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGender, "field 'tvGender' and method 'onClickSelectGender'");
    target.tvGender = Utils.castView(view, R.id.tvGender, "field 'tvGender'", TextViewPlus.class);
    view7f0a02fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectGender();
      }
    });
    // The update button is not a field; only its listener is set.
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onClickSubmit'");
    view7f0a00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;
    target.edtFullName = null;
    target.edtAddress = null;
    target.tvBirthDay = null;
    target.tvGender = null;

    view7f0a02e3.setOnClickListener(null);
    view7f0a02e3 = null;
    view7f0a02fa.setOnClickListener(null);
    view7f0a02fa = null;
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
  }
}
