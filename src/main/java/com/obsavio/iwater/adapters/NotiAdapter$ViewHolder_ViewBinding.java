/*
 * Connects the seven @BindView fields of NotiAdapter.ViewHolder to their views under the row's
 * source view, and unbind clears them all. Each required lookup throws if the id is missing or the
 * view has another type, so holder creation fails fast when the layout does not match.
 */
package com.obsavio.iwater.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.SwipeRevealLayout;
import com.obsavio.iwater.views.TextViewPlus;

public class NotiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotiAdapter.ViewHolder target;

  public NotiAdapter$ViewHolder_ViewBinding(NotiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRevealLayout.class);
    target.iconNoti = Utils.findRequiredViewAsType(source, R.id.iconNoti, "field 'iconNoti'", ImageView.class);
    target.tvTitleNoti = Utils.findRequiredViewAsType(source, R.id.tvTitleNoti, "field 'tvTitleNoti'", TextViewPlus.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextViewPlus.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextViewPlus.class);
    // containerContent and container are looked up as plain Views, with no type check.
    target.containerContent = Utils.findRequiredView(source, R.id.containerContent, "field 'containerContent'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  public void unbind() {
    NotiAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.iconNoti = null;
    target.tvTitleNoti = null;
    target.tvDelete = null;
    target.tvMark = null;
    target.containerContent = null;
    target.container = null;
  }
}
