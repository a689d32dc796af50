package com.obsavio.iwater.models;

/**
 * A device type row: its name, how many filters it has and whether it is the chosen one.
 */
public class DeviceTypeModel {
    private String name;
    private int filterCount;
    private boolean checked;

    public String getName() {
        return name;
    }

    public int getFilterCount() {
        return filterCount;
    }

    public boolean isChecked() {
        return checked;
    }
}
