package app.device;

/** The station store as the source of the station lists' state. */
public interface StationStateSource {}
