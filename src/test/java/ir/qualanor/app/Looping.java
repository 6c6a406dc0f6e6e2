package ir.qualanor.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for work done on other threads to land on the (paused) main looper. Robolectric's clock
 * only moves when a test moves it, so each round also advances it a little: messages that other
 * code posts with a delay (Picasso batches its results 200 ms later) then come due.
 */
final class Looping {
    private Looping() {
    }

    static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
