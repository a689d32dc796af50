package com.obsavio.iwater.base.model;

/**
 * An item shown by name in a spinner.
 */
public class BaseSpinnerModel {
    private String name;

    public String getName() {
        return name;
    }
}
