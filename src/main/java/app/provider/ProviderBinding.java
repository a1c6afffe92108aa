/*
 * Marker provider type with no extra methods; InstanceProvider implements it, and
 * ScopedProvider.of accepts it.
 */
package app.provider;

import inject.Provider;

public interface ProviderBinding extends Provider {}
