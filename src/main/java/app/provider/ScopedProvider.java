package app.provider;

import inject.Provider;
import factory.Factory;

/**
 * Memoizes a delegate provider: the first get call creates the value, and every later call returns
 * it.
 */
public final class ScopedProvider implements Provider, Factory {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = ScopedProvider.UNINITIALIZED;
    public volatile Provider provider;

    public ScopedProvider(Provider delegate) {
        provider = delegate;
    }

    public static Provider of(ProviderBinding provider) {
        // An argument that is already a ScopedProvider is returned as is, so it is not wrapped
        // twice.
        if ((Object) provider instanceof ScopedProvider)
            return provider;
        else return new ScopedProvider(provider);
    }

    @Override
    public final Object get() {
        Object result = instance;
        // Double-checked locking: the unlocked read of the volatile field skips the lock once a
        // value exists, and the read inside the lock stops two threads from both calling the
        // delegate.
        if (result == UNINITIALIZED) // instance not created, go into lock to create
            synchronized (this) {
                result = instance;

                if (result == UNINITIALIZED) {
                    result = provider.get();
                    Object current = instance;
                    // If the delegate re-entered get on this same object and stored a different
                    // value, the two results conflict, so creation fails.
                    if (current != UNINITIALIZED && current != result)
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                + "different results: " + current + " & " + result + ". This is likely due "
                                + "to a circular dependency.");

                    instance = result;
                    // Releases the delegate after the value is stored, since it is never called
                    // again.
                    provider = null;
                }
            }

        return result;
    }
}
