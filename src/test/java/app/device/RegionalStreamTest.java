/*
 * Robolectric tests of how station 3 chooses its stream from the device's position. Each test sets
 * the location permission and a last-known or simulated fix through the shadows, then plays the
 * station through PlayingTest's play. It reads the URI of the player's current item. Playing
 * another station and then 3 again makes station 3 choose its stream anew after the position
 * changes.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ua.eldavan.player.service.RadioService;
import ua.eldavan.radioplayer.PlayingTest;

/** Station 3 has custom streams for Lviv (60 km) and Kharkiv (80 km). */
@RunWith(RobolectricTestRunner.class)
public class RegionalStreamTest extends PlayingTest {
    final Application app = RuntimeEnvironment.getApplication();
    final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * With empty criteria and enabledOnly set to false, a provider is returned even when none is
     * enabled.
     */
    final String provider = locations.getBestProvider(new Criteria(), false);

    Location at(double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    String stream(RadioService service) {
        return service.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void aPositionInsideACustomStreamsCirclePlaysThatStreamAndPollsItsSong() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // These coordinates fall inside the Lviv circle.
        shadowOf(locations).setLastKnownLocation(provider, at(49.80, 24.00));
        RadioService service = play(3);
        assertEquals(server.baseUrl() + "stream/3-lviv", stream(service));
        // The song poll uses the regional stream's id, not the station's own.
        await("the Lviv song asked for", () -> server.requests("/song/3-lviv") > 0);
    }

    @Test
    public void outsideEveryCircleOrWithoutPermissionTheStationsOwnStreamPlays() throws Exception {
        shadowOf(locations).setLastKnownLocation(provider, at(49.80, 24.00));
        // Inside the Lviv circle but without the permission, the station's own stream plays.
        RadioService service = play(3);
        assertEquals("no permission", server.baseUrl() + "stream/3", stream(service));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A Kyiv position, outside both circles.
        shadowOf(locations).setLastKnownLocation(provider, at(50.45, 30.52));
        store.play(station(2), false);
        // Switching away and back makes station 3 choose its stream again with the new position.
        store.play(station(3), false);
        await("Kyiv, outside both circles", () -> playing(service) && stream(service).equals(server.baseUrl() + "stream/3"));
    }

    @Test
    public void aFixFromTheLocationUpdatesServesWhenThereIsNoLastKnownOne() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RadioService service = play(3);
        // With no last-known fix, the first play falls back to the station's own stream.
        assertEquals(server.baseUrl() + "stream/3", stream(service));
        // A fix delivered through location updates, inside the Kharkiv circle, is used when the
        // station is played again.
        shadowOf(locations).simulateLocation(at(50.0, 36.2));
        store.play(station(2), false);
        store.play(station(3), false);
        await("the Kharkiv stream", () -> playing(service) && stream(service).equals(server.baseUrl() + "stream/3-kharkiv"));
    }
}
