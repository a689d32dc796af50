/*
 * Single no-argument callback reporting that a dialog went away.
 */
package com.obsavio.iwater.listeners;

public interface OnDismissDialogListener {
    void onDismiss();
}
