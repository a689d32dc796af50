// Stands in for an iWater water purifier (127.0.0.2): its filter stages (capacity FST and litres used PA), water
// totals, statistics since the last reset and TDS. TDS out grows as the RO membrane wears; the quality colour and the
// error bits follow from it. Commands of its own: FRST with a stage number and redMax (a new filter: capacity set,
// usage zeroed) and MODEL.
package stubs;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class IWater extends Device {
    /** The stages in the order the app lists them: RO is number 0, there is no F4. */
    static final String[] STAGES = {"RO", "F1", "F2", "F3", "F5", "F6", "F7", "F8", "F9"};
    public final Map<String, Double> capacity = new LinkedHashMap<>(), used = new LinkedHashMap<>();
    public int numFlt = 5, tdsIn = 250;
    public double totalIn = 1520.5, totalOut = 1010.2, statIn = 320.4, statOut = 212.8, productionHours = 152.5, runHours = 1210.0;
    public long statSince = System.currentTimeMillis() / 1000 - 30 * 86400;

    IWater(String ip) {
        super("iwater", ip);
        for (int i = 0; i < STAGES.length; i++) {
            capacity.put(STAGES[i], (double) capacity(i));
            used.put(STAGES[i], capacity(i) * (0.25 + 0.08 * i));
        }
    }

    /** Litres a new filter of the stage lasts. */
    static int capacity(int stage) {
        return stage == 0 ? 10000 : 2000 + 1000 * stage;
    }

    @Override
    void fillStatus(JsonObject json) {
        long tdsOut = Math.round(tdsIn * (0.02 + 0.3 * Math.min(1, used.get("RO") / capacity.get("RO"))));
        int errors = tdsOut > 100 ? 2048 : 0;
        JsonObject pa = new JsonObject(), fst = new JsonObject();
        for (String stage : STAGES) {
            pa.addProperty(stage, decimal(used.get(stage)));
            fst.addProperty(stage, decimal(capacity.get(stage)));
            if (used.get(stage) >= capacity.get(stage)) {
                errors |= 4096;
            }
        }
        pa.addProperty("PST", "0");
        pa.addProperty("FI", decimal(totalIn));
        pa.addProperty("FO", decimal(totalOut));
        pa.addProperty("FIT", decimal(statIn));
        pa.addProperty("FOT", decimal(statOut));
        pa.addProperty("FTM", String.valueOf(statSince));
        pa.addProperty("TDI", String.valueOf(tdsIn));
        pa.addProperty("TDO", String.valueOf(tdsOut));
        pa.addProperty("TPI", "25");
        pa.addProperty("TPO", "24");
        pa.addProperty("DRT", decimal(runHours));
        pa.addProperty("PRT", decimal(productionHours));
        pa.addProperty("DVE", String.valueOf(errors));
        json.addProperty("WQ", tdsOut <= 50 ? "BLUE" : tdsOut <= 100 ? "YELLOW" : "RED");
        json.addProperty("numFlt", numFlt);
        json.add("PA", pa);
        json.add("FST", fst);
    }

    @Override
    boolean resetStatistics() {
        statIn = 0;
        statOut = 0;
        statSince = System.currentTimeMillis() / 1000;
        return true;
    }

    @Override
    String kindCommand(String type, JsonObject command, boolean lan) {
        if ("MODEL".equals(type)) {
            numFlt = command.get("numFilter").getAsInt();
            return answer(true);
        }
        if (!"FRST".equals(type)) {
            return null;
        }
        int number = command.get("value").getAsInt();
        String stage = number == 0 ? "RO" : "F" + number;
        if (!capacity.containsKey(stage)) {
            return answer(false);
        }
        // redMax: Base64 of the little-endian float32 capacity
        byte[] raw = Base64.getDecoder().decode(Backend.text(command, "redMax"));
        capacity.put(stage, (double) ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN).getFloat());
        used.put(stage, 0.0);
        return lan ? status() : null;
    }
}
