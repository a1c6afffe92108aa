package stationpicker;

/** A station as a row of the alarm's station picker. */
public final class StationUi {
    public final String name;
    public final String logoUrl;
    public final String stationId;
    /**
     * Mutable; the picker's radio button is bound from it on a full rebind.
     */
    public boolean selected;

    public StationUi(String name, String logoUrl, String stationId) {
        this.name = name;
        this.logoUrl = logoUrl;
        this.stationId = stationId;
    }
}
