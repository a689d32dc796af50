package com.obsavio.iwater.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * One heater schedule entry (local start and end time, target temperature, repeat days) kept in
 * AlarmProvider, so the phone holds a copy of the schedule last read from the device.
 */
public class Alarm {
    public static final Uri CONTENT_URI = Uri.parse("content://" + AlarmProvider.AUTHORITY + "/alarms");

    public static final String _ID = "_id";
    public static final String HOUR = "hour";
    public static final String MINUTES = "minutes";
    public static final String HOUR_END = "hourend";
    public static final String MINUTES_END = "minutesend";
    public static final String DAYS_OF_WEEK = "daysofweek";
    public static final String TEMP = "temp";
    public static final String ENABLED = "enabled";

    public int hour;
    public int minutes;
    public int hourend;
    public int minutesend;
    public int temp;
    public boolean enabled;
    public DaysOfWeek daysOfWeek = new DaysOfWeek();

    public static void deleteAllAlarm(ContentResolver cr) {
        cr.delete(CONTENT_URI, null, null);
    }

    /**
     * The id of a stored alarm with the same times, days and temperature, or -1 if there is none.
     */
    public static long checkExist(ContentResolver cr, Alarm alarm) {
        String selection = HOUR + "=? AND " + MINUTES + "=? AND " + HOUR_END + "=? AND " + MINUTES_END + "=? AND "
                + DAYS_OF_WEEK + "=? AND " + TEMP + "=?";
        String[] args = {String.valueOf(alarm.hour), String.valueOf(alarm.minutes), String.valueOf(alarm.hourend),
                String.valueOf(alarm.minutesend), String.valueOf(alarm.daysOfWeek.mDays), String.valueOf(alarm.temp)};
        try (Cursor cursor = cr.query(CONTENT_URI, new String[]{_ID}, selection, args, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    /**
     * Stores the alarm and returns its new row id.
     */
    public static long addAlarmId(ContentResolver cr, Alarm alarm) {
        ContentValues values = new ContentValues();
        values.put(HOUR, alarm.hour);
        values.put(MINUTES, alarm.minutes);
        values.put(HOUR_END, alarm.hourend);
        values.put(MINUTES_END, alarm.minutesend);
        values.put(DAYS_OF_WEEK, alarm.daysOfWeek.mDays);
        values.put(TEMP, alarm.temp);
        values.put(ENABLED, alarm.enabled ? 1 : 0);
        return ContentUris.parseId(cr.insert(CONTENT_URI, values));
    }

    /**
     * Repeat days as bits numbered like java.util.Calendar (Sunday 1 to Saturday 7); no bit set
     * means a one-time entry.
     */
    public static class DaysOfWeek {
        private int mDays;

        public void setDaysOfWeek(boolean value, int... days) {
            for (int day : days) {
                if (value) {
                    mDays |= 1 << day;
                } else {
                    mDays &= ~(1 << day);
                }
            }
        }
    }
}
