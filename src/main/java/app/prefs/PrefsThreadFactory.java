/*
 * Creates the threads for one named pool, giving each a fixed name built from the pool name and
 * the highest thread priority.
 */
package app.prefs;

import app.util.ComponentBridge;

import java.util.Objects;
import java.util.concurrent.ThreadFactory;

public final class PrefsThreadFactory implements ThreadFactory {
    public final ComponentBridge owner;
    public final String poolName;

    public PrefsThreadFactory(ComponentBridge owner, String poolName) {
        this.owner = owner;
        this.poolName = poolName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Throws NullPointerException on each thread request when the factory was built with a
        // null owner; the owner is not otherwise used here.
        Objects.requireNonNull(this.owner);
        Thread thread = new Thread(runnable);
        // No counter is appended, so all threads from one factory carry the same name.
        thread.setName("binaryprefs-pool-" + this.poolName);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
