// Stands in for an iHeater water heater (127.0.0.3): its mode (state 1 off, 2 always on, 3 fixed temperature, 4
// schedule), target etmp, the water temperature T0 that rises while the element heats and falls back to the room
// otherwise, heating hours, and the week schedule it runs in mode 4 (DAT: 8-byte records of little-endian uint16 repeat
// type, UTC start and end minute, °C; chsum: Base64 of the little-endian int32 byte sum). Commands of its own: SCHD (a
// mode, or with DAT and chsum a new schedule, answered by RSPS) and RSCH.
package stubs;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Base64;

public class IHeater extends Device {
    private static final double HEAT_PER_SECOND = 0.05, COOL_PER_SECOND = 0.005, ROOM = 25;
    public String state = "1", etmp = "50", dat = "", chsum = checksum("");
    public double temperature = 30, heatingHours = 120.5;
    /** Error bits: 32 = the last schedule did not save. */
    public int errors;

    IHeater(String ip) {
        super("iheater", ip);
    }

    /** The temperature the element heats to now, or null while it stays off. */
    Integer target() {
        if ("2".equals(state) || "3".equals(state)) {
            return Integer.valueOf(etmp);
        }
        if (!"4".equals(state)) {
            return null;
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        int day = now.getDayOfWeek().getValue() - 1, minute = now.getHour() * 60 + now.getMinute();
        ByteBuffer records = ByteBuffer.wrap(Base64.getDecoder().decode(dat)).order(ByteOrder.LITTLE_ENDIAN);
        while (records.remaining() >= 8) {
            int repeat = records.getShort() & 0xFFFF, start = records.getShort() & 0xFFFF;
            int end = records.getShort() & 0xFFFF, temperature = records.getShort() & 0xFFFF;
            // 0..6 = Monday..Sunday, 7 = once, 8 = every day
            if ((repeat == day || repeat >= 7) && start <= minute && minute <= end) {
                return temperature;
            }
        }
        return null;
    }

    @Override
    void advance(double seconds) {
        Integer target = target();
        if (target != null && temperature < target) {
            temperature = Math.min(target, temperature + seconds * HEAT_PER_SECOND);
            heatingHours += seconds / 3600;
        } else {
            temperature = Math.max(ROOM, temperature - seconds * COOL_PER_SECOND);
        }
    }

    @Override
    void fillStatus(JsonObject json) {
        Integer target = target();
        JsonObject pa = new JsonObject();
        pa.addProperty("T0", decimal(temperature));
        pa.addProperty("HST", target != null && temperature < target ? "ON" : "OFF");
        pa.addProperty("HRT", decimal(heatingHours));
        json.addProperty("state", state);
        json.addProperty("etmp", etmp);
        json.addProperty("err", String.valueOf(errors));
        json.addProperty("dsts", errors == 0 ? "BLUE" : "RED");
        // it reaches the app through the cloud, so it is online (the app's heating estimate needs this)
        json.addProperty("isConnectInternet", true);
        json.add("PA", pa);
    }

    @Override
    String kindCommand(String type, JsonObject command, boolean lan) {
        if ("RSCH".equals(type)) {
            return schedule();
        }
        if (!"SCHD".equals(type)) {
            return null;
        }
        if (command.has("DAT")) {
            String newDat = Backend.text(command, "DAT"), newChsum = Backend.text(command, "chsum");
            if (checksum(newDat).equals(newChsum)) {
                dat = newDat;
                chsum = newChsum;
                state = Backend.text(command, "state");
                errors &= ~32;
            } else {
                errors |= 32;
            }
            return schedule();
        }
        state = Backend.text(command, "state");
        if (command.has("etmp")) {
            etmp = Backend.text(command, "etmp");
        }
        // over MQTT the app reads the new mode from the next status; its LAN screens wait for an answer
        return lan ? status() : null;
    }

    private String schedule() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "RSPS");
        json.addProperty("chsum", chsum);
        json.addProperty("DAT", dat);
        json.addProperty("abbrName", name);
        return json.toString();
    }

    public static String checksum(String dat) {
        int sum = 0;
        for (byte each : Base64.getDecoder().decode(dat)) {
            sum += each & 0xFF;
        }
        byte[] raw = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(sum).array();
        return Base64.getEncoder().withoutPadding().encodeToString(raw);
    }
}
