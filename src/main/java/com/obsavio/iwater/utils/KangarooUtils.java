/*
 * Static helpers for an app that talks to water heater, water purifier and freezer devices: topic
 * strings, localized status and error texts, and a weekly heating schedule. Schedule repeat types
 * are 0–6 for Monday to Sunday, 7 for one time and 8 for every day. parseSchedule turns a Base64
 * block of 8-byte UTC records into local-time ScheduleModel items, merges back-to-back items and
 * rebuilds the Alarm rows to match. genReUpdateScheduleToDevice runs the other way: it moves local
 * minutes back to UTC, splits items that cross midnight and packs them with a checksum into a
 * ReControlDevice. Time-zone work always uses the default zone's raw offset, and "now" always
 * comes from Calendar.getInstance().
 */
package com.obsavio.iwater.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Base64;

import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.compare.ScheduleModelDateCompare;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.models.devicemodels.Filter;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.models.requestDevice.ReControlDevice;
import com.obsavio.iwater.models.responseDevice.ResSchedule;
import com.obsavio.iwater.provider.Alarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

public class KangarooUtils {
    public static final String FORMAT_DATE_CLIENT = "dd/MM/yyyy";
    public static final String FORMAT_DATE_SV = "yyyy-MM-dd'T'HH:mm:ssZZZ";
    public static final String KEY_MSG_BROADCAST_FIND_DEVICE = "RQIP";
    /**
     * Tags status-information messages coming from the server.
     */
    public static final String MSG_TYPE_INFOR = "SHW"; // dinh danh thong tin tu SV
    public static final String MSG_TYPE_SCHEDULE = "RSCH";
    public static final String MSG_TYPE_SCHEDULE_UPDATE = "SCHD";
    public static final String MSG_TYPE_DATA = "RDAT";
    /**
     * Shares the value "SCHD" with MSG_TYPE_SCHEDULE_UPDATE; convertToJson stamps this one on
     * outgoing schedule payloads.
     */
    public static final String MSG_TYPE_CONTROL = "SCHD";
    public static final String MSG_TYPE_ORDER = "ORDER";
    public static final String KEY_STATUS_SUCCESS = "OK";
    public static final String KEY_RUNNING = "1";
    public static final String STATE_OFF = "1";
    public static final String STATE_ALWAY_ON = "2";
    public static final String STATE_PERMANENT = "3";
    /**
     * convertToJson sets the literal state "4", the same value as this constant.
     */
    public static final String STATE_SCHEDULE = "4";
    public static final String UNKNOW = "65535";
    public static final String WATER_SENSOR_ERROR = "65534";

    public static final String KEY_DEVICE_CURRENT_ON = "ON";
    public static final String KEY_DEVICE_CURRENT_OFF = "OFF";

    public static final long IWATER_ANIMATION_DRUCATION = 3000;
    private static final String TAG = "KangarooUtils";
    public static String IHEATER = "iheater";
    public static String IWATER = "iwater";
    public static String IWATER_ORDERS_FILTER = "iwater/orders";
    public static String IFREEZER = "ifreezer";

    public static String ZERO = "0";

    public static final int OFFLINE_TOTAL_SECONDS_UPDATE_DATA_OF_DEVICE = 15;

    public static final String MSG_TYPE_CHANGE_FILTER = "FRST";
    public static final String MSG_TYPE_CHANGEPASS = "PSCD";
    public static final String MSG_TYPE_MODEL = "MODEL";

    public static final String MSG_TYPE_SCHEDULE_LIST = "RSPS";

    public static final String RESPONSE_SETUP = "RSPC";

    public static final int UPDATE_PERCENT = 4;

    public static final int ERROR = 9;

    public static final int UPDATE_DEVICES = 1;
    public static final int ADD_DEVICES = 2;
    public static final int SCAN_DONE = 3;

    public static final int DEVICES_IS_PASS_DEFAULT = 1;
    public static final int DEVICES_UN_PASS_DEFAULT = 0;

    public static final int PASS_WRONG = 5;
    public static final int OPEN_CONNECT_DEVICE_SUCCESS = 6;
    public static final int SEND_PASS_DEVICE_SUCCESS = 48;
    public static final int SEND_PASS_DEFAULT_FAIL = 7;
    public static final int OPEN_CONNECT_DEVICE_FAIL = 8;

    /**
     * Milliseconds, so 15 seconds.
     */
    public static int DEVICE_TIME_OUT = 15 * 1000;

    public static String DEVICE_PASS_DEFAULT = "admin", DEVICE_UN_CONNECT_WIFI = "unConnectedWifi", DEVICE_CONNECT_WIFI = "connectedWifi";

    /**
     * True when the id contains "iheater", "iwater" or "ifreezer" anywhere in it, not only as a
     * prefix; a null id throws.
     */
    public static boolean detectDevice(String strDeviceId) {
        return strDeviceId.contains(IHEATER) || strDeviceId.contains(IWATER) || strDeviceId.contains(IFREEZER);
    }

    public static String getTopicIheater(String deviceId) {
        return IHEATER + "/" + deviceId;
    }

    public static String getIdDevice(String topic) {
        // Removes every "iheater/" and "iwater/" occurrence; an "ifreezer/" prefix stays in the
        // result.
        return topic.replace(IHEATER + "/", "").replace(IWATER + "/", "");
    }

    public static String getTopicIWater(String deviceId) {
        return IWATER + "/" + deviceId;
    }

