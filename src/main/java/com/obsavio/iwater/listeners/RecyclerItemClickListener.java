package com.obsavio.iwater.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps, long presses and horizontal flings on a RecyclerView's rows into row callbacks with
 * the adapter position. Touches are only watched, never intercepted, so the rows still get them.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * onEditViewClick and onDeleteViewClick are part of the contract but no gesture here reports
     * them: the rows this listener is used on have no edit or delete view.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);

        void onEditViewClick(View view, int position);

        void onDeleteViewClick(View view, int position);

        void onSwipLeftToRight(View view, int position);

        void onSwipRightToLeft(View view, int position);
    }

    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                return child != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) listener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings are list scrolls, not swipes.
                View child = e1 == null ? null : recyclerView.findChildViewUnder(e1.getX(), e1.getY());
                if (child == null || Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                int position = recyclerView.getChildAdapterPosition(child);
                if (velocityX > 0) listener.onSwipLeftToRight(child, position);
                else listener.onSwipRightToLeft(child, position);
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
