/*
 * Connects DashboardIFreezerOfflineFragment's annotated fields and reset click to views inside a
 * source view, and undoes that on unbind. The constructor looks up each required view by id and
 * type, stores it on the target, and wires the reset button to onClickReset through a debouncing
 * listener. unbind then nulls every field and removes the listener, so the fragment no longer
 * holds those views.
 */
package com.obsavio.iwater.fragments.offline.freezer;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.widgets.ItemMenuInfor;

public class DashboardIFreezerOfflineFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private DashboardIFreezerOfflineFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View btnReset;

  public DashboardIFreezerOfflineFragment_ViewBinding(final DashboardIFreezerOfflineFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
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
    // The reset button is only needed for its click, so it is looked up as a plain View.
    View view = Utils.findRequiredView(source, R.id.btnReset, "method 'onClickReset'");
    btnReset = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not open
    // two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReset();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardIFreezerOfflineFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind hit the check above.
    this.target = null;

    // After this, any fragment code touching these views sees null, so it must not run once the
    // view is unbound.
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

    // Removing the listener stops the button from calling into the fragment after unbind.
    btnReset.setOnClickListener(null);
    btnReset = null;
  }
}
