/*
 * ButterKnife binding for ItemDaySelect. The constructor looks up the label and the status image
 * by id in the source view, which is the row itself when only a target is given, and fails if
 * either is missing or of another type. unbind clears both fields and throws if it is called a
 * second time.
 */
package com.obsavio.iwater.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;

public class ItemDaySelect_ViewBinding implements Unbinder {
  private ItemDaySelect target;

  public ItemDaySelect_ViewBinding(ItemDaySelect target) {
    this(target, target);
  }

  public ItemDaySelect_ViewBinding(ItemDaySelect target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextViewPlus.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ItemDaySelect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgStatus = null;
  }
}
