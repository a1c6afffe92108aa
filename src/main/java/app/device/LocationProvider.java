/*
 * Supplies the device's position, falling back to the most recent fix pushed by a location
 * listener. currentLocation checks the fine-location permission, registers the listener through
 * requestLocationUpdates if needed, then asks the LocationManager for the best provider's last
 * known fix. The listener writes lastLocation, and that value is returned whenever permission, a
 * provider or a fix is missing, or a call throws. Both methods share the same lazily created
 * manager.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LocationProvider {
    /**
     * Set only after a successful registration, so the listener is added once; it is reset to
     * false when registering throws, which lets a later call retry.
     */
    public boolean registered;
    /**
     * Stays null until the listener reports a fix, so currentLocation can return null.
     */
    public LocationData lastLocation;
    public final Context context;
    public final Lazy managerLazy;

    public LocationProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The manager is resolved on the first getValue call, not at construction.
        this.managerLazy = LazyKt.lazy(new ServiceProvider(0, this));
    }

    public final LocationData currentLocation() {
        LocationData locationData;
        Lazy lazy = this.managerLazy;
        if (!hasPermission()) {
            return this.lastLocation;
        }
        try {
            requestLocationUpdates();
            LocationManager manager = (LocationManager) lazy.getValue();
            // Uses an empty Criteria with enabledOnly false, so a disabled provider can still be
            // chosen.
            String bestProvider = ((LocationManager) lazy.getValue()).getBestProvider(new Criteria(), false);
            if (bestProvider == null) {
                return this.lastLocation;
            }
            Location lastKnownLocation = manager.getLastKnownLocation(bestProvider);
            if (lastKnownLocation != null) {
                locationData = new LocationData(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            } else {
                locationData = null;
            }
            Log.d("LocationProvider", "currentLocation: " + locationData);
            // A fresh last known fix wins; otherwise the listener's cached location is returned.
            return locationData == null ? this.lastLocation : locationData;
        } catch (Exception e) {
            Log.e("LocationProvider", "currentLocation", e);
            return this.lastLocation;
        }
    }

    public final boolean hasPermission() {
        boolean granted = ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        Log.d("LocationProvider", "hasPermission: " + granted);
        return granted;
    }

    public final void requestLocationUpdates() {
        Lazy lazy = this.managerLazy;
        if (this.registered) {
            return;
        }
        if (!hasPermission()) {
            return;
        }
        try {
            LocationManager manager = (LocationManager) lazy.getValue();
            String bestProvider = ((LocationManager) lazy.getValue()).getBestProvider(new Criteria(), false);
            if (bestProvider == null) {
                return;
            }
            // Requests updates no more often than every 20 minutes (1,200,000 ms) and only after
            // 5000 metres of movement, delivered on the main looper.
            manager.requestLocationUpdates(bestProvider, TimeUnit.MINUTES.toMillis(20L), 5000.0f, new LocationUpdateListener(this), Looper.getMainLooper());
            this.registered = true;
        } catch (Exception e) {
            Log.e("LocationProvider", "registrantLocationUpdate", e);
            this.registered = false;
        }
    }
}
