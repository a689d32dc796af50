/*
 * ButterKnife binding for TBaseActivity that finds the toolbar, title, subtitle and
 * title-container views under the given root and writes them into the activity's fields; unbind
 * clears them again. Each lookup is optional, so a layout lacking one of these views leaves that
 * field null, which is why the activity checks mToolbar before using it.
 */
package com.obsavio.iwater.base.screen;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

public class TBaseActivity_ViewBinding implements Unbinder {
  private TBaseActivity target;

  public TBaseActivity_ViewBinding(TBaseActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public TBaseActivity_ViewBinding(TBaseActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewPlus.class);
    target.tvSubTitle = Utils.findOptionalViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextViewPlus.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.llContainerTitle = Utils.findOptionalViewAsType(source, R.id.llContainerTitle, "field 'llContainerTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TBaseActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.mToolbar = null;
    target.llContainerTitle = null;
  }
}
