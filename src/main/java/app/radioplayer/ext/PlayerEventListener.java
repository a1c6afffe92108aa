/*
 * Mirrors player events into the media session held by MediaSessionConnector. Shuffle and repeat
 * changes are copied into the session's modes, and several events ask the connector to rebuild its
 * playback state; the other callbacks are empty. It caches the last seen window index and window
 * count, so timeline events trigger an update only when either has changed.
 */
package app.radioplayer.ext;

import C2.v_2;

import L1.D0_2;
import L1.D_2;
import L1.F0_2;
import L1.W_2;
import L1.Y_2;
import L1.m0_2;
import L1.n0_2;
import L1.o0_2;
import L1.p0;

import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.List;

public final class PlayerEventListener implements o0_2 {
    /**
     * Both caches start at 0, so a first timeline with no windows and index 0 causes no
     * invalidation.
     */
    public int currentWindowIndex;
    public int windowCount;
    public final MediaSessionConnector mediaSessionConnector;

    public PlayerEventListener(MediaSessionConnector mediaSessionConnector) {
        this.mediaSessionConnector = mediaSessionConnector;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void b(n0_2 n02) {
    }

    @Override
    public void C(W_2 mediaItem, int reason) {
    }

    @Override
    public final void j(boolean loading) {
    }

    @Override
    public void E(int playWhenReady, boolean playbackState) {
    }

    @Override
    public void s(ExoPlaybackException playbackError) {
    }

    @Override
    public void h(ExoPlaybackException error) {
    }

    @Override
    public void p(int playbackState, boolean playWhenReady) {
    }

    @Override
    public void F(boolean shuffleModeEnabled) {
    }

    @Override
    public void y(boolean shuffleModeEnabled) {
        // Only ALL or NONE is written here, although MediaSessionCallback also accepts GROUP as
        // enabling shuffle.
        mediaSessionConnector.mediaSession.setShuffleMode(shuffleModeEnabled
                ? PlaybackStateCompat.SHUFFLE_MODE_ALL : PlaybackStateCompat.SHUFFLE_MODE_NONE);
        mediaSessionConnector.invalidatePlaybackState();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // Player mode 1 becomes ONE, 2 becomes ALL and every other value NONE, so GROUP is never
        // written back to the session.
        int sessionRepeatMode = PlaybackStateCompat.REPEAT_MODE_ONE;
        if (repeatMode != 1) {
            sessionRepeatMode = PlaybackStateCompat.REPEAT_MODE_ALL;
            if (repeatMode != 2) {
                sessionRepeatMode = PlaybackStateCompat.REPEAT_MODE_NONE;
            }
        }
        mediaSessionConnector.mediaSession.setRepeatMode(sessionRepeatMode);
        mediaSessionConnector.invalidatePlaybackState();
    }

    @Override
    public void l(boolean isLoading) {
    }

    @Override
    public void t() {
        // The cached index is refreshed before invalidating, so a later timeline event compares
        // against the current window rather than a stale one.
        if (currentWindowIndex != ((D_2) mediaSessionConnector.player).B()) {
            currentWindowIndex = ((D_2) mediaSessionConnector.player).B();
        }
        mediaSessionConnector.invalidatePlaybackState();
    }

    @Override
    public void x(D0_2 timeline, int reason) {
        int windowCount = ((D_2) mediaSessionConnector.player).E().o();
        int windowIndex = ((D_2) mediaSessionConnector.player).B();
        // Example: going from 3 windows to 4 invalidates even if the index stayed 1; the caches
        // are updated in both cases.
        if (windowCount != this.windowCount || currentWindowIndex != windowIndex) {
            mediaSessionConnector.invalidatePlaybackState();
        }
        this.windowCount = windowCount;
        currentWindowIndex = windowIndex;
    }

    @Override
    public void z(int oldIndex, int newIndex) {
    }

    @Override
    public void A(Y_2 metadata) {
    }

    @Override
    public void B(F0_2 f0) {
    }

    @Override
    public void c(int reason, p0 oldPosition, p0 newPosition) {
    }

    @Override
    public void o(int reason, boolean skipShort) {
        // Invalidates unconditionally, as does g below.
        mediaSessionConnector.invalidatePlaybackState();
    }

    @Override
    public final void D(L1.l_2 l) {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void u(v_2 videoSize) {
    }

    @Override
    public void n(List list) {
    }

    @Override
    public void q(o2.c_2 trackSelections) {
    }

    @Override
    public void r(float volume) {
    }

    @Override
    public void w(int shuffleModeEnabled) {
    }

    @Override
    public void d(d2.c_2 metadata) {
    }

    @Override
    public void g(m0_2 manifest) {
        mediaSessionConnector.invalidatePlaybackState();
    }
}
