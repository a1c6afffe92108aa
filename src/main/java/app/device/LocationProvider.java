package app.device;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class LocationProvider {
    /**
     * Guards against registering a second listener; it is set only after requestLocationUpdates
     * succeeds.
     */
    public boolean registered;
    public LocationData lastLocation;
    public final Context context;
    public final Z4.g_2 managerLazy;

    public LocationProvider(Context context) {
        m5.g_2.f(context, "context");
        this.context = context;
        this.managerLazy = new Z4.g_2(new ServiceFactory(0, this));
    }

    public final LocationData currentLocation() {
        LocationData locationData;
        Z4.g_2 lazy = this.managerLazy;
        if (!hasPermission()) {
            return this.lastLocation;
        }
        try {
            // Registering first lets lastLocation fill in later even when no last known fix exists
            // now.
            requestLocationUpdates();
            LocationManager manager = (LocationManager) lazy.a();
            String bestProvider = ((LocationManager) lazy.a()).getBestProvider(new Criteria(), false);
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
            // A fresh last known fix wins, and the cached lastLocation is used only when it is
            // null.
            return locationData == null ? this.lastLocation : locationData;
        } catch (Exception e) {
            Log.e("LocationProvider", "currentLocation", e);
            return this.lastLocation;
        }
    }

    public final boolean hasPermission() {
        // Only fine location counts; a coarse grant alone reads as no permission.
        boolean granted = B.g_2.a(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0;
        Log.d("LocationProvider", "hasPermission: " + granted);
        return granted;
    }

    public final void requestLocationUpdates() {
        Z4.g_2 lazy = this.managerLazy;
        if (this.registered) {
            return;
        }
        if (!hasPermission()) {
            return;
        }
        try {
            LocationManager manager = (LocationManager) lazy.a();
            String bestProvider = ((LocationManager) lazy.a()).getBestProvider(new Criteria(), false);
            if (bestProvider == null) {
                return;
            }
            // Updates arrive at most every 20 minutes and after 5000 m of movement, on the main
            // looper.
            manager.requestLocationUpdates(bestProvider, TimeUnit.MINUTES.toMillis(20L), 5000.0f, new LocationUpdateListener(this), Looper.getMainLooper());
            this.registered = true;
        } catch (Exception e) {
            Log.e("LocationProvider", "registrantLocationUpdate", e);
            this.registered = false;
        }
    }
}
