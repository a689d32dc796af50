package com.obsavio.iwater.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row whose second child (the main layer) slides sideways to reveal the first child (the menu)
 * lying under it. A menu placed at the end opens by sliding left, one at the start by sliding
 * right; the slide is as wide as the menu.
 */
public class SwipeRevealLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private float downTranslation;
    private boolean open;
    private OnOpenListener mOpenListener;

    public interface OnOpenListener {
        void onOpen();
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOpenListener(OnOpenListener listener) {
        this.mOpenListener = listener;
    }

    /**
     * Shows the menu open or closed. Before the first layout the menu has no width yet, so the
     * state is applied in onLayout, without animation.
     */
    public void setOpenOption(boolean open, boolean animate) {
        this.open = open;
        float target = open ? openOffset() : 0;
        if (animate && isLaidOut()) {
            getMainView().animate().translationX(target);
        } else {
            getMainView().setTranslationX(target);
        }
    }

    private View getMainView() {
        return getChildAt(1);
    }

    private float openOffset() {
        View menu = getChildAt(0);
        return menu.getLeft() > 0 ? -menu.getWidth() : menu.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            getMainView().animate().cancel();
            getMainView().setTranslationX(open ? openOffset() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTranslation = getMainView().getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A sideways drag belongs to the row; taps and vertical scrolls go on as usual.
                float dx = Math.abs(event.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float offset = openOffset();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Kept between closed (0) and fully open (offset), whichever sign offset has.
                float translation = downTranslation + event.getX() - downX;
                getMainView().setTranslationX(Math.max(Math.min(translation, Math.max(0, offset)), Math.min(0, offset)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half of the menu it opens, otherwise it closes again.
                boolean wasOpen = open;
                setOpenOption(offset != 0 && getMainView().getTranslationX() / offset > 0.5f, true);
                if (open && !wasOpen && mOpenListener != null) mOpenListener.onOpen();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
