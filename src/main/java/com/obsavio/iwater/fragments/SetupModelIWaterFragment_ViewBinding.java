/*
 * Binds the model list's RecyclerView field from the layout and clears it on unbind. A second
 * unbind throws, because the target reference is already null.
 */
package com.obsavio.iwater.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;

public class SetupModelIWaterFragment_ViewBinding implements Unbinder {
  private SetupModelIWaterFragment target;

  public SetupModelIWaterFragment_ViewBinding(SetupModelIWaterFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView under this id.
    target.rcModels = Utils.findRequiredViewAsType(source, R.id.rcModels, "field 'rcModels'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SetupModelIWaterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcModels = null;
  }
}
