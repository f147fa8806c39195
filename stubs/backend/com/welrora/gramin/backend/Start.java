package com.welrora.gramin.backend;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (README): starts the backend stand-in on 127.0.0.1, launches the app's
 * launcher activity under Robolectric, follows the activities it starts and prints each screen's
 * visible texts. Taps, given as -Dtaps="a;b;c" (an id name or a visible text each), are made in
 * order, printing the screen after each. Part of stubs/backend (the host's part).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class Start {

    @Test
    public void start() throws Exception {
        Host host = new Host();
        try {
            host.launch();
            System.out.print(host.screen());
            String taps = System.getProperty("taps", "");
            for (String tap : taps.split(";")) {
                if (tap.trim().isEmpty()) continue;
                System.out.println("--- tap " + tap.trim());
                host.tap(tap.trim());
                System.out.print(host.screen());
            }
        } finally {
            host.stop();
        }
    }

    public static void main(String[] args) {
        Result r = new JUnitCore().run(Start.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
