/*
 * Generated binding that fills the widget's two TextViewPlus fields by id and sets them back to
 * null on unbind.
 */
package com.obsavio.iwater.views.widgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

public class ItemMenuInfor_ViewBinding implements Unbinder {
  private ItemMenuInfor target;

  @UiThread
  public ItemMenuInfor_ViewBinding(ItemMenuInfor target) {
    this(target, target);
  }

  @UiThread
  public ItemMenuInfor_ViewBinding(ItemMenuInfor target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view found is not a TextViewPlus.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewPlus.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextViewPlus.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMenuInfor target = this.target;
    // Unbinding twice fails here, since target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvValue = null;
  }
}
