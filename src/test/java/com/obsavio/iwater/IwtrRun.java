package com.obsavio.iwater;

import com.google.gson.JsonObject;
import org.junit.Test;
import java.nio.file.Files;
import java.nio.file.Paths;
import stubs.Device;
import stubs.Servers;

/** TEMPORARY (helper iwtr): the start with an account 9150000001/secret1 that owns the purifier and the freezer. */
public class IwtrRun extends Phone {
    @Test
    public void run() throws Exception {
        Servers.start();
        Servers.backend.addUser("9150000001", "secret1");
        for (Device d : new Device[]{Servers.iwater, Servers.ifreezer}) {
            JsonObject kind = new JsonObject();
            kind.addProperty("abbrName", d.name);
            kind.addProperty("model", "");
            JsonObject device = new JsonObject();
            device.addProperty("id", d.token);
            device.addProperty("name", d == Servers.iwater ? "Kitchen purifier" : "Garage freezer");
            device.add("device", kind);
            Servers.backend.users.get("9150000001").devices.put(d.token, device);
        }
        boot();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (line.equals("devices")) { System.out.println(Servers.iwater.lastCommand + " " + Servers.iwater.capacity + " " + Servers.ifreezer.lastCommand + " " + Servers.broker.orders); continue; }
            step(line);
        }
    }
}
