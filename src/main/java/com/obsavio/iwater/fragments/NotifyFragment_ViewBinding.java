/*
 * Fills NotifyFragment's empty-state text, notification list and swipe-refresh container from its
 * layout by id, and clears them again on unbind. None of these views have click bindings, so there
 * are no listeners to detach.
 */
package com.obsavio.iwater.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;

public class NotifyFragment_ViewBinding implements Unbinder {
  private NotifyFragment target;

  public NotifyFragment_ViewBinding(NotifyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // provide all three views.
    target.tvNoNotify = Utils.findRequiredViewAsType(source, R.id.tvNoNotify, "field 'tvNoNotify'", TextView.class);
    target.rcNotify = Utils.findRequiredViewAsType(source, R.id.rcNotify, "field 'rcNotify'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotifyFragment target = this.target;
    // A second unbind throws; nulling target first drops the reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoNotify = null;
    target.rcNotify = null;
    target.refresh = null;
  }
}
