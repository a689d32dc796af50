/*
 * Connects ScheduleIHeaterAdapter.ViewHolder's temperature, from and to times, day label, and
 * delete and edit icons to the row layout, then clears them in unbind. Lookups throw if an id is
 * missing or has another view type, and unbind throws if called twice.
 */
package com.obsavio.iwater.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.iheater.TextTime;

public class ScheduleIHeaterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleIHeaterAdapter.ViewHolder target;

  public ScheduleIHeaterAdapter$ViewHolder_ViewBinding(ScheduleIHeaterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextViewPlus.class);
    // Both time fields must be TextTime views in the layout, since the holder calls setTime on
    // them.
    target.tvFromValue = Utils.findRequiredViewAsType(source, R.id.tvFromValue, "field 'tvFromValue'", TextTime.class);
    target.tvToValue = Utils.findRequiredViewAsType(source, R.id.tvToValue, "field 'tvToValue'", TextTime.class);
    target.tvDayOfWeek = Utils.findRequiredViewAsType(source, R.id.tvDayOfWeek, "field 'tvDayOfWeek'", TextViewPlus.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", AppCompatImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ScheduleIHeaterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemp = null;
    target.tvFromValue = null;
    target.tvToValue = null;
    target.tvDayOfWeek = null;
    target.imgDelete = null;
    target.imgEdit = null;
  }
}
