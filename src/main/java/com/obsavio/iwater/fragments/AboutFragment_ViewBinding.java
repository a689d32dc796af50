/*
 * Binds AboutFragment's three number views and wires its three contact rows to their click
 * handlers, keeping each row so that unbind can detach it. unbind clears the fragment's fields and
 * listeners and may run only once.
 */
package com.obsavio.iwater.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Held only so that unbind can remove this row's listener.
   */
  private View view7f0a01b7;

  private View view7f0a01b9;

  private View view7f0a01b8;

  /**
   * The Utils lookups throw if the layout lacks an ID, and DebouncingOnClickListener drops a click
   * that follows another too quickly, so one tap starts one permission flow.
   */
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.tvHotline = Utils.findRequiredViewAsType(source, R.id.tvHotline, "field 'tvHotline'", TextViewPlus.class);
    target.tvMrThanh = Utils.findRequiredViewAsType(source, R.id.tvMrThanh, "field 'tvMrThanh'", TextViewPlus.class);
    target.tvMrManh = Utils.findRequiredViewAsType(source, R.id.tvMrManh, "field 'tvMrManh'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.llHotline, "method 'OnclickCallHotline'");
    view7f0a01b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickCallHotline();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMrThanh, "method 'OnclickCallMrThanh'");
    view7f0a01b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickCallMrThanh();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMrManh, "method 'OnclickCallMrManh'");
    view7f0a01b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickCallMrManh();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // target is nulled first, so a second unbind fails here before reaching the views it already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotline = null;
    target.tvMrThanh = null;
    target.tvMrManh = null;

    view7f0a01b7.setOnClickListener(null);
    view7f0a01b7 = null;
    view7f0a01b9.setOnClickListener(null);
    view7f0a01b9 = null;
    view7f0a01b8.setOnClickListener(null);
    view7f0a01b8 = null;
  }
}
