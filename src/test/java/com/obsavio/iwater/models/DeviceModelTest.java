/*
 * Checks DeviceModel's unanswered-poll count: each increaseTotalNotAnswer adds one, and
 * isDisconnect turns true at the fourth.
 */
package com.obsavio.iwater.models;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The device list shows a device disconnected after more than three unanswered polls. */
public class DeviceModelTest {

    private final DeviceModel device = new DeviceModel();

    private void miss(int times) {
        for (int i = 0; i < times; i++) device.increaseTotalNotAnswer();
    }

    @Test
    public void fourthMissDisconnects() {
        miss(3);
        assertFalse(device.isDisconnect());
        miss(1);
        assertTrue(device.isDisconnect());
    }

    @Test
    public void answerStartsTheCountAgain() {
        miss(5);
        // After setConnecting only later misses count, so three more after five stay below the
        // threshold.
        device.setConnecting();
        assertFalse(device.isDisconnect());
        miss(3);
        assertFalse(device.isDisconnect());
    }
}
