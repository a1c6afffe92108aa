package stationpicker;

/** A station as a row of the alarm's station picker; label is the logo URL. */
public final class StationUi {
    public final String name;
    public final String label;
    public final String stationId;
    public boolean selected;

    public StationUi(String name, String label, String stationId) {
        this.name = name;
        this.label = label;
        this.stationId = stationId;
    }
}
