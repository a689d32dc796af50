/*
 * Connects the freezer dashboard fragment to its layout. The constructor looks up each annotated
 * view in the source view and assigns it to the matching fragment field. It also hooks the reset
 * button to onClickReset, a button that has no field of its own. unbind reverses this once: it
 * clears every field, removes the click listener and forgets the fragment, and a second call
 * throws.
 */
package com.obsavio.iwater.fragments.freezer;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.widgets.ItemMenuInfor;

public class DashboardIFreezerFragment_ViewBinding implements Unbinder {
  private DashboardIFreezerFragment target;

  /**
   * The reset button is bound only to a method, so this reference is the only way unbind can reach
   * it to detach its listener.
   */
  private View btnResetView;

  public DashboardIFreezerFragment_ViewBinding(DashboardIFreezerFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the requested class, so layout mismatches fail at bind time.
    target.tvFreezerCompartment = Utils.findRequiredViewAsType(source, R.id.tvFreezerCompartment, "field 'tvFreezerCompartment'", TextViewPlus.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextViewPlus.class);
    target.tvFridgeCompartment = Utils.findRequiredViewAsType(source, R.id.tvFridgeCompartment, "field 'tvFridgeCompartment'", TextViewPlus.class);
    target.tvFridgeTemp = Utils.findRequiredViewAsType(source, R.id.tvFridgeTemp, "field 'tvFridgeTemp'", TextViewPlus.class);
    target.tvSubFridgeTemp = Utils.findRequiredViewAsType(source, R.id.tvSubFridgeTemp, "field 'tvSubFridgeTemp'", TextViewPlus.class);
    target.tvFreezerTemp = Utils.findRequiredViewAsType(source, R.id.tvFreezerTemp, "field 'tvFreezerTemp'", TextViewPlus.class);
    target.tvSubFreezerTemp = Utils.findRequiredViewAsType(source, R.id.tvSubFreezerTemp, "field 'tvSubFreezerTemp'", TextViewPlus.class);
    target.tvTempCompressor = Utils.findRequiredViewAsType(source, R.id.tvTempCompressor, "field 'tvTempCompressor'", TextViewPlus.class);
    target.itemConsumedPower = Utils.findRequiredViewAsType(source, R.id.itemConsumedPower, "field 'itemConsumedPower'", ItemMenuInfor.class);
    target.itemTimeUpdate = Utils.findRequiredViewAsType(source, R.id.itemTimeUpdate, "field 'itemTimeUpdate'", ItemMenuInfor.class);
    target.itemStatusWifi = Utils.findRequiredViewAsType(source, R.id.itemStatusWifi, "field 'itemStatusWifi'", ItemMenuInfor.class);
    target.itemStatusDevice = Utils.findRequiredViewAsType(source, R.id.itemStatusDevice, "field 'itemStatusDevice'", ItemMenuInfor.class);
    target.itemTotalFreezerTime = Utils.findRequiredViewAsType(source, R.id.itemTotalFreezerTime, "field 'itemTotalFreezerTime'", ItemMenuInfor.class);
    target.itemTotalUsageElictricity = Utils.findRequiredViewAsType(source, R.id.itemTotalUsageElictricity, "field 'itemTotalUsageElictricity'", ItemMenuInfor.class);
    target.tvStatisticDateFromValue = Utils.findRequiredViewAsType(source, R.id.tvStatisticDateFromValue, "field 'tvStatisticDateFromValue'", TextViewPlus.class);
    target.tvStatisticDateToValue = Utils.findRequiredViewAsType(source, R.id.tvStatisticDateToValue, "field 'tvStatisticDateToValue'", TextViewPlus.class);
    target.tvStatisticsUsageElectricity = Utils.findRequiredViewAsType(source, R.id.tvStatisticsUsageElectricity, "field 'tvStatisticsUsageElectricity'", TextViewPlus.class);
    target.containerDisconnect = Utils.findRequiredViewAsType(source, R.id.containerDisconnect, "field 'containerDisconnect'", LinearLayout.class);
    target.tvDisconnect = Utils.findRequiredViewAsType(source, R.id.tvDisconnect, "field 'tvDisconnect'", TextViewPlus.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onClickReset'");
    btnResetView = view;
    // The debouncing listener keeps a rapid double tap from opening the confirm dialog twice for
    // one quick burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardIFreezerFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these fields by the fragment sees null, so fragment code that
    // runs after unbind must not touch them.
    target.tvFreezerCompartment = null;
    target.tvError = null;
    target.tvFridgeCompartment = null;
    target.tvFridgeTemp = null;
    target.tvSubFridgeTemp = null;
    target.tvFreezerTemp = null;
    target.tvSubFreezerTemp = null;
    target.tvTempCompressor = null;
    target.itemConsumedPower = null;
    target.itemTimeUpdate = null;
    target.itemStatusWifi = null;
    target.itemStatusDevice = null;
    target.itemTotalFreezerTime = null;
    target.itemTotalUsageElictricity = null;
    target.tvStatisticDateFromValue = null;
    target.tvStatisticDateToValue = null;
    target.tvStatisticsUsageElectricity = null;
    target.containerDisconnect = null;
    target.tvDisconnect = null;

    // Removing the listener drops the anonymous callback, which captures the fragment through the
    // constructor's target parameter.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
