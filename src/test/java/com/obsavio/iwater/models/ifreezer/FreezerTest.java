/*
 * Checks Freezer's error text in two ways. The static getError turns a DVE string into one string
 * resource per set bit. An instance's getError reads the DVE of the JSON it was mapped from. The
 * second test builds two freezers side by side, so a value shared between instances would give one
 * of them the wrong text.
 */
package com.obsavio.iwater.models.ifreezer;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obsavio.iwater.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The texts the freezer dashboards make of the device's DVE error bits, each freezer its own. */
@RunWith(RobolectricTestRunner.class)
public class FreezerTest {

    @Test
    public void eachErrorBitGivesItsLine() {
        Context context = RuntimeEnvironment.getApplication();
        int[] messages = {R.string.str_freezer_error_sensor_lost, R.string.str_freezer_error_gsm_lost,
                R.string.str_freezer_error_tempt1_high, R.string.str_freezer_error_tempt2_high,
                R.string.str_freezer_error_compressor_temp_high, R.string.str_freezer_error_irms_high,
                R.string.str_freezer_error_tempt1_error, R.string.str_freezer_error_tempt2_error,
                R.string.str_freezer_error_compressor_tempt_error, R.string.str_freezer_error_power_cut_error};
        for (int bit = 0; bit < messages.length; bit++) {
            // 1 << bit walks the values 1, 2, 4 up to 512, one for each message in array order, so
            // each message is checked alone.
            assertEquals(context.getString(messages[bit]), Freezer.getError(context, String.valueOf(1 << bit)));
        }
        // no error text for 0 or an empty DVE; lines joined by newlines, bits above 512 ignored
        assertEquals("", Freezer.getError(context, "0"));
        assertEquals("", Freezer.getError(context, ""));
        // 4 | 512 | 1024 is 1540: bits 2 and 9 give their lines, and bit 10 has no message.
        assertEquals(context.getString(R.string.str_freezer_error_tempt1_high) + "\n"
                + context.getString(R.string.str_freezer_error_power_cut_error), Freezer.getError(context, String.valueOf(4 | 512 | 1024)));
    }

    @Test
    public void eachFreezerKeepsItsOwnErrors() {
        Context context = RuntimeEnvironment.getApplication();
        // The DVE sits under PA in the device JSON, as a decimal string.
        Freezer first = new Freezer().mapJson("{\"PA\":{\"DVE\":\"4\"}}");
        Freezer second = new Freezer().mapJson("{\"PA\":{\"DVE\":\"0\"}}");
        assertEquals(context.getString(R.string.str_freezer_error_tempt1_high), first.getError(context));
        assertEquals("", second.getError(context));
    }
}
