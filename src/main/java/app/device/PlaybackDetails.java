package app.device;

/**
 * The player store as the source of what is playing (the playlist screen, the service).
 */
public interface PlaybackDetails {}
