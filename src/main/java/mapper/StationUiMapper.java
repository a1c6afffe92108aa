package mapper;

/**
 * Maps stations to the picker's StationUi rows; the mapping runs in ReferenceFunction (cases 4
 * and 7), which takes it as the receiver.
 */
public final class StationUiMapper {
}
