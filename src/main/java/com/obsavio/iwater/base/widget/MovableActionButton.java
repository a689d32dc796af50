/*
 * A button the user can drag around inside its parent view that still reports taps. It registers
 * itself as its own touch listener. A press records where the finger and the view started, each
 * move repositions the view by the finger's offset clamped to the parent's bounds, and a release
 * decides between a tap and a drag. A separate hold listener gets true on press and false on
 * release or cancel.
 */
package com.obsavio.iwater.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.views.ButtonPlus;

public class MovableActionButton extends ButtonPlus implements View.OnTouchListener {
    /**
     * If the time from press to release is at or under this many milliseconds, the custom click
     * listener is called, however far the finger moved.
     */
    private static final long INTERVAL_DETECT_CLICK = 200;
    /**
     * A release counts as a tap for performClick only when the finger moved less than this many
     * pixels on each axis.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10;
    private float dX;
    private float dY;
    private float downRawX;
    private float downRawY;
    private boolean isMove = false;
    private long downActionTime;
    private OnClickListener mClickListener;
    private HolderViewListener mListener;

    public interface OnClickListener {
        void onClick();
    }

    public interface HolderViewListener {
        void onHolder(boolean isHold);
    }


    /**
     * This overload takes the widget's own OnClickListener type, not View.OnClickListener, so it
     * adds a second click path next to the standard one.
     */
    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public void setHolderListener(HolderViewListener mListener) {
        this.mListener = mListener;
    }


    public MovableActionButton(Context context) {
        super(context);
        init();
    }

    public MovableActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (mListener != null) {
                    mListener.onHolder(true);
                }
                downActionTime = System.currentTimeMillis();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // dX and dY hold the view's position minus the finger's raw screen position, so
                // adding them to a later raw position keeps the finger on the same point of the
                // view. Example: a view at x 100 pressed at raw x 300 gives dX of -200, and a move
                // to raw x 350 places the view at 150.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                TLog.d("MovableActionButton", "ACTION_MOVE");
                isMove = true;
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + dX;
                newX = Math.max(0, newX); // Don't allow the FAB past the left hand side of the parent
                newX = Math.min(parentWidth - viewWidth, newX); // Don't allow the FAB past the right hand side of the parent

                float newY = event.getRawY() + dY;
                newY = Math.max(0, newY); // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight, newY); // Don't allow the FAB past the bottom of the parent

                // A zero-duration property animation moves the view at once by setting its x and
                // y, which getX and getY then return on the next press.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();
                return true;
            }

            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    mListener.onHolder(false);
                }
                // This time check and the distance check below are independent. A quick tap fires
                // both the custom listener and performClick. A slow press that barely moves fires
                // only performClick. A fast drag fires only the custom listener.
                if (System.currentTimeMillis() - downActionTime <= INTERVAL_DETECT_CLICK && mClickListener != null) {
                    mClickListener.onClick();
                }
                isMove = false;
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                // Example: a press at raw (300, 400) and a release at (305, 396) give offsets of 5
                // and -4, both under 10, so performClick runs and its result is returned.
                if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) { // A click
                    return performClick();
                } else { // A drag
                    return true;
                }

            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onHolder(false);
                }
                isMove = false;
                // After the hold state is released, a cancel is handed back to the button's own
                // touch handling.
                return super.onTouchEvent(event);

            default:
                // Other actions end here, so onHolder(false) is not sent for them.
                return super.onTouchEvent(event);
        }
    }


}
