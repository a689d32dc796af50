/*
 * Checks DateUtils' date conversions with the JVM default zone pinned, because the birthday sent
 * out carries the local offset; each test uses the zone from setUp unless it sets its own.
 */
package com.obsavio.iwater.base.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obsavio.iwater.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

/** The birthday as the account screen sends and shows it, and schedule times as the heater dashboards show them. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /**
     * Read when the instance is built, before setUp changes it, so restoreZone can put the
     * JVM-wide default back for later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+07:00"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void birthdayGoesToServerAsLocalMidnight() {
        assertEquals("1990-08-15T00:00:00+0700", DateUtils.convertTimeClient2Sever("15/08/1990"));
    }

    @Test
    public void serverBirthdayShowsTheDateAsWrittenInAnyZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        // In GMT-05:00 that instant is 12:00 on 14 August, yet the text stays 15/08, so the
        // written date is not moved into the local zone.
        assertEquals("15/08/1990", DateUtils.convertTimeSever2Client("1990-08-15T00:00:00+0700"));
    }

    @Test
    public void unreadableDateGivesEmptyText() {
        assertEquals("", DateUtils.convertTimeClient2Sever("1990-08-15"));
        // Each direction rejects the other's format: year-first with dashes going out, day-first
        // with slashes coming in.
        assertEquals("", DateUtils.convertTimeSever2Client("15/08/1990"));
    }

    @Test
    public void minuteOfDayShowsAsTwelveHourTime() {
        Context context = RuntimeEnvironment.getApplication();
        // 810 is 13 h 30 min, shown as 1:30 pm; 425 is 7 h 5 min, with the minute padded to two
        // digits.
        assertEquals("1:30 " + context.getString(R.string.time_pm), DateUtils.formatTimeFromTotalMinInDay(context, 810));
        assertEquals("7:05 " + context.getString(R.string.time_am), DateUtils.formatTimeFromTotalMinInDay(context, 425));
    }
}
