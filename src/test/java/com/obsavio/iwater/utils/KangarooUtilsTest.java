/*
 * Checks how KangarooUtils turns a local weekly heater schedule into UTC records for the device
 * and back, and the error texts for the purifier and heater bit masks. Each schedule record
 * travels as four little-endian 16-bit values: day, start minute, end minute and temperature. The
 * checksum is the sum of all record bytes. Entries that cross UTC midnight are split on the way
 * out and joined again when parsed. The default zone is pinned for each test because the
 * conversion depends on it.
 */
package com.obsavio.iwater.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obsavio.iwater.R;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.models.requestDevice.ReControlDevice;
import com.obsavio.iwater.models.responseDevice.ResSchedule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** The schedule wire format a heater reads, and the texts the dashboards make of the device error bits. */
@RunWith(RobolectricTestRunner.class)
public class KangarooUtilsTest {

    /**
     * Kept so restoreZone can undo setUp's JVM-wide change, including the midnight test's own
     * change.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Context context;

    @Before
    public void setUp() {
        // UTC+7: a local morning lies partly or wholly on the previous UTC day
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+07:00"));
        // Application resources for the error-text tests; getString gives the expected lines.
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Local entries (type, start, end exclusive, temp): Mon 08:00-10:00, Wed 06:00-08:00 (crosses UTC midnight), Mon 02:00-05:00 (wholly on Sunday UTC). */
    private static ArrayList<ScheduleModel> localSchedule() {
        // The second argument is the day, 0 for Monday and 2 for Wednesday, as parseSchedule's
        // getRepeat_type gives it back.
        return new ArrayList<>(Arrays.asList(new ScheduleModel(0, 0, 480, 600, 40),
                new ScheduleModel(0, 2, 360, 480, 50), new ScheduleModel(0, 0, 120, 300, 45)));
    }

    @Test
    public void scheduleIsSentAsLittleEndianUtcRecordsWithByteSum() {
        // Only the first two entries are sent, so the Sunday-UTC entry stays out of the expected
        // bytes.
        ReControlDevice request = KangarooUtils.genReUpdateScheduleToDevice(new ArrayList<>(localSchedule().subList(0, 2)));
        // records: (0, 60, 179, 40), Wednesday's UTC part (2, 0, 59, 50), then Tuesday's (1, 1380, 1440, 50);
        // chsum = 279 + 111 + 321 = 711 = C7 02 00 00
        assertEquals("AAA8ALMAKAACAAAAOwAyAAEAZAWgBTIA", request.getDAT());
        assertEquals("xwIAAA", request.getChsum());
        assertEquals("SCHD", request.getType());
        assertEquals("4", request.getState());
    }

    @Test
    public void entryPastUtcMidnightGoesToTheNextDayAndBack() {
        // UTC-5: local Mon 22:00-23:00 is Tue 03:00-04:00 UTC, record (1, 180, 239, 40)
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        ArrayList<ScheduleModel> list = new ArrayList<>(Arrays.asList(new ScheduleModel(0, 0, 1320, 1380, 40)));
        // One record is 8 bytes, low byte first; 180 and 239 exceed Java's signed byte range and
        // need the cast, and their high bytes are 0.
        assertEquals(EncryptUtil.encode(new byte[]{1, 0, (byte) 180, 0, (byte) 239, 0, 40, 0}),
                KangarooUtils.genReUpdateScheduleToDevice(list).getDAT());
        // read back, both that entry and Mon 23:30-23:50 (Tue 04:30 UTC, less than an hour before local midnight) are Monday's again
        list.add(new ScheduleModel(0, 0, 1410, 1430, 40));
        ResSchedule reply = new ResSchedule();
        // The reply carries only the DAT the request would send; no checksum is set on it.
        reply.setDAT(KangarooUtils.genReUpdateScheduleToDevice(list).getDAT());
        List<String> parsed = new ArrayList<>();
        for (ScheduleModel model : KangarooUtils.parseSchedule(reply)) {
            parsed.add(model.getRepeat_type() + " " + model.getStart_time_m() + "-" + model.getEnd_time_m());
        }
        // Local Mon 23:30-23:50 is Tue 04:30-04:50 UTC, minutes 270 to 290, and must still map
        // back to Monday 1410-1430.
        assertEquals(Arrays.asList("0 1320-1380", "0 1410-1430"), parsed);
    }

