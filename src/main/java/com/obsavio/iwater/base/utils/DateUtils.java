/*
 * Converts between epoch milliseconds, a device-side "dd/MM/yyyy" day text and a server-side
 * "yyyy-MM-dd'T'HH:mm:ss" text, and builds Calendar values from strings. The parsing helpers print
 * any ParseException and then return an empty string or null instead of throwing, so callers must
 * check for those values.
 */
package com.obsavio.iwater.base.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.obsavio.iwater.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	/**
	 * time stamp to time format
	 */
	public static String convertStamp2Time(Context context, long timeStamp) {
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		cal.setTimeInMillis(timeStamp);
		// The Calendar uses the device's default time zone, so the text shows local wall-clock
		// time for the stamp. The context argument is not used.
		String date = DateFormat.format("yyyy-MM-dd'T'HH:mm:ssZZZ", cal).toString();
		return date;

	}

	/**
	 * time format to time stamp
	 */
	public static String convertTime2Stamp() {
		return "";
	}

	public static String convertTimeClient2Sever(String timeClient) {
		// The client text holds only a day, so the result is midnight of that day in the default
		// time zone, followed by that zone's numeric offset.
		SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
		SimpleDateFormat parseDate = new SimpleDateFormat("dd/MM/yyyy");
		try {
			Date myDate = parseDate.parse(timeClient);
			return formatDate.format(myDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String convertTimeSever2Client(String time) {
		// This pattern has no zone. parse(String) reads from the start of the text and stops once
		// the pattern is matched, so a trailing offset or fraction is ignored and the time is read
		// as local.
		SimpleDateFormat parseDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
		try {
			Date myDate = parseDate.parse(time);
			return formatDate.format(myDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String formatTimeFromTotalMinInDay(Context context, int totalMinInDay) {
		// Example: 810 gives hour 13 and min 30, which formats as "1:30 PM" before the marker is
		// replaced by the localized string. Values of 1440 or more roll into the next day because
		// Calendar is lenient by default.
		int hour = totalMinInDay / 60;
		int min = totalMinInDay % 60;
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, min);
		String date = DateFormat.format("h:mm a", cal).toString();
		// Only the uppercase markers "AM" and "PM" are swapped. Any other marker text passes
		// through unchanged.
		if (date.contains("PM")) {
			date = date.replaceAll("PM", context.getString(R.string.time_pm));
		}
		if (date.contains("AM")) {
			date = date.replaceAll("AM", context.getString(R.string.time_am));
		}
		return date;
	}

	/**
	 * Returns null when the text doesn't match the pattern, and str2Calendaer then passes that on
	 * as a null Calendar.
	 */
	public static Date stringToDate(String dateStr, String format) {
		SimpleDateFormat simple = new SimpleDateFormat(format);
		Date date = null;
		try {
			date = simple.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;

	}

	public static Calendar dateToCalendar(Date date) {
		if (date == null)
			return null;
		Calendar ca  = Calendar.getInstance();;
		ca.setTime(date);
		return ca;
	}

	public static Calendar str2Calendaer(String date, String format) {
		return dateToCalendar(stringToDate(date, format));
	}

	public static Calendar strStamp2Calendar(String timeStamp) {
		Calendar cal = Calendar.getInstance();
		// Long.parseLong throws NumberFormatException for non-numeric text, and nothing catches it
		// here.
		cal.setTimeInMillis(Long.parseLong(timeStamp));
		return cal;
	}

}
