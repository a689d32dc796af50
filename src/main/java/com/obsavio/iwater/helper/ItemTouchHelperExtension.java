package com.obsavio.iwater.helper;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Swipe helper for rows whose holder is an Extension. DevicesFragment only declares one and its
 * callback, never building or attaching them, so neither adds behaviour.
 */
public class ItemTouchHelperExtension extends ItemTouchHelper {

    public ItemTouchHelperExtension(Callback callback) {
        super(callback);
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {
    }
}
