/*
 * Binds MainActivity's drawer and menu views with ButterKnife. The constructor looks up each view
 * by id and stores it in the activity's fields. For the clickable rows it also attaches debounced
 * listeners that forward to the activity's onClick handlers. Each view that gets a listener is
 * also kept in a field of this object, so unbind can detach the listener later. unbind clears the
 * activity fields, removes the seven listeners and then lets the base binding release its share.
 * The lookups use ButterKnife's required variants, so a layout without one of these ids fails
 * during binding instead of leaving a null field.
 */
package com.obsavio.iwater.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseActivity_ViewBinding;
import com.obsavio.iwater.customViews.ScrimInsetsFrameLayout;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.TextViewPlus;

public class MainActivity_ViewBinding extends TBaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected
   * and rejected.
   */
  private MainActivity target;

  /**
   * These view fields exist only so unbind can remove click listeners. Each holds the same
   * instance that was assigned to the matching activity field.
   */
  private View devicesRowView;
  private View notifyRowView;
  private View aboutRowView;
  private View qaRowView;
  private View helpRowView;
  private View logoutView;
  private View settingView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity layout.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base binding runs first, so views it binds on the shared base activity are in place
    // before this class adds its own.
    super(target, source);

    this.target = target;

    // Reused for each view that has both a field and a click handler. The view is found once as a
    // plain View, cast for the field, then given the listener.
    View view;
    target.imgExplore = Utils.findRequiredViewAsType(source, R.id.imgExplore, "field 'imgExplore'", ImageView.class);
    target.imgNotify = Utils.findRequiredViewAsType(source, R.id.imgNotify, "field 'imgNotify'", ImageView.class);
    target.imgAbout = Utils.findRequiredViewAsType(source, R.id.imgAbout, "field 'imgAbout'", ImageView.class);
    target.imgQA = Utils.findRequiredViewAsType(source, R.id.imgQA, "field 'imgQA'", ImageView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.flScrimInsets = Utils.findRequiredViewAsType(source, R.id.flScrimInsets, "field 'flScrimInsets'", ScrimInsetsFrameLayout.class);
    // The description names both the field and the handler, so an error for a missing id says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.flDevicesRow, "field 'flDevicesRow' and method 'onClickDevices'");
    target.flDevicesRow = Utils.castView(view, R.id.flDevicesRow, "field 'flDevicesRow'", FrameLayout.class);
    devicesRowView = view;
    // The debouncing listener ignores further clicks until the main thread runs its next queued
    // message. A fast double tap therefore calls onClickDevices once. The same pattern is used for
    // every clickable row below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDevices();
      }
    });
    view = Utils.findRequiredView(source, R.id.flNotifyRow, "field 'flNotifyRow' and method 'onClickNotifi'");
    target.flNotifyRow = Utils.castView(view, R.id.flNotifyRow, "field 'flNotifyRow'", FrameLayout.class);
    notifyRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.flAboutRow, "field 'flAboutRow' and method 'onClickAbout'");
    target.flAboutRow = Utils.castView(view, R.id.flAboutRow, "field 'flAboutRow'", FrameLayout.class);
    aboutRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.flQA, "field 'flQA' and method 'onClickQA'");
    target.flQA = Utils.castView(view, R.id.flQA, "field 'flQA'", FrameLayout.class);
    qaRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQA();
      }
    });
    view = Utils.findRequiredView(source, R.id.flHelp, "field 'flHelp' and method 'onClickHelp'");
    target.flHelp = Utils.castView(view, R.id.flHelp, "field 'flHelp'", FrameLayout.class);
    helpRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
    // tvFullName is only displayed and gets no listener, so it has no entry in the listener
    // cleanup part of unbind.
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClickLogout'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", ButtonPlus.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSetting, "field 'imgSetting' and method 'onClickSetting'");
    target.imgSetting = Utils.castView(view, R.id.imgSetting, "field 'imgSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextViewPlus.class);
    target.tvTimeUpdate = Utils.findRequiredViewAsType(source, R.id.tvTimeUpdate, "field 'tvTimeUpdate'", TextViewPlus.class);
    target.navigation_drawer_items_textView_help_and_feedback_mark = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_items_textView_help_and_feedback_mark, "field 'navigation_drawer_items_textView_help_and_feedback_mark'", TextViewPlus.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second call throws at
    // once instead of clearing views twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExplore = null;
    target.imgNotify = null;
    target.imgAbout = null;
    target.imgQA = null;
    target.drawerLayout = null;
    target.flScrimInsets = null;
    target.flDevicesRow = null;
    target.flNotifyRow = null;
    target.flAboutRow = null;
    target.flQA = null;
    target.flHelp = null;
    target.tvFullName = null;
    target.btnLogout = null;
    target.imgSetting = null;
    target.tvVersion = null;
    target.tvTimeUpdate = null;
    target.navigation_drawer_items_textView_help_and_feedback_mark = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    devicesRowView.setOnClickListener(null);
    devicesRowView = null;
    notifyRowView.setOnClickListener(null);
    notifyRowView = null;
    aboutRowView.setOnClickListener(null);
    aboutRowView = null;
    qaRowView.setOnClickListener(null);
    qaRowView = null;
    helpRowView.setOnClickListener(null);
    helpRowView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    settingView.setOnClickListener(null);
    settingView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
