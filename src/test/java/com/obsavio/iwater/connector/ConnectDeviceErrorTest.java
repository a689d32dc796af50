package com.obsavio.iwater.connector;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The broker dropping this phone four times within 2 s means the account logged in on another phone. */
public class ConnectDeviceErrorTest {

    private final ConnectDeviceError error = new ConnectDeviceError();

    private void lose(int times) {
        for (int i = 0; i < times; i++) error.connectionLost();
    }

    @Test
    public void fourQuickLossesAreADuplicateLogin() {
        lose(3);
        assertFalse(error.isConnectionLostResasonDuplicateAccount());
        lose(1);
        assertTrue(error.isConnectionLostResasonDuplicateAccount());
    }

    @Test
    public void lossesSpreadOverTwoSecondsAreNot() throws InterruptedException {
        lose(3);
        Thread.sleep(2100);
        lose(1);
        assertFalse(error.isConnectionLostResasonDuplicateAccount());
        // only the latest four count: the old ones drop out of the window
        lose(3);
        assertTrue(error.isConnectionLostResasonDuplicateAccount());
    }
}