    /**
     * get topic publish of the topic subscriber
     *
     * @param topicSub
     * @return a new topic
     */
    public static String getTopicPublish(String topicSub) {
        //heater topic acts as both publisher and SUBSCRIBER
        if (!topicSub.contains(KIOTApplication.getAppContext().getString(R.string.id_heater)) && !topicSub.contains(KIOTApplication.getAppContext().getString(R.string.id_water)))
            return "sub/" + topicSub;
        else
            return topicSub + "/sub";
    }

    /**
     * get topic subscriber of the topic publish
     *
     * @param topicPub
     * @return a new topic
     */
    public static String getTopicSub(String topicPub) {
        //heater topic acts as both publisher and SUBSCRIBER
        return topicPub.contains(KIOTApplication.getAppContext().getString(R.string.id_heater)) || topicPub.contains(KIOTApplication.getAppContext().getString(R.string.id_water)) ? topicPub : "show/" + topicPub;
    }

    public static String getTopicOriginIWater(String topic) {
        return topic.replace(IWATER + "/", "");
    }

    public static String getIHeaterStatus(Context context, String status) {
        Resources resources = LanguageUtil.currentResources(context);
        // Any status other than the three colours, null included, falls through to "??".
        if ("BLUE".equals(status)) {
            return resources.getString(R.string.history_water_status_bule);
        } else if ("YELLOW".equals(status)) {
            return resources.getString(R.string.str_corrupt);
        } else if ("RED".equals(status)) {
            return resources.getString(R.string.history_water_status_red);
        }
        return "??";
    }

    public static String getFreezerStatus(Context context, String status) {
        Resources resources = LanguageUtil.currentResources(context);
        // Same colour-to-text mapping as getIHeaterStatus, with the same "??" fallback.
        if ("BLUE".equals(status)) {
            return resources.getString(R.string.history_water_status_bule);
        } else if ("YELLOW".equals(status)) {
            return resources.getString(R.string.str_corrupt);
        } else if ("RED".equals(status)) {
            return resources.getString(R.string.history_water_status_red);
        }
        return "??";
    }

    public static String getFiltersStatus(Context context, ArrayList<Filter> filters) {
        // A null or empty list returns "??" before any resources are loaded.
        if (filters == null || filters.isEmpty()) return "??";
        Resources resources = LanguageUtil.currentResources(context);
        // The minimum starts at 100, so a filter only lowers it when its percent is below 100. For
        // example, filters at 35 and 18 give 18, which falls in the "should change" band.
        Double min = 100.0D;
        for (Filter filter : filters) {
            Double current = filter.getPercent();
            if (current < min) {
                min = current;
            }
        }
        // Bands: 0 or less is bad, above 0 up to 20 should be changed, above 20 is good.
        if (min <= 0.0D) {
            return resources.getString(R.string.str_iwater_dashboard_control_filters_status_suggest_bad);
        } else if (min <= 20.0D) {
            return resources.getString(R.string.str_iwater_dashboard_control_filters_status_suggest_should_change);
        } else {
            return resources.getString(R.string.str_iwater_dashboard_control_filters_status_suggest_good);
        }
    }

