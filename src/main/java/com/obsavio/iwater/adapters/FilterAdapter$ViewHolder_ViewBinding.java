/*
 * Connects each @BindView field of a FilterAdapter.ViewHolder to its view in the row layout, then
 * clears those fields later. The constructor looks up every field by resource id under the given
 * source view. unbind drops the references so the holder no longer holds the views, and it may run
 * only once per binding.
 */
package com.obsavio.iwater.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which marks this binding as
   * cleared.
   */
  private FilterAdapter.ViewHolder target;

  public FilterAdapter$ViewHolder_ViewBinding(FilterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the named
    // class. A layout change that drops or retypes one of these views therefore breaks holder
    // creation at once.
    target.tvNoFilter = Utils.findRequiredViewAsType(source, R.id.tvNoFilter, "field 'tvNoFilter'", TextViewPlus.class);
    target.tvNameFilter = Utils.findRequiredViewAsType(source, R.id.tvNameFilter, "field 'tvNameFilter'", TextViewPlus.class);
    target.tvTotalFilter = Utils.findRequiredViewAsType(source, R.id.tvTotalFilter, "field 'tvTotalFilter'", TextViewPlus.class);
    target.tvPercentFilter = Utils.findRequiredViewAsType(source, R.id.tvPercentFilter, "field 'tvPercentFilter'", TextViewPlus.class);
    target.tvContentFunction = Utils.findRequiredViewAsType(source, R.id.tvContentFunction, "field 'tvContentFunction'", TextViewPlus.class);
    target.containerFunction = Utils.findRequiredViewAsType(source, R.id.containerFunction, "field 'containerFunction'", ExpandableLayout.class);
    target.btnChangeFilter = Utils.findRequiredViewAsType(source, R.id.btnChangeFilter, "field 'btnChangeFilter'", ButtonPlus.class);
    target.edtCapacityFilter = Utils.findRequiredViewAsType(source, R.id.edtCapacityFilter, "field 'edtCapacityFilter'", EditTextPlus.class);
    // borderBottom is looked up as a plain View, so a view of any type with this id passes.
    target.borderBottom = Utils.findRequiredView(source, R.id.borderBottom, "field 'borderBottom'");
  }

  @Override
  public void unbind() {
    FilterAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoFilter = null;
    target.tvNameFilter = null;
    target.tvTotalFilter = null;
    target.tvPercentFilter = null;
    target.tvContentFunction = null;
    target.containerFunction = null;
    target.btnChangeFilter = null;
    target.edtCapacityFilter = null;
    target.borderBottom = null;
  }
}
