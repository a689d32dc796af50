/*
 * Connects the filter card and the change-password card of the settings layout to a
 * SettingOfflineFragment. The filter card is stored in the target's field, while the
 * change-password card is only looked up to route its clicks to onClickChangePass. unbind may be
 * called only once and clears the field and detaches that listener.
 */
package com.obsavio.iwater.fragments.offline;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;

public class SettingOfflineFragment_ViewBinding implements Unbinder {
  private SettingOfflineFragment target;

  private View view7f0a0277;

  public SettingOfflineFragment_ViewBinding(final SettingOfflineFragment target, View source) {
    this.target = target;

    View view;
    target.cvSettingFilter = Utils.findRequiredViewAsType(source, R.id.cvSettingFilter, "field 'cvSettingFilter'", CardView.class);
    // The card is not stored in the fragment, and this reference is kept only so that unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.setting_change_pass_cv, "method 'onClickChangePass'");
    view7f0a0277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePass();
      }
    });
  }

  @Override
  public void unbind() {
    SettingOfflineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSettingFilter = null;

    view7f0a0277.setOnClickListener(null);
    view7f0a0277 = null;
  }
}
