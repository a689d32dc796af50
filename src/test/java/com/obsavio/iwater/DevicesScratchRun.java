package com.obsavio.iwater;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.Servers;

/** TEMPORARY (helper devs): AppRun with a ready account 91913000001/secret1. */
public class DevicesScratchRun extends Phone {
    @Test
    public void run() throws Exception {
        Servers.start();
        if (!Servers.backend.users.containsKey("91913000001")) Servers.backend.addUser("91913000001", "secret1");
        boot();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (line.equals("devices")) { System.out.println(Servers.backend.users.get("91913000001").devices); continue; }
            step(line);
        }
    }
}