    public static ArrayList<ScheduleModel> parseSchedule(ResSchedule resSchedule_) {
        ArrayList<ScheduleModel> resultModel = new ArrayList<>();
        ArrayList<ScheduleModel> list = new ArrayList<>();
        ScheduleModel scheduleModel = new ScheduleModel();

        // The payload is a run of 8-byte records: repeat type, start minute, end minute and
        // expected temperature, two bytes each, all in UTC.
        byte[] arrayData = Base64.decode(resSchedule_.getDAT(), Base64.DEFAULT);


        // count restarts at every multiple of 8, so count 0, 2, 4 and 6 mark the first byte of
        // each two-byte field inside a record.
        for (int i = 0, count = 0; i < arrayData.length; i++) {
            if (i % 8 == 0) {
                scheduleModel = new ScheduleModel();
                count = 0;
            }
            if (count == 0) { // lay repeat type
                // The field's two bytes are passed behind two zero bytes, with byte i+1 ahead of
                // byte i.
                scheduleModel.setRepeat_type(CommonUtils.byArray2Float(new byte[]{0, 0, arrayData[i + 1], arrayData[i]}));
            }
            if (count == 2) { // lay start times o dang UTC
                scheduleModel.setStart_time_m(CommonUtils.byArray2Float(new byte[]{0, 0, arrayData[i + 1], arrayData[i]}));
            }
            if (count == 4) {  // lay end times o dang UTC
                scheduleModel.setEnd_time_m(CommonUtils.byArray2Float(new byte[]{0, 0, arrayData[i + 1], arrayData[i]}));
            }
            if (count == 6) {  // lay expected temp
                scheduleModel.setExpected_temp(CommonUtils.byArray2Float(new byte[]{0, 0, arrayData[i + 1], arrayData[i]}));
            }
            count++;
            // A record is kept only once all eight of its bytes have been read, so trailing bytes
            // that do not complete a record add nothing to the list.
            if (count == 8) {
                // add model vào list de tinh toan
                list.add(scheduleModel);
            }
        }
        ContentResolver cr = KIOTApplication.getAppContext().getContentResolver();
        // Every stored alarm is cleared first, so the Alarm table ends up holding only what this
        // schedule produces.
        Alarm.deleteAllAlarm(cr);

        //utc zone  -> current zone
        for (ScheduleModel model : list) {
            int type = model.getRepeat_type();
            int startTime = model.getStart_time_m(), endTime = model.getEnd_time_m();
            // convertToTime can give an hour of 24 or more, or a negative hour or minute, when the
            // offset moves the time past either end of the local day.
            int[] startTimeArr = convertToTime(startTime), endTimeArr = convertToTime(endTime);
            int startH = 0, endH = 0;
            startH = startTimeArr[0];
            endH = endTimeArr[0];
            // Past local midnight: the day moves one later (Sunday 6 wraps to Monday 0), and types
            // 7 and 8 are not shifted. For example, at UTC+7 a start of 1200 UTC minutes gives
            // hour 27, so the item becomes 03:00 on the next day.
            if (startTimeArr[0] >= 24) {
                if (type < 6) type += 1;
                else if (type == 6) type = 0;
                startH = startTimeArr[0] - 24;
                endH = endTimeArr[0] - 24;
            } else if (startTimeArr[0] * 60 + startTimeArr[1] < 0) {
                if (type > 0 && type < 7) type -= 1;
                else if (type == 0) type = 6;
                // The end hour moves by the same 24 as the start, so an item keeps its length and
                // stays on a single day.
                startH = startTimeArr[0] + 24;
                endH = endTimeArr[0] + 24;
            }
            model.setStart_time_m(startH * 60 + startTimeArr[1]);
            model.setEnd_time_m(endH * 60 + endTimeArr[1]);
            model.setRepeat_type(type);
            resultModel.add(model);
        }

        // Sorting puts items that touch each other next to each other, which the merge loop below
        // relies on.
        Collections.sort(resultModel, new ScheduleModelDateCompare());

        // i advances only when no merge happens, so a chain such as 08:00–09:00, 09:00–10:00,
        // 10:00–11:00 with equal day and temperature folds into one 08:00–11:00 item.
        for (int i = 0; i < resultModel.size() - 1; ) {
            int type1 = resultModel.get(i).getRepeat_type(), type2 = resultModel.get(i + 1).getRepeat_type();
            if (type1 == type2
                    && resultModel.get(i).getExpected_temp() == resultModel.get(i + 1).getExpected_temp()
                    && resultModel.get(i).getEnd_time_m() == resultModel.get(i + 1).getStart_time_m()) {
                resultModel.get(i).setEnd_time_m(resultModel.get(i + 1).getEnd_time_m());
                Alarm.deleteAllAlarm(KIOTApplication.getAppContext().getContentResolver());
                resultModel.remove(i + 1);
            } else {
                i++;
            }
        }

        for (int i = 0; i < resultModel.size(); i++) {
            // Adds one minute to the end, the inverse of the "endTime - 1" written by
            // genReUpdateScheduleToDevice, so a device end of 599 shows as 600 (10:00).
            resultModel.get(i).setEnd_time_m(resultModel.get(i).getEnd_time_m() + 1);
            Alarm alarm = new Alarm();
            // Splits the minute of day into hour and minute, for example 1290 into 21 and
            // 1290−1260 = 30.
            alarm.hour = resultModel.get(i).getStart_time_m() / 60;
            alarm.minutes = resultModel.get(i).getStart_time_m() - alarm.hour * 60;
            alarm.hourend = resultModel.get(i).getEnd_time_m() / 60;
            alarm.minutesend = resultModel.get(i).getEnd_time_m() - alarm.hourend * 60;
            alarm.temp = resultModel.get(i).getExpected_temp();
            // Repeat types 0–5 (Monday to Saturday) map to day numbers 2–7, and type 6 (Sunday)
            // maps to 1, the same numbering Calendar uses. Type 7 clears the days, type 8 sets all
            // seven, and any other value leaves them untouched.
            switch (resultModel.get(i).getRepeat_type()) {
                case 0: //thu 2
                    alarm.daysOfWeek.setDaysOfWeek(true, 2);
                    break;
                case 1: //thu 3
                    alarm.daysOfWeek.setDaysOfWeek(true, 3);
                    break;
                case 2: //thu 4
                    alarm.daysOfWeek.setDaysOfWeek(true, 4);
                    break;
                case 3://thu 5
                    alarm.daysOfWeek.setDaysOfWeek(true, 5);
                    break;
                case 4: //thu 6
                    alarm.daysOfWeek.setDaysOfWeek(true, 6);
                    break;
                case 5: //thu 7
                    alarm.daysOfWeek.setDaysOfWeek(true, 7);
                    break;
                case 6:
                    alarm.daysOfWeek.setDaysOfWeek(true, 1); //thu CN
                    break;
                case 7:
                    alarm.daysOfWeek.setDaysOfWeek(false, 0);
                    break;
                case 8:
                    alarm.daysOfWeek.setDaysOfWeek(true, 1, 2, 3, 4, 5, 6, 7);
                    break;
                default:
                    break;
            }
            alarm.enabled = true;
            // An alarm is inserted, and its id written back to the model, only when checkExist
            // returns −1; otherwise the model's id stays unset.
            if (Alarm.checkExist(cr, alarm) == -1) {
                alarm.enabled = true;
                long id = Alarm.addAlarmId(cr, alarm);
                resultModel.get(i).setId(id);
            }
        }
        return resultModel;
    }

