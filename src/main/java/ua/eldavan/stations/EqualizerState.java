/*
 * Immutable value for one row of the song-history list: four display strings, a link and a flag
 * marking the song that is playing now. Equality and hashing cover all six fields, and
 * Objects.equals lets any string field be null, so two entries match only when every text and the
 * flag agree.
 */
package ua.eldavan.stations;

import java.util.Objects;

/** A song of the history screen; enabled marks the one playing now. */
public final class EqualizerState {
    public final String title;
    public final String subtitle;
    public final String logo;
    public final String time;
    public final String retreatUrl;
    public final boolean enabled;

    public EqualizerState(String title, String subtitle, String logo, String time, String retreatUrl, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.logo = logo;
        this.time = time;
        this.retreatUrl = retreatUrl;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(other instanceof EqualizerState)) {
            return false;
        }
        EqualizerState state = (EqualizerState) other;
        return Objects.equals(title, state.title) && Objects.equals(subtitle, state.subtitle) && Objects.equals(logo, state.logo)
                && Objects.equals(time, state.time) && Objects.equals(retreatUrl, state.retreatUrl) && enabled == state.enabled;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(title, subtitle, logo, time, retreatUrl, enabled);
    }
}
