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
            if (line.equals("colors")) {
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find("layout_list_devices");
                com.obsavio.iwater.base.adapter.TBaseAdapter<?> a = (com.obsavio.iwater.base.adapter.TBaseAdapter<?>) list.getAdapter();
                for (int i = 0; i < a.getItemCount(); i++) { com.obsavio.iwater.models.DeviceModel d = (com.obsavio.iwater.models.DeviceModel) a.getItem(i); System.out.println("color " + d.getName() + " " + d.getColor()); }
                continue;
            }
            if (line.equals("redheater")) { Servers.iheater.errors = 1; continue; }
            step(line);
        }
    }
}
