/*
 * Fills GuideIHeaterFragment's icon and text fields from its layout by id and clears them again on
 * unbind, so the fragment holds no views after its view is gone.
 */
package com.obsavio.iwater.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

public class GuideIHeaterFragment_ViewBinding implements Unbinder {
  private GuideIHeaterFragment target;

  public GuideIHeaterFragment_ViewBinding(GuideIHeaterFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type, so the layout must provide both
    // an ImageView and a TextViewPlus.
    target.iconGuide = Utils.findRequiredViewAsType(source, R.id.iconGuide, "field 'iconGuide'", ImageView.class);
    target.tvContentGuide = Utils.findRequiredViewAsType(source, R.id.tvContentGuide, "field 'tvContentGuide'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    GuideIHeaterFragment target = this.target;
    // A second unbind throws; nulling target first drops the reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconGuide = null;
    target.tvContentGuide = null;
  }
}
