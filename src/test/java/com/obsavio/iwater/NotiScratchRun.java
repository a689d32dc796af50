package com.obsavio.iwater;

import com.google.gson.JsonObject;
import org.junit.Test;
import java.nio.file.Files;
import java.nio.file.Paths;
import stubs.Servers;

/** TEMPORARY (helper noti): the start with an account 9160000001/secret1 that owns the purifier. */
public class NotiScratchRun extends Phone {
    @Test
    public void run() throws Exception {
        Servers.start();
        Servers.backend.addUser("9160000001", "secret1");
        JsonObject kind = new JsonObject();
        kind.addProperty("abbrName", Servers.iwater.name);
        kind.addProperty("model", "");
        JsonObject device = new JsonObject();
        device.addProperty("id", Servers.iwater.token);
        device.addProperty("name", "Kitchen");
        device.add("device", kind);
        Servers.backend.users.get("9160000001").devices.put(Servers.iwater.token, device);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (line.startsWith("notify ")) { Servers.backend.notify("9160000001", "Offer", line.substring(7)); continue; }
            if (line.equals("boot")) { boot(); continue; }
            if (line.equals("iwater")) { System.out.println("TOKEN " + Servers.iwater.token + " " + Servers.iwater.name); continue; }
            step(line);
        }
    }
}
