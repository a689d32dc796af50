/*
 * Orders ScheduleModel entries first by repeat type and then by start time, so entries with the
 * same repeat type sit together in start order.
 */
package com.obsavio.iwater.activities.compare;

import com.obsavio.iwater.models.iheater.ScheduleModel;

import java.util.Comparator;

public class ScheduleModelDateCompare implements Comparator<ScheduleModel> {
    @Override
    public int compare(final ScheduleModel v1, final ScheduleModel v2) {
        int result = ScheduleModelDateCompare.compare(v1.getRepeat_type(), v2.getRepeat_type());
        // Start time decides only when the repeat types are equal. Example: types 1 and 2 give -1
        // whatever the start times are.
        return result == 0 ? ScheduleModelDateCompare.compare(v1.getStart_time_m(), v2.getStart_time_m()) : result;
    }

    private static int compare(final long l1, final long l2) {
        return l1 < l2 ? -1 : l1 > l2 ? 1 : 0;
    }
}
