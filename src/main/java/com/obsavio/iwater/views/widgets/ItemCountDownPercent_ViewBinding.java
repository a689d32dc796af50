/*
 * ButterKnife.bind on the widget creates this binding, which fills the widget's progressBar and
 * tvRemain fields from its inflated layout; unbind clears them again.
 */
package com.obsavio.iwater.views.widgets;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;

public class ItemCountDownPercent_ViewBinding implements Unbinder {
  private ItemCountDownPercent target;

  @UiThread
  public ItemCountDownPercent_ViewBinding(ItemCountDownPercent target) {
    this(target, target);
  }

  @UiThread
  public ItemCountDownPercent_ViewBinding(ItemCountDownPercent target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a ProgressBar; the quoted
    // text names the field in the error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemCountDownPercent target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvRemain = null;
  }
}