    public static ArrayList<ScheduleModel> createSchedule(String tempExpected, int startM, int endM, ArrayList<String> dayRepeat) {
        // Builds models in local minutes from the editor's choices; both tempExpected and each day
        // entry must parse as integers or NumberFormatException is thrown.
        ArrayList<ScheduleModel> res = new ArrayList<>();
        // Exactly seven selected days collapse into one every-day (type 8) model; an empty day
        // list returns an empty result.
        if (dayRepeat.size() == 7) { //repeat all week
            ScheduleModel scheduleModel = new ScheduleModel();
            scheduleModel.setStart_time_m(startM);
            scheduleModel.setEnd_time_m(endM);
            scheduleModel.setRepeat_type(8);
            scheduleModel.setExpected_temp(Integer.parseInt(tempExpected));
            res.add(scheduleModel);
        } else {
            for (String d : dayRepeat) {
                ScheduleModel scheduleModel = new ScheduleModel();
                scheduleModel.setStart_time_m(startM);
                scheduleModel.setEnd_time_m(endM);
                scheduleModel.setRepeat_type(Integer.parseInt(d));
                scheduleModel.setExpected_temp(Integer.parseInt(tempExpected));
                res.add(scheduleModel);
            }
        }
        return res;
    }

    public static boolean scheduleIsDuplicate(int idItem, int startOfNewItem, int endOfNewItem, ArrayList<String> typeDayInWeekNewItem, ArrayList<ScheduleModel> listSchedule) {
        ArrayList<String> typeDayInWeekNewItemTmp = new ArrayList<>();
        // With no days chosen, the check runs against the day a one-time item would fall on:
        // today, or tomorrow if both ends are already past.
        if (typeDayInWeekNewItem.size() == 0) {
            String sche = genDayScheduleOnTime(startOfNewItem, endOfNewItem);
            typeDayInWeekNewItemTmp.add(sche);
            typeDayInWeekNewItem = typeDayInWeekNewItemTmp;
        }
        for (String item : typeDayInWeekNewItem) {
            for (int i = 0; i < listSchedule.size(); i++) {
                // idItem is the index of the item being edited, so it is never compared with
                // itself.
                if (i == idItem) continue;
                ScheduleModel sheduleItem = listSchedule.get(i);
                // Only existing items on the same day or repeating every day (type 8) can clash.
                if (Integer.parseInt(item) == sheduleItem.getRepeat_type() || sheduleItem.getRepeat_type() == 8) {
                    // The four tests catch an existing start strictly inside the new range, an
                    // existing end strictly inside it, the new range strictly inside an existing
                    // one, and an identical range. For example, new 480–600 against existing
                    // 540–660 clashes on the first test, while ranges that only touch (600 against
                    // 600) pass every test.
                    if (startOfNewItem < sheduleItem.getStart_time_m() && sheduleItem.getStart_time_m() < endOfNewItem) {
                        return true;
                    }
                    if (startOfNewItem < sheduleItem.getEnd_time_m() && sheduleItem.getEnd_time_m() < endOfNewItem) {
                        return true;
                    }

                    if (sheduleItem.getStart_time_m() < startOfNewItem && endOfNewItem < sheduleItem.getEnd_time_m()) {
                        return true;
                    }
                    if (startOfNewItem == sheduleItem.getStart_time_m() && endOfNewItem == sheduleItem.getEnd_time_m()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String genDayScheduleOnTime(int startOfItem, int endOfItem) {
        Calendar currentDate = Calendar.getInstance(); //Get the current date
        // Minutes since local midnight, for example 14:00 is 840.
        int HOUR_OF_DAY = currentDate.get(Calendar.HOUR_OF_DAY), MINUTE = currentDate.get(Calendar.MINUTE), currentTime = HOUR_OF_DAY * 60 + MINUTE;
        int dayOfWeekCurrent = currentDate.get(Calendar.DAY_OF_WEEK);
        // Only when both start and end are already before now does the item move to tomorrow; at
        // 840, an item 480–600 moves, while 480–900 stays today.
        if (startOfItem < currentTime && endOfItem < currentTime) {//Hôm đó đã qua
            dayOfWeekCurrent = dayOfWeekCurrent + 1;
        }
        // Calendar numbers Saturday as 7, so one day later becomes 8 and wraps to Sunday's 1.
        if (dayOfWeekCurrent == 8) {
            dayOfWeekCurrent = 1;
        }
        return String.valueOf(convertDayOfWeekToTypeRepeatSchedule(dayOfWeekCurrent));
    }

    public static int[] convertToTime(int minutes) {
        // Adds the default zone's raw offset, which does not include daylight saving, and splits
        // the result with truncating integer division. Hours above 23 and negative hour or minute
        // values are therefore possible, and parseSchedule handles them.
        int millisecond = minutes * 60 * 1000, rowOffset = TimeZone.getDefault().getRawOffset();
        millisecond += rowOffset;
        int hour = millisecond / (1000 * 60 * 60), minute = millisecond % (1000 * 60 * 60) / (1000 * 60);
        return new int[]{hour, minute};
    }

    public static String genDayInWeekFromType(Context context, int type) {
        Resources resources = LanguageUtil.currentResources(context);
        // The resource array needs at least eight entries, because the first entry is dropped and
        // indices up to 6 are read.
        String[] listDays = resources.getStringArray(R.array.dayInWeek);
        ArrayList<String> listDays_ = new ArrayList<>(Arrays.asList(listDays));
        listDays_.remove(0);
        // Types 0–5 read indices 1–6 of the trimmed list, type 6 reads index 0, and types 7 and 8
        // use their own strings; anything else returns an empty string.
        switch (type) {
            case 0:
                return listDays_.get(1);
            case 1:
                return listDays_.get(2);
            case 2:
                return listDays_.get(3);
            case 3:
                return listDays_.get(4);
            case 4:
                return listDays_.get(5);
            case 5:
                return listDays_.get(6);
            case 6:
                return listDays_.get(0);
            case 7:
                return resources.getString(R.string.str_only_firt);
            case 8:
                return resources.getString(R.string.str_daily);
            default:
                return "";
        }
    }

    public static ScheduleModel getNearestSchedule(ArrayList<ScheduleModel> list) {
        // Fills in each item's minutes-until-start before comparing. The list must not be empty,
        // since get(0) throws otherwise.
        updasteTotalTimeFromCurrentToStartTime(list);
        ScheduleModel nearest = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            ScheduleModel current = list.get(i);
            // Strict less-than, so on a tie the earlier item in the list wins. Items running right
            // now carry negative values and so always beat upcoming ones.
            if (current.getTime() < nearest.getTime()) {
                nearest = current;
            }
        }
        return nearest;
    }

    private static void updasteTotalTimeFromCurrentToStartTime(ArrayList<ScheduleModel> list) {
        Calendar currentDate = Calendar.getInstance(); //Get the current date
        // curTime is the number of minutes since local midnight.
        int startM = -1, dayOfWeek_ = currentDate.get(Calendar.DAY_OF_WEEK), hour_ = currentDate.get(Calendar.HOUR_OF_DAY), min_ = currentDate.get(Calendar.MINUTE), curTime = hour_ * 60 + min_;
        // Day of week return 1 - sunday; 2 - monday;....7 - Saturday
        dayOfWeek_ = convertDayOfWeekToTypeRepeatSchedule(dayOfWeek_); //0 - 6
        for (int i = 0; i < list.size(); i++) {
            ScheduleModel current = list.get(i);
            int dayOfWeek = current.getRepeat_type();
            // One-time and every-day items are first resolved to a concrete weekday, today or
            // tomorrow, by genDayScheduleOnTime.
            if (8 == dayOfWeek || dayOfWeek == 7) { // repeat all week OR one time To Day
                dayOfWeek = Integer.parseInt(genDayScheduleOnTime(current.getStart_time_m(), current.getEnd_time_m()));
            }

            // An item running now (strictly between start and end today) stores start minus now, a
            // negative number.
            if (dayOfWeek_ == dayOfWeek && curTime > current.getStart_time_m() && curTime < current.getEnd_time_m()) {
                current.setTime(current.getStart_time_m() - curTime);
                continue;
            } else if (dayOfWeek > dayOfWeek_ || (dayOfWeek == dayOfWeek_ && current.getStart_time_m() >= curTime)) {
                startM = ((dayOfWeek - dayOfWeek_) * TOTAL_MINIS_IN_DAY) + current.getStart_time_m();
            } else { // dayOfweek < dayOfWeek_
                int distance = (dayOfWeek_ - dayOfWeek);
                startM = ((7 - distance) * TOTAL_MINIS_IN_DAY) + current.getStart_time_m();
            }
            startM -= curTime;
            current.setTime(startM);
        }
    }

    public static ReControlDevice genReUpdateScheduleToDevice(ArrayList<ScheduleModel> listSchedule) {
        ArrayList<ScheduleModel> listScheRes = new ArrayList<>();

        for (int i = 0; i < listSchedule.size(); i++) {
            int type = listSchedule.get(i).getRepeat_type(), startTime = listSchedule.get(i).getStart_time_m(), endTime = listSchedule.get(i).getEnd_time_m(), expectedTemp = listSchedule.get(i).getExpected_temp()
            ;
            // Both ends move from local to UTC minutes and may come out negative or at 1440 and
            // above.
            startTime = convertTimeToUTM(startTime);
            endTime = convertTimeToUTM(endTime);
            // The whole item lies on the previous UTC day. At UTC+7, local 300–420 becomes −120
            // and 0, which is sent as 1320–1439 on the previous day; types 7 and 8 keep their
            // type.
            if (startTime < 0 && endTime <= 0) { // neu startTime < 0 && endTime <= 0  thi cong them 24h
                if (type > 0 && type < 7) type -= 1;
                else if (type == 0) type = 6;
                startTime += TOTAL_MINIS_IN_DAY;
                endTime += TOTAL_MINIS_IN_DAY;

                ScheduleModel scheduleModel = new ScheduleModel(1, type, startTime, endTime - 1, expectedTemp);
                listScheRes.add(scheduleModel);
            } else if (startTime < 0 && endTime > 0) {
                //Don hai day
                ScheduleModel sche = new ScheduleModel(1, type, 0, endTime - 1, expectedTemp);
                listScheRes.add(sche);
                // previous day
                if (type > 0 && type < 7) type -= 1;
                else if (type == 0) type = 6;
                startTime += TOTAL_MINIS_IN_DAY;
                sche = new ScheduleModel(2, type, startTime, TOTAL_MINIS_IN_DAY, expectedTemp);
                listScheRes.add(sche);
            } else if (startTime >= 0 && startTime < TOTAL_MINIS_IN_DAY && endTime > 0) {
                ScheduleModel scheduleModel = new ScheduleModel(-1, type, startTime, endTime - 1, expectedTemp);
                listScheRes.add(scheduleModel);
            } else if (startTime >= TOTAL_MINIS_IN_DAY) {
                if (type < 6) type += 1;
                else if (type == 6) type = 0;
                startTime -= TOTAL_MINIS_IN_DAY;
                endTime -= TOTAL_MINIS_IN_DAY;
                ScheduleModel scheduleModel = new ScheduleModel(1, type, startTime, endTime - 1, expectedTemp);
                listScheRes.add(scheduleModel);
            }
        }
        return convertToJson(listScheRes);
    }

    private static int convertTimeToUTM(int minute) {
        // The inverse of convertToTime: subtracts the raw offset and returns whole minutes, for
        // example 360 at UTC+7 gives −60.
        int millisecond = minute * 60 * 1000, rowOffset = TimeZone.getDefault().getRawOffset();
        millisecond = millisecond - rowOffset;
        return millisecond / (1000 * 60);
    }

    private static ReControlDevice convertToJson(ArrayList<ScheduleModel> list) {
        int sum = 0;
        byte[] mByte = new byte[0];
        // Each model adds four two-byte fields in the same order parseSchedule reads them, so n
        // models give 8n bytes.
        for (int i = 0; i < list.size(); i++) {
            byte[] itByte = CommonUtils.int2ByteArray2(list.get(i).getRepeat_type());
            mByte = CommonUtils.concat(mByte, itByte);
            // The checksum is the plain sum of every emitted byte taken as unsigned (0–255),
            // covering all four fields of every record.
            sum += (itByte[0] & 0xFF) + (itByte[1] & 0xFF);

            itByte = CommonUtils.int2ByteArray2(list.get(i).getStart_time_m());
            mByte = CommonUtils.concat(mByte, itByte);
            sum += (itByte[0] & 0xFF) + (itByte[1] & 0xFF);

            itByte = CommonUtils.int2ByteArray2(list.get(i).getEnd_time_m());
            mByte = CommonUtils.concat(mByte, itByte);
            sum += (itByte[0] & 0xFF) + (itByte[1] & 0xFF);

            itByte = CommonUtils.int2ByteArray2(list.get(i).getExpected_temp());
            mByte = CommonUtils.concat(mByte, itByte);
            sum += (itByte[0] & 0xFF) + (itByte[1] & 0xFF);
        }
        // The integer sum goes through int2ByteArray and reserverByte before encoding, so its byte
        // order follows those helpers.
        String chsum = EncryptUtil.encode(CommonUtils.reserverByte(CommonUtils.int2ByteArray(sum)));
        String dat = EncryptUtil.encode(mByte);
        ReControlDevice reControlDevice = new ReControlDevice();
        reControlDevice.setChsum(chsum);
        reControlDevice.setDAT(dat);
        reControlDevice.setType(KangarooUtils.MSG_TYPE_CONTROL);
        reControlDevice.setState("4");
        return reControlDevice;
    }

    public static String getIWaterStatus(Context context, String status) {
        Resources resources = LanguageUtil.currentResources(context);
        // Only the exact strings "ON" and "OFF" match; anything else gives an empty string.
        if (KEY_DEVICE_CURRENT_ON.equals(status)) {
            return resources.getString(R.string.history_water_status_on);
        } else if (KEY_DEVICE_CURRENT_OFF.equals(status)) {
            return resources.getString(R.string.history_water_status_off);
        }
        return "";
    }

    public static String iwaterSuggestPurified(Context context, String status) {
        // BLUE: Drinkable Purified water
        // YELLOW: Corrected Purified water
        // RED: Non-Drinkable UnPurified water
        Resources resources = LanguageUtil.currentResources(context);
        // Switching on a String calls hashCode, so a null status throws NullPointerException
        // instead of returning "??".
        switch (status) {
            case "BLUE":
            case "YELLOW":
                return resources.getString(R.string.str_iwater_dashboard_control_suggest_usage_drinkable);
            case "RED":
                return resources.getString(R.string.str_iwater_dashboard_control_suggest_usage_cannot_drink);
            default:
                return "??";
        }
    }

    /**
     * BLUE and YELLOW count as drinkable; any other non-null value does not, and null throws just
     * as in iwaterSuggestPurified.
     */
    public static boolean isDrinkAble(String status) {
        switch (status) {
            case "BLUE":
            case "YELLOW":
                return true;
            default:
                return false;
        }
    }

    public static String updateStatistics(String value) {
        // Null or empty input comes back as it is; any other text must parse as a double.
        if (!TextUtils.isEmpty(value)) {
            Double val = Double.parseDouble(value);
            // Values are divided down and rounded up to two decimals: "1234567" becomes 1.24M and
            // "1500" becomes 1.5K, while values under 1000 keep their original text.
            if (val >= 1000000) {// 1M
                value = (Math.ceil(val / 1000000 * 100) / 100) + "M";
            } else if (val >= 1000) { // 1K
                value = (Math.ceil(val / 1000 * 100) / 100) + "K";
            }
        }
        return value;
    }

    /**
     * Each error constant is one bit of the purifier's error word; bits 32, 64 and 128 have no
     * constant here and are ignored.
     */
    private static final int IWATER_ERROR_SENSOR_LOST = 1;// Sensor lost
    private static final int IWATER_ERROR_GSM_LOST = 2;// GSM lost
    private static final int IWATER_ERROR_WATER_LEAK = 4;// Water Leak
    private static final int IWATER_ERROR_PUMP_LONG_RUN = 8;// Pump runs too long
    private static final int IWATER_ERROR_DRINK_LONG_OPEN_2L = 16;// Drink long run 2 liters not stop
    private static final int IWATER_ERROR_PUMP_RUN_NO_WATER_IN = 256;// Pump run no water
    private static final int IWATER_ERROR_WATER_TANK_EMPTY = 512;// Water tank empty
    private static final int IWATER_ERROR_TDS_IN_TOO_HIGH = 1024;// TDS in too high
    private static final int IWATER_ERROR_TDS_OUT_TOO_HIGH = 2048;// TDS out too high
    private static final int IWATER_ERROR_NEED_TO_CHANGE_FILTER = 4096;// Filter needs changing
    private static final int IWATER_ERROR_FLOWRATE_IN = 8192;// Flowrate in not enough
    private static final int IWATER_ERROR_FLOWRATE_OUT = 16384;// Flowrate out not enough
    private static final int IWATER_ERROR_TDS_IN = 32768;// TDS in 0
    private static final int IWATER_ERROR_TEMP_OUT = 65536;// TEMP out 0
    private static final int IWATER_ERROR_FILTER_PUMP_FAULT = 131072;// FILTER PUMP FAULT
    private static final int IWATER_ERROR_DRINK_PUMP_FAULT = 262144;// DRINK PUMP FAULT

    public static String getErrorIWater(Context context, int err) {
        String error = "";
        Resources resources = LanguageUtil.currentResources(context);
        // Every set bit adds a newline and its message, for example 516 (4 | 512) lists the water
        // leak and then the empty tank.
        if ((IWATER_ERROR_SENSOR_LOST & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_sensor_lost);
        }
        if ((IWATER_ERROR_GSM_LOST & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_gsm_lost);
        }
        if ((IWATER_ERROR_WATER_LEAK & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_water_leak);
        }
        if ((IWATER_ERROR_PUMP_LONG_RUN & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_pump_long_run);
        }
        if ((IWATER_ERROR_DRINK_LONG_OPEN_2L & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_drink_long_open_2l);
        }
        if ((IWATER_ERROR_PUMP_RUN_NO_WATER_IN & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_pump_run_no_water_in);
        }
        if ((IWATER_ERROR_WATER_TANK_EMPTY & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_water_tank_empty);
        }
        if ((IWATER_ERROR_TDS_IN_TOO_HIGH & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_tds_in_too_high);
        }
        if ((IWATER_ERROR_TDS_OUT_TOO_HIGH & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_tds_out_too_high);
        }
        if ((IWATER_ERROR_NEED_TO_CHANGE_FILTER & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_need_to_change_filter);
        }
        if ((IWATER_ERROR_FLOWRATE_IN & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_flowrate_in);
        }
        if ((IWATER_ERROR_FLOWRATE_OUT & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_flowrate_out);
        }
        if ((IWATER_ERROR_TDS_IN & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_tds_in);
        }
        if ((IWATER_ERROR_TEMP_OUT & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_waring_temp_out);
        }

        if ((IWATER_ERROR_FILTER_PUMP_FAULT & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_filter_pump_fault);
        }

        if ((IWATER_ERROR_DRINK_PUMP_FAULT & err) != 0) {
            error += "\n" + resources.getString(R.string.str_iwater_dashboard_control_error_drink_pump_fault);
        }
        // trim removes the leading newline of the first message, and an error word of 0 gives an
        // empty string.
        return error.trim();
    }

    public static boolean iwaterIsLeakWater(String err) {
        // The string must be a decimal integer, or NumberFormatException is thrown; only bit 4 is
        // tested.
        return (Integer.parseInt(err) & IWATER_ERROR_WATER_LEAK) != 0;
    }

    /**
     * Heater error bits; bits 8, 16 and 128 have no constant, so a value such as "8" counts as no
     * error.
     */
    private static final int IHEATER_ERROR_GET_TIME = 1;
    private static final int IHEATER_ERROR_GET_TEMP = 2;
    private static final int IHEATER_ERROR_GET_TIME_LOCAL = 4;
    private static final int IHEATER_ERROR_SAVE_SCHEDULE = 32;
    private static final int IHEATER_ERROR_CLOCK_OUT_OF_BATTERY = 64;
    private static final int IHEATER_ERROR_LOAD_SCHEDULE = 512;
    private static final int IHEATER_ERROR_HIGH_VOLTAGE_LEAK = 256;

    public static boolean iheaterGetTemFail(String err) {
        // Null or empty input means false; otherwise only bit 2 is checked.
        return err != null && !err.isEmpty() && (Integer.parseInt(err) & IHEATER_ERROR_GET_TEMP) != 0;
    }

    public static boolean iheaterIsError(String err) {
        if (err == null || err.isEmpty()) {
            return false;
        }
        int val = Integer.parseInt(err);
        // True when any of the seven heater bits (together 871) is set.
        if ((val & IHEATER_ERROR_GET_TIME) != 0 ||
                (val & IHEATER_ERROR_GET_TEMP) != 0 ||
                (val & IHEATER_ERROR_GET_TIME_LOCAL) != 0 ||
                (val & IHEATER_ERROR_SAVE_SCHEDULE) != 0 ||
                (val & IHEATER_ERROR_CLOCK_OUT_OF_BATTERY) != 0 ||
                (val & IHEATER_ERROR_HIGH_VOLTAGE_LEAK) != 0 ||
                (val & IHEATER_ERROR_LOAD_SCHEDULE) != 0) {
            return true;
        }
        return false;
    }

    public static String getErrIHeater(Context context, int err) {
        Resources resources = LanguageUtil.currentResources(context);
        StringBuilder strError = new StringBuilder();
        // Unlike getErrorIWater, each message, the last one included, ends with a newline and
        // nothing is trimmed.
        if ((err & IHEATER_ERROR_GET_TIME) != 0) {
            strError.append(resources.getText(R.string.err_0) + "\n");
        }
        if ((err & IHEATER_ERROR_GET_TEMP) != 0) {
            strError.append(resources.getText(R.string.err_1) + "\n");
        }
        if ((err & IHEATER_ERROR_GET_TIME_LOCAL) != 0) {
            strError.append(resources.getText(R.string.err_2) + "\n");
        }
        if ((err & IHEATER_ERROR_SAVE_SCHEDULE) != 0) {
            strError.append(resources.getText(R.string.err_5) + "\n");
        }
        if ((err & IHEATER_ERROR_CLOCK_OUT_OF_BATTERY) != 0) {
            strError.append(resources.getText(R.string.err_6) + "\n");
        }
        if ((err & IHEATER_ERROR_HIGH_VOLTAGE_LEAK) != 0) {
            strError.append(resources.getText(R.string.err_8) + "\n");
        }
        if ((err & IHEATER_ERROR_LOAD_SCHEDULE) != 0) {
            strError.append(resources.getText(R.string.err_9) + "\n");
        }
        return strError.toString();
    }

    private static int convertDayOfWeekToTypeRepeatSchedule(int dayOfWeek) {
        // Maps Calendar's Sunday = 1 … Saturday = 7 onto the schedule's Monday = 0 … Sunday = 6;
        // any other input gives −1.
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return SCHEDULE_TYPE_REPEAT_MON;
            case Calendar.TUESDAY:
                return SCHEDULE_TYPE_REPEAT_TUE;
            case Calendar.WEDNESDAY:
                return SCHEDULE_TYPE_REPEAT_WED;
            case Calendar.THURSDAY:
                return SCHEDULE_TYPE_REPEAT_THU;
            case Calendar.FRIDAY:
                return SCHEDULE_TYPE_REPEAT_FRI;
            case Calendar.SATURDAY:
                return SCHEDULE_TYPE_REPEAT_SAT;
            case Calendar.SUNDAY:
                return SCHEDULE_TYPE_REPEAT_SUN;
            default:
                return -1;
        }
    }

    /**
     * 1440 minutes, used to shift schedule times across UTC and local day boundaries.
     */
    private static final int TOTAL_MINIS_IN_DAY = 24 * 60;
    private static final int SCHEDULE_TYPE_REPEAT_MON = 0;
    private static final int SCHEDULE_TYPE_REPEAT_TUE = 1;
    private static final int SCHEDULE_TYPE_REPEAT_WED = 2;
    private static final int SCHEDULE_TYPE_REPEAT_THU = 3;
    private static final int SCHEDULE_TYPE_REPEAT_FRI = 4;
    private static final int SCHEDULE_TYPE_REPEAT_SAT = 5;
    private static final int SCHEDULE_TYPE_REPEAT_SUN = 6;

    public final static int SCHEDULE_TYPE_REPEAT_ONE_TIME = 7;
    public final static int SCHEDULE_TYPE_REPEAT_ALL_WEEK = 8;


    public static int getTypeDayNextInWeekFromType(int type) {
        // Sunday (6) wraps to Monday (0); types 7 and 8 also exceed 6 and so also return 0.
        type = type + 1;
        return type > SCHEDULE_TYPE_REPEAT_SUN ? SCHEDULE_TYPE_REPEAT_MON : type;
    }

    public static boolean iwaterIsError(int error) {
        // True when any of the sixteen purifier error bits is set; bits 32, 64 and 128 do not
        // count.
        return (error & IWATER_ERROR_SENSOR_LOST) != 0 ||
                (error & IWATER_ERROR_GSM_LOST) != 0 ||
                (error & IWATER_ERROR_WATER_LEAK) != 0 ||
                (error & IWATER_ERROR_PUMP_LONG_RUN) != 0 ||
                (error & IWATER_ERROR_DRINK_LONG_OPEN_2L) != 0 ||
                (error & IWATER_ERROR_PUMP_RUN_NO_WATER_IN) != 0 ||
                (error & IWATER_ERROR_WATER_TANK_EMPTY) != 0 ||
                (error & IWATER_ERROR_TDS_IN_TOO_HIGH) != 0 ||
                (error & IWATER_ERROR_TDS_OUT_TOO_HIGH) != 0 ||
                (error & IWATER_ERROR_NEED_TO_CHANGE_FILTER) != 0 ||
                (error & IWATER_ERROR_FLOWRATE_IN) != 0 ||
                (error & IWATER_ERROR_FLOWRATE_OUT) != 0 ||
                (error & IWATER_ERROR_TDS_IN) != 0 ||
                (error & IWATER_ERROR_TEMP_OUT) != 0 ||
                (error & IWATER_ERROR_FILTER_PUMP_FAULT) != 0 ||
                (error & IWATER_ERROR_DRINK_PUMP_FAULT) != 0;
    }

    /**
     * Fifty-one labels, from 25 °C to 75 °C in steps of one degree.
     */
    public static String[] Tempers = {"25 °C", "26 °C", "27 °C",
            "28 °C", "29 °C", "30 °C", "31 °C", "32 °C", "33 °C", "34 °C",
            "35 °C", "36 °C", "37 °C", "38 °C", "39 °C", "40 °C", "41 °C",
            "42 °C", "43 °C", "44 °C", "45 °C", "46 °C", "47 °C", "48 °C",
            "49 °C", "50 °C", "51 °C", "52 °C", "53 °C", "54 °C", "55 °C",
            "56 °C", "57 °C", "58 °C", "59 °C", "60 °C", "61 °C", "62 °C",
            "63 °C", "64 °C", "65 °C", "66 °C", "67 °C", "68 °C", "69 °C",
            "70 °C", "71 °C", "72 °C", "73 °C", "74 °C", "75 °C"};


}
