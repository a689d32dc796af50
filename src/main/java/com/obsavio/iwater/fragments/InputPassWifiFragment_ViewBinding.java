/*
 * Connects InputPassWifiFragment to its inflated layout by looking up the show/hide icon, the
 * network label and the password field by id. It routes taps on the icon and the submit button to
 * the fragment's click methods. unbind clears those fields and detaches both listeners, and a
 * second call throws.
 */
package com.obsavio.iwater.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;

public class InputPassWifiFragment_ViewBinding implements Unbinder {
  private InputPassWifiFragment target;

  private View showHidePassClickView;

  private View submitClickView;

  public InputPassWifiFragment_ViewBinding(InputPassWifiFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the imgShowHidePass field and the toggle listener; the view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.imgShowHidePass, "field 'imgShowHidePass' and method 'onClickShowHidePass'");
    target.imgShowHidePass = Utils.castView(view, R.id.imgShowHidePass, "field 'imgShowHidePass'", AppCompatImageView.class);
    showHidePassClickView = view;
    // A debounced listener drops a click that arrives while an earlier one is pending, so a double
    // tap toggles visibility only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowHidePass();
      }
    });
    // Throws if the id is missing or the view is not a TextViewPlus; the same holds for the
    // password field below.
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tvWifi, "field 'tvWifi'", TextViewPlus.class);
    target.edtPassWifi = Utils.findRequiredViewAsType(source, R.id.edtPassWifi, "field 'edtPassWifi'", EditTextPlus.class);
    // btnSubmit has no field in the fragment, so only its view is kept, for detaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    InputPassWifiFragment target = this.target;
    // Guards against a second unbind; target is nulled first so the binding stops holding the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShowHidePass = null;
    target.tvWifi = null;
    target.edtPassWifi = null;

    showHidePassClickView.setOnClickListener(null);
    showHidePassClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
