/*
 * Binds the four views of the notification detail screen into the activity's fields with
 * ButterKnife and clears them on unbind. No listeners are set, so unbind only nulls the fields
 * before passing to the base binding. A second unbind throws because target is already null.
 */
package com.obsavio.iwater.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseActivity_ViewBinding;
import com.obsavio.iwater.views.TextViewPlus;

public class NotifiDetailActivity_ViewBinding extends TBaseActivity_ViewBinding {
  private NotifiDetailActivity target;

  @UiThread
  public NotifiDetailActivity_ViewBinding(NotifiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifiDetailActivity_ViewBinding(NotifiDetailActivity target, View source) {
    // The base binding runs first, so the shared base activity's views are bound before these.
    super(target, source);

    this.target = target;

    target.tvNotifyDetailContent = Utils.findRequiredViewAsType(source, R.id.tvNotifyDetailContent, "field 'tvNotifyDetailContent'", TextViewPlus.class);
    target.tvNotifyDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvNotifyDetailTitle, "field 'tvNotifyDetailTitle'", TextViewPlus.class);
    target.contentFCM = Utils.findRequiredViewAsType(source, R.id.contentFCM, "field 'contentFCM'", TextViewPlus.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    NotifiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotifyDetailContent = null;
    target.tvNotifyDetailTitle = null;
    target.contentFCM = null;
    target.wvContent = null;

    super.unbind();
  }
}
