/*
 * Formats dates, epoch timestamps and durations for display. SimpleDateFormat writes the
 * timestamps in the device's default zone. Two methods switch to a day-first numeric pattern when
 * the saved KEY_LANGUAGE preference is "vi". A duration given as fractional hours becomes one of
 * three localized resource strings.
 */
package com.obsavio.iwater.utils.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.obsavio.iwater.R;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Shows the input in a toast before parsing. If parsing fails, the stack trace is printed and
     * an empty string is returned.
     */
    public static String getTimeFollowLocal(String time) {
        Toast.makeText(KIOTApplication.getAppContext(), "GMT + 0" + time, Toast.LENGTH_SHORT).show();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyy", Locale.getDefault());
        // The input is read as UTC. localFormat keeps the device's default zone, so the output is
        // shifted to local time.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
        SimpleDateFormat localFormat = new SimpleDateFormat("dd-MM-yyy");
        String localTime = "";
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
            localTime = localFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return localTime;
    }

    /**
     * Splits fractional hours into whole hours and minutes, truncating both. "1.5" gives 1 and 30
     * and the hours-and-minutes string, "2" gives the hours-only string, and "0.25" gives the
     * 15-minute string. Float.parseFloat throws NumberFormatException on text that is not a
     * number.
     */
    public static String convertStrToTime(Context context, String hours) {
        float floatHours = Float.parseFloat(hours);
        int houser = (int) floatHours;
        int minu = (int) ((floatHours - houser) * 60);
        if (houser != 0) {
            if (minu != 0) {
                return context.getString(R.string.str_iheater_dashboard_total_time_heater_unit,
                        houser, minu);
            } else {
                return context.getString(R.string.str_hour, houser);
            }
        } else {
            return context.getString(R.string.str_iheater_dashboard_total_mins_heater_unit, minu);
        }
    }

    /**
     * dateTime is in seconds since the epoch and is multiplied by 1000 to get milliseconds. The
     * pattern puts a line break between the time and the date. When no preference is saved, the
     * language falls back to the device language.
     */
    public static String getTimeShow(long dateTime) {
        PreferencesHelperImpl preferencesHelper = new PreferencesHelperImpl();
        SharedPreferences sharedPreferences = preferencesHelper.getSharedPreferences();
        String language = sharedPreferences.getString("KEY_LANGUAGE",
                Locale.getDefault().getLanguage());
        DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss \n MMM dd, yyyy");
        if (language.equals("vi")) {
            simpleDateFormat = new SimpleDateFormat("HH:mm:ss \n dd/MM/yyyy");
        }
        Date date = new Date(dateTime * 1000L);
        return simpleDateFormat.format(date);
    }

    /**
     * Formats a millisecond timestamp with the caller's pattern in the default zone.
     */
    public static String formatDate(long milliseconds, String dateFormat) {
        Date date = new Date(milliseconds);
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(date);
    }

    /**
     * Takes seconds as text and first drops anything from the first dot onward, so "1500.75" is
     * read as 1500. Text that is still not a whole number makes Long.parseLong throw
     * NumberFormatException.
     */
    public static String getTimeShowWaterStatic(String dateTime) {
        if (dateTime.contains("."))
            dateTime = dateTime.substring(0, dateTime.indexOf("."));

        PreferencesHelperImpl preferencesHelper = new PreferencesHelperImpl();
        SharedPreferences sharedPreferences = preferencesHelper.getSharedPreferences();
        String language = sharedPreferences.getString("KEY_LANGUAGE",
                Locale.getDefault().getLanguage());
        DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm MMM dd, yyyy");
        if (language.equals("vi")) {
            simpleDateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy");
        }
        return simpleDateFormat.format(new Date(Long.parseLong(dateTime) * 1000L));
    }
}
