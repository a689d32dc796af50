package com.obsavio.iwater.base.mvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** When the app asks the user to update: the server's release date against the build's, by calendar day. */
@RunWith(RobolectricTestRunner.class)
public class TBaseImplTest {

    // the build's time as the app passes it: 2021-03-22 04:32:54 UTC
    private static final String BUILD = "1616387574534";
    private final TimeZone zone = TimeZone.getDefault();
    private final TBaseImpl<TBaseView> presenter = new TBaseImpl<TBaseView>(null) {
    };

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void laterDayAsksForUpdate() {
        assertTrue(presenter.isRequestUpdate(BUILD, "2021-03-23T00:00:00.000+0000"));
        assertTrue(presenter.isRequestUpdate(BUILD, "2021-04-01T00:00:00.000+0000"));
        assertTrue(presenter.isRequestUpdate(BUILD, "2022-01-01T00:00:00.000+0000"));
    }

    @Test
    public void sameOrEarlierDayDoesNot() {
        assertFalse(presenter.isRequestUpdate(BUILD, "2021-03-22T23:59:59.999+0000"));
        assertFalse(presenter.isRequestUpdate(BUILD, "2021-02-28T00:00:00.000+0000"));
        assertFalse(presenter.isRequestUpdate(BUILD, "2020-12-31T00:00:00.000+0000"));
    }

    @Test
    public void unreadableVersionDoesNot() {
        // the value kept before the server ever answered
        assertFalse(presenter.isRequestUpdate(BUILD, "5.3.0"));
        assertFalse(presenter.isRequestUpdate(BUILD, ""));
    }
}
