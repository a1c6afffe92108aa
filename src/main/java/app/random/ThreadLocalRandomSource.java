/*
 * Supplies the random generator belonging to the calling thread.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.RandomSource;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public Random getRandom() {
        // Each thread gets its own generator, so the returned Random should be used on that thread
        // only.
        return ThreadLocalRandom.current();
    }
}
