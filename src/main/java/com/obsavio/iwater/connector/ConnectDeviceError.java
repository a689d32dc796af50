/*
 * Keeps the times of the last four lost connections and reports whether all four fell within two
 * seconds.
 */
package com.obsavio.iwater.connector;

import com.obsavio.iwater.utils.log.TLog;

import java.util.ArrayList;

public class ConnectDeviceError {
    private static final int MAXIMUM_CONNECTIONLOST = 4;
    private static final int TOTAL_TIME_CHECK = 2 * 1000;
    ArrayList<Long> historyConnectionLosts;

    public void connectionLost() {
        if (historyConnectionLosts == null) {
            historyConnectionLosts = new ArrayList<>();
        }
        historyConnectionLosts.add(System.currentTimeMillis());
        // Dropping the oldest entry caps the list at four, so index 3 in the check below is always
        // the newest.
        if (historyConnectionLosts.size() > MAXIMUM_CONNECTIONLOST) {
            historyConnectionLosts.remove(0);
        }
    }

    public boolean isConnectionLostResasonDuplicateAccount() {
        TLog.d("size: " + historyConnectionLosts.size() + "");
        // Example: losses at 0, 500, 900 and 1500 ms span 1500, which is under 2000, so this
        // returns true. connectionLost must have run once first, because the list is created
        // there.
        return historyConnectionLosts.size() >= MAXIMUM_CONNECTIONLOST && historyConnectionLosts.get(MAXIMUM_CONNECTIONLOST - 1) - historyConnectionLosts.get(0) < TOTAL_TIME_CHECK;
    }
}
