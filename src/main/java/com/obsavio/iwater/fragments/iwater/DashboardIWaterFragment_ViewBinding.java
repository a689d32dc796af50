/*
 * Binds the dashboard fragment's widgets and two buttons to a DashboardIWaterFragment, and undoes
 * the binding in unbind. The constructor looks up each view by id in the given root view and
 * writes it into the matching field of the target. It then attaches click listeners that forward
 * to the fragment's handler methods. unbind clears those fields and listeners so that neither side
 * keeps the other alive once the views are gone, and it may be called only once per binding.
 */
package com.obsavio.iwater.fragments.iwater;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.widgets.ItemMenuInfor;

import me.itangqi.waveloadingview.WaveLoadingView;

public class DashboardIWaterFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also uses it to tell whether the bindings are still live.
   */
  private DashboardIWaterFragment target;

  /**
   * Kept only so that unbind can remove the click listener installed on the buy button.
   */
  private View view7f0a009a;

  /**
   * Kept only so that unbind can remove the click listener installed on the reset button.
   */
  private View view7f0a00a5;

  public DashboardIWaterFragment_ViewBinding(final DashboardIWaterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing from the
    // layout or the view is not of the given class. The layout must therefore contain every one of
    // these ids, each with a matching widget type.
    target.tvTDSOut = Utils.findRequiredViewAsType(source, R.id.tvTDSOut, "field 'tvTDSOut'", TextViewPlus.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'waveView'", WaveLoadingView.class);
    target.tvDisconnect = Utils.findRequiredViewAsType(source, R.id.tvDisconnect, "field 'tvDisconnect'", TextViewPlus.class);
    target.tvTDSIn = Utils.findRequiredViewAsType(source, R.id.tvTDSIn, "field 'tvTDSIn'", TextViewPlus.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextViewPlus.class);
    target.tvSubTDS = Utils.findRequiredViewAsType(source, R.id.tvSubTDS, "field 'tvSubTDS'", TextViewPlus.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tvSuggest, "field 'tvSuggest'", TextViewPlus.class);
    target.itemWifiName = Utils.findRequiredViewAsType(source, R.id.itemWifiName, "field 'itemWifiName'", ItemMenuInfor.class);
    target.itemTimeUpdate = Utils.findRequiredViewAsType(source, R.id.itemTimeUpdate, "field 'itemTimeUpdate'", ItemMenuInfor.class);
    target.itemTotalTimeFilter = Utils.findRequiredViewAsType(source, R.id.itemTotalTimeFilter, "field 'itemTotalTimeFilter'", ItemMenuInfor.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.itemStatus, "field 'itemStatus'", ItemMenuInfor.class);
    target.itemTotalFI = Utils.findRequiredViewAsType(source, R.id.itemTotalFI, "field 'itemTotalFI'", ItemMenuInfor.class);
    // The field itemFO is filled from the view whose id is itemTotalFO, so renaming either side
    // means changing this line.
    target.itemFO = Utils.findRequiredViewAsType(source, R.id.itemTotalFO, "field 'itemFO'", ItemMenuInfor.class);
    target.tvOutStatistics = Utils.findRequiredViewAsType(source, R.id.tvOutStatistics, "field 'tvOutStatistics'", TextViewPlus.class);
    target.tvInStatistics = Utils.findRequiredViewAsType(source, R.id.tvInStatistics, "field 'tvInStatistics'", TextViewPlus.class);
    target.tvLastTimeResetStatistics = Utils.findRequiredViewAsType(source, R.id.tvLastTimeResetStatistics, "field 'tvLastTimeResetStatistics'", TextViewPlus.class);
    target.tvPerformanceStatistics = Utils.findRequiredViewAsType(source, R.id.tvPerformanceStatistics, "field 'tvPerformanceStatistics'", TextViewPlus.class);
    target.tvInDes = Utils.findRequiredViewAsType(source, R.id.tvInDes, "field 'tvInDes'", TextViewPlus.class);
    target.tvOutDes = Utils.findRequiredViewAsType(source, R.id.tvOutDes, "field 'tvOutDes'", TextViewPlus.class);
    target.tvPerformanceDes = Utils.findRequiredViewAsType(source, R.id.tvPerformanceDes, "field 'tvPerformanceDes'", TextViewPlus.class);
    target.containerDisconnect = Utils.findRequiredViewAsType(source, R.id.containerDisconnect, "field 'containerDisconnect'", LinearLayout.class);
    target.rcFilter = Utils.findRequiredViewAsType(source, R.id.rcFilter, "field 'rcFilter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBuy, "method 'onClickBuyFilters'");
    view7f0a009a = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap calls onClickBuyFilters once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuyFilters();
      }
    });
    // The buttons are looked up only to attach listeners and are never stored in fragment fields,
    // so the fragment reaches them only through these handlers.
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onClickResetStatistics'");
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResetStatistics();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardIWaterFragment target = this.target;
    // A second call fails here instead of silently succeeding, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment instance lives on.
    // Any later access to these fields fails at once with a NullPointerException.
    target.tvTDSOut = null;
    target.waveView = null;
    target.tvDisconnect = null;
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
    target.tvInDes = null;
    target.tvOutDes = null;
    target.tvPerformanceDes = null;
    target.containerDisconnect = null;
    target.rcFilter = null;

    // The anonymous listeners hold the target, so removing them breaks the link from the views
    // back to the fragment.
    view7f0a009a.setOnClickListener(null);
    view7f0a009a = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
  }
}
