/*
 * Binds the edit schedule layout's four display views to the fragment's fields and wires four
 * clickable containers to its handlers through ButterKnife debouncing listeners. The clicks come
 * from the containers, not from the text views that show the values. unbind nulls the fields,
 * removes the listeners and marks the binding as cleared, so it can run only once.
 */
package com.obsavio.iwater.fragments.offline.iheater;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.iheater.ItemScheduleSelectTime;
import com.obsavio.iwater.views.iheater.TextTime;

public class UpdateScheduleIHeaterOfflineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. Null marks a cleared binding.
     */
    private UpdateScheduleIHeaterOfflineFragment target;

    /**
     * Kept only so unbind can detach the listeners. The fragment has no fields for these
     * containers.
     */
    private View containerTemperatureView;
    private View containerStartTimeView;
    private View containerEndTimeView;
    private View btnSaveView;

    public UpdateScheduleIHeaterOfflineFragment_ViewBinding(final UpdateScheduleIHeaterOfflineFragment target, View source) {
        this.target = target;

        View view;
        // Each required view must exist and have the given type, or the lookup throws with the
        // quoted description.
        target.tvTemper = Utils.findRequiredViewAsType(source, R.id.tvTemper, "field 'tvTemper'", TextViewPlus.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextTime.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextTime.class);
        target.itemScheduleSelectTime = Utils.findRequiredViewAsType(source, R.id.itemScheduleSelectTime, "field 'itemScheduleSelectTime'", ItemScheduleSelectTime.class);
        // A tap on the temperature container opens the temperature picker. The start and end time
        // containers below work the same way.
        view = Utils.findRequiredView(source, R.id.containerTemperature, "method 'onClickChooseTemperature'");
        containerTemperatureView = view;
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
        // The save button has a click handler only, and its listener triggers the presenter update
        // in onClickSubmit.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickSubmit'");
        btnSaveView = view;
        // The debouncing listener ignores repeat taps that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateScheduleIHeaterOfflineFragment target = this.target;
        // Calling unbind again after clearing throws IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields makes any later use of them in the fragment fail fast.
        target.tvTemper = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.itemScheduleSelectTime = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the fragment.
        this.containerTemperatureView.setOnClickListener(null);
        this.containerTemperatureView = null;
        this.containerStartTimeView.setOnClickListener(null);
        this.containerStartTimeView = null;
        this.containerEndTimeView.setOnClickListener(null);
        this.containerEndTimeView = null;
        this.btnSaveView.setOnClickListener(null);
        this.btnSaveView = null;
    }
}
