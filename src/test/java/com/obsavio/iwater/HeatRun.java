package com.obsavio.iwater;

import com.google.gson.JsonObject;
import org.junit.Test;
import java.nio.file.Files;
import java.nio.file.Paths;
import stubs.Servers;

/** TEMPORARY (helper heat): the start with an account that owns the heater. */
public class HeatRun extends Phone {
    @Test
    public void run() throws Exception {
        Servers.start();
        Servers.backend.addUser("9140000001", "secret1");
        JsonObject kind = new JsonObject();
        kind.addProperty("abbrName", Servers.iheater.name);
        kind.addProperty("model", "");
        JsonObject device = new JsonObject();
        device.addProperty("id", Servers.iheater.token);
        device.addProperty("name", "Bath heater");
        device.add("device", kind);
        Servers.backend.users.get("9140000001").devices.put(Servers.iheater.token, device);
        boot();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            step(line);
        }
    }
}
