/*
 * Immutable holder for a playlist, the current PlaybackDetail and its notification, compared by
 * value over all three fields.
 */
package detail;

import app.device.PlaybackDetail;
import app.device.PlaybackDetailNotify;

import java.util.List;

public final class PlaylistDetail {
    /**
     * Declared as Object but set from the constructor's List.
     */
    public final Object playlist;
    public final PlaybackDetail detail;
    public final PlaybackDetailNotify notification;

    public PlaylistDetail(List list, PlaybackDetail playbackDetail, PlaybackDetailNotify playbackDetailNotify) {
        this.playlist = list;
        this.detail = playbackDetail;
        this.notification = playbackDetailNotify;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistDetail)) {
            return false;
        }
        PlaylistDetail playlistDetail = (PlaylistDetail) obj;
        // All three fields are dereferenced, so equals and hashCode throw if any of them is null.
        if (!this.playlist.equals(playlistDetail.playlist) || !this.detail.equals(playlistDetail.detail) || !this.notification.equals(playlistDetail.notification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as (playlist*31 + detail)*31 + notification; for example, hashes 1,
        // 2 and 3 give (31+2)*31+3 = 1026.
        return this.notification.hashCode() + ((this.detail.hashCode() + (this.playlist.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PlaylistDetail(playlist=" + this.playlist + ", detail=" + this.detail + ", notification=" + this.notification + ')';
    }
}
