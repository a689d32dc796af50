/*
 * Finds the five views of an offline device row by id and assigns them to the holder's
 * package-private fields, then nulls them on unbind. Each typed lookup throws
 * IllegalStateException, naming the quoted field, if its view is missing. A second unbind throws
 * because the target has already been cleared.
 */
package com.obsavio.iwater.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

public class DevicesOfflineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DevicesOfflineAdapter.ViewHolder target;

  public DevicesOfflineAdapter$ViewHolder_ViewBinding(DevicesOfflineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextViewPlus.class);
    target.tvNameHard = Utils.findRequiredViewAsType(source, R.id.tvNameHard, "field 'tvNameHard'", TextViewPlus.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    // The tvIndex field binds to the device_index id.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.device_index, "field 'tvIndex'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    DevicesOfflineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNameHard = null;
    target.imgMore = null;
    target.imgIcon = null;
    target.tvIndex = null;
  }
}
