package cn.solriren.lawyer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import cn.solriren.lawyer.server.Server;

/** Shared test helper: the server stand-in, and waiting for the app's background requests. */
public final class Harness {

    private Harness() {
    }

    /** A fresh server stand-in for one test. */
    public static Server server() {
        return Server.start();
    }

    /** Runs the main looper until the condition holds (requests run on real background threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
