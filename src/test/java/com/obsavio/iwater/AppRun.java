package com.obsavio.iwater;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.Servers;

/** The start: boots the app, plays the steps of the file given as -Dsteps=FILE, one a line (see README), stops the stand-ins. */
public class AppRun extends Phone {

    @Test
    public void run() throws Exception {
        boot();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            step(line);
        }
        Servers.stop();
    }
}
