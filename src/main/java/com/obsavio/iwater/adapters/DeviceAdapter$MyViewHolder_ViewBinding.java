/*
 * Binds the view references of a device list row holder and later clears them, in the pattern of
 * ButterKnife's generated bindings. The constructor finds each view by id in the row's root and
 * assigns it directly to the holder's package-private fields, so this class has to sit in the
 * adapter's package. unbind nulls every field it set and can run only once per binding.
 */
package com.obsavio.iwater.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

public class DeviceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DeviceAdapter.MyViewHolder target;

  public DeviceAdapter$MyViewHolder_ViewBinding(DeviceAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The typed lookups throw IllegalStateException if a view is missing, naming the quoted field
    // in the message, and they cast the view to the given class.
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'mIconImg'", ImageView.class);
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.device_index, "field 'mIndexTv'", TextViewPlus.class);
    target.myNameTv = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'myNameTv'", TextViewPlus.class);
    target.tvNameHard = Utils.findRequiredViewAsType(source, R.id.tvNameHard, "field 'tvNameHard'", TextViewPlus.class);
    target.mDeleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'mDeleteView'", RelativeLayout.class);
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'mEditView'", RelativeLayout.class);
    // These five fields are declared as plain View, so the untyped lookup is enough and no cast is
    // made.
    target.actionCloseMenu = Utils.findRequiredView(source, R.id.actionCloseMenu, "field 'actionCloseMenu'");
    target.mViewContent = Utils.findRequiredView(source, R.id.view_list_main_content, "field 'mViewContent'");
    target.mActionContainer = Utils.findRequiredView(source, R.id.view_list_repo_action_container, "field 'mActionContainer'");
    target.mActionViewDelete = Utils.findRequiredView(source, R.id.view_list_repo_action_delete, "field 'mActionViewDelete'");
    target.mActionViewRefresh = Utils.findRequiredView(source, R.id.view_list_repo_action_update, "field 'mActionViewRefresh'");
  }

  @Override
  public void unbind() {
    DeviceAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked released before the holder's fields are nulled.
    this.target = null;

    target.mIconImg = null;
    target.mIndexTv = null;
    target.myNameTv = null;
    target.tvNameHard = null;
    target.mDeleteView = null;
    target.mEditView = null;
    target.actionCloseMenu = null;
    target.mViewContent = null;
    target.mActionContainer = null;
    target.mActionViewDelete = null;
    target.mActionViewRefresh = null;
  }
}
