/*
 * Receives location callbacks for a LocationProvider and stores each new fix as the provider's
 * lastLocation. currentLocation returns that value when no last known fix is available. The
 * provider-enabled, provider-disabled and status callbacks only log.
 */
package app.device;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

public final class LocationUpdateListener implements LocationListener {
    public final LocationProvider owner;

    public LocationUpdateListener(LocationProvider locationProvider) {
        this.owner = locationProvider;
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        LocationProvider locationProvider = this.owner;
        // getClass only forces a null check on the owner before its field is written.
        locationProvider.getClass();
        // Replaces the cached value on every callback, with no filtering by accuracy or age.
        locationProvider.lastLocation = new LocationData(location.getLatitude(), location.getLongitude());
        Log.d("LocationProvider", "onLocationChanged: " + location);
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider, "provider");
        Log.d("LocationProvider", "onProviderDisabled: ".concat(provider));
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider, "provider");
        Log.d("LocationProvider", "onProviderEnabled: ".concat(provider));
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider, "provider");
        // extras must be non-null here, so a null Bundle throws instead of being logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extras, "extras");
        Log.d("LocationProvider", "onStatusChanged: " + provider + " " + status);
    }
}
