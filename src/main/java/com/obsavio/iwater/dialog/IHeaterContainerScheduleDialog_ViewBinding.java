/*
 * The constructor looks up each required view in source, throwing if one is missing or of the
 * wrong type, stores them in the dialog's fields and wires the two icon clicks; unbind undoes all
 * of it, once.
 */
package com.obsavio.iwater.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

/**
 * Binds the title bar of the schedule frame and routes its back and add icons to the dialog.
 * ButterKnife also finds it for IHeaterContainerScheduleOfflineDialog, which has no binding of
 * its own.
 */
public class IHeaterContainerScheduleDialog_ViewBinding implements Unbinder {
  private IHeaterContainerScheduleDialog target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View imgBackView;
  private View imgAddView;

  @UiThread
  public IHeaterContainerScheduleDialog_ViewBinding(final IHeaterContainerScheduleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClickBack'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables it
    // after the previous one, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onClickAddSchedule'");
    target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", AppCompatImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddSchedule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IHeaterContainerScheduleDialog target = this.target;
    // A second unbind fails here, as the first cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the dialog from holding views after its layout is gone.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgAdd = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
