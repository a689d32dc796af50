/*
 * Attaches the schedule editor fragment to its layout. It stores the temperature text, the two
 * time views and the day picker on the fragment. It also wires the three tappable containers and
 * the save button to the fragment's click handlers. Those clicked views are kept in fields of
 * their own, because the fragment holds no reference to them and unbind needs them to remove the
 * listeners.
 */
package com.obsavio.iwater.fragments.iheater;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.iheater.ItemScheduleSelectTime;
import com.obsavio.iwater.views.iheater.TextTime;

public class UpdateScheduleIHeaterFragment_ViewBinding implements Unbinder {
  private UpdateScheduleIHeaterFragment target;

  /**
   * Only these four views get listeners, so only they are tracked for unbind.
   */
  private View containerTemperatureView;
  private View containerStartTimeView;
  private View containerEndTimeView;
  private View btnSaveView;

  public UpdateScheduleIHeaterFragment_ViewBinding(UpdateScheduleIHeaterFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from source or the
    // view has another type.
    target.tvTemper = Utils.findRequiredViewAsType(source, R.id.tvTemper, "field 'tvTemper'", TextViewPlus.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextTime.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextTime.class);
    target.itemScheduleSelectTime = Utils.findRequiredViewAsType(source, R.id.itemScheduleSelectTime, "field 'itemScheduleSelectTime'", ItemScheduleSelectTime.class);
    // The containers are found only as plain views, since the fragment binds no field to them. A
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.containerTemperature, "method 'onClickChooseTemperature'");
    containerTemperatureView = view;
    // Debounced, so rapid repeated taps do not each run the handler and open several pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseTemperature();
      }
    });
    view = Utils.findRequiredView(source, R.id.containerStartTime, "method 'onClickChooseStartTime'");
    containerStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.containerEndTime, "method 'onClickChooseEndTime'");
    containerEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickSubmit'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateScheduleIHeaterFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemper = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.itemScheduleSelectTime = null;

    // Removing each listener drops its reference to the fragment, and clearing the field releases
    // the view.
    containerTemperatureView.setOnClickListener(null);
    containerTemperatureView = null;
    containerStartTimeView.setOnClickListener(null);
    containerStartTimeView = null;
    containerEndTimeView.setOnClickListener(null);
    containerEndTimeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
