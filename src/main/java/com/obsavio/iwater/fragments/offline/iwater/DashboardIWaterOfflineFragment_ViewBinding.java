/*
 * Connects the dashboard fragment's annotated fields to views looked up by id in a given root
 * view. It also routes taps on the reset button to the fragment's reset handler. The constructor
 * does all the lookups, and unbind undoes them by clearing each field and the click listener. The
 * fields stay valid only between construction and the single allowed unbind call.
 */
package com.obsavio.iwater.fragments.offline.iwater;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.widgets.ItemMenuInfor;

import me.itangqi.waveloadingview.WaveLoadingView;

public class DashboardIWaterOfflineFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private DashboardIWaterOfflineFragment target;

  /**
   * Kept so unbind can detach the click listener; the fragment has no field for this button.
   */
  private View btnReset;

  /**
   * Each lookup fails at once if the id is missing from the layout or the view is of a different
   * type, so layout and field types must stay in step.
   */
  public DashboardIWaterOfflineFragment_ViewBinding(DashboardIWaterOfflineFragment target,
      View source) {
    this.target = target;

    target.tvTDSOut = Utils.findRequiredViewAsType(source, R.id.tvTDSOut, "field 'tvTDSOut'", TextViewPlus.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'waveView'", WaveLoadingView.class);
    target.tvTDSIn = Utils.findRequiredViewAsType(source, R.id.tvTDSIn, "field 'tvTDSIn'", TextViewPlus.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextViewPlus.class);
    target.tvSubTDS = Utils.findRequiredViewAsType(source, R.id.tvSubTDS, "field 'tvSubTDS'", TextViewPlus.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tvSuggest, "field 'tvSuggest'", TextViewPlus.class);
    target.itemWifiName = Utils.findRequiredViewAsType(source, R.id.itemWifiName, "field 'itemWifiName'", ItemMenuInfor.class);
    target.itemTimeUpdate = Utils.findRequiredViewAsType(source, R.id.itemTimeUpdate, "field 'itemTimeUpdate'", ItemMenuInfor.class);
    target.itemTotalTimeFilter = Utils.findRequiredViewAsType(source, R.id.itemTotalTimeFilter, "field 'itemTotalTimeFilter'", ItemMenuInfor.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.itemStatus, "field 'itemStatus'", ItemMenuInfor.class);
    target.itemTotalFI = Utils.findRequiredViewAsType(source, R.id.itemTotalFI, "field 'itemTotalFI'", ItemMenuInfor.class);
    // The field name differs from the id: itemFO is bound to the itemTotalFO view.
    target.itemFO = Utils.findRequiredViewAsType(source, R.id.itemTotalFO, "field 'itemFO'", ItemMenuInfor.class);
    target.tvOutStatistics = Utils.findRequiredViewAsType(source, R.id.tvOutStatistics, "field 'tvOutStatistics'", TextViewPlus.class);
    target.tvInStatistics = Utils.findRequiredViewAsType(source, R.id.tvInStatistics, "field 'tvInStatistics'", TextViewPlus.class);
    target.tvLastTimeResetStatistics = Utils.findRequiredViewAsType(source, R.id.tvLastTimeResetStatistics, "field 'tvLastTimeResetStatistics'", TextViewPlus.class);
    target.tvPerformanceStatistics = Utils.findRequiredViewAsType(source, R.id.tvPerformanceStatistics, "field 'tvPerformanceStatistics'", TextViewPlus.class);
    target.containerDisconnect = Utils.findRequiredViewAsType(source, R.id.containerDisconnect, "field 'containerDisconnect'", LinearLayout.class);
    target.tvInDes = Utils.findRequiredViewAsType(source, R.id.tvInDes, "field 'tvInDes'", TextViewPlus.class);
    target.tvOutDes = Utils.findRequiredViewAsType(source, R.id.tvOutDes, "field 'tvOutDes'", TextViewPlus.class);
    target.tvPerformanceDes = Utils.findRequiredViewAsType(source, R.id.tvPerformanceDes, "field 'tvPerformanceDes'", TextViewPlus.class);
    target.rcFilter = Utils.findRequiredViewAsType(source, R.id.rcFilter, "field 'rcFilter'", RecyclerView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", ButtonPlus.class);
    View view;
    // This view is looked up only to attach the click handler; it is not assigned to any field on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onClickResetStatistics'");
    btnReset = view;
    // The debouncing listener from the binding library ignores a tap that comes too soon after
    // another, so rapid taps open one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResetStatistics();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardIWaterOfflineFragment target = this.target;
    // A second call throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure partway through still counts as
    // unbound.
    this.target = null;

    target.tvTDSOut = null;
    target.waveView = null;
    target.tvTDSIn = null;
    target.tvTemp = null;
    target.tvSubTDS = null;
    target.tvSuggest = null;
    target.itemWifiName = null;
    target.itemTimeUpdate = null;
    target.itemTotalTimeFilter = null;
    target.itemStatus = null;
    target.itemTotalFI = null;
    target.itemFO = null;
    target.tvOutStatistics = null;
    target.tvInStatistics = null;
    target.tvLastTimeResetStatistics = null;
    target.tvPerformanceStatistics = null;
    target.containerDisconnect = null;
    target.tvInDes = null;
    target.tvOutDes = null;
    target.tvPerformanceDes = null;
    target.rcFilter = null;
    target.btnBuy = null;

    // Detaches the listener so the button no longer holds a reference back to the fragment.
    btnReset.setOnClickListener(null);
    btnReset = null;
  }
}
