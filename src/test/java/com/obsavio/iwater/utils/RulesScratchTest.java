package com.obsavio.iwater.utils;

import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.models.requestDevice.ReControlDevice;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class RulesScratchTest {
    @Test
    public void neg() {
        TimeZone z = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        for (int[] e : new int[][]{{0, 1320, 1380}, {0, 1080, 1200}}) {
            ReControlDevice r = KangarooUtils.genReUpdateScheduleToDevice(new ArrayList<>(Arrays.asList(new ScheduleModel(0, e[0], e[1], e[2], 40))));
            byte[] b = android.util.Base64.decode(r.getDAT(), 0);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i + 1 < b.length; i += 2) sb.append(((b[i] & 0xff) | (b[i + 1] & 0xff) << 8)).append(' ');
            System.out.println("SCRATCH " + Arrays.toString(e) + " -> " + sb);
        }
        TimeZone.setDefault(z);
    }
}
