/*
 * Orders ScheduleModel entries by start time and breaks ties by end time, using a three-way
 * comparison of long values.
 */
package com.obsavio.iwater.activities.compare;

import com.obsavio.iwater.models.iheater.ScheduleModel;

import java.util.Comparator;

public class ScheduleModelCompare implements Comparator<ScheduleModel> {
    @Override
    public int compare(final ScheduleModel v1, final ScheduleModel v2) {
        int result = ScheduleModelCompare.compare(v1.getStart_time_m(), v2.getStart_time_m());
        return result == 0 ? ScheduleModelCompare.compare(v1.getEnd_time_m(), v2.getEnd_time_m()) : result;
    }

    private static int compare(final long l1, final long l2) {
        // Compares directly instead of subtracting, so values far apart cannot overflow. Example:
        // starts 60 and 60 are equal, then ends 90 and 120 give -1.
        return l1 < l2 ? -1 : l1 > l2 ? 1 : 0;
    }
}
