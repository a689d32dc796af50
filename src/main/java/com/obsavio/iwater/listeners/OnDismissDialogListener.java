package com.obsavio.iwater.listeners;

/**
 * Called once a dialog has been dismissed.
 */
public interface OnDismissDialogListener {
    void onDismiss();
}
