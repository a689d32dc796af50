package com.obsavio.iwater.listeners;

/**
 * Row actions of the device list; each reports the row position.
 */
public interface DeviceClickInterface {
    void OnClick(int pos);

    void OnDeleteClick(int pos);

    void OnEditClick(int pos);
}
