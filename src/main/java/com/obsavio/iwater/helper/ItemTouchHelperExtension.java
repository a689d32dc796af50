package com.obsavio.iwater.helper;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-reveal for RecyclerView rows whose holder is an Extension: a leftward swipe slides the
 * row's content, never further than its actions are wide, and a swipe past half of that keeps it
 * open until the row is bound again.
 */
public class ItemTouchHelperExtension extends ItemTouchHelper {

    public ItemTouchHelperExtension(@NonNull Callback callback) {
        super(callback);
    }

    public static class Callback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(0, viewHolder instanceof Extension ? LEFT : 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The row stays open on its actions; nothing is removed.
        }

        @Override
        public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
            // A fraction of the row width: half of the actions' width.
            Extension extension = (Extension) viewHolder;
            return extension.getActionWidth() / 2 / viewHolder.itemView.getWidth();
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Only the content moves (the holder clamps it); the actions stay in place under it.
            ((Extension) viewHolder).translationItemX(dX);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            ((Extension) viewHolder).translationItemX(0);
        }
    }
}
