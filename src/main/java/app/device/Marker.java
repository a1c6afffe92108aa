package app.device;

/**
 * Has no members; it is used only as a type tag.
 */
public interface Marker {}
