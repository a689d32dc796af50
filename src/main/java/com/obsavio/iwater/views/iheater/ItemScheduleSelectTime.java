package com.obsavio.iwater.views.iheater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.ItemDaySelect;

import java.util.ArrayList;

/**
 * The seven weekdays of a schedule, Monday first, each ticked or not by a tap. A day's value is
 * its repeat type: 0 = Monday ... 6 = Sunday (7 = once and 8 = daily are not days).
 */
public class ItemScheduleSelectTime extends LinearLayout {
    private final ArrayList<ItemDaySelect> days = new ArrayList<>();

    public ItemScheduleSelectTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // dayInWeek holds a placeholder and then Sunday to Saturday, so type t is entry t + 2,
        // Sunday (6) wrapping to entry 1.
        String[] names = getResources().getStringArray(R.array.dayInWeek);
        for (int type = 0; type < 7; type++) {
            ItemDaySelect day = new ItemDaySelect(context);
            day.setName(names[(type + 1) % 7 + 1]);
            day.setValue(String.valueOf(type));
            day.setOnClickListener(v -> day.setChecked(!day.isChecked()));
            addView(day, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            days.add(day);
        }
    }

    /**
     * Values of the ticked days; empty means the schedule runs once.
     */
    public ArrayList<String> getDaySelected() {
        ArrayList<String> selected = new ArrayList<>();
        for (ItemDaySelect day : days) {
            if (day.isChecked()) selected.add(day.getValue());
        }
        return selected;
    }

    /**
     * Ticks the days of a schedule's repeat type: one weekday, all of them for daily (8), none for
     * once (7).
     */
    public void updateSelected(int type) {
        for (int i = 0; i < days.size(); i++) {
            days.get(i).setChecked(type == 8 || type == i);
        }
    }
}
