/*
 * Holds a latitude and longitude pair as an immutable value that is compared field by field.
 */
package app.device;

public final class LocationData {
    public final double latitude;
    public final double longitude;

    public LocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationData)) {
            return false;
        }
        LocationData locationData = (LocationData) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with the bit-based hash.
        return Double.compare(this.latitude, locationData.latitude) == 0 && Double.compare(this.longitude, locationData.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        // Each double is folded into an int by XORing the high and low 32 bits of its bit pattern,
        // the same way Double.hashCode does.
        int hash = ((int) (latitudeBits ^ (latitudeBits >>> 32))) * 31;
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        return ((int) (longitudeBits ^ (longitudeBits >>> 32))) + hash;
    }

    @Override
    public final String toString() {
        return "LocationData(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