    @Test
    public void parsedScheduleEqualsTheLocalScheduleSent() {
        ResSchedule reply = new ResSchedule();
        // All three entries are sent: Mon 02:00-05:00 local is Sun 19:00-22:00 UTC, minutes 1140
        // to 1320, so it goes out as a Sunday record and must come back as Monday.
        reply.setDAT(KangarooUtils.genReUpdateScheduleToDevice(localSchedule()).getDAT());
        List<String> parsed = new ArrayList<>();
        for (ScheduleModel model : KangarooUtils.parseSchedule(reply)) {
            parsed.add(model.getRepeat_type() + " " + model.getStart_time_m() + "-" + model.getEnd_time_m() + " " + model.getExpected_temp());
        }
        // sorted by day and start; Wednesday's two UTC parts are one entry again
        assertEquals(Arrays.asList("0 120-300 45", "0 480-600 40", "2 360-480 50"), parsed);
    }

    @Test
    public void eachIWaterErrorBitGivesItsLine() {
        // Bit values paired with their messages; bits 32, 64 and 128 are left out because they
        // give no text.
        int[][] bitToMessage = {{1, R.string.str_iwater_dashboard_control_error_waring_sensor_lost},
                {2, R.string.str_iwater_dashboard_control_error_waring_gsm_lost},
                {4, R.string.str_iwater_dashboard_control_error_waring_water_leak},
                {8, R.string.str_iwater_dashboard_control_error_waring_pump_long_run},
                {16, R.string.str_iwater_dashboard_control_error_waring_drink_long_open_2l},
                {256, R.string.str_iwater_dashboard_control_error_waring_pump_run_no_water_in},
                {512, R.string.str_iwater_dashboard_control_error_waring_water_tank_empty},
                {1024, R.string.str_iwater_dashboard_control_error_waring_tds_in_too_high},
                {2048, R.string.str_iwater_dashboard_control_error_waring_tds_out_too_high},
                {4096, R.string.str_iwater_dashboard_control_error_waring_need_to_change_filter},
                {8192, R.string.str_iwater_dashboard_control_error_waring_flowrate_in},
                {16384, R.string.str_iwater_dashboard_control_error_waring_flowrate_out},
                {32768, R.string.str_iwater_dashboard_control_error_waring_tds_in},
                {65536, R.string.str_iwater_dashboard_control_error_waring_temp_out},
                {131072, R.string.str_iwater_dashboard_control_error_filter_pump_fault},
                {262144, R.string.str_iwater_dashboard_control_error_drink_pump_fault}};
        for (int[] pair : bitToMessage) {
            // Each bit alone gives exactly its message, with no newline.
            assertEquals(context.getString(pair[1]), KangarooUtils.getErrorIWater(context, pair[0]));
        }
        // bits 32..128 mean nothing; lines are joined by newlines, none leading or trailing
        assertEquals("", KangarooUtils.getErrorIWater(context, 0));
        // 4 | 32 | 64 | 128 | 512 is 740, and only the leak and empty-tank lines appear, in bit
        // order.
        assertEquals(context.getString(R.string.str_iwater_dashboard_control_error_waring_water_leak) + "\n"
                        + context.getString(R.string.str_iwater_dashboard_control_error_waring_water_tank_empty),
                KangarooUtils.getErrorIWater(context, 4 | 32 | 64 | 128 | 512));
    }

    @Test
    public void eachIHeaterErrorBitGivesItsLine() {
        int[] bits = {1, 2, 4, 32, 64, 256, 512};
        // Each message's number is its bit's position: 1 is bit 0, 32 is bit 5, 512 is bit 9.
        int[] messages = {R.string.err_0, R.string.err_1, R.string.err_2, R.string.err_5, R.string.err_6, R.string.err_8, R.string.err_9};
        for (int i = 0; i < bits.length; i++) {
            assertEquals(context.getString(messages[i]) + "\n", KangarooUtils.getErrIHeater(context, bits[i]));
        }
        // bits 8, 16 and 128 mean nothing; every line ends with a newline
        assertEquals("", KangarooUtils.getErrIHeater(context, 0));
        // 2 | 8 | 16 | 128 | 256 is 410; the heater text keeps a newline after every line, unlike
        // the purifier's.
        assertEquals(context.getString(R.string.err_1) + "\n" + context.getString(R.string.err_8) + "\n",
                KangarooUtils.getErrIHeater(context, 2 | 8 | 16 | 128 | 256));
    }
}
