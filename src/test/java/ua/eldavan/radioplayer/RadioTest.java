package ua.eldavan.radioplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;
import radioserver.RadioServer;

/** Base of the tests: the radio server's stand-in on localhost; App (Robolectric starts it) starts Koin. */
public abstract class RadioTest {
    protected static RadioServer server;

    @BeforeClass
    public static void startServer() {
        restartServer();
    }

    /** A new server (on a new port) after a test stopped it; Koin's next start uses it. */
    protected static void restartServer() {
        server = RadioServer.start();
        System.setProperty("radio.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void stopKoin() {
        // App starts Koin again in every test. Stopping it after each test keeps the next start
        // from finding Koin already started.
        DefaultContextExtKt.stopKoin();
    }

    /** How many observers the LiveData holds, through its private map. */
    protected static int observers(LiveData<?> data) throws ReflectiveOperationException {
        // mObservers is LiveData's private field. If the library renames it, this throws
        // NoSuchFieldException.
        Field map = LiveData.class.getDeclaredField("mObservers");
        map.setAccessible(true);
        return ((SafeIterableMap<?, ?>) map.get(data)).size();
    }

    protected static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }

    /**
     * Runs the main looper, with the phone's clock following real time, until the condition holds
     * (at most 25 s).
     */
    protected static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 25_000;
        // A condition that already holds returns without running the looper.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // idleFor moves the phone's clock 20 ms and runs what is due. The sleep gives the
            // server's and the player's threads the same 20 ms of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
