/*
 * Binds the settings fragment's fingerprint tick, which is both a field and a click target, and
 * the fingerprint row. It also attaches click handlers to the update-info and change-password
 * links. unbind nulls the two fields and detaches all three listeners.
 */
package com.obsavio.iwater.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners; only the tick is
   * also a fragment field.
   */
  private View imgStatusFingerprintView;
  private View updateInforView;
  private View changePassView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast to ImageView, which throws if the layout holds
    // another type.
    view = Utils.findRequiredView(source, R.id.imgStattusActiveFingerprint, "field 'imgStattusActiveFingerprint' and method 'onClickChangStatusActiveFingerprint'");
    target.imgStattusActiveFingerprint = Utils.castView(view, R.id.imgStattusActiveFingerprint, "field 'imgStattusActiveFingerprint'", ImageView.class);
    imgStatusFingerprintView = view;
    // Debounced, so a quick second tap does not start a second permission request and password
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChangStatusActiveFingerprint();
      }
    });
    // The row is only a field; it has no click binding.
    target.rlContainerStatusFingerprint = Utils.findRequiredViewAsType(source, R.id.rlContainerStatusFingerprint, "field 'rlContainerStatusFingerprint'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvUpdateInfor, "method 'onClickUpdateInfor'");
    updateInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickUpdateInfor();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangePass, "method 'onClickChangePass'");
    changePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChangePass();
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Setting target to null first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStattusActiveFingerprint = null;
    target.rlContainerStatusFingerprint = null;

    imgStatusFingerprintView.setOnClickListener(null);
    imgStatusFingerprintView = null;
    updateInforView.setOnClickListener(null);
    updateInforView = null;
    changePassView.setOnClickListener(null);
    changePassView = null;
  }
}
