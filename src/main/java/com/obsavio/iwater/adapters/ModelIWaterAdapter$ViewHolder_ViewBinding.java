/*
 * Connects ModelIWaterAdapter.ViewHolder's name label and icon to the row layout, and unbind
 * clears both once; a second unbind throws IllegalStateException.
 */
package com.obsavio.iwater.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

public class ModelIWaterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ModelIWaterAdapter.ViewHolder target;

  public ModelIWaterAdapter$ViewHolder_ViewBinding(ModelIWaterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextViewPlus.class);
    // The imgIcon field is filled from the view with id imgMore, so the layout needs that id
    // rather than one matching the field name.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModelIWaterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgIcon = null;
  }
}
