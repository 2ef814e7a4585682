package com.garnotix.skodamediaservices;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import contentserver.ContentServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app against the stand-in content server: the settings point the app and the tweet
 * client at it before the App starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ContentServer(Paths.get("stubs/data"));
        String base = server.start(0);
        System.setProperty("api.base.url", base + "api/");
        System.setProperty("twitter.api.url", base);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
