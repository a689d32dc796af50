/*
 * Binds the device settings fragment's filter card, which is both a field and a click target, and
 * a change-password card that is only a click target. unbind clears the field and detaches both
 * listeners.
 */
package com.obsavio.iwater.fragments;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;

public class SettingDeviceFragment_ViewBinding implements Unbinder {
  private SettingDeviceFragment target;

  /**
   * Both click targets are held here so that unbind can remove their listeners; only the filter
   * card is also stored on the fragment.
   */
  private View cvSettingFilterView;
  private View changePassView;

  public SettingDeviceFragment_ViewBinding(final SettingDeviceFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once and serves both the field and the click binding. The cast to CardView
    // that follows throws if the layout holds another type.
    view = Utils.findRequiredView(source, R.id.cvSettingFilter, "field 'cvSettingFilter' and method 'onClickSettingFilter'");
    target.cvSettingFilter = Utils.castView(view, R.id.cvSettingFilter, "field 'cvSettingFilter'", CardView.class);
    cvSettingFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSettingFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_pass_cv, "method 'onClickChangePass'");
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
    SettingDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSettingFilter = null;

    cvSettingFilterView.setOnClickListener(null);
    cvSettingFilterView = null;
    changePassView.setOnClickListener(null);
    changePassView = null;
  }
}
