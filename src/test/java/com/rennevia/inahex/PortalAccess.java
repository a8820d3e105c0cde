/*
 * Starts a PortalStub on free ports and points the JVM's HTTP and HTTPS proxy properties and trust
 * store at it, so the app's unchanged network calls reach it. await then pumps the main looper
 * until a condition holds.
 */
package com.rennevia.inahex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import portal.PortalStub;

/** Test support: the portal stand-in on a free port, reached through the JVM's proxy settings. */
public final class PortalAccess {

    private PortalAccess() {
    }

    public static PortalStub start() throws Exception {
        // Port 0 for both lets the system pick free ports, which are read back through port() and
        // tunnelPort().
        PortalStub stub = new PortalStub(0, 0);
        // These properties are global to the JVM, so every start overwrites them to point at the
        // newest stub.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(stub.tunnelPort()));
        System.setProperty("javax.net.ssl.trustStore", PortalStub.KEYSTORE.toAbsolutePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PortalStub.PASSWORD);
        return stub;
    }

    /**
     * Runs the main looper and the clock until done holds: replies arrive from the network threads,
     * and Picasso's dispatcher delivers its batches on the clock.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds; the final check then fails the test with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Advances the looper clock by 20 ms each round, in step with the sleep, so delayed
            // messages come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more, so a condition met just as time ran out still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
