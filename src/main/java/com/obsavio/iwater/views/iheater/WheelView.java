package com.obsavio.iwater.views.iheater;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Vertical picker: a column of items of which offset rows show above and below the selected one,
 * in the middle. Scrolling stops on a whole item.
 */
public class WheelView extends ScrollView {
    private final LinearLayout column;
    private final int itemHeight;
    private int offset = 1;
    private int selected;

    // Checks every 50 ms whether the scroll has come to rest, then settles on the nearest item.
    private final Runnable snap = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            if (getScrollY() != lastY) {
                lastY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            smoothScrollTo(0, selected * itemHeight);
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    /**
     * Rows shown above and below the selected item; call before setItems.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> items) {
        column.removeAllViews();
        // Blank rows at both ends let the first and last items reach the middle.
        for (int i = 0; i < offset; i++) addItem("");
        for (String item : items) addItem(item);
        for (int i = 0; i < offset; i++) addItem("");
        selected = 0;
        highlight();
        requestLayout();
    }

    private void addItem(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        column.addView(tv, LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
    }

    public void setSeletion(int index) {
        selected = index;
        highlight();
        scrollTo(0, index * itemHeight);
    }

    public int getSeletedIndex() {
        return selected;
    }

    private void highlight() {
        for (int i = 0; i < column.getChildCount(); i++) {
            ((TextView) column.getChildAt(i)).setTextColor(i == selected + offset ? Color.BLACK : Color.LTGRAY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A selection made before the first layout could not scroll yet.
        if (changed) scrollTo(0, selected * itemHeight);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int index = Math.round((float) t / itemHeight);
        int last = column.getChildCount() - offset * 2 - 1;
        index = Math.max(0, Math.min(index, last));
        if (index != selected) {
            selected = index;
            highlight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            post(snap);
        }
        return super.onTouchEvent(event);
    }
}
