package ua.eldavan.core.models

import android.location.Location
import app.device.LocationData
import com.squareup.moshi.JsonClass

/**
 * A station localized for the phone's region (name and genre tag as strings), as the UI, the player
 * and the alarms see it. [locationData] is the phone's position when a regional stream is wanted.
 */
@JsonClass(generateAdapter = true)
data class Station(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val enabled: Boolean,
    @JvmField val sortingId: Int,
    @JvmField val filteringTags: List<String>,
    @JvmField val tag: String,
    @JvmField val logoUrl: String,
    @JvmField val streamRegular: String,
    @JvmField val streamHd: String,
    @JvmField val customStreams: List<CustomStream>?,
    @JvmField val favorite: Boolean,
    @JvmField val currentSongUrl: String,
    @JvmField val playlistUrl: String,
    @JvmField val locationData: LocationData? = null
) {
    /** The nearest custom stream whose circle (radius in km) holds [locationData], or null. */
    fun getNearestCustomStream(): CustomStream? {
        // Without a known position no custom stream is chosen.
        val location = locationData ?: return null
        // One slot, reused: distanceBetween writes the metres into index 0 for each stream.
        val distance = FloatArray(1)
        return customStreams?.map { stream ->
            Location.distanceBetween(location.latitude, location.longitude, stream.latitude, stream.longitude, distance)
            // Metres to km: 12500 m gives 12.5.
            stream to distance[0] / 1000.0
        }?.filter { (stream, km) -> km <= stream.radius }?.minByOrNull { it.second }?.first
    }
}
