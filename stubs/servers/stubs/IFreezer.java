// Stands in for an iFreezer (127.0.0.4): freezer, fridge and compressor temperatures, the power it draws while
// freezing, total energy and energy since the last reset (FRST 10), run hours. The quality colour and the error bits
// follow from the temperatures. Its readings are text, as the app reads them.
package stubs;

import com.google.gson.JsonObject;

public class IFreezer extends Device {
    public double freezer = -18, fridge = 4, compressor = 45, watts = 120, totalKwh = 350.5, statKwh = 12.3, runHours = 2410;
    public boolean freezing = true;
    public long statSince = System.currentTimeMillis() / 1000 - 7 * 86400;

    IFreezer(String ip) {
        super("ifreezer", ip);
    }

    @Override
    void advance(double seconds) {
        if (freezing) {
            totalKwh += watts * seconds / 3600000;
            statKwh += watts * seconds / 3600000;
            runHours += seconds / 3600;
        }
    }

    @Override
    void fillStatus(JsonObject json) {
        int errors = (freezer > -10 ? 4 : 0) | (fridge > 8 ? 8 : 0) | (compressor > 90 ? 16 : 0);
        JsonObject pa = new JsonObject();
        pa.addProperty("DRT", decimal(runHours));
        pa.addProperty("PRT", decimal(runHours));
        pa.addProperty("PST", freezing ? "1" : "0");
        pa.addProperty("D1", "0");
        pa.addProperty("D2", "0");
        // the app reads the two compartments as whole degrees
        pa.addProperty("T1", String.valueOf(Math.round(freezer)));
        pa.addProperty("T2", String.valueOf(Math.round(fridge)));
        pa.addProperty("PT", decimal(compressor));
        pa.addProperty("IRM", decimal(freezing ? watts / 220 : 0));
        pa.addProperty("CP", decimal(freezing ? watts : 0));
        pa.addProperty("PW", decimal(totalKwh));
        pa.addProperty("PWT", decimal(statKwh));
        pa.addProperty("PTM", String.valueOf(statSince));
        pa.addProperty("DVE", String.valueOf(errors));
        json.addProperty("FQ", errors == 0 ? "BLUE" : (errors & 4) != 0 ? "RED" : "YELLOW");
        json.add("PA", pa);
    }

    @Override
    boolean resetStatistics() {
        statKwh = 0;
        statSince = System.currentTimeMillis() / 1000;
        return true;
    }
}
