/*
 * Binds the schedule list layout's views to the fragment's fields and routes three clicks to its
 * handlers through ButterKnife debouncing listeners. unbind reverses this: it nulls the fields,
 * removes the listeners and marks the binding as cleared.
 */
package com.obsavio.iwater.fragments.offline.iheater;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

public class ScheduleIHeaterOfflineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null marks the binding as cleared.
     */
    private ScheduleIHeaterOfflineFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View tvNotiScheduleView;
    private View btnCancelView;
    private View btnOkView;

    public ScheduleIHeaterOfflineFragment_ViewBinding(final ScheduleIHeaterOfflineFragment target, View source) {
        this.target = target;

        View view;
        // tvNotiSchedule is both a bound field and a click target, so one lookup serves both.
        // findRequiredView throws if the id is missing, and the description string is used in that
        // error.
        view = Utils.findRequiredView(source, R.id.tvNotiSchedule, "field 'tvNotiSchedule' and method 'onClickAddSchedule'");
        target.tvNotiSchedule = Utils.castView(view, R.id.tvNotiSchedule, "field 'tvNotiSchedule'", TextViewPlus.class);
        tvNotiScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddSchedule();
            }
        });
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextViewPlus.class);
        target.rcSchedule = Utils.findRequiredViewAsType(source, R.id.rcSchedule, "field 'rcSchedule'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        // The Cancel and OK buttons have click handlers only, with no field in the fragment.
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
        ScheduleIHeaterOfflineFragment target = this.target;
        // A second unbind throws instead of acting twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNotiSchedule = null;
        target.tvNote = null;
        target.rcSchedule = null;
        target.pbLoading = null;

        // Removing listeners stops the views from keeping a reference to the fragment after
        // unbind.
        this.tvNotiScheduleView.setOnClickListener(null);
        this.tvNotiScheduleView = null;
        this.btnCancelView.setOnClickListener(null);
        this.btnCancelView = null;
        this.btnOkView.setOnClickListener(null);
        this.btnOkView = null;
    }
}
