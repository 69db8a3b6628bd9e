package cn.priromex;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper (and its clock) while the app waits on the stand-in server, until a condition holds. */
public final class Loopers {
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main thread until the app has no request on its way and has taken every answer: an answer that comes
     * after a test is run by the next test's start, before its application is made, and a list it lays out then fails.
     */
    public static void settle() throws InterruptedException {
        okhttp3.Dispatcher calls = com.ralnenor.lib_network.request.NewRetrofitHelper.INSTANCE.getBuilder().build().dispatcher();
        runUntil(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
