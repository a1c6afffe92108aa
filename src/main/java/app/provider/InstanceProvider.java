/*
 * Provider that hands back one fixed object on every get call.
 */
package app.provider;

import factory.Factory;

public final class InstanceProvider implements ProviderBinding, Factory {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public static InstanceProvider of(Object instance) {
        // Only this factory rejects null; the constructor accepts it.
        if (instance == null)
            throw new NullPointerException("instance cannot be null");
        return new InstanceProvider(instance);
    }

    @Override
    public final Object get() {
        return instance;
    }
}
