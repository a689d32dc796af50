package com.obsavio.iwater.views.iheater;

import android.content.Context;
import android.util.AttributeSet;

import com.obsavio.iwater.views.TextViewPlus;

import java.util.Locale;

/**
 * Shows a time of day as HH:mm and keeps it as hour and minute; schedules count it in minutes
 * from midnight.
 */
public class TextTime extends TextViewPlus {
    private int hour;
    private int minute;

    public TextTime(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes minutes from midnight, e.g. 545 shows 09:05.
     */
    public void setTime(int totalMinute) {
        setTime(totalMinute / 60, totalMinute % 60);
    }

    public void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        setText(String.format(Locale.US, "%02d:%02d", hour, minute));
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * Minutes from midnight, the unit ScheduleModel uses.
     */
    public int getTime() {
        return hour * 60 + minute;
    }
}
