/*
 * Attaches the schedule list fragment to its layout. Four view fields are looked up and stored on
 * the fragment, and the prompt text and the two buttons get click listeners that call the
 * fragment's handlers. The tapped views are kept in fields of their own, so unbind can remove
 * their listeners as well as clear the fragment's fields.
 */
package com.obsavio.iwater.fragments.iheater;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

public class ScheduleIHeaterFragment_ViewBinding implements Unbinder {
  private ScheduleIHeaterFragment target;

  /**
   * Kept only so that unbind can detach the listeners set below.
   */
  private View tvNotiScheduleView;
  private View btnCancelView;
  private View btnOkView;

  public ScheduleIHeaterFragment_ViewBinding(ScheduleIHeaterFragment target, View source) {
    this.target = target;

    View view;
    // tvNotiSchedule is both a bound field and a click target. It is found once as a plain view
    // and then cast, and the cast throws if it is not a TextViewPlus.
    view = Utils.findRequiredView(source, R.id.tvNotiSchedule, "field 'tvNotiSchedule' and method 'onClickAddSchedule'");
    target.tvNotiSchedule = Utils.castView(view, R.id.tvNotiSchedule, "field 'tvNotiSchedule'", TextViewPlus.class);
    tvNotiScheduleView = view;
    // Debounced, so rapid repeated taps do not each call onClickAddSchedule.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddSchedule();
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextViewPlus.class);
    target.rcSchedule = Utils.findRequiredViewAsType(source, R.id.rcSchedule, "field 'rcSchedule'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClickSubmit'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleIHeaterFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotiSchedule = null;
    target.tvNote = null;
    target.rcSchedule = null;
    target.pbLoading = null;

    // Removing the listeners drops their references to the fragment.
    tvNotiScheduleView.setOnClickListener(null);
    tvNotiScheduleView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
