/*
 * Connects the fingerprint dialog to its layout: it assigns the status text view and routes Cancel
 * clicks to onClickCancel with a debounced listener. unbind clears the field and detaches the
 * listener, and a second call throws instead of repeating the work.
 */
package com.obsavio.iwater.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

public class FingerprintLoginDialog_ViewBinding implements Unbinder {
  private FingerprintLoginDialog target;

  /**
   * Kept only so unbind can remove the click listener again.
   */
  private View btnCancelView;

  @UiThread
  public FingerprintLoginDialog_ViewBinding(final FingerprintLoginDialog target, View source) {
    this.target = target;

    View view;
    target.tvTouchID = Utils.findRequiredViewAsType(source, R.id.tvTouchID, "field 'tvTouchID'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Quick repeated taps are collapsed, so release runs once per burst.
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerprintLoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTouchID = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
