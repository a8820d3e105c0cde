package com.rennevia.inahex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import portal.PortalStub;

/** Test support: the portal stand-in on a free port, reached through the JVM's proxy settings. */
public final class PortalAccess {

    private PortalAccess() {
    }

    public static PortalStub start() throws IOException {
        PortalStub stub = new PortalStub(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.port()));
        return stub;
    }

    /**
     * Runs the main looper and the clock until done holds: replies arrive from the network threads,
     * and Picasso's dispatcher delivers its batches on the clock.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
