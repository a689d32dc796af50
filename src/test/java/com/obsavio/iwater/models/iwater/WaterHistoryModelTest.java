/*
 * Writes a model parsed from device JSON into a Parcel and reads it back through CREATOR, checking
 * the top-level fields and the nested PA and FST objects.
 */
package com.obsavio.iwater.models.iwater;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.obsavio.iwater.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A purifier reading rebuilt from a parcel, as the filter order dialog gets it back after a recreation. */
@RunWith(RobolectricTestRunner.class)
public class WaterHistoryModelTest {

    @Test
    public void parcelKeepsTheReadings() {
        WaterHistoryModel reading = JsonUtils.jsonToObject("{\"id\":\"iwater_1\",\"type\":\"SHW\",\"WQ\":\"BLUE\","
                + "\"PA\":{\"TDO\":\"24\"},\"FST\":{\"F1\":\"20\"}}", WaterHistoryModel.class);
        Parcel parcel = Parcel.obtain();
        reading.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; without this rewind, createFromParcel would
        // start reading past the written data.
        parcel.setDataPosition(0);
        WaterHistoryModel copy = WaterHistoryModel.CREATOR.createFromParcel(parcel);
        assertEquals("iwater_1", copy.getId());
        assertEquals("BLUE", copy.getWQ());
        assertEquals("24", copy.getPA().getTDO());
        assertEquals("20", copy.getFST().getF1());
    }
}
