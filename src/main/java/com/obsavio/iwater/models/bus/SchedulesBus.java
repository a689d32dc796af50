package com.obsavio.iwater.models.bus;

import com.obsavio.iwater.models.iheater.ScheduleModel;

import java.util.ArrayList;

/**
 * EventBus event carrying a heater's schedules, freshly read from the device, to the dashboards.
 */
public class SchedulesBus {
    private ArrayList<ScheduleModel> scheduleModels;

    public SchedulesBus(ArrayList<ScheduleModel> scheduleModels) {
        this.scheduleModels = scheduleModels;
    }

    public ArrayList<ScheduleModel> getScheduleModels() {
        return scheduleModels;
    }
}
