/*
 * ButterKnife.bind on the tab creates this binding, which assigns the icon view found under
 * imgMore and the label view, then clears both on unbind.
 */
package com.obsavio.iwater.views.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;

public class ItemTab_ViewBinding implements Unbinder {
  private ItemTab target;

  @UiThread
  public ItemTab_ViewBinding(ItemTab target) {
    this(target, target);
  }

  @UiThread
  public ItemTab_ViewBinding(ItemTab target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'icon'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the tab's icon and tvName fields are null, so getIcon returns null and getName
    // throws.
    target.icon = null;
    target.tvName = null;
  }
}
