/*
 * Binds the tutorial fragment's WebView and progress bar from the layout and nulls both fields on
 * unbind.
 */
package com.obsavio.iwater.fragments;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;

public class UsageManualFragment_ViewBinding implements Unbinder {
  private UsageManualFragment target;

  public UsageManualFragment_ViewBinding(UsageManualFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wvContent'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    UsageManualFragment target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.progressBar = null;
  }
}
