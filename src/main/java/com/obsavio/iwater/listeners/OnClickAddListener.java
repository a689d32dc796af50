package com.obsavio.iwater.listeners;

/**
 * The add icon of a schedule dialog, forwarded to the fragment it holds.
 */
public interface OnClickAddListener {
    void onClickAdd();
}
