package com.obsavio.iwater.listeners;

/**
 * A dialog's answer: the value the user confirmed, or a cancel.
 */
public interface OnListernerSelected {
    void onValuesSelected(String value);

    void onCancel();
}
